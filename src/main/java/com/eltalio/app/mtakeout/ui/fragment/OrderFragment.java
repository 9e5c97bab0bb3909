/*
 * Shows the user's orders in two tabs, built from a RepastListFragment and a WelfareListFragment,
 * or shows a login prompt when no token is stored. The root view is inflated and bound once, then
 * reused each time the view is recreated. Both onResume and a click on ll_djcoxinjz call
 * initViews, which posts a request for the first page of orders; on a 200 reply it builds the tab
 * fragments and attaches them to vpNews and tl. The https flag and repastListFragment carry state
 * from a successful load to later resumes, where they set srefresh on that fragment.
 */
package com.eltalio.app.mtakeout.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.RepastOrderList1;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.mview.GifView;
import com.eltalio.app.mtakeout.ui.activity.LoginActivity;
import com.eltalio.app.mtakeout.ui.adapter.OrderFragmentAdapter;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment extends Fragment {

    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.ll_mdl)
    LinearLayout ll_mdl;
    @BindView(R.id.tv_dl)
    TextView tv_dl;
    @BindView(R.id.ll_djcoxinjz)
    LinearLayout ll_djcoxinjz;
    @BindView(R.id.ll_home_cxjz)
    LinearLayout llhomecxjz;
    @BindView(R.id.tv_home_cxjz)
    TextView tvhomecxjz;
    private View mRootView; //缓存Fragment view
    TextView tvTitle;
    ImageView ivBack;
    ViewPager vpNews;
    private LinearLayout llprogressBar;
    private GifView iv_load;
    private List<Fragment> mFragments;
    /**
     * Kept in the same order as the fragments added to mFragments: repast first, welfare second.
     */
    private int[] tabTitlesResId = {R.string.repast,R.string.welfare};// 订单栏目
    /**
     * Becomes true after the first 200 reply and is never reset, so every later onResume sets
     * srefresh on the repastListFragment held at that moment.
     */
    private boolean https=false;
    private RepastListFragment repastListFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                // 将布局文件转化为View以便动态添加到Fragment中，这里false表示View添加到Fragment时不需要指定父布局
        //缓存Fragment view 切换时复用以前的布局
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_order, container, false);
            // Bound only on the first inflation, with no unbinder kept, so these fields stay set
            // while the cached view is reused.
            ButterKnife.bind(this, mRootView);
            iv_load= (GifView) mRootView.findViewById(R.id.iv_load);
            ivBack = (ImageView) mRootView.findViewById(R.id.iv_back);
            llprogressBar = (LinearLayout) mRootView.findViewById(R.id.ll_progressBar);
            tvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
            vpNews = (ViewPager) mRootView.findViewById(R.id.vp_news);
            iv_load.setMovieResource(R.raw.kitty);
            // Retry path: shows the progress panel, hides llhomecxjz (which the failure branches
            // make visible) and runs the whole load again.
            ll_djcoxinjz.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    llprogressBar.setVisibility(View.VISIBLE);
                    llhomecxjz.setVisibility(View.GONE);
                    initViews(mRootView);
                }
            });
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
                   // Runs on every resume, so each return to this fragment sends a fresh request
                   // and, after a success, builds new tab fragments.
                   initViews(mRootView);
        if (https) {
            if(repastListFragment!=null){
                repastListFragment.srefresh = true;
            }

        }
    }

    /**
     * Needs onCreateView to have set tvTitle, ivBack, vpNews and llprogressBar first. With a
     * non-empty TOKEN it hides the login panel and asks for page 1 of JC orders with a size of 5.
     * Otherwise it shows ll_mdl and wires tv_dl to open LoginActivity. The view argument is only
     * passed on to the retry call.
     */
    private void initViews(final View view) {
        tvTitle.setText("订单");
        ivBack.setVisibility(View.GONE);
        String token = PreferenceUtils.getString("TOKEN");
        if (token != null && !token.equals("")) {
            ll_mdl.setVisibility(View.GONE);

            final FormBody requestBody = new FormBody.Builder()
                    .add("prodCatalogType", "JC")
                    .add("pages", "1")
                    .add("dataSize", "5")
                    .build();
            String url = ServerApi.CUSTOMERURL + "getCustOrderList";
            MyOkHttpClient.getInstance().asyncPost1(url, requestBody, token, new MyOkHttpClient.UrlCallBack() {

                @Override
                public void onError(String str) {
                    llprogressBar.setVisibility(View.GONE);
                    llhomecxjz.setVisibility(View.VISIBLE);
                    try {
                        // The error body is read as JSON with a msg field; any other body is only
                        // printed, and no toast appears.
                        JSONObject jsonObject=new JSONObject(str);
                        ToastUtil.showToast(jsonObject.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onSuccess(String str) {
                    llprogressBar.setVisibility(View.GONE);
                    llhomecxjz.setVisibility(View.GONE);
                    RepastOrderList1 orderListBean = new Gson().fromJson(str, RepastOrderList1.class);
                    // Only code 200 builds the tabs; any other code hides the progress panel,
                    // shows llhomecxjz and shows the server's msg.
                    if (orderListBean.getCode() == 200) {
                        getCustOrderList = orderListBean.getGetCustOrderList();
                        // Each successful load replaces the fragment list and the adapter instead
                        // of updating them, and repastListFragment now points at the new instance
                        // that later resumes flag.
                        mFragments = new ArrayList<>();
                        repastListFragment = new RepastListFragment(getCustOrderList);
                        WelfareListFragment welfareListFragment = new WelfareListFragment();
                        mFragments.add(repastListFragment);
                        https = true;
                        mFragments.add(welfareListFragment);
                        try {
                            // getActivity() is null once the fragment is detached. The resulting
                            // exception lands in the catch below, where isAdded() is false, so no
                            // retry follows.
                            OrderFragmentAdapter orderFragmentAdapter = new OrderFragmentAdapter(getActivity().getSupportFragmentManager(), mFragments, tabTitlesResId);
                            vpNews.setAdapter(orderFragmentAdapter);
                            tl.setupWithViewPager(vpNews);
                        } catch (Exception e ) {
                            e.printStackTrace();
                            // On failure the whole request runs again, while the fragment is still
                            // attached. This repeats with no limit while the failure continues.
                            if (isAdded()) {
                                initViews(view);
                            }
                        }

                    } else {
                        llprogressBar.setVisibility(View.GONE);
                        llhomecxjz.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(orderListBean.getMsg());
                    }
                }
                @Override
                public void onDisNet() {
                    llprogressBar.setVisibility(View.GONE);
                    llhomecxjz.setVisibility(View.VISIBLE);
                    ToastUtil.showToast("联网失败");
                }
            });
        } else {
            // Without a token, the progress and failure panels are hidden so only the login prompt
            // shows. The click listener is set again on each call and replaces the previous one.
            ll_mdl.setVisibility(View.VISIBLE);
            llprogressBar.setVisibility(View.GONE);
            llhomecxjz.setVisibility(View.GONE);
            tv_dl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showToast("您还没有登录，请登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });

        }

    }
    /**
     * Latest order list from a 200 reply, handed to the new RepastListFragment.
     */
    private List<RepastOrderList1.GetCustOrderListBean> getCustOrderList;

}
