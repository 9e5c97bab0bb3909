/*
 * Shows one takeout product handed over in the intent, loads its comments from the server, and
 * lets the user change how many of it sit in a cart kept in a local database table. A cart row
 * matches this product when both its product id and its type name match. After each change, the
 * quantity label, the bar's item count and total cost, and the list in a bottom sheet are all
 * redrawn from fresh queries. The public add and remove overloads act on any cart row, but they
 * only touch the quantity label when that row matches this product. Submitting opens the order
 * screen with the shop details received from the previous screen, and only when the cart is not
 * empty.
 */
package com.eltalio.app.mtakeout.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.dao.DBUtil;
import com.eltalio.app.mtakeout.dao.SimpleProdCustom;
import com.eltalio.app.mtakeout.dao.SimpleProdCustomDao;
import com.eltalio.app.mtakeout.model.bean.CommentList;
import com.eltalio.app.mtakeout.model.bean.GoodsItem;
import com.eltalio.app.mtakeout.model.bean.Welfare;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.adapter.JCDetailSelectAdapter;
import com.eltalio.app.mtakeout.ui.adapter.RepastCommodityAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.view.TestListView;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 快餐商品详情
 */

public class RepastDetailActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.list)
    TestListView list;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.imgCart)
    ImageView imgCart;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.fl_Container)
    FrameLayout ll;

    /**
     * Bottom sheet content, created on first open and reused after that.
     */
    private View bottomSheet;

    /**
     * Product values copied from the intent's GoodsItem in initView. type is also the second key
     * for every cart lookup.
     */
    private String name, picture, price, type, pungencydegree, productSpecId, description;

    private String diningPicture;//餐厅图片  //传递到下一个界面需要传递的参数
    private String diningAddress;//餐厅地址  //传递到下一个界面需要传递的参数
    /**
     * The product id. It is separate from placeId, which is read from the intent extra "id".
     */
    private int id;//商品Id
    private int placeId;//餐厅店铺id
    private Welfare.ProdProdCatProdOfferListBean prodProdCatProdOfferListBean;
    private GoodsItem goodsItem;
    private ArrayList<GoodsItem> dataList;
    private JCDetailSelectAdapter selectAdapter;
    /**
     * Stays null until the sheet is first built, which is why every refresh checks it first.
     */
    private RecyclerView rvSelected;
    private String tag;//从上个界面传过来的,传递到下一个界面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repast_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs initView on every resume. Returning to this screen therefore re-reads the extras,
        // requests the comments again and redraws the counts from the database, picking up cart
        // changes made elsewhere.
        initView();
    }

    private void initView() {
        tvTitle.setText("商品详情");
        tag = getIntent().getStringExtra("tag");

        diningAddress = getIntent().getStringExtra("address");

        diningPicture = getIntent().getStringExtra("picture");
        // Falls back to 0 when the extra is absent. The value is only passed on to the order
        // screen.
        placeId = getIntent().getIntExtra("id", 0);

        goodsItem = (GoodsItem) getIntent().getSerializableExtra("goodsItem");

        id = goodsItem.id;
        picture = goodsItem.picture;
        name = goodsItem.name;
        type = goodsItem.typeName;
        pungencydegree = goodsItem.pungencydegree;
        // The cast drops any fractional part of the stored price before it is formatted here and
        // later saved in the cart.
        price = CountPriceFormater.format((int) goodsItem.price);
        description = goodsItem.des;
        productSpecId = String.valueOf(goodsItem.productSpecId);

        Glide.with(MyApplication.getContext()).load(picture).diskCacheStrategy(DiskCacheStrategy.ALL).into(lvLogo);
        tvName.setText(name);
        tvPrice.setText(price);
        tvDes.setText(description);
        // Fills the rating bar from the pungency value, which must be a numeric string, since
        // Float.parseFloat throws on null or non-numeric text.
        ratingBar.setRating(Float.parseFloat(pungencydegree));

        // Single-entry list whose price is treated as hundredths and divided by 100, so 1250
        // becomes 12.5.
        GoodsItem selected = new GoodsItem(
                id,
                goodsItem.price / 100d,
                name);

        dataList = new ArrayList<>();
        dataList.add(selected);

        // Comments are requested per product spec id, sent as a form field along with the token
        // stored under "TOKEN".
        FormBody body = new FormBody.Builder()
                .add("productSpecId", productSpecId)
                .build();

        String url = ServerApi.CUSTOMERURL + "getCommentList";
        MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                // Gson maps the response body onto CommentList, and each successful response
                // replaces the comment list's adapter.
                CommentList tuiList = gson.fromJson(data, CommentList.class);
                List<CommentList.ProdSpecCommentListBean> commentLists = tuiList.getProdSpecCommentList();
                list.setAdapter(new RepastCommodityAdapter(RepastDetailActivity.this, commentLists));
            }

            // Network loss and server errors are ignored, so the list keeps whatever adapter it
            // already had.
            @Override
            public void onDisNet() {

            }

            @Override
            public void onError(String msg) {

            }
        });

        // Both run right away from the local database and do not wait for the comment request.
        initCount();
        initShoppingCart();
    }

    /**
     * Shows the count of the first row matching this product and type, or 0 when no row matches.
     */
    public void initCount() {
        if (selectGoods().size() > 0) {
            int c = selectGoods().get(0).getCount();
            tvNum.setText(String.valueOf(c));
        } else {
            tvNum.setText(String.valueOf(0));
        }

    }

    /**
     * Sums the count, and the count times price, over every cart row. For example, rows of 2 at
     * 1250 and 1 at 300 give a count of 3 and a cost of 2800, in the same units as the stored
     * prices. The count badge is hidden when the total is 0.
     */
    public void initShoppingCart() {
        int totalCount = 0;
        int totalCost = 0;
        for (int i = 0; i < selectAllGoods().size(); i++) {//selectAllGoods()是不带任何参数的查询所有
            Integer count = selectAllGoods().get(i).getCount();
            Integer price = selectAllGoods().get(i).getPrice();
            Integer cost = count * price;
            totalCount += count;
            totalCost += cost;
        }
        if (totalCount < 1) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
        }
        tvCount.setText(String.valueOf(totalCount));
        tvCost.setText(CountPriceFormater.format(totalCost));
    }

    /**
     * Matches on both product id and type, so the same id under another type is a separate cart
     * row.
     */
    public List<SimpleProdCustom> selectGoods() {
        QueryBuilder<SimpleProdCustom> gdsDaoQueryBuilder = DBUtil.getInstance(RepastDetailActivity.this).getjcshoppingcartDao().queryBuilder();
        gdsDaoQueryBuilder.where(SimpleProdCustomDao.Properties.Goodsid.eq(id), SimpleProdCustomDao.Properties.Type.eq(type));
        return gdsDaoQueryBuilder.build().list();
    }

    public List<SimpleProdCustom> selectAllGoods() {
        QueryBuilder<SimpleProdCustom> gdsDaoQueryBuilder =
                DBUtil.getInstance(RepastDetailActivity.this).getjcshoppingcartDao().queryBuilder();
        return gdsDaoQueryBuilder.build().list();
    }

    /**
     * New rows start at count 1. The price is stored as the int-cast value that initShoppingCart
     * multiplies.
     */
    public void insertGoods() {
        SimpleProdCustom simpleProdCustom = new SimpleProdCustom();
        simpleProdCustom.setType(type);
        simpleProdCustom.setGoodsid(id);
        simpleProdCustom.setName(name);
        simpleProdCustom.setPrice((int) goodsItem.price);
        simpleProdCustom.setPicture(picture);
        simpleProdCustom.setCount(1);
        DBUtil.getInstance(RepastDetailActivity.this).getjcshoppingcartDao().insert(simpleProdCustom);
    }

    /**
     * Requires a matching row to exist. It writes a fresh entity with that row's primary key,
     * overwriting every column with this screen's values and the count moved by one.
     */
    public void updateGoods(boolean isAdd) {
        Long id = selectGoods().get(0).getId();
        int count = selectGoods().get(0).getCount();
        SimpleProdCustom simpleProdCustom = new SimpleProdCustom();
        simpleProdCustom.setId(id);
        simpleProdCustom.setType(type);
        simpleProdCustom.setGoodsid(this.id);//此id为商品Id
        simpleProdCustom.setName(name);
        simpleProdCustom.setPrice((int) goodsItem.price);
        simpleProdCustom.setPicture(picture);
        if (isAdd) {
            count++;
            simpleProdCustom.setCount(count);
        } else {
            count--;
            simpleProdCustom.setCount(count);
        }
        //update更新数据库中商品数量
        DBUtil.getInstance(RepastDetailActivity.this).getjcshoppingcartDao().update(simpleProdCustom);
    }

    /**
     * Requires a matching row, which it removes by primary key.
     */
    public void deleteGoods() {
        Long id = selectGoods().get(0).getId();
        DBUtil.getInstance(RepastDetailActivity.this).getjcshoppingcartDao().deleteByKey(id);
    }


    /**
     * goods is the row as it was before this call. After its count goes up by one in the database,
     * the label shows goods.getCount() + 1, so 2 becomes 3. Any product's row can be updated here,
     * but the label only changes when goods matches this product's id and type.
     */
    public void add(SimpleProdCustom goods) {
        Long id = goods.getId();
        int count = goods.getCount();
        SimpleProdCustom simpleProdCustom = new SimpleProdCustom();
        simpleProdCustom.setId(id);
        simpleProdCustom.setType(goods.getType());
        simpleProdCustom.setGoodsid(goods.getGoodsid());//此id为商品Id
        simpleProdCustom.setName(goods.getName());
        simpleProdCustom.setPrice(goods.getPrice());
        simpleProdCustom.setPicture(goods.getPicture());
        count++;
        simpleProdCustom.setCount(count);
        //update更新数据库中商品数量
        DBUtil.getInstance(RepastDetailActivity.this).getjcshoppingcartDao().update(simpleProdCustom);
        // The sheet adapter is rebuilt from a new query so its list reflects the write.
        if (rvSelected != null) {
            rvSelected.setAdapter(new JCDetailSelectAdapter(RepastDetailActivity.this, selectAllGoods()));
        }
        initShoppingCart();
        if (goods.getGoodsid() == this.id && TextUtils.equals(goods.getType(), type)) {
            tvNum.setText(String.valueOf(goods.getCount() + 1));
        }
    }

    public void remove(SimpleProdCustom goods) {

        // A row at count 1 is deleted rather than updated to 0. Any other count is lowered by one.
        if (goods.getCount() == 1) {
            DBUtil.getInstance(RepastDetailActivity.this).getjcshoppingcartDao().deleteByKey(goods.getId());
        } else {
            Long id = goods.getId();
            int count = goods.getCount();
            SimpleProdCustom simpleProdCustom = new SimpleProdCustom();
            simpleProdCustom.setId(id);
            simpleProdCustom.setType(goods.getType());
            simpleProdCustom.setGoodsid(goods.getGoodsid());//此id为商品Id
            simpleProdCustom.setName(goods.getName());
            simpleProdCustom.setPrice(goods.getPrice());
            simpleProdCustom.setPicture(goods.getPicture());
            count--;
            simpleProdCustom.setCount(count);
            //update更新数据库中商品数量
            DBUtil.getInstance(RepastDetailActivity.this).getjcshoppingcartDao().update(simpleProdCustom);
        }
        if (rvSelected != null) {
            rvSelected.setAdapter(new JCDetailSelectAdapter(RepastDetailActivity.this, selectAllGoods()));
        }
        initShoppingCart();
        // The label again uses the count from before the change: 3 shows 2, while 1, whose row is
        // now deleted, shows 0.
        if (goods.getGoodsid() == id && TextUtils.equals(goods.getType(), type)) {
            if (goods.getCount() > 1) {
                tvNum.setText(String.valueOf(goods.getCount() - 1));
            } else {
                tvNum.setText(String.valueOf(0));
            }
        }
        // Closes the sheet once the last cart row is gone.
        if (selectAllGoods().size() == 0) {
            bottomSheetLayout.dismissSheet();
        }
    }

    private View createBottomSheetView() {
        // The decor view is passed only so layout params can be computed. Because attachToRoot is
        // false, the inflated view is not added to it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet,
                (ViewGroup) getWindow().getDecorView(), false);
        rvSelected = (RecyclerView) view.findViewById(R.id.selectRecyclerView);
        rvSelected.setLayoutManager(new LinearLayoutManager(this));
        selectAdapter = new JCDetailSelectAdapter(this, selectAllGoods());
        rvSelected.setAdapter(selectAdapter);
        return view;
    }

    /**
     * Works as a toggle: it closes an open sheet, and otherwise opens it only when the cart has at
     * least one row.
     */
    private void showBottomSheet() {
        if (bottomSheet == null) {
            bottomSheet = createBottomSheetView();
        }

        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else if (selectAllGoods().size() != 0) {
            bottomSheetLayout.showWithSheetView(bottomSheet);
        }
    }

    @OnClick({R.id.bottom, R.id.iv_add, R.id.iv_minus, R.id.tvSubmit, R.id.iv_back})
    @Override
    public void onClick(View v) {
        // Dispatches clicks for the five views bound with listeners. Any other id does nothing.
        switch (v.getId()) {
            case R.id.bottom:
                showBottomSheet();
                break;
            case R.id.iv_add:
                add();
                break;
            case R.id.iv_minus:
                minus();
                break;
            case R.id.tvSubmit:
                submit();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void add() {
        // Inserts a row at count 1 when none matches, or else raises the count by one. Either way
        // a matching row exists afterwards, so the first result read below is always present.
        if (selectGoods().size() == 0) {//说明不存在，该商品数量为0，在数据库中没有存该数据id
            //insert方法
            insertGoods();
        } else {
            //update方法
            updateGoods(true);
        }
        tvNum.setText(String.valueOf(selectGoods().get(0).getCount()));
        initShoppingCart();
        if (rvSelected != null) {
            rvSelected.setAdapter(new JCDetailSelectAdapter(RepastDetailActivity.this, selectAllGoods()));
        }
    }

    /**
     * Does nothing when no row matches or the stored count is 0. A count of 1 deletes the row, and
     * any higher count is lowered by one.
     */
    private void minus() {
        //delete方法
        if (selectGoods().size() == 0) {//说明不存在，该商品数量为0，在数据库中就没有存该数据id,故不能采用delete方法
            return;
        }
        if (selectGoods().get(0).getCount() == 0) {//如果在数据库中id存在,而数量居然为0,不合理,return
            return;
        }
        if (selectGoods().get(0).getCount() == 1) {//在数据库中存在,而且存了1件,故采取delete方法,否则采取update方法
            deleteGoods();
            tvNum.setText(String.valueOf(0));
        } else {
            //update更新数据库中商品数量
            updateGoods(false);
            tvNum.setText(String.valueOf(selectGoods().get(0).getCount()));
        }
        initShoppingCart();
        if (rvSelected != null) {
            rvSelected.setAdapter(new JCDetailSelectAdapter(RepastDetailActivity.this, selectAllGoods()));
        }
    }

    /**
     * The order screen receives only the tag, shop picture, address and shop id passed into this
     * screen. No cart contents are put in the intent.
     */
    private void submit() {
        if (selectAllGoods().size() > 0) {
            Intent intent = new Intent(getApplicationContext(), RepastOrderActivity.class);
            intent.putExtra("tag", tag);
            intent.putExtra("picture", diningPicture);
            intent.putExtra("address", diningAddress);
            intent.putExtra("id", placeId);
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "购物车为空请添加商品", Toast.LENGTH_SHORT).show();
        }
    }
}
