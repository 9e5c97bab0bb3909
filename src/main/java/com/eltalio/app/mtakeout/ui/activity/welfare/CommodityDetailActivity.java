/*
 * Shows one special-offer product passed in through the Intent, keeps its quantity in a local cart
 * table, displays cart totals, and loads the product's comments from the server. Every onResume
 * runs initView, which reads the Intent extra, fills the header views, then refreshes the
 * quantity, the cart totals and the comment list. The plus and minus buttons write the cart table
 * and then refresh the quantity text, the totals and, once the bottom sheet exists, its list; the
 * public add and remove do the same for any cart row. The fields id and type together select this
 * product's cart row.
 */
package com.eltalio.app.mtakeout.ui.activity.welfare;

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
import com.eltalio.app.mtakeout.dao.flshoppingcart;
import com.eltalio.app.mtakeout.dao.flshoppingcartDao;
import com.eltalio.app.mtakeout.model.bean.CommentList;
import com.eltalio.app.mtakeout.model.bean.Welfare;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.adapter.FLSelectAdapter;
import com.eltalio.app.mtakeout.ui.adapter.WelfareCommodityAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.view.TestListView;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.NumberFormat;
import java.util.List;

import okhttp3.FormBody;

/**
* 商品详情展示界面
*/

public class CommodityDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_logo)
    ImageView lvLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.list)
    TestListView list;
    @BindView(R.id.imgCart)
    ImageView imgCart;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.fl_Container)
    FrameLayout ll;
    /**
     * Currency formatter set up in initView with at most two fraction digits.
     */
    private NumberFormat nf;
    /**
     * Built on the first showBottomSheet call and reused after that.
     */
    private View bottomSheet;
    private FLSelectAdapter FLSelectAdapter;
    /**
     * Stays null until the bottom sheet is first built; the add, minus and remove paths check it
     * before rebuilding the sheet's list.
     */
    private RecyclerView rvSelected;

    /**
     * Goods id of the shown product. Together with type it forms the filter selectGoods uses to
     * find this product's cart row.
     */
    private int id;
    private String name;
    private String price;
    private String picture;
    private String description;

    /**
     * Set in initView to the same literal that insertGoods and updateGoods write, so rows saved
     * here match the selectGoods filter.
     */
    private String type;
    private String productSpecId;

    private Welfare.ProdProdCatProdOfferListBean prodProdCatProdOfferListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView runs on every resume rather than once in onCreate, so coming back from another
        // screen re-reads the cart counts and re-requests the comments.
        initView();
    }

    private void initView() {
        tvTitle.setText("商品详情");
        // The extra is required: the lines below call its getters with no null check.
        prodProdCatProdOfferListBean = (Welfare.ProdProdCatProdOfferListBean) getIntent().getSerializableExtra("prodProdCatProdOfferListBean");
        type = "特惠产品";
        id = prodProdCatProdOfferListBean.getId();
        picture = prodProdCatProdOfferListBean.getProductSpec().getPicture();
        name = prodProdCatProdOfferListBean.getName();
        // The text view shows the formatted amount, while the cart rows store the raw amount (see
        // insertGoods).
        price = CountPriceFormater.format(prodProdCatProdOfferListBean.getTransientData().getPrice().getAmount());
        description = prodProdCatProdOfferListBean.getDescription();
        productSpecId = String.valueOf(prodProdCatProdOfferListBean.getProductSpec().getId());
        Glide.with(MyApplication.getContext()).load(picture).diskCacheStrategy(DiskCacheStrategy.ALL).into(lvLogo);
        tvName.setText(name);
        tvPrice.setText(price);
        tvDes.setText(description);
        nf=NumberFormat.getCurrencyInstance();  //使用numberformat类，获取实例
        nf.setMaximumFractionDigits(2);
        initCount();
        initShoppingCart();
        initContent();
    }

    /**
     * 初始化列表数量
     */
    public void initCount(){
        // Each selectGoods call is a fresh database query. The quantity comes from the first
        // matching row, or 0 when the product is not in the cart.
        if (selectGoods().size() > 0) {
            tvNum.setText(String.valueOf(selectGoods().get(0).getCount()));
        } else {
            tvNum.setText(String.valueOf(0));
        }
    }

    /**
     * 初始化购物车
     */
    public void initShoppingCart(){
        // Sums count times price over every cart row of any type. Example: rows (count 2, price
        // 150) and (count 1, price 300) give totalCount 3 and totalCost 600. The sums are plain
        // int.
        int count = 0;
        int totalCount = 0;
        int totalCost = 0;
        // selectAllGoods runs a full table query, so each loop pass issues up to three queries.
        for (int i = 0; i < selectAllGoods().size(); i++) {
            Integer num = selectAllGoods().get(i).getCount();
            Integer price = selectAllGoods().get(i).getPrice();
            count = num * price;
            totalCount += num;
            totalCost += count;
        }
        // The badge is hidden when the cart is empty but its text is still set to 0.
        if (totalCount < 1) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
        }
        tvCount.setText(String.valueOf(totalCount));
        tvCost.setText(CountPriceFormater.format(totalCost));
    }

    /**
     * 商品评价列表
     */

    public void initContent(){
        // Posts productSpecId with the stored TOKEN. On success the JSON is parsed into
        // CommentList and the list gets a new adapter; the no-network and error callbacks are
        // empty, so the list keeps whatever it showed before.
        FormBody formBody = new FormBody.Builder()
                .add("productSpecId", productSpecId)
                .build();
        String url = ServerApi.CUSTOMERURL + "getCommentList";
        MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                CommentList bean = gson.fromJson(s, CommentList.class);
                List<CommentList.ProdSpecCommentListBean> PSCListBeans = bean.getProdSpecCommentList();
                list.setAdapter(new WelfareCommodityAdapter(CommodityDetailActivity.this, PSCListBeans));
            }

            @Override
            public void onDisNet() {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * 从数据库查询选中商品的信息
     */
    public List<flshoppingcart> selectGoods() {
        // Rows whose Goodsid equals id and whose Type equals type. Callers only read get(0).
        QueryBuilder<flshoppingcart> qb = DBUtil.getInstance(CommodityDetailActivity.this).getflshoppingcartDao().queryBuilder();
        qb.where(flshoppingcartDao.Properties.Goodsid.eq(id), flshoppingcartDao.Properties.Type.eq(type));
        return qb.build().list();
    }

    /**
     * 从数据库查询所有商品的信息
     */
    public List<flshoppingcart> selectAllGoods() {
        List<flshoppingcart> carts= DBUtil.getInstance(CommodityDetailActivity.this).getflshoppingcartDao().queryBuilder().build().list();
        return carts;
    }

    /**
     * 向数据库添加商品信息
     *
     */
    public void insertGoods() {
        // Creates this product's row with count 1. add() calls this only when selectGoods is
        // empty, so this path adds at most one row per product and type.
        final flshoppingcart cartbean = new flshoppingcart();
        cartbean.setType("特惠产品");
        cartbean.setGoodsid(id);
        cartbean.setName(name);
        cartbean.setPrice(prodProdCatProdOfferListBean.getTransientData().getPrice().getAmount());
        cartbean.setPicture(picture);
        cartbean.setCount(1);
        DBUtil.getInstance(CommodityDetailActivity.this).getflshoppingcartDao().insert(cartbean);
    }

    /**
     * 更新数据库商品数量
     *
     */
    public void updateGoods(boolean isAdd) {
        // Needs an existing matching row, or get(0) throws. A new entity with the same key
        // overwrites every column. Example: stored count 3 with isAdd false writes 2. There is no
        // lower bound here; minus() avoids calling it at count 1 or 0.
        Long id = selectGoods().get(0).getId();
        int selectGoodscount = selectGoods().get(0).getCount();
        flshoppingcart cart = new flshoppingcart();
        cart.setId(id);
        cart.setType("特惠产品");
        cart.setGoodsid(this.id);
        cart.setName(name);
        cart.setPrice(prodProdCatProdOfferListBean.getTransientData().getPrice().getAmount());
        cart.setPicture(picture);
        if (isAdd) {
            selectGoodscount += 1;
            cart.setCount(selectGoodscount);
        } else {
            selectGoodscount -= 1;
            cart.setCount(selectGoodscount);
        }

        DBUtil.getInstance(CommodityDetailActivity.this).getflshoppingcartDao().update(cart);
    }

    /**
     * 从数据库删除商品信息
     *
     */
    public void deleteGoods() {
        // Same precondition as updateGoods: a matching row must exist.
        Long id = selectGoods().get(0).getId();
        DBUtil.getInstance(CommodityDetailActivity.this).getflshoppingcartDao().deleteByKey(id);
    }

    /**
     * Increments any cart row, not only the shown product's row. sectionsBean still holds the old
     * count because the update writes a fresh object, so the quantity text uses getCount()+1.
     * Example: count 2 is stored as 3 and shown as "3", but only when the row is this product and
     * type.
     */
    public void add(flshoppingcart sectionsBean){
        Long id = sectionsBean.getId();
        int selectGoodscount = sectionsBean.getCount();
        flshoppingcart cart = new flshoppingcart();
        cart.setId(id);
        cart.setType(sectionsBean.getType());
        cart.setGoodsid(sectionsBean.getGoodsid());
        cart.setName(sectionsBean.getName());
        cart.setPrice(sectionsBean.getPrice());
        cart.setPicture(sectionsBean.getPicture());
        selectGoodscount += 1;
        cart.setCount(selectGoodscount);

        DBUtil.getInstance(CommodityDetailActivity.this).getflshoppingcartDao().update(cart);
        if (rvSelected != null) {
            rvSelected.setAdapter(new FLSelectAdapter(CommodityDetailActivity.this,selectAllGoods()));
        }
        initShoppingCart();
        if(sectionsBean.getGoodsid() == this.id&&TextUtils.equals(sectionsBean.getType(), type)){
            tvNum.setText(String.valueOf(sectionsBean.getCount()+1));
        }
    }
    /**
     * A count of 1 deletes the row; any other count is decremented. As in add, sectionsBean keeps
     * its old count, so the quantity text is count-1, or 0 at the floor. The sheet closes once the
     * cart has no rows left.
     */
    public void remove(flshoppingcart sectionsBean){
        if(sectionsBean.getCount()==1){
            DBUtil.getInstance(CommodityDetailActivity.this).getflshoppingcartDao().deleteByKey(sectionsBean.getId());
        }else {
            Long id = sectionsBean.getId();
            int selectGoodscount = sectionsBean.getCount();
            flshoppingcart cart = new flshoppingcart();
            cart.setId(id);
            cart.setType(sectionsBean.getType());
            cart.setGoodsid(sectionsBean.getGoodsid());
            cart.setName(sectionsBean.getName());
            cart.setPrice(sectionsBean.getPrice());
            cart.setPicture(sectionsBean.getPicture());
            selectGoodscount -= 1;
            cart.setCount(selectGoodscount);

            DBUtil.getInstance(CommodityDetailActivity.this).getflshoppingcartDao().update(cart);
        }
        if (rvSelected != null) {
            rvSelected.setAdapter(new FLSelectAdapter(CommodityDetailActivity.this,selectAllGoods()));
        }
        initShoppingCart();
        if(sectionsBean.getGoodsid() == this.id&&TextUtils.equals(sectionsBean.getType(), type)){
            if (sectionsBean.getCount() > 1) {
                tvNum.setText(String.valueOf(sectionsBean.getCount()-1));
            } else {
                tvNum.setText(String.valueOf(0));
            }
        }
        if (selectAllGoods().size() == 0) {
            bottomSheetLayout.dismissSheet();
        }
    }

    /**
     * Passing the decor view with attach false lets the inflated root take its layout params
     * without being added to the window. Setting rvSelected here is what turns on the list
     * refreshes in add, minus and remove.
     */
    private View createBottomSheetView(){
        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_bottom_sheet,
                        (ViewGroup) getWindow().getDecorView(), false);
        rvSelected = (RecyclerView) view.findViewById(R.id.selectRecyclerView);
        rvSelected.setLayoutManager(new LinearLayoutManager(this));
        FLSelectAdapter = new FLSelectAdapter(CommodityDetailActivity.this,selectAllGoods());
        rvSelected.setAdapter(FLSelectAdapter);
        return view;
    }

    /**
     * Toggles the sheet: a showing sheet is dismissed, and a hidden one opens only when the cart
     * has at least one row. The view is built once and reused.
     */
    private void showBottomSheet(){
        if (bottomSheet == null) {
            bottomSheet = createBottomSheetView();
        }
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            if(selectAllGoods().size() == 0){

            }else {
                bottomSheetLayout.showWithSheetView(bottomSheet);
            }

        }
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.bottom, R.id.iv_minus, R.id.tvSubmit,R.id.imgCart})
    public void onClick(View view) {
        // Dispatches by view id. The bottom bar toggles the sheet rather than the cart icon.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                add();
                break;
            case R.id.iv_minus:
                minus();
                break;
            case R.id.bottom:
                showBottomSheet();
                break;
            case R.id.tvSubmit:
                submit();
                break;
        }
    }
    /**
     * Insert-or-increment, then read the count back from the database so the quantity text shows
     * the stored value. Example: with no row, insertGoods stores count 1 and "1" is shown.
     */
    private void add() {
        if (selectGoods().size() == 0) {
            insertGoods();
        } else {
            updateGoods(true);
        }
        tvNum.setText(String.valueOf(selectGoods().get(0).getCount()));
        initShoppingCart();
        if (rvSelected != null) {
            rvSelected.setAdapter(new FLSelectAdapter(CommodityDetailActivity.this,selectAllGoods()));
        }
    }
    private void minus() {
        // With no row, or a stored count of 0, it returns before the totals and sheet refresh. At
        // count 1 the row is deleted and 0 is shown directly, since no row is left to read back.
        if (selectGoods().size() == 0) {
            return;
        } else {
            if (selectGoods().get(0).getCount() == 0) {
                return;
            } else if (selectGoods().get(0).getCount() == 1) {
                deleteGoods();
                tvNum.setText(String.valueOf(0));
            } else {
                updateGoods(false);
                tvNum.setText(String.valueOf(selectGoods().get(0).getCount()));
            }
        }
        initShoppingCart();
        if (rvSelected != null) {
            rvSelected.setAdapter(new FLSelectAdapter(CommodityDetailActivity.this,selectAllGoods()));
        }
    }
    private void submit(){
        // Opens the order screen when the cart has rows of any type, not only rows for this
        // product.
        if(selectAllGoods().size()>0){
            startActivity(new Intent(this,WelfareOrderActivity.class));
        }else {
            Toast.makeText(CommodityDetailActivity.this,"购物车为空请添加商品",Toast.LENGTH_SHORT).show();
        }
    }
}
