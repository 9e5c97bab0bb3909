/*
 * Shows the welfare order confirmation screen. On creation it asks the server for the user's
 * delivery places and fills the address block. It also reads every cart row from the local
 * database to list them, builds the gotoOrderList id string and sums the total. A place picked in
 * ChoiceAddressActivity comes back through onActivityResult and replaces the shown address and
 * deliveryPlaceId. Submitting needs a non-empty address name, then a dialog confirmation and a
 * balance check through myHome; the order is posted to gotoOrdering only when the balance covers
 * total. On success the cart table is cleared and WelfareOrderDetailActivity opens with the new
 * order id. total, gotoOrderList and deliveryPlaceId carry state from initView to submit.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.dao.DBUtil;
import com.eltalio.app.mtakeout.dao.flshoppingcart;
import com.eltalio.app.mtakeout.model.bean.Balance;
import com.eltalio.app.mtakeout.model.bean.Ordering;
import com.eltalio.app.mtakeout.model.bean.PlaceSelect;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.adapter.WelfareDetailAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.view.CommonDialog;
import com.eltalio.app.mtakeout.ui.view.TestListView;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交订单
 */
public class WelfareOrderActivity extends BaseActivity {

    /**
     * Sum of price times count over all cart rows, in the same units CountPriceFormater formats
     * and the balance is compared against; it only grows, and initView runs once per onCreate.
     */
    int total = 0;
    /**
     * Declared as 1, this hides Activity.RESULT_OK (-1), so onActivityResult reacts only to a
     * result code of 1.
     */
    public static final int RESULT_OK = 1;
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
    @BindView(R.id.iv_restaurant)
    ImageView ivRestaurant;
    @BindView(R.id.tv_restaurant)
    TextView tvRestaurant;
    @BindView(R.id.rl_restaurant)
    RelativeLayout rlRestaurant;
    @BindView(R.id.list)
    TestListView list;
    @BindView(R.id.tv_account_total)
    TextView tvAccountTotal;
    @BindView(R.id.tv_dw_total)
    TextView tvDwTotal;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    /**
     * Set by the place lookup in initView or by onActivityResult; stays null until one of them
     * supplies a place.
     */
    private String deliveryPlaceId;
    private String placeRole;
    /**
     * Goods ids joined with "_", built once in initView and sent unchanged with the order.
     */
    private String gotoOrderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_order);
        // Binding must precede initView, which writes into the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("订单详情");
        FormBody body = new FormBody.Builder()
                .add("placeRole", "我的收货地址")
                .build();
        String url = ServerApi.CUSTOMERURL + "getPlaceSelect";
        // The request is asynchronous, so the address fields may be filled after initView has
        // already built the cart list and total below.
        MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {

            @Override
            public void onSuccess(String result) {
                PlaceSelect placeSelect = new Gson().fromJson(result, PlaceSelect.class);
                // A code other than 200 leaves the address block untouched.
                if (placeSelect.getCode() == 200) {
                    List<PlaceSelect.CustomerPlaceListBean> customerPlaceListBeanList = placeSelect.getCustomerPlaceList();
                    if (customerPlaceListBeanList.size() > 0) {
                        // Stops at the first place whose relative modifier is non-empty; each
                        // earlier entry writes the choose-address prompt, so with entries [empty,
                        // "x"] the prompt is shown and then overwritten by the second place's
                        // contact, and with no match the prompt stays and deliveryPlaceId is not
                        // set.
                        for (PlaceSelect.CustomerPlaceListBean customerPlaceListBean : customerPlaceListBeanList) {
                            if (!TextUtils.isEmpty(customerPlaceListBean.getRelativeModifier())) {
                                deliveryPlaceId = String.valueOf(customerPlaceListBean.getPlace().getId());
                                tvAreaTitle.setText(customerPlaceListBean.getPlace().getContact());
                                tvAreaPhone.setText(customerPlaceListBean.getPlace().getContactNumber());
                                tvAreaName.setText(customerPlaceListBean.getPlace().getAddress());
                                // Returning ends onSuccess, so later entries are never read.
                                return;
                            } else {
                                tvAreaTitle.setText("请选择收货地址");
                            }
                        }
                    } else {
                        // An empty place list shows the add-address prompt instead.
                        tvAreaTitle.setText("请添加收货地址");
                    }
                }

            }

            // Failures and lost connectivity leave the address block as it was, which keeps submit
            // blocked if no name was shown.
            @Override
            public void onError(String error) {

            }

            @Override
            public void onDisNet() {

            }
        });
        // Reads every row of the flshoppingcart table, the same table cleared after a successful
        // order.
        List<flshoppingcart> carts = DBUtil.getInstance(this).getflshoppingcartDao().queryBuilder().build().list();
        list.setAdapter(new WelfareDetailAdapter(this, carts));
        // Each goods id is repeated once per unit and joined with "_"
        StringBuffer stringBuffer = new StringBuffer();
        // Example: rows (goodsid 7, count 2, price 300) and (goodsid 9, count 1, price 150) give
        // "7_7_9_" and total 750.
        for (int i = 0; i < carts.size(); i++) {
            int price = carts.get(i).getPrice();
            int count = carts.get(i).getCount();
            int goodsid = carts.get(i).getGoodsid();
            for (int j = 0; j < count; j++) {
                stringBuffer.append(String.valueOf(goodsid));
                stringBuffer.append("_");
            }
            total += (price * count);
        }
        // Cutting at the last "_" drops the trailing separator, turning "7_7_9_" into "7_7_9".
        gotoOrderList = stringBuffer.toString().substring(0, stringBuffer.toString().lastIndexOf("_"));
        // Both the account total and the payable total show the same value; tvDwTotal is not set
        // here.
        tvAccountTotal.setText(CountPriceFormater.format(total));
        tvTotal.setText(CountPriceFormater.format(total));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted; only the result code is checked.
        if (resultCode == RESULT_OK) {
            PlaceSelect.CustomerPlaceListBean customerPlaceListBean =
                    (PlaceSelect.CustomerPlaceListBean) data.getSerializableExtra("customerPlaceListBean");
            tvAreaTitle.setText(customerPlaceListBean.getPlace().getContact());
            tvAreaPhone.setText(customerPlaceListBean.getPlace().getContactNumber());
            tvAreaName.setText(customerPlaceListBean.getPlace().getAddress());
            // Replaces the place chosen in initView, so the order goes to whichever place was set
            // last.
            deliveryPlaceId = String.valueOf(customerPlaceListBean.getPlace().getId());
        }
    }

    /**
     * These ids match the three views given click listeners when the activity's views were bound.
     */
    @OnClick({R.id.iv_back, R.id.rl_address, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_address:
                toChoiceAddr();
                break;
            case R.id.btn_ok:
                submit();
                break;
        }
    }

    private void toChoiceAddr() {
        Intent intent = new Intent(this, ChoiceAddressActivity.class);
        // Request code 1 is not checked when the result comes back.
        startActivityForResult(intent, 1);
    }

    private void submit() {
        // Only a found or picked place writes tvAreaName; the prompts go to tvAreaTitle, so the
        // name stays empty until a real place is shown.
        if (!TextUtils.isEmpty(tvAreaName.getText())) {
            final CommonDialog dialog = new CommonDialog(WelfareOrderActivity.this);
            dialog.show();
            dialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
                // Guards against placing the same order more than once
                private boolean state = true;

                @Override
                public void doConfirm() {
                    // Confirming first fetches the account from myHome to read the current
                    // balance.
                    FormBody formBody = new FormBody.Builder()
                            .add("prodSpecType", "个人中心")
                            .build();
                    String url = ServerApi.CUSTOMERURL + "myHome";
                    MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {

                        @Override
                        public void onSuccess(String result) {
                            Balance balance = new Gson().fromJson(result, Balance.class);
                            // The else branch covers both a non-200 code and a flag that is
                            // already false, and either case shows the please-wait toast.
                            if (balance.getCode() == 200 && state) {
                                // Example: balance 800 against total 750 places the order; 700
                                // shows the insufficient-balance toast and leaves state true, so
                                // confirming again retries.
                                if (balance.getBalance() >= total) {
                                    // The flag is cleared before the order request and never set
                                    // back, even when ordering fails; tapping OK again builds a
                                    // new dialog whose listener starts with true.
                                    state = false;
                                    Log.d("muv", "onSuccesgotoOrderLists: " + gotoOrderList + "========" + deliveryPlaceId);
                                    FormBody formBodys = new FormBody.Builder()
                                            .add("gotoOrderList", gotoOrderList)
                                            .add("deliveryPlaceId", deliveryPlaceId)
                                            .add("paymentMethodId", "1")
                                            .add("type", "FL")
                                            .add("prodCatProdOfferIdList", "400")
                                            .build();
                                    String urls = ServerApi.CUSTOMERURL + "gotoOrdering";
                                    MyOkHttpClient.getInstance().asyncPost(urls, formBodys, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                                        @Override
                                        public void onSuccess(String result) {
                                            Ordering ordering = new Gson().fromJson(result, Ordering.class);
                                            if (ordering.getCode() == 200) {
                                                // The cart is cleared only after the server accepts
                                                // the order.
                                                DBUtil.getInstance(WelfareOrderActivity.this).getflshoppingcartDao().deleteAll();
                                                ToastUtil.showToast("付款成功");
                                                // finish does not end the activity at once, so
                                                // starting the detail screen from it afterwards
                                                // still works.
                                                finish();
                                                Intent goodsDetailIntent = new Intent(WelfareOrderActivity.this, WelfareOrderDetailActivity.class);
                                                goodsDetailIntent.putExtra("id", ordering.getGotoOrdering().getId());
                                                startActivity(goodsDetailIntent);
                                            } else {
                                                ToastUtil.showToast(ordering.getMsg());
                                            }
                                        }

                                        @Override
                                        public void onError(String error) {
                                            // The error body is parsed as JSON to show its msg; a
                                            // body that is not JSON only prints a stack trace.
                                            try {
                                                JSONObject jsonObject = new JSONObject(error);
                                                ToastUtil.showToast(jsonObject.getString("msg"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onDisNet() {
                                            ToastUtil.netshow();
                                        }
                                    });

                                } else {
                                    ToastUtil.showToast("余额不足，请充值");
                                }

                            } else {
                                ToastUtil.showToast("正在提交订单，请耐心等待");
                            }
                        }

                        // Balance request errors show nothing, so the user gets no feedback.
                        @Override
                        public void onError(String error) {

                        }

                        @Override
                        public void onDisNet() {
                            ToastUtil.showToast("联网失败");
                        }
                    });

                }

                @Override
                public void faseCnfirm() {

                }
            });
        }else {
            // Shown whenever tvAreaName is empty, which includes the case where a lookup found no
            // place.
            ToastUtil.showToast("请添加收获地址");
        }
    }
}
