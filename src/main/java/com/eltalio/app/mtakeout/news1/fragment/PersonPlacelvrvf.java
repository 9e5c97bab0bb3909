/*
 * Shows one place's canteen menu for a single day in two panes: categories in a RecyclerView and
 * the dishes of the chosen category in a ListView. Once the views exist and the fragment is
 * visible, setlazyLoad computes the date strings and calls initView2. initView2 fetches the
 * category list and also replays a stored copy; inittypedata orders the categories, installs
 * TypeAdapter2 and calls cpmplex, which loads the first category's dishes for that day's 11:00:00
 * to 13:30:00 window. onTypeClicked reloads dishes for another category and lvSetAdapter redraws
 * the current list. The day string in type picks one of three parallel datalist/adapter pairs, so
 * the three per-day branches must stay in step.
 */
package com.eltalio.app.mtakeout.news1.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.dao1.ColectlvDao;
import com.eltalio.app.mtakeout.dao1.GreenDaoManager1;
import com.eltalio.app.mtakeout.model.bean.GoodsItem;
import com.eltalio.app.mtakeout.model.bean.TypeItem;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.activity.PersonplaceActivity;
import com.eltalio.app.mtakeout.news1.adapter.PerslvAdapter;
import com.eltalio.app.mtakeout.news1.adapter.TypeAdapter2;
import com.eltalio.app.mtakeout.news1.bean.Colectlv;
import com.eltalio.app.mtakeout.news1.bean.PersonLvBean;
import com.eltalio.app.mtakeout.news1.bean.PersonTypeBean;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.ui.adapter.RepastPlaceGoodsAdapter;
import com.eltalio.app.mtakeout.ui.view.BaseFragment1;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.eltalio.app.mtakeout.utils.UIUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built through its constructor with the hosting activity, a day string and a place id; placeId
 * goes into every request, and type chooses the date and the list/adapter pair.
 */
public class PersonPlacelvrvf extends BaseFragment1 {
    private PersonplaceActivity context;
    /**
     * Matched against "今日菜单", "明日菜单" and "后日菜单" in setlazyLoad, cpmplex, onTypeClicked and
     * lvSetAdapter. Any other value matches no case, so no request is sent. A null value throws a
     * NullPointerException at the first switch.
     */
    private String type;
    private RecyclerView typerv;
    private TypeAdapter2 typeadapter;
    /**
     * Sent to the server as text through placeId + "" in all three request bodies.
     */
    private int placeId;
    private ListView listView;
    /**
     * Dates in yyyy-MM-dd filled by setlazyLoad. format and format1 hold today, format2 tomorrow,
     * format3 the day after, and format4 the day after that. onTypeClicked reads format1 to
     * format3 directly, so setlazyLoad must have run before it.
     */
    private String format;
    private String format1;
    private String format2;
    private String format3;
    private String format4;
    Handler handler = new Handler();
    private LinearLayout llzwtgzc;
    private TextView tvzwtgzc;
    private String[] colectType = {"套餐", "自选餐", "特色餐", "粉面", "西点", "中点", "水果", "其他"};
    /**
     * Last category response parsed by inittypedata; its code and msg decide between building the
     * lists and showing a toast.
     */
    PersonTypeBean colecTypeBean;
    GoodsItem goodsItem;
    /**
     * Raw offers from the latest dish response. cpmplex clears it before copying, while
     * onTypeClicked clears it before sending the request and appends in the callback.
     */
    List<PersonLvBean.ProductOfferBean> list1;
    private String[] personType = {"热销", "西餐", "卤水", "沙拉", "水果", "饮料", "糖水", "其他"};
    private LinearLayoutManager layout;
    private RepastPlaceGoodsAdapter myAdapter;
    private PerslvAdapter perslvAdapter;
    /**
     * Dish items for today; datalist2 holds tomorrow's and datalist3 the day after's.
     * onTypeClicked clears and refills these same list objects and then refreshes the adapters
     * that were built from them.
     */
    private List<GoodsItem> datalist;
    private List<GoodsItem> datalist2;
    private List<GoodsItem> datalist3;
    /**
     * Ordered category items shown in the type RecyclerView. Its first entry names the category
     * cpmplex loads, and onTypeClicked uses typeId as a position in it.
     */
    private List<TypeItem> list;
    private PersonLvBean personLvBean;
    /**
     * adapter1 to adapter3 are created in cpmplex when the first dish load for that day succeeds.
     * onTypeClicked and lvSetAdapter only reuse them, so calling either before that load for the
     * same day reaches a null adapter.
     */
    private PerslvAdapter adapter1;
    private PerslvAdapter adapter2;
    private PerslvAdapter adapter3;
    /**
     * Retry bar. inittypedata shows it when handling the category JSON throws; tapping tvcxjz
     * hides it and runs initView2 again.
     */
    private LinearLayout llcxjz;
    private TextView tvcxjz;
    /**
     * Set once onCreateView has found the views, so setlazyLoad never reaches typerv, listView or
     * the hint bars before they exist.
     */
    private boolean isPrepared;

    /**
     * Only stores the arguments; nothing is loaded until setlazyLoad passes its checks.
     */
    public PersonPlacelvrvf(PersonplaceActivity context, String type, int placeId) {
        this.context = context;
        this.type = type;
        this.placeId = placeId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fagmentvprvlv holds both panes plus the empty-category hint (ll_zwtgzc) and the retry
        // bar (ll_cxjz).
        View inflate = inflater.inflate(R.layout.fagmentvprvlv, container, false);
        typerv = inflate.findViewById(R.id.typeRecyclerView);
        listView = inflate.findViewById(R.id.itemListView);
        llzwtgzc = inflate.findViewById(R.id.ll_zwtgzc);
        tvzwtgzc = inflate.findViewById(R.id.tv_zwtgzc);

        llcxjz = inflate.findViewById(R.id.ll_cxjz);
        tvcxjz = inflate.findViewById(R.id.tv_cxjz);

        // Has to come before setlazyLoad. Otherwise its guard returns and a fragment that is
        // already visible would stay empty.
        isPrepared = true;
        setlazyLoad();
        return inflate;
    }

    @Override
    protected void setlazyLoad() {
        super.setlazyLoad();
        if (!isPrepared || !isVisible) {
            return;
        }
            // Each run rebuilds all the date strings from the current clock, so a later load picks
            // up a new day.
            Calendar instance = Calendar.getInstance();//日历对象
            Date date = instance.getTime();//获取当前日期
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            format = sdf.format(date);//格式化当前日期
            Date time = instance.getTime();//获取当前日期
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            format1 = sdf1.format(time);
            // Calendar.add carries over into month and year, so the last day of a month is
            // followed by the first day of the next one.
            instance.add(instance.DATE, 1);//明天
            format2 = sdf1.format(instance.getTime());
            instance.add(instance.DATE, 1);
            format3 = sdf1.format(instance.getTime());
            instance.add(instance.DATE, 1);
            format4 = sdf1.format(instance.getTime());
        // Each day passes its own date and the next one. For example, "明日菜单" gives startformat =
        // format2 (tomorrow) and endformat = format3. Only startformat goes into the dish request.
        switch (type) {
            case "今日菜单":
                initView2(format1, format2, type);
                break;
            case "明日菜单":
                initView2(format2, format3, type);
                break;
            case "后日菜单":
                initView2(format3, format4, type);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Resets the working lists, then requests the place's categories. The endpoint is the system
     * one when no token is stored and the customer one otherwise, and the stored token is passed
     * along in both cases.
     */
    private void initView2(String startformat, String endformat, String type) {
        list1 = new ArrayList<>();
        datalist = new ArrayList<>();
        datalist2 = new ArrayList<>();
        datalist3 = new ArrayList<>();
        list = new ArrayList<>();
        // A missing or empty token both count as a guest, so the SYSTEMURL base is used.
        String token = PreferenceUtils.getString("TOKEN");
        String url = "";
        if (token == null || token.equals("")) {
            url = ServerApi.SYSTEMURL + "getProdCategory";
        } else {
            url = ServerApi.CUSTOMERURL + "getProdCategory";
        }
        FormBody body = new FormBody.Builder()
                .add("placeId", placeId + "")
                .add("prodCatalogType", "默认")
                .build();
        // The callback runs later, after the response arrives. The code from the database query
        // onward runs right away.
        MyOkHttpClient.getInstance().asyncPost(url, body, token, new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String error) {
                ToastUtil.showToast(error);
            }

            @Override
            public void onSuccess(String response) {
                // Before parsing, the raw response is stored as a new Colectlv row together with
                // the place id and the token, so a later call can show it without waiting for the
                // network.
                GreenDaoManager1.getInstance().getSession().getColectlvDao().insert(new Colectlv(null, placeId + "",
                        response,
                        "ohter",
                        "ohter1",
                        "placeid",
                        token,
                        "ohter3"));
                // The start and end dates travel with the data because inittypedata passes them on
                // to cpmplex and to the retry handler.
                inittypedata(response, type, startformat, endformat);
            }

            @Override
            public void onDisNet() {
                ToastUtil.netshow();
            }
        });
        // This lookup does not wait for the request, so a stored row matching the type and token
        // is parsed at once. The network result is then parsed a second time when it arrives.
        List<Colectlv> colectlvs = GreenDaoManager1.getInstance().getSession().getColectlvDao().queryBuilder().where(ColectlvDao.Properties.Type.eq("placeId"), ColectlvDao.Properties.Other2.eq(token)).build().list();
        if (colectlvs != null && colectlvs.size() > 0) {
            Colectlv colectlv = colectlvs.get(0);
            inittypedata(colectlv.getJson(), type, startformat, endformat);
        }
    }

    /**
     * Parses the category JSON. On code 200 it orders the categories, installs the type adapter
     * and starts the first dish load; any other code shows the server's msg. Any exception thrown
     * on the way, including a JSON parse failure, shows the retry bar instead.
     */
    private void inittypedata(String response, String type, String startformat, String endformat) {

        try {
            colecTypeBean = new Gson().fromJson(response, PersonTypeBean.class);
            if (colecTypeBean.getCode() == 200) {
                List<PersonTypeBean.ProductCategoryBean> productCategory = colecTypeBean.getProductCategory();
                layout = new LinearLayoutManager(getActivity());
                // No categories shows the hint bar ll_zwtgzc; at least one hides it.
                if (productCategory.size() == 0) {
                    llzwtgzc.setVisibility(View.VISIBLE);
                } else {
                    llzwtgzc.setVisibility(View.GONE);
                }
                // a1 and a2 hold the last positions of the "自选餐" category and of the category
                // named by R.string.rexiao. Both stay 0 when that name is absent.
                int a1 = 0, a2 = 0;
                // The first pass puts "自选餐" at the front with id 0.
                for (int j = 0; j < productCategory.size(); j++) {
                    String name = productCategory.get(j).getName();
                    if (name.equals("自选餐")) {
                        list.add(new TypeItem(0, productCategory.get(j).getName()));
                        a1 = j;
                    }
                }
                // The second pass adds the R.string.rexiao category next, with id 1 when something
                // is already in list and id 0 otherwise.
                for (int j = 0; j < productCategory.size(); j++) {
                    String name = productCategory.get(j).getName();
                    if (name.equals(UIUtils.getString(R.string.rexiao))) {
                        if (list.size() > 0) {
                            list.add(new TypeItem(1, productCategory.get(j).getName()));
                        } else {
                            list.add(new TypeItem(0, productCategory.get(j).getName()));
                        }
                        a2 = j;
                    }
                }
                // The remaining categories keep their server order, and their ids are shifted by
                // how many of the two moved categories stood after them. Example: categories [A,
                // 自选餐, B, rexiao, C] give a1 = 1 and a2 = 3. A (j = 0, before both) gets 2, B (j =
                // 2, between them) gets 3 and C (j = 4, after both) gets 4. So list is 自选餐 0,
                // rexiao 1, A 2, B 3, C 4, and each id equals its position.
                for (int j = 0; j < productCategory.size(); j++) {
                    if (!productCategory.get(j).getName().equals("自选餐") && !productCategory.get(j).getName().equals(UIUtils.getString(R.string.rexiao))) {
                        if ((j < a1) && (j < a2)) {
                            list.add(new TypeItem(j + 2, productCategory.get(j).getName()));
                        } else if (j >= a2 && j >= a1) {
                            list.add(new TypeItem(j, productCategory.get(j).getName()));
                        } else {
                            list.add(new TypeItem(j + 1, productCategory.get(j).getName()));
                        }
                    }
                }
                // The first ordered category is the one whose dishes load first.
                prodSpecType = list.get(0).getTypeName();
                typerv.setLayoutManager(layout);
                // The cast holds because initView2 creates list as an ArrayList. Passing this lets
                // the adapter call back into onTypeClicked.
                typeadapter = new TypeAdapter2(context, (ArrayList<TypeItem>) list, this, type);
                typerv.setAdapter(typeadapter);
                // The dish request runs only after the category adapter is installed, because it
                // takes its category name from list.
                cpmplex(productCategory, type, startformat, endformat);
            } else {
                ToastUtil.showToast(colecTypeBean.getMsg());
            }
        } catch (Exception e) {
            // The retry handler captures the same dates and day string, so the reload asks for the
            // same day.
            llcxjz.setVisibility(View.VISIBLE);
            tvcxjz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llcxjz.setVisibility(View.GONE);
                    initView2(startformat, endformat, type);
                }
            });
        }
    }

    /**
     * Name of the first ordered category, set by inittypedata.
     */
    String prodSpecType;
    /**
     * Loads the dishes of the first ordered category for the day in startformat and builds a new
     * list adapter for that day. The parameter list shadows the field; the request body reads
     * this.list, the ordered TypeItems.
     */
    public void cpmplex(List<PersonTypeBean.ProductCategoryBean> list, String type, String startformat, String endformat) {
        String token = PreferenceUtils.getString("TOKEN");
        String url = "";
        if (token == null || token.equals("")) {
            url = ServerApi.SYSTEMURL + "getProdCatProdOffersBySpecTypeAndTime";
        } else {
            url = ServerApi.CUSTOMERURL + "getProdCatProdOffersBySpecTypeAndTime";
        }
        new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        // The window is the start date at lunch hours. For example, with startformat equal to
        // tomorrow's date, time is that date + " 11:00:00" and endDate is the same date + "
        // 13:30:00".
        FormBody body = new FormBody.Builder()
                .add("name", "VIP食堂")
                .add("placeId", placeId + "")
                .add("prodSpecType", this.list.get(0).getTypeName())
                .add("time", startformat + " 11:00:00")
                .add("endDate", startformat + " 13:30:00")
                .add("prodCatalogType", "默认")
                .build();
        MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"),
                new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onError(String error) {
                        // The error text is read as JSON carrying a msg field. Text that is not
                        // JSON only prints a stack trace, and no toast is shown.
                        try {
                            JSONObject jsonObject = new JSONObject(error);
                            ToastUtil.showToast(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        // JieXi turns the raw response into a PersonLvBean, and only code 200
                        // builds items.
                        personLvBean = JieXi.getPersonLvBean(response);
                        if (personLvBean.getCode() == 200) {
                            // Cleared first so list1 holds only this response's offers.
                            list1.clear();
                            List<PersonLvBean.ProductOfferBean> list2 = personLvBean.getProductOffer();
                            list1.addAll(list2);
                            // The three branches are the same apart from the target list and
                            // adapter. Each maps one offer to one GoodsItem.
                            switch (type) {
                                case "今日菜单":
                                    for (int j = 0; j < list2.size(); j++) {
                                        int id = list2.get(j).getId();
                                        String name = list2.get(j).getName();
                                        double amount = list2.get(j).getTransientData().getPrice().getAmount();
                                        String picture = list2.get(j).getProductSpec().getPicture();
                                        String description = list2.get(j).getDescription();
                                        int id2 = list2.get(j).getProductSpec().getId();
                                        String thumbnail = list2.get(j).getProductSpec().getThumbnail();
                                        String sold = list2.get(j).getTransientData().getSold() + "";
                                        // The second argument joins the day string and the first
                                        // category name, e.g. "今日菜单" followed by that name. The
                                        // first argument is 0 and the last is "0".
                                        goodsItem = new GoodsItem(0, type + PersonPlacelvrvf.this.list.get(0).getTypeName(), id, amount, name, picture, description, id2, thumbnail, "0");
                                        goodsItem.setType(type);
                                        goodsItem.setSold(sold);
                                        int prodCatProdOfferId = list2.get(j).getTransientData().getProdCatProdOfferId();
                                        goodsItem.setProdCatProdOfferId(prodCatProdOfferId);
                                        // Each build of an item draws a new random UUID, so
                                        // loading the same dish twice gives two different uuid
                                        // values.
                                        String uuid = UUID.randomUUID() + "";
                                        goodsItem.setUuid(uuid);
                                        datalist.add(goodsItem);
                                    }
                                    // Every successful load replaces adapter1 with a new adapter,
                                    // and later refreshes go through this instance.
                                    adapter1 = new PerslvAdapter(datalist, context, PersonPlacelvrvf.this, type);
                                    listView.setAdapter(adapter1);
                                    break;
                                case "明日菜单":
                                    for (int j = 0; j < list2.size(); j++) {
                                        int id = list2.get(j).getId();
                                        String name = list2.get(j).getName();
                                        double amount = list2.get(j).getTransientData().getPrice().getAmount();
                                        String picture = list2.get(j).getProductSpec().getPicture();
                                        String description = list2.get(j).getDescription();
                                        int id2 = list2.get(j).getProductSpec().getId();
                                        String thumbnail = list2.get(j).getProductSpec().getThumbnail();
                                        String sold = list2.get(j).getTransientData().getSold() + "";
                                        goodsItem = new GoodsItem(0, type + PersonPlacelvrvf.this.list.get(0).getTypeName(), id, amount, name, picture, description, id2, thumbnail, "0");
                                        goodsItem.setType(type);
                                        goodsItem.setSold(sold);
                                        int prodCatProdOfferId = list2.get(j).getTransientData().getProdCatProdOfferId();
                                        goodsItem.setProdCatProdOfferId(prodCatProdOfferId);
                                        String uuid = UUID.randomUUID() + "";
                                        goodsItem.setUuid(uuid);
                                        datalist2.add(goodsItem);
                                    }
                                    // Builds adapter2 over datalist2; onTypeClicked later
                                    // refreshes it in place instead of building a new one.
                                    adapter2 = new PerslvAdapter(datalist2, context, PersonPlacelvrvf.this, type);
                                    listView.setAdapter(adapter2);
                                    break;
                                case "后日菜单":
                                    for (int j = 0; j < list2.size(); j++) {
                                        int id = list2.get(j).getId();
                                        String name = list2.get(j).getName();
                                        double amount = list2.get(j).getTransientData().getPrice().getAmount();
                                        String picture = list2.get(j).getProductSpec().getPicture();
                                        String description = list2.get(j).getDescription();
                                        int id2 = list2.get(j).getProductSpec().getId();
                                        String thumbnail = list2.get(j).getProductSpec().getThumbnail();
                                        String sold = list2.get(j).getTransientData().getSold() + "";
                                        goodsItem = new GoodsItem(0, type + PersonPlacelvrvf.this.list.get(0).getTypeName(), id, amount, name, picture, description, id2, thumbnail, "0");
                                        goodsItem.setType(type);
                                        goodsItem.setSold(sold);
                                        int prodCatProdOfferId = list2.get(j).getTransientData().getProdCatProdOfferId();
                                        goodsItem.setProdCatProdOfferId(prodCatProdOfferId);
                                        String uuid = UUID.randomUUID() + "";
                                        goodsItem.setUuid(uuid);
                                        datalist3.add(goodsItem);
                                    }
                                    // Builds adapter3 over datalist3 in the same way;
                                    // onTypeClicked and lvSetAdapter reuse it.
                                    adapter3 = new PerslvAdapter(datalist3, context, PersonPlacelvrvf.this, type);
                                    listView.setAdapter(adapter3);
                                    break;
                            }
                        } else {
                            ToastUtil.showToast(personLvBean.getMsg());
                        }
                    }

                    @Override
                    public void onDisNet() {
                        // A lost connection here shows a fixed message, while initView2 calls
                        // ToastUtil.netshow() for the same case.
                        ToastUtil.showToast("联网失败");
                    }
                });
    }

    /**
     * Reloads dishes when a category is picked. typeId is read as a position in list, and type
     * chooses the date field and the list/adapter pair. The highlight is updated at the end
     * straight away, before the response arrives.
     */
    public void onTypeClicked(int typeId, String type) {
        // Cleared before the request, and the callback appends to it. So two clicks whose
        // responses both arrive leave both sets of offers in list1.
        list1.clear();
        String typename = "";
        // With no categories the name stays empty, and the request is still sent with an empty
        // prodSpecType.
        if (list.size() > 0) {
            typename = list.get(typeId).getTypeName();
        }
        String token = PreferenceUtils.getString("TOKEN");
        String url = "";
        if (token == null || token.equals("")) {
            url = ServerApi.SYSTEMURL + "getProdCatProdOffersBySpecTypeAndTime";
        } else {
            url = ServerApi.CUSTOMERURL + "getProdCatProdOffersBySpecTypeAndTime";
        }
        switch (type) {
            case "今日菜单":
                // Today's reload uses format1 with the same lunch window that cpmplex uses.
                FormBody body1 = new FormBody.Builder()
                        .add("name", "VIP食堂")
                        .add("placeId", placeId + "")
                        .add("prodSpecType", typename)
                        .add("time", format1 + " 11:00:00")
                        .add("endDate", format1 + " 13:30:00")
                        .add("prodCatalogType", "默认")
                        .build();
                // typename is reassigned above, so it is not effectively final. The anonymous
                // callback can only capture this final copy.
                String finalTypename = typename;
                MyOkHttpClient.getInstance().asyncPost(url, body1, PreferenceUtils.getString("TOKEN"),
                        new MyOkHttpClient.UrlCallBack() {
                            @Override
                            public void onError(String error) {
                                try {
                                    JSONObject jsonObject = new JSONObject(error);
                                    ToastUtil.showToast(jsonObject.getString("msg"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onSuccess(String response) {
                                PersonLvBean personLvBean = JieXi.getPersonLvBean(response);
                                if (personLvBean.getCode() == 200) {
                                    List<PersonLvBean.ProductOfferBean> list2 = personLvBean.getProductOffer();
                                    list1.addAll(list2);
                                    // datalist is emptied only after the response arrives, so the
                                    // old dishes stay on screen while the request is running.
                                    datalist.clear();
                                    for (int j = 0; j < list2.size(); j++) {
                                        int id = list2.get(j).getId();
                                        String name = list2.get(j).getName();
                                        double amount = list2.get(j).getTransientData().getPrice().getAmount();
                                        String picture = list2.get(j).getProductSpec().getPicture();
                                        String description = list2.get(j).getDescription();
                                        int id2 = list2.get(j).getProductSpec().getId();
                                        String thumbnail = list2.get(j).getProductSpec().getThumbnail();
                                        String sold = list2.get(j).getTransientData().getSold() + "";
                                        goodsItem = new GoodsItem(0, type + finalTypename, id, amount, name, picture, description, id2, thumbnail, "0");
                                        goodsItem.setType(type);
                                        goodsItem.setSold(sold);
                                        int prodCatProdOfferId = list2.get(j).getTransientData().getProdCatProdOfferId();
                                        goodsItem.setProdCatProdOfferId(prodCatProdOfferId);
                                        String uuid = UUID.randomUUID() + "";
                                        goodsItem.setUuid(uuid);
                                        datalist.add(goodsItem);
                                    }
                                    // Today's branch sets adapter1 on the ListView again instead
                                    // of notifying it, so the list redraws from the start.
                                    // adapter1 must already exist from cpmplex.
                                    listView.setAdapter(adapter1);
                                } else {
                                    ToastUtil.showToast(personLvBean.getMsg());
                                }
                            }

                            @Override
                            public void onDisNet() {
                                ToastUtil.showToast("联网失败");
                            }
                        });
                break;
            case "明日菜单":
                // Tomorrow's reload uses format2.
                FormBody body2 = new FormBody.Builder()
                        .add("name", "VIP食堂")
                        .add("placeId", placeId + "")
                        .add("prodSpecType", typename)
                        .add("time", format2 + " 11:00:00")
                        .add("endDate", format2 + " 13:30:00")
                        .add("prodCatalogType", "默认")
                        .build();
                String finalTypename1 = typename;
                MyOkHttpClient.getInstance().asyncPost(url, body2, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onError(String error) {
                        try {
                            JSONObject jsonObject = new JSONObject(error);
                            ToastUtil.showToast(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        PersonLvBean personLvBean = JieXi.getPersonLvBean(response);
                        if (personLvBean.getCode() == 200) {
                            List<PersonLvBean.ProductOfferBean> list2 = personLvBean.getProductOffer();
                            list1.addAll(list2);
                            datalist2.clear();
                            for (int j = 0; j < list2.size(); j++) {
                                int id = list2.get(j).getId();
                                String name = list2.get(j).getName();
                                double amount = list2.get(j).getTransientData().getPrice().getAmount();
                                String picture = list2.get(j).getProductSpec().getPicture();
                                // In this branch the item's description is always an empty string
                                // instead of the offer's description.
                                String description = "";
                                int id2 = list2.get(j).getProductSpec().getId();
                                String thumbnail = list2.get(j).getProductSpec().getThumbnail();
                                String sold = list2.get(j).getTransientData().getSold() + "";
                                goodsItem = new GoodsItem(0, type + finalTypename1, id, amount, name, picture, description, id2, thumbnail, "0");
                                goodsItem.setType(type);
                                goodsItem.setSold(sold);
                                String uuid = UUID.randomUUID() + "";
                                goodsItem.setUuid(uuid);
                                int prodCatProdOfferId = list2.get(j).getTransientData().getProdCatProdOfferId();
                                goodsItem.setProdCatProdOfferId(prodCatProdOfferId);
                                datalist2.add(goodsItem);
                            }
                            // Redraws the existing adapter2 over the refilled datalist2.
                            adapter2.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(personLvBean.getMsg());
                        }
                    }

                    @Override
                    public void onDisNet() {
                        ToastUtil.showToast("联网失败");
                    }
                });
                break;
            case "后日菜单":
                // The day-after reload uses format3.
                FormBody body3 = new FormBody.Builder()
                        .add("name", "VIP食堂")
                        .add("placeId", placeId + "")
                        .add("prodSpecType", typename)
                        .add("time", format3 + " 11:00:00")
                        .add("endDate", format3 + " 13:30:00")
                        .add("prodCatalogType", "默认")
                        .build();
                String finalTypename2 = typename;
                MyOkHttpClient.getInstance().asyncPost(url, body3, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onError(String error) {
                        try {
                            JSONObject jsonObject = new JSONObject(error);
                            ToastUtil.showToast(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        PersonLvBean personLvBean = JieXi.getPersonLvBean(response);
                        if (personLvBean.getCode() == 200) {
                            List<PersonLvBean.ProductOfferBean> list2 = personLvBean.getProductOffer();
                            list1.addAll(list2);
                            datalist3.clear();
                            for (int j = 0; j < list2.size(); j++) {
                                int id = list2.get(j).getId();
                                String name = list2.get(j).getName();
                                double amount = list2.get(j).getTransientData().getPrice().getAmount();
                                String picture = list2.get(j).getProductSpec().getPicture();
                                String description = list2.get(j).getDescription();
                                int id2 = list2.get(j).getProductSpec().getId();
                                String sold = list2.get(j).getTransientData().getSold() + "";
                                String thumbnail = list2.get(j).getProductSpec().getThumbnail();
                                goodsItem = new GoodsItem(0, type + finalTypename2, id, amount, name, picture, description, id2, thumbnail, "0");
                                goodsItem.setType(type);
                                goodsItem.setSold(sold);
                                String uuid = UUID.randomUUID() + "";
                                goodsItem.setUuid(uuid);
                                int prodCatProdOfferId = list2.get(j).getTransientData().getProdCatProdOfferId();
                                goodsItem.setProdCatProdOfferId(prodCatProdOfferId);
                                datalist3.add(goodsItem);
                            }
                            // Redraws the existing adapter3 over the refilled datalist3.
                            adapter3.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(personLvBean.getMsg());
                        }
                    }

                    @Override
                    public void onDisNet() {
                        ToastUtil.showToast("联网失败");
                    }
                });
                break;
        }
        // The new selection is written straight into the adapter's field, and notifyDataSetChanged
        // redraws the highlight.
        typeadapter.selectTypeId = typeId;
        typeadapter.notifyDataSetChanged();
    }

    /**
     * Public so objects holding this fragment, such as the adapters it is passed to, can redraw
     * the current day's dish list. A type that matches none of the three strings does nothing.
     */
    public void lvSetAdapter(String type) {
        switch (type) {
            case "今日菜单":
                adapter1.notifyDataSetChanged();
                break;
            case "明日菜单":
                adapter2.notifyDataSetChanged();
                break;
            case "后日菜单":
                adapter3.notifyDataSetChanged();
                break;
        }
    }
}
