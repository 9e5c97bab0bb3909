/*
 * Shows one place's menus for today, tomorrow and the day after as three PersonPlacelvrvf pages,
 * with a cart stored in a greenDAO table. A chosen dish comes back through onActivityResult as a
 * PsBean. ShoppingCartManager writes it to the table and the bean is kept in pslistB. After each
 * add or remove, initShoppingCart recomputes the badge and total from the whole table, and
 * updateFragment refreshes the page whose day label matches. The bottom sheet lists the cart rows,
 * and submit passes pslistB and the place details on to RepastOrderActivity. An App Indexing
 * client is connected in onStart and released in onStop.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.dao.DBUtil;
import com.eltalio.app.mtakeout.dao.SimpleProdCustom;
import com.eltalio.app.mtakeout.dao.SimpleProdCustomDao;
import com.eltalio.app.mtakeout.manage.ShoppingCartManager;
import com.eltalio.app.mtakeout.model.bean.GoodsItem;
import com.eltalio.app.mtakeout.news1.adapter.JCSelectAdapter1;
import com.eltalio.app.mtakeout.news1.adapter.VplvAdapter;
import com.eltalio.app.mtakeout.news1.bean.PsBean;
import com.eltalio.app.mtakeout.news1.bean.PsListBean;
import com.eltalio.app.mtakeout.news1.fragment.PersonPlacelvrvf;
import com.eltalio.app.mtakeout.ui.activity.home.RepastOrderActivity;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.DateUtils;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.UIUtils;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PersonplaceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * tag holds the place name; picture and address are forwarded on submit.
     */
    private String tag, picture, address;
    /**
     * Both are read from the same "id" extra and default to 0 when it is absent.
     */
    private int id, placeId;
    //打开菜单列表集合
    private BottomSheetLayout bottomSheetLayout;
    private View bottomSheet;
    private RecyclerView rvSelected;
    private ImageView ivlogo, ivthum, ivleft, ivright, back;
    private TextView tvCost, tvtoday, tvdata, tvCount, tvname, tvSmit, tvaddress;
    /**
     * Pages 0, 1 and 2 in the pager; updateFragment reaches them by their day label.
     */
    private PersonPlacelvrvf fragment, fragment1, fragment2;
    private ViewPager vplvrv;
    private PsBean psBean;
    private PsListBean pslistBean;
    private List<PsBean> pslistB;
    private List<Fragment> list = new ArrayList<Fragment>();//传递给适配器的fragment集合
    /**
     * The same list instance backs the bottom-sheet adapter, so it is refilled in place before
     * notifyDataSetChanged.
     */
    private List<SimpleProdCustom> dataList = new ArrayList<SimpleProdCustom>();//底部购物车列表的数据
    private JCSelectAdapter1 selectAdapter;
    /**
     * Collects the parent id of the first sub-item of each PsBean received.
     */
    private List<String> uuidList;//选择的key集合
    private GoogleApiClient client;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Brought back after its process ended, the screen starts anew: its pages take this
        // activity in their constructors, so the framework could not make the saved ones again.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personplace);
        initView();
        // Built after the views; onStart and onStop connect and disconnect it.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * 初始化view
     **/
    private void initView() {
        ivthum = (ImageView) findViewById(R.id.ivthum);
        vplvrv = (ViewPager) findViewById(R.id.vp_rvlv);
        ivlogo = (ImageView) findViewById(R.id.iv_logo);
        tvtoday = (TextView) findViewById(R.id.tv);//今日菜单
        tvdata = (TextView) findViewById(R.id.tv_data1);
        tvCount = (TextView) findViewById(R.id.tvCount);
        bottomSheetLayout = (BottomSheetLayout) findViewById(R.id.bottomSheetLayout);
        tvSmit = (TextView) findViewById(R.id.tvSubmit);//提交按钮
        tvCost = (TextView) findViewById(R.id.tvCost);//订单合计金额
        tvname = (TextView) findViewById(R.id.tv_name);//商家名称
        tvaddress = (TextView) findViewById(R.id.tv_address);//商家地址
        ivleft = (ImageView) findViewById(R.id.iv_left);//左滑动
        ivright = (ImageView) findViewById(R.id.iv_right);//右滑动
        back = (ImageView) findViewById(R.id.iv_back);//返回按钮
        uuidList = new ArrayList<>();
        pslistBean = new PsListBean();
        pslistB = new ArrayList<>();
        //得到由上一个页面传递过来的值
        tag = getIntent().getStringExtra("tag");
        String personpicture = getIntent().getStringExtra("personPicture");
        picture = getIntent().getStringExtra("personThum");
        address = getIntent().getStringExtra("personAdress");
        placeId = getIntent().getIntExtra("id", 0);
        tvname.setText(tag);
        tvaddress.setText(address);
        Glide.with(MyApplication.getContext()).load(picture).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivlogo);
        //背景图片
        Glide.with(MyApplication.getContext()).load(personpicture).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivthum);
        // Saves the place's picture, thumbnail, name and address to preferences under fixed keys
        // for other screens to read.
        PreferenceUtils.putString("personPicture", personpicture);
        PreferenceUtils.putString("personThum", picture);
        PreferenceUtils.putString("personName", tag);
        PreferenceUtils.putString("personAdress", address);
        id = getIntent().getIntExtra("id", 0);
        // Keeps exactly three pages even if initView runs again on the same instance.
        if (list != null && list.size() > 0) {
            list.clear();
        }
        //今日、明日、后日三个菜单页
        fragment = new PersonPlacelvrvf(PersonplaceActivity.this, "今日菜单", id);
        list.add(fragment);
        fragment1 = new PersonPlacelvrvf(PersonplaceActivity.this, "明日菜单", id);
        list.add(fragment1);
        fragment2 = new PersonPlacelvrvf(PersonplaceActivity.this, "后日菜单", id);
        list.add(fragment2);
        //改变当前时间，默认时开启的今日菜单
        Date date1 = Calendar.getInstance().getTime();
        SimpleDateFormat f = new SimpleDateFormat("MM/dd");
        String mDateTime = f.format(date1);
        String week = DateUtils.dateToWeek(date1);
        String dialogDate = week + mDateTime;
        tvtoday.setText("今日菜单");
        tvdata.setText("(" + dialogDate + ")");
        ivleft.setVisibility(View.GONE);
        vplvrv.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each page shows its day label plus the weekday and a month/day date, offset 0, 1
                // or 2 days from now. The arrows hide at the ends: left on page 0, right on page
                // 2.
                switch (i) {
                    case 0:
                        Date date1 = Calendar.getInstance().getTime();
                        SimpleDateFormat f = new SimpleDateFormat("MM/dd");
                        String mDateTime = f.format(date1);
                        String week = DateUtils.dateToWeek(date1);
                        String dialogDate = week + mDateTime;
                        tvtoday.setText("今日菜单");
                        tvdata.setText("(" + dialogDate + ")");
                        ivleft.setVisibility(View.GONE);
                        ivright.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        Calendar calendar = Calendar.getInstance();
                        // Calendar.add rolls into the next month or year as needed, so the last
                        // day of a month gives the first of the next.
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date date2 = calendar.getTime();
                        SimpleDateFormat f1 = new SimpleDateFormat("MM/dd");
                        String mDateTime1 = f1.format(date2);
                        String week1 = DateUtils.dateToWeek(date2);
                        String dialogDate1 = week1 + mDateTime1;
                        tvtoday.setText("明日菜单");
                        tvdata.setText("(" + dialogDate1 + ")");
                        ivright.setVisibility(View.VISIBLE);
                        ivleft.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.add(Calendar.DAY_OF_MONTH, 2);
                        Date date3 = calendar2.getTime();
                        SimpleDateFormat f2 = new SimpleDateFormat("MM/dd");
                        String mDateTime2 = f2.format(date3);
                        String week2 = DateUtils.dateToWeek(date3);
                        String dialogDate2 = week2 + mDateTime2;
                        tvtoday.setText("后日菜单");
                        tvdata.setText("(" + dialogDate2 + ")");
                        ivright.setVisibility(View.GONE);
                        ivleft.setVisibility(View.VISIBLE);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter is set after the listener; both pages and header start on page 0.
        vplvrv.setAdapter(new VplvAdapter(getSupportFragmentManager(), list));
        initShoppingCart();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

//请求码：对应startactivityforresult（）的requestcode
//结果码：对应setresult（）的resultcode
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled and requestCode is not checked, so any successful result must
        // carry a Serializable "psBean" and a "type" extra.
        if (resultCode == RESULT_OK) {
            psBean = (PsBean) data.getExtras().getSerializable("psBean");
            //得到选中商品的类型：今日商品、明日商品、后日商品
            String type3 = data.getStringExtra("type");

            GoodsItem goodsItem = psBean.getItem();
            // type3 decides which day page addGoods refreshes.
            addGoods(goodsItem, type3);//添加商品
            // Sub-items are stored only when present; their parent id comes from the first entry.
            if (psBean.getList().size() > 0) {
                String parentId = psBean.getList().get(0).getParentId();
                uuidList.add(parentId);
                ShoppingCartManager.addProdOffer(this, psBean.getList(), goodsItem.getType());//把SonBean存储进数据表里
            }
            // pslistB grows in arrival order. removeGoods drops the latest entry for the removed
            // item.
            pslistB.add(psBean);
        }
    }

    /**
     * 点击事件
     **/
    @Override
    public void onClick(View v) {
        // iv_left is guarded at 0; for iv_right, ViewPager keeps any index past the last page
        // inside the adapter's range.
        switch (v.getId()) {
            case R.id.iv_right:
                int current = vplvrv.getCurrentItem();//得到当前项
                vplvrv.setCurrentItem(current + 1);
                break;
            case R.id.iv_left:
                int current1 = vplvrv.getCurrentItem();//得到当前项
                if (current1 > 0) {
                    vplvrv.setCurrentItem(current1 - 1);
                }
                break;
            case R.id.bottom:
                //打开底部购物车列表
                showBottomSheet();
                break;
            case R.id.tvSubmit:
                submit();
                break;
        }
    }

    /**
     * 初始化购物车
     **/
    public void initShoppingCart() {
        // Sums over every cart row. Example: rows (count 2, price 150) and (count 1, price 300)
        // give count 3 and sum 600, which CountPriceFormater turns into the shown total.
        int count = 0;
        int sum = 0;
        int sum1;
        List<SimpleProdCustom> list = selectAllGoods();
        for (int i = 0; i < selectAllGoods().size(); i++) {
            Integer count1 = list.get(i).getCount();
            Integer price = list.get(i).getPrice();
            sum1 = count1 * price;
            count += count1;
            sum += sum1;
        }
        // The badge hides at zero, but its text is still set so it is current when shown again.
        if (count < 1) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
        }
        tvCount.setText(String.valueOf(count));
        tvCost.setText(CountPriceFormater.format(sum));
    }

    /**
     * 查询所有数据
     **/
    public List<SimpleProdCustom> selectAllGoods() {
        // Unfiltered query: returns every row in the cart table, whatever its type.
        QueryBuilder<SimpleProdCustom> queryBuilder = DBUtil.getInstance(this).getjcshoppingcartDao().queryBuilder();
        Query<SimpleProdCustom> build = queryBuilder.build();
        List<SimpleProdCustom> list = build.list();
        return list;
    }

    /**
     * 创建底部选择菜单布局
     **/
    private View createBottomSheetView() {
        // The decor view is passed only for layout params; attachToRoot is false, so
        // BottomSheetLayout attaches the view when shown.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet, (ViewGroup) getWindow().getDecorView(), false);
        rvSelected = (RecyclerView) view.findViewById(R.id.selectRecyclerView);//底部已选商品列表
        rvSelected.setLayoutManager(new LinearLayoutManager(this));
        // Appends to dataList, so the list must be empty or cleared before a rebuild to avoid
        // duplicates.
        dataList.addAll(selectAllGoods());
        selectAdapter = new JCSelectAdapter1(this, dataList);
        rvSelected.setAdapter(selectAdapter);
        return view;
    }

    /**
     * 显示底部菜单
     **/
    private void showBottomSheet() {
        // Builds the sheet on first use, or again when dataList is empty.
        if (bottomSheet == null || dataList.size() == 0) {//底部布局为空或者数据源个数为0
            bottomSheet = createBottomSheetView();
        }
        // Toggles: a showing sheet is dismissed. Otherwise it opens only when the table has rows,
        // so an empty cart does nothing.
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            //刷新数据
            if (selectAllGoods().size() != 0) {
                dataList.clear();
                dataList.addAll(selectAllGoods());
                selectAdapter.notifyDataSetChanged();
                bottomSheetLayout.showWithSheetView(bottomSheet);
            }
        }
    }

    //通过商品id和商品类型来查询商品
    public List<SimpleProdCustom> selectGoods(GoodsItem goods) {
        QueryBuilder<SimpleProdCustom> queryBuilder = DBUtil.getInstance(this).getjcshoppingcartDao().queryBuilder();
        // Matches rows whose Goodsid equals goods.id and whose Type equals goods.typeName.
        queryBuilder.where(SimpleProdCustomDao.Properties.Goodsid.eq(goods.id), SimpleProdCustomDao.Properties.Type.eq(goods.typeName));//过滤查询数据
        Query<SimpleProdCustom> query = queryBuilder.build();
        List<SimpleProdCustom> list = query.list();
        return list;
    }

    /**
     * 添加SimpleProdCustom数据
     **/
    public void add(SimpleProdCustom prod) {
        // Persists first, so the adapter rebuild and totals below read the updated table.
        ShoppingCartManager.add(prod, this);
        if (rvSelected != null) {
            // Only once the sheet has been built; the new adapter gets its own freshly queried
            // list rather than dataList.
            rvSelected.setAdapter(new JCSelectAdapter1(this, selectAllGoods()));
        }
        if (prod.getType().equals("今日菜单" + UIUtils.getString(R.string.rexiao)) || prod.getType().equals("明日菜单" + UIUtils.getString(R.string.rexiao)) || prod.getType().equals("后日菜单" + UIUtils.getString(R.string.rexiao))) {
        }
        //购物车小红点
        initShoppingCart();
        int currentItem = vplvrv.getCurrentItem();
        // getType1() is used as the day key, so only that day's page reloads.
        updateFragment(prod.getType1());
    }

    /**
     * 移除SimpleProdCustom数据
     **/
    public void remove(SimpleProdCustom prod) {
        ShoppingCartManager.remove(prod, this);
        dataList.clear();
        dataList.addAll(selectAllGoods());
        if (rvSelected != null) {
            rvSelected.setAdapter(new JCSelectAdapter1(this, selectAllGoods()));
        }
        // For a type made of a day label plus the rexiao string, the related offer rows are also
        // deleted, keyed by the goods id as a string.
        if (prod.getType().equals("今日菜单" + UIUtils.getString(R.string.rexiao)) || prod.getType().equals("明日菜单" + UIUtils.getString(R.string.rexiao)) || prod.getType().equals("后日菜单" + UIUtils.getString(R.string.rexiao))) {
            ShoppingCartManager.deleteProdOffer(this, prod.getGoodsid() + "", prod.getType1());
        }
        initShoppingCart();
        updateFragment(prod.getType1());
        // Closes the sheet once the last row is gone, so an empty list is never left open.
        if (selectAllGoods().size() == 0) {
            bottomSheetLayout.dismissSheet();//无商品的情况下收回了底部弹出
        }
    }

    public void addGoods(GoodsItem item, String type) {
        // Writes through ShoppingCartManager, then updates the badge and the page for that day.
        ShoppingCartManager.addGoods(item, type, this);
        initShoppingCart();
        updateFragment(type);
    }


    public void removeGoods(GoodsItem item, String type) {
        ShoppingCartManager.removeGoods(item, type, this);
        if (item.typeName.equals("今日菜单" + UIUtils.getString(R.string.rexiao)) || item.typeName.equals("明日菜单" + UIUtils.getString(R.string.rexiao)) || item.typeName.equals("后日菜单" + UIUtils.getString(R.string.rexiao))) {
            // Same rule as remove(): a typeName of a day label plus rexiao also deletes its offer
            // rows.
            ShoppingCartManager.deleteProdOffer(this, item.id + "", item.getType());
        }
        // Example: with pslistB holding beans for ids 5, 7, 5 of the same typeName, removing id 5
        // drops index 2 and keeps index 0. At most one bean is removed.
        for (int i = pslistB.size() - 1; i >= 0; i--) {
            GoodsItem psItem = pslistB.get(i).getItem();
            // Ids are compared as strings, and the typeName must also match, so the same dish on
            // another day is kept.
            if (psItem != null && (psItem.id + "").equals(item.id + "") && item.typeName.equals(psItem.typeName)) {
                pslistB.remove(i);
                break;
            }
        }
        updateFragment(type);
        initShoppingCart();
    }

    /**
     * 提交快餐订单
     **/
    private void submit() {
        // Needs at least one cart row; otherwise only a toast is shown.
        if (selectAllGoods().size() > 0) {
            Intent intent1 = new Intent(PersonplaceActivity.this, RepastOrderActivity.class);
            Bundle bundle = new Bundle();
            // Wraps the live pslistB, so the order screen receives every bean added and not yet
            // removed.
            pslistBean.setPsBeanList(pslistB);
            bundle.putSerializable("pslistBean", pslistBean);
            intent1.putExtras(bundle);
            intent1.putExtra("tag", tag);
            intent1.putExtra("picture", picture);
            intent1.putExtra("address", address);
            intent1.putExtra("id", placeId);
            intent1.putExtra("ty", "sy");
            // Sends the label of the page shown right now, not the day of each item.
            intent1.putExtra("type", tvtoday.getText().toString());
            startActivity(intent1);
        } else {
            Toast.makeText(this, "购物车为空请添加商品", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 传递过来的数据更新
     **/
    private void updateFragment(String type) {
        // Any other string refreshes nothing; a null type makes the String switch throw
        // NullPointerException.
        switch (type) {
            case "今日菜单":
                fragment.lvSetAdapter(type);
                break;
            case "明日菜单":
                fragment1.lvSetAdapter(type);
                break;
            case "后日菜单":
                fragment2.lvSetAdapter(type);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Builds a completed VIEW action for this page; onStart and onStop each build it and pass it
     * to start and end.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Personplace Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects before start so the index action is reported on a live client.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a sheet left open if the cart became empty while this screen was in the
        // background.
        if (bottomSheetLayout != null && bottomSheetLayout.isSheetShowing() && selectAllGoods().size() == 0) {
            bottomSheetLayout.dismissSheet();
        }
        // Recomputes the badge and total from the table each time the screen returns to the front.
        initShoppingCart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the index action before disconnecting, the reverse of onStart.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * 销毁的方法
     **/
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
