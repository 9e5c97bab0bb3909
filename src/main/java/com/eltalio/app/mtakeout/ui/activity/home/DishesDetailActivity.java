/*
 * Shows one dish's picture, name and description. initView reads the "type" extra. "goodsItem"
 * means a GoodsItem stored under the key "goodsItem"; any other value, or none, means a
 * Home.ProductOfferBean under "productOfferBean". Both sources are reduced to picture, name and
 * description strings before the views are filled.
 */
package com.eltalio.app.mtakeout.ui.activity.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.GoodsItem;
import com.eltalio.app.mtakeout.model.bean.Home;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;

public class DishesDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_logo)
    ImageView lvLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * Only one of goodsItem and productOfferBean is set, depending on the branch initView takes.
     */
    private GoodsItem goodsItem;
    private String picture;
    private String name;
    private String des;
    private Home.ProductOfferBean productOfferBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dishes_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商品详情");
        // Calling equals on the literal keeps a missing type extra from throwing; that case takes
        // the product-offer branch.
        if("goodsItem".equals(getIntent().getStringExtra("type"))){
            goodsItem = (GoodsItem) getIntent().getSerializableExtra("goodsItem");
            picture = goodsItem.picture;
            name = goodsItem.name;
            des = goodsItem.des;
        }else{
            productOfferBean = (Home.ProductOfferBean) getIntent().getSerializableExtra("productOfferBean");
            picture = productOfferBean.getProductSpec().getPicture();
            name = productOfferBean.getName();
            des = productOfferBean.getDescription();
        }
        // The picture url is loaded with the application context and full disk caching, so the
        // request follows the application's lifecycle rather than this activity's.
        Glide.with(MyApplication.getContext()).load(picture).diskCacheStrategy(DiskCacheStrategy.ALL).into(lvLogo);
        tvName.setText(name);
        tvDes.setText(des);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
