/*
 * Shows the order summary for the meal cart and submits it as an order. On creation it reads the
 * restaurant, address, place and menu-type extras from the intent. It then loads the cart and
 * bundle rows from the local database, turns them into a JSON list of order lines, and sums the
 * cart total into the total field. Pressing confirm with a stored token opens a confirm dialog;
 * confirming first posts to myHome for the account balance, and only if that covers total posts
 * the order to gotoOrdering. statue1 blocks repeat submits and is cleared again when a request
 * fails, the balance falls short, or the dialog is cancelled or declined.
 */
package com.eltalio.app.mtakeout.ui.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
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
import com.eltalio.app.mtakeout.dao.BundleProdOffer;
import com.eltalio.app.mtakeout.dao.BundleProdOfferDao;
import com.eltalio.app.mtakeout.dao.DBUtil;
import com.eltalio.app.mtakeout.dao.SimpleProdCustom;
import com.eltalio.app.mtakeout.model.bean.Balance;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.bean.Ordring1;
import com.eltalio.app.mtakeout.news1.bean.PsListBean;
import com.eltalio.app.mtakeout.ui.activity.LoginActivity;
import com.eltalio.app.mtakeout.ui.adapter.OrderDetailAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.view.CommonDialog;
import com.eltalio.app.mtakeout.ui.view.TestListView;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepastOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_area_title)
    TextView tvAreaTitle;
    @BindView(R.id.tv_area_name)
    TextView tvAreaName;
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
    @BindView(R.id.activity_order_detail)
    LinearLayout activityOrderDetail;
    private String address;
    private PsListBean pslistBean;
    private String picture;
    private String tag;
    private String ty;
    /**
     * Holds the underscore-joined picture string that is sent as prodCatProdOfferIdList.
     */
    private String getProdCatProdOfferI;
    /**
     * Holds the JSON order lines, built once in initView and sent unchanged on every submit.
     */
    private String gotoOrderList;
    /**
     * Holds the delivery place id from the "id" extra, or 0 when the extra is absent.
     */
    private int placeId;
    /**
     * True while a submit is pending; onClick checks it to refuse a second submit.
     */
    private boolean statue1;
    private String todayType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repast_order);
        // The fields must be bound before initView touches any view.
        ButterKnife.bind(this);
        statue1 = false;
        initView();
    }

    private void initView() {
        tvTitle.setText("订单详情");
        tag = getIntent().getStringExtra("tag");
        address = getIntent().getStringExtra("address");
        picture = getIntent().getStringExtra("picture");
        placeId = getIntent().getIntExtra("id", 0);
        ty = getIntent().getStringExtra("ty");
        todayType = getIntent().getStringExtra("type");
        pslistBean = (PsListBean) getIntent().getExtras().getSerializable("pslistBean");

        List<SimpleProdCustom> simpleProdCustoms = DBUtil.getInstance(this).getjcshoppingcartDao().queryBuilder().build().list();
        List<BundleProdOffer> bundleProdOffers = DBUtil.getInstance(this).getBundleProdOfferDao().queryBuilder().build().list();
        // getJsonArray also fills total, getProdCatProdOfferI and the list adapter, so it has to
        // run before the price texts below are set.
        gotoOrderList = getJsonArray(simpleProdCustoms, bundleProdOffers).toString();
        Log.d("muv", "initView00000000000: " + gotoOrderList);

        Glide.with(MyApplication.getContext()).load(picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivRestaurant);
        tvRestaurant.setText(tag);
        tvAreaName.setText(address);
        // total is read only after getJsonArray has accumulated it; if these texts were set any
        // earlier, they would show 0.
        tvAccountTotal.setText("￥" + CountPriceFormater.format2(total));
        tvTotal.setText("￥" + CountPriceFormater.format2(total));
    }

    @NonNull
    private JSONArray getJsonArray(List<SimpleProdCustom> list, List<BundleProdOffer> prodOfferCount) {
        // The list view shows the same cart rows that the JSON is built from.
        OrderDetailAdapter adapter = new OrderDetailAdapter(this, list);
        this.list.setAdapter(adapter);
        StringBuffer buffer = new StringBuffer();
        Calendar calendar = Calendar.getInstance();
        Date parse = calendar.getTime();
        // All three dates use this millisecond pattern and keep the current time of day. Tomorrow
        // and the day after are reached by adding one day twice to the same Calendar.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String today = simpleDateFormat.format(parse);

        //明天
        calendar.add(Calendar.DATE, 1);
        String nextDaies = simpleDateFormat.format(calendar.getTime());
        //后天
        calendar.add(Calendar.DATE, 1);
        String backDate = simpleDateFormat.format(calendar.getTime());


        JSONArray jsonArray = new JSONArray();
        StringBuffer buffer1 = new StringBuffer();

        // With any other ty, including null, the method only adds price times count to total, and
        // the returned JSON array is left empty.
        if (ty != null && ty.equals("sy")) {
            for (int i = 0; i < list.size(); i++) {

                SimpleProdCustom simpleProdCustom2 = list.get(i);
                String type = simpleProdCustom2.getType();
                Integer count = simpleProdCustom2.getCount();
                String uuid = "";
                // uuid, parentId and num are declared per cart item, so bundle matching starts
                // fresh for each product.
                String parentId = "";
                // index in the bundle offer list where the next group of the same parent starts
                int num = 0;
                // Each unit of the count becomes its own main order line with a fresh UUID, so a
                // count of 3 gives three main entries, and each one adds the unit price to total.
                for (int j = 0; j < count; j++) {
                    String picture = simpleProdCustom2.getPicture();
                    // The pictures of every unit across all products are joined with "_". For
                    // example, p1 with count 2 followed by p2 gives "p1_p1_p2".
                    if (!buffer1.toString().equals("") && buffer1.toString() != null) {
                        buffer1.append("_" + picture);
                    } else {
                        buffer1.append("" + picture);
                    }
                    total += simpleProdCustom2.getPrice();
                    String type1 = simpleProdCustom2.getType1();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // uuid outlives the try block so that the bundle rows below can point at
                        // this main line through parentId.
                        uuid = UUID.randomUUID() + "";
                        jsonObject.put("id", uuid);
                        jsonObject.put("prodOfferId", simpleProdCustom2.getGoodsid());
                        Log.d("muv", "getJsonArray: " + simpleProdCustom2.getPicture());
                        jsonObject.put("prodSpecId", simpleProdCustom2.getProdSpecId());

                        // type1 picks the date. A value other than the three menu labels leaves
                        // applicableDate out of the entry.
                        switch (type1) {
                            case "今日菜单":
                                jsonObject.put("applicableDate", today);
                                break;
                            case "明日菜单":
                                jsonObject.put("applicableDate", nextDaies);
                                break;
                            case "后日菜单":
                                jsonObject.put("applicableDate", backDate);
                                break;
                        }
                        jsonArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //判断prodCustomILi是否存在于bundleProdOffer中

                    QueryBuilder<BundleProdOffer> qf = DBUtil.getInstance(this).getBundleProdOfferDao().queryBuilder();
                    // Bundle rows are matched by the parent product id and the same menu type. The
                    // query runs again for every unit.
                    qf.where(BundleProdOfferDao.Properties.ParentProdOfferId.eq(simpleProdCustom2.getGoodsid()), BundleProdOfferDao.Properties.Type1.eq(type1));
                    List<BundleProdOffer> list1 = qf.build().list();
                    if (list1.size() > 0) {
                        // Each unit consumes one run of consecutive rows that share a parentUuid.
                        // For example, with parentUuids [A,A,B,B,C], unit 0 emits rows 0–1 (num=2,
                        // parentId=B), unit 1 emits rows 2–3 (num=4, parentId=C), unit 2 emits row
                        // 4 (num=5), and a fourth unit finds num equal to the size and adds
                        // nothing.
                        if (parentId.equals("")) {
                            for (int k = 0; k < list1.size(); k++) {
                                // This is reset to the first row's parent on each pass, so this
                                // loop always collects the run that starts at row 0.
                                parentId = list1.get(0).getParentUuid();
                                if (list1.get(k).getParentUuid().equals(parentId)) {
                                    BundleProdOffer prodOfferCount1 = list1.get(k);
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("id", UUID.randomUUID() + "");
                                        // Ties the child row to the main entry of the current
                                        // unit.
                                        jsonObject.put("parentId", uuid);
                                        String parentProdOfferId = prodOfferCount1.getParentProdOfferId();
                                        // When a bundle row has no stored parent product id, the
                                        // cart item's goods id is used instead.
                                        if (parentProdOfferId == null) {
                                            jsonObject.put("parentOfferId", simpleProdCustom2.getGoodsid());
                                        } else {
                                            jsonObject.put("parentOfferId", parentProdOfferId);
                                        }
                                        String type2 = prodOfferCount1.getType();
                                        String type22 = prodOfferCount1.getName();
                                        jsonObject.put("prodOfferId", prodOfferCount1.getProdOfferId());
                                        jsonObject.put("prodSpecId", prodOfferCount1.getProdSpecId());
                                        // The child line keeps the date stored on its bundle row,
                                        // not the date derived from type1.
                                        jsonObject.put("applicableDate", prodOfferCount1.getData());
                                        jsonArray.put(jsonObject);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    // A new parentUuid ends the run. It is remembered for the next
                                    // unit, and num marks where that run starts.
                                    parentId = list1.get(k).getParentUuid();
                                    num = k;
                                    break;
                                }
                                // num advances after each matching row, so if every row matches it
                                // ends at list1.size() and later units get no bundle rows.
                                num = k + 1;
                            }
                        } else {
                            // This continues from where the previous unit's run stopped; once num
                            // reaches the size, the rows are used up.
                            if (num != 0 && num < list1.size()) {
                                for (int k = num; k < list1.size(); k++) {
                                    if (list1.get(k).getParentUuid().equals(parentId)) {
                                        BundleProdOffer prodOfferCount1 = list1.get(k);
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("id", "" + UUID.randomUUID());
                                            jsonObject.put("parentId", uuid);
                                            String parentProdOfferId = prodOfferCount1.getParentProdOfferId();
                                            if (parentProdOfferId == null) {
                                                jsonObject.put("parentOfferId", simpleProdCustom2.getGoodsid());
                                            } else {
                                                jsonObject.put("parentOfferId", parentProdOfferId);
                                            }
                                            jsonObject.put("prodOfferId", prodOfferCount1.getProdOfferId());
                                            jsonObject.put("prodSpecId", prodOfferCount1.getProdSpecId());
                                            jsonObject.put("applicableDate", prodOfferCount1.getData());
                                            jsonArray.put(jsonObject);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }else{
                                        parentId = list1.get(k).getParentUuid();
                                        num = k;
                                        break;
                                    }
                                    num = k + 1;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                int price2 = list.get(i).getPrice();
                int count1 = list.get(i).getCount();
                int goodsid1 = list.get(i).getGoodsid();
                for (int j = 0; j < count1; j++) {
                    buffer.append(String.valueOf(goodsid1));
                    buffer.append("_");
                }
                // This gives the same total as the per-unit additions of the other branch,
                // computed as price times count; for example, 12 × 3 adds 36.
                total += price2 * count1;
            }
        }
        // Only the "sy" path appends to buffer1, so in every other case this is an empty string.
        getProdCatProdOfferI = buffer1.toString();
        return jsonArray;
    }

    /**
     * total starts at 0 and is only added to in getJsonArray, which initView calls once. submit
     * compares the balance against it.
     */
    int total = 0;

    @OnClick({R.id.iv_back, R.id.btn_ok})
    public void onClick(View view) {
        // The generated binder's debounced listeners also reach this method for the same two ids.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_ok:
                String token = PreferenceUtils.getString("TOKEN");
                if (token != null && !token.equals("")) {
                    // statue1 stays true from here until a failure, cancel or decline resets it,
                    // so any tap in between only shows the wait toast.
                    if (!statue1) {
                        statue1 = true;
                        submit();
                    } else {
                        ToastUtil.showToast("正在提交订单，请耐心等待...");
                    }
                } else {
                    ToastUtil.showToast("您还没有登录，请登录");
                    // The login screen starts 500 ms after the toast appears. This activity is not
                    // finished here.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(RepastOrderActivity.this, LoginActivity.class);
                            intent.putExtra("tokengq", "sumit");
                            startActivity(intent);
                        }
                    }, 500);
                }
                break;
        }
    }

    /**
     * Shows the confirm dialog; nothing is sent until doConfirm runs.
     */
    private void submit() {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.show();
        // Cancelling the dialog unlocks the confirm button again.
        commonDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                statue1 = false;
            }
        });
        commonDialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
            // This flag belongs to one dialog listener. Once a confirm reaches a sufficient
            // balance, later confirms on the same dialog post no further order, although the
            // balance request is still made each time.
            private boolean state = true;

            @Override
            public void doConfirm() {
                // The first request fetches account data with the stored token, and its Balance
                // result decides whether the order is sent.
                FormBody body2 = new FormBody.Builder()
                        .add("prodSpecType", "个人中心")
                        .build();
                String urlBl = ServerApi.CUSTOMERURL + "myHome";
                MyOkHttpClient.getInstance()
                        .asyncPost(urlBl, body2, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                            @Override
                            public void onError(String data) {
                                commonDialog.dismiss();
                                statue1 = false;
                                // The error body is expected to be JSON with a msg field; any
                                // other body only logs the parse failure.
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    ToastUtil.showToast(jsonObject.getString("msg"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onSuccess(String data) {
                                // The dialog is dismissed before parsing, so the order request
                                // below runs with no dialog showing.
                                commonDialog.dismiss();
                                Balance balance = new Gson().fromJson(data, Balance.class);
                                if (balance.getCode() == 200) {
                                    // The balance is compared directly against total, and an equal
                                    // amount passes: a balance of 30 with a total of 30 proceeds,
                                    // while 29 shows the top-up toast.
                                    if (balance.getBalance() >= total) {
                                        if (state) {
                                            state = false;
                                            // gotoOrderList carries the JSON order lines and
                                            // prodCatProdOfferIdList carries the picture string;
                                            // both were built once in initView. The payment method
                                            // id is fixed at 1.
                                            FormBody body = new FormBody.Builder()
                                                    .add("gotoOrderList", gotoOrderList)
                                                    .add("deliveryPlaceId", placeId + "")
                                                    .add("paymentMethodId", "1")
                                                    .add("prodCatProdOfferIdList", getProdCatProdOfferI)
                                                    .add("type", "JC")
                                                    .build();
                                            Log.d("muv", "onSuccess: " + placeId+ ":getProdCatProdOfferI:"+getProdCatProdOfferI);
                                            String url = ServerApi.CUSTOMERURL + "gotoOrdering";
                                            String token = PreferenceUtils.getString("TOKEN");
                                            MyOkHttpClient.getInstance()
                                                    .asyncPost(url, body, token, new MyOkHttpClient.UrlCallBack() {
                                                        @Override
                                                        public void onError(String data) {
                                                            commonDialog.dismiss();
                                                            statue1 = false;
                                                            try {
                                                                JSONObject jsonObject = new JSONObject(data);
                                                                ToastUtil.showToast(jsonObject.getString("msg"));
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                        @Override
                                                        public void onSuccess(String data) {
                                                            Ordring1 ordring = new Gson().fromJson(data, Ordring1.class);
                                                            if (ordring.getCode() == 200) {
                                                                // Both cart tables are cleared only after the server
                                                                // reports 200, so a refused order leaves the cart in
                                                                // place for another try.
                                                                DBUtil.getInstance(RepastOrderActivity.this).getjcshoppingcartDao().deleteAll();
                                                                DBUtil.getInstance(RepastOrderActivity.this).getBundleProdOfferDao().deleteAll();
                                                                ToastUtil.showToast("付款成功");
                                                                // statue1 is left true because this activity is
                                                                // finishing. The detail screen receives the order id
                                                                // as a String extra.
                                                                finish();
                                                                Intent intent = new Intent(RepastOrderActivity.this, RepastOrderDetailActivity.class);
                                                                int id = ordring.getGotoOrdering().getId();
                                                                intent.putExtra("tag", tag);
                                                                intent.putExtra("picture", picture);
                                                                intent.putExtra("address", address);
                                                                intent.putExtra("id", "" + id);
                                                                startActivity(intent);
                                                            } else {
                                                                ToastUtil.showToast(ordring.getMsg());
                                                                statue1 = false;
                                                            }
                                                        }

                                                        @Override
                                                        public void onDisNet() {
                                                            commonDialog.dismiss();
                                                            ToastUtil.showToast("连网络失败");
                                                            statue1 = false;
                                                        }
                                                    });
                                        }
                                    } else {
                                        ToastUtil.showToast("余额不足，请充值");
                                        statue1 = false;
                                    }
                                } else {
                                    ToastUtil.showToast(balance.getMsg());
                                    statue1 = false;
                                }
                            }

                            @Override
                            public void onDisNet() {
                                // A lost connection on either request shows a toast and unlocks
                                // the confirm button.
                                commonDialog.dismiss();
                                ToastUtil.showToast("连接网络失败");
                                statue1 = false;
                            }
                        });
            }

            @Override
            public void faseCnfirm() {
                // Declining the confirm dialog unlocks the button, as cancelling it does.
                statue1 = false;
            }
        });
    }
}
