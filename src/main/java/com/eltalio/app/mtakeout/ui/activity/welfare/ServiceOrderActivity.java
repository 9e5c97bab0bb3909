/*
 * Shows an order for one welfare item received through intent extras (name, price, picture, id),
 * lets the user pick a delivery address and pays from the account balance. initView fills the item
 * and price views and starts an asynchronous request for saved addresses, which preselects one and
 * sets deliveryPlaceId. An address picked in ChoiceAddressActivity comes back through
 * onActivityResult and overwrites that choice. Confirming the submit dialog first fetches the
 * balance, and only when it covers price does it post the order, then finishes and opens
 * ServiceOrderDetailActivity. deliveryPlaceId, gotoOrderList, cost, name, price and picture are
 * the state these steps share.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Balance;
import com.eltalio.app.mtakeout.model.bean.Ordering;
import com.eltalio.app.mtakeout.model.bean.PlaceSelect;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.view.CommonDialog;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.FormBody;

public class ServiceOrderActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_area_title)
    TextView tvAreaTitle;
    @BindView(R.id.tv_area_phone)
    TextView tvAreaPhone;
    @BindView(R.id.tv_area_name)
    TextView tvAreaName;
    @BindView(R.id.iv_address_manage)
    ImageView ivAddressManage;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_restaurant)
    ImageView ivRestaurant;
    @BindView(R.id.tv_restaurant)
    TextView tvRestaurant;
    @BindView(R.id.rl_restaurant)
    RelativeLayout rlRestaurant;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_x)
    TextView tvX;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.tv_account_total)
    TextView tvAccountTotal;
    @BindView(R.id.tv_dw_total)
    TextView tvDwTotal;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.activity_order_detail)
    LinearLayout activityOrderDetail;
    String name;
    /**
     * Read with a default of 0, so a missing extra shows a zero cost and lets any balance of at
     * least 0 pass the check.
     */
    int price;
    String picture;
    int id;

    /**
     * Stays null until the address request finds an entry or an address is picked. Submitting
     * before then is refused with a prompt to choose an address.
     */
    String deliveryPlaceId;
    /**
     * This is id as text, sent unchanged as the gotoOrderList form field of the order request.
     */
    String gotoOrderList;
    /**
     * Formatted once from price and reused for three views and for the detail screen's "price"
     * extra, which is passed there as a string.
     */
    String cost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_order);
        // Views must be bound before initView, which writes to them at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("订单详情");

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        price = intent.getIntExtra("price", 0);
        picture = intent.getStringExtra("picture");
        id = intent.getIntExtra("id", 0);

        //获取地址
        FormBody build = new FormBody.Builder()
                .add("placeRole", "我的收货地址")
                .build();
        String url = ServerApi.CUSTOMERURL + "getPlaceSelect";
        // The call is asynchronous, so the price and item fields below are filled before any
        // address arrives.
        MyOkHttpClient.getInstance().asyncPost(url, build, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onSuccess(String json) {
                PlaceSelect placeSelect = new Gson().fromJson(json, PlaceSelect.class);
                if (placeSelect.getCode() == 200) {
                    List<PlaceSelect.CustomerPlaceListBean> customerPlaceList = placeSelect.getCustomerPlaceList();
                    // The first entry with a non-empty relative modifier wins and returns; earlier
                    // entries only set the prompt. For a list like [no modifier, modifier], the
                    // first sets the prompt and the second overwrites it and returns. If no entry
                    // qualifies, deliveryPlaceId stays null. A non-200 code changes nothing.
                    if (customerPlaceList.size() > 0) {
                        for (PlaceSelect.CustomerPlaceListBean data : customerPlaceList) {
                            if (!TextUtils.isEmpty(data.getRelativeModifier())) {
                                deliveryPlaceId = String.valueOf(data.getPlace().getId());
                                tvAreaTitle.setText(data.getPlace().getContact());
                                tvAreaPhone.setText(data.getPlace().getContactNumber());
                                tvAreaName.setText(data.getPlace().getAddress());
                                return;
                            } else {
                                tvAreaTitle.setText("请选择收货地址");
                            }
                        }
                    } else {
                        tvAreaTitle.setText("请添加收货地址");
                    }
                }
            }

            // Network and server errors leave the address views as the layout defines them.
            @Override
            public void onDisNet() {

            }

            @Override
            public void onError(String json) {

            }
        });

        gotoOrderList = String.valueOf(id);
        // Only the account total, total and unit price are set; tvDwTotal is left as laid out.
        cost = CountPriceFormater.format(price);
        tvAccountTotal.setText(cost);
        tvTotal.setText(cost);
        // The application context ties the load to the app's lifecycle rather than this
        // activity's.
        Glide.with(MyApplication.getContext()).load(picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivLogo);
        tvName.setText(name);
        tvPrice.setText(cost);
    }

    @OnClick({R.id.iv_back, R.id.rl_address, R.id.btn_ok, R.id.rl_goods})
    public void onClick(View view) {
        // rl_goods is listed in @OnClick but reaches default and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_address:
                //地址选择
                toChoiceAddr();
                break;
            case R.id.btn_ok:
                //提交订单
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 转向选择地址
     */
    private void toChoiceAddr() {
        Intent i = new Intent(ServiceOrderActivity.this, ChoiceAddressActivity.class);
        // Request code 1 is sent, but onActivityResult tests only the result code.
        startActivityForResult(i, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, including a cancelled pick, keeps the current address and
        // deliveryPlaceId.
        if (resultCode == 1) {
            PlaceSelect.CustomerPlaceListBean customerPlaceListBean = (PlaceSelect.CustomerPlaceListBean) data.getSerializableExtra
                    ("customerPlaceListBean");
            tvAreaTitle.setText(customerPlaceListBean.getPlace().getContact());
            tvAreaPhone.setText(customerPlaceListBean.getPlace().getContactNumber());
            tvAreaName.setText(customerPlaceListBean.getPlace().getAddress());
            deliveryPlaceId = String.valueOf(customerPlaceListBean.getPlace().getId());
        }
    }

    private void submit() {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.show();
        // Each submit() builds a new listener, so the state flag below guards repeat confirms
        // within one dialog only.
        commonDialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
            //每次只能调用一次
            private boolean state = true;

            @Override
            public void doConfirm() {
                // The address check runs before any network call, so nothing is sent without a
                // delivery place.
                if (TextUtils.isEmpty(deliveryPlaceId)) {
                    ToastUtil.showToast("请选择收货地址");
                    return;
                }
                FormBody build = new FormBody.Builder()
                        .add("prodSpecType", "个人中心")
                        .build();
                String url = ServerApi.CUSTOMERURL + "myHome";
                MyOkHttpClient.getInstance().asyncPost(url, build, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient
                        .UrlCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        Balance balance = new Gson().fromJson(json, Balance.class);
                        // The submitted toast appears only after an order has already been sent.
                        if (balance.getCode() == 200 && state) {
                            //判断余额是否充足
                            if (balance.getBalance() >= price) {
                                // state is cleared before the order request is sent, so a second
                                // confirm while it is in flight still fetches the balance but gets
                                // the already-submitted toast instead of another order.
                                state = false;
                                //执行下单操作
                                FormBody build = new FormBody.Builder()
                                        .add("gotoOrderList", gotoOrderList)
                                        .add("deliveryPlaceId", deliveryPlaceId)
                                        .add("paymentMethodId", "1")
                                        .add("type", "FL")
                                        .build();
                                String url = ServerApi.CUSTOMERURL + "gotoOrdering";
                                MyOkHttpClient.getInstance().asyncPost(url, build, PreferenceUtils.getString("TOKEN"), new
                                        MyOkHttpClient.UrlCallBack() {
                                            @Override
                                            public void onSuccess(String json) {
                                                Ordering ordering = new Gson().fromJson(json, Ordering.class);
                                                if (ordering.getCode() == 200) {
                                                    ToastUtil.showToast("付款成功");
                                                    // The activity finishes before the detail screen
                                                    // starts; startActivity still works from the
                                                    // finishing activity's context.
                                                    finish();
                                                    Intent intent = new Intent(ServiceOrderActivity.this, ServiceOrderDetailActivity
                                                            .class);
                                                    // The detail screen gets the new order's id from the
                                                    // response plus the raw response json as "result".
                                                    intent.putExtra("id", ordering.getGotoOrdering().getId());
                                                    intent.putExtra("name", name);
                                                    intent.putExtra("price", cost);
                                                    intent.putExtra("picture", picture);
                                                    intent.putExtra("result", json);
                                                    startActivity(intent);
                                                } else {
                                                    // A server refusal shows its message, but state
                                                    // stays false, so later confirms in the same dialog
                                                    // only get the already-submitted toast.
                                                    ToastUtil.showToast(ordering.getMsg());
                                                }
                                            }

                                            @Override
                                            public void onDisNet() {

                                            }

                                            @Override
                                            public void onError(String json) {

                                            }
                                        });

                            } else {
                                ToastUtil.showToast("余额不足，请充值");
                            }
                        }else if (!state){
                            ToastUtil.showToast("订单已提交，请耐心等待");
                        }
                    }

                    @Override
                    public void onDisNet() {
                        // Only the balance request reports a lost connection; failures of the
                        // order request are silent.
                        ToastUtil.showToast("联网失败");
                    }

                    @Override
                    public void onError(String json) {

                    }
                });
            }

            @Override
            public void faseCnfirm() {

            }
        });


    }
}
