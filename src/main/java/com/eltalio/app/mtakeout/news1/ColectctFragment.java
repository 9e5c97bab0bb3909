/*
 * Shows a list of places in a pull-to-refresh list view and opens a detail screen when an item is
 * tapped. The list object comes from the caller and is changed in place, so the caller's list
 * changes too. A pull-down calls downRefresh, which asks the home-page endpoint for page 1 and
 * rebuilds the list with the user's default place first. A pull-up calls updatRefresh, which
 * requests the next page and appends it. The page counter goes up before each load-more request
 * and back down if that request fails. A server code of 500 opens the login screen.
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
import com.eltalio.app.mtakeout.news1.activity.ColectActivity;
import com.eltalio.app.mtakeout.news1.adapter.ColectctfLvAdapter;
import com.eltalio.app.mtakeout.news1.bean.HomeBean1;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.ui.activity.LoginActivity;
import com.eltalio.app.mtakeout.ui.view.WaterDropListView;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ColectctFragment extends Fragment implements WaterDropListView.IWaterDropListViewListener{
    private WaterDropListView lvcanteens;
    private ColectctfLvAdapter adapter;
    private Context context;
    /**
     * This list must be non-null, because onCreateView calls size() on it. Refreshes clear and
     * refill it rather than replacing it, so the adapter and the caller keep seeing the same
     * object.
     */
    private List<HomeBean1.CustomerPlaceListBean> customerPlaceList;
    private String slongitude;
    private String slatitude;
    /**
     * This is the last page number requested: it is set to 1 on view creation and after a
     * successful refresh, raised by one for each load-more request, and lowered again when that
     * request fails.
     */
    private int pages;

    public ColectctFragment(Context context, String slongitude, String slatitude, List<HomeBean1.CustomerPlaceListBean> customerPlaceListBeans) {
        this.context=context;
        this.slongitude=slongitude;
        this.slatitude=slatitude;
        this.customerPlaceList=customerPlaceListBeans;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.canteensfragment,container,false);
        pages=1;
        lvcanteens=(WaterDropListView) view.findViewById(R.id.lv_canteens);
        // Visibility is decided only here, from the list's size when the view is created; a
        // refresh does not change it.
        if(customerPlaceList.size()>0){
            lvcanteens.setVisibility(View.VISIBLE);
        }else{
            lvcanteens.setVisibility(View.GONE);
        }
        adapter=new ColectctfLvAdapter(customerPlaceList, context);
        lvcanteens.setAdapter(adapter);
        // Registering this fragment routes pull-down to onRefresh and pull-up to onLoadMore.
        lvcanteens.setWaterDropListViewListener(this);
        lvcanteens.setPullLoadEnable(true);
        lvcanteens.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(context, ColectActivity.class);
                Bundle bundle=new Bundle();
                // The position is reduced by one before indexing, so position 1 maps to element 0.
                // The element must really implement Serializable, or this cast throws
                // ClassCastException.
                bundle.putSerializable("CustomerPlaceListBean", (Serializable) customerPlaceList.get(position-1));
                intent.putExtra("bundle",bundle);
                context.startActivity(intent);
            }
        });
        return view;
    }
    private void downRefresh() {
        // This always asks for page 1 with 10 items, using the coordinates given to the
        // constructor.
        FormBody formBody=new FormBody.Builder()
                .add("placeRole","集体食堂")
                .add("name","集体食堂")
                .add("longitude",slongitude)
                .add("latitude",slatitude)
                .add("type","集体食堂")
                .add("contentType","App")
                .add("subType","轮播图")
                .add("pages","1")
                .add("dataSize","10")
                .build();
        String url= ServerApi.CUSTOMERURL+"requestHomePageData";
        // The token is read from preferences and passed to the client, which sends it as a request
        // header.
        String token= PreferenceUtils.getString("TOKEN");
        MyOkHttpClient.getInstance().asyncPost(url, formBody, token, new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String json) {
                // The refresh indicator is stopped first, so it ends even when the error body is
                // not JSON. In that case the JSONException is only printed and no toast appears.
                lvcanteens.stopRefresh();
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    ToastUtil.showToast(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(String json) {
                lvcanteens.stopRefresh();
                //解析json数据
                HomeBean1 homebean1 = JieXi.getHomebean1(json);
                if(homebean1.getCode()==200){
                    pages=1;
                    // The old items are cleared only after a 200 reply, so a failed refresh keeps
                    // the current list.
                    customerPlaceList.clear();
                    homebean1.getCustomerPlaceList();
                    //判断用户是否设定默认餐厅
                    List<HomeBean1.CustomerPlaceListBean> list= homebean1.getCustomerPlaceList();
                    // The first pass adds only the item whose id equals the default place's id, so
                    // that item ends up at the head of the list.
                    for(int i=0;i<list.size();i++){
                        if(homebean1.getPlace()!=null&&!homebean1.getPlace().equals("")) {
                            if(homebean1.getPlace().getPlace()!=null&&!homebean1.getPlace().getPlace().equals("")){
                                if(list.get(i).getId()==homebean1.getPlace().getPlace().getId()){
                                    customerPlaceList.add(list.get(i));
                                }
                            }
                        }
                    }
                    // The second pass adds every other item in server order, and adds all of them
                    // when no default place is set. For example, ids [3,5,7] with default 5 give
                    // [5,3,7].
                    for(int i=0;i<list.size();i++){
                        if(homebean1.getPlace()!=null&&!homebean1.getPlace().equals("")){
                            if(homebean1.getPlace().getPlace()!=null&&!homebean1.getPlace().getPlace().equals("")){
                                if(list.get(i).getId()!=homebean1.getPlace().getPlace().getId()){
                                    customerPlaceList.add(list.get(i));
                                }
                            }else{
                                customerPlaceList.add(list.get(i));
                            }
                        }else{
                            customerPlaceList.add(list.get(i));
                        }
                    }
                    // The adapter holds this same list, so notifying it is enough to redraw the
                    // rows.
                    adapter.notifyDataSetChanged();
                }else if(homebean1.getCode()==500){
                    // Code 500 shows the server message and then opens LoginActivity; the list is
                    // left unchanged.
                    ToastUtil.showToast(homebean1.getMsg());
                    Intent intent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtil.showToast(homebean1.getMsg());
                }

            }

            @Override
            public void onDisNet() {
                // This runs when the request failed and no cached copy was found, so it only ends
                // the refresh indicator.
                ToastUtil.showToast("连接网络失败，请检查网络");
                lvcanteens.stopRefresh();
            }
        });
    }




    private void updatRefresh() {
        // The pages field is raised while the body is built, so the request asks for the next
        // page. After a refresh pages is 1, so this sends "2" and leaves pages at 2.
        FormBody formBody=new FormBody.Builder()
                .add("placeRole","集体食堂")
                .add("name","集体食堂")
                .add("longitude",slongitude)
                .add("latitude",slatitude)
                .add("type","集体食堂")
                .add("contentType","App")
                .add("subType","轮播图")
                .add("pages",++pages+"")
                .add("dataSize","10")
                .build();
        String url= ServerApi.CUSTOMERURL+"requestHomePageData";
        String token= PreferenceUtils.getString("TOKEN");
        MyOkHttpClient.getInstance().asyncPost(url, formBody, token, new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String json) {
                // The counter is lowered back so the next pull-up asks for the same page again.
                lvcanteens.stopLoadMore();
                pages--;
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    // The message is shown only when the error body reports total as 0. If "total"
                    // is missing, getInt throws, the exception is printed and nothing is shown.
                    if(jsonObject.getInt("total")==0){
                        ToastUtil.showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(String json) {
                lvcanteens.stopLoadMore();
                //解析json数据
                HomeBean1 homebean1 = JieXi.getHomebean1(json);
                if(homebean1.getCode()==200){

                    List<HomeBean1.CustomerPlaceListBean> list= homebean1.getCustomerPlaceList();
                    // An empty page adds nothing, but pages keeps its raised value, so the next
                    // pull-up asks for the page after it.
                    if(list.size()>0) {
                        // The new items are appended with no check for duplicates against rows
                        // already shown.
                        customerPlaceList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }else if(homebean1.getCode()==500){
                    // Same as in downRefresh: code 500 leads to the login screen, and the page
                    // counter is not lowered.
                    ToastUtil.showToast(homebean1.getMsg());
                    Intent intent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtil.showToast(homebean1.getMsg());
                }

            }

            @Override
            public void onDisNet() {
                ToastUtil.showToast("连接网络失败，请检查网络");
                lvcanteens.stopLoadMore();
                // When the connection fails and there is no cache, the counter is lowered, just as
                // in onError.
                pages--;
            }
        });
    }



    @Override
    public void onRefresh() {
        downRefresh();
    }

    @Override
    public void onLoadMore() {
        updatRefresh();
    }
}
