/*
 * Shows one order in detail. onCreate binds the views, and initView sets the title, reads the
 * order id from the ID extra, starts the request and attaches the product list to the
 * RecyclerView. When the reply has code 200, getOrderDetail fills the shop, number, payment, time,
 * amount and status texts and appends the order lines to datas for the adapter. Any other code
 * shows the server message as a toast. The back icon closes the screen.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.ShopOrder;
import com.eltalio.app.mtakeout.model.bean.ShopOrderDetail;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.adapter.OrderDetailProductAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.money_pack)
    TextView moneyPack;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.order_status)
    TextView tvStatus;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;

    /**
     * Backing list for orderProductAdapter; rows appear only after getOrderDetail adds to it and
     * calls notifyDataSetChanged.
     */
    private List<ShopOrderDetail> datas = new ArrayList<>();
    private OrderDetailProductAdapter orderProductAdapter;
    private int id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initView();
    }

    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        tvTitle.setText("订单详情");
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is sent, and the texts stay as the layout sets them.
        if (bundle != null) {
            // getInt returns 0 when the bundle has no ID key, and that 0 is then sent as the id.
            id = bundle.getInt("ID");
            getOrderDetail(id);
        }
        orderProductAdapter = new OrderDetailProductAdapter(datas);
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setAdapter(orderProductAdapter);
    }

    /**
     * 订单查询
     *
     * @param id
     */
    private void getOrderDetail(int id) {
        FormBody body = new FormBody.Builder().
                add("id", id + "").
                build();

        String url = ServerApi.BASEURL + "mobile/home/orderView";
        MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.HttpCallBack() {

            @Override
            public void onError(Request request, IOException e) {
                // A failed request only shows the network toast, and the views keep their current
                // texts.
                ToastUtil.netshow();
            }

            @Override
            public void onSuccess(Request request, String result) {
                ShopOrder shopOrder = new Gson().fromJson(result, ShopOrder.class);
                if (shopOrder.getCode() == 200) {
                    tvShopName.setText(shopOrder.getCompanyName());
                    orderNum.setText(shopOrder.getOrderNo());
                    payWay.setText(shopOrder.getPayType());
                    tvTime.setText(shopOrder.getCreateTime());
                    // The amount gets a ¥ sign in front; for example, a total of 25.5 shows as
                    // ¥25.5.
                    moneyPack.setText("¥" + shopOrder.getTotalMoney());
                    tvStatus.setText(shopOrder.getStatusName());
                    // Only status 1 shows the deal time; for any other status the view is set to
                    // GONE and takes no space in the layout.
                    if (shopOrder.getStatus() == 1) {
                        tvDealTime.setText(shopOrder.getDealTime());

                    } else {
                        tvDealTime.setVisibility(View.GONE);
                    }

                    // addAll appends to whatever datas already holds, and the adapter is then told
                    // that the whole data set changed.
                    datas.addAll(shopOrder.getDetailList());
                    orderProductAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(shopOrder.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.money_pack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A click on the amount reaches this case but does nothing.
            case R.id.money_pack:
                break;
        }
    }
}
