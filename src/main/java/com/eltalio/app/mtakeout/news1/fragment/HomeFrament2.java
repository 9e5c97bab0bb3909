/*
 * Shows one place's page: its name, address and logo, its catalog types, and the offers of one
 * type for one day. onCreateView reads the token, place id and area from preferences and calls
 * init. init resets the lists, labels today and starts independent posts for open days, place
 * details and the catalog, whose first type's offers follow. Type clicks go to onTypeClicked and
 * day picks to updateListView; both refill productOfferBeanTypefs in place and notify
 * collvlvAdapter. todayxzrq holds the selected day that later requests send.
 */
package com.eltalio.app.mtakeout.news1.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.even.CartRefreshEven;
import com.eltalio.app.mtakeout.model.bean.TypeItem;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.activity.ColectDcActivity;
import com.eltalio.app.mtakeout.news1.adapter.CollvlvAdapterf;
import com.eltalio.app.mtakeout.news1.adapter.DateLvAdapter;
import com.eltalio.app.mtakeout.news1.adapter.TypeAdapterf;
import com.eltalio.app.mtakeout.news1.bean.OffersByCatTypeBean;
import com.eltalio.app.mtakeout.news1.bean.PlaceHomeBean;
import com.eltalio.app.mtakeout.news1.bean.ProductCatalogByPlaceBean;
import com.eltalio.app.mtakeout.news1.bean.ProductOfferBeanTypef;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.fragment.OrderNewFragment;
import com.eltalio.app.mtakeout.utils.DateUtils;
import com.eltalio.app.mtakeout.utils.MyListView;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeFrament2 extends Fragment implements View.OnClickListener {
    @BindView(R.id.tv_dc)
    TextView tv_dc;
    @BindView(R.id.iv_back)
    ImageView ivChange;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;

    @BindView(R.id.lv_lvlv)
    ListView lv_lvlv;

    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    /**
     * Open days from the placeHome response. The date dialog reads this same list and indexes it
     * by the clicked position.
     */
    private List<PlaceHomeBean.DaysBean> days;
    /**
     * Catalog types in server order. Each TypeItem's id equals its position, so an id can index
     * this list.
     */
    private List<TypeItem> types;
    /**
     * Backing list of collvlvAdapter. The offer callbacks clear and refill it in place.
     */
    private List<ProductOfferBeanTypef> productOfferBeanTypefs;
    private String company;//选中的单位ID
    @BindView(R.id.iv_logo)
    ImageView iv_logo;//企业logo
    @BindView(R.id.ivthum)
    ImageView ivthum;
    @BindView(R.id.tv_name)
    TextView tname;
    @BindView(R.id.tv_address)
    TextView taddress;
    @BindView(R.id.tv_date)
    TextView tv_date;
    private TypeAdapterf typeAdapter;
    private CollvlvAdapterf collvlvAdapter;
    /**
     * Weekday labels from Monday to Sunday. The index of today's label sets where "this week" ends
     * in the date dialog.
     */
    private String[] dated = {"周一","周二","周三","周四","周五","周六","周日"};
    /**
     * Today as yyyy-MM-dd, set on each init. Picking a day does not change it.
     */
    private String today;
    private String area;
    private String token;
    /**
     * Text for the date view: a weekday name and an MM月dd日 date, prefixed with 本 or 下.
     */
    private String todayrq;
    /**
     * The selected day in yyyy-MM-dd form. It starts as today and becomes the theDay of the picked
     * dialog entry.
     */
    private String todayxzrq;
    private View mRootView;
    private MainActivity activity;

    /**
     * Switching back to HomeFrament1 uses getActivity(), so a fragment recreated by the system
     * through the no-argument constructor works the same.
     */
    public HomeFrament2(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Used when the system recreates the fragment; on this path the activity field stays null.
     */
    public HomeFrament2() {
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is attempted on every onCreateView but unregistration happens only in
        // onDestroy, so it is skipped when this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The root is inflated and bound only once per instance, so a later onCreateView returns
        // the same view. init still runs each time, so lists, adapters and all requests are
        // rebuilt.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_home2, container, false);
            ButterKnife.bind(this, mRootView);
        }
        // Preferences are reread on every call, so a place or token stored elsewhere takes effect
        // the next time the view is created.
        token = PreferenceUtils.getString("TOKEN");
        //获取本地保存的企业ID
        company = PreferenceUtils.getString("placeId");
        area = PreferenceUtils.getString("area");
        init();
        setOnclick();
        return mRootView;
    }


    /**
     * Resets state and loads the page for the stored place. The date label starts as 本 + today's
     * weekday + (MM月dd日). The open-days, place-details and catalog posts do not wait on each
     * other, so their callbacks may finish in any order.
     */
    public void init() {
        // Without a stored place or area, the icon that switches back to HomeFrament1 is hidden.
        // The requests below are still built from the stored values.
        if (company == null || company.equals("") || area == null||area.equals("")) {
            ivChange.setVisibility(View.GONE);
        }
        // New lists on each init, so this run's results are not appended to an earlier run's
        // lists.
        types = new ArrayList<>();
        days = new ArrayList<>();
        productOfferBeanTypefs = new ArrayList<>();
        // The empty adapter is attached right away, so the list view has one before any offers
        // arrive.
        collvlvAdapter = new CollvlvAdapterf(productOfferBeanTypefs,HomeFrament2.this);
        lv_lvlv.setAdapter(collvlvAdapter);
        tv_date.setEnabled(true);
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        today = format.format(date);
        String dateToWeek = DateUtils.dateToWeek(date);
        SimpleDateFormat format1 = new SimpleDateFormat("MM月dd日");
        String todayrqd = format1.format(date);
        todayrq = "本" + dateToWeek + "(" + todayrqd + ")";
        // The selected day starts as today, so type clicks query today until a day is picked in
        // the dialog.
        todayxzrq = today;
        tv_date.setText(todayrq);
        updateDays();
        setCompanyInfo();
        FormBody formBody = new FormBody.Builder()
                .add("placeId", company)
                .add("theDay", today)
                .build();
        MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "getProductCatalogByPlace", formBody, token,
                new MyOkHttpClient.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtil.netshow();
                    }

                    @Override
                    public void onSuccess(Request request, String s) {
                        ProductCatalogByPlaceBean productCatalogByPlace = JieXi.getProductCatalogByPlace(s);
                        //开始网络请求，获取该单位的分类和对应的商品信息
                        if (productCatalogByPlace.getCode() == 200) {
                            // A new layout manager is set on every successful catalog response.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            typeRecyclerView.setLayoutManager(linearLayoutManager);
                            List<String> catalogList = productCatalogByPlace.getCatalogList();
                            // An empty or missing catalog sends no offer request, and the type
                            // list and offers stay empty.
                            if (catalogList != null && catalogList.size() > 0) {
                                // Ids run 0 to n-1 in server order: catalogs [A, B] become
                                // TypeItem(0, A) and TypeItem(1, B).
                                for (int i = 0; i < catalogList.size(); i++) {
                                    types.add(new TypeItem(i, catalogList.get(i)));
                                }
                                typeAdapter = new TypeAdapterf(HomeFrament2.this, types);
                                typeRecyclerView.setAdapter(typeAdapter);
                                // The first type counts as selected on load. Its offers come from
                                // a second post chained inside this callback, so it is sent only
                                // after the catalog arrives.
                                final String cdTypes = catalogList.get(0);
                                FormBody formBody2 = new FormBody.Builder()
                                        .add("placeId", company)
                                        .add("theDay", today)
                                        .add("catalogType", cdTypes)
                                        .build();
                                MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "getOffersByCatType", formBody2, token,
                                        new MyOkHttpClient.HttpCallBack() {
                                            @Override
                                            public void onError(Request request, IOException e) {
                                                ToastUtil.netshow();
                                            }

                                            @Override
                                            public void onSuccess(Request request, String s) {
                                                OffersByCatTypeBean offersByCatType = JieXi.getOffersByCatType(s);
                                                if (offersByCatType.getCode() == 200) {
                                                    OffersByCatTypeBean.ProdOfferMapBean prodOfferMap = offersByCatType.getProdOfferMap();
                                                    if (prodOfferMap != null) {
                                                        List<OffersByCatTypeBean.ProdOfferMapBean.JdcsBean> jdcs = prodOfferMap.getJdcs();
                                                        // Offers are appended without clearing first, which
                                                        // works because init made a fresh list. A response
                                                        // with no offers leaves the list empty and keeps the
                                                        // adapter from init.
                                                        if (jdcs != null && jdcs.size() > 0) {
                                                            for (int i = 0; i < jdcs.size(); i++) {
                                                                productOfferBeanTypefs.add(new ProductOfferBeanTypef(cdTypes,types.get(0).getTypeName(),jdcs.get(i)));
                                                            }
                                                            // The offers adapter is set again here when the first
                                                            // type has offers; later updates call
                                                            // notifyDataSetChanged on it.
                                                            collvlvAdapter = new CollvlvAdapterf(productOfferBeanTypefs,HomeFrament2.this);
                                                            lv_lvlv.setAdapter(collvlvAdapter);
                                                        }
                                                    }
                                                } else {
                                                    ToastUtil.showToast(offersByCatType.getMsg());
                                                }
                                            }
                                        });
                            }
                        } else {
                            ToastUtil.showToast(productCatalogByPlace.getMsg());
                        }
                    }
                });
    }

    //查询单位信息
    public void setCompanyInfo() {
        // The place id is sent as id, not placeId, and this endpoint is under HOME_URL instead of
        // CUSTOMERURL.
        FormBody formBody = new FormBody.Builder().add("id", company).build();
        MyOkHttpClient.getInstance().asyncPost(ServerApi.HOME_URL + "companyView", formBody, token,
                new MyOkHttpClient.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtil.netshow();
                    }

                    @Override
                    public void onSuccess(Request request, String s) {
                        // name, address and picture are read from the top level of the response. A
                        // missing key or malformed JSON throws, and the catch shows the generic
                        // error toast instead of crashing.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                tname.setText(jsonObject.getString("name"));
                                String address = jsonObject.getString("address");
                                taddress.setText(address);
                                String picture = jsonObject.getString("picture");
                                // The logo loads through the application context, so the load is
                                // tied to the app and not to this fragment. DiskCacheStrategy.ALL
                                // keeps the image in Glide's disk cache.
                                Glide.with(MyApplication.getContext()).load(picture).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logo);
                            } else {
                                ToastUtil.showToast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast("系统发生异常！");
                        }
                    }
                });
    }

    //获取开放日期
    public void updateDays() {
        FormBody formBody = new FormBody.Builder()
                .add("placeId", company)
                .build();
        MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "placeHome", formBody, token,
                new MyOkHttpClient.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtil.netshow();
                    }

                    @Override
                    public void onSuccess(Request request, String s) {
                        PlaceHomeBean placeHome = JieXi.getplaceHome(s);
                        if (placeHome.getCode() == 200) {
                            List<PlaceHomeBean.DaysBean> days1 = placeHome.getDays();
                            // Only a non-empty list replaces days, so an empty or null result
                            // keeps the earlier entries. Clear and addAll keep the same list
                            // object that the date dialog reads.
                            if (days1 != null && days1.size() > 0) {
                                days.clear();
                                days.addAll(days1);
                            }
                        } else {
                            ToastUtil.showToast(placeHome.getMsg());
                        }
                    }
                });
    }

    /**
     * Reloads types and offers for a picked day and shows the passed text in the date view. The
     * catalog post sends todayxzrq and the offer post sends weeks. From the date dialog they are
     * equal, because todayxzrq is set to the same theDay first. The token is reread from
     * preferences.
     */
    public void updateListView(String weeks) {
        tv_date.setText(weeks);
        String token2 = PreferenceUtils.getString("TOKEN");
        FormBody formBody = new FormBody.Builder()
                .add("placeId", company)
                .add("theDay",todayxzrq)
                .build();
        MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "getProductCatalogByPlace", formBody, token2,
                new MyOkHttpClient.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtil.netshow();
                    }

                    @Override
                    public void onSuccess(Request request, String s) {
                        ProductCatalogByPlaceBean productCatalogByPlace = JieXi.getProductCatalogByPlace(s);
                        //开始网络请求，获取该单位的分类和对应的商品信息
                        if (productCatalogByPlace.getCode() == 200) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            typeRecyclerView.setLayoutManager(linearLayoutManager);
                            List<String> catalogList = productCatalogByPlace.getCatalogList();
                            if (catalogList != null && catalogList.size() > 0) {
                                // types is cleared only once a non-empty catalog arrives, so a
                                // failed or empty catalog keeps the previous types on screen.
                                types.clear();
                                for (int i = 0; i < catalogList.size(); i++) {
                                    types.add(new TypeItem(i, catalogList.get(i)));
                                }
                                typeAdapter = new TypeAdapterf(HomeFrament2.this, types);
                                typeRecyclerView.setAdapter(typeAdapter);
                                // As in init, the first type is queried by default for the new
                                // day.
                                final String cdTypes = catalogList.get(0);
                                FormBody formBody2 = new FormBody.Builder()
                                        .add("placeId", company)
                                        .add("theDay", weeks)
                                        .add("catalogType", cdTypes)
                                        .build();
                                MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "getOffersByCatType", formBody2, token2,
                                        new MyOkHttpClient.HttpCallBack() {
                                            @Override
                                            public void onError(Request request, IOException e) {
                                                ToastUtil.netshow();
                                            }

                                            @Override
                                            public void onSuccess(Request request, String s) {
                                                OffersByCatTypeBean offersByCatType = JieXi.getOffersByCatType(s);
                                                if (offersByCatType.getCode() == 200) {
                                                    OffersByCatTypeBean.ProdOfferMapBean prodOfferMap = offersByCatType.getProdOfferMap();
                                                    if (prodOfferMap != null) {
                                                        List<OffersByCatTypeBean.ProdOfferMapBean.JdcsBean> jdcs = prodOfferMap.getJdcs();
                                                        // Cleared before the null check on jdcs, so a day
                                                        // with no offers for the first type empties the list
                                                        // instead of keeping the previous day's offers. A
                                                        // null prodOfferMap leaves the list unchanged.
                                                        productOfferBeanTypefs.clear();
                                                        if (jdcs != null && jdcs.size() > 0) {
                                                            for (int i = 0; i < jdcs.size(); i++) {
                                                                productOfferBeanTypefs.add(new ProductOfferBeanTypef(cdTypes,types.get(0).getTypeName(),jdcs.get(i)));
                                                            }
                                                        }
                                                        // The adapter is notified, not replaced, because the
                                                        // same list object still backs it.
                                                        collvlvAdapter.notifyDataSetChanged();
                                                    }
                                                } else {
                                                    ToastUtil.showToast(offersByCatType.getMsg());
                                                }
                                            }
                                        });
                            }
                        } else {
                            ToastUtil.showToast(productCatalogByPlace.getMsg());
                        }
                    }
                });
    }

    /**
     * selectTypeId indexes types directly, which works because TypeItem ids equal positions. The
     * selection is stored on the adapter before the request. The request uses the selected day
     * todayxzrq and the token reread from preferences.
     */
    public void onTypeClicked(final int selectTypeId) {
        typeAdapter.selectTypeId = selectTypeId;
        String token2 = PreferenceUtils.getString("TOKEN");
        final String typeName = types.get(selectTypeId).getTypeName();
        FormBody formBody = new FormBody.Builder()
                .add("placeId", company)
                .add("theDay", todayxzrq)
                .add("catalogType", typeName)
                .build();
        MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "getOffersByCatType", formBody, token2,
                new MyOkHttpClient.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException e) {
                        ToastUtil.netshow();
                    }

                    @Override
                    public void onSuccess(Request request, String s) {
                        OffersByCatTypeBean offersByCatType = JieXi.getOffersByCatType(s);
                        if (offersByCatType.getCode() == 200) {
                            OffersByCatTypeBean.ProdOfferMapBean prodOfferMap = offersByCatType.getProdOfferMap();
                            if (prodOfferMap != null) {
                                List<OffersByCatTypeBean.ProdOfferMapBean.JdcsBean> jdcs = prodOfferMap.getJdcs();
                                // Cleared before the check, so a type with no offers shows an
                                // empty list. A null prodOfferMap keeps the earlier offers.
                                productOfferBeanTypefs.clear();
                                if (jdcs != null && jdcs.size() > 0) {
                                    for (int i = 0; i < jdcs.size(); i++) {
                                        // Each offer gets the clicked type name and also the name
                                        // of the first type in types.
                                        productOfferBeanTypefs.add(new ProductOfferBeanTypef(typeName,types.get(0).getTypeName(),jdcs.get(i)));
                                    }
                                }
                                collvlvAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showToast(offersByCatType.getMsg());
                        }
                    }
                });
        // Runs as soon as the post is queued, so the highlighted type changes without waiting for
        // the response.
        typeAdapter.notifyDataSetChanged();
    }

    private void setOnclick() {
        ivChange.setOnClickListener(this);
        tv_dc.setOnClickListener(this);
        ll_date.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Replaces this page with a new HomeFrament1 in the main container. It registers that
            // fragment with the activity together with a new OrderNewFragment. No intent is set,
            // so nothing else starts.
            case R.id.iv_back:
                MainActivity activity = (MainActivity) getActivity();
                FragmentManager manager = activity.getSupportFragmentManager();
                HomeFrament1 frament1 = new HomeFrament1(activity);
                manager.beginTransaction().replace(R.id.main_fragment_container,frament1).commit();
                activity.addFragment(frament1,new OrderNewFragment());
                break;
            // ColectDcActivity gets the place id and the selected day. The intent is started after
            // the switch.
            case R.id.tv_dc:
                intent = new Intent(getActivity(), ColectDcActivity.class);
                // String concatenation always yields a non-null extra; a null company becomes the
                // text "null".
                intent.putExtra("placeid", company + "");
                intent.putExtra("todayrq", todayxzrq);
                break;
            // Builds a bottom dialog listing the open days. The click listener closes it and
            // applies the picked day.
            case R.id.ll_date:
                final Dialog mCameraDialog = new Dialog(v.getContext(), R.style.my_db_dialog);
                LinearLayout root = (LinearLayout) LayoutInflater.from(v.getContext()).inflate(
                        R.layout.layout_date, null);
                MyListView lvdate = (MyListView) root.findViewById(R.id.lv_date);
                // The adapter gets the shared days list plus today and the selected day. If
                // updateDays has not answered yet, the list is still empty.
                DateLvAdapter lvAdapter = new DateLvAdapter(days, v, today,todayxzrq);
                lvdate.setAdapter(lvAdapter);
                mCameraDialog.setContentView(root);
                Window dialogWindow = mCameraDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setWindowAnimations(R.style.pwStyle);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x = 0;
                lp.y = -20;
                // Full screen width. measure(0, 0) uses unspecified specs, so the height is the
                // content's natural height.
                lp.width = (int) getResources().getDisplayMetrics().widthPixels;
                root.measure(0, 0);
                lp.height = root.getMeasuredHeight();
                lp.alpha = 9f;
                dialogWindow.setAttributes(lp);
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Tapping outside the dialog closes it with no day picked.
                mCameraDialog.setCanceledOnTouchOutside(true);
                mCameraDialog.show();
                lvdate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mCameraDialog.cancel();
                        // The picked entry becomes the selected day before the label and lists are
                        // rebuilt, so updateListView and later type clicks query it.
                        todayxzrq = days.get(position).getTheDay();
                        try {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = dateFormat.parse(today);
                            String s = DateUtils.dateToWeek(date);
                            // i ends as the index of today's weekday in dated, from 0 for Monday
                            // to 6 for Sunday. If no label matches, it stays 0.
                            int i = 0;
                            for (int j = 0; j < dated.length; j++) {
                                if(s.equals(dated[j])){
                                    i = j;
                                }
                            }
                            Date parse = dateFormat.parse(days.get(position).getTheDay());
                            String s1 = DateUtils.dateToWeek(parse);
                            // The first 7 - i positions are labelled as this week and the rest as
                            // next week. With today a Wednesday, i is 2, so positions 0 to 4 get 本
                            // and positions 5 onward get 下.
                            if(position < 7-i){
                                todayrq = "本" + s1 + "(" + new SimpleDateFormat("MM月dd日").format(parse) + ")";
                            }else{
                                todayrq = "下" + s1 + "(" + new SimpleDateFormat("MM月dd日").format(parse) + ")";
                            }
                            tv_date.setText(todayrq);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Reloads the catalog and the first type's offers for the picked day.
                        updateListView(days.get(position).getTheDay());
                    }
                });
                break;
        }
        //统一处理页面跳转
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Receives cart refresh events on the main thread. The handler only writes a log line.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CartRefreshEven message) {
        Log.e("SHAN", "我接收到刷新通知啦");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, so the subscription lasts until the
        // fragment is destroyed, even while its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
