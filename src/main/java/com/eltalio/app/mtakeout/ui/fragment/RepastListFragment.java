/*
 * Shows the signed-in customer's dining orders in a pull-to-refresh list. The first page comes in
 * through the constructor, and later pages are fetched five at a time from the getCustOrderList
 * endpoint. A pull-down calls startRefresh, which puts page 1 back in place of the current rows. A
 * pull-up calls addmoeRefrsh, which appends the next page. The page counter, the shared
 * getCustOrderList field and the getlist rows are state that both request paths read and change.
 */
package com.eltalio.app.mtakeout.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.RepastOrderList1;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.activity.home.RepastOrderDetailActivity;
import com.eltalio.app.mtakeout.ui.adapter.RepastAdapter;
import com.eltalio.app.mtakeout.ui.view.WaterDropListView;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RepastListFragment extends Fragment implements WaterDropListView.IWaterDropListViewListener {
    /**
     * The page number last asked for; onCreateView and startRefresh set it back to 1.
     */
    private int page;
    private ListView lv;
    /**
     * handleMessage only passes messages to the superclass, so messages 1 and 2 from onRefresh and
     * onLoadMore have no further effect; the request callbacks stop the indicators.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Starts as the list passed to the constructor and is then replaced by whatever page the
     * latest successful request returned.
     */
    List<RepastOrderList1.GetCustOrderListBean> getCustOrderList;
    private WaterDropListView waterDropListView;
    private RepastAdapter repastAdapter;
    /**
     * The rows the adapter shows; the adapter is built on this same list, so it is changed in
     * place and followed by notifyDataSetChanged.
     */
    private List<RepastOrderList1.GetCustOrderListBean> getlist;
    private TextView tvjcdd;
    //l不用调用startRefresh方法
    public boolean srefresh = false;


    /**
     * Android uses this constructor when it recreates the fragment; the order list is then null,
     * so onCreateView shows the empty-orders text.
     */
    public RepastListFragment() {
    }

    /**
     * The lint check is suppressed because Android cannot recreate a fragment through a
     * constructor that takes arguments.
     */
    @SuppressLint("ValidFragment")
    public RepastListFragment(List<RepastOrderList1.GetCustOrderListBean> getCustOrderList) {
        this.getCustOrderList = getCustOrderList;


    }

    //加载更多的刷新
    private void addmoeRefrsh() {
        // The page counter is pre-incremented, so the first load-more asks for page 2, since
        // onCreateView resets it to 1 and the first page arrives through the constructor list. A
        // failed request gives the number back, so the next try asks for the same page.
        FormBody formbody = new FormBody.Builder()
                .add("prodCatalogType", "JC")
                .add("pages", ++page + "")
                .add("dataSize", "5")
                .build();
        // Same endpoint and form fields as startRefresh; only the page number differs.
        String url = ServerApi.CUSTOMERURL+"getCustOrderList";
        MyOkHttpClient.getInstance().asyncPost1(url, formbody, PreferenceUtils.getString("TOKEN"),
                new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onSuccess(String responseStr) {
                        // The load-more indicator is stopped before the body is checked, so it
                        // ends even when the response is null or has no rows.
                        waterDropListView.stopLoadMore();
                        if (responseStr != null) {
                            RepastOrderList1 list1 = new Gson().fromJson(responseStr, RepastOrderList1.class);
                            // Rows are appended only on code 200; any other code adds nothing but
                            // keeps the advanced page number.
                            if (list1.getCode() == 200) {
                                // This overwrites the shared field with just this page, not the
                                // whole list built so far.
                                getCustOrderList = list1.getGetCustOrderList();
                                if (getCustOrderList != null && getCustOrderList.size() > 0) {
                                    getlist.addAll(list1.getGetCustOrderList());
                                    repastAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showToast("没有更多就餐订单！");
                                }

                            }
                        }
                    }

                    @Override
                    public void onDisNet() {
                        waterDropListView.stopLoadMore();
                        page--;
                        ToastUtil.showToast("联网失败");
                    }

                    @Override
                    public void onError(String msg) {
                        waterDropListView.stopLoadMore();
                        page--;
                        try {
                            // The error text must be a JSON object with a "msg" field; anything
                            // else only prints a stack trace and shows no toast.
                            JSONObject json = new JSONObject(msg);
                            ToastUtil.showToast(json.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //填充布局
        View view = inflater.inflate(R.layout.fragment_listview, container, false);

        waterDropListView = (WaterDropListView) view.findViewById(R.id.waterdrop_listview);
        tvjcdd = (TextView) view.findViewById(R.id.tv_fldd);
        tvjcdd.setText("你还没有就餐订单");
        // The empty case is handled here because initView changes visibility only when there are
        // rows.
        if (getCustOrderList != null && getCustOrderList.size() > 0) {
            waterDropListView.setVisibility(View.VISIBLE);
            tvjcdd.setVisibility(View.GONE);
        } else {
            waterDropListView.setVisibility(View.GONE);
            tvjcdd.setVisibility(View.VISIBLE);
        }
        // A new view starts back at page 1 with an empty row list, which initView then fills from
        // the constructor's orders.
        page = 1;
        getlist = new ArrayList<>();
        initView(getCustOrderList);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on each resume only while the public srefresh flag is true.
        if (srefresh) {
            startRefresh();
        }
    }

    /**
     * Does nothing when the list is null or empty, so a refresh that returns no rows leaves the
     * earlier rows and visibility as they were.
     */
    private void initView(List<RepastOrderList1.GetCustOrderListBean> getCustOrderList) {
        if (getCustOrderList != null && getCustOrderList.size() > 0) {
            waterDropListView.setVisibility(View.VISIBLE);
            tvjcdd.setVisibility(View.GONE);
            // Clearing before addAll makes each call replace the rows, so a refresh does not add
            // the first page twice.
            if (getlist != null) {
                getlist.clear();
            }
            getlist.addAll(getCustOrderList);

            // A new adapter is built and the listeners are set again on every call, including each
            // successful refresh.
            repastAdapter = new RepastAdapter(getActivity(), getlist);
            waterDropListView.setAdapter(repastAdapter);
            waterDropListView.setWaterDropListViewListener(this);
            waterDropListView.setPullLoadEnable(true);
            waterDropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The click position is one greater than the order's index in getlist, so
                    // position 1 opens the first order.
                    RepastOrderList1.GetCustOrderListBean getCustOrderListBean = getlist.get(i - 1);
                    Intent intent = new Intent(getActivity(), RepastOrderDetailActivity.class);
                    intent.putExtra("id", getCustOrderListBean.getId() + "");
                    startActivity(intent);
                }
            });

        }
    }




    @Override
    public void onRefresh() {
        startRefresh();
        // Each pull creates a new single-thread executor that sleeps five seconds before posting
        // message 1.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);
                    handler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void onLoadMore() {

        addmoeRefrsh();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);
                    handler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /** Loads the first page again and shows it in place of the rows loaded so far. */
    public void startRefresh() {
        // Resetting here means the next load-more asks for page 2 again. For example, after a
        // refresh and two load-mores, getlist holds up to 15 rows from pages 1 to 3.
        page = 1;
        FormBody formbody = new FormBody.Builder()
                .add("prodCatalogType", "JC")
                .add("pages", "1")
                .add("dataSize", "5")
                .build();
        String url = ServerApi.CUSTOMERURL + "getCustOrderList";
        MyOkHttpClient.getInstance().asyncPost1(url, formbody, PreferenceUtils.getString("TOKEN"),
                new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onSuccess(String responseStr) {
                        // The refresh indicator is stopped first, so it ends whatever the response
                        // holds.
                        waterDropListView.stopRefresh();
                        RepastOrderList1 list1 = new Gson().fromJson(responseStr, RepastOrderList1.class);
                        // Gson gives null for an empty body, and in that case the current rows are
                        // kept.
                        if (list1 != null && list1.getCode() == 200) {
                            getCustOrderList = list1.getGetCustOrderList();
                            initView(getCustOrderList);
                        }
                    }

                    @Override
                    public void onDisNet() {
                        waterDropListView.stopRefresh();
                        ToastUtil.showToast("联网失败");
                    }

                    @Override
                    public void onError(String msg) {
                        waterDropListView.stopRefresh();
                        try {
                            ToastUtil.showToast(new JSONObject(msg).getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
