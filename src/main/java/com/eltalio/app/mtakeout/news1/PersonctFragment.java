/*
 * Shows a pull-to-refresh, load-more list of places fetched by POSTing form data to the server's
 * requestHomePageData endpoint for a given longitude and latitude. Each onResume calls initView1,
 * which loads page 1 and, when the page is not empty, fills the shared customerPlaceListBeenz
 * list, builds the adapter, registers this fragment as the WaterDropListView listener and wires
 * row clicks to open PersonplaceActivity. The list view then calls onRefresh and onLoadMore, which
 * reload page 1 or append the next page into that same list and call notifyDataSetChanged on the
 * adapter. Those calls depend on initView1 having set the adapter first, which holds because this
 * file registers the listener only after that assignment. The pages field holds the last page
 * loaded and is stepped back whenever a load-more fails.
 */
package com.eltalio.app.mtakeout.news1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.activity.PersonplaceActivity;
import com.eltalio.app.mtakeout.news1.adapter.PersonctAdapter;
import com.eltalio.app.mtakeout.news1.bean.HomeBean1;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.ui.activity.LoginActivity;
import com.eltalio.app.mtakeout.ui.view.WaterDropListView;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonctFragment extends Fragment implements WaterDropListView.IWaterDropListViewListener {


    /**
     * Kept from the constructor and passed to each PersonctAdapter this fragment creates.
     */
    private Context context;
    WaterDropListView lvcanteens;
    List<String> list = new ArrayList<>();
    private PersonctAdapter adapter;
    /**
     * Page number of the last loaded chunk of 10 rows; updatRefresh advances it before sending and
     * steps it back on failure.
     */
    private int pages;
    /**
     * Single list object that every adapter here wraps and that the row-click handler reads from,
     * so it is cleared and refilled in place rather than replaced.
     */
    private List<HomeBean1.CustomerPlaceListBean> customerPlaceListBeenz;
    private String slongitude;
    private String slatitude;



    /**
     * The coordinates stored here are the ones onRefresh and onLoadMore send; initView1 uses the
     * values it is passed.
     */
    public PersonctFragment(Context context, String longitude, String latitude) {
        slongitude = longitude;
        slatitude = latitude;
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs each time the view is created, so the row list and the page counter start empty and
        // at 1 for every new view.
        View view = inflater.inflate(R.layout.canteensfragment, container, false);
        lvcanteens = (WaterDropListView) view.findViewById(R.id.lv_canteens);

        customerPlaceListBeenz = new ArrayList<>();
        pages = 1;

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads page 1 on every resume, so coming back from PersonplaceActivity shows fresh data
        // and rebuilds the adapter.
        initView1(slongitude, slatitude);
    }

    public void initView1(String longitude, String latitude) {

        // Same form as downRefresh, with the page fixed at 1 and at most 10 rows per page.
        FormBody body = new FormBody.Builder().
                add("placeRole", "VIP食堂").
                add("name", "VIP食堂").
                add("longitude",longitude ).
                add("latitude", latitude).
                add("type", "VIP食堂").
                add("contentType", "App").
                add("subType", "轮播图").
                add("pages", "1").
                add("dataSize", "10").
                build();
        String url = ServerApi.CUSTOMERURL + "requestHomePageData";
        // The stored TOKEN preference goes with the request; the callback methods below are the
        // only place results are handled.
        MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String json) {
                // The error body is expected to be JSON with a msg field; if it is not, the stack
                // trace is printed and no toast is shown.
                try {
                    JSONObject object = new JSONObject(json);
                    String msg = object.getString("msg");
                    ToastUtil.showToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(String json) {
                HomeBean1 homebean1 = JieXi.getHomebean1(json);
                if (homebean1.getCode() == 200) {
                    List<HomeBean1.CustomerPlaceListBean> customerPlaceList = homebean1.getCustomerPlaceList();
                    // A successful but empty page leaves the earlier rows, adapter and listeners
                    // exactly as they were.
                    if (customerPlaceList.size() > 0) {

                        // Page 1 is shown again, so the next load-more asks for page 2.
                        pages = 1;
                        customerPlaceListBeenz.clear();
                        customerPlaceListBeenz.addAll(customerPlaceList);

                        if (customerPlaceList.size() > 0) {
                            lvcanteens.setVisibility(View.VISIBLE);

                        } else {
                            lvcanteens.setVisibility(View.GONE);

                        }

                        // A new adapter is built on each successful load, but it wraps the same
                        // list object, so the later notifyDataSetChanged calls refer to these
                        // rows.
                        adapter = new PersonctAdapter(customerPlaceListBeenz, context);
                        lvcanteens.setAdapter(adapter);
                        // Registered only at this point, after adapter is assigned, so the refresh
                        // and load-more callbacks can only arrive once an adapter exists.
                        lvcanteens.setWaterDropListViewListener(PersonctFragment.this);
                        lvcanteens.setPullLoadEnable(true);

                        lvcanteens.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(getActivity(), PersonplaceActivity.class);
                                Bundle bundle = new Bundle();
                                // The clicked position is one ahead of the list index, so clicking
                                // position 1 opens element 0.
                                HomeBean1.CustomerPlaceListBean restaurantToBean = customerPlaceListBeenz.get(position - 1);
                                // The whole place is put in the bundle and some of its fields are
                                // also added as separate extras; ColectActivity reads the bundle
                                // under the same keys.
                                bundle.putSerializable("CustomerPlaceListBean", restaurantToBean);
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("personPicture", restaurantToBean.getPicture());
                                intent.putExtra("personThum", restaurantToBean.getThumbnail());
                                intent.putExtra("tag", restaurantToBean.getTag());
                                intent.putExtra("personAdress", restaurantToBean.getAddress());
                                intent.putExtra("id",restaurantToBean.getId());

                                startActivity(intent);
                            }
                        });


                    }
                } else {
                    // Any code other than 200 only shows the server's msg.
                    String msg = homebean1.getMsg();
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onDisNet() {
                ToastUtil.showToast("连接网络失败，请检查网络");
            }
        });

    }


    /**
     * Replaces the rows in place and attaches a new adapter; it needs onCreateView to have run,
     * because it uses lvcanteens and customerPlaceListBeenz, and it leaves the adapter field
     * unchanged.
     */
    public void updataui(List<HomeBean1.CustomerPlaceListBean> customerPlaceListBeens) {
        customerPlaceListBeenz.clear();
        customerPlaceListBeenz.addAll(customerPlaceListBeens);
        lvcanteens.setAdapter(new PersonctAdapter(customerPlaceListBeenz, context));
    }


    //下拉刷新
    private void downRefresh() {
        FormBody body = new FormBody.Builder().
                add("placeRole", "VIP食堂").
                add("name", "VIP食堂").
                add("longitude",slongitude).
                add("latitude", slatitude).
                add("type", "VIP食堂").
                add("contentType", "App").
                add("subType", "轮播图").
                add("pages", "1").
                add("dataSize", "10").
                build();
        String url = ServerApi.CUSTOMERURL + "requestHomePageData";
        String token = PreferenceUtils.getString("TOKEN");
        MyOkHttpClient.getInstance().asyncPost(url, body, token, new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String json) {
                // Shows msg only when the error body reports total as 0; a body without total
                // throws JSONException and shows nothing.
                try {
                    JSONObject object = new JSONObject(json);
                    int total = object.getInt("total");
                    if (total == 0) {
                        String msg = object.getString("msg");
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Called after the try block so that the refresh indicator stops even when parsing
                // fails.
                lvcanteens.stopRefresh();
            }

            @Override
            public void onSuccess(String json) {
                HomeBean1 homeBean1 = JieXi.getHomebean1(json);
                if (homeBean1.getCode() == 200) {
                    pages = 1;      //下拉获得刷新数据，设置为1
                    // Unlike initView1, a refresh with an empty result still clears the list,
                    // leaving the list with no rows.
                    customerPlaceListBeenz.clear();
                    List<HomeBean1.CustomerPlaceListBean> customerPlaceListBeanList = homeBean1.getCustomerPlaceList();
                    customerPlaceListBeenz.addAll(customerPlaceListBeanList);
                    adapter.notifyDataSetChanged();
                } else if (homeBean1.getCode() == 500) {
                    String msg = homeBean1.getMsg();
                    ToastUtil.showToast(msg);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    String msg = homeBean1.getMsg();
                    ToastUtil.showToast(msg);
                }
                // Every branch of the callback ends by stopping the refresh indicator.
                lvcanteens.stopRefresh();
            }

            @Override
            public void onDisNet() {
                ToastUtil.showToast("连接网络失败，请检查网络");
                lvcanteens.stopRefresh();
            }
        });
    }


    //上拉加载
    private void updatRefresh() {
        FormBody body = new FormBody.Builder().
                add("placeRole", "VIP食堂").
                add("name", "VIP食堂").
                add("longitude",slongitude).
                add("latitude", slatitude).
                add("type", "VIP食堂").
                add("contentType", "App").
                add("subType", "轮播图").
                add("pages", ++pages + "").
                add("dataSize", "10").
                build();
        String url = ServerApi.CUSTOMERURL + "requestHomePageData";
        String token = PreferenceUtils.getString("TOKEN");
        MyOkHttpClient.getInstance().asyncPost(url, body, token, new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    int total = object.getInt("total");
                    if (total == 0) {
                        String msg = object.getString("msg");
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                lvcanteens.stopLoadMore();
                // Rolls the counter back so the next pull asks for the same page again, e.g. 2
                // returns to 1 and the retry sends 2.
                pages--;
            }

            @Override
            public void onSuccess(String json) {
                HomeBean1 homeBean1 = JieXi.getHomebean1(json);
                if (homeBean1.getCode() == 200) {
                    List<HomeBean1.CustomerPlaceListBean> customerPlaceListBeanList = homeBean1.getCustomerPlaceList();
                    // New rows are appended after the existing ones; an empty page adds nothing
                    // and keeps the advanced counter.
                    if (customerPlaceListBeanList.size() > 0) {
                        customerPlaceListBeenz.addAll(customerPlaceListBeanList);
                        adapter.notifyDataSetChanged();
                    }
                } else if (homeBean1.getCode() == 500) {
                    String msg = homeBean1.getMsg();
                    ToastUtil.showToast(msg);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    // Every non-200 reply also undoes the increment made when the request was
                    // built.
                    pages--;
                } else {
                    String msg = homeBean1.getMsg();
                    ToastUtil.showToast(msg);
                    pages--;
                }
                lvcanteens.stopLoadMore();
            }

            @Override
            public void onDisNet() {
                ToastUtil.showToast("连接网络失败，请检查网络");
                lvcanteens.stopLoadMore();
                pages--;
            }
        });
    }

    /**
     * Called by WaterDropListView on a pull down; reloads page 1.
     */
    @Override
    public void onRefresh() {
        downRefresh();
    }

    /**
     * Called by WaterDropListView when the user pulls at the end of the list; requests the next
     * page.
     */
    @Override
    public void onLoadMore() {
        updatRefresh();
    }
}
