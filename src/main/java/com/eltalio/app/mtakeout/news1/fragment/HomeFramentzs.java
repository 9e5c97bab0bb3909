/*
 * Drives a home screen hosted by MainActivity: it posts stored or fallback coordinates to a
 * homePage endpoint (the customer URL with a stored token, the system URL without) and fills a
 * pull-to-refresh list of nearby places under two headers, a banner and a block with the company
 * canteen, the favourite place and a ViewPager. Pull-down runs downRefresh to reload page 1, and
 * pull-up runs updatRefresh to raise pages and append. A request to mobile/home/index fills a
 * goods block whose plus and minus taps rewrite a local cart table. customerPlaceList, fragments,
 * fplace, pages, the dining coordinates and several preference keys are shared across these
 * callbacks.
 */
package com.eltalio.app.mtakeout.news1.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.even.CartRefreshEven;
import com.eltalio.app.mtakeout.model.bean.AdjcentPlace;
import com.eltalio.app.mtakeout.model.bean.NewIndexBean;
import com.eltalio.app.mtakeout.model.bean.ProductBean;
import com.eltalio.app.mtakeout.model.bean.ProductPushBean;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.activity.ColectActivity;
import com.eltalio.app.mtakeout.news1.activity.ColectActivityf;
import com.eltalio.app.mtakeout.news1.activity.PersonplaceActivity;
import com.eltalio.app.mtakeout.news1.activity.VoiteActivity;
import com.eltalio.app.mtakeout.news1.adapter.CollvlvAdapterf;
import com.eltalio.app.mtakeout.news1.adapter.HomeLrvAdapter;
import com.eltalio.app.mtakeout.news1.adapter.HomeVpAdapter;
import com.eltalio.app.mtakeout.news1.adapter.TypeAdapterf;
import com.eltalio.app.mtakeout.news1.bean.HomeBean1;
import com.eltalio.app.mtakeout.news1.bean.HomeBean2;
import com.eltalio.app.mtakeout.news1.mview.GifView;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.ui.activity.LoginActivity;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.home.CarouselfigureActivity;
import com.eltalio.app.mtakeout.ui.activity.me.AccountRechargeActivity;
import com.eltalio.app.mtakeout.ui.activity.me.BillDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.me.QRCodeActivity;
import com.eltalio.app.mtakeout.ui.activity.me.TransferActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.ComfireOrderActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.ProductDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.ShopCartActivity;
import com.eltalio.app.mtakeout.ui.adapter.MenuTypeAdapter;
import com.eltalio.app.mtakeout.ui.adapter.ProductIndexAdapter;
import com.eltalio.app.mtakeout.ui.setup.SetUpActivity;
import com.eltalio.app.mtakeout.utils.BezierTypeEvaluator;
import com.eltalio.app.mtakeout.utils.DBHelper;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.OperationDBUtil;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.StatusBarUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.eltalio.app.mtakeout.widget.ShowMenuDialog;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns off the lint check for fragments that lack a public no-argument constructor. The only
 * constructor here takes the hosting MainActivity, and that reference is used throughout for
 * window metrics, adapters, the support fragment manager and the intents that open other screens.
 */
@SuppressLint("ValidFragment")
public class HomeFramentzs extends Fragment implements View.OnClickListener {
    /**
     * Cached root view. onCreateView inflates and wires it only while it is null; later calls
     * reuse the same tree, detach it from any previous parent and rebind ButterKnife, so the
     * header views, adapters and listeners built on first creation survive view recreation.
     */
    private View mRootView;
    /**
     * The main place list. Its adapter is not set directly but wrapped by mLRecyclerViewAdapter,
     * which carries the two header views and the item click listeners that initView and initView1
     * install.
     */
    @BindView(R.id.lrv_home)
    LRecyclerView lrv_home;
    /**
     * Holds HomeBean2.AdjcentPlacesBean rows. Item click handlers check a position against the
     * size of its data list before reading, so a click that lands past the end of the data does
     * nothing.
     */
    private HomeLrvAdapter homeLrvAdapter = null;                     //数据适配
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;        //装饰者
    private ImageView iv_logof;
    /**
     * Animated loader shown inside ll_progressBar; onCreateView gives it the raw "kitty" movie,
     * and the panel is hidden by the first response, error or no-network callback of initView or
     * initView1.
     */
    @BindView(R.id.iv_load)
    GifView iv_load;
    @BindView(R.id.ll_progressBar)
    LinearLayout ll_progressBar;
    /**
     * Retry panel. It becomes visible when initView or initView1 reports an error or no network,
     * and tapping it shows the loader again and repeats the page-1 request with the current
     * coordinates.
     */
    @BindView(R.id.ll_home_cxjz)
    LinearLayout ll_home_cxjz;
    @BindView(R.id.tv_home_cxjz)
    TextView tvHomeCxjz;
    @BindView(R.id.ll_djcoxinjz)
    LinearLayout llDjcoxinjz;
    @BindView(R.id.tv_cxjz)
    TextView tvCxjz;
    @BindView(R.id.ll_cxjz)
    LinearLayout llCxjz;
    /**
     * Spacer whose height setSystemViewHeight sets to the status bar height; its layout params
     * must be LinearLayout.LayoutParams or the cast in that method throws ClassCastException.
     */
    @BindView(R.id.view_system)
    View viewSystem;
    /**
     * Banner in the first header. Its pages are set only once, when carouselfigure is still null;
     * onResume starts turning it every 5000 ms and onPause stops it.
     */
    private ConvenientBanner convenientBanner;
    /**
     * Pager in the second header. Each successful page-1 load builds a new HomeVpAdapter and sets
     * it here and on vpHelderHomeLrvNew, which is bound from the root layout.
     */
    private ViewPager vp_helder_home_lrv;
    private HomeVpAdapter vphelderadapter;
    /**
     * Container for the page dots created by initData; it is shown only while a placeId is stored,
     * and page-change listeners move the enabled state between its children.
     */
    private LinearLayout dotLayout;
    private ImageView ivChange;
    private TextView tv_titlename, tv_content, tv_position, tv_gsst, tv_titlenamef, tv_contentf, tv_positionf;
    private RelativeLayout rlv_gsss, rlv_gsssf;
    private ImageView iv_logo;
    private LinearLayout ll_common, ll_commonf;
    /**
     * Last page-1 response from initView or initView1. gvOnClic reads its canteen when the order
     * item is tapped, and it stays null until the first successful response, in which case that
     * item does nothing.
     */
    private HomeBean2 homeBean2 = null;
    private Context context;
    /**
     * Also acts as a once-only flag: after the first successful load sets it, later loads skip the
     * banner setup, so the banner images are fixed for the life of this fragment instance.
     */
    private List<HomeBean2.CarouselfigureBean> carouselfigure;

    /**
     * The only way to create this fragment; the activity must be supplied before onCreateView,
     * which calls its window manager and passes it to adapters and the divider builder.
     */
    public HomeFramentzs(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the view tree once and returns the cached one afterwards. Each call registers with
     * EventBus and rebinds ButterKnife, matched by the unregister and unbind in onDestroyView, so
     * those two stay paired across view recreations even though the tree itself is reused.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new DBHelper on every call; cart reads in showCartMoney and onViewClicked and cart
        // writes in the goods listeners all go through the instance set last.
        dbHelper = new DBHelper(getActivity());
        // Registration sits outside the null check so it repeats for each view creation, which is
        // what lets onDestroyView unregister every time without EventBus rejecting an unregistered
        // subscriber.
        EventBus.getDefault().register(this);
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_homezs, container, false);
            ButterKnife.bind(this, mRootView);
            // This field is what the tap handlers test to pick initView (customer endpoint) or
            // initView1 (system endpoint); onResume and onAddClick read the preference again so it
            // follows login and logout.
            token = PreferenceUtils.getString("TOKEN");
            iv_load.setMovieResource(R.raw.kitty);
            // The back-to-top button uses this fragment's onClick, which scrolls the list to
            // position 0; the scroll listener below decides when it is visible.
            iv_zd.setOnClickListener(this);
            // Retry: show the loader, hide the retry panel, then repeat the page-1 load through
            // the endpoint that matches the current token.
            ll_home_cxjz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_progressBar.setVisibility(View.VISIBLE);
                    ll_home_cxjz.setVisibility(View.GONE);
                    if (token != null && !token.equals("")) {
                        initView(diningLongitude, diningLatitude);
                    } else {
                        initView1(diningLongitude, diningLatitude);
                    }
                }
            });
            // customerPlaceList and fragments are created only here, so the request callbacks and
            // the delayed runnable below depend on the first onCreateView having run.
            customerPlaceList = new ArrayList<>();
            fragments = new ArrayList<>();
            // pages is the number of the last page requested. Every page-1 request sends "1",
            // downRefresh resets it to 1 on success, and updatRefresh pre-increments it before
            // sending.
            pages = 1;
            String longitude = PreferenceUtils.getString("LONGITUDE");
            String latitude = PreferenceUtils.getString("LATITUDE");
            final DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            myplace = PreferenceUtils.getString("myPlace");
            context = getActivity();
            // Saves the current time in milliseconds, as a decimal string, under the "fen" key
            // each time the view tree is first built.
            Date date = Calendar.getInstance().getTime();
            PreferenceUtils.putString("fen", date.getTime() + "");
            // Saved coordinates are used only when both are non-empty; otherwise the fixed
            // fallback pair below is used. downRefresh makes the same choice again before each
            // pull-down.
            if (longitude != null && !TextUtils.isEmpty(longitude) && latitude != null && !TextUtils.isEmpty(latitude)) {
                diningLongitude = longitude;
                diningLatitude = latitude;
            } else {
                diningLatitude = "23.206275";
                diningLongitude = "113.466772";
            }
            // Headers and click listeners are attached to the wrapper, not to homeLrvAdapter, so
            // row positions reported by the wrapper are what the click handlers compare with the
            // data list size.
            homeLrvAdapter = new HomeLrvAdapter(activity);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeLrvAdapter);
            lrv_home.setAdapter(mLRecyclerViewAdapter);
            //添加分割线
            DividerDecoration divider3 = new DividerDecoration.Builder(activity)
                    .setHeight(R.dimen.px2)
                    .setPadding(R.dimen.px30)
                    .setColorResource(R.color.appBack)
                    .build();
            // Draws a thin divider in the appBack colour between rows, inset on both sides by the
            // px30 dimension.
            lrv_home.addItemDecoration(divider3);
            lrv_home.setLayoutManager(new LinearLayoutManager(activity));
            lrv_home.setRefreshProgressStyle(23);
            lrv_home.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
            lrv_home.setLoadingMoreProgressStyle(23);
            // Both header layouts are inflated without being attached; they only enter the screen
            // through addHeaderView below.
            View viewlvlv = LayoutInflater.from(activity).inflate(R.layout.helder_hone_lrv, (ViewGroup) mRootView.findViewById(android.R.id.content), false);
            View viewlvlv1 = LayoutInflater.from(activity).inflate(R.layout.helder_hone_lrv1, (ViewGroup) mRootView.findViewById(android.R.id.content), false);
            // The banner and the change icon live in the first header, while the canteen,
            // favourite place, pager and dots live in the second.
            convenientBanner = (ConvenientBanner) viewlvlv1.findViewById(R.id.convenientBanner);//初始化轮播图控件
            ivChange = (ImageView) viewlvlv1.findViewById(R.id.iv_change);
            // The change icon is hidden unless both a placeId and an area are stored; either one
            // missing or empty is enough to hide it.
            String placeId = PreferenceUtils.getString("placeId");
            String area = PreferenceUtils.getString("area");
            if (placeId == null || placeId.equals("") || area == null || area.equals("")
                    ) {
                ivChange.setVisibility(View.GONE);
            }
            vp_helder_home_lrv = (ViewPager) viewlvlv.findViewById(R.id.vp_helder_home_lrv);//初始化底部的viewpage
            dotLayout = (LinearLayout) viewlvlv.findViewById(R.id.dot_layout);//viewpage小点的父布局
            iv_logo = (ImageView) viewlvlv.findViewById(R.id.iv_slogo);//公司食堂的logo
            tv_titlename = (TextView) viewlvlv.findViewById(R.id.tv_tname);//公司食堂的标签
            tv_content = (TextView) viewlvlv.findViewById(R.id.tv_content);//公司食堂的地址
            tv_position = (TextView) viewlvlv.findViewById(R.id.tv_position);//公司食堂的距离
            tv_gsst = (TextView) viewlvlv.findViewById(R.id.tv_gsst);//公司食堂tv
            ll_common = (LinearLayout) viewlvlv.findViewById(R.id.ll_common);//公司食堂布局
            ll_commonf = (LinearLayout) viewlvlv.findViewById(R.id.ll_commonf);//常用地点布局
            rlv_gsss = (RelativeLayout) viewlvlv.findViewById(R.id.rlv_gsss);//公司食堂相对布局
            iv_logof = (ImageView) viewlvlv.findViewById(R.id.iv_slogof);//常用地点的logo
            tv_titlenamef = (TextView) viewlvlv.findViewById(R.id.tv_tnamef);//常用地点的标签
            tv_contentf = (TextView) viewlvlv.findViewById(R.id.tv_contentf);//常用地点的地址
            tv_positionf = (TextView) viewlvlv.findViewById(R.id.tv_positionf);//常用地点的距离
            rlv_gsssf = (RelativeLayout) viewlvlv.findViewById(R.id.rlv_gsssf);//常用地点的相对布局
            // Change tap: reload page 1 through the endpoint matching the token, then give
            // rlCommunity the same visibility as the banner, so the community block shows only
            // while the banner is visible.
            ivChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (token != null && !token.equals("")) {
                        initView(diningLongitude, diningLatitude);
                    } else {
                        initView1(diningLongitude, diningLatitude);
                    }
                    if (convenientBanner.getVisibility() == View.VISIBLE) {
                        rlCommunity.setVisibility(View.VISIBLE);
                    } else {
                        rlCommunity.setVisibility(View.GONE);
                    }
                }
            });

            // The banner header is added first so it sits above the canteen and pager header at
            // the top of the list.
            mLRecyclerViewAdapter.addHeaderView(viewlvlv1);//添加轮播图
            mLRecyclerViewAdapter.addHeaderView(viewlvlv);//添加viewpage和其他的
            // Pull-down replaces the list with page 1 from downRefresh; pull-up appends the next
            // page through updatRefresh.
            lrv_home.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    downRefresh();
                }
            });
            lrv_home.setLoadMoreEnabled(true);
            lrv_home.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    updatRefresh();
                }
            });
            // Gives the spacer the status bar height so the content starts below the bar.
            setSystemViewHeight(viewSystem);
            // 设置颜色
            lrv_home.setHeaderViewColor(R.color.textAsh, R.color.textAsh, android.R.color.white);
            lrv_home.setFooterViewColor(R.color.textAsh, R.color.textAsh, R.color.wile);
            // The three footer texts are shown while loading, when no more data is available, and
            // when the network fails.
            lrv_home.setFooterViewHint("努力加载中...", "更多餐厅接入中，敬请期待", "网络不给力啊，点击再试一次吧");
            // totalDy accumulates the negated dy values, so scrolling the content up makes
            // -totalDy grow. Example: dy +5 then +3 gives totalDy -8, -totalDy 8 > 1, so iv_zd
            // shows; a later dy of -8 brings it back to 0 and hides it. A dy of 0, as on a layout
            // pass, resets the sum.
            lrv_home.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private int totalDy = 0;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    Log.d("muv", "onScrolleddy: " + dy);
                    // 可以根据dy的正负判定是向上还是向下滑动
                    if (dy == 0) {
                        totalDy = 0;
                    } else {
                        totalDy -= dy;
                    }
                    if (-totalDy > 1) {
                        iv_zd.setVisibility(View.VISIBLE);
                    } else {
                        iv_zd.setVisibility(View.GONE);
                    }
                }

            });
            // One-shot refresh five seconds after the first build, run only if the place list was
            // already filled by then; the Handler is created here on the main thread, so
            // downRefresh runs there too.
            final Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (customerPlaceList != null && customerPlaceList.size() > 0) {
                        downRefresh();
                    }
                }
            };
            handler.postDelayed(runnable, 5000);
        }
        // The cached tree may still belong to the previous container; returning it while it has a
        // parent would make the framework throw IllegalStateException when it is added again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // The Unbinder from this second bind is the one onDestroyView releases; on first creation
        // the views were already bound once above.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;

    }

    /**
     * Sets the given view's height to the status bar height in pixels, cast to int, and reapplies
     * the params so the new height takes effect.
     */
    public void setSystemViewHeight(View viewById) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewById.getLayoutParams();
        layoutParams.height = (int) StatusBarUtils.getStatusBarHeight(getActivity());
        viewById.setLayoutParams(layoutParams);
    }

    /**
     * Runs on the main thread when a cart change is posted, and redraws product rows so their
     * counts, and the bar's total, follow the database.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CartRefreshEven cartRefreshEven) {
        Log.e("SHAN", "我接收到刷新通知啦");
        // productAdapter exists only after initCommunityView has run for a successful index
        // response, so cart events that arrive earlier change nothing.
        if (productAdapter != null){
            productAdapter.notifyDataSetChanged();
            showCartMoney();
        }
    }

    /** Shows the sum of the local cart (price times count of each row) in the cart bar. */
    private void showCartMoney() {
        double money = 0;
        for (ProductBean productBean : OperationDBUtil.queryProductDB(dbHelper)) {
            // Prices are stored as strings and parsed per row, so a non-numeric price throws
            // NumberFormatException. Example: rows "12.5" x 2 and "3" x 1 give 28.0, shown as
            // "¥28.00".
            money = money + Double.parseDouble(productBean.getPrice()) * productBean.getNum();
        }
        tvMoney.setText(String.format("¥%.2f", money));
    }

    /**
     * Page-1 load for a logged-in user from the customer endpoint. It fills the canteen and
     * favourite cards, builds the banner once, replaces the pager content, fills the list only
     * while it is empty, and reinstalls the row click listeners. The request body is built from
     * the diningLongitude and diningLatitude fields.
     */
    private void initView(String longitude, String latitude) {
        // This local token shadows the field and is the value sent with the request by asyncPost1.
        final String token = PreferenceUtils.getString("TOKEN");
        String url = ServerApi.CUSTOMERURL + "homePage";
        // Always page 1 with 10 items; contentType and subType are fixed values sent with every
        // home request in this class.
        FormBody body = new FormBody.Builder().add("longitude", diningLongitude)//定位经度
                .add("latitude", diningLatitude)//定位纬度
                .add("contentType", "App")
                .add("subType", "轮播图")
                .add("pages", "1")
                .add("dataSize", "10")
                .build();
        MyOkHttpClient.getInstance().asyncPost1(url, body, token, new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String error) {
                ll_progressBar.setVisibility(View.GONE);
                ll_home_cxjz.setVisibility(View.VISIBLE);
                try {
                    ToastUtil.showToast(new JSONObject(error).getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String json) {
                ll_progressBar.setVisibility(View.GONE);
                ll_home_cxjz.setVisibility(View.GONE);
                // JieXi turns the body into a HomeBean2; code 200 fills the screen, 500 logs out,
                // and any other code logs out only for the specific invalid-token message.
                homeBean2 = JieXi.getHomebean2(json);
                if (homeBean2.getCode() == 200) {
                    // identCardCount is saved under "identCardCoun", and "0" is stored when it is
                    // missing or empty.
                    if (homeBean2.getIdentCardCount() != null && !homeBean2.getIdentCardCount().equals("")) {
                        PreferenceUtils.putString("identCardCoun", homeBean2.getIdentCardCount());
                    } else {
                        PreferenceUtils.putString("identCardCoun", "0");
                    }
                    // At least one integer digit and exactly one decimal place, so 2.3 prints as
                    // "2.3" and 0.5 as "0.5".
                    DecimalFormat df = new DecimalFormat("######0.0");
                    HomeBean2.PartyRoleplaceBean partyRoleplaceBean = homeBean2.getPartyRoleplace();
                    // With a canteen, its name, logo, address and id are saved and its card shown;
                    // without one, the card is hidden and placeId is stored empty, which later
                    // selects the pager fragment of type 2 and hides the dots.
                    if (partyRoleplaceBean != null && !homeBean2.getPartyRoleplace().equals("")) {
                        final HomeBean2.PartyRoleplaceBean partyRoleplace = homeBean2.getPartyRoleplace();
                        String picture = partyRoleplace.getPicture();
                        String address = partyRoleplace.getAddress();

                        String tag = partyRoleplace.getTag();

                        PreferenceUtils.putString("PLACENAME", tag);
                        PreferenceUtils.putString("PLACELOGO", picture);
                        PreferenceUtils.putString("PLACEADDRESS", address);
                        PreferenceUtils.putString("placeId", homeBean2.getPartyRoleplace().getPlaceId() + "");
                        Glide.with(MyApplication.getContext()).load(partyRoleplace.getThumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logo);
                        tv_titlename.setText(tag);
                        tv_content.setText(address);
                        ll_common.setVisibility(View.VISIBLE);
                        // aa / 100 is integer division, so the km value is truncated to one
                        // decimal. Example: 2345 gives 23, then 2.3, shown as "2.3km"; 2399 also
                        // gives "2.3km". Values of 1000 or less are shown in metres, e.g. 850 as
                        // "850m".
                        int aa = partyRoleplace.getDistance();
                        if (aa > 1000) {
                            double v = aa / 100;
                            double v1 = v / 10;

                            tv_position.setText(df.format(v1) + "km");
                            tv_position.setText(df.format(v1) + "km");
                        } else {

                            tv_position.setText(aa + "m");
                            tv_position.setText(aa + "m");
                        }
                        // The canteen card is copied into a HomeBean1.CustomerPlaceListBean and
                        // passed under key "CustomerPlaceListBean" inside a Bundle stored as the
                        // "bundle" extra; here it opens ColectActivityf, while initView1 opens
                        // ColectActivity.
                        rlv_gsss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HomeBean1.CustomerPlaceListBean customerPlaceListBean = new HomeBean1.CustomerPlaceListBean();
                                customerPlaceListBean.setId(partyRoleplace.getPlaceId());
                                customerPlaceListBean.setThumbnail(partyRoleplace.getThumbnail());
                                customerPlaceListBean.setTag(partyRoleplace.getTag());
                                customerPlaceListBean.setPicture(partyRoleplace.getPicture());

                                Intent intent = new Intent(context, ColectActivityf.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("CustomerPlaceListBean", customerPlaceListBean);
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            }
                        });
                    } else {
                        ll_common.setVisibility(View.GONE);
                        PreferenceUtils.putString("placeId", "");
                    }
                    // fplace takes the favourite's id so that place is left out of the nearby list
                    // built below; the card tap opens PersonplaceActivity with picture, thumbnail,
                    // tag, address and id extras.
                    final HomeBean2.FavouritePlaceBean favouritePlaceBean = homeBean2.getFavouritePlaceBean();
                    if (favouritePlaceBean != null) {
                        ll_commonf.setVisibility(View.VISIBLE);
                        final HomeBean2.FavouritePlaceBean.PlaceBean placeBean = favouritePlaceBean.getPlaceBean();
                        fplace = placeBean.getId();
                        Glide.with(MyApplication.getContext()).load(placeBean.getThumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logof);
                        tv_titlenamef.setText(placeBean.getTag());
                        tv_contentf.setText(placeBean.getAddress());
                        int distance = placeBean.getDistance();
                        if (distance > 1000) {
                            double v = distance / 100;
                            double v1 = v / 10;
                            tv_positionf.setText(df.format(v1) + "km");
                            tv_positionf.setText(df.format(v1) + "km");
                        } else {
                            tv_positionf.setText(distance + "m");
                            tv_positionf.setText(distance + "m");
                        }
                        rlv_gsssf.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, PersonplaceActivity.class);
                                intent.putExtra("personPicture", placeBean.getPicture());
                                intent.putExtra("personThum", placeBean.getThumbnail());
                                intent.putExtra("tag", placeBean.getTag());
                                intent.putExtra("personAdress", placeBean.getAddress());
                                intent.putExtra("id", Integer.parseInt(placeBean.getId() + ""));
                                startActivity(intent);
                            }
                        });
                    } else {
                        ll_commonf.setVisibility(View.GONE);
                    }
                    // Runs only on the first successful load; the two lists are emptied first so
                    // repeated entries cannot pile up.
                    if (carouselfigure == null) {
                        carouselfigure = homeBean2.getCarouselfigure();//获取轮播图数据
                        if (localImages.size() > 0) {
                            localImages.clear();
                        }
                        if (descriptions.size() > 0) {
                            descriptions.clear();
                        }
                        // localImages and descriptions are filled in step, so the banner page at
                        // position i and descriptions[i] come from the same figure, which the
                        // banner click handler relies on.
                        for (HomeBean2.CarouselfigureBean filesBean : carouselfigure
                                ) {
                            String url = filesBean.getBigPicture();
                            String description = filesBean.getDescription();
                            localImages.add(url);
                            descriptions.add(description);
                        }
                        initConvenientBanner(localImages, descriptions);//轮播图有数据之后进行加载
                    }

                    // Read back after this response has written it above, so the pager choice
                    // follows the canteen in this response.
                    String placeId = PreferenceUtils.getString("placeId");
                    // Existing pager fragments get onDetach called directly before the list is
                    // emptied and refilled with one new HomeVpFragment.
                    if (fragments.size() > 0) {
                        for (int i = 0; i < fragments.size(); i++) {
                            fragments.get(i).onDetach();
                        }
                    }
                    fragments.clear();//清除所有fragment
                    // A stored placeId gives a HomeVpFragment of type 0 with visible dots, and two
                    // dots are created only when the dot container is still empty; otherwise type
                    // 2 is used and the dots are hidden.
                    if (!(placeId == null || placeId.equals(""))) {
                        dotLayout.setVisibility(View.VISIBLE);
                        Fragment fragment1 = new HomeVpFragment(HomeFramentzs.this, 0);
                        fragments.add(fragment1);
                        if (dotLayout.getChildCount() == 0) {
                            initData(2);
                        }
                    } else {
                        Fragment fragment1 = new HomeVpFragment(HomeFramentzs.this, 2);
                        fragments.add(fragment1);
                        dotLayout.setVisibility(View.GONE);
                    }

                    // A new adapter is built from the activity's support fragment manager on every
                    // success and set on both pagers, so both show the same single fragment list.
                    vphelderadapter = new HomeVpAdapter(activity.getSupportFragmentManager(), fragments);//创建适配器
                    vp_helder_home_lrv.setAdapter(vphelderadapter);//给vp设置适配器
                    vp_helder_home_lrv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageSelected(int i) {
                            // With one fragment, i % 1 is always 0, so the enabled state moves
                            // from prePosition to dot 0.
                            int newPosition = i % fragments.size();
                            dotLayout.getChildAt(prePosition).setEnabled(false);
                            dotLayout.getChildAt(newPosition).setEnabled(true);
                            prePosition = newPosition;
                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                    vpHelderHomeLrvNew.setAdapter(vphelderadapter);//给vp设置适配器
                    vpHelderHomeLrvNew.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageSelected(int i) {
                            int newPosition = i % fragments.size();
                            dotLayout.getChildAt(prePosition).setEnabled(false);
                            dotLayout.getChildAt(newPosition).setEnabled(true);
                            prePosition = newPosition;
                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                    // The list is filled only while it is empty; once it holds rows, later calls
                    // (such as the one in onResume) leave it alone, and only downRefresh clears
                    // and refills it.
                    if (customerPlaceList.size() <= 0) {
                        customerPlaceList.clear();
                        final List<HomeBean2.AdjcentPlacesBean> adjcentPlacesBean = homeBean2.getAdjcentPlaces();
                        if (adjcentPlacesBean != null && adjcentPlacesBean.size() > 0) {
                            for (int i = 0; i < adjcentPlacesBean.size(); i++) {
                                // Skips the favourite place and any place whose id is 128. Ids
                                // arrive as strings and are parsed here, so a non-numeric id
                                // throws NumberFormatException.
                                if (Integer.parseInt(adjcentPlacesBean.get(i).getPlaceId()) != fplace) {
                                    if (Integer.parseInt(adjcentPlacesBean.get(i).getPlaceId()) != 128) {
                                        customerPlaceList.add(adjcentPlacesBean.get(i));
                                    }
                                }
                            }
                        }
                        // Group places are copied into AdjcentPlacesBean objects (id as a string,
                        // role, distance, tag, thumbnail, picture, address) so a single row type
                        // feeds the adapter; they are appended after the adjacent places and
                        // filtered the same way.
                        if (homeBean2.getGroupPlacesInfos() != null && homeBean2.getGroupPlacesInfos().size() > 0) {
                            List<HomeBean2.GroupPlacesInfosBean> listsj = homeBean2.getGroupPlacesInfos();
                            for (int a = 0; a < listsj.size(); a++) {
                                HomeBean2.GroupPlacesInfosBean groupPlacesInfosBean = listsj.get(a);
                                if (groupPlacesInfosBean.getPlaceId() != fplace) {
                                    if (groupPlacesInfosBean.getPlaceId() != 128) {
                                        HomeBean2.AdjcentPlacesBean adjcentPlacesBean1 = new HomeBean2.AdjcentPlacesBean();
                                        adjcentPlacesBean1.setPlaceId(groupPlacesInfosBean.getPlaceId() + "");
                                        adjcentPlacesBean1.setPlaceRole(groupPlacesInfosBean.getPlaceRole());
                                        adjcentPlacesBean1.setDistance(groupPlacesInfosBean.getDistance());
                                        adjcentPlacesBean1.setTag(groupPlacesInfosBean.getTag());
                                        adjcentPlacesBean1.setThumbnail(groupPlacesInfosBean.getThumbnail());
                                        adjcentPlacesBean1.setPicture(groupPlacesInfosBean.getPicture());
                                        adjcentPlacesBean1.setAddress(groupPlacesInfosBean.getAddress());
                                        customerPlaceList.add(adjcentPlacesBean1);
                                    }
                                }
                            }
                        }
                        // The adapter is refilled from the whole list, the pull header is closed
                        // with the page size of 10, and the wrapper is told so headers and rows
                        // redraw.
                        homeLrvAdapter.clear();
                        homeLrvAdapter.addAll(customerPlaceList);//更新数据

                        lrv_home.refreshComplete(10);
                        notifyDataSetChanged();
                    }
                } else if (homeBean2.getCode() == 500) {
                    ToastUtil.showToast(homeBean2.getMsg());
                    MainActivity.instance.finish();
                    PreferenceUtils.putString("TOKEN", null);
                    PreferenceUtils.putString("NAME", null);
                    PreferenceUtils.putString("LOGINNAME", null);
                    PreferenceUtils.putString("myPlace", null);
                    Intent intent = new Intent(activity, LoginActivity.class);//登录页面
                    startActivity(intent);
                } else {
                    // Other codes log out only for this exact server message; any other message is
                    // dropped silently here, while initView1 toasts it.
                    if (homeBean2.getMsg().equals("你的token不合法，请重新登录")) {
                        MainActivity.instance.finish();
                        PreferenceUtils.putString("TOKEN", null);
                        PreferenceUtils.putString("NAME", null);
                        PreferenceUtils.putString("LOGINNAME", null);
                        PreferenceUtils.putString("myPlace", null);
                        Intent intent = new Intent(activity, LoginActivity.class);//登录页面
                        startActivity(intent);
                        ToastUtil.showToast(homeBean2.getMsg());
                    }
                }
            }

            @Override
            public void onDisNet() {
                ll_progressBar.setVisibility(View.GONE);
                ll_home_cxjz.setVisibility(View.VISIBLE);
                ToastUtil.netshow();
            }
        });
        // Each page-1 load installs this listener again, replacing the earlier one. A row with
        // role "VIP食堂" opens PersonplaceActivity with the bean and its fields as extras; other
        // rows open ColectActivity with a converted CustomerPlaceListBean.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (homeLrvAdapter.getDataList().size() > position) {

                    final HomeBean2.AdjcentPlacesBean adjcentPlacesBean = homeLrvAdapter.getDataList().get(position);
                    if (adjcentPlacesBean.getPlaceRole() != null && adjcentPlacesBean.getPlaceRole().equals("VIP食堂")) {
                        Intent intent = new Intent(context, PersonplaceActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("CustomerPlaceListBean", adjcentPlacesBean);
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("personPicture", adjcentPlacesBean.getPicture());
                        intent.putExtra("personThum", adjcentPlacesBean.getThumbnail());
                        intent.putExtra("tag", adjcentPlacesBean.getTag());
                        intent.putExtra("personAdress", adjcentPlacesBean.getAddress());
                        intent.putExtra("id", Integer.parseInt(adjcentPlacesBean.getPlaceId()));
                        startActivity(intent);
                    } else {
                        HomeBean1.CustomerPlaceListBean customerPlaceListBean = new HomeBean1.CustomerPlaceListBean();
                        customerPlaceListBean.setId(Integer.parseInt(adjcentPlacesBean.getPlaceId()));
                        customerPlaceListBean.setThumbnail(adjcentPlacesBean.getThumbnail());
                        customerPlaceListBean.setTag(adjcentPlacesBean.getTag());
                        customerPlaceListBean.setPicture(adjcentPlacesBean.getPicture());
                        Intent intent = new Intent(context, ColectActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("CustomerPlaceListBean", customerPlaceListBean);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                HomeBean2.AdjcentPlacesBean adjcentPlaceBean = homeLrvAdapter.getDataList().get(position);
            }
        });
    }

    /**
     * Page-1 load for the system endpoint, used when no token is stored. It matches initView
     * except that the canteen card opens ColectActivity, the 500 branch builds the login intent
     * first, and every non-200, non-500 message is toasted.
     */
    private void initView1(String diningLongitude, String diningLatitude) {
        // Any stored token is still sent, although this path is chosen only when the caller found
        // none.
        final String tocken = PreferenceUtils.getString("TOKEN");//请求头包含用户验证
        String url = ServerApi.SYSTEMURL + "homePage";
        FormBody body = new FormBody.Builder().add("longitude", diningLongitude)//定位经度
                .add("latitude", diningLatitude)//定位纬度
                .add("contentType", "App")
                .add("subType", "轮播图")
                .add("pages", "1")
                .add("dataSize", "10")
                .build();
        MyOkHttpClient.getInstance().asyncPost1(url, body, tocken, new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String error) {
                ll_progressBar.setVisibility(View.GONE);
                ll_home_cxjz.setVisibility(View.VISIBLE);
                try {
                    ToastUtil.showToast(new JSONObject(error).getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String json) {
                ll_progressBar.setVisibility(View.GONE);
                ll_home_cxjz.setVisibility(View.GONE);
                homeBean2 = JieXi.getHomebean2(json);
                if (homeBean2.getCode() == 200) {
                    if (homeBean2.getIdentCardCount() != null && !homeBean2.getIdentCardCount().equals("")) {
                        PreferenceUtils.putString("identCardCoun", homeBean2.getIdentCardCount());
                    } else {
                        PreferenceUtils.putString("identCardCoun", "0");
                    }
                    DecimalFormat df = new DecimalFormat("######0.0");
                    HomeBean2.PartyRoleplaceBean partyRoleplaceBean = homeBean2.getPartyRoleplace();
                    if (partyRoleplaceBean != null && !homeBean2.getPartyRoleplace().equals("")) {
                        final HomeBean2.PartyRoleplaceBean partyRoleplace = homeBean2.getPartyRoleplace();
                        String picture = partyRoleplace.getPicture();
                        String address = partyRoleplace.getAddress();
                        String tag = partyRoleplace.getTag();
                        PreferenceUtils.putString("PLACENAME", tag);
                        PreferenceUtils.putString("PLACELOGO", picture);
                        PreferenceUtils.putString("PLACEADDRESS", address);
                        PreferenceUtils.putString("placeId", homeBean2.getPartyRoleplace().getPlaceId() + "");
                        Glide.with(MyApplication.getContext()).load(partyRoleplace.getThumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logo);
                        tv_titlename.setText(tag);
                        tv_content.setText(address);
                        ll_common.setVisibility(View.VISIBLE);
                        // Same truncated km conversion as in initView: 1500 gives 15, then 1.5,
                        // shown as "1.5km".
                        int aa = partyRoleplace.getDistance();
                        if (aa > 1000) {
                            double v = aa / 100;
                            double v1 = v / 10;
                            tv_position.setText(df.format(v1) + "km");
                            tv_position.setText(df.format(v1) + "km");
                        } else {
                            tv_position.setText(aa + "m");
                            tv_position.setText(aa + "m");
                        }
                        // Unlike initView, this card opens ColectActivity.
                        rlv_gsss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HomeBean1.CustomerPlaceListBean customerPlaceListBean = new HomeBean1.CustomerPlaceListBean();
                                customerPlaceListBean.setId(partyRoleplace.getPlaceId());
                                customerPlaceListBean.setThumbnail(partyRoleplace.getThumbnail());
                                customerPlaceListBean.setTag(partyRoleplace.getTag());
                                customerPlaceListBean.setPicture(partyRoleplace.getPicture());
                                Intent intent = new Intent(context, ColectActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("CustomerPlaceListBean", customerPlaceListBean);
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);
                            }
                        });
                    } else {
                        ll_common.setVisibility(View.GONE);
                        PreferenceUtils.putString("placeId", "");
                    }
                    final HomeBean2.FavouritePlaceBean favouritePlaceBean = homeBean2.getFavouritePlaceBean();
                    if (favouritePlaceBean != null) {
                        ll_commonf.setVisibility(View.VISIBLE);
                        final HomeBean2.FavouritePlaceBean.PlaceBean placeBean = favouritePlaceBean.getPlaceBean();
                        fplace = placeBean.getId();
                        Glide.with(MyApplication.getContext()).load(placeBean.getThumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logof);
                        tv_titlenamef.setText(placeBean.getTag());
                        tv_contentf.setText(placeBean.getAddress());
                        int distance = placeBean.getDistance();
                        if (distance > 1000) {
                            double v = distance / 100;
                            double v1 = v / 10;
                            tv_positionf.setText(df.format(v1) + "km");
                            tv_positionf.setText(df.format(v1) + "km");
                        } else {
                            tv_positionf.setText(distance + "m");
                            tv_positionf.setText(distance + "m");
                        }
                        rlv_gsssf.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, PersonplaceActivity.class);
                                intent.putExtra("personPicture", placeBean.getPicture());
                                intent.putExtra("personThum", placeBean.getThumbnail());
                                intent.putExtra("tag", placeBean.getTag());
                                intent.putExtra("personAdress", placeBean.getAddress());
                                intent.putExtra("id", Integer.parseInt(placeBean.getId() + ""));
                                startActivity(intent);
                            }
                        });
                    } else {
                        ll_commonf.setVisibility(View.GONE);
                    }
                    // Banner setup happens once per fragment, shared with initView through
                    // carouselfigure.
                    if (carouselfigure == null) {
                        carouselfigure = homeBean2.getCarouselfigure();//获取轮播图数据
                        if (localImages.size() > 0) {
                            localImages.clear();
                        }
                        if (descriptions.size() > 0) {
                            descriptions.clear();
                        }
                        for (HomeBean2.CarouselfigureBean filesBean : carouselfigure
                                ) {
                            String url = filesBean.getBigPicture();
                            String description = filesBean.getDescription();
                            localImages.add(url);
                            descriptions.add(description);
                        }
                        initConvenientBanner(localImages, descriptions);//轮播图有数据之后进行加载
                    }
                    if (fragments.size() > 0) {
                        for (int i = 0; i < fragments.size(); i++) {
                            fragments.get(i).onDetach();
                        }
                    }
                    fragments.clear();//清除所有fragment
                    String placeId = PreferenceUtils.getString("placeId");
                    if (placeId == null || placeId.equals("")) {
                        Fragment fragment1 = new HomeVpFragment(HomeFramentzs.this, 2);
                        fragments.add(fragment1);
                        dotLayout.setVisibility(View.GONE);
                    } else {
                        dotLayout.setVisibility(View.VISIBLE);
                        Fragment fragment1 = new HomeVpFragment(HomeFramentzs.this, 0);
                        fragments.add(fragment1);
                        if (dotLayout.getChildCount() == 0) {
                            initData(2);
                        }
                    }
                    vphelderadapter = new HomeVpAdapter(activity.getSupportFragmentManager(), fragments);//创建适配器
                    vp_helder_home_lrv.setAdapter(vphelderadapter);//给vp设置适配器
                    vp_helder_home_lrv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageSelected(int i) {
                            int newPosition = i % fragments.size();
                            dotLayout.getChildAt(prePosition).setEnabled(false);
                            dotLayout.getChildAt(newPosition).setEnabled(true);
                            prePosition = newPosition;
                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                    vpHelderHomeLrvNew.setAdapter(vphelderadapter);//给vp设置适配器
                    vpHelderHomeLrvNew.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageSelected(int i) {
                            int newPosition = i % fragments.size();
                            dotLayout.getChildAt(prePosition).setEnabled(false);
                            dotLayout.getChildAt(newPosition).setEnabled(true);
                            prePosition = newPosition;
                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                    // As in initView, the list is only built while empty, with the same filter on
                    // fplace and id 128.
                    if (customerPlaceList.size() <= 0) {
                        customerPlaceList.clear();
                        final List<HomeBean2.AdjcentPlacesBean> adjcentPlacesBean = homeBean2.getAdjcentPlaces();
                        // As in initView, a missing adjacent list is skipped.
                        for (int i = 0; adjcentPlacesBean != null && i < adjcentPlacesBean.size(); i++) {
                            if (Integer.parseInt(adjcentPlacesBean.get(i).getPlaceId()) != fplace) {
                                if (Integer.parseInt(adjcentPlacesBean.get(i).getPlaceId()) != 128) {
                                    customerPlaceList.add(adjcentPlacesBean.get(i));
                                }
                            }
                        }
                        if (homeBean2.getGroupPlacesInfos() != null && homeBean2.getGroupPlacesInfos().size() > 0) {
                            List<HomeBean2.GroupPlacesInfosBean> listsj = homeBean2.getGroupPlacesInfos();
                            for (int a = 0; a < listsj.size(); a++) {
                                HomeBean2.GroupPlacesInfosBean groupPlacesInfosBean = listsj.get(a);
                                if (groupPlacesInfosBean.getPlaceId() != fplace) {
                                    if (groupPlacesInfosBean.getPlaceId() != 128) {
                                        HomeBean2.AdjcentPlacesBean adjcentPlacesBean1 = new HomeBean2.AdjcentPlacesBean();
                                        adjcentPlacesBean1.setPlaceId(groupPlacesInfosBean.getPlaceId() + "");
                                        adjcentPlacesBean1.setPlaceRole(groupPlacesInfosBean.getPlaceRole());
                                        adjcentPlacesBean1.setDistance(groupPlacesInfosBean.getDistance());
                                        adjcentPlacesBean1.setTag(groupPlacesInfosBean.getTag());
                                        adjcentPlacesBean1.setThumbnail(groupPlacesInfosBean.getThumbnail());
                                        adjcentPlacesBean1.setPicture(groupPlacesInfosBean.getPicture());
                                        adjcentPlacesBean1.setAddress(groupPlacesInfosBean.getAddress());
                                        customerPlaceList.add(adjcentPlacesBean1);
                                    }
                                }
                            }
                        }
                        homeLrvAdapter.clear();
                        homeLrvAdapter.addAll(customerPlaceList);//更新数据

                        lrv_home.refreshComplete(10);
                        notifyDataSetChanged();
                    }
                } else if (homeBean2.getCode() == 500) {
                    Intent intent = new Intent(activity, LoginActivity.class);//登录页面
                    ToastUtil.showToast(homeBean2.getMsg());
                    MainActivity.instance.finish();
                    PreferenceUtils.putString("TOKEN", null);
                    PreferenceUtils.putString("NAME", null);
                    PreferenceUtils.putString("LOGINNAME", null);
                    PreferenceUtils.putString("myPlace", null);
                    startActivity(intent);
                } else {
                    // The invalid-token message triggers the logout, and the toast below then runs
                    // for it and for every other message in this branch.
                    if (homeBean2.getMsg().equals("你的token不合法，请重新登录")) {
                        MainActivity.instance.finish();
                        PreferenceUtils.putString("TOKEN", null);
                        PreferenceUtils.putString("NAME", null);
                        PreferenceUtils.putString("LOGINNAME", null);
                        PreferenceUtils.putString("myPlace", null);
                        Intent intent = new Intent(activity, LoginActivity.class);//登录页面
                        startActivity(intent);
                    }
                    ToastUtil.showToast(homeBean2.getMsg());
                }
            }

            @Override
            public void onDisNet() {
                ll_progressBar.setVisibility(View.GONE);
                ll_home_cxjz.setVisibility(View.VISIBLE);
                ToastUtil.netshow();
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (homeLrvAdapter.getDataList().size() > position) {
                    final HomeBean2.AdjcentPlacesBean adjcentPlacesBean = homeLrvAdapter.getDataList().get(position);
                    // Comparing from the literal handles a null role by treating it as a non-VIP
                    // row.
                    if ("VIP食堂".equals(adjcentPlacesBean.getPlaceRole())) {
                        Intent intent = new Intent(context, PersonplaceActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("CustomerPlaceListBean", adjcentPlacesBean);
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("personPicture", adjcentPlacesBean.getPicture());
                        intent.putExtra("personThum", adjcentPlacesBean.getThumbnail());
                        intent.putExtra("tag", adjcentPlacesBean.getTag());
                        intent.putExtra("personAdress", adjcentPlacesBean.getAddress());
                        intent.putExtra("id", Integer.parseInt(adjcentPlacesBean.getPlaceId()));
                        startActivity(intent);
                    } else {
                        HomeBean1.CustomerPlaceListBean customerPlaceListBean = new HomeBean1.CustomerPlaceListBean();
                        customerPlaceListBean.setId(Integer.parseInt(adjcentPlacesBean.getPlaceId()));
                        customerPlaceListBean.setThumbnail(adjcentPlacesBean.getThumbnail());
                        customerPlaceListBean.setTag(adjcentPlacesBean.getTag());
                        customerPlaceListBean.setPicture(adjcentPlacesBean.getPicture());
                        Intent intent = new Intent(context, ColectActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("CustomerPlaceListBean", customerPlaceListBean);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                HomeBean2.AdjcentPlacesBean adjcentPlaceBean = homeLrvAdapter.getDataList().get(position);

            }
        });
    }

    /**
     * Public entry point that shows the list's refresh state and reloads page 1 through
     * downRefresh.
     */
    public void lrvrefresh() {
        lrv_home.refresh();
        downRefresh();
    }

    /**
     * Index of the dot that is currently enabled; shared by every page-change listener in this
     * class.
     */
    private int prePosition = 0;

    /**
     * Adds i dots, each 6dp square with a 6-pixel left margin (raw pixels, not dp), all disabled
     * and using the dot_bg background, then enables the first. Example: at density 3 a dot is 18
     * by 18 pixels with 6-pixel gaps.
     */
    private void initData(int i) {
        for (int j = 0; j < i; j++) {
            View view = new View(activity);
            LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
            linearParam.leftMargin = 6;
            view.setLayoutParams(linearParam);
            view.setEnabled(false);
            view.setBackgroundResource(R.drawable.dot_bg);
            dotLayout.addView(view);
            dotLayout.getChildAt(0).setEnabled(true);
        }
    }

    /**
     * Parallel lists of banner image URLs and descriptions, filled together the first time a
     * page-1 load succeeds.
     */
    List<String> localImages = new ArrayList<String>();
    List<String> descriptions = new ArrayList<String>();

    /**
     * Sets the banner pages from the URL list through LocalImageHolderView, with a two-drawable
     * indicator centred below. A tap at position p opens CarouselfigureActivity with description p
     * and type "Carouselfigure"; the lists are raw types, so the description is cast to String.
     */
    private void initConvenientBanner(final List list, final List description) {

        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {

            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, list).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String description1 = (String) description.get(position);
                Intent intent = new Intent(activity, CarouselfigureActivity.class);
                intent.putExtra("description", description1);
                intent.putExtra("type", "Carouselfigure");
                startActivity(intent);
            }
        });
    }

    /**
     * Pull-down reload of page 1. It reads the coordinates again, picks the endpoint by token, and
     * on success resets pages, rebuilds the pager and replaces the whole list; unlike initView it
     * leaves the loader, the canteen card and the banner unchanged.
     */
    private void downRefresh() {
        String longitude = PreferenceUtils.getString("LONGITUDE");
        String latitude = PreferenceUtils.getString("LATITUDE");
        if (longitude != null && !TextUtils.isEmpty(longitude) && latitude != null && !TextUtils.isEmpty(latitude)) {
            diningLongitude = longitude;
            diningLatitude = latitude;
        } else {
            diningLatitude = "23.206275";
            diningLongitude = "113.466772";
        }

        final String tocken = PreferenceUtils.getString("TOKEN");
        if (tocken != null && !tocken.equals("")) {
            final FormBody body = new FormBody.Builder()
                    .add("longitude", diningLongitude)//定位经度
                    .add("latitude", diningLatitude)//定位纬度
                    .add("contentType", "App")
                    .add("subType", "轮播图")
                    .add("pages", "1")
                    .add("dataSize", "10")
                    .build();
            String url = ServerApi.CUSTOMERURL + "homePage";
            String tocken2 = PreferenceUtils.getString("TOKEN");
            MyOkHttpClient.getInstance().asyncPost1(url, body, tocken2, new MyOkHttpClient.UrlCallBack() {
                @Override
                public void onError(String error) {
                    // Closes the pull header so the list does not stay in its refreshing state
                    // after a failed request.
                    lrv_home.refreshComplete(10);
                    try {
                        ToastUtil.showToast(new JSONObject(error).getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(String json) {
                    HomeBean2 homebean2 = JieXi.getHomebean2(json);
                    if (homebean2.getCode() == 200) {
                        // Resets the page counter so the next load-more asks for page 2.
                        pages = 1;
                        final HomeBean2.FavouritePlaceBean favouritePlaceBean = homebean2.getFavouritePlaceBean();
                        if (favouritePlaceBean != null) {
                            // fplace -1 means no favourite has been drawn yet, so the card is
                            // built only then; on later pull-downs only the id is updated below.
                            if (fplace == -1) {
                                DecimalFormat df = new DecimalFormat("######0.0");
                                ll_commonf.setVisibility(View.VISIBLE);
                                final HomeBean2.FavouritePlaceBean.PlaceBean placeBean = favouritePlaceBean.getPlaceBean();
                                fplace = placeBean.getId();
                                Glide.with(MyApplication.getContext()).load(placeBean.getThumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logof);
                                tv_titlenamef.setText(placeBean.getTag());
                                tv_contentf.setText(placeBean.getAddress());
                                int distance = placeBean.getDistance();
                                if (distance > 1000) {
                                    double v = distance / 100;
                                    double v1 = v / 10;
                                    tv_positionf.setText(df.format(v1) + "km");
                                    tv_positionf.setText(df.format(v1) + "km");
                                } else {
                                    tv_positionf.setText(distance + "m");
                                    tv_positionf.setText(distance + "m");
                                }
                                rlv_gsssf.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, PersonplaceActivity.class);
                                        intent.putExtra("personPicture", placeBean.getPicture());
                                        intent.putExtra("personThum", placeBean.getThumbnail());
                                        intent.putExtra("tag", placeBean.getTag());
                                        intent.putExtra("personAdress", placeBean.getAddress());
                                        intent.putExtra("id", Integer.parseInt(placeBean.getId() + ""));
                                        startActivity(intent);
                                    }
                                });
                            }
                            // Keeps fplace on the current favourite even when the card was already
                            // drawn, so the filtering below leaves out the right place.
                            fplace = favouritePlaceBean.getPlaceBean().getId();
                        }
                        if (fragments.size() > 0) {
                            for (int i = 0; i < fragments.size(); i++) {
                                fragments.get(i).onDetach();
                            }
                        }
                        fragments.clear();//清除所有fragment
                        String placeId = PreferenceUtils.getString("placeId");
                        // Same pager choice as initView: type 2 without a placeId, type 0 with
                        // one; here the first dot is enabled directly instead of calling initData.
                        if (placeId == null || placeId.equals("")) {
                            Fragment fragment1 = new HomeVpFragment(HomeFramentzs.this, 2);
                            fragments.add(fragment1);
                            dotLayout.setVisibility(View.GONE);
                        } else {
                            dotLayout.setVisibility(View.VISIBLE);
                            Fragment fragment1 = new HomeVpFragment(HomeFramentzs.this, 0);
                            fragments.add(fragment1);
                            dotLayout.getChildAt(0).setEnabled(true);
                        }
                        vphelderadapter = new HomeVpAdapter(activity.getSupportFragmentManager(), fragments);//创建适配器
                        vp_helder_home_lrv.setAdapter(vphelderadapter);//给vp设置适配器
                        vp_helder_home_lrv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                            @Override
                            public void onPageSelected(int i) {
                                int newPosition = i % fragments.size();
                                dotLayout.getChildAt(prePosition).setEnabled(false);
                                dotLayout.getChildAt(newPosition).setEnabled(true);
                                prePosition = newPosition;
                            }

                            @Override
                            public void onPageScrolled(int arg0, float arg1, int arg2) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                        vpHelderHomeLrvNew.setAdapter(vphelderadapter);//给vp设置适配器
                        vpHelderHomeLrvNew.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                            @Override
                            public void onPageSelected(int i) {
                                int newPosition = i % fragments.size();
                                dotLayout.getChildAt(prePosition).setEnabled(false);
                                dotLayout.getChildAt(newPosition).setEnabled(true);
                                prePosition = newPosition;
                            }

                            @Override
                            public void onPageScrolled(int arg0, float arg1, int arg2) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                        // Both lists are emptied before refilling, so a pull-down replaces rows
                        // rather than appending them.
                        customerPlaceList.clear();
                        homeLrvAdapter.clear();
                        final List<HomeBean2.AdjcentPlacesBean> adjcentPlacesBean = homebean2.getAdjcentPlaces();
                        if (adjcentPlacesBean != null && adjcentPlacesBean.size() > 0) {
                            for (int i = 0; i < adjcentPlacesBean.size(); i++) {
                                if (Integer.parseInt(adjcentPlacesBean.get(i).getPlaceId()) != fplace) {
                                    if (Integer.parseInt(adjcentPlacesBean.get(i).getPlaceId()) != 128) {
                                        customerPlaceList.add(adjcentPlacesBean.get(i));
                                    }
                                }
                            }
                        }
                        if (homebean2.getGroupPlacesInfos() != null && homebean2.getGroupPlacesInfos().size() > 0) {
                            List<HomeBean2.GroupPlacesInfosBean> listsj = homebean2.getGroupPlacesInfos();
                            for (int a = 0; a < listsj.size(); a++) {
                                HomeBean2.GroupPlacesInfosBean groupPlacesInfosBean = listsj.get(a);
                                if (groupPlacesInfosBean.getPlaceId() != fplace) {
                                    if (groupPlacesInfosBean.getPlaceId() != 128) {
                                        HomeBean2.AdjcentPlacesBean adjcentPlacesBean1 = new HomeBean2.AdjcentPlacesBean();
                                        adjcentPlacesBean1.setPlaceId(groupPlacesInfosBean.getPlaceId() + "");
                                        adjcentPlacesBean1.setPlaceRole(groupPlacesInfosBean.getPlaceRole());
                                        adjcentPlacesBean1.setDistance(groupPlacesInfosBean.getDistance());
                                        adjcentPlacesBean1.setTag(groupPlacesInfosBean.getTag());
                                        adjcentPlacesBean1.setThumbnail(groupPlacesInfosBean.getThumbnail());
                                        adjcentPlacesBean1.setPicture(groupPlacesInfosBean.getPicture());
                                        adjcentPlacesBean1.setAddress(groupPlacesInfosBean.getAddress());
                                        customerPlaceList.add(adjcentPlacesBean1);
                                    }
                                }
                            }
                        }
                        homeLrvAdapter.addAll(customerPlaceList);//更新数据
                        lrv_home.refreshComplete(10);
                        notifyDataSetChanged();
                    } else {
                        // Code 500 here only toasts and opens the login screen; stored credentials
                        // are left as they are and the host is not finished.
                        if (homebean2.getCode() == 500) {
                            ToastUtil.showToast(homebean2.getMsg());
                            Intent intent = new Intent(activity, LoginActivity.class);//登录页面
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(homebean2.getMsg());
                        }
                    }
                }

                @Override
                public void onDisNet() {
                    lrv_home.refreshComplete(10);
                    ToastUtil.netshow();
                }
            });
        } else {
            // Without a token the system endpoint is used; everything after the request matches
            // the branch above.
            final FormBody body = new FormBody.Builder()
                    .add("longitude", diningLongitude)//定位经度
                    .add("latitude", diningLatitude)//定位纬度
                    .add("contentType", "App")
                    .add("subType", "轮播图")
                    .add("pages", "1")
                    .add("dataSize", "10")
                    .build();
            String url = ServerApi.SYSTEMURL + "homePage";
            String tocken2 = PreferenceUtils.getString("TOKEN");
            MyOkHttpClient.getInstance().asyncPost1(url, body, tocken2, new MyOkHttpClient.UrlCallBack() {
                @Override
                public void onError(String error) {
                    lrv_home.refreshComplete(10);
                    try {
                        ToastUtil.showToast(new JSONObject(error).getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(String json) {
                    HomeBean2 homebean2 = JieXi.getHomebean2(json);
                    if (homebean2.getCode() == 200) {
                        pages = 1;
                        final HomeBean2.FavouritePlaceBean favouritePlaceBean = homebean2.getFavouritePlaceBean();
                        if (favouritePlaceBean != null) {
                            // As in the customer branch, the favourite card is built only while no
                            // favourite has been seen yet.
                            if (fplace == -1) {
                                DecimalFormat df = new DecimalFormat("######0.0");
                                ll_commonf.setVisibility(View.VISIBLE);
                                final HomeBean2.FavouritePlaceBean.PlaceBean placeBean = favouritePlaceBean.getPlaceBean();
                                fplace = placeBean.getId();
                                Glide.with(MyApplication.getContext()).load(placeBean.getThumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logof);
                                tv_titlenamef.setText(placeBean.getTag());
                                tv_contentf.setText(placeBean.getAddress());
                                int distance = placeBean.getDistance();
                                if (distance > 1000) {
                                    double v = distance / 100;
                                    double v1 = v / 10;
                                    tv_positionf.setText(df.format(v1) + "km");
                                    tv_positionf.setText(df.format(v1) + "km");
                                } else {
                                    tv_positionf.setText(distance + "m");
                                    tv_positionf.setText(distance + "m");
                                }
                                rlv_gsssf.setOnClickListener(new View.OnClickListener() {


                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, PersonplaceActivity.class);
                                        intent.putExtra("personPicture", placeBean.getPicture());
                                        intent.putExtra("personThum", placeBean.getThumbnail());
                                        intent.putExtra("tag", placeBean.getTag());
                                        intent.putExtra("personAdress", placeBean.getAddress());
                                        intent.putExtra("id", Integer.parseInt(placeBean.getId() + ""));
                                        startActivity(intent);
                                    }
                                });
                            }
                            fplace = favouritePlaceBean.getPlaceBean().getId();
                        }
                        if (fragments.size() > 0) {
                            for (int i = 0; i < fragments.size(); i++) {
                                fragments.get(i).onDetach();
                            }
                        }
                        fragments.clear();//清除所有fragment
                        String placeId = PreferenceUtils.getString("placeId");
                        if (placeId == null || placeId.equals("")) {
                            Fragment fragment1 = new HomeVpFragment(HomeFramentzs.this, 2);
                            fragments.add(fragment1);
                            dotLayout.setVisibility(View.GONE);
                        } else {
                            dotLayout.setVisibility(View.VISIBLE);
                            Fragment fragment1 = new HomeVpFragment(HomeFramentzs.this, 0);
                            fragments.add(fragment1);
                            dotLayout.getChildAt(0).setEnabled(true);
                        }
                        vphelderadapter = new HomeVpAdapter(activity.getSupportFragmentManager(), fragments);//创建适配器
                        vp_helder_home_lrv.setAdapter(vphelderadapter);//给vp设置适配器
                        vp_helder_home_lrv.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                            @Override
                            public void onPageSelected(int i) {
                                int newPosition = i % fragments.size();
                                dotLayout.getChildAt(prePosition).setEnabled(false);
                                dotLayout.getChildAt(newPosition).setEnabled(true);
                                prePosition = newPosition;
                            }

                            @Override
                            public void onPageScrolled(int arg0, float arg1, int arg2) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                        vpHelderHomeLrvNew.setAdapter(vphelderadapter);//给vp设置适配器
                        vpHelderHomeLrvNew.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                            @Override
                            public void onPageSelected(int i) {
                                int newPosition = i % fragments.size();
                                dotLayout.getChildAt(prePosition).setEnabled(false);
                                dotLayout.getChildAt(newPosition).setEnabled(true);
                                prePosition = newPosition;
                            }

                            @Override
                            public void onPageScrolled(int arg0, float arg1, int arg2) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                        // Emptied before refilling, as in the customer branch.
                        customerPlaceList.clear();
                        homeLrvAdapter.clear();
                        final List<HomeBean2.AdjcentPlacesBean> adjcentPlacesBean = homebean2.getAdjcentPlaces();
                        for (int i = 0; adjcentPlacesBean != null && i < adjcentPlacesBean.size(); i++) {
                            if (Integer.parseInt(adjcentPlacesBean.get(i).getPlaceId()) != fplace) {
                                if (Integer.parseInt(adjcentPlacesBean.get(i).getPlaceId()) != 128) {
                                    customerPlaceList.add(adjcentPlacesBean.get(i));
                                }
                            }
                        }
                        if (homebean2.getGroupPlacesInfos() != null && homebean2.getGroupPlacesInfos().size() > 0) {
                            List<HomeBean2.GroupPlacesInfosBean> listsj = homebean2.getGroupPlacesInfos();
                            for (int a = 0; a < listsj.size(); a++) {
                                HomeBean2.GroupPlacesInfosBean groupPlacesInfosBean = listsj.get(a);
                                if (groupPlacesInfosBean.getPlaceId() != fplace) {
                                    if (groupPlacesInfosBean.getPlaceId() != 128) {
                                        HomeBean2.AdjcentPlacesBean adjcentPlacesBean1 = new HomeBean2.AdjcentPlacesBean();
                                        adjcentPlacesBean1.setPlaceId(groupPlacesInfosBean.getPlaceId() + "");
                                        adjcentPlacesBean1.setPlaceRole(groupPlacesInfosBean.getPlaceRole());
                                        adjcentPlacesBean1.setDistance(groupPlacesInfosBean.getDistance());
                                        adjcentPlacesBean1.setTag(groupPlacesInfosBean.getTag());
                                        adjcentPlacesBean1.setThumbnail(groupPlacesInfosBean.getThumbnail());
                                        adjcentPlacesBean1.setPicture(groupPlacesInfosBean.getPicture());
                                        adjcentPlacesBean1.setAddress(groupPlacesInfosBean.getAddress());
                                        customerPlaceList.add(adjcentPlacesBean1);
                                    }
                                }
                            }
                        }
                        homeLrvAdapter.addAll(customerPlaceList);//更新数据
                        lrv_home.refreshComplete(10);
                        notifyDataSetChanged();
                    } else {
                        if (homebean2.getCode() == 500) {
                            ToastUtil.showToast(homebean2.getMsg());
                            Intent intent = new Intent(activity, LoginActivity.class);//登录页面
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(homebean2.getMsg());
                        }
                    }
                }

                @Override
                public void onDisNet() {
                    lrv_home.refreshComplete(10);
                    ToastUtil.netshow();
                }
            });
        }
    }


    /**
     * Every place loaded since the last page-1 replacement; updatRefresh appends to it and the
     * adapter is refilled from it each time.
     */
    private List<HomeBean2.AdjcentPlacesBean> customerPlaceList;//每次获取到的数据都添加进去list集合中
    private List<Fragment> fragments;//viewpage页面适配器填充的数据
    /**
     * -1 means no favourite place seen yet; otherwise the id that list building leaves out.
     */
    private int fplace = -1;//常用地点的id
    String token;
    /**
     * Last page number sent; updatRefresh raises it before sending and lowers it again on failure.
     */
    private int pages;

    /**
     * Load-more. pages is pre-incremented into the request and decremented on error or no network,
     * so a retry asks for the same page. Example: after a refresh pages is 1, load-more sends 2; a
     * failure brings it back to 1 and the next try sends 2 again.
     */
    private void updatRefresh() {
        String tocken = PreferenceUtils.getString("TOKEN");
        if (tocken != null && !tocken.equals("")) {
            final FormBody body = new FormBody.Builder()
                    .add("longitude", diningLongitude)//定位经度
                    .add("latitude", diningLatitude)//定位纬度
                    .add("contentType", "App")
                    .add("subType", "轮播图")
                    .add("pages", "" + (++pages))
                    .add("dataSize", "10")
                    .build();
            String url = ServerApi.CUSTOMERURL + "homePage";
            String tocken2 = PreferenceUtils.getString("TOKEN");
            MyOkHttpClient.getInstance().asyncPost1(url, body, tocken2, new MyOkHttpClient.UrlCallBack() {
                @Override
                public void onError(String error) {
                    lrv_home.refreshComplete(10);
                    --pages;
                    try {
                        ToastUtil.showToast(new JSONObject(error).getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(String json) {
                    HomeBean2 homebean2 = JieXi.getHomebean2(json);
                    int customerCount = customerPlaceList.size();
                    if (homebean2.getCode() == 200) {

                        if (homebean2.getIdentCardCount() != null && !homebean2.getIdentCardCount().equals("")) {
                            PreferenceUtils.putString("identCardCoun", homebean2.getIdentCardCount());
                        } else {
                            PreferenceUtils.putString("identCardCoun", "0");
                        }

                        List<HomeBean2.AdjcentPlacesBean> adjcentPlacesBean = homebean2.getAdjcentPlaces();
                        HomeBean2.FavouritePlaceBean favouritePlaceBean = homebean2.getFavouritePlaceBean();
                        if (favouritePlaceBean != null) {
                            // The favourite id is updated only when one was already known, unlike
                            // downRefresh, which also sets it the first time.
                            if (fplace != -1) {
                                fplace = favouritePlaceBean.getPlaceBean().getId();
                            }
                        }
                        // If either list has entries the filtered rows are appended; if both are
                        // missing or empty, the footer switches to its no-more state.
                        if ((adjcentPlacesBean != null && adjcentPlacesBean.size() > 0) || (homebean2.getGroupPlacesInfos() != null && homebean2.getGroupPlacesInfos().size() > 0)) {
                            for (int i = 0; adjcentPlacesBean != null && i < adjcentPlacesBean.size(); i++) {
                                if (Integer.parseInt(adjcentPlacesBean.get(i).getPlaceId()) != fplace) {
                                    if (Integer.parseInt(adjcentPlacesBean.get(i).getPlaceId()) != 128) {
                                        customerPlaceList.add(adjcentPlacesBean.get(i));
                                    }
                                }
                            }
                            // This runs even when only the adjacent list had items, so a null
                            // group list is skipped here.
                            List<HomeBean2.GroupPlacesInfosBean> listsj = homebean2.getGroupPlacesInfos();
                            for (int a = 0; listsj != null && a < listsj.size(); a++) {
                                HomeBean2.GroupPlacesInfosBean groupPlacesInfosBean = listsj.get(a);
                                if (groupPlacesInfosBean.getPlaceId() != fplace) {
                                    if (groupPlacesInfosBean.getPlaceId() != 128) {
                                        HomeBean2.AdjcentPlacesBean adjcentPlacesBean1 = new HomeBean2.AdjcentPlacesBean();
                                        adjcentPlacesBean1.setPlaceId(groupPlacesInfosBean.getPlaceId() + "");
                                        adjcentPlacesBean1.setPlaceRole(groupPlacesInfosBean.getPlaceRole());
                                        adjcentPlacesBean1.setDistance(groupPlacesInfosBean.getDistance());
                                        adjcentPlacesBean1.setTag(groupPlacesInfosBean.getTag());
                                        adjcentPlacesBean1.setThumbnail(groupPlacesInfosBean.getThumbnail());
                                        adjcentPlacesBean1.setPicture(groupPlacesInfosBean.getPicture());
                                        adjcentPlacesBean1.setAddress(groupPlacesInfosBean.getAddress());
                                        customerPlaceList.add(adjcentPlacesBean1);
                                    }
                                }
                            }
                            // The adapter is emptied and refilled with the whole accumulated list
                            // rather than only the new page. Example: 10 rows from page 1 plus 8
                            // new ones leave 18 rows in the adapter.
                            homeLrvAdapter.clear();
                            lrv_home.refreshComplete(10);
                            homeLrvAdapter.addAll(customerPlaceList);//更新数据
                            notifyDataSetChanged();

                        } else {
                            lrv_home.setNoMore(true);//显示无更多
                        }
                    } else {
                        // Code 500 toasts and opens the login screen, building the intent from
                        // getActivity().
                        if (homebean2.getCode() == 500) {
                            ToastUtil.showToast(homebean2.getMsg());
                            Intent intent = new Intent(getActivity(), LoginActivity.class);//登录页面
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(homebean2.getMsg());
                        }
                    }
                }

                @Override
                public void onDisNet() {
                    lrv_home.refreshComplete(10);
                    --pages;
                    // Network failure shows a fixed text here rather than the shared network
                    // toast.
                    ToastUtil.showToast("连接网络失败，请检查网络");
                }
            });
        } else {
            final FormBody body = new FormBody.Builder()
                    .add("longitude", diningLongitude)//定位经度
                    .add("latitude", diningLatitude)//定位纬度
                    .add("contentType", "App")
                    .add("subType", "轮播图")
                    .add("pages", "" + (++pages))
                    .add("dataSize", "10")
                    .build();
            // Same load-more against the system endpoint when no token is stored, with the same
            // page rollback on failure.
            String url = ServerApi.SYSTEMURL + "homePage";
            String tocken2 = PreferenceUtils.getString("TOKEN");
            MyOkHttpClient.getInstance().asyncPost1(url, body, tocken2, new MyOkHttpClient.UrlCallBack() {
                @Override
                public void onError(String error) {
                    lrv_home.refreshComplete(10);
                    --pages;
                    try {
                        ToastUtil.showToast(new JSONObject(error).getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(String json) {
                    HomeBean2 homebean2 = JieXi.getHomebean2(json);
                    int customerCount = customerPlaceList.size();
                    if (homebean2.getCode() == 200) {
                        if (homebean2.getIdentCardCount() != null && !homebean2.getIdentCardCount().equals("")) {
                            PreferenceUtils.putString("identCardCoun", homebean2.getIdentCardCount());
                        } else {
                            PreferenceUtils.putString("identCardCoun", "0");
                        }
                        List<HomeBean2.AdjcentPlacesBean> adjcentPlacesBean = homebean2.getAdjcentPlaces();
                        HomeBean2.FavouritePlaceBean favouritePlaceBean = homebean2.getFavouritePlaceBean();
                        if (favouritePlaceBean != null) {
                            if (fplace != -1) {
                                fplace = favouritePlaceBean.getPlaceBean().getId();
                            }
                        }
                        if ((adjcentPlacesBean != null && adjcentPlacesBean.size() > 0) || (homebean2.getGroupPlacesInfos() != null && homebean2.getGroupPlacesInfos().size() > 0)) {
                            for (int i = 0; adjcentPlacesBean != null && i < adjcentPlacesBean.size(); i++) {
                                if (Integer.parseInt(adjcentPlacesBean.get(i).getPlaceId()) != fplace) {
                                    if (Integer.parseInt(adjcentPlacesBean.get(i).getPlaceId()) != 128) {
                                        customerPlaceList.add(adjcentPlacesBean.get(i));
                                    }
                                }
                            }
                            List<HomeBean2.GroupPlacesInfosBean> listsj = homebean2.getGroupPlacesInfos();
                            for (int a = 0; listsj != null && a < listsj.size(); a++) {
                                HomeBean2.GroupPlacesInfosBean groupPlacesInfosBean = listsj.get(a);
                                if (groupPlacesInfosBean.getPlaceId() != fplace) {
                                    if (groupPlacesInfosBean.getPlaceId() != 128) {
                                        HomeBean2.AdjcentPlacesBean adjcentPlacesBean1 = new HomeBean2.AdjcentPlacesBean();
                                        adjcentPlacesBean1.setPlaceId(groupPlacesInfosBean.getPlaceId() + "");
                                        adjcentPlacesBean1.setPlaceRole(groupPlacesInfosBean.getPlaceRole());
                                        adjcentPlacesBean1.setDistance(groupPlacesInfosBean.getDistance());
                                        adjcentPlacesBean1.setTag(groupPlacesInfosBean.getTag());
                                        adjcentPlacesBean1.setThumbnail(groupPlacesInfosBean.getThumbnail());
                                        adjcentPlacesBean1.setPicture(groupPlacesInfosBean.getPicture());
                                        adjcentPlacesBean1.setAddress(groupPlacesInfosBean.getAddress());
                                        customerPlaceList.add(adjcentPlacesBean1);
                                    }
                                }
                            }
                            homeLrvAdapter.clear();
                            lrv_home.refreshComplete(10);
                            homeLrvAdapter.addAll(customerPlaceList);//更新数据
                            notifyDataSetChanged();

                        } else {
                            lrv_home.setNoMore(true);//显示无更多
                        }
                    } else {
                        if (homebean2.getCode() == 500) {
                            ToastUtil.showToast(homebean2.getMsg());
                            Intent intent = new Intent(getActivity(), LoginActivity.class);//登录页面
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(homebean2.getMsg());
                        }
                    }
                }

                @Override
                public void onDisNet() {
                    lrv_home.refreshComplete(10);
                    --pages;
                    ToastUtil.showToast("连接网络失败，请检查网络");
                }
            });
        }

    }


    /**
     * Notifies the wrapper rather than homeLrvAdapter so header and row positions stay consistent
     * after a refill.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Banner page holder: createView makes a centre-cropped ImageView per page and keeps it in the
     * field, and UpdateUI loads that page's URL into it with Glide using the application context
     * and full disk caching.
     */
    public class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The application context ties the load to the application lifecycle rather than to
            // this fragment.
            Glide.with(MyApplication.getContext()).load(data).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }


    }

    /**
     * Every resume starts the banner, rereads the token, reloads page 1 through the matching
     * endpoint and refetches the community index, so coming back from login or another screen
     * refreshes the whole home screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 5000 ms between banner pages; the banner must already exist, which onCreateView
        // guarantees before the first resume.
        convenientBanner.startTurning(5000);
        token = PreferenceUtils.getString("TOKEN");
        if (token != null && !token.equals("")) {
            initView(diningLongitude, diningLatitude);
        } else {
            initView1(diningLongitude, diningLatitude);
        }
        getNewIndex();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner while the fragment is not visible.
        convenientBanner.stopTurning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps a menu name to a screen. Account items need a token and otherwise toast and open
     * LoginActivity; the order item needs a response in homeBean2 and a stored placeId; the vote
     * item needs only a placeId; the refresh item does nothing; the meal-card item opens
     * SetUpActivity unconditionally. Unknown names leave intent null, so nothing starts.
     */
    public void gvOnClic(String menu_name) {
        String placeId = PreferenceUtils.getString("placeId");
        String token = PreferenceUtils.getString("TOKEN");
        Intent intent = null;
        switch (menu_name) {
            case "充值":
                if (token != null && !token.equals("")) {
                    intent = new Intent(activity, AccountRechargeActivity.class);
                } else {
                    ToastUtil.showToast("您还没有登录，请登录");
                    intent = new Intent(activity, LoginActivity.class);
                }
                break;
            case "转账":
                if (token != null && !token.equals("")) {
                    intent = new Intent(getActivity(), TransferActivity.class);
                } else {
                    ToastUtil.showToast("您还没有登录，请登录");
                    intent = new Intent(getActivity(), LoginActivity.class);
                }
                break;
            case "支付":
                if (token != null && !token.equals("")) {
                    intent = new Intent(getActivity(), QRCodeActivity.class);
                } else {
                    ToastUtil.showToast("您还没有登录，请登录");
                    intent = new Intent(getActivity(), LoginActivity.class);
                }
                break;
            case "订餐":
                // With no response yet, no intent is built and the tap does nothing; placeId is
                // written by the page-1 loads, so its presence follows the canteen in the last of
                // those responses.
                if (homeBean2 != null) {
                    if (placeId == null || placeId.equals("")) {
                        ToastUtil.showToast("你还没有添加公司食堂，无法进行订餐");
                        return;
                    } else {
                        // The canteen from the last page-1 response is copied into a
                        // CustomerPlaceListBean and passed to ColectActivity under the same bundle
                        // keys the canteen card uses.
                        final HomeBean2.PartyRoleplaceBean partyRoleplace = homeBean2.getPartyRoleplace();
                        HomeBean1.CustomerPlaceListBean customerPlaceListBean = new HomeBean1.CustomerPlaceListBean();
                        customerPlaceListBean.setId(partyRoleplace.getPlaceId());
                        customerPlaceListBean.setAddress(partyRoleplace.getAddress());
                        customerPlaceListBean.setThumbnail(partyRoleplace.getThumbnail());
                        customerPlaceListBean.setTag(partyRoleplace.getTag());
                        customerPlaceListBean.setPicture(partyRoleplace.getPicture());
                        intent = new Intent(context, ColectActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("CustomerPlaceListBean", customerPlaceListBean);
                        intent.putExtra("bundle", bundle);
                    }
                }
                break;
            case "投票":
                if (placeId == null || placeId.equals("")) {
                    ToastUtil.showToast("你还没有添加公司食堂，无法进行下周投票");
                    return;
                } else {
                    intent = new Intent(getActivity(), VoiteActivity.class);
                }
                break;
            case "明细":
                if (token != null && !token.equals("")) {
                    intent = new Intent(getActivity(), BillDetailActivity.class);
                } else {
                    ToastUtil.showToast("您还没有登录，请登录");
                    intent = new Intent(getActivity(), LoginActivity.class);
                }
                break;
            case "刷新":
                break;
            case "饭卡":
                intent = new Intent(getActivity(), SetUpActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Handles only resultCode 1, which must carry a Serializable "placeBean" extra. The dining
     * coordinates switch to that place, a toast names it, and requestHomePageData is posted with
     * those coordinates; a non-200 reply toasts its message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {
            AdjcentPlace.PlaceBean placeBean = (AdjcentPlace.PlaceBean) data.getSerializableExtra("placeBean");
            ToastUtil.showToast("我的位置已更改为" + placeBean.getTag());
            // These fields feed later initView, initView1 and updatRefresh calls; downRefresh
            // reads the saved preferences again instead.
            diningLongitude = String.valueOf(placeBean.getLongitude());
            diningLatitude = String.valueOf(placeBean.getLatitude());
            FormBody requestBody = new FormBody.Builder()
                    .add("placeRole", "集体食堂")
                    .add("name", "集体食堂")
                    .add("longitude", diningLongitude)
                    .add("latitude", diningLatitude)
                    .add("type", "VIP食堂")
                    .add("contentType", "App")
                    .add("subType", "轮播图")
                    .add("pages", "1")
                    .add("dataSize", "10")
                    .build();
            String url = ServerApi.CUSTOMERURL + "requestHomePageData";
            String tocken = PreferenceUtils.getString("TOKEN");
            MyOkHttpClient.getInstance().asyncPost(url, requestBody, tocken, new MyOkHttpClient.UrlCallBack() {
                @Override
                public void onError(String error) {
                    ToastUtil.onfaire(error);
                }

                @Override
                public void onSuccess(String json) {
                    HomeBean1 homezsBean = JieXi.getHomebean1(json);
                    if (homezsBean.getCode() == 200) {
                        homezsBean.getCustomerPlaceList().size();
                    } else {
                        ToastUtil.showToast(homezsBean.getMsg());
                    }
                }

                @Override
                public void onDisNet() {
                    ToastUtil.netshow();
                }
            });
        }
    }

    /**
     * Calls a method by name and parameter types on owner. It searches the runtime class and then
     * each superclass, stopping before Object, makes the first match accessible and invokes it. A
     * null owner, no match, or any failure in the call yields null, the same as a void method.
     */
    public Object invokeMethod(Object owner, String methodName, Object[] args, Class[] paramsClass) {
        if (owner == null) {
            return null;
        }

        Method method = null;
        for (Class<?> clazz = owner.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                // getDeclaredMethod sees only methods declared on that exact class, including
                // private ones, which is why the loop climbs the hierarchy; the first class that
                // declares the method ends the search.
                method = clazz.getDeclaredMethod(methodName, paramsClass);
                break;
            } catch (NoSuchMethodException e) {
                //这里甚么都不能抛出去。
                //如果在这里抛出异常，程序会直接挂掉
            } catch (SecurityException e) {
            }
        }


        if (method != null) {
            //由于JAVA的作用域修饰符的作用，外部类将不能调用一个类的private修饰的方法
            //在这里，需要将此方法的可存取性改变，使得Java语言的存取检查失效
            method.setAccessible(true);
            try {
                // Exceptions thrown inside the called method arrive wrapped in
                // InvocationTargetException, are printed below, and the caller gets null.
                return method.invoke(owner, args);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    /**
     * True when either the GPS or the network location provider is enabled, false only when both
     * are off; the context must provide the location service.
     */
    public static final boolean isOPen(final Context context) {
        // 两种方式判断GPS与网络定位是否开启
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Log.d("muv", "isOPen: " + isGpsEnabled + "net:" + isNetworkEnabled);
        if (isGpsEnabled || isNetworkEnabled) {
            return true;
        }
        return false;
    }

    /**
     * Only the back-to-top button is registered with this listener, so any click here scrolls the
     * list to its first position, the banner header.
     */
    @Override
    public void onClick(View v) {
        lrv_home.scrollToPosition(0);
    }

    /**
     * Unregisters from EventBus and releases the ButterKnife bindings; mRootView is kept and
     * rebound by the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Set by the constructor and never replaced.
     */
    private MainActivity activity;
    /**
     * Second pager from the root layout; it receives the same adapter as the header pager after
     * each page-1 load.
     */
    @BindView(R.id.vp_helder_home_lrv_new)
    ViewPager vpHelderHomeLrvNew;
    @BindView(R.id.iv_zd)
    ImageView iv_zd;
    Unbinder unbinder;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.lv_lvlv)
    RecyclerView lvLvlv;
    @BindView(R.id.shopping_cart)
    ImageView shoppingCart;
    @BindView(R.id.shopping_cart_layout)
    FrameLayout shoppingCartLayout;
    @BindView(R.id.shopping_cart_bottom)
    LinearLayout shoppingCartBottom;




    /**
     * Posts an empty form to mobile/home/index with the stored token. Code 200 fills the company
     * name, the opening-hours label (taken from the manager field) and the address, and builds the
     * goods block when kinds are present; other codes toast the message and a transport error
     * shows the network toast.
     */
    private void getNewIndex() {
        FormBody body = new FormBody.Builder().build();
        MyOkHttpClient.getInstance().asyncPost(ServerApi.BASEURL + "mobile/home/index",
                body, PreferenceUtils.getString("TOKEN"),
                new MyOkHttpClient.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtil.netshow();
                    }

                    @Override
                    public void onSuccess(Request request, String json) {
                        Gson gson = new Gson();
                        // Gson maps the body onto NewIndexBean; a body that is not valid JSON
                        // throws.
                        NewIndexBean indexBean = gson.fromJson(json, NewIndexBean.class);
                        if (indexBean.getCode() == 200) {
                            if (indexBean.getCompany() != null) {
                                NewIndexBean.CompanyBean bean = indexBean.getCompany();
                                tvName.setText(bean.getName());
                                tvTime.setText("营业时间：" + bean.getManager());
                                tvLocation.setText(bean.getAddress());
                            }
                            if (indexBean.getGoodsKindList() != null && indexBean.getGoodsKindList().size() > 0) {
                                initCommunityView(indexBean.getGoodsKindList());
                            }
                        } else {
                            ToastUtil.showToast(indexBean.getMsg());
                        }
                    }
                });
    }

    /**
     * A new dialog is created on every cart tap that finds goods.
     */
    private ShowMenuDialog showMenuDialog;
    private String diningLongitude;
    private String diningLatitude;
    private String myplace;
    private DBHelper dbHelper;

    /**
     * ButterKnife routes taps on the listed views here; the switch below decides what each id
     * does, and ids without a case do nothing.
     */
    @OnClick({2131231501, R.id.iv_change, R.id.tv_to_pay, R.id.shop_cart,
            R.id.shopping_cart, R.id.shopping_cart_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Change tap from the root layout: reloads page 1 and hides the community block.
            case R.id.iv_change:
                if (token != null && !token.equals("")) {
                    initView(diningLongitude, diningLatitude);
                } else {
                    initView1(diningLongitude, diningLatitude);
                }
                rlCommunity.setVisibility(View.GONE);
                break;

            // Opening the cart screen needs a token; without one a toast is shown and the login
            // screen opens.
            case R.id.shop_cart:
                if (token != null && !token.equals("")) {
                    startActivity(new Intent(getActivity(), ShopCartActivity.class));
                } else {
                    ToastUtil.showToast("您还没有登录，请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            // Both cart views open the cart dialog only when the local cart has at least one row.
            case R.id.shopping_cart:
            case R.id.shopping_cart_layout:
                List<ProductBean> products = OperationDBUtil.queryProductDB(dbHelper);//查询数据
                if (products.size() > 0) {
                    showMenuDialog = new ShowMenuDialog(getActivity());
                    showMenuDialog.show();
                } else {
                    ToastUtil.showToast("当前购物车没有数据");
                }
                break;
            case R.id.tv_to_pay:
                // Hands on the whole local cart, as the cart screen's 结算 hands on its ticked goods.
                List<ProductBean> productDetails = OperationDBUtil.queryProductDB(dbHelper);
                // Each cart row becomes an id and count pair for the order screen, which also
                // receives the full rows and the amount text as currently displayed, e.g.
                // "¥28.00".
                ArrayList<ProductPushBean.GoodsArrayBean> goods = new ArrayList<>();
                for (ProductBean productBean : productDetails) {
                    goods.add(new ProductPushBean.GoodsArrayBean(productBean.getId(), productBean.getNum()));
                }
                Intent intent = new Intent(getActivity(), ComfireOrderActivity.class);
                intent.putExtra("PRODUCTS", goods);
                intent.putExtra("PRODUCT_DETAILS", (Serializable) productDetails);
                intent.putExtra("MONEY", tvMoney.getText().toString());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void toLocation() {
    }

    private TypeAdapterf typeAdapter;
    /**
     * Null until the first index response with goods kinds; onGetMessage checks it before
     * redrawing.
     */
    private ProductIndexAdapter productAdapter;

    private MenuTypeAdapter menuTypeAdapter;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_map)
    TextView tvMap;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    private CollvlvAdapterf collvlvAdapter;

    /**
     * The first kind is marked chosen and its goods become the product rows. products is one list
     * shared by the product adapter and both listeners, so changing kind swaps its contents in
     * place and add or subtract read counts from it by position.
     */
    private void initCommunityView(List<NewIndexBean.GoodsKindListBean> menus) {
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final List<NewIndexBean.GoodsKindListBean.GoodsBean> products = new ArrayList<>();
        if (menus.size() > 0) {
            menus.get(0).setChoice(true);
            List<NewIndexBean.GoodsKindListBean.GoodsBean> goods = menus.get(0).getGoods();
            if (goods != null) {
                products.addAll(goods);
            }
        }
        menuTypeAdapter = new MenuTypeAdapter(getActivity(), menus);
        typeRecyclerView.setAdapter(menuTypeAdapter);

        lvLvlv.setLayoutManager(new LinearLayoutManager(getActivity()));
        productAdapter = new ProductIndexAdapter(getActivity(), products);
        lvLvlv.setAdapter(productAdapter);
        // The cart total is shown as soon as the block is built, from rows already in the local
        // cart.
        showCartMoney();

        // Detail taps pass the goods id under "ID" and the bean under "PRODUCT_BEAN"; plus and
        // minus taps rewrite the cart row for that goods and then redraw the rows and the total.
        productAdapter.setOnOperationClickListeren(new ProductIndexAdapter.OnOperationClickListeren() {
            @Override
            public void onItemClick(NewIndexBean.GoodsKindListBean.GoodsBean bean) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("ID", bean.getId());
                bundle.putSerializable("PRODUCT_BEAN", bean);

                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onAddClick(View v, int position, NewIndexBean.GoodsKindListBean.GoodsBean bean) {
                //点击+号
                token = PreferenceUtils.getString("TOKEN");
                // Adding needs a token. The old row for this goods id is deleted and a new one
                // inserted with the row's cart count plus one, so the table keeps one row per
                // goods. Example: count 2 becomes a single row with 3.
                if (token != null && !token.equals("")) {
                    addAnimator(v);
                    dbHelper.delete(bean.getId(), "shopCart");
                    OperationDBUtil.addShopCartTable(dbHelper, new ProductBean(PreferenceUtils.getString("logindtId"),
                            bean.getId(), bean.getCompany(),
                            bean.getName(), bean.getImg(), bean.getContent(), bean.getPrice() + "",
                            "" + bean.getStatus(), bean.getStatusObj(),
                            bean.getCreateTime(), bean.getGoodsKind() + "", bean.getSeq() + "",
                            bean.getOriPrice() + "",
                            bean.getUnit() + "",
                            bean.getCompanyObj(), bean.getGoodsKindObj(),
                            products.get(position).getCartCount() + 1));
                } else {
                    ToastUtil.showToast("您还没有登录，请登录");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    // Returning here skips the redraw, since nothing in the cart changed.
                    return;
                }
                productAdapter.notifyDataSetChanged();
                showCartMoney();
            }

            @Override
            public void onSubClick(int position, NewIndexBean.GoodsKindListBean.GoodsBean bean) {
                //点击-号
                dbHelper.delete(bean.getId(), "shopCart");
                if (products.get(position).getCartCount() - 1 > 0) {
                    OperationDBUtil.addShopCartTable(dbHelper, new ProductBean(PreferenceUtils.getString("logindtId"),
                            bean.getId(), bean.getCompany(),
                            bean.getName(), bean.getImg(), bean.getContent(), bean.getPrice() + "",
                            "" + bean.getStatus(), bean.getStatusObj(),
                            bean.getCreateTime(), bean.getGoodsKind() + "", bean.getSeq() + "",
                            bean.getOriPrice() + "",
                            bean.getUnit() + "", bean.getCompanyObj(), bean.getGoodsKindObj(),
                            products.get(position).getCartCount() - 1));
                }
                productAdapter.notifyDataSetChanged();
                showCartMoney();
            }


        });
        // Only the tapped kind keeps its chosen flag. products ends equal to the kind's goods when
        // that list has entries; with an empty goods list the loop body never runs and products is
        // left as it was.
        menuTypeAdapter.setOnOperationClickListeren(new MenuTypeAdapter.OnOperationClickListeren() {
            @Override
            public void onItemClick(int position, List<NewIndexBean.GoodsKindListBean.GoodsBean> goods) {
                for (int i = 0; i < menus.size(); i++) {
                    if (i == position) {
                        menus.get(i).setChoice(true);
                    } else {
                        menus.get(i).setChoice(false);
                    }
                }
                menuTypeAdapter.notifyDataSetChanged();
                for (int j = 0; j < goods.size(); j++) {
                    products.clear();
                    products.addAll(goods);
                    productAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Animates a small image from the tapped plus button to the cart icon, then scales the cart
     * icon from 0.6 to 1. Positions come from window coordinates with the product list's window
     * top subtracted from the y values.
     */
    private void addAnimator(View v) {
        //起点
        int parents[] = new int[2];
        //终点
        int ends[] = new int[2];
        int lvs[] = new int[2];
        v.getLocationInWindow(parents);
        shoppingCart.getLocationInWindow(ends);
        lvLvlv.getLocationInWindow(lvs);
        //获取小球的起始坐标
        //获取小球的结束坐标
        PointF startP = new PointF();
        PointF endP = new PointF();
        PointF controP = new PointF();

        startP.x = parents[0];
        startP.y = parents[1] - lvs[1];

        endP.x = ends[0];
        endP.y = ends[1] - lvs[1];

        // The control point takes the end's x and the start's y. Example: start (600, 400) and end
        // (100, 900) give control (100, 400), so the path bends past that corner toward the cart.
        controP.x = endP.x;
        controP.y = startP.y;

        //动态生成小球
        final ImageView ball = new ImageView(getActivity());
        // The image is added to rlMenu before its size is set, because addView is what gives it
        // layout params to change.
        rlMenu.addView(ball);
        ball.setImageResource(R.mipmap.ic_add);  //小球的样式
        //小球的大小
        ball.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.item_dish_circle_size);
        ball.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.item_dish_circle_size);
        ball.setVisibility(View.VISIBLE);
        ball.setX(startP.x);
        ball.setY(startP.y);
        //作动画之前必须设置初始位置
        ValueAnimator animator = ValueAnimator.ofObject(new BezierTypeEvaluator(controP), startP, endP);

        // Each frame moves the image to the point the evaluator produces from controP, startP and
        // endP.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF curF = (PointF) animation.getAnimatedValue();
                ball.setX(curF.x);
                ball.setY(curF.y);
                Log.i("wangjtiao", "viewF:" + v.getX() + "," + v.getY());
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the image when the path ends keeps repeated taps from leaving images in
                // rlMenu.
                ball.setVisibility(View.GONE);
                rlMenu.removeView(ball);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        ObjectAnimator animatorx = new ObjectAnimator();
        ObjectAnimator animatory = new ObjectAnimator();
        animatorx = ObjectAnimator.ofFloat(shoppingCart, "scaleX", 0.6f, 1f);
        animatory = ObjectAnimator.ofFloat(shoppingCart, "scaleY", 0.6f, 1f);
        animatorx.setInterpolator(new AccelerateInterpolator());
        animatory.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        //组合动画
        animatorSet.play(animatorx).with(animatory).after(animator);
        animatorSet.setDuration(800);
        animatorSet.start();

    }


    /**
     * Community block; change taps hide it or give it the banner's visibility.
     */
    @BindView(R.id.rl_community)
    LinearLayout rlCommunity;
    /**
     * Parent for the images that addAnimator moves toward the cart icon.
     */
    @BindView(R.id.rl_menu)
    RelativeLayout rlMenu;


}
