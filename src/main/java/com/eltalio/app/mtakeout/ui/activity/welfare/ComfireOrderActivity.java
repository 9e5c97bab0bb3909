/*
 * Shows an order summary for the products passed in through the Intent, and submits the order to
 * the server when the user taps pay. initView reads the PRODUCTS list, the PRODUCT_DETAILS list
 * shown in the RecyclerView and the MONEY text from the extras. On pay, the remark and the goods
 * array are serialized with Gson and posted as the content field to the createOrder endpoint, with
 * the stored TOKEN. A reply with code 200 removes the ordered goods from the local shopCart table
 * and opens PaySucceedActivity with the new order id. Any other reply, or a network error, shows a
 * toast and lets the user pay again.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.CreartOrderBean;
import com.eltalio.app.mtakeout.model.bean.ProductBean;
import com.eltalio.app.mtakeout.model.bean.ProductPushBean;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.activity.PaySucceedActivity;
import com.eltalio.app.mtakeout.ui.adapter.OrderProductAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.DBHelper;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

public class ComfireOrderActivity extends BaseActivity {


    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_remart)
    EditText etRemart;
    /**
     * products is the list sent to the server and later removed from the cart, while productBeans
     * only feeds the on-screen adapter.
     */
    List<ProductPushBean.GoodsArrayBean> products;
    /**
     * One ProductPushBean is reused for every pay tap, with its remark and goods overwritten
     * before each serialization.
     */
    private ProductPushBean productPushBean = new ProductPushBean();
    private OrderProductAdapter orderProductAdapter;
    List<ProductBean> productBeans;
    private DBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confire);
        ButterKnife.bind(this);
        dbHelper = new DBHelper(this);
        initView();

    }










    /**
     * With no extras, products and productBeans stay null, so the adapter gets null and a
     * successful order throws on products.size().
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            products = (List<ProductPushBean.GoodsArrayBean>) bundle.getSerializable("PRODUCTS");
            productBeans = (List<ProductBean>) bundle.getSerializable("PRODUCT_DETAILS");
            // MONEY is shown exactly as passed; the total is not recomputed from the products
            // here.
            money.setText(bundle.getString("MONEY"));
        }
        tvTitle.setText("确认订单");
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        orderProductAdapter = new OrderProductAdapter(productBeans);
        rvProduct.setAdapter(orderProductAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                Gson gson = new Gson();
                // The remark is read at tap time, so edits made before pressing pay are included
                // in the order.
                productPushBean.setRemark(etRemart.getText().toString());
                productPushBean.setGoodsArray(products);
                String productJson = gson.toJson(productPushBean);
                Log.e("SHAN", "productJson =" + productJson);
                // Cart rows are deleted only after the order has been created.
                tvPay.setEnabled(false);
                CreateOrder(productJson);
                break;
        }
    }

    private void CreateOrder(String productJson) {
        FormBody formBody = new FormBody.Builder()   // post 请求
                .add("content", productJson.toString())
                .build();
        String url = ServerApi.BASEURL + "mobile/home/createOrder";

        MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtil.netshow();
                tvPay.setEnabled(true);
            }

            @Override
            public void onSuccess(Request request, String response) {
                CreartOrderBean bean = new Gson().fromJson(response, CreartOrderBean.class);
                    if (bean.getCode()==200){
                        // Each ordered goodsId gets one delete on the shopCart table, so an order
                        // of three goods makes three deletes before the success screen opens.
                        for (int i = 0; i < products.size(); i++) {
                            dbHelper.delete(products.get(i).getGoodsId(), "shopCart");
                        }
                        Intent in = new Intent(ComfireOrderActivity.this, PaySucceedActivity.class);
                        Bundle b = new Bundle();
                        // Only the order id from the response is forwarded, under the key ID.
                        b.putInt("ID",bean.getId());
                        in.putExtras(b);
                        startActivity(in);
                        // Finishing removes this screen from the back stack, so going back from
                        // the success page does not return to the order that was just placed.
                        finish();
                    }else {
                        ToastUtil.showToast(bean.getMsg());
                        tvPay.setEnabled(true);
                    }

            }


        });
    }
}
