/*
 * Shows the offers of one meal type (breakfast, lunch, dinner or late-night meal) at one delivery
 * place and lets the user book or cancel that meal. When the fragment has its views and is
 * visible, it builds a list of today plus the next seven dates and sets a time window for the meal
 * type. It then loads the product categories, either from a local greenDAO cache or from the
 * server. A single category named 简单菜式 switches to simple mode with weekday tabs; otherwise each
 * category becomes a tab. Offer lists, the usage id and the isdc flag are shared fields that each
 * load rewrites and the book and cancel buttons read.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.dao1.ColectlvDao;
import com.eltalio.app.mtakeout.dao1.GreenDaoManager1;
import com.eltalio.app.mtakeout.model.bean.ProductOfferBeanType;
import com.eltalio.app.mtakeout.model.bean.TypeItem;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.adapter.CollvlvAdapter;
import com.eltalio.app.mtakeout.news1.adapter.SimpleLvAdapter;
import com.eltalio.app.mtakeout.news1.adapter.TypeAdapter1;
import com.eltalio.app.mtakeout.news1.bean.ApplyOrdingBean;
import com.eltalio.app.mtakeout.news1.bean.ColecTypeBean;
import com.eltalio.app.mtakeout.news1.bean.ColectLvBean;
import com.eltalio.app.mtakeout.news1.bean.Colectlv;
import com.eltalio.app.mtakeout.news1.bean.SimpProductOfferBeanType;
import com.eltalio.app.mtakeout.news1.bean.SimpleBean;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.view.BaseFragment1;
import com.eltalio.app.mtakeout.utils.DateUtils;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment in which the tab list typerv selects either a date or a category, and the ListView
 * lviteme shows the matching offers. Content is loaded only when the stored placeId preference
 * equals the placeId given to the constructor. Otherwise the ll_nbsygst notice layout is shown
 * instead.
 */
public class LvLvFragment extends BaseFragment1 {
    private RecyclerView typerv;
    private ListView lviteme;
    /**
     * Weekday labels from Monday to Sunday, at indexes 0 to 6. simple() matches the result of
     * DateUtils.dateToWeek against these, so both must use the same spelling. Tab names are built
     * as 本 (this) or 下 (next) followed by one of these labels.
     */
    private String[] dated = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private LinearLayoutManager layout;
    private LinearLayout llzwtgzc;
    private TypeAdapter1 typeadapter;
    private ImageView ivzwtgzc;
    private LinearLayout llcpzanwutigong;
    private TextView tvcxjz;
    private LinearLayout lldc;
    private Button btndc;
    /**
     * Tab entries shown by typerv. In simple mode an entry's id equals its position and also
     * indexes formate, so tab k stands for the date k days after today. In complex mode the
     * entries are category names numbered in list order.
     */
    private List<TypeItem> typeItemlist;
    private SimpleLvAdapter simpleLvAdapter;
    private List<ColecTypeBean.ProductCategoryBean> simpleType;
    /**
     * Backing list of collvlvAdapter in complex mode. It is cleared and refilled in place, so
     * notifyDataSetChanged can refresh the existing adapter without building a new one.
     */
    List<ProductOfferBeanType> productOfferBeanTypelist1;
    /**
     * Backing list of simpleLvAdapter in simple mode. It is created in simple(), and every
     * simple-mode load clears and refills it. Booking requests read the offer id from element 0.
     */
    List<SimpProductOfferBeanType> simpProductOfferBeanTypelist2;
    /**
     * Today's date as yyyy-MM-dd, set by initView1. Complex-mode requests and the cache lookups in
     * simple() and cpmplex() use it as the date.
     */
    private String format;
    /**
     * Today's weekday label from DateUtils.dateToWeek. simple() compares it with dated to find
     * where the current week starts.
     */
    private String dat;
    /**
     * Dates as yyyy-MM-dd: index 0 is today and index k is today plus k days, filled by
     * setlazyLoad. onTypeClicked and updatelistview index it by tab position.
     */
    private List<String> formate = new ArrayList<>();
    /**
     * starttime and endtime are time-of-day suffixes, each with a leading space, set per meal type
     * in setlazyLoad. They are appended to a date string to form the time and endDate request
     * fields.
     */
    private String starttime;
    private String endtime;
    /**
     * Token read from preferences each time the view is created. It is part of every cache key and
     * goes with the category request; the other requests re-read the TOKEN preference themselves.
     */
    private String toke;
    private LinearLayout lldczhu;
    private BaseActivity context;
    /**
     * Delivery place this fragment serves. It is compared as a string with the stored placeId
     * preference, sent as placeId or deliveryPlaceId, and appears in every cache query.
     */
    private int placeId;
    private Button btnqxdc;
    private SimpleBean simpleBean;
    /**
     * Id sent as usageId when cancelling. Each load sets it from the server's usageId, and a
     * successful booking replaces it with custOrderId. A null or -1 value becomes 0 just before a
     * cancel request.
     */
    private String usageid;
    /**
     * Booking state read by notificationbtn. 0 means already applied, so only cancel is enabled; 1
     * means not booked, so only book is enabled. Any other value leaves the buttons as they are.
     */
    private int isdc;
    /**
     * Set once the views are looked up. setlazyLoad returns early until then, since it touches
     * ll_nbsygst and other views.
     */
    private boolean isPrepared;
    private CollvlvAdapter collvlvAdapter;
    private ColectLvBean colectLvBean;
    /**
     * Date (yyyy-MM-dd) the book and cancel buttons act on. It equals today after setlazyLoad and
     * changes when a date tab is clicked in simple mode. When it equals the current date, the
     * meal's cut-off time is checked before any request is sent.
     */
    private String time;
    private ColecTypeBean colecTypeBean;
    private LinearLayout ll_nbsygst;
    /**
     * Meal type label: 早餐 breakfast, 午餐 lunch, 晚餐 dinner, 宵夜 late-night. It picks the time window,
     * the cut-off time and the empty-state image, and is sent as prodCatalogType. Several methods
     * take a parameter with the same name that hides this field.
     */
    private String type;

    /**
     * Keeps the host activity (later handed to TypeAdapter1), the meal type and the place id. No
     * view work happens here, because the views exist only after onCreateView.
     */
    public LvLvFragment(BaseActivity context, String type, int placeId) {
        this.context = context;
        this.type = type;
        this.placeId = placeId;
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragmentlvlv, container, false);

            ButterKnife.bind(this,view);
        typerv = (RecyclerView) view.findViewById(R.id.typeRecyclerView);
        lviteme = (ListView) view.findViewById(R.id.lv_lvlv);
        llzwtgzc = (LinearLayout) view.findViewById(R.id.ll_zwtgzc);
        lldczhu = (LinearLayout) view.findViewById(R.id.lldczhu);
        ivzwtgzc = (ImageView) view.findViewById(R.id.iv_zwtgzc);
        llcpzanwutigong = (LinearLayout) view.findViewById(R.id.ll_cxjz);
        tvcxjz = (TextView) view.findViewById(R.id.tv_cxjz);
        lldc = (LinearLayout) view.findViewById(R.id.ll_dc);
        btndc = (Button) view.findViewById(R.id.btn_dc);
        btnqxdc = (Button) view.findViewById(R.id.btn_qxdd);
        ll_nbsygst = (LinearLayout) view.findViewById(R.id.ll_nbsygst);
        isPrepared = true;
        toke = PreferenceUtils.getString("TOKEN");
        isdc = 0;
        setlazyLoad();

            return view;
    }

    @Override
    protected void setlazyLoad() {
        super.setlazyLoad();
        if (!isPrepared || !isVisible) {
            return;
        }
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String format1 = format.format(date);
        // formate is appended to, not reset. Its first eight entries therefore come from the
        // earliest load that passed the guard, and onTypeClicked and updatelistview index from 0.
        formate.add(format1);
        time = format1;
        // 今天之后的 7 天日期
        for (int i = 0; i < 7; i++) {
            // Calendar.add rolls over month and year ends, so after the loop formate holds eight
            // consecutive dates with today first.
            c.add(Calendar.DATE, 1);
            Date date1 = c.getTime();
            String format2 = format.format(date1);
            formate.add(format2);
        }
        String extras = PreferenceUtils.getString("placeId");

        // The comparison is between strings, so the preference must hold the place number in plain
        // decimal form to match.
        if (extras.equals(placeId + "")) {
            ll_nbsygst.setVisibility(View.GONE);
            {
                //根据餐别设置时间段
                switch (type) {
                    // Each case sets the window before calling initView1, because the requests it
                    // leads to build their times from starttime and endtime. For example, lunch
                    // gives time = date + " 11:00:00" and endDate = date + " 13:30:00".
                    case "早餐":
                        starttime = " 7:00:00";
                        endtime = " 9:00:00";
                        //请求接口
                        initView1(type);
                        break;
                    case "午餐":
                        starttime = " 11:00:00";
                        endtime = " 13:30:00";
                        initView1(type);
                        break;
                    case "晚餐":
                        starttime = " 15:30:00";
                        endtime = " 19:30:00";
                        initView1(type);
                        break;
                    case "宵夜":
                        starttime = " 21:00:00";
                        endtime = " 23:30:00";
                        initView1(type);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Another place is the current booking place, so the list stays unloaded and the
            // notice layout is shown.
            ll_nbsygst.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 加载分类数据，优先读取本地缓存
     */
    private void initView1(String type) {



        // Sets format and dat, which simple() and cpmplex() depend on, before choosing between the
        // cache and the network. A cached category response counts only if its row matches this
        // placeId, meal type and token. When several rows match, the first one wins.
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat fomat = new SimpleDateFormat("yyyy-MM-dd");
        format = fomat.format(date);
        dat = DateUtils.dateToWeek(date);
        List<Colectlv> list = GreenDaoManager1.getInstance().getSession().
                getColectlvDao().queryBuilder().where(ColectlvDao.Properties.Type.eq(placeId +""),ColectlvDao.Properties.Others1.eq(type),ColectlvDao.Properties.Other2.eq(toke)).build().list();
        // With a cached row, the stored JSON is parsed straight away and no request is made.
        if (list!=null && list.size()>0){
            inittypedata(list.get(0).getJson(),type);
        }else {

            // Without a cached row, the categories for this place and meal type are requested from
            // getProdCategory, with the token read at view creation.
            FormBody requestBody = new FormBody.Builder()

                    .add("placeId",placeId +"")
                    .add("prodCatalogType",type)
                    .build();
            String url = ServerApi.CUSTOMERURL + "getProdCategory";
            MyOkHttpClient.getInstance().asyncPost(
                    url,
                    requestBody,
                    toke,
                    new MyOkHttpClient.UrlCallBack() {
                        @Override
                        public void onError(String json) {

                            // Error bodies are expected to be JSON with a msg field. Anything else
                            // only prints a stack trace and shows the user nothing.
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                ToastUtil.showToast(jsonObject.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onSuccess(String json1) {

                            // The raw response is stored before it is parsed, even when its code
                            // is not 200. The next load for the same place, meal type and token
                            // then reads it from the cache instead of the network.
                            GreenDaoManager1.getInstance().getSession().getColectlvDao().insert(new Colectlv(null,placeId+"",json1,"ohter",type,"placeid",toke,"ohter3"));

                            inittypedata(json1,type);


                        }

                        @Override
                        public void onDisNet() {

                            // A failed connection only shows a toast; the list keeps whatever it
                            // showed before.
                            ToastUtil.showToast("连接网络失败，请检查网络");

                        }
                    }
            );
        }


    }

    /**
     * Parses the category response and chooses the display mode. Any exception thrown here, for
     * example by Gson or Integer.parseInt, is caught and dropped, so the screen keeps its previous
     * state.
     */
    private void inittypedata(String json1, String type) {
        try {
            Gson gson = new Gson();
            colecTypeBean = gson.fromJson(json1, ColecTypeBean.class);
            String objec = PreferenceUtils.getString("placeId");
            // An empty stored placeId leaves lldczhu's visibility untouched. Otherwise the booking
            // bar is shown only for the matching place.
            if(!objec.equals("")) {
                //获取保存在SharedPreference中的当前订餐的地点信息
                 if(placeId == Integer.parseInt(objec)) {
                     lldczhu.setVisibility(View.VISIBLE);
                 }else {
                     lldczhu.setVisibility(View.GONE);
                 }
            }
            // A code other than 200 shows the server's msg and leaves the tabs and list as they
            // were.
            if (colecTypeBean.getCode() == 200) {
                if (colecTypeBean != null) {

                    List<ColecTypeBean.ProductCategoryBean> productCategory = colecTypeBean.getProductCategory();
                    // The tab list and the complex offer list are created fresh on each parse.
                    // simple() or cpmplex() then fill typeItemlist and build new adapters over
                    // these lists.
                    typeItemlist = new ArrayList<>();
                    productOfferBeanTypelist1 = new ArrayList<>();
                    simpleType = new ArrayList<>();
                    simpleType.addAll(productCategory);
                    llzwtgzc.setVisibility(View.GONE);
                    if (productCategory.size() > 0) {                   // 判断显示有没有内容
                        // For example, categories [简单菜式] lead to simple mode with weekday tabs.
                        // Categories [A, 简单菜式] or [A] lead to complex mode, where cpmplex drops
                        // any 简单菜式 entry.
                        if (productCategory.size() == 1 && productCategory.get(0).getName().equals("简单菜式")) {   // 判断是简单还是复杂
                            simple();     // 显示简单菜式

                        } else {
                            cpmplex(productCategory);     // 显示复杂模式
                        }
                    } else {
                        // With no category at all, the empty-state image is chosen by meal type
                        // and the booking bar is hidden. An unknown meal type keeps whatever image
                        // the layout already had.
                        llzwtgzc.setVisibility(View.VISIBLE);
                        lldc.setVisibility(View.GONE);
                        switch (type) {
                            case "早餐":
                                ivzwtgzc.setImageResource(R.drawable.zwtgzc);
                                break;
                            case "午餐":
                                ivzwtgzc.setImageResource(R.drawable.zwtgwc);
                                break;
                            case "晚餐":
                                ivzwtgzc.setImageResource(R.drawable.zwtgwac);
                                break;
                            case "宵夜":
                                ivzwtgzc.setImageResource(R.drawable.zwtgxy);
                                break;
                        }
                    }
                }
            } else {
                // The server message is shown as is; the tab list is not rebuilt.
                ToastUtil.showToast(colecTypeBean.getMsg());
            }


        } catch (Exception e) {

        }

    }

    //根据订餐状态切换 下单 / 取消 按钮
    private void notificationbtn() {

        // Enables exactly one of the two buttons and paints it green with white text, while the
        // other gets grey text on white. For isdc 0 the cancel button is the active one; for 1 the
        // book button is.
        switch (isdc) {
            case 0:
                btnqxdc.setTextColor(Color.parseColor("#ffffff"));
                btnqxdc.setBackgroundColor(Color.parseColor("#00723F"));
                btndc.setTextColor(Color.parseColor("#7a7a7a"));
                btndc.setBackgroundColor(Color.parseColor("#ffffff"));
                btnqxdc.setEnabled(true);
                btndc.setEnabled(false);
                break;
            case 1:
                btnqxdc.setTextColor(Color.parseColor("#7a7a7a"));
                btnqxdc.setBackgroundColor(Color.parseColor("#ffffff"));
                btndc.setTextColor(Color.parseColor("#ffffff"));
                btndc.setBackgroundColor(Color.parseColor("#00723F"));
                btnqxdc.setEnabled(false);
                btndc.setEnabled(true);
            break;
        }
    }


    //简单菜式
    public void simple() {
        //设置是横向还是竖向
        layout = new LinearLayoutManager(getActivity());
        // i1 counts the current-week tabs minus one and doubles as the next id. Example: dat = 周三
        // (index 2) adds ids 0 to 4 for 本周三 to 本周日, leaving i1 = 4. The second loop then runs
        // 7-4-1 = 2 times and adds 5 下周一 and 6 下周二, seven tabs in all, where tab k is today plus k
        // days.
        int i1 = 0;
        for (int i = 0; i < dated.length; i++) {
            if (dat.equals(dated[i])) {
                //显示当前日期之后的日期
                typeItemlist.add(new TypeItem(i1, "本" + dated[i]));

                for (int j = i + 1; j < dated.length; j++) {
                    i1++;
                    typeItemlist.add(new TypeItem(i1, "本" + dated[j]));
                }
            }

        }

        // If dat matches no entry of dated, i1 stays 0 and this loop alone adds six tabs, 下周一 to
        // 下周六, with ids 1 to 6.
        for (int i = 0; i < 7 - i1 - 1; i++) {
            typeItemlist.add(new TypeItem((i1 + i + 1), "下" + dated[i]));

        }
        //创建适配器
        typerv.setLayoutManager(layout);
        typeadapter = new TypeAdapter1(context, typeItemlist, this);
        typerv.setAdapter(typeadapter);
        // The simple-mode offer list is created before any load, because initsimpledata clears and
        // fills it and the adapter is built over it.
        simpProductOfferBeanTypelist2 = new ArrayList<>();
        // Cache lookup for today's simple dishes, keyed by spec type 简单菜式, today's date, meal
        // type, placeId and token.
        List<Colectlv> list = GreenDaoManager1.getInstance().getSession().getColectlvDao().queryBuilder().where(ColectlvDao.Properties.Type.eq("简单菜式"), ColectlvDao.Properties.Others.eq(format), ColectlvDao.Properties.Others1.eq(type), ColectlvDao.Properties.Placeid.eq(placeId + ""), ColectlvDao.Properties.Other2.eq(toke)).build().list();
        if (list != null && list.size() > 0) {
            initsimpledata(list.get(0).getJson());
        } else {
            // The request covers today's window for this meal, for example format + " 7:00:00" to
            // format + " 9:00:00" for breakfast. The name and prodSpecType values are fixed.
            FormBody requestBody = new FormBody.Builder()
                    .add("name", "集体食堂")
                    .add("placeId", placeId + "")
                    .add("prodSpecType", "简单菜式")
                    .add("time", format + starttime)
                    .add("endDate", format + endtime)
                    .add("prodCatalogType", type)
                    .build();
            String url = ServerApi.CUSTOMERURL + "getProdCatProdOffersBySpecTypeAndTime";
            // time is reset to today, so the same-day cut-off check in the button handlers applies
            // to what this load shows.
            time = format;
            MyOkHttpClient.getInstance().asyncPost(
                    url,
                    requestBody,
                    PreferenceUtils.getString("TOKEN"),
                    new MyOkHttpClient.UrlCallBack() {
                        @Override
                        public void onError(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                ToastUtil.showToast(jsonObject.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(String json) {

                            initsimpledata(json);

                        }

                        @Override
                        public void onDisNet() {

                            ToastUtil.showToast("连接网络失败，请检查网络");

                        }
                    }
            );
        }
    }

    //简单菜式的数据
    private void initsimpledata(String json) {
        // Parses the simple-mode offers, fills the list and sets a new SimpleLvAdapter on the
        // ListView. When productOffer is null nothing is shown, and the buttons keep the listeners
        // they had before.
        simpleBean = JieXi.getsimpleBean(json);

        if (simpleBean.getCode() == 200) {
             simpProductOfferBeanTypelist2.clear();
            usageid = simpleBean.getUsageId();

            if (simpleBean.getProductOffer() != null) {
                List<SimpleBean.ProductOfferBean> productOffer = simpleBean.getProductOffer();
                // A non-empty offer list shows the booking bar; an empty one shows the no-dishes
                // layout instead.
                if (productOffer.size() > 0) {
                    lldc.setVisibility(View.VISIBLE);
                    llcpzanwutigong.setVisibility(View.GONE);
                } else {
                    lldc.setVisibility(View.GONE);
                    llcpzanwutigong.setVisibility(View.VISIBLE);
                }

                for (int a = 0; a < productOffer.size(); a++) {
                    // Each item is tagged with the meal type and the first tab's name, which is
                    // today's 本周 label, not the name of the tab currently selected.
                    simpProductOfferBeanTypelist2.add(new SimpProductOfferBeanType(type, typeItemlist.get(0).getTypeName(), productOffer.get(a)));
                }
                simpleLvAdapter = new SimpleLvAdapter(simpProductOfferBeanTypelist2,this);
                lviteme.setAdapter(simpleLvAdapter);
                String usageStatus = simpleBean.getUsageStatus();
                // Maps usageStatus to isdc: 尚未预定 (not yet booked) and any unknown status give 1,
                // and 申请使用 (applied) gives 0. A null status leaves isdc and the buttons unchanged.
                if (usageStatus!=null) {
                    if (usageStatus.equals("尚未预定")) {
                        isdc = 1;
                    } else if (usageStatus.equals("申请使用")) {
                        isdc = 0;
                    }else {
                        isdc = 1;
                    }
                    //对按钮进行处理
                    notificationbtn();
                }
                //点餐
            simpledcbtnonclic();
            }

        } else {
            ToastUtil.showToast(simpleBean.getMsg());
        }
    }

    //简单菜式点击点餐按钮
    private void simpledcbtnonclic() {
        // Booking handler. When time is today, the current hour and minute are checked against the
        // meal's cut-off time (8:30, 11:30, 16:30 or 23:30). For any other selected date the
        // request is sent at once, with no time check.
        btndc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar c = Calendar.getInstance();
                Date datea = c.getTime();
                SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
                SimpleDateFormat proper = new SimpleDateFormat("yyyy-MM-dd");
                String format2 = format1.format(datea);
              final   String format3 = proper.format(datea);
                //判断是当天吗
                if (time.equals(format3)) {
                    //是当天 就判断 时间是否超过截止时间
                    String substring = format2.substring(0, 2);
                    // HH:mm gives five characters, so the first two and the last two are the
                    // zero-padded hour and minute. For example, "08:45" yields "08" and "45".
                    String substring1 = format2.substring(format2.length() - 2, format2.length());
                    switch (type) {
                        case "早餐":
                            initsimpledcbtn(substring, substring1, 8, 30);
                            break;
                        case "午餐":
                            initsimpledcbtn(substring, substring1, 11, 30);
                            break;
                        case "晚餐":
                            initsimpledcbtn(substring, substring1, 16, 30);
                            break;
                        case "宵夜":
                            initsimpledcbtn(substring, substring1, 23, 30);
                            break;
                    }
                } else {
                    // The button is disabled while the request runs and re-enabled in each
                    // callback, so repeat taps are blocked until a result arrives.
                    btndc.setEnabled(false);
                    // Only the first offer's prodCatProdOfferId is sent, which requires the list
                    // to hold at least one offer.
                    SimpleBean.ProductOfferBean.TransientDataBean transientData = simpProductOfferBeanTypelist2.get(0).getProductOfferBean().getTransientData();
                    String url1 = ServerApi.CUSTOMERURL + "applyOrdering";
                    String id = transientData.getProdCatProdOfferId() + "";
                    FormBody requestBody = new FormBody.Builder()
                            .add("deliveryPlaceId", placeId + "")
                            .add("prodCatProdOfferIdList", id)
                            .build();
                    MyOkHttpClient.getInstance().asyncPost(
                            url1,
                            requestBody,
                            PreferenceUtils.getString("TOKEN"),
                            new MyOkHttpClient.UrlCallBack() {
                                @Override
                                public void onError(String json) {
                                    btndc.setEnabled(true);
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        ToastUtil.showToast(jsonObject.getString("msg"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onSuccess(String json) {
                                    btndc.setEnabled(true);
                                    // A booking counts only when the code is 200 and
                                    // custOrderStatus is 申请使用. In that case custOrderId becomes
                                    // the usageid a later cancel sends, and the cancel button
                                    // becomes the active one.
                                    ApplyOrdingBean applyOrdingBean = JieXi.getApplyOrdingBean(json);
                                    if (applyOrdingBean.getCode() == 200) {
                                        if(applyOrdingBean.getCustOrderStatus().equals("申请使用")) {
                                            isdc = 0;
                                            usageid = applyOrdingBean.getCustOrderId() + "";
                                            notificationbtn();
                                            ToastUtil.showToast("订餐成功");
                                        }
                                    }

                                }

                                @Override
                                public void onDisNet() {
                                    btndc.setEnabled(true);
                                    // ToastUtil.netshow reports the lost connection; the button is
                                    // already enabled again, so the user can retry.
                                    ToastUtil.netshow();

                                }
                            }
                    );
                }
            }
        });
        // Cancel handler, built like the booking one. Same-day requests go through the cut-off
        // check in initsimpledqxcbtn, and other dates post cancelUsage directly.
        btnqxdc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A missing usage id, or -1, is sent as 0. The assignment also changes the shared
                // field for later use.
                if (usageid==null||usageid.equals("-1")){
                    usageid = "0";
                }
                Calendar c = Calendar.getInstance();
                Date date = c.getTime();
                SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                String format3 = format1.format(date);
                String format4 = format2.format(date);
                //判断 是当天
                if (time.equals(format4)){
                    //判断时间
                    String substring = format3.substring(0, 2);
                    String substring1 = format3.substring(format3.length() - 2, format3.length());

                    switch (type){
                        case "早餐":
                            initsimpledqxcbtn(substring,substring1,8,30);
                            break;
                        case "午餐":
                            initsimpledqxcbtn(substring,substring1,11,30);
                            break;
                        case "晚餐":
                            initsimpledqxcbtn(substring,substring1,16,30);
                            break;
                        case "宵夜":
                            initsimpledqxcbtn(substring,substring1,23,30);
                            break;
                    }
                }else {
                    btnqxdc.setEnabled(false);
                    // usageType JT is a fixed value. Success is judged only by code 200 in the
                    // response, after which booking becomes available again (isdc = 1).
                    String url1 = ServerApi.CUSTOMERURL + "cancelUsage";
                    FormBody requestBody = new FormBody.Builder()
                            .add("usageId", usageid)
                            .add("usageType","JT")
                            .build();
                    MyOkHttpClient.getInstance().asyncPost(
                            url1,
                            requestBody,
                            PreferenceUtils.getString("TOKEN"),
                            new MyOkHttpClient.UrlCallBack() {
                                @Override
                                public void onError(String json) {
                                    btnqxdc.setEnabled(true);
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        ToastUtil.showToast(jsonObject.getString("msg"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onSuccess(String json) {
                                    btnqxdc.setEnabled(true);

                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        int code = jsonObject.getInt("code");
                                        if (code==200) {

                                            // Any code other than 200 is silent: no toast, and the
                                            // button state stays as it was.
                                            ToastUtil.showToast("取消成功");
                                            isdc = 1;
                                            notificationbtn();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onDisNet() {

                                    btnqxdc.setEnabled(true);
                                    ToastUtil.netshow();

                                }
                            }
                    );
                }
            }
        });
    }

    //简单菜式初始化点餐按钮
    private void initsimpledcbtn(String substring, String substring1, int i, int i1) {
        // Compares the current time with the cut-off hour i and minute i1. Example with 8:30: at
        // 09:05, hour 9 > 8, so the reminder is shown; at 08:40, hour 8 equals i and 40 > 30, so
        // it is shown too. At 08:30 or 07:59 the order is sent.
        if (Integer.parseInt(substring) > i) { //比较小时
            ToastUtil.showToast("请在当天"+ i +":"+i1+"前订"+type+"，感谢您的使用");
        }else if (Integer.parseInt(substring) == i){
            //判断分钟
            if (Integer.parseInt(substring1) > i1) {
                ToastUtil.showToast("请在当天"+ i +":"+i1+"前订"+type+"，感谢您的使用");
            }else {
                // This branch and the final else branch post the same applyOrdering request; only
                // the cut-off test that leads to them differs.
                btndc.setEnabled(false);
                SimpleBean.ProductOfferBean.TransientDataBean transientData = simpProductOfferBeanTypelist2.get(0).getProductOfferBean().getTransientData();
                String url1 = ServerApi.CUSTOMERURL + "applyOrdering";
                String id = transientData.getProdCatProdOfferId() + "";
                FormBody requestBody = new FormBody.Builder()
                        .add("deliveryPlaceId", placeId + "")
                        .add("prodCatProdOfferIdList", id)
                        .build();
                MyOkHttpClient.getInstance().asyncPost(
                        url1,
                        requestBody,
                        PreferenceUtils.getString("TOKEN"),
                        new MyOkHttpClient.UrlCallBack() {
                            @Override
                            public void onError(String json) {
                                btndc.setEnabled(true);
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    ToastUtil.showToast(jsonObject.getString("msg"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onSuccess(String json) {
                                btndc.setEnabled(true);
                                Log.d("muv", "onSuccess: "+json);
                                ApplyOrdingBean applyOrdingBean = JieXi.getApplyOrdingBean(json);
                                if (applyOrdingBean.getCode() == 200) {
                                    if(applyOrdingBean.getCustOrderStatus().equals("申请使用")) {
                                        isdc = 0;
                                        usageid = applyOrdingBean.getCustOrderId() + "";
                                        notificationbtn();
                                        ToastUtil.showToast("订餐成功");
                                    }
                                }

                            }

                            @Override
                            public void onDisNet() {
                                btndc.setEnabled(true);
                                ToastUtil.netshow();

                            }
                        }
                );
            }
        }else {
            // Any hour before the cut-off hour reaches this branch without the minutes being
            // looked at.
            btndc.setEnabled(false);
            SimpleBean.ProductOfferBean.TransientDataBean transientData = simpProductOfferBeanTypelist2.get(0).getProductOfferBean().getTransientData();
            String url1 = ServerApi.CUSTOMERURL + "applyOrdering";
            String id = transientData.getProdCatProdOfferId() + "";
            FormBody requestBody = new FormBody.Builder()
                    .add("deliveryPlaceId", placeId + "")
                    .add("prodCatProdOfferIdList", id)
                    .build();
            MyOkHttpClient.getInstance().asyncPost(
                    url1,
                    requestBody,
                    PreferenceUtils.getString("TOKEN"),
                    new MyOkHttpClient.UrlCallBack() {
                        @Override
                        public void onError(String json) {
                            btndc.setEnabled(true);
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                ToastUtil.showToast(jsonObject.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }



                        @Override
                        public void onSuccess(String json) {
                            btndc.setEnabled(true);
                            Log.d("muv", "onSuccess: "+json);
                            ApplyOrdingBean applyOrdingBean = JieXi.getApplyOrdingBean(json);
                            if (applyOrdingBean.getCode() == 200) {
                                if(applyOrdingBean.getCustOrderStatus().equals("申请使用")) {
                                    isdc = 0;
                                    usageid = applyOrdingBean.getCustOrderId() + "";
                                    notificationbtn();
                                    ToastUtil.showToast("订餐成功");
                                }
                            }
                        }

                        @Override
                        public void onDisNet() {
                            btndc.setEnabled(true);
                            ToastUtil.netshow();

                        }
                    }
            );

        }
    }

    //简单菜式初始化取消下单按钮
    private void initsimpledqxcbtn(String substring, String substring1, int i, int i1) {
        // Applies the booking cut-off rule, with the same times, to cancellation. A refused cancel
        // only shows the reminder and leaves isdc unchanged.
        if (Integer.parseInt(substring) > i) { //比较小时
            ToastUtil.showToast("请在当天"+ i +":"+i1+"前取消"+type+"，感谢您的使用");
        }else if (Integer.parseInt(substring) == i){
            //判断分钟
            if (Integer.parseInt(substring1) > i1) {
                ToastUtil.showToast("请在当天"+ i +":"+i1+"前取消"+type+"，感谢您的使用");
            }else {
                // The cancel button stays disabled until one of the three callbacks re-enables it.
                btnqxdc.setEnabled(false);
                String url1 = ServerApi.CUSTOMERURL + "cancelUsage";
                FormBody requestBody = new FormBody.Builder()
                        .add("usageId", usageid)
                        .add("usageType","JT")
                        .build();
                MyOkHttpClient.getInstance().asyncPost(
                        url1,
                        requestBody,
                        PreferenceUtils.getString("TOKEN"),
                        new MyOkHttpClient.UrlCallBack() {
                            @Override
                            public void onError(String json) {
                                btnqxdc.setEnabled(true);
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    ToastUtil.showToast(jsonObject.getString("msg"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onSuccess(String json) {
                                btnqxdc.setEnabled(true);

                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    int code = jsonObject.getInt("code");
                                    if (code==200) {

                                            ToastUtil.showToast("取消成功");
                                            isdc = 1;
                                            notificationbtn();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onDisNet() {

                                btnqxdc.setEnabled(true);
                                ToastUtil.netshow();

                            }
                        }
                );
            }
        }else {
            // Any hour before the cut-off hour cancels directly, whatever the minutes.
            btnqxdc.setEnabled(false);
            String url1 = ServerApi.CUSTOMERURL + "cancelUsage";
            FormBody requestBody = new FormBody.Builder()
                    .add("usageId", usageid)
                    .add("usageType","JT")
                    .build();
            MyOkHttpClient.getInstance().asyncPost(
                    url1,
                    requestBody,
                    PreferenceUtils.getString("TOKEN"),
                    new MyOkHttpClient.UrlCallBack() {
                        @Override
                        public void onError(String json) {
                            btnqxdc.setEnabled(true);
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                ToastUtil.showToast(jsonObject.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(String json) {
                            btnqxdc.setEnabled(true);

                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                int code = jsonObject.getInt("code");
                                if (code==200) {
                                    ToastUtil.showToast("取消成功");
                                    isdc = 1;
                                    notificationbtn();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDisNet() {

                            btnqxdc.setEnabled(true);
                            ToastUtil.netshow();

                        }
                    }
            );

        }
    }

    //复杂模式
    public void cpmplex(List<ColecTypeBean.ProductCategoryBean> productCategory) {
        //设置是横向还是竖向
        layout = new LinearLayoutManager(getActivity());
        // Builds one tab per category except 简单菜式, with ids 0, 1, 2 and so on in list order, then
        // loads today's offers for the first tab. Example: [A, 简单菜式, B] gives tabs 0 A and 1 B,
        // and B is loaded only when clicked. At least one other category must exist, since
        // typeItemlist.get(0) is read.
        int i1 = 0;
        for (int i = 0; i < productCategory.size(); i++) {
            if (!productCategory.get(i).getName().equals("简单菜式")) {
                typeItemlist.add(new TypeItem(i1, productCategory.get(i).getName()));
                i1++;
            }
        }
        //创建适配器
        typerv.setLayoutManager(layout);
        typeadapter = new TypeAdapter1(context, typeItemlist, this);
        typerv.setAdapter(typeadapter);
        String type1 = typeItemlist.get(0).getTypeName();
        // Cache lookup for the first category's offers, keyed by category name, today's date, meal
        // type, placeId and token.
        List<Colectlv> list = GreenDaoManager1.getInstance().getSession().getColectlvDao().queryBuilder().where(ColectlvDao.Properties.Type.eq(type1), ColectlvDao.Properties.Others.eq(format), ColectlvDao.Properties.Others1.eq(type), ColectlvDao.Properties.Placeid.eq(placeId + ""), ColectlvDao.Properties.Other2.eq(toke)).build().list();
        if (list != null && list.size() > 0) {
            initcomplexdata(list.get(0).getJson(), type1);
        } else {
            // Unlike simple mode, prodSpecType carries the category name. The time field stays as
            // setlazyLoad left it, which is today.
            FormBody requestBody = new FormBody.Builder()
                    .add("name", "集体食堂")
                    .add("placeId", placeId + "")
                    .add("prodSpecType", type1)
                    .add("time", format + starttime)
                    .add("endDate", format + endtime)
                    .add("prodCatalogType", type)
                    .build();
            String url = ServerApi.CUSTOMERURL + "getProdCatProdOffersBySpecTypeAndTime";
            MyOkHttpClient.getInstance().asyncPost(
                    url,
                    requestBody,
                    PreferenceUtils.getString("TOKEN"),
                    new MyOkHttpClient.UrlCallBack() {
                        @Override
                        public void onError(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                ToastUtil.showToast(jsonObject.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(String json) {


                            initcomplexdata(json, type1);
                        }

                        @Override
                        public void onDisNet() {

                            ToastUtil.showToast("连接网络失败，请检查网络");

                        }
                    }
            );
        }
    }

    //复杂模式处理数据
    private void initcomplexdata(String json, String type) {
        // Here the parameter type is the category name, while this.type is the meal type, and each
        // item gets both. The list and a new CollvlvAdapter are rebuilt, then the button state and
        // listeners are set up from the response.
        colectLvBean = JieXi.getcolectlvBean(json);
        if (colectLvBean.getCode() == 200) {
            productOfferBeanTypelist1.clear();
            List<ColectLvBean.ProductOfferBean> productOffer = colectLvBean.getProductOffer();
            if (productOffer.size() > 0) {
                lldc.setVisibility(View.VISIBLE);
                llcpzanwutigong.setVisibility(View.GONE);
            } else {
                lldc.setVisibility(View.GONE);
                llcpzanwutigong.setVisibility(View.VISIBLE);
            }



            // The usage id from this response replaces any earlier one, so a cancel refers to the
            // status loaded last.
            usageid = colectLvBean.getUsageId();
            for (int a = 0; a < productOffer.size(); a++) {
                productOfferBeanTypelist1.add(new ProductOfferBeanType(this.type, type, productOffer.get(a)));
            }
            collvlvAdapter = new CollvlvAdapter(productOfferBeanTypelist1, this);
            lviteme.setAdapter(collvlvAdapter);
            String usageStatus = colectLvBean.getUsageStatus();
            if (usageStatus!=null) {
                if (usageStatus.equals("尚未预定")) {
                    isdc = 1;
                } else if (usageStatus.equals("申请使用")) {
                    isdc = 0;
                }else {
                    isdc = 1;
                }
                //对按钮进行处理
                notificationbtn();
            }
            //点餐
           compledcbtnclick();
        } else {
            ToastUtil.showToast(colectLvBean.getMsg());
        }


    }

    //复杂模式点击点餐按钮实现的方法
    private void compledcbtnclick() {
        // Same flow as the simple-mode booking handler, but the offer id comes from
        // productOfferBeanTypelist1 and the cut-off check is done by initcpmplexdcbtn.
        btndc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar c = Calendar.getInstance();
                Date datea = c.getTime();
                SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
                SimpleDateFormat proper = new SimpleDateFormat("yyyy-MM-dd");
                String format2 = format1.format(datea);
                String format3 = proper.format(datea);
                //判断是当天吗
                if (time.equals(format3)) {
                    //是当天 就判断 时间是否超过截止时间
                    String substring = format2.substring(0, 2);
                    String substring1 = format2.substring(format2.length() - 2, format2.length());
                    switch (type) {
                        case "早餐":
                            initcpmplexdcbtn(substring, substring1, 8, 30);
                            break;
                        case "午餐":
                            initcpmplexdcbtn(substring, substring1, 11, 30);
                            break;
                        case "晚餐":
                            initcpmplexdcbtn(substring, substring1, 16, 30);
                            break;
                        case "宵夜":
                            initcpmplexdcbtn(substring, substring1, 23, 30);
                            break;
                    }
                } else {
                    btndc.setEnabled(false);
                    // Reads element 0 of the complex list. After a tab click, that is the first
                    // offer of the category selected last.
                    ColectLvBean.ProductOfferBean.TransientDataBean transientData = productOfferBeanTypelist1.get(0).getProductOfferBean().getTransientData();
                    String url1 = ServerApi.CUSTOMERURL + "applyOrdering";
                    String id = transientData.getProdCatProdOfferId() + "";
                    FormBody requestBody = new FormBody.Builder()
                            .add("deliveryPlaceId", placeId + "")
                            .add("prodCatProdOfferIdList", id)
                            .build();
                    MyOkHttpClient.getInstance().asyncPost(
                            url1,
                            requestBody,
                            PreferenceUtils.getString("TOKEN"),
                            new MyOkHttpClient.UrlCallBack() {
                                @Override
                                public void onError(String json) {
                                    btndc.setEnabled(true);
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        ToastUtil.showToast(jsonObject.getString("msg"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onSuccess(String json) {
                                    btndc.setEnabled(true);
                                    Log.d("muv", "onSuccess: "+json);

                                    ApplyOrdingBean applyOrdingBean = JieXi.getApplyOrdingBean(json);
                                    if (applyOrdingBean.getCode() == 200) {
                                        if(applyOrdingBean.getCustOrderStatus().equals("申请使用")){
                                            isdc = 0;
                                            usageid = applyOrdingBean.getCustOrderId() + "";//获取申请使用的Id取消使用需要使用
                                            notificationbtn();
                                            ToastUtil.showToast("订餐成功");
                                        }
                                    }

                                }

                                @Override
                                public void onDisNet() {

                                    btndc.setEnabled(true);
                                    ToastUtil.netshow();

                                }
                            }
                    );
                }

            }
        });

        // Complex-mode cancel handler. It differs from the simple one only in the cut-off method
        // it calls, initcpmplexdqxcbtn.
        btnqxdc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (usageid==null||usageid.equals("-1")){
                    usageid = "0";
                }
                Calendar c = Calendar.getInstance();
                Date date = c.getTime();
                SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                String format3 = format1.format(date);
                String format4 = format2.format(date);
                //判断 是当天
                if (time.equals(format4)){
                    //判断时间
                    String substring = format3.substring(0, 2);
                    String substring1 = format3.substring(format3.length() - 2, format3.length());

                    switch (type){
                        case "早餐":
                            initcpmplexdqxcbtn(substring,substring1,8,30);
                            break;
                        case "午餐":
                            initcpmplexdqxcbtn(substring,substring1,11,30);
                            break;
                        case "晚餐":
                            initcpmplexdqxcbtn(substring,substring1,16,30);
                            break;
                        case "宵夜":
                            initcpmplexdqxcbtn(substring,substring1,23,30);
                            break;
                    }
                }else {
                    // The usage id sent is whatever the last load or booking left in usageid.
                    btnqxdc.setEnabled(false);
                    String url1 = ServerApi.CUSTOMERURL + "cancelUsage";
                    FormBody requestBody = new FormBody.Builder()
                            .add("usageId", usageid)
                            .add("usageType","JT")
                            .build();
                    MyOkHttpClient.getInstance().asyncPost(
                            url1,
                            requestBody,
                            PreferenceUtils.getString("TOKEN"),
                            new MyOkHttpClient.UrlCallBack() {
                                @Override
                                public void onError(String json) {
                                    btnqxdc.setEnabled(true);
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        ToastUtil.showToast(jsonObject.getString("msg"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onSuccess(String json) {
                                    btnqxdc.setEnabled(true);

                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        int code = jsonObject.getInt("code");
                                        // On code 200 the state goes back to not booked, which
                                        // re-enables the book button.
                                        if (code==200) {
                                            ToastUtil.showToast("取消成功");
                                            isdc = 1;
                                            notificationbtn();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onDisNet() {

                                    btnqxdc.setEnabled(true);
                                    ToastUtil.netshow();

                                }
                            }
                    );

                }

            }
        });

    }

    //复杂模式初始化点击点餐按钮实现的方法
    private void initcpmplexdcbtn(String substring, String substring1, int i, int i1) {
        // Cut-off check for complex mode, using the same rule as initsimpledcbtn with the offer id
        // taken from the complex list. Example with the 16:30 dinner cut-off: at 16:31 the
        // reminder is shown, while at 16:29 or 15:59 the order is posted.
        if (Integer.parseInt(substring) > i) { //比较小时
            ToastUtil.showToast("请在当天"+ i +":"+i1+"前订"+type+"，感谢您的使用");
        }else if (Integer.parseInt(substring) == i){
            //判断分钟

            if (Integer.parseInt(substring1) > i1) {
                ToastUtil.showToast("请在当天"+ i +":"+i1+"前订"+type+"，感谢您的使用");
            }else {
                btndc.setEnabled(false);

                ColectLvBean.ProductOfferBean.TransientDataBean transientData = productOfferBeanTypelist1.get(0).getProductOfferBean().getTransientData();
                String url1 = ServerApi.CUSTOMERURL + "applyOrdering";
                String id = transientData.getProdCatProdOfferId() + "";
                FormBody requestBody = new FormBody.Builder()
                        .add("deliveryPlaceId", placeId + "")
                        .add("prodCatProdOfferIdList", id)
                        .build();
                MyOkHttpClient.getInstance().asyncPost(
                        url1,
                        requestBody,
                        PreferenceUtils.getString("TOKEN"),
                        new MyOkHttpClient.UrlCallBack() {
                            @Override
                            public void onError(String json) {
                                btndc.setEnabled(true);
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    ToastUtil.showToast(jsonObject.getString("msg"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onSuccess(String json) {
                                btndc.setEnabled(true);
                                Log.d("muv", "onSuccess: "+json);

                                ApplyOrdingBean applyOrdingBean = JieXi.getApplyOrdingBean(json);
                                if (applyOrdingBean.getCode() == 200) {
                                    if(applyOrdingBean.getCustOrderStatus().equals("申请使用")) {
                                        isdc = 0;
                                        usageid = applyOrdingBean.getCustOrderId() + "";
                                        notificationbtn();
                                        ToastUtil.showToast("订餐成功");
                                    }
                                }

                            }

                            @Override
                            public void onDisNet() {
                                btndc.setEnabled(true);
                                ToastUtil.netshow();

                            }
                        }
                );

            }
        }else {
            // An hour earlier than i books directly, for example 10:59 against the 11:30 lunch
            // cut-off.
            btndc.setEnabled(false);
            ColectLvBean.ProductOfferBean.TransientDataBean transientData = productOfferBeanTypelist1.get(0).getProductOfferBean().getTransientData();
            String url1 = ServerApi.CUSTOMERURL + "applyOrdering";
            String id = transientData.getProdCatProdOfferId() + "";
            FormBody requestBody = new FormBody.Builder()
                    .add("deliveryPlaceId", placeId + "")
                    .add("prodCatProdOfferIdList", id)
                    .build();
            MyOkHttpClient.getInstance().asyncPost(
                    url1,
                    requestBody,
                    PreferenceUtils.getString("TOKEN"),
                    new MyOkHttpClient.UrlCallBack() {
                        @Override
                        public void onError(String json) {
                            btndc.setEnabled(true);
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                ToastUtil.showToast(jsonObject.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(String json) {
                            btndc.setEnabled(true);
                            Log.d("muv", "onSuccess: "+json);

                            ApplyOrdingBean applyOrdingBean = JieXi.getApplyOrdingBean(json);
                            if (applyOrdingBean.getCode() == 200) {
                                if(applyOrdingBean.getCustOrderStatus().equals("申请使用")) {
                                    isdc = 0;
                                    usageid = applyOrdingBean.getCustOrderId() + "";
                                    notificationbtn();
                                    ToastUtil.showToast("订餐成功");
                                }
                            }

                        }

                        @Override
                        public void onDisNet() {
                            btndc.setEnabled(true);
                            ToastUtil.netshow();

                        }
                    }
            );

        }
    }
    //复杂模式初始化取消下单按钮实现的方法
    private void initcpmplexdqxcbtn(String substring, String substring1, int i, int i1) {
        // Cancel cut-off check for complex mode. For example, at 23:31 a late-night cancel is
        // refused, while at 23:30 it is sent.
        if (Integer.parseInt(substring) > i) { //比较小时
            ToastUtil.showToast("请在当天"+ i +":"+i1+"前取消"+type+"，感谢您的使用");
        }else if (Integer.parseInt(substring) == i){
            //判断分钟

            if (Integer.parseInt(substring1) > i1) {
                ToastUtil.showToast("请在当天"+ i +":"+i1+"前取消"+type+"，感谢您的使用");
            }else {
                btnqxdc.setEnabled(false);
                String url1 = ServerApi.CUSTOMERURL + "cancelUsage";
                FormBody requestBody = new FormBody.Builder()
                        .add("usageId", usageid)
                        .add("usageType","JT")
                        .build();
                MyOkHttpClient.getInstance().asyncPost(
                        url1,
                        requestBody,
                        PreferenceUtils.getString("TOKEN"),
                        new MyOkHttpClient.UrlCallBack() {
                            @Override
                            public void onError(String json) {
                                btnqxdc.setEnabled(true);
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    ToastUtil.showToast(jsonObject.getString("msg"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onSuccess(String json) {
                                btnqxdc.setEnabled(true);
                                Log.d("muv", "onSuccess: "+json);
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    int code = jsonObject.getInt("code");
                                    if (code==200) {

                                        ToastUtil.showToast("取消成功");
                                        isdc = 1;
                                        notificationbtn();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onDisNet() {

                                btnqxdc.setEnabled(true);
                                ToastUtil.netshow();

                            }
                        }
                );


            }
        }else {
            // An earlier hour posts cancelUsage directly, with the current usageid.
            btnqxdc.setEnabled(false);
            String url1 = ServerApi.CUSTOMERURL + "cancelUsage";
            FormBody requestBody = new FormBody.Builder()
                    .add("usageId", usageid)
                    .add("usageType","JT")
                    .build();
            MyOkHttpClient.getInstance().asyncPost(
                    url1,
                    requestBody,
                    PreferenceUtils.getString("TOKEN"),
                    new MyOkHttpClient.UrlCallBack() {
                        @Override
                        public void onError(String json) {
                            btnqxdc.setEnabled(true);
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                ToastUtil.showToast(jsonObject.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onSuccess(String json) {
                            btnqxdc.setEnabled(true);
                            Log.d("muv", "onSuccess: "+json);
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                int code = jsonObject.getInt("code");
                                if (code==200) {

                                    ToastUtil.showToast("取消成功");
                                    isdc = 1;
                                    notificationbtn();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDisNet() {

                            btnqxdc.setEnabled(true);
                            ToastUtil.netshow();

                        }
                    }
            );

        }
    }

    //日期点击更新
    public void updatelistview(String type, String ss) {
        // Reloads the offers for the tab named ss, bypassing the cache. position ends at the last
        // tab with that name, or stays 0 if none matches. A second character of 周 marks a
        // simple-mode date tab, such as 本周五 or 下周一, and ss must have at least two characters.
        int position = 0;
        for (int i = 0; i < typeItemlist.size(); i++) {
            String typeName = typeItemlist.get(i).getTypeName();
            if (ss.equals(typeName)) {
                position = i;
            }
        }
        String substring = ss.substring(1, 2);
        if (substring.equals("周")) {
            // For a date tab, the window is built on that tab's date. For example, position 3 uses
            // formate.get(3), the date three days after today.
            FormBody requestBody = new FormBody.Builder()
                    .add("name", "集体食堂")
                    .add("placeId", placeId + "")
                    .add("prodSpecType", "简单菜式")
                    .add("time", formate.get(position) + starttime)
                    .add("endDate", formate.get(position) + endtime)
                    .add("prodCatalogType", type)
                    .build();
            String url = ServerApi.CUSTOMERURL + "getProdCatProdOffersBySpecTypeAndTime";
            MyOkHttpClient.getInstance().asyncPost(
                    url,
                    requestBody,
                    PreferenceUtils.getString("TOKEN"),
                    new MyOkHttpClient.UrlCallBack() {
                        @Override
                        public void onError(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                ToastUtil.showToast(jsonObject.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(String json) {

                            // The parameters type and ss are passed through and tag each refreshed
                            // item.
                            initsimpleupdatelistviewdata(json, type, ss);
                        }

                        @Override
                        public void onDisNet() {

                            ToastUtil.showToast("连接网络失败，请检查网络");

                        }
                    }
            );

        } else {
            // For a category tab, the window stays on today's date (format), and prodSpecType is
            // the category name.
            FormBody requestBody = new FormBody.Builder()
                    .add("name", "集体食堂")
                    .add("placeId", placeId + "")
                    .add("prodSpecType", ss)
                    .add("time", format + starttime)
                    .add("endDate", format + endtime)
                    .add("prodCatalogType", type)
                    .build();
            String url = ServerApi.CUSTOMERURL + "getProdCatProdOffersBySpecTypeAndTime";
            MyOkHttpClient.getInstance().asyncPost(
                    url,
                    requestBody,
                    PreferenceUtils.getString("TOKEN"),
                    new MyOkHttpClient.UrlCallBack() {
                        @Override
                        public void onError(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                ToastUtil.showToast(jsonObject.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(String json) {

                            // Results go to the complex refresh, which reuses the existing
                            // adapter.
                            initcompleupdatelistviewdata(json, type, ss);
                        }

                        @Override
                        public void onDisNet() {

                            ToastUtil.showToast("连接网络失败，请检查网络");

                        }
                    }
            );

        }
    }

    //复杂模式点击日期更新
    private void initcompleupdatelistviewdata(String json, String type, String ss) {
        // Refills the existing complex list and notifies collvlvAdapter. No adapter is created
        // here and the button listeners are not installed again, so the previous ones stay in
        // place.
        colectLvBean = JieXi.getcolectlvBean(json);
        if (colectLvBean.getCode() == 200) {
            productOfferBeanTypelist1.clear();
            List<ColectLvBean.ProductOfferBean> productOffer = colectLvBean.getProductOffer();
            if (productOffer.size() > 0) {
                lldc.setVisibility(View.VISIBLE);
                llcpzanwutigong.setVisibility(View.GONE);
            } else {
                lldc.setVisibility(View.GONE);
                llcpzanwutigong.setVisibility(View.VISIBLE);
            }

            usageid = colectLvBean.getUsageId();
            for (int a = 0; a < productOffer.size(); a++) {
                productOfferBeanTypelist1.add(new ProductOfferBeanType(type, ss, productOffer.get(a)));
            }
            // With no adapter yet, the list is filled but nothing is notified.
            if (collvlvAdapter!=null){
            collvlvAdapter.notifyDataSetChanged();
            }
            String usageStatus = colectLvBean.getUsageStatus();
            if (usageStatus!=null) {
                if (usageStatus.equals("尚未预定")) {
                    isdc = 1;
                } else if (usageStatus.equals("申请使用")) {
                    isdc = 0;
                }else {
                    isdc = 1;
                }
                //对按钮进行处理
                notificationbtn();
            }
        } else {
            ToastUtil.showToast(colectLvBean.getMsg());
        }
    }

    //简单模式点击日期更新
    private void initsimpleupdatelistviewdata(String json, String type, String ss) {
        // Simple-mode counterpart of the complex refresh. A null productOffer hides the booking
        // bar and leaves the list empty and isdc unchanged.
        simpleBean = JieXi.getsimpleBean(json);
        if (simpleBean.getCode() == 200) {
            simpProductOfferBeanTypelist2.clear();
            List<SimpleBean.ProductOfferBean> productOffer = simpleBean.getProductOffer();
            if (productOffer != null && productOffer.size() > 0) {
                lldc.setVisibility(View.VISIBLE);
                llcpzanwutigong.setVisibility(View.GONE);
            } else {
                lldc.setVisibility(View.GONE);
                llcpzanwutigong.setVisibility(View.VISIBLE);
            }
            usageid = simpleBean.getUsageId();
            if (productOffer != null) {
                for (int a = 0; a < productOffer.size(); a++) {
                    simpProductOfferBeanTypelist2.add(new SimpProductOfferBeanType(type, ss, productOffer.get(a)));
                }
                // simpleLvAdapter must already exist here, since it is used without a null check.
                simpleLvAdapter.notifyDataSetChanged();
                String usageStatus = simpleBean.getUsageStatus();
                if (usageStatus!=null) {
                    if (usageStatus.equals("尚未预定")) {
                        isdc = 1;
                    } else if (usageStatus.equals("申请使用")) {
                        isdc = 0;
                    } else {
                        isdc = 1;
                    }
                    //对按钮进行处理
                    notificationbtn();
                }
            }
        } else {
            ToastUtil.showToast(simpleBean.getMsg());
        }


    }

    //点击日期更新 onTypeClicked
    public void onTypeClicked(int type) {

        // Handles the tab at index type (the parameter, not the meal type). The complex offer list
        // is cleared first in both modes, and the tab highlight is updated straight away, before
        // any response arrives.
        productOfferBeanTypelist1.clear();
        String ss = typeItemlist.get(type).getTypeName();
        // The mode is taken from the first tab's name: a second character of 周 means simple mode.
        // For example, a first tab named 本周三 selects the date branch.
        String substring = typeItemlist.get(0).getTypeName().substring(1, 2);
        if (substring.equals("周")) {
            String timee = formate.get(type) + starttime; //所选日期加上餐别开始时间

            // time follows the selected date, so the book and cancel buttons apply the same-day
            // cut-off only when the chosen date is today, which is index 0.
            time = formate.get(type);
            // Cache lookup for the selected date's simple dishes, keyed by date, meal type,
            // placeId and token.
            List<Colectlv> list = GreenDaoManager1.getInstance().getSession().getColectlvDao().queryBuilder().where(ColectlvDao.Properties.Type.eq("简单菜式"), ColectlvDao.Properties.Others.eq(formate.get(type)), ColectlvDao.Properties.Others1.eq(this.type), ColectlvDao.Properties.Placeid.eq(placeId + ""), ColectlvDao.Properties.Other2.eq(toke)).build().list();
            if (list != null && list.size() > 0) {
                initsimpleontypeclickdata(list.get(0).getJson(), ss);
            } else {
                FormBody requestBody = new FormBody.Builder()
                        .add("name", "集体食堂")
                        .add("placeId", placeId + "")
                        .add("prodSpecType", "简单菜式")
                        .add("time", timee)
                        .add("endDate", formate.get(type) + endtime)
                        .add("prodCatalogType", this.type)
                        .build();
                String url = ServerApi.CUSTOMERURL + "getProdCatProdOffersBySpecTypeAndTime";
                MyOkHttpClient.getInstance().asyncPost(
                        url,
                        requestBody,
                        PreferenceUtils.getString("TOKEN"),
                        new MyOkHttpClient.UrlCallBack() {
                            @Override
                            public void onError(String json) {
                                // This error path shows the raw body as the toast text instead of
                                // its msg field.
                                ToastUtil.showToast(json);
                            }

                            @Override
                            public void onSuccess(String json) {


                                initsimpleontypeclickdata(json, ss);


                            }

                            @Override
                            public void onDisNet() {

                                ToastUtil.netshow();

                            }
                        }
                );
            }

        } else {
            // Complex-mode cache lookup for the clicked category, matched on the tab name, meal
            // type and token among other columns.
            List<Colectlv> list = GreenDaoManager1.getInstance().getSession().getColectlvDao().queryBuilder().where(ColectlvDao.Properties.Type.eq(ss), ColectlvDao.Properties.Others.eq(placeId+""), ColectlvDao.Properties.Others1.eq(this.type),ColectlvDao.Properties.Others.eq(format),ColectlvDao.Properties.Other2.eq(toke)).build().list();
            if (list!=null &&list.size()>0){
                initcomplexontypeclickdata(list.get(0).getJson(),ss);
            }else {
                // The request uses today's window and names the clicked category as prodSpecType.
                FormBody requestBody = new FormBody.Builder()
                        .add("name", "集体食堂")
                        .add("placeId", placeId + "")
                        .add("prodSpecType", ss)
                        .add("time", format + starttime)
                        .add("prodCatalogType", this.type)
                        .add("endDate", format + endtime)
                        .build();
                String url = ServerApi.CUSTOMERURL + "getProdCatProdOffersBySpecTypeAndTime";
                MyOkHttpClient.getInstance().asyncPost(
                        url,
                        requestBody,
                        PreferenceUtils.getString("TOKEN"),
                        new MyOkHttpClient.UrlCallBack() {
                            @Override
                            public void onError(String json) {
                                ToastUtil.showToast(json);
                            }
                            @Override
                            public void onSuccess(String json) {
                                initcomplexontypeclickdata(json, ss);
                            }
                            @Override
                            public void onDisNet() {
                            }
                        }
                );
            }


        }

        // The selected index is stored in the adapter and the tab list is redrawn, whether the
        // offers came from the cache or are still loading.
        typeadapter.selectTypeId = type;
        typeadapter.notifyDataSetChanged();

    }

    /**
     * Appends the offers of category ss to the complex list, which onTypeClicked has already
     * cleared, then notifies collvlvAdapter if one exists. Button visibility, usageid and isdc are
     * taken from this response.
     */
    private void initcomplexontypeclickdata(String json, String ss ) {
        colectLvBean = JieXi.getcolectlvBean(json);
        if (colectLvBean.getCode() == 200) {
            List<ColectLvBean.ProductOfferBean> productOffer = colectLvBean.getProductOffer();
            if(productOffer.size()>0){
                lldc.setVisibility(View.VISIBLE);
                llcpzanwutigong.setVisibility(View.GONE);
            }else {
                lldc.setVisibility(View.GONE);
                llcpzanwutigong.setVisibility(View.VISIBLE);
            }
            if (productOffer.size() > 0) {
                lldc.setVisibility(View.VISIBLE);
            } else {
                lldc.setVisibility(View.GONE);
            }

            usageid = colectLvBean.getUsageId();
            for (int a = 0; a < productOffer.size(); a++) {
                // type here is the field, the meal type, because this method has no parameter of
                // that name.
                productOfferBeanTypelist1.add(new ProductOfferBeanType(type, ss, productOffer.get(a)));
            }
            if (collvlvAdapter!=null){
                collvlvAdapter.notifyDataSetChanged();
            }
            String usageStatus = colectLvBean.getUsageStatus();
            if (usageStatus!=null) {
                if (usageStatus.equals("尚未预定")) {
                    isdc = 1;
                } else if (usageStatus.equals("申请使用")) {
                    isdc = 0;
                }else {
                    isdc = 1;
                }
                //对按钮进行处理
                notificationbtn();
            }
        } else {
            ToastUtil.showToast(colectLvBean.getMsg());
        }
    }

    /**
     * Refills the simple list for the chosen date. If no SimpleLvAdapter exists yet, for example
     * because the first load returned no productOffer, one is created here and the button
     * listeners are installed; later clicks reuse it.
     */
    private void initsimpleontypeclickdata(String json, String ss) {
        simpleBean = JieXi.getsimpleBean(json);
        if (simpleBean.getCode() == 200) {
            simpProductOfferBeanTypelist2.clear();
            usageid = simpleBean.getUsageId();
            if (simpleBean.getProductOffer() != null) {
                List<SimpleBean.ProductOfferBean> productOffer = simpleBean.getProductOffer();

                if (productOffer.size() > 0) {
                    lldc.setVisibility(View.VISIBLE);
                    llcpzanwutigong.setVisibility(View.GONE);
                } else {
                    lldc.setVisibility(View.GONE);
                    llcpzanwutigong.setVisibility(View.VISIBLE);
                }

                for (int a = 0; a < productOffer.size(); a++) {
                    // Items take the meal type field and the clicked tab's name ss, so each offer
                    // carries the date it was loaded for.
                    simpProductOfferBeanTypelist2.add(new SimpProductOfferBeanType(type, ss, productOffer.get(a)));
                }

                if (productOffer.size() > 0) {
                    lldc.setVisibility(View.VISIBLE);
                } else {
                    lldc.setVisibility(View.GONE);
                }
                // Creating the adapter and the listeners happens once; the following notify
                // refreshes it either way.
                if (simpleLvAdapter == null) {
                    simpleLvAdapter = new SimpleLvAdapter(simpProductOfferBeanTypelist2, this);
                    lviteme.setAdapter(simpleLvAdapter);
                    simpledcbtnonclic();
                }
                simpleLvAdapter.notifyDataSetChanged();
                String usageStatus = simpleBean.getUsageStatus();
                if (usageStatus!=null) {
                    if (usageStatus.equals("尚未预定")) {
                        isdc = 1;
                    } else if (usageStatus.equals("申请使用")) {
                        isdc = 0;
                    }else {
                        isdc = 1;
                    }
                    //对按钮进行处理
                    notificationbtn();
                }
            }
        } else {
            ToastUtil.showToast(simpleBean.getMsg());
        }
    }
}
