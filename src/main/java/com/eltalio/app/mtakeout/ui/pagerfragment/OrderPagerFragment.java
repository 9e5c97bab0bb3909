/*
 * Shows one tab of the customer's order list, either repast or welfare orders, as set by the
 * constructor's type. getListData posts a form whose prodCatalogType is "JC" or "FL" to the
 * getCustOrderList endpoint. It then holds the calling thread on a latch until one of the three
 * callbacks counts it down or ten seconds pass, and returns whatever the success callback copied
 * in. setListAdapter and the item click handler switch on the same mType, so each tab gets its own
 * adapter and only welfare rows open a detail screen.
 */
package com.eltalio.app.mtakeout.ui.pagerfragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.eltalio.app.mtakeout.model.bean.CustOrderList;
import com.eltalio.app.mtakeout.model.bean.RepastOrderList;
import com.eltalio.app.mtakeout.model.bean.WelfareOrderList;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.activity.welfare.WelfareOrderDetailActivity;
import com.eltalio.app.mtakeout.ui.adapter.RepastlistAdapter;
import com.eltalio.app.mtakeout.ui.adapter.WelfarelistAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseListFragment;
import com.eltalio.app.mtakeout.ui.base.BaseLoadMoreAdapter;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;

public class OrderPagerFragment extends BaseListFragment {

    /**
     * With this constructor mType stays 0, so the fragment shows the repast list.
     */
    public OrderPagerFragment() {
    }

    /**
     * The system recreates fragments through the no-argument constructor, so a type passed here is
     * not restored then and the tab falls back to repast.
     */
    @SuppressLint("ValidFragment")
    public OrderPagerFragment(int type) {
        this.mType = type;
    }

    public static final int TYPE_REPAST = 0;//食事
    public static final int TYPE_WELFARE = 1;//福利
    String token;
    private int mType;

    @Override
    protected List getListData(int currentPage) {
        // The latch's countDown and await order the callback's addAll before this method reads the
        // list.
        List list = new ArrayList();
        // The answer comes on the main thread; this runs on a loader thread, which waits for it.
        final CountDownLatch answered = new CountDownLatch(1);
        // Any type other than the two constants posts nothing, so nothing counts the latch down
        // and the await below waits the full ten seconds before returning an empty list.
        switch (mType) {
            case TYPE_REPAST:
                FormBody build = new FormBody.Builder()
                        .add("prodCatalogType", "JC")
                        .build();
                String url = ServerApi.CUSTOMERURL + "getCustOrderList";
                MyOkHttpClient.getInstance().asyncPost(url, build, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        Gson gson = new Gson();
                        // A code other than 200 still counts the latch down, so the caller gets an
                        // empty list without waiting for the timeout.
                        RepastOrderList bean = gson.fromJson(json, RepastOrderList.class);
                        //判定是否请求成功
                        if (bean.getCode() == 200) {//请求成功
                            List<RepastOrderList.GetCustOrderListBean> getCustOrderList = bean.getGetCustOrderList();
                            list.addAll(getCustOrderList);
                        }
                        // Counting down only after addAll lets the waiting thread see every added
                        // order.
                        answered.countDown();

                    }

                    @Override
                    public void onError(String string) {
                        // An error or lost connection releases the waiting thread at once with the
                        // list still empty.
                        answered.countDown();
                        Log.i("haihai", string);
                    }

                    @Override
                    public void onDisNet() {
                        answered.countDown();
                    }
                });
                break;
            case TYPE_WELFARE:
                //福利
                FormBody build2 = new FormBody.Builder()
                        .add("prodCatalogType", "FL")
                        .build();
                String url2 = ServerApi.CUSTOMERURL + "getCustOrderList";
                MyOkHttpClient.getInstance().asyncPost(url2, build2, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        Gson gson = new Gson();
                        WelfareOrderList bean = gson.fromJson(json, WelfareOrderList.class);
                        //判定是否请求成功
                        if (bean.getCode() == 200) {//请求成功
                            List<WelfareOrderList.GetCustOrderListBean> getCustOrderList = bean.getGetCustOrderList();
                            list.addAll(getCustOrderList);
                        }
                        answered.countDown();

                    }

                    @Override
                    public void onError(String string) {
                        answered.countDown();
                        Log.i("haihai", string);
                    }

                    @Override
                    public void onDisNet() {
                        answered.countDown();
                    }
                });
                break;
            default:
                break;
        }
        try {
            // The timeout result is not checked, so a timed-out request and an empty reply both
            // return an empty list.
            answered.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // On interruption the list is returned in whatever state it has.
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected BaseLoadMoreAdapter setListAdapter(List data) {
        // The adapter wraps mList, not the data argument; an unknown type returns null.
        BaseLoadMoreAdapter mAdapter = null;
        switch (mType) {
            case TYPE_REPAST:
                mAdapter = new RepastlistAdapter(mList);
                break;
            case TYPE_WELFARE:
                mAdapter = new WelfarelistAdapter(mList);
                break;
            default:
                break;
        }
        return mAdapter;
    }

    @Override
    protected void setOnListItemClickLitener(BaseLoadMoreAdapter adapter) {
        adapter.setOnItemClickLitener(new BaseLoadMoreAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = null;
                switch (mType) {
                    case TYPE_REPAST:
                        // Repast rows open nothing; only the adapter refresh below runs.
                        break;
                    case TYPE_WELFARE:
                        intent = new Intent(getActivity(), WelfareOrderDetailActivity.class);
                        // The detail screen receives the order's id under the extra key "id".
                        intent.putExtra("id", ((CustOrderList.GetCustOrderListBean) mList.get(position)).getId());
                        break;
                    default:
                        break;
                }
                // This refresh runs on every click, for both types, before any activity starts.
                mAdapter.notifyDataSetChanged();
                if (intent != null) {
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }
}
