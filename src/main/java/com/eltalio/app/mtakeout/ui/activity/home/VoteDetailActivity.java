/*
 * Shows one product offer passed in through the Intent and lets the user vote for it. onCreate
 * inflates the layout and binds the views. initView then reads the "productOfferBean" extra, loads
 * its picture with Glide, fills in the name, description and rating, and enables or greys out the
 * button according to the voted flag. Pressing the button posts the offer id to the voteProdOffers
 * endpoint with the stored TOKEN. A reply with code 200 disables the button; any other code shows
 * the server's message.
 */
package com.eltalio.app.mtakeout.ui.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Base;
import com.eltalio.app.mtakeout.model.bean.ProdOffer;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import okhttp3.FormBody;

public class VoteDetailActivity extends BaseActivity {

    /**
     * Set only in initView from the Intent; btnOk reads its id, so a vote depends on initView
     * having run.
     */
    private ProdOffer.ProductOfferBean productOfferBean;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_logo)
    ImageView lvLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_shop_index)
    TextView tvShopIndex;
    @BindView(R.id.tv_shop_cart)
    TextView tvShopCart;
    @BindView(R.id.activity_service_detail)
    LinearLayout activityServiceDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_detail);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView must follow binding because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商品详情");
        // If the extra is missing this is null, and the next statement throws a
        // NullPointerException.
        productOfferBean = (ProdOffer.ProductOfferBean) getIntent().getSerializableExtra("productOfferBean");
        Glide.with(MyApplication.getContext())
                .load(productOfferBean.getProductSpec().getPicture())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(lvLogo);
        tvName.setText(productOfferBean.getName());
        tvDes.setText(productOfferBean.getDescription());
        // The pungency degree arrives as a string: "3" gives three stars, while a non-numeric
        // value throws NumberFormatException and null throws NullPointerException.
        ratingBar.setRating(Float.parseFloat(productOfferBean.getTransientData().getPungencydegree()));

        if (!productOfferBean.getTransientData().isVoted()) {
            btnOk.setText("我想吃");
            btnOk.setBackgroundColor(Color.parseColor("#00723F"));
            // This runs after binding has set the click listener, so the setClickable(false) in
            // the voted branch is what blocks clicks there.
            btnOk.setClickable(true);
        } else {
            btnOk.setText("成功投票");
            btnOk.setBackgroundColor(Color.parseColor("#333333"));
            btnOk.setClickable(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_ok})
    public void onClick(View view) {
        // Views with any other id fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_ok:
                btnOk();
                break;
        }
    }

    private void btnOk() {
        // The form carries a fixed name field and the offer id, converted to a string with
        // String.valueOf.
        FormBody formBody =
                new FormBody.Builder().add("name", "我要投票")
                        .add("prodOfferingId", String.valueOf(productOfferBean.getId())).build();
        String url = ServerApi.CUSTOMERURL + "voteProdOffers";
        // The token saved in preferences goes with the request for authorization.
        MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onSuccess(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                // Only code 200 counts as success; any other code leaves the button as it was so
                // the user can retry.
                if (base.getCode() == 200) {
                    ToastUtil.initToast(VoteDetailActivity.this, "感谢您的关注，饭堂已经收到您的配餐建议啦！");
                    // On success only the colour and clickability change, and the button text
                    // stays as it was.
                    btnOk.setBackgroundColor(Color.parseColor("#333333"));
                    btnOk.setClickable(false);
                } else {
                    ToastUtil.initToast(VoteDetailActivity.this, base.getMsg());
                }
            }

            @Override
            public void onDisNet() {

            }

            @Override
            public void onError(String req) {

            }
        });
    }
}
