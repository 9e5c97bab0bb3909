/*
 * Shows one service offering: onCreate reads prodOfferId and productSpecId from the intent,
 * initView posts them with the stored placeId to the server, and a success reply fills the
 * picture, name, formatted price, description and, when there are any, a list of comments. The
 * reply's values are also kept in fields and a loaded flag is set; the confirm button passes those
 * values to the order screen and does nothing until the flag is set.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.ServiceDetailPage;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.adapter.CommodityAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.view.TestListView;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.FormBody;

public class ServiceDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.lv_logo)
    ImageView lvLogo;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.list)
    TestListView list;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * 0 when the extra is missing; sent to the server and passed on as the "id" extra.
     */
    private int prodOfferId;
    private String picture;
    /**
     * Raw amount from the reply, passed on as the "price" extra; price holds its formatted text
     * for display.
     */
    private int cost;
    private String name;
    private String price;
    private String description;
    private int productSpecId;
    /**
     * Set only by a reply with code 200 and never cleared, so later failures do not block the
     * confirm button.
     */
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        ButterKnife.bind(this);
        // getIntExtra falls back to 0 when the extra is absent.
        prodOfferId = getIntent().getIntExtra("prodOfferId", 0);
        productSpecId = getIntent().getIntExtra("productSpecId", 0);
        initView();
    }

    private void initView() {
        title.setText("商品详情");
        Log.i("111",String.valueOf(prodOfferId));
        Log.i("222",PreferenceUtils.getString("placeId"));
        Log.i("333",String.valueOf(productSpecId));
        /*拿到Key值去获取服务信息*/
        FormBody body = new FormBody.Builder()
                .add("prodOfferId", String.valueOf(prodOfferId))
                .add("placeId",PreferenceUtils.getString("placeId"))
                .add("productSpecId",String.valueOf(productSpecId))
                .build();

        String url = ServerApi.CUSTOMERURL + "getServiceDetailPages";
        // A failed request or a lost connection shows a message, and the screen keeps its
        // empty views.
        MyOkHttpClient.getInstance().asyncPost(url,
                body, PreferenceUtils.getString("TOKEN"),
                new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        /*解析json数据*/
                        ServiceDetailPage page = new Gson().fromJson(json, ServiceDetailPage.class);
                        // Any other code leaves the fields unset and loaded false, and shows no
                        // message.
                        if (page.getCode() == 200) {
                            picture = page.getProductOffering().getProductSpec().getPicture();
                            name = page.getProductOffering().getName();
                            cost = page.getPrice().getAmount();
                            // The formatted text only goes to the view; the integer stays in cost
                            // for the next screen.
                            price = CountPriceFormater.format(cost);
                            description = page.getProductOffering().getProductSpec().getDescription();
                            loaded = true;
                            Glide.with(MyApplication.getContext())
                                    .load(picture)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(lvLogo);
                            tvName.setText(name);
                            tvPrice.setText(price);
                            tvDes.setText(description);
                            List<ServiceDetailPage.ProdSpecCommentListBean> prodSpecCommentList = page.getProdSpecCommentList();
                            // A null or empty comment list leaves the list view without an
                            // adapter.
                            if (prodSpecCommentList != null && prodSpecCommentList.size() > 0) {
                                list.setAdapter(new CommodityAdapter(ServiceDetailActivity.this, prodSpecCommentList));
                            }
                        }
                    }

                    @Override
                    public void onDisNet() {
                        ToastUtil.netshow();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.onfaire(msg);
                    }
                });

    }

    @OnClick({R.id.iv_back, R.id.btn_ok})
    public void onClick(View view) {
        // Back closes the screen; the confirm button goes on to the order screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_ok:
                toNext();
                break;
        }
    }

    /**
     * The values passed on here are only filled after the request succeeds. Clicking before that
     * does not open the order screen.
     */
    private void toNext() {
        if (!loaded) {
            return;
        }
        Intent intent = new Intent(this, ServiceOrderActivity.class);
        // The name is read from the text view, which holds the reply's name once loaded is true.
        intent.putExtra("name", tvName.getText().toString());
        // The raw integer amount is passed, not the formatted price text.
        intent.putExtra("price", cost);
        intent.putExtra("id", prodOfferId);
        intent.putExtra("picture", picture);
        startActivity(intent);
    }
}
