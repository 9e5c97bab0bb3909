/*
 * Shows one shop's dishes: a left RecyclerView lists the category names from the "lists" extra,
 * and a right ListView lists the goods of the chosen category. onCreate fills the shop header from
 * stored preferences, turns the names into TypeItems and posts a request for the first category.
 * Only when that request answers, whether it succeeds or fails, does initView build both adapters.
 * After that, onTypeClicked takes a category index, clears dataList, posts a new request and moves
 * the selection. Tapping a goods row opens DishesDetailActivity with that GoodsItem.
 */
package com.eltalio.app.mtakeout.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.GoodsItem;
import com.eltalio.app.mtakeout.model.bean.ProdCatProdOfferByProdSpecType;
import com.eltalio.app.mtakeout.model.bean.TypeItem;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.adapter.DishesGoodsAdapter;
import com.eltalio.app.mtakeout.ui.adapter.TypeAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.view.CircleImageView;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.eltalio.app.mtakeout.widget.DividerDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.FormBody;

/**
 * 商家里面的菜品界面
 */
public class DishesActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.tv_lvtitle)
    TextView tvLvTitle;
    @BindView(R.id.itemListView)
    ListView itemListView;
    @BindView(R.id.ll_top)
    LinearLayout top;

    /**
     * Category rows, one TypeItem per name in lists, using the name's index as its id.
     */
    private ArrayList<TypeItem> typeList;
    /**
     * Category names from the launching intent; the type index that onTypeClicked receives indexes
     * into this list.
     */
    private List<String> lists;
    private DishesGoodsAdapter myAdapter;    //菜单Goods适配器
    private TypeAdapter typeAdapter;    //菜单适配器

    /**
     * Goods of the category on screen. DishesGoodsAdapter and the row click handler read this same
     * list, so it is cleared and refilled rather than replaced.
     */
    private ArrayList<GoodsItem> dataList;  // 菜品的数据结构
    /**
     * Holds the GoodsItem most recently built by either response handler.
     */
    GoodsItem goodsItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dishes);
        ButterKnife.bind(this);
        tvTitle.setText("今日菜品");
        // The caller must put a serializable List<String> under "lists". Its order sets the
        // category order and which category loads first.
        lists = (List<String>) getIntent().getSerializableExtra("lists");  //传送过来的产品种类
        initTitle();
        typeList = new ArrayList<TypeItem>();
        dataList = new ArrayList<GoodsItem>();
        initData();
    }

    private void initTitle() {
        // The stored shop logo url is loaded twice. Once it is blurred with radius 15 and set as
        // the top header's background; once it goes unblurred into the round logo view with full
        // disk caching.
        Glide.with(MyApplication.getContext()).load(PreferenceUtils.getString("PLACELOGO")).bitmapTransform(new BlurTransformation(MyApplication.getContext(), 15)).into(
                new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        top.setBackgroundDrawable(resource);
                    }
                });
        Glide.with(MyApplication.getContext()).load(PreferenceUtils.getString("PLACELOGO")).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivLogo);
        tvName.setText(PreferenceUtils.getString("PLACENAME"));
        tvAddress.setText(PreferenceUtils.getString("PLACEADDRESS"));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        // 遍历这一级别类型
        for (int i = 0; i < lists.size(); i++) {
            String string = lists.get(i);
            // The loop index becomes the TypeItem id, so item i matches lists.get(i).
            TypeItem typeItem = new TypeItem(i, string);
            typeList.add(typeItem);


        }
        // 默认显示第一个类型的记录
        if (lists.size() > 0) {
            // With an empty list no request is sent and initView is not reached, so both adapters
            // stay unset.
            String string = lists.get(0);
            tvLvTitle.setText(string);
            // The form posts the fixed title string as name, plus the stored placeId and the
            // category name. The stored token goes to asyncPost as a separate argument.
            FormBody formBody = new FormBody.Builder()
                    .add("name", "今日菜品")
                    .add("placeId", PreferenceUtils.getString("placeId"))
                    .add("prodSpecType", string)
                    .build();
            String url = ServerApi.CUSTOMERURL + "getProdCatProdOfferByProdSpecType";
            MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                @Override
                public void onSuccess(String response) {
                    // The response JSON is parsed into ProdCatProdOfferByProdSpecType, and each
                    // offer is flattened into a GoodsItem.
                    ProdCatProdOfferByProdSpecType prodCatProdOfferByProdSpecType = (ProdCatProdOfferByProdSpecType) new Gson().fromJson(response, ProdCatProdOfferByProdSpecType.class);
                    List<ProdCatProdOfferByProdSpecType.ProdOfferBean> prodOffer = prodCatProdOfferByProdSpecType.getProdOffer();
                    for (int j = 0; j < prodOffer.size(); j++) {
                        int id = prodOffer.get(j).getId();
                        String name = prodOffer.get(j).getName();
                        double price = prodOffer.get(j).getTransientData().getPrice().getAmount();
                        String picture = prodOffer.get(j).getProductSpec().getPicture();
                        String description = prodOffer.get(j).getDescription();
                        String thumbnail = prodOffer.get(j).getProductSpec().getThumbnail();
                        String pungencydegree = prodOffer.get(j).getTransientData().getPungencydegree();
                        // An offer without a pungency degree is stored with "0".
                        if (pungencydegree == null) {
                            pungencydegree = "0";
                        }
                        // Each item records the category name string next to the offer's id,
                        // price, name, pictures, description and pungency.
                        goodsItem = new GoodsItem(0, string, id, price, name, picture, description, thumbnail, pungencydegree);
                        dataList.add(goodsItem);
                    }
                    // Adapters are created only after the first response, so myAdapter and
                    // typeAdapter stay null until it answers.
                    initView();
                }

                // On a failure the adapters are still set up with the categories, so a category
                // can be tapped to load it again.
                @Override
                public void onError(String response) {
                    initView();
                }

                @Override
                public void onDisNet() {
                    initView();
                }
            });
        }
    }

    /**
     * 初始化UI
     */
    private void initView() {
        //左侧菜单设置
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters are created here over the shared typeList and dataList, so later changes
        // to those lists show after a notify.
        typeAdapter = new TypeAdapter(this, typeList);
        typeRecyclerView.setAdapter(typeAdapter);
        typeRecyclerView.addItemDecoration(new DividerDecoration(this));
        //右侧菜单设置
        myAdapter = new DishesGoodsAdapter(dataList, this);
        itemListView.setAdapter(myAdapter);
        itemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes dataList directly, matching the adapter built over that list.
                GoodsItem goodsItem = dataList.get(position);
                Intent intent = new Intent(getApplicationContext(), DishesDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goodsItem", goodsItem);
                intent.putExtras(bundle);
                // The "type" extra "goodsItem" tells DishesDetailActivity to read the GoodsItem
                // extra rather than a product offer bean.
                intent.putExtra("type", "goodsItem");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onTypeClicked(int type) {
        // The list is cleared and the adapter told straight away, before the new response arrives.
        dataList.clear();
        myAdapter.notifyDataSetChanged();
        //加载更新对应类型的商品数据
        String string = lists.get(type);
        tvLvTitle.setText(string);
        FormBody formBody = new FormBody.Builder()
                .add("name", "今日菜品")
                .add("placeId", PreferenceUtils.getString("placeId"))
                .add("prodSpecType", string)
                .build();
        String url = ServerApi.CUSTOMERURL + "getProdCatProdOfferByProdSpecType";
        MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onSuccess(String response) {
                ProdCatProdOfferByProdSpecType prodCatProdOfferByProdSpecType = (ProdCatProdOfferByProdSpecType) new Gson().fromJson(response, ProdCatProdOfferByProdSpecType.class);
                List<ProdCatProdOfferByProdSpecType.ProdOfferBean> prodOffer = prodCatProdOfferByProdSpecType.getProdOffer();
                // The heading holds the most recently requested category, so an answer for an
                // earlier tap is dropped. For example, tap B then C: B's answer arrives after the
                // heading became C and is ignored.
                if (!string.equals(tvLvTitle.getText().toString())) {
                    return;
                }
                dataList.clear();
                // An empty result still refreshes the adapter so the cleared list shows as empty.
                if (prodOffer.size() == 0) {
                    myAdapter.notifyDataSetChanged();
                } else {
                    for (int j = 0; j < prodOffer.size(); j++) {
                        int id = prodOffer.get(j).getId();
                        String name = prodOffer.get(j).getName();
                        double price = prodOffer.get(j).getTransientData().getPrice().getAmount();
                        String picture = prodOffer.get(j).getProductSpec().getPicture();
                        String description = prodOffer.get(j).getDescription();
                        String thumbnail = prodOffer.get(j).getProductSpec().getThumbnail();
                        String pungencydegree = prodOffer.get(j).getTransientData().getPungencydegree();
                        // A new GoodsItem is built only if some TypeItem carries this category
                        // name.
                        for (int typeIndex = 0; typeIndex < typeList.size(); typeIndex++) {
                            if (typeList.get(typeIndex).typeName.equals(string)) {
                                goodsItem = new GoodsItem(0, string, id, price, name, picture, description, thumbnail, pungencydegree);
                            }
                        }
                        dataList.add(goodsItem);
                        // The adapter is notified after every added item rather than once after
                        // the loop.
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String response) {
                // On failure the list stays cleared and only a toast is shown.
                ToastUtil.onfaire(response);
            }

            @Override
            public void onDisNet() {
                ToastUtil.netshow();
            }
        });
        // The selection moves at once, before any response arrives, so the highlight follows the
        // tap.
        typeAdapter.selectTypeId = type;
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen like the back image does, and the event is
        // still passed on to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
