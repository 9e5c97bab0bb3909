/*
 * Lists the user's shop orders in a RecyclerView and opens OrderDetailActivity with an order's id
 * when its row is clicked. The root view is inflated once and cached. On every onCreateView the
 * views are bound, the adapter is rebuilt and the movie resource is set; onDestroyView unbinds the
 * views again. Each onResume posts an empty form with the stored TOKEN to the shop order list
 * endpoint. The reply refills orderList, the list shared with Order1Adapter, or shows llNothing
 * when there are no orders.
 */
package com.eltalio.app.mtakeout.ui.fragment;

import android.content.Intent;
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
import com.eltalio.app.mtakeout.model.bean.OrderList.OrderListBean;
import com.eltalio.app.mtakeout.model.bean.ShopOrder;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.mview.GifView;
import com.eltalio.app.mtakeout.ui.activity.welfare.OrderDetailActivity;
import com.eltalio.app.mtakeout.ui.adapter.Order1Adapter;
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

public class OrderNewFragment extends Fragment {

    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    /**
     * Holds the unbinder from the last bind in onCreateView; onDestroyView needs it to be set.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_load)
    GifView ivLoad;
    @BindView(R.id.ll_progressBar)
    LinearLayout llProgressBar;
    /**
     * The same instance is passed to Order1Adapter, so updates go through clear and addAll on this
     * list and it is never reassigned.
     */
    List<ShopOrder> orderList = new ArrayList<>();
    private View mRootView;
    private Order1Adapter orderAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 将布局文件转化为View以便动态添加到Fragment中，这里false表示View添加到Fragment时不需要指定父布局
        //缓存Fragment view 切换时复用以前的布局
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_order_new, container, false);
            ButterKnife.bind(this, mRootView);
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // On reuse the cached view skips the block above, so this second bind is what restores the
        // fields after onDestroyView's unbind nulled them.
        unbinder = ButterKnife.bind(this, mRootView);
        // Creates a fresh layout manager and adapter over the same orderList each time the view is
        // created.
        initView();
        ivLoad.setMovieResource(R.raw.kitty);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getOrderList();
    }

    private void initView() {
        tvTitle.setText("我的订单");
        ivBack.setVisibility(View.GONE);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new Order1Adapter(getActivity(), orderList);
        rvOrder.setAdapter(orderAdapter);
        orderAdapter.setOnOperationClickListeren(new Order1Adapter.OnOperationClickListeren() {
            @Override
            public void onItemClick(ShopOrder order) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // OrderDetailActivity receives the clicked order's id under the key ID.
                bundle.putInt("ID", order.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void getOrderList() {
        // Shows the progress panel until one of the callbacks hides it. The form has no fields;
        // the stored TOKEN goes to asyncPost as a separate argument.
        llProgressBar.setVisibility(View.VISIBLE);
        FormBody formBody = new FormBody.Builder().build();
        String url = ServerApi.BASEURL + "mobile/home/shopOrderList";
        MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // Once onDestroyView has unbound the views this field is null, so a reply that
                // arrives after the view is gone is dropped.
                if (llProgressBar == null) {
                    return;
                }
                llProgressBar.setVisibility(View.GONE);
                ToastUtil.netshow();
            }

            @Override
            public void onSuccess(Request request, String str) {
                if (llProgressBar == null) {
                    return;
                }
                llProgressBar.setVisibility(View.GONE);
                OrderListBean orderListBean = new Gson().fromJson(str, OrderListBean.class);
                // A null parse result (empty body) has nothing to show.
                if (orderListBean == null) {
                    return;
                }
                // Code 200 with one or more orders replaces the list contents. Code 200 with no
                // data shows llNothing and leaves orderList as it was. Any other code only shows
                // the server's msg.
                if (orderListBean.getCode() == 200) {
                    if (orderListBean != null && orderListBean.getData() != null && orderListBean.getData().size() > 0) {
                        if (llNothing != null) {
                            llNothing.setVisibility(View.GONE);
                        }
                        orderList.clear();
                        orderList.addAll(orderListBean.getData());
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        llNothing.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showToast(orderListBean.getMsg());
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; the cached mRootView is kept for the next onCreateView.
        unbinder.unbind();
    }
}
