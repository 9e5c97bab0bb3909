/*
 * Shows a two-column grid of product offers fetched from the server, with a row of category tabs
 * that reloads the grid for the chosen type. onCreateView inflates and binds the layout once and
 * caches it in mRootView. It then sends the first request for the first category and selects tab
 * 0; later calls only detach and return the cached view. Each tab click goes through onClick,
 * which calls freshData with the tab's index into typ and disables the clicked tab's subtree
 * through setEnable. Results flow from the POST callbacks into list and homeLrvAdapter, which
 * mLRecyclerViewAdapter wraps with a footer.
 */
package com.eltalio.app.mtakeout.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.bean.PersonLvBean;
import com.eltalio.app.mtakeout.news1.mview.DividerItemDecoration;
import com.eltalio.app.mtakeout.news1.mview.GifView;
import com.eltalio.app.mtakeout.news1.mview.ListBaseAdapter;
import com.eltalio.app.mtakeout.news1.mview.SuperViewHolder;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WelFareFragmt extends Fragment implements View.OnClickListener {
	    @BindView(R.id.iv_load)
	    GifView iv_load;
	    @BindView(R.id.iv_load1)
	    GifView iv_load1;
	    @BindView(R.id.ll_home_cxjz)
	    LinearLayout ll_home_cxjz;
	    @BindView(R.id.ll_progressBar1)
	    LinearLayout ll_progressBar1;
	    @BindView(R.id.ll_progressBar)
	    LinearLayout ll_progressBar;
	    /**
	     * Number of direct children of the tab container, set by setOnBottomClickListener; onClick
	     * loops up to it, so it must be set before the first onClick.
	     */
	    private int mChildCount;
	    /**
	     * Kept across view recreations so that building the grid and sending the first request
	     * happen only once per fragment instance.
	     */
	    private View mRootView;
	    private MyAdapter adapter,homeLrvAdapter;
	    @BindView(R.id.gv_weale)
	    LRecyclerView gv_weale;
	    /**
	     * Offers currently shown; each successful load fills it and then passes all of it to
	     * homeLrvAdapter.addAll.
	     */
	    List<PersonLvBean.ProductOfferBean> list;
	    private LRecyclerViewAdapter mLRecyclerViewAdapter;
	    @BindView(R.id.iv_back)
	    ImageView ivBack;
	    @BindView(R.id.iv_phone)
	    ImageView iv_phone;
	    @BindView(R.id.tv_title)
	    TextView tvTitle;
	    @BindView(R.id.v_v)
	    View vv;
	    @BindView(R.id.main_bottome_switcher_container)
	    LinearLayout mMainBottomeSwitcherContainer;
	    /**
	     * True only between the initial request and the programmatic onClick at the end of
	     * onCreateView, so that click does not request the first category a second time.
	     */
	    private boolean statue;
	    /**
	     * Today's date as yyyy-MM-dd, set in onCreateView; every request appends 11:00:00 and
	     * 13:30:00 to it to form the time and endDate fields.
	     */
	    private String format1 = "";
	    /**
	     * Indexed by tab position in freshData, so tab i requests typ[i]; entry 0 is the same type
	     * the initial request and the retry send.
	     */
	    private String[] typ = {"醇香美酒","精品肉类","蔬菜蛋类","粮油干货"};

	    @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

	        // Only the first call builds the view; later calls reuse mRootView together with its
	        // bindings, adapters and loaded data.
	        if (mRootView == null) {
	            mRootView = inflater.inflate(R.layout.fragment_welfar, container, false);
	            // Every bound field is null until this bind, so it must come before any use of
	            // them below.
	            ButterKnife.bind(this, mRootView);
	            list = new ArrayList<>();
	            tvTitle.setText("商城");
	            ivBack.setVisibility(View.GONE);
	            iv_phone.setOnClickListener(new View.OnClickListener() {
	                @Override
	                public void onClick(View v) {
	                }
	            });
	            vv.setAlpha(0.9f);

	            //设置两列的GridLayoutManager
	            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
	            gv_weale.setLayoutManager(layoutManager);

	            //自带数据源
	            homeLrvAdapter = new MyAdapter(getActivity());
	            //包装了设置HeaderView的adapter
	            mLRecyclerViewAdapter = new LRecyclerViewAdapter(homeLrvAdapter);
	            //关联Adapter
	            gv_weale.setAdapter(mLRecyclerViewAdapter);
	            //禁用下拉刷新功能
	            gv_weale.setPullRefreshEnabled(false);
	            //禁用自动加载更多功能
	            gv_weale.setLoadMoreEnabled(false);


	            DividerItemDecoration decoration = new DividerItemDecoration(getActivity(),2,5,Color.parseColor("#EDEDED"));
	            // Draws gaps between grid cells using the dp_4 dimension on both axes, filled with
	            // the appBack colour.
	            GridItemDecoration build = new GridItemDecoration.Builder(getActivity())
	                    .setHorizontal(R.dimen.dp_4)
	                    .setVertical(R.dimen.dp_4)
	                    .setColorResource(R.color.appBack)
	                    .build();
	            gv_weale.addItemDecoration(build);
	            //添加Footer
	            final View footer = LayoutInflater.from(getActivity()).inflate(R.layout.shopping_footer, null);
	            // The footer is added to the wrapper, not to homeLrvAdapter, so it stays after the
	            // items when that adapter is cleared and refilled.
	            mLRecyclerViewAdapter.addFooterView(footer);
	            //获取系统的日期
	            Date date = Calendar.getInstance().getTime();
	            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
	            format1 = sdf1.format(date);
	            iv_load.setMovieResource(R.raw.kitty);
	            iv_load1.setMovieResource(R.raw.kitty);
	            // All three request paths post to this same endpoint with the same form; only
	            // prodSpecType changes between them.
	            final String url = ServerApi.SYSTEMURL + "getProdCatProdOffersBySpecTypeAndTime";

	            // ll_home_cxjz is shown when a first-category request fails or cannot connect;
	            // tapping it hides it and repeats that request while ll_progressBar is visible.
	            ll_home_cxjz.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

	                    ll_progressBar.setVisibility(View.VISIBLE);
	                    ll_home_cxjz.setVisibility(View.GONE);

	                    FormBody formBody1 = new FormBody.Builder()
	                            .add("name", "VIP食堂")
	                            .add("placeId", "128")
	                            .add("prodSpecType", "醇香美酒")
	                            .add("time", format1+" 11:00:00")
	                            .add("endDate", format1+" 13:30:00")
	                            .add("prodCatalogType", "默认")
	                            .build();
	                    MyOkHttpClient.getInstance().asyncPost(url, formBody1, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
	                        @Override
	                        public void onError(String result) {
	                            ll_progressBar.setVisibility(View.GONE);
	                            ll_home_cxjz.setVisibility(View.VISIBLE);
	                            // onError receives a JSON body whose msg field is toasted; if the
	                            // body is not valid JSON or lacks msg, no toast is shown and only
	                            // the stack trace is printed.
	                            JSONObject jsonObject = null;
	                            try {
	                                jsonObject = new JSONObject(result);
	                                String msg = jsonObject.getString("msg");
	                                ToastUtil.showToast(msg);
	                            } catch (JSONException e) {
	                                e.printStackTrace();
	                            }
	                        }

	                        @Override
	                        public void onSuccess(String result) {
	                            ll_progressBar.setVisibility(View.GONE);
	                            ll_home_cxjz.setVisibility(View.GONE);
	                            Log.d("muv", "onSuccess0000000000000000000000000000: ");
	                            PersonLvBean personLvBean = JieXi.getPersonLvBean(result);
	                            // Only code 200 changes the grid; any other code toasts the
	                            // server's msg and leaves the shown items as they were.
	                            if (personLvBean.getCode() == 200) {
	                                //添加数据
	                                List<PersonLvBean.ProductOfferBean> productOffer = personLvBean.getProductOffer();
	                                // Clears both stores and then adds the offers, as freshData
	                                // does, so earlier items are not added again.
	                                list.clear();
	                                homeLrvAdapter.clear();
	                                if (productOffer != null) {
	                                    list.addAll(productOffer);
	                                    homeLrvAdapter.addAll(list);
	                                }
	                                // refreshComplete ends LRecyclerView's refresh state. The
	                                // change is then announced on the wrapper, because the
	                                // wrapper, not homeLrvAdapter, is the adapter set on gv_weale.
	                                gv_weale.refreshComplete(10);
	                                mLRecyclerViewAdapter.notifyDataSetChanged();

	                            } else {
	                                ToastUtil.showToast(personLvBean.getMsg());
	                            }
	                        }

	                        @Override
	                        public void onDisNet() {
	                            ll_progressBar.setVisibility(View.GONE);
	                            ll_home_cxjz.setVisibility(View.VISIBLE);
	                            ToastUtil.showToast("联网失败");
	                        }
	                    });
					}
				});


	            // The initial load sends the same form as the retry handler above, for the first
	            // category.
	            FormBody formBody1 = new FormBody.Builder()
	                    .add("name", "VIP食堂")
	                    .add("placeId", "128")
	                    .add("prodSpecType", "醇香美酒")
	                    .add("time", format1+" 11:00:00")
	                    .add("endDate", format1+" 13:30:00")
	                    .add("prodCatalogType", "默认")
	                    .build();
	            MyOkHttpClient.getInstance().asyncPost(url, formBody1, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
	                @Override
	                public void onError(String result) {
	                    ll_progressBar.setVisibility(View.GONE);
	                    ll_home_cxjz.setVisibility(View.VISIBLE);
	                    JSONObject jsonObject = null;
	                    try {
	                        jsonObject = new JSONObject(result);
	                        String msg = jsonObject.getString("msg");
	                        ToastUtil.showToast(msg);
	                    } catch (JSONException e) {
	                        e.printStackTrace();
	                    }
	                }

	                @Override
	                public void onSuccess(String result) {
	                    ll_progressBar.setVisibility(View.GONE);
	                    ll_home_cxjz.setVisibility(View.GONE);
	                    Log.d("muv", "onSuccess0000000000000000000000000000: ");
	                    PersonLvBean personLvBean = JieXi.getPersonLvBean(result);
	                    if (personLvBean.getCode() == 200) {
	                        //添加数据
	                        List<PersonLvBean.ProductOfferBean> productOffer = personLvBean.getProductOffer();
	                        if (productOffer != null) {
	                            // Appends the received offers to list, then copies the whole of
	                            // list into the adapter.
	                            list.addAll(productOffer);
	                            homeLrvAdapter.addAll(list);
	                        }
	                        gv_weale.refreshComplete(10);
	                        mLRecyclerViewAdapter.notifyDataSetChanged();

	                    } else {
	                        ToastUtil.showToast(personLvBean.getMsg());
	                    }
	                }

	                @Override
	                public void onDisNet() {
	                    ll_progressBar.setVisibility(View.GONE);
	                    // On a failed connection the retry panel is shown again so the same
	                    // request can be resent.
	                    ll_home_cxjz.setVisibility(View.VISIBLE);
	                    ToastUtil.showToast("联网失败");
	                }
	            });

	            // Listeners must be attached before the onClick below, which loops up to the
	            // mChildCount this sets.
	            setOnBottomClickListener();

	            statue = true;
	            // Selects tab 0 without a second request: statue makes onClick skip freshData
	            // once, and tab 0 ends disabled while the others are enabled.
	            onClick(mMainBottomeSwitcherContainer.getChildAt(0));
	        }
	        // A cached root may still be attached to the container of an earlier view, and a view
	        // that already has a parent cannot be added again, so it is detached first.
	        ViewGroup parent = (ViewGroup) mRootView.getParent();
	        if (parent != null) {
	            parent.removeView(mRootView);
	        }
	        return mRootView;
	    }

	    /**
	     * Makes this fragment the click listener of each direct child of the tab container and
	     * records their count in mChildCount.
	     */
	    private void setOnBottomClickListener() {
	        mChildCount = mMainBottomeSwitcherContainer.getChildCount();
	        for (int index = 0; index < mChildCount; index++) {
	            mMainBottomeSwitcherContainer.getChildAt(index).setOnClickListener(this);
	        }
	    }


	    /**
	     * Handles tab clicks only: index is the view's position among the container's children,
	     * e.g. the third tab gives 2, which freshData turns into typ[2].
	     */
	    @Override
	    public void onClick(View v) {
	        int index = mMainBottomeSwitcherContainer.indexOfChild(v);
	        if (statue) {
	            statue = false;
	        } else {
	            freshData(index);
	        }
	        // Exactly the clicked tab is disabled. A disabled view fires no click, so the selected
	        // tab cannot start another load until a different tab is chosen.
	        for (int i = 0; i < mChildCount; i++) {
	            boolean enable = index != i;
	            setEnable(mMainBottomeSwitcherContainer.getChildAt(i), enable);
	        }
	    }

	    /**
	     * Recurses through the whole subtree so every view inside a tab shares the tab's enabled
	     * state.
	     */
	    public void setEnable(View v, boolean enable) {
	        v.setEnabled(enable);
	        if (v instanceof ViewGroup) {
	            ViewGroup group = (ViewGroup) v;
	            int count = group.getChildCount();
	            for (int i = 0; i < count; i++) {
	                setEnable(group.getChildAt(i), enable);
	            }
	        }
	    }

	    private void toSerivcePhone() {

	    }

	    /**
	     * Loads the offers of typ[position] for today's window and replaces the grid contents on
	     * success. ll_progressBar1 stays visible until any of the three callbacks fires. Unlike
	     * the first-load paths, a failure here never shows the retry panel.
	     */
	    private void freshData(int position) {
	        ll_progressBar1.setVisibility(View.VISIBLE);
	        final String url = ServerApi.SYSTEMURL + "getProdCatProdOffersBySpecTypeAndTime";
	        FormBody formBody1 = new FormBody.Builder()
	                .add("name", "VIP食堂")
	                .add("placeId", "128")
	                .add("prodSpecType", typ[position])
	                .add("time", format1+" 11:00:00")
	                .add("endDate", format1+" 13:30:00")
	                .add("prodCatalogType", "默认")
	                .build();
	        MyOkHttpClient.getInstance().asyncPost(url, formBody1, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
	            @Override
	            public void onError(String result) {
	                ll_progressBar1.setVisibility(View.GONE);
	                JSONObject jsonObject = null;
	                try {
	                    jsonObject = new JSONObject(result);
	                    String msg = jsonObject.getString("msg");
	                    ToastUtil.showToast(msg);
	                } catch (JSONException e) {
	                    e.printStackTrace();
	                }
	            }

	            @Override
	            public void onSuccess(String result) {
	                ll_progressBar1.setVisibility(View.GONE);
	                PersonLvBean personLvBean = JieXi.getPersonLvBean(result);
	                if (personLvBean.getCode() == 200) {
	                    //添加数据
	                    List<PersonLvBean.ProductOfferBean> productOffer = personLvBean.getProductOffer();
	                    // Both stores are cleared before the size check, so an empty or missing
	                    // offer list leaves the grid empty instead of still showing the previous
	                    // category.
	                    list.clear();
	                    homeLrvAdapter.clear();
	                    if (productOffer!=null && productOffer.size()>0) {
	                        list.addAll(productOffer);
	                        homeLrvAdapter.addAll(list);
	                        gv_weale.refreshComplete(10);
	                    }
	                    mLRecyclerViewAdapter.notifyDataSetChanged();

	                } else {
	                    ToastUtil.showToast(personLvBean.getMsg());
	                }
	            }

	            @Override
	            public void onDisNet() {
	                ll_progressBar1.setVisibility(View.GONE);
	                ToastUtil.showToast("联网失败");
	            }
	        });
	    }


	    /**
	     * Binds each offer held by the ListBaseAdapter into an item_gv_weale cell: an image, a
	     * price and a name split over two text views.
	     */
	    public class MyAdapter extends ListBaseAdapter<PersonLvBean.ProductOfferBean> {

	        public MyAdapter(Context context) {
	            super(context);
	        }

	        @Override
	        public int getLayoutId() {
	            return R.layout.item_gv_weale;
	        }

	        @Override
	        public void onBindItemHolder(SuperViewHolder holder, int position) {
	            PersonLvBean.ProductOfferBean productOfferBean = mDataList.get(position);
	            ImageView ivJt = (ImageView) holder.getView(R.id.iv_jt);
	            TextView tvJname = (TextView) holder.getView(R.id.tv_jname);
	            TextView tvJNameH = (TextView) holder.getView(R.id.tv_jnameh);
	            TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
	            //加载图像
	            Glide.with(MyApplication.getContext()).load(productOfferBean.getProductSpec().getThumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivJt);
	            //按名称前缀设置价格单位
	            String name = productOfferBean.getName();
	            // The unit suffix depends only on the name prefix: R00001 appends /只, R00002
	            // appends /斤, and any other name shows just the formatted amount.
	            if (name.startsWith("R00001")) {
	                tvPrice.setText(CountPriceFormater.format(productOfferBean.getTransientData().getPrice().getAmount()) + "/只");
	            } else if (name.startsWith("R00002")) {
	                tvPrice.setText(CountPriceFormater.format(productOfferBean.getTransientData().getPrice().getAmount()) + "/斤");
	            } else {
	                tvPrice.setText(CountPriceFormater.format(productOfferBean.getTransientData().getPrice().getAmount()));
	            }
	            //名称分两行显示
	            if (name.length() > 6) {
	                String substring = name.substring(0, 6);
	                String substring1 = name.substring(6, name.length());
	                tvJname.setText(substring);
	                tvJNameH.setText(substring1);

	            } else {
	                // The second line is cleared here, so a recycled holder does not keep the tail
	                // of a longer name from an earlier item.
	                tvJname.setText(name);
	                tvJNameH.setText("");
	            }
	        }
	    }

	}
