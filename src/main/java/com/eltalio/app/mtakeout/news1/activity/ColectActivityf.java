/*
 * Shows one place's menu for a chosen day: the place's name and images, a list of catalog types,
 * and the offers for the selected type. onCreate reads the place from the launching Intent and
 * sets today as the working date, then init fires three asynchronous requests: the catalog for
 * today, the offers for its first type once that catalog arrives, and the list of selectable days.
 * Picking a day in the bottom date dialog stores it in todayxzrq and calls updateListView, which
 * repeats the same requests for that day. onTypeClicked reloads only the offers for the type at a
 * given position. The types, offers and days lists are allocated once in init and reused by every
 * later callback.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.TypeItem;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.adapter.CollvlvAdapterf;
import com.eltalio.app.mtakeout.news1.adapter.DateLvAdapter;
import com.eltalio.app.mtakeout.news1.adapter.TypeAdapterf;
import com.eltalio.app.mtakeout.news1.bean.HomeBean1;
import com.eltalio.app.mtakeout.news1.bean.OffersByCatTypeBean;
import com.eltalio.app.mtakeout.news1.bean.PlaceHomeBean;
import com.eltalio.app.mtakeout.news1.bean.ProductCatalogByPlaceBean;
import com.eltalio.app.mtakeout.news1.bean.ProductOfferBeanTypef;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.utils.DateUtils;
import com.eltalio.app.mtakeout.utils.MyListView;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.eltalio.app.mtakeout.utils.back.SwipeBackActivity;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Clicks on the back icon, the date row and the three entry rows all go through the single onClick
 * switch, which is wired up by setOnclick.
 */
public class ColectActivityf extends SwipeBackActivity implements View.OnClickListener{

    /**
     * Set to the newest instance in onCreate and never cleared in this class.
     */
    public static ColectActivityf instence;
    private ImageView iv_logo,ivthum;
    /**
     * Server id of the place taken from the launching bean; sent as "placeId" in every request and
     * in the extras of the Intents this screen starts.
     */
    private int id;
    private ImageView back;
    private TextView tv_name, tv_dc;
    private LinearLayout ll_tp, ll_pj,ll_date;
    private TextView tv_date;
    /**
     * Weekday names in Monday-to-Sunday order; the index of today's name in this array decides how
     * many date-dialog positions get the this-week prefix.
     */
    private String[] dated = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };
    private RecyclerView typeRecyclerView;
    private List<TypeItem> types;
    private CollvlvAdapterf collvlvAdapter;
    private ListView lv_lvlv;
    public TypeAdapterf typeAdapter;
    /**
     * Rows shown by collvlvAdapter; the list is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same object.
     */
    private List<ProductOfferBeanTypef> productOfferBeanTypefs;
    private Calendar calendar;
    /**
     * Label for the date row: a prefix, the weekday and the month and day, such as today's label
     * built in onCreate.
     */
    private String todayrq;
    private String tag = "";
    /**
     * The creation-time date formatted as yyyy-MM-dd; it is not moved by later date picks and
     * serves as the reference for the week computation.
     */
    private String today;
    /**
     * Formatter for yyyy-MM-dd, used both to format today and to parse the day strings returned by
     * placeHome.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Selectable days from placeHome; starts empty, and the date row fetches it on demand while it
     * is still empty.
     */
    private List<PlaceHomeBean.DaysBean> days;
    /**
     * Date currently in use, in the same yyyy-MM-dd form as today; it is sent as "theDay" by
     * updateListView's catalog request, onTypeClicked and the order screen Intent.
     */
    public String todayxzrq;

    /**
     * Views are looked up and listeners attached before the bundle is read, so every field that
     * onClick touches exists once the layout is shown. The activity expects an Intent carrying a
     * Bundle under "bundle" that holds a serialized CustomerPlaceListBean under
     * "CustomerPlaceListBean"; without it the bundle or bean lookup yields null and the following
     * calls throw. Today's date is computed once here and copied into todayxzrq before init runs,
     * because init's requests read today.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_colect_activityf);
        ivthum = (ImageView) findViewById(R.id.ivthum);
        back= (ImageView) findViewById(R.id.iv_back);
        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_dc = (TextView) this.findViewById(R.id.tv_dc);
        ll_tp = (LinearLayout) findViewById(R.id.ll_tp);
        ll_pj = (LinearLayout) findViewById(R.id.ll_pj);
        ll_date= (LinearLayout) findViewById(R.id.ll_date);
         tv_date= (TextView) findViewById(R.id.tv_date);
        typeRecyclerView= (RecyclerView) findViewById(R.id.typeRecyclerView);
        lv_lvlv= (ListView) findViewById(R.id.lv_lvlv);
        // Assigned before any request is sent, so instence already points here when a response
        // comes back.
        instence=this;
        setOnclick();
        // The Bundle and the bean inside it are required; nothing here checks for null.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        HomeBean1.CustomerPlaceListBean listBean= (HomeBean1.CustomerPlaceListBean) bundleExtra.getSerializable("CustomerPlaceListBean");
        tv_name.setText(listBean.getTag());
        tag=listBean.getTag();
        // Both images are loaded through the application context with every cache level enabled
        // for disk, so the requests are not tied to this activity's own context.
        Glide.with(MyApplication.getContext()).load(listBean.getThumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logo);
        String picture = listBean.getPicture();
        Glide.with(MyApplication.getContext()).load(picture).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivthum);
        id = listBean.getId();
        tv_date.setEnabled(true);
        calendar = Calendar.getInstance();
        Date date=calendar.getTime();
        // Example: on 5 March this yields "2024-03-05" for today, and the label below becomes the
        // this-week prefix, the weekday name and "03月05日".
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        today= simpleDateFormat.format(date);
        String dateToWeek = DateUtils.dateToWeek(date);
        SimpleDateFormat sdf=new SimpleDateFormat("MM月dd日");
        String format = sdf.format(date);
        todayrq = "本"+dateToWeek+"("+format+")";
        // Starts equal to today, so the first catalog, order screen and type click all use today's
        // date until the user picks another day.
        todayxzrq=today;
        tv_date.setText(todayrq);
        init();
    }


    /**
     * All three lists are created here before any request is sent, so later callbacks and onClick
     * can call size, clear and add on them without null checks. The catalog request and the
     * placeHome request are sent independently, and their responses may arrive in either order.
     * The offers request is sent only from inside the catalog success callback, because it needs
     * the first catalog name as its "catalogType".
     */
    private void init() {
        types = new ArrayList<>();
        productOfferBeanTypefs = new ArrayList<>();
        days = new ArrayList<>();

        // The stored login token is passed with every request; an empty or missing token is sent
        // as it is returned.
        String token = PreferenceUtils.getString("TOKEN");
        // The place id is turned into text by concatenating it with an empty string; theDay is
        // today's yyyy-MM-dd string.
        FormBody catgetorybody = new FormBody.Builder().add("placeId", "" + id).add("theDay",today).build();
        MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "getProductCatalogByPlace", catgetorybody,token, new MyOkHttpClient.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtil.netshow();
            }

            @Override
            public void onSuccess(Request request, String json) {
                ProductCatalogByPlaceBean productCatalogByPlaceBean = JieXi.getProductCatalogByPlace(json);
                int code = productCatalogByPlaceBean.getCode();
                // Any code other than 200 shows the server's message and leaves the type and offer
                // lists empty and without adapters.
                if (code == 200) {
                    //获取到了类型列表
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ColectActivityf.this);
                    typeRecyclerView.setLayoutManager(linearLayoutManager);
                    List<String> catalogList = productCatalogByPlaceBean.getCatalogList();

                    // With an empty or missing catalog no adapters are created here; they are
                    // created later, once a response brings data.
                    if (catalogList != null && catalogList.size() > 0) {
                        for (int i = 0; i < catalogList.size(); i++) {
                            types.add(new TypeItem(i, catalogList.get(i)));
                        }
                        typeAdapter = new TypeAdapterf(ColectActivityf.this, types);
                        typeRecyclerView.setAdapter(typeAdapter);
                        // The first catalog entry is the type that is loaded at first; it matches
                        // position 0 in types, which is the index typeAdapter starts from in
                        // updateListView.
                        final String cdTypes = catalogList.get(0);
                        // Same place and day as the catalog request, with the chosen type name
                        // added as "catalogType".
                        FormBody offersbody = new FormBody.Builder().add("placeId", "" + id).add("theDay",today).add("catalogType", cdTypes).build();
                        MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "getOffersByCatType", offersbody,token, new MyOkHttpClient.HttpCallBack() {
                            @Override
                            public void onError(Request request, IOException e) {
                                ToastUtil.netshow();
                            }
                            @Override
                            public void onSuccess(Request request, String json1) {
                                OffersByCatTypeBean offersByCatTypeBean = JieXi.getOffersByCatType(json1);
                                int code1 = offersByCatTypeBean.getCode();
                                if (code1 == 200) {
                                    OffersByCatTypeBean.ProdOfferMapBean prodOfferMap = offersByCatTypeBean.getProdOfferMap();
                                    if (prodOfferMap != null) {
                                        List<OffersByCatTypeBean.ProdOfferMapBean.JdcsBean> jdcs = prodOfferMap.getJdcs();
                                        if (jdcs != null && jdcs.size() > 0) {
                                            for (int i = 0; i < jdcs.size(); i++) {
                                                // Each returned offer becomes one row tagged with
                                                // the requested type name and the first type's name;
                                                // with an empty or missing offer list no rows are
                                                // added and lv_lvlv keeps no adapter.
                                                productOfferBeanTypefs.add(new ProductOfferBeanTypef(cdTypes, types.get(0).getTypeName(), jdcs.get(i)));
                                            }
                                            collvlvAdapter = new CollvlvAdapterf(productOfferBeanTypefs,ColectActivityf.this);
                                            lv_lvlv.setAdapter(collvlvAdapter);

                                        }
                                    }
                                } else {
                                    ToastUtil.showToast(offersByCatTypeBean.getMsg());
                                }
                            }
                        });
                        //确认了类型 获取对应的listview
                    }
                } else {
                    ToastUtil.showToast(productCatalogByPlaceBean.getMsg());
                }
            }
        });
        // The days request carries only the place id, so its answer does not depend on the chosen
        // date.
        FormBody VOTEbody = new FormBody.Builder().add("placeId", "" + id).build();

        MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "placeHome", VOTEbody,token, new MyOkHttpClient.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtil.netshow();
            }
            @Override
            public void onSuccess(Request request, String json) {
                PlaceHomeBean placeHomeBean = JieXi.getplaceHome(json);
                int code = placeHomeBean.getCode();
                if (code == 200) {
                    List<PlaceHomeBean.DaysBean> days1 = placeHomeBean.getDays();
                    if (days1 != null && days1.size() > 0) {
                        // Appended rather than replacing, since the list is new and empty at this
                        // point; an empty answer leaves it empty and the date row will fetch again
                        // on click.
                        days.addAll(days1);
                    }
                } else {
                    ToastUtil.showToast(placeHomeBean.getMsg());
                }
            }
        });
    }

    /**
     * All five clickable views share this activity as their listener; onClick tells them apart by
     * view id.
     */
    private void setOnclick() {
        back.setOnClickListener(this);
        ll_tp.setOnClickListener(this);
        ll_pj.setOnClickListener(this);
        tv_dc.setOnClickListener(this);
        ll_date.setOnClickListener(this);
    }

    /**
     * Reloads the catalog, the offers for its first type and the selectable days for the chosen
     * date. It refreshes typeAdapter and collvlvAdapter, creating either one that init did not
     * create. If any response comes back empty, the previous list contents are
     * kept, because each list is cleared only when new data is present.
     */
    public void updateListView(String stringdate){
        // This text is shown only briefly when called from the date dialog, which sets tv_date
        // again with the prefixed label right after this method returns.
        tv_date.setText(stringdate);
        String token = PreferenceUtils.getString("TOKEN");
        // The catalog is requested for todayxzrq while the offers below use stringdate, so callers
        // set todayxzrq to the same day before calling, as both date dialog handlers do.
        FormBody catgetorybody = new FormBody.Builder().add("placeId", "" + id).add("theDay",todayxzrq).build();
        MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "getProductCatalogByPlace", catgetorybody,token, new MyOkHttpClient.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtil.netshow();
            }

            @Override
            public void onSuccess(Request request, String json) {
                ProductCatalogByPlaceBean productCatalogByPlaceBean = JieXi.getProductCatalogByPlace(json);
                int code = productCatalogByPlaceBean.getCode();
                if (code == 200) {
                    //获取到了类型列表
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ColectActivityf.this);
                    typeRecyclerView.setLayoutManager(linearLayoutManager);
                    List<String> catalogList = productCatalogByPlaceBean.getCatalogList();

                    if (catalogList != null && catalogList.size() > 0) {
                        // Cleared only after a non-empty catalog arrives; an empty answer keeps
                        // the previous day's types on screen.
                        types.clear();
                        for (int i = 0; i < catalogList.size(); i++) {
                            types.add(new TypeItem(i, catalogList.get(i)));
                        }
                        // typeAdapter may still be null here when init got no catalog; it is
                        // created on the first non-empty answer and otherwise reused and
                        // refreshed.
                        if (typeAdapter == null) {
                            typeAdapter = new TypeAdapterf(ColectActivityf.this, types);
                            typeRecyclerView.setAdapter(typeAdapter);
                        }
                        // Moves the highlight back to the first type, to match the offers
                        // requested just below.
                        typeAdapter.selectTypeId = 0;
                        typeAdapter.notifyDataSetChanged();
                        // Offers are always loaded for the first type after a date change, and
                        // the highlight goes to it. The type selected before is not used.
                        final String cdTypes = catalogList.get(0);
                        FormBody offersbody = new FormBody.Builder().add("placeId", "" + id).add("theDay",stringdate).add("catalogType", cdTypes).build();
                        MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "getOffersByCatType", offersbody,token, new MyOkHttpClient.HttpCallBack() {
                            @Override
                            public void onError(Request request, IOException e) {
                                ToastUtil.netshow();
                            }
                            @Override
                            public void onSuccess(Request request, String json1) {
                                OffersByCatTypeBean offersByCatTypeBean = JieXi.getOffersByCatType(json1);
                                int code1 = offersByCatTypeBean.getCode();
                                if (code1 == 200) {
                                    OffersByCatTypeBean.ProdOfferMapBean prodOfferMap = offersByCatTypeBean.getProdOfferMap();
                                    if (prodOfferMap != null) {
                                        List<OffersByCatTypeBean.ProdOfferMapBean.JdcsBean> jdcs = prodOfferMap.getJdcs();
                                        if (jdcs != null && jdcs.size() > 0) {
                                            // Old offers are dropped only when new ones exist, so
                                            // an empty answer leaves the earlier day's offers
                                            // visible.
                                            productOfferBeanTypefs.clear();
                                            for (int i = 0; i < jdcs.size(); i++) {
                                                productOfferBeanTypefs.add(new ProductOfferBeanTypef(cdTypes, types.get(0).getTypeName(), jdcs.get(i)));
                                            }

                                            // An adapter is created only if none exists yet;
                                            // otherwise the refilled list is announced with
                                            // notifyDataSetChanged.
                                            if (collvlvAdapter == null) {
                                                collvlvAdapter = new CollvlvAdapterf(productOfferBeanTypefs,ColectActivityf.this);
                                                lv_lvlv.setAdapter(collvlvAdapter);
                                            } else {
                                                collvlvAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtil.showToast(offersByCatTypeBean.getMsg());
                                }
                            }
                        });
                        //确认了类型 获取对应的listview
                    }
                } else {
                    ToastUtil.showToast(productCatalogByPlaceBean.getMsg());
                }
            }
        });
        FormBody VOTEbody = new FormBody.Builder().add("placeId", "" + id).build();

        MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "placeHome", VOTEbody,token, new MyOkHttpClient.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtil.netshow();
            }
            @Override
            public void onSuccess(Request request, String json) {
                PlaceHomeBean placeHomeBean = JieXi.getplaceHome(json);
                int code = placeHomeBean.getCode();
                if (code == 200) {
                    List<PlaceHomeBean.DaysBean> days1 = placeHomeBean.getDays();
                    if (days1 != null && days1.size() > 0) {
                        // Here the list is replaced instead of appended, so repeated date changes
                        // do not pile up duplicate days.
                        days.clear();
                        days.addAll(days1);
                    }
                } else {
                    ToastUtil.showToast(placeHomeBean.getMsg());
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        // This local id shadows the place id field, which is why the cases below write this.id for
        // the place.
        int id = v.getId();
        Intent intent=null;
        switch (id){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_date:
                // With no days loaded yet, placeHome is fetched first and the dialog opens only
                // when a non-empty list comes back; if it is still empty, tapping the row shows
                // nothing.
                if(days.size() == 0){
                    FormBody formBody = new FormBody.Builder()
                            .add("placeId", ""+this.id)
                            .build();
                    String token = PreferenceUtils.getString("TOKEN");

                    // The same request as in init, sent again so the dialog can be built from a
                    // fresh answer.
                    MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "placeHome", formBody,token, new MyOkHttpClient.HttpCallBack() {
                        @Override
                        public void onError(Request request, IOException e) {
                            ToastUtil.netshow();
                        }
                        @Override
                        public void onSuccess(Request request, String json) {
                            PlaceHomeBean placeHomeBean = JieXi.getplaceHome(json);
                            int code = placeHomeBean.getCode();
                            if (code == 200) {
                                List<PlaceHomeBean.DaysBean> days1 = placeHomeBean.getDays();
                                if (days1 != null && days1.size() > 0) {
                                    // Appended to the list that was just found empty, so the
                                    // dialog shows exactly this answer.
                                    days.addAll(days1);
                                    // The dialog body is built the same way in both branches:
                                    // DateLvAdapter gets the days, today and the currently used
                                    // date, and the window sits at the bottom across the full
                                    // screen width.
                                    final Dialog dilog = new Dialog(ColectActivityf.this, R.style.my_db_dialog);
                                    LinearLayout view = (LinearLayout) LayoutInflater.from(ColectActivityf.this).inflate(R.layout.layout_date, null);
                                    MyListView lv_date = (MyListView) view.findViewById(R.id.lv_date);
                                    //更新date
                                    lv_date.setAdapter(new DateLvAdapter(days, ColectActivityf.this,today,todayxzrq));
                                    dilog.setContentView(view);
                                    final Window dialogWindow = dilog.getWindow();
                                    dialogWindow.setGravity(Gravity.BOTTOM);
                                    dialogWindow.setWindowAnimations(R.style.pwStyle);
                                    WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                                    p.x = 0; // 新位置X坐标
                                    p.y = -20; // 新位置Y坐标
                                    // Width set to the screen width in pixels so the dialog spans
                                    // it.
                                    p.width = getResources().getDisplayMetrics().widthPixels; // 宽度全屏
                                    // Measuring with 0 for both sides lets the view report its own
                                    // natural size, which then becomes the window height.
                                    view.measure(0, 0);
                                    p.height = view.getMeasuredHeight();// 高度设置为内容的高度
                                    p.alpha = 9.0f;
                                    dialogWindow.setAttributes(p);
                                    dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                    // 点击外边可消失
                                    dilog.setCanceledOnTouchOutside(true);
                                    // Shown before the item listener is attached; both happen in
                                    // the same call, so no click can reach the list in between.
                                    dilog.show();
                                    //条目点击事件
                                    lv_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            dilog.cancel();
                                            // Stored before updateListView runs, because that
                                            // method's catalog request reads todayxzrq rather than
                                            // its argument.
                                            todayxzrq = days.get(position).getTheDay();
                                            // Reloads types, offers and days for the picked date;
                                            // the label set by this call is replaced a few lines
                                            // below.
                                            updateListView(days.get(position).getTheDay());
                                            try {
                                                // Today's weekday name is looked up in dated to get
                                                // its index, Monday as 0 up to Sunday as 6; if the
                                                // name is not in the array the index stays 0.
                                                String dateToWeek1 = DateUtils.dateToWeek(simpleDateFormat.parse(today));
                                                int date = 0;
                                                // The loop keeps the last matching index; the names
                                                // in dated are distinct, so at most one matches.
                                                for (int i = 0; i < dated.length; i++) {
                                                    if (dateToWeek1.equals(dated[i])) {
                                                        date = i;
                                                    }
                                                }

                                                Date date1 = simpleDateFormat.parse(days.get(position).getTheDay());
                                                String dateToWeek = DateUtils.dateToWeek(date1);
                                                // The list position, not the parsed date, decides
                                                // the prefix: with today a Wednesday, date is 2 and
                                                // 7 - 2 is 5, so positions 0 to 4 get the this-week
                                                // prefix and 5 onward the next-week prefix.
                                                if (position < 7 - date) {
                                                    //拼接成日期--本周
                                                    todayrq = "本" + dateToWeek + "(" + new SimpleDateFormat("MM月dd日").format(date1) + ")";
                                                } else {
                                                    //下周日期
                                                    todayrq = "下" + dateToWeek + "(" + new SimpleDateFormat("MM月dd日").format(date1) + ")";
                                                }
                                                tv_date.setText(todayrq);
                                            } catch (ParseException e) {
                                                // A day string that does not parse as yyyy-MM-dd
                                                // skips the label update, so tv_date keeps the plain
                                                // text set by updateListView.
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                }
                            } else {
                                ToastUtil.showToast(placeHomeBean.getMsg());
                            }
                        }
                    });
                }else{
                    // Days are already loaded, so the dialog is built from the current list at
                    // once without another request.
                    final Dialog dilog = new Dialog(this, R.style.my_db_dialog);
                    LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_date, null);
                    MyListView lv_date = (MyListView) view.findViewById(R.id.lv_date);
                    //更新date
                    lv_date.setAdapter(new DateLvAdapter(days, this,today,todayxzrq));
                    dilog.setContentView(view);
                    final Window dialogWindow = dilog.getWindow();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    dialogWindow.setWindowAnimations(R.style.pwStyle);
                    WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                    p.x = 0; // 新位置X坐标
                    p.y = -20; // 新位置Y坐标
                    p.width = getResources().getDisplayMetrics().widthPixels; // 宽度全屏
                    view.measure(0, 0);
                    p.height = view.getMeasuredHeight();// 高度设置为内容的高度
                    p.alpha = 9.0f;
                    dialogWindow.setAttributes(p);
                    dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // 点击外边可消失
                    dilog.setCanceledOnTouchOutside(true);
                    dilog.show();
                    //条目点击事件
                    lv_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Same steps as in the fetch branch: close the dialog, store the date,
                            // reload, then recompute the prefixed label.
                            dilog.cancel();
                            todayxzrq = days.get(position).getTheDay();
                            updateListView(days.get(position).getTheDay());
                            try {
                                String dateToWeek1 = DateUtils.dateToWeek(simpleDateFormat.parse(today));
                                int date = 0;
                                for (int i = 0; i < dated.length; i++) {
                                    if (dateToWeek1.equals(dated[i])) {
                                        date = i;
                                    }
                                }

                                Date date1 = simpleDateFormat.parse(days.get(position).getTheDay());
                                String dateToWeek = DateUtils.dateToWeek(date1);
                                // For example, with today a Sunday the index is 6, so only
                                // position 0 gets the this-week prefix and every later position
                                // gets the next-week one.
                                if (position < 7 - date) {
                                    //拼接成日期--本周
                                    todayrq = "本" + dateToWeek + "(" + new SimpleDateFormat("MM月dd日").format(date1) + ")";
                                } else {
                                    //下周日期
                                    todayrq = "下" + dateToWeek + "(" + new SimpleDateFormat("MM月dd日").format(date1) + ")";
                                }
                                tv_date.setText(todayrq);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }
                break;
            case R.id.ll_pj:
                // The evaluation screen only gets the place id as a string under "placeid".
                intent=new Intent(this,ColectQxdcActivity.class);
                intent.putExtra("placeid",""+this.id);
                break;
            case R.id.ll_tp:
                // Voting opens only when the place id saved under "placeId" equals this place's id
                // as text; otherwise a message is shown and no screen opens.
                String tempplaceId = PreferenceUtils.getString("placeId");
                if (tempplaceId.equals("" + this.id)) {
                    startActivity(new Intent(this, VoiteActivity.class));//跳转到投票页面 投票
                } else {
                    //首先要判断placeid 是不是本食堂的成员---
                    ToastUtil.showToast("你不是该食堂成员，无法进行下周投票");
                }
                break;
            case R.id.tv_dc:
                // The order screen gets the place id, the currently used date and the place's tag,
                // so it follows the day picked in the date dialog.
                intent=new Intent(this, ColectDcActivity.class);
                intent.putExtra("placeid",""+this.id);
                intent.putExtra("todayrq",todayxzrq);
                intent.putExtra("tag",tag);
                break;
        }
        // Stays null for back, vote and date clicks, so only the evaluation and order cases start
        // a screen here.
        if(intent!=null){
            startActivity(intent);
        }
    }

    /**
     * Takes a position in types and reloads the offers for that type on the currently used date.
     * The highlight moves at once, and the adapter is refreshed after the request is sent rather
     * than after it answers. typeAdapter must already exist and the position must be inside types;
     * neither is checked here. When the answer holds no offers, the previous type's rows stay in
     * the list while the new type is highlighted.
     */
    public void onTypeClicked(int position1) {
        //更新列表
        typeAdapter.selectTypeId = position1;
        String token = PreferenceUtils.getString("TOKEN");
        // Read on the calling thread and captured as final, so the callback tags rows with the
        // type that was requested even if types is refilled before the answer.
        final String typeName = this.types.get(position1).getTypeName();
        // Uses todayxzrq so the offers match the date currently chosen in the dialog.
        FormBody body = new FormBody.Builder().add("placeId", ""+id).add("theDay",todayxzrq).add("catalogType", typeName).build();
        MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "getOffersByCatType", body,token, new MyOkHttpClient.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtil.netshow();

            }

            @Override
            public void onSuccess(Request request, String json1) {
                OffersByCatTypeBean offersByCatTypeBean = JieXi.getOffersByCatType(json1);
                int code1 = offersByCatTypeBean.getCode();
                if (code1 == 200) {
                    OffersByCatTypeBean.ProdOfferMapBean prodOfferMap = offersByCatTypeBean.getProdOfferMap();
                    if (prodOfferMap != null) {
                        List<OffersByCatTypeBean.ProdOfferMapBean.JdcsBean> jdcs = prodOfferMap.getJdcs();
                        if (jdcs != null && jdcs.size() > 0) {
                            // Cleared only when the answer holds offers, so the earlier rows
                            // remain after an empty answer.
                            productOfferBeanTypefs.clear();
                            for (int i = 0; i < jdcs.size(); i++) {
                                productOfferBeanTypefs.add(new ProductOfferBeanTypef(typeName, types.get(0).getTypeName(), jdcs.get(i)));
                            }
                            // 再更新listView 数据
                            if (collvlvAdapter == null) {
                                collvlvAdapter = new CollvlvAdapterf(productOfferBeanTypefs,ColectActivityf.this);
                                lv_lvlv.setAdapter(collvlvAdapter);
                            } else {
                                collvlvAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast(offersByCatTypeBean.getMsg());
                }

            }
        });
        // Runs right after the request is queued, refreshing the type list so the new highlight
        // shows before the offers arrive.
        typeAdapter.notifyDataSetChanged();
    }
}
