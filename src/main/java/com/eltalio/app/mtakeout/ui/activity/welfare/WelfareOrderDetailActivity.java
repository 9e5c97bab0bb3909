/*
 * Shows one welfare order: it reads an order id from the launching intent, posts it to the
 * getCustOrderDetail endpoint with the stored token, parses the reply into FLOrderList1 and fills
 * the header, address block, item list and totals. The order's status name decides the header icon
 * and text and whether the action button is shown. The same status field later decides what that
 * button does: open the evaluation screen for a completed order, or post custOrderClosing to
 * confirm receipt. After a confirmed receipt, or when a started activity returns result code 1,
 * initView runs again and the whole page is reloaded from the server.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Base;
import com.eltalio.app.mtakeout.model.bean.FLOrderList1;
import com.eltalio.app.mtakeout.model.bean.WelfareOrderList;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.adapter.WelfareListDetailAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.view.TestListView;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 福利订单详情
 */

public class WelfareOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_area_title)
    TextView tvAreaTitle;
    @BindView(R.id.tv_area_phone)
    TextView tvAreaPhone;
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
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_time_num)
    TextView tvOrderTimeNum;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_account_surplus)
    TextView tvAccountSurplus;
    /**
     * Order id from the intent extra "id", or 0 when the extra is missing; it is sent as
     * custOrderId and passed on to the evaluation screen.
     */
    private int id;
    //详情的地址
    String address;
    //详情的收货人
    String name;
    //详情的联系方式
    String phone;
    //详情的总金额
    String accountTotal;
    //详情的剩余金额
    String accountSurplus;
    //详情的订单号
    String orderNum;
    //详情的订单时间
    String orderTimeNum;
    //详情的订单状态时间
    String StatusDate;
    //详情的订单状态
    String statusName;
    //详情的订单时间
    String orderDate;

    /**
     * Item list from the last loaded detail; the adapter shows it and ok() hands it to the
     * evaluation screen as a Serializable, so it is null until the first successful load.
     */
    private List<FLOrderList1.CustomerOrderItemsBean> customerOrderItems;
    WelfareOrderList.GetCustOrderListBean getCustOrderListBean;
    /**
     * Carrier name and tracking number, shown together as "company:number" only in the "待收货"
     * state.
     */
    private String postCompany;
    private String postNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_detail);
        // Binding must happen before initView, which writes to tvTitle right away.
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Also serves as the reload path: each call re-reads the id and sends a new detail request,
     * and the page is redrawn only when the reply arrives with code 200.
     */
    private void initView() {
        tvTitle.setText("订单详情");
        id = getIntent().getIntExtra("id", 0);
        // For an intent extra id of 42, the form body is custOrderId=42.
        FormBody formBody = new FormBody.Builder()
                .add("custOrderId", String.valueOf(id))
                .build();
        String url = ServerApi.CUSTOMERURL+"getCustOrderDetail";
        MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String errorMsg) {
                // The error body is expected to be JSON with a msg field; if it is not, no toast
                // is shown and only the stack trace is printed.
                try {
                    JSONObject jsonObject=new JSONObject(errorMsg);
                    String msg=jsonObject.getString("msg");
                    ToastUtil.showToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String response) {
                FLOrderList1 orderList = new Gson().fromJson(response, FLOrderList1.class);
                int code=orderList.getCode();
                // Any code other than 200 leaves the current page content as it is and only shows
                // the server's msg.
                if(code==200){
                    initData(orderList);
                }else {
                    ToastUtil.showToast(orderList.getMsg());
                }
            }

            @Override
            public void onDisNet() {
                ToastUtil.netshow();
            }
        });

    }

    /**
     * Copies the fields the page needs into members before drawing, so ok() can later act on
     * statusName, id and customerOrderItems without the model.
     */
    private void initData(FLOrderList1 model) {
        //详情的订单状态
        statusName = model.getStatus().getName();
        orderDate = model.getOrderDate();

        // StatusDate comes from the first item's order, and only when there is at least one item;
        // otherwise it keeps its earlier value, which is null on the first load.
        if (model.getCustomerOrderItems() != null && model.getCustomerOrderItems().size() > 0) {
            StatusDate = model.getCustomerOrderItems().get(0).getCustomerOrder().getStatusDate();
        }
        address = model.getDeliveryAddress().getAddress();
        name = model.getDeliveryAddress().getContact();
        phone = model.getDeliveryAddress().getContactNumber();
        accountTotal = CountPriceFormater.format2(model.getSum());
        orderNum=model.getPurchaseOrderNumber();
        orderTimeNum=model.getOrderDate();
        customerOrderItems = model.getCustomerOrderItems();
        postCompany = model.getPostCompany();
        postNumber = model.getPostNumber();
        // A new adapter is built on every load, and it receives the status name as well as the
        // items.
        WelfareListDetailAdapter welfareListDetailAdapter=new WelfareListDetailAdapter(this,customerOrderItems,statusName);
        list.setAdapter(welfareListDetailAdapter);
        // Only "待收货" and "已完成" show btnOk, and only those two have an action in ok(). "待审核" and
        // "待发货" hide the date and button, and any other status shows its own name with the status
        // date.
        if ("待审核".equals(statusName)) {
            ivLogo.setImageResource(R.drawable.check);
            tvName.setText("申请已提交，您的资料正在审核中……");
            tvDate.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
        }  else if ("待发货".equals(statusName)) {
            ivLogo.setImageResource(R.drawable.sale);
            tvName.setText("下单成功，工作人员正紧张配货中……");
            tvDate.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
        } else if ("待收货".equals(statusName)) {
            ivLogo.setImageResource(R.drawable.wait);
            tvName.setText("待收货");
            tvDate.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
            // For a carrier "X" and number "123", this shows X:123.
            tvDate.setText(postCompany + ":" + postNumber);
            btnOk.setText("确认收货");
        }else if ("已完成".equals(statusName)) {
            ivLogo.setImageResource(R.drawable.order_complete);
            tvName.setText("已完成");
            tvDate.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
            tvDate.setText(StatusDate);
            btnOk.setText("我要评价");
        } else {
            ivLogo.setImageResource(R.drawable.order_complete);
            tvName.setText(statusName);
            tvDate.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
            tvDate.setText(StatusDate);
        }
        tvAreaTitle.setText(name);
        tvAreaPhone.setText(phone);
        tvAreaName.setText(address);
        // The total is formatted by CountPriceFormater.format2 and prefixed with ￥, while the
        // remaining amount is always set to ￥0.00, whatever the reply holds.
        tvAccountTotal.setText("￥" + accountTotal);
        tvAccountSurplus.setText("￥0.00");
        tvOrderNum.setText(orderNum);
        tvOrderTimeNum.setText(orderTimeNum);
    }


    /**
     * One handler serves both bound views and tells them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_ok:
                ok();
                break;
        }
    }

    /**
     * Acts only for "已完成" and "待收货"; for any other status the button is hidden and this call does
     * nothing.
     */
    private void ok() {
        if("已完成".equals(statusName)){
            Intent intent=new Intent(this, FLEvaluateActivity.class);
            Bundle bundle=new Bundle();
            // The list is cast to Serializable, so the list and its items must be serializable for
            // the extras to be written.
            bundle.putSerializable("customerOrderItems", (Serializable) customerOrderItems);
            intent.putExtra("id",String.valueOf(id));
            intent.putExtras(bundle);
            // Request code 1 is not checked on return; onActivityResult reacts only to the result
            // code.
            startActivityForResult(intent,1);
        }else if("待收货".equals(statusName)) {
            FormBody formBody = new FormBody.Builder()
                    .add("custOrderId", String.valueOf(id))
                    .build();
            String url = ServerApi.CUSTOMERURL+"custOrderClosing";
            MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                @Override
                public void onError(String errorMsg) {
                    try {
                        JSONObject jsonObject=new JSONObject(errorMsg);
                        String msg=jsonObject.getString("msg");
                        ToastUtil.showToast(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(String response) {
                    Base base = new Gson().fromJson(response, Base.class);
                    int code=base.getCode();
                    if(code==200){
                        ToastUtil.showToast("确认收货成功");
                        // After a successful confirmation, the page reloads from the server
                        // instead of changing the status locally, so the new state and button come
                        // from the reply.
                        initView();
                    }else {
                        ToastUtil.showToast(base.getMsg());
                    }
                }

                @Override
                public void onDisNet() {
                    ToastUtil.netshow();
                }
            });
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //resultCode为1时重新加载详情
        if(resultCode==1){
            // Any started activity that returns result code 1 triggers a full reload through
            // initView.
            initView();
        }
    }
}
