/*
 * Shows the shopping cart from the local product table, grouped by supplier, keeps the total of
 * ticked goods up to date, and passes those goods to the order confirmation screen. initView reads
 * the table, groups the rows by company into ProductCartBean entries for the adapter, and computes
 * the first total. onGetMessage reads the table again on each CartChoiceEven posted on EventBus
 * and rebuilds products, productDetails and the money label. onViewClicked then sends those lists
 * on. The activity receives events from the register call in onCreate until the unregister call in
 * onDestroy.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.even.CartChoiceEven;
import com.eltalio.app.mtakeout.model.bean.ProductBean;
import com.eltalio.app.mtakeout.model.bean.ProductCartBean;
import com.eltalio.app.mtakeout.model.bean.ProductPushBean;
import com.eltalio.app.mtakeout.ui.adapter.ShopCartActivityAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.DBHelper;
import com.eltalio.app.mtakeout.utils.OperationDBUtil;
import com.eltalio.app.mtakeout.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_product)
    RecyclerView ivProduct;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    private DBHelper dbHelper;
    private ShopCartActivityAdapter shopCartActivityAdapter;
    /**
     * products and productDetails are cleared and refilled together in onGetMessage, so entry k of
     * one always describes the same product as entry k of the other.
     */
    List<ProductPushBean.GoodsArrayBean> products = new ArrayList<>();
    List<ProductBean> productDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_shop_cart);
        ButterKnife.bind(this);
        dbHelper = new DBHelper(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("购物车");
        List<ProductBean> list = OperationDBUtil.queryProductDB(dbHelper);
        final List<ProductCartBean> productCartBeanList = new ArrayList<>();
        List<ProductBean> datas;
        // Groups are keyed by company name in a HashMap, so supplier groups reach the adapter in
        // no fixed order.
        Map<String, List<ProductBean>> map = new HashMap<>();
        // 对集合中的数据进行分类
        for (ProductBean productBean : list) {
            String company = productBean.getCompany();// 以供应商名称作为分类依据
            // For example, rows A (company X), B (Y) and C (X) give X → [A, C] and Y → [B]; rows
            // keep their table order inside each group.
            if (map.containsKey(company)) {
                map.get(company).add(productBean);
            } else {
                datas = new ArrayList<>();
                datas.add(productBean);
                map.put(company, datas);
            }
        }
        // 添加到新集合中
        for (Map.Entry<String, List<ProductBean>> entry : map.entrySet()) {
            productCartBeanList.add(new ProductCartBean(entry.getKey(), entry.getValue()));
        }
        shopCartActivityAdapter = new ShopCartActivityAdapter(this, productCartBeanList);
        ivProduct.setLayoutManager(new LinearLayoutManager(this));
        ivProduct.setAdapter(shopCartActivityAdapter);
        // Select-all stores the checked flag of every product, the rows out of sight included, and
        // works out the total again; onGetMessage works it out once here for the goods already
        // ticked, then on each change event.
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < productCartBeanList.size(); i++) {
                    for (int j = 0; j < productCartBeanList.get(i).getProductBeans().size(); j++) {
                        ProductBean productBean = productCartBeanList.get(i).getProductBeans().get(j);
                        productBean.setClick(isChecked);
                        dbHelper.delete(productBean.getId(), "shopCart");
                        OperationDBUtil.addShopCartTable(dbHelper, productBean);
                    }
                }
                shopCartActivityAdapter.notifyDataSetChanged();
                onGetMessage(new CartChoiceEven(isChecked));
            }
        });
        // Passing true computes the opening total from the products already ticked in the table,
        // without unticking the select-all box.
        onGetMessage(new CartChoiceEven(true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CartChoiceEven even) {
        Log.e("SHAN", "购物车我接收到刷新通知啦" + even.isClick());
        // Only a false event touches the box: unticking one product clears select-all, while a
        // true event leaves the box as it is.
        if (!even.isClick()) {
            cbAll.setChecked(false);
        }
        double money = 0;
        products.clear();
        productDetails.clear();
        // The total is read from the table rather than from the adapter's lists, so it reflects
        // whatever the select-all loop or the row handlers last stored.
        List<ProductBean> list = OperationDBUtil.queryProductDB(dbHelper);
        for (int i = 0; i < list.size(); i++) {
            ProductBean productBean = list.get(i);
            Log.e("SHAN", "购物车我接收到刷新通知啦s = " + productBean.toString());
            if (productBean.isClick()) {
                // Price is stored as text; a value that cannot be parsed throws
                // NumberFormatException here. Example: price "12.5" with num 2 adds 25.0.
                money = money + Double.parseDouble(productBean.getPrice()) * productBean.getNum();
                products.add(new ProductPushBean.GoodsArrayBean(productBean.getId(), productBean.getNum()));
                productDetails.add(productBean);
            }
        }
        // %.2f rounds to two decimals, so a total of 25.0 is shown as ¥25.00.
        tvMoney.setText(String.format("¥%.2f", money));
        Log.e("SHAN", "购物车的金额 = " + money);
        Log.e("SHAN", "购物车的数据 = " + products.toString());
    }

    @OnClick({R.id.iv_back, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                // products holds the ticked goods that onGetMessage found last.
                if (products.size() == 0) {
                    ToastUtil.showToast("请先选择商品");
                } else {
                    // Finishing first takes the cart off the back stack, so leaving the order
                    // screen does not come back here.
                    finish();
                    Intent intent = new Intent(ShopCartActivity.this, ComfireOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // The casts hold because both fields are ArrayList instances, which implement
                    // Serializable.
                    bundle.putSerializable("PRODUCTS", (Serializable) products);
                    bundle.putSerializable("PRODUCT_DETAILS", (Serializable) productDetails);
                    // MONEY is the formatted label text, such as "¥25.00", not a number.
                    bundle.putString("MONEY", tvMoney.getText().toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to this finished activity, so onGetMessage
        // is not called on it again.
        EventBus.getDefault().unregister(this);
    }
}
