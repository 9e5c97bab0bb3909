/*
 * Shows one product: onCreate binds the views, then initView reads a product id and a product
 * object from the intent extras, posts the id to the server and fills the image, name, price and
 * HTML body from the reply. The cart label is worked out by adding up the quantities of every row
 * in the local cart table, both at start and after each add. Adding to the cart first asks for
 * confirmation, then either replaces the product's existing row with one whose quantity is one
 * higher or inserts a new row with quantity one. The product object from the extras, not the
 * server reply, supplies every column of those rows.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.NewIndexBean;
import com.eltalio.app.mtakeout.model.bean.ProductBean;
import com.eltalio.app.mtakeout.model.bean.ProductDetailBean;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.mview.CommonDialog1;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.DBHelper;
import com.eltalio.app.mtakeout.utils.HtmlUtil;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.OperationDBUtil;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

public class ProductDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lv_logo)
    ImageView lvLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_shop_index)
    TextView tvShopIndex;
    @BindView(R.id.tv_shop_cart)
    TextView tvShopCart;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.activity_service_detail)
    LinearLayout activityServiceDetail;
    /**
     * Sent as goodsId in the detail request; stays 0 when the intent carries no extras.
     */
    private int productId;

    /**
     * Opened in onCreate and used for every cart read and write on this screen.
     */
    private DBHelper dbHelper;
    /**
     * Read from the "PRODUCT_BEAN" extra; its id is matched against cart rows and its fields fill
     * the row that gets stored.
     */
    private NewIndexBean.GoodsKindListBean.GoodsBean result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // bind must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        dbHelper = new DBHelper(this);
        initView();

    }

    private void initView() {
        tvTitle.setText("商品详情");

        Bundle bundle = getIntent().getExtras();
        // Without extras no request is sent and the detail views keep their layout content, but
        // the cart count below is still shown.
        if (bundle != null) {
            productId = bundle.getInt("ID");
            result= (NewIndexBean.GoodsKindListBean.GoodsBean) bundle.getSerializable("PRODUCT_BEAN");
            getProductDetail();
        }

        // Example: two rows with quantities 2 and 3 give sum 5 and the label 购物车（5）; an empty
        // table gives 购物车（0）.
        List<ProductBean> list = OperationDBUtil.queryProductDB(dbHelper);
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            int item = list.get(i).getNum();
            sum += item;
        }
        tvShopCart.setText("购物车（" + sum + "）");

        wvContent.setHorizontalScrollBarEnabled(false);//水平不显示
        wvContent.setVerticalScrollBarEnabled(false); //垂直不显示

    }

    /**
     * Fetches the detail by goodsId. The image, the name, the price and the HTML body are filled
     * from the reply; cart data come from result.
     */
    private void getProductDetail() {
        FormBody body = new FormBody.Builder()
                .add("goodsId", productId + "")
                .build();
        String url = ServerApi.BASEURL + "mobile/home/goodsView";
        // The stored TOKEN goes with the request, and the callback writes straight to this
        // screen's views.
        MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"),
                new MyOkHttpClient.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtil.netshow();
                    }

                    @Override
                    public void onSuccess(Request request, String json) {

                        ProductDetailBean productDetailBean = new Gson().fromJson(json, ProductDetailBean.class);
                        // Any code other than 200 shows the server's message and leaves the views
                        // as they were.
                        if (productDetailBean.getCode() == 200) {
                            //加载图片
                            Glide.with(MyApplication.getContext())
                                    .load(productDetailBean.getImg())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(lvLogo);
                            tvName.setText(productDetailBean.getName());
                            // Two decimals are always shown, so a price of 12.5 reads ¥12.50.
                            tvPrice.setText(String.format("¥%.2f", productDetailBean.getPrice()));

                            // A null or empty body leaves the WebView unloaded.
                            if (!TextUtils.isEmpty(productDetailBean.getContent())) {
                                // The body, after HtmlUtil.getNewContent, is loaded with a null
                                // base URL, which the WebView treats as about:blank.
                                wvContent.loadDataWithBaseURL(null, HtmlUtil.getNewContent(productDetailBean.getContent()), "text/html", "utf-8", null);

                            }

                        } else {
                            ToastUtil.showToast(productDetailBean.getMsg());
                        }
                    }
                });

    }

    @OnClick({R.id.iv_back, R.id.tv_add_cart, R.id.tv_shop_cart, R.id.tv_shop_index})
    public void onViewClicked(View view) {
        // Back and home both just close this screen; only add-to-cart and cart do more.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_cart:
                // Only the confirm action is wired here; cancelling writes nothing to the cart.
                final CommonDialog1 dialog = new CommonDialog1(this, "确定", "取消", "", "是否要将此商品加入购物车");
                dialog.setClicklistener(new CommonDialog1.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // The dialog is closed before the database work, so it is gone whatever
                        // the writes do.
                        dialog.dismiss();
                        /*先判断有没有这个数据，如果有,拿出这条数据，然后删除数据，数量加一再往里装。如果没有就往里装*/
                        boolean isProductItem = false;//如果有就是true没有就是false
                        List<ProductBean> list = OperationDBUtil.queryProductDB(dbHelper);
                        int num = 0;
                        // Linear scan of the cart rows; the break means only the first row with
                        // this product's id is handled.
                        for (int i = 0; i < list.size(); i++) {
                            int product_id = list.get(i).getId();
                            if (product_id == result.getId()) {
                                isProductItem = true;
                                // The old row is deleted from shopCart and a new one inserted with
                                // its quantity plus one, so a stored quantity of 2 becomes a
                                // single row with 3.
                                dbHelper.delete(result.getId(), "shopCart");
                                num = list.get(i).getNum();
                                OperationDBUtil.addShopCartTable(dbHelper, new ProductBean(PreferenceUtils.getString("logindtId"),result.getId(),result.getCompany(),result.getName(),result.getImg(),result.getContent(),result.getPrice()+"",
                                        result.getStatus()+"",result.getStatusObj(),result.getCreateTime(),result.getGoodsKind()+"",result.getSeq()+"",result.getOriPrice()+"",result.getUnit()+"",result.getCompanyObj(), result.getGoodsKindObj(),num + 1));
                                break;
                            }

                        }

                        // No row matched, so the product goes in as a new row with quantity 1.
                        if (!isProductItem) {
                            OperationDBUtil.addShopCartTable(dbHelper, new ProductBean(PreferenceUtils.getString("logindtId"),result.getId(),result.getCompany(),result.getName(),result.getImg(),result.getContent(),result.getPrice()+"",
                                    result.getStatus()+"",result.getStatusObj(),result.getCreateTime(),result.getGoodsKind()+"",result.getSeq()+"",result.getOriPrice()+"",result.getUnit()+"",result.getCompanyObj(), result.getGoodsKindObj(),1));
                        }

                        // The table is read again after the write so the label shows what was
                        // stored rather than a count kept in memory.
                        List<ProductBean> list2 = OperationDBUtil.queryProductDB(dbHelper);
                        int sum = 0;
                        for (int i = 0; i < list2.size(); i++) {
                            int item = list2.get(i).getNum();
                            sum += item;
                        }
                        tvShopCart.setText("购物车（" + sum + "）");

                    }
                });
                dialog.show();

                break;
            case R.id.tv_shop_index:
                finish();
                break;
            case R.id.tv_shop_cart:
                // This screen is not finished, so leaving the cart returns here.
                Intent cart = new Intent(ProductDetailActivity.this, ShopCartActivity.class);
                startActivity(cart);

                break;
        }
    }
}
