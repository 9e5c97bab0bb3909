/*
 * Shows the member's order history in a list. The layout is inflated once per fragment and its
 * root is cached, then the views are bound and an adapter is attached over a list owned by the
 * fragment. On every resume the order list is posted for, and the reply either refills that list
 * and refreshes the adapter or shows an empty view or a toast. Views are unbound in onDestroyView,
 * so the async callbacks check them for null before use.
 */
package com.eltalio.app.mtakeout.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.MemberOrder;
import com.eltalio.app.mtakeout.model.bean.MemberOrderList;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.mview.GifView;
import com.eltalio.app.mtakeout.ui.adapter.Order2Adapter;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 新版订餐记录，1
 */

public class OrderNewFragment1 extends Fragment {
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.iv_load)
    GifView ivLoad;
    @BindView(R.id.ll_progressBar)
    LinearLayout llProgressBar;

    Unbinder unbinder;
    /**
     * Reused when the view is recreated, so inflation and the first bind happen only once per
     * fragment instance.
     */
    private View mRootView; //缓存Fragment view
    private Order2Adapter orderAdapter;
    /**
     * The adapter holds this same list object, so it is changed in place and never reassigned.
     */
    List<MemberOrder> orderList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_order_new_1, container, false);
            ButterKnife.bind(this, mRootView);
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }

        // A prior onDestroyView nulled every bound field, so binding again on each call restores
        // them from the cached view and yields a fresh unbinder for the next onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        // Runs on every view creation and builds a new adapter over the same orderList, so rows
        // already loaded reappear without a new request.
        initView();
        ivLoad.setMovieResource(R.raw.kitty);
        return mRootView;
    }
    @Override
    public void onResume() { //数据刷新
        super.onResume();
        // onResume comes after onCreateView, so the views used by getOrderList are bound by then.
        getOrderList();
    }
    private void initView() {
        tvTitle.setText("订餐记录");
        ivBack.setVisibility(View.GONE);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new Order2Adapter(getActivity(), orderList);
        rvOrder.setAdapter(orderAdapter);
        orderAdapter.setOnOperationClickListeren(new Order2Adapter.OnOperationClickListeren() {
            @Override
            public void onItemClick(MemberOrder memberOrder) {
            }
        });
    }

    /**
     * 获取订单列表
     */
    private void getOrderList() {
        // Hidden again in both callbacks, whether the request fails or succeeds.
        llProgressBar.setVisibility(View.VISIBLE);
        // No form fields are sent; the request carries only the stored TOKEN value passed
        // alongside it.
        FormBody formBody = new FormBody.Builder().build();
        String url_name = ServerApi.BASEURL + "mobile/order/memberOrderList";
        MyOkHttpClient.getInstance().asyncPost(url_name, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.HttpCallBack() {
            @Override
            public void onError(Request request, IOException exception) {
                // The reply can arrive after onDestroyView has nulled the bound views, hence the
                // null check.
                if (llProgressBar != null)
                    llProgressBar.setVisibility(View.GONE);
                ToastUtil.netshow();
            }

            @Override
            public void onSuccess(Request request, String string) {
                if (llProgressBar != null)
                    llProgressBar.setVisibility(View.GONE);
                Gson gson = new Gson();
                MemberOrderList memberOrderList = gson.fromJson(string, MemberOrderList.class);
                if (memberOrderList != null) {
                    // A code of 200 with rows refills the list, 200 with null or zero rows shows
                    // llNothing, and any other code shows the server's msg.
                    if (memberOrderList.getCode() == 200) {
                        if (memberOrderList.getData() != null && memberOrderList.getData().size() > 0) {
                            if (llNothing != null)
                                llNothing.setVisibility(View.GONE);
                            // Clearing and refilling keeps the adapter's list reference valid
                            // before notifyDataSetChanged redraws it.
                            orderList.clear();
                            orderList.addAll(memberOrderList.getData());
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            if (llNothing != null)
                                llNothing.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ToastUtil.showToast(memberOrderList.getMsg());
                    }
                } else {
                    // Reached when parsing the body yields null.
                    ToastUtil.showToast("系统发生异常！");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws on a second use, so this relies on onCreateView having stored a new
        // unbinder for every view creation.
        unbinder.unbind();
    }
}
