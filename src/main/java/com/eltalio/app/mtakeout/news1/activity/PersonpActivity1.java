/*
 * Shows the product specs that can be picked for one bundled product offer and hands the picks
 * back to the screen that started it. On each resume it fills the header from stored preferences
 * and posts the offer id from the intent to a token-dependent endpoint. From the reply it fills
 * lv_person1 and keeps the offer list, the type names and one pick slot per type in selId1.
 * onTypeClicked3 toggles those slots. onClick turns them into a PsBean with one ParentBean and a
 * SonBean per pick, dated by the item's menu type, sets it as the result and finishes.
 * onTypeClicked1, onTypeClicked2 and alltyenew use a second set of state: list, listid, selId,
 * lists, prodOfferingid and str.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.GoodsItem;
import com.eltalio.app.mtakeout.model.bean.TypeItem;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.adapter.BundledProdOfferAndCandidateProdSpecAdapter;
import com.eltalio.app.mtakeout.news1.adapter.RecyAdapter;
import com.eltalio.app.mtakeout.news1.adapter.RecyAdapter1;
import com.eltalio.app.mtakeout.news1.adapter.TypeAdapter3;
import com.eltalio.app.mtakeout.news1.bean.BundledProdOfferAndCandidateProdSpecB;
import com.eltalio.app.mtakeout.news1.bean.CandidateProdSpecListType;
import com.eltalio.app.mtakeout.news1.bean.ParentBean;
import com.eltalio.app.mtakeout.news1.bean.Personrv1Bean;
import com.eltalio.app.mtakeout.news1.bean.PersonrvType;
import com.eltalio.app.mtakeout.news1.bean.PsBean;
import com.eltalio.app.mtakeout.news1.bean.SonBean;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.view.CircleImageView;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.FormBody;

public class PersonpActivity1 extends BaseActivity  {
    private TextView tvTitle, tvAddress;
    private CircleImageView ivLogo;
    private RecyclerView rvType;
    private RecyclerView listView;

    private String[] type1;
    private List<String> typelist;
    private List<TypeItem> list;
    /**
     * Rows for the candidate list: onTypeClicked1 clears it and its replies refill it, then notify
     * adapter, so after a type tap it holds only the specs of the last reply.
     */
    private List<PersonrvType> list1 = new ArrayList<>();
    private RecyAdapter adapter;
    private TypeAdapter3 typeadapter;
    private Handler handler = new Handler();
    private ImageView ivthum;
    private TextView tvName;
    private GoodsItem item;
    private List<String> listid;
    /**
     * Fetched candidate lists, one CandidateProdSpecListType per type name, appended in the order
     * in which each name is first fetched; alltyenew matches it by index with selId and
     * prodOfferingid.
     */
    List<CandidateProdSpecListType> lists;
    /**
     * Chosen candidate index per entry of list, set by onTypeClicked2 and read back by
     * onTypeClicked1 when a type is shown again; -1 means no choice.
     */
    private List<Integer> selId;
    private String type;
    /**
     * Offer id per index of lists, copied into each SonBean by alltyenew.
     */
    private List<String> prodOfferingid;
    private ListView lvPerson1;

    /**
     * Product offers from the last onResume reply; parttyenew walks it in the same index order as
     * selId1.
     */
    private List<BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean> myproductSpecListBeanList;
    /**
     * One pick slot per prod type, holding a candidate spec id or -1. It is created once in
     * onCreate and only grown or overwritten later, so picks outlive a reload on resume.
     */
    private List<Integer> selId1;
    RelativeLayout top;

    /**
     * Type names already fetched by onTypeClicked1, joined with no separator; a contains test on
     * it decides whether a tap is a first visit.
     */
    private String str = "";

    /**
     * Only the lists shared with onResume and the adapters are created here; views and data are
     * bound in onResume, so they are refreshed each time the screen comes back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personp1);
        myproductSpecListBeanList = new ArrayList<>();
        typelist = new ArrayList<>();
        selId1 = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //----视图控件
        initviewc();
        // The intent must carry the offer id as "id" and, for later steps, a Serializable
        // GoodsItem as "item" and a menu type as "type".
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");

        String token = PreferenceUtils.getString("TOKEN");
        String url;
        // A stored non-empty token selects the customer endpoint, anything else the system one;
        // the same token is also passed to asyncPost either way.
        if (token != null && !token.equals("")) {
            url = ServerApi.CUSTOMERURL + "getBundledProdOfferAndCandidateProdSpec";

        } else {
            url = ServerApi.SYSTEMURL + "getBundledProdOfferAndCandidateProdSpec";
        }
        // Concatenating with "" turns a missing id into the text null instead of failing here.
        FormBody formBody = new FormBody.Builder().add("productOfferId", "" + id).build();
        MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                // One slot with -1 is added per prod type that has none yet, so a reload on resume
                // keeps the choices made. -1 means nothing is chosen yet, and onClick asks before
                // going on while any slot is -1.
                BundledProdOfferAndCandidateProdSpecB jieXiA1 = JieXi.getBundledProdOfferAndCandidateProdSpecB(result);
                // Both lists are cleared before refilling because onResume runs again on every
                // return to the screen and would otherwise add duplicates. Example: selId1 holds
                // two slots and the reply has three types, so one -1 is added; if a later reply
                // has only one type, no slot is removed and the extra slots stay.
                myproductSpecListBeanList.clear();
                typelist.clear();
                for (int i = selId1.size(); i < jieXiA1.getProdTypeList().size(); i++) {

                    selId1.add(-1);
                }


                // The adapter gets this activity and the same selId1 list, so changes made by
                // onTypeClicked3 reach what it reads without copying.
                lvPerson1.setAdapter(new BundledProdOfferAndCandidateProdSpecAdapter(jieXiA1.getProductOfferList(), PersonpActivity1.this, selId1));
                // Filled after the adapter is set, in reply order; parttyenew relies on offer i
                // pairing with slot i of selId1, so the offer list may be no longer than the type
                // list.
                myproductSpecListBeanList.addAll(jieXiA1.getProductOfferList());
                typelist.addAll(jieXiA1.getProdTypeList());
            }

            @Override
            public void onDisNet() {
                ToastUtil.showToast("网络错误，请检查网络");
            }
        });

        // Read here, in onResume, so that item and type are set before onClick or parttyenew use
        // them.
        item = (GoodsItem) intent.getExtras().getSerializable("item");
        type = intent.getStringExtra("type");
        FormBody formBody1 = new FormBody.Builder().add("productOfferId", id).build();
    }

    /**
     * -视图控件
     */
    private void initviewc() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        rvType = (RecyclerView) findViewById(R.id.typeRecyclerView);
        top = (RelativeLayout) findViewById(R.id.ll_top);
        listView = (RecyclerView) findViewById(R.id.itemListView);
        ivLogo = (CircleImageView) findViewById(R.id.iv_logo);
        ivthum = (ImageView) findViewById(R.id.ivthum);
        tvName = (TextView) findViewById(R.id.tv_name);
        lvPerson1 = (ListView) findViewById(R.id.lv_person1);


        // Header text and images come from preferences stored elsewhere under these four keys, not
        // from the network reply.
        String personPicture = PreferenceUtils.getString("personPicture");
        String personThum = PreferenceUtils.getString("personThum");
        String personName = PreferenceUtils.getString("personName");
        String personAdress = PreferenceUtils.getString("personAdress");

        tvAddress.setText(personAdress);
        tvName.setText(personName);

        // Glide loads with the application context and caches every image version on disk, so the
        // logo and cover survive re-entry without new downloads.
        Glide.with(MyApplication.getContext()).load(personThum).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivLogo);
        Glide.with(MyApplication.getContext()).load(personPicture).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivthum);

    }


    // 当类型分类选择item被点击的时候
    public void onTypeClicked1(final int position) {
        // 更新商品列表数据

        list1.clear();

        // The tapped type's name is handed to adapter.seltType before any reply comes, so the type
        // shows as selected at once while list1 stays empty until the request returns.
        adapter.seltType = list.get(position).getTypeName();
        final String typename = list.get(position).getTypeName();
        String token = PreferenceUtils.getString("TOKEN");
        String url;
        if (token != null && !token.equals("")) {
            url = ServerApi.CUSTOMERURL + "getCandidateProdSpec";

        } else {
            url = ServerApi.SYSTEMURL + "getCandidateProdSpec";
        }


        // A substring test on the joined names: once "AB" has been fetched, a later "A" also
        // counts as seen. On a repeat visit the specs are fetched again, but lists gets no new
        // entry, so its order stays that of first visits.
        if (str.contains(typename)) {
            FormBody formBody = new FormBody.Builder().add("prodSpecId", "" + listid.get(position)).add("type", "备选").build();
            MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                @Override
                public void onError(String msg) {
                    ToastUtil.showToast(msg);
                }

                @Override
                public void onSuccess(String result) {
                    Personrv1Bean jiexi = new Gson().fromJson(result, Personrv1Bean.class);
                    if (jiexi.getCode() == 200) {
                        List<Personrv1Bean.CandidateProdSpecListBean> candidateProdSpecList = jiexi.getCandidateProdSpecList();


                        for (int a = 0; a < candidateProdSpecList.size(); a++) {

                            // Each row carries its index in this reply, which is the value that
                            // onTypeClicked2 later stores as the choice.
                            list1.add(new PersonrvType(a, candidateProdSpecList.get(a)));

                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(jiexi.getMsg());
                    }
                }

                @Override
                public void onDisNet() {

                }
            });

            // Set right after the request is sent, not in the reply, so the earlier choice for
            // this type is marked as soon as the rows arrive.
            adapter.selectTypeId = selId.get(position);
        } else {
            FormBody formBody = new FormBody.Builder().add("prodSpecId", "" + listid.get(position)).add("type", "备选").build();
            MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                @Override
                public void onError(String msg) {
                    ToastUtil.showToast(msg);
                }

                @Override
                public void onSuccess(String result) {
                    Personrv1Bean jiexi = new Gson().fromJson(result, Personrv1Bean.class);
                    if (jiexi.getCode() == 200) {
                        List<Personrv1Bean.CandidateProdSpecListBean> candidateProdSpecList = jiexi.getCandidateProdSpecList();
                        for (int a = 0; a < candidateProdSpecList.size(); a++) {

                            list1.add(new PersonrvType(a, candidateProdSpecList.get(a)));

                        }
                        // Added only on a first visit and only if the reply code is 200; a failed
                        // or dropped request leaves lists one short while str already holds the
                        // name.
                        lists.add(new CandidateProdSpecListType(typename, candidateProdSpecList));

                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(jiexi.getMsg());
                    }
                }

                @Override
                public void onDisNet() {

                }
            });

            // The name is recorded when the request is sent, before any reply, so a second quick
            // tap on the same type takes the repeat path.
            str += list.get(position).getTypeName();
            // -1 clears the highlighted row because nothing has been chosen yet for a newly opened
            // type.
            adapter.selectTypeId = -1;

        }
        // The type list marks the tapped position and is redrawn; this runs for both paths.
        typeadapter.selectTypeId = position;

        typeadapter.notifyDataSetChanged();
    }

    /**
     * Records a candidate row index as the choice for every entry of list whose name equals
     * typename, so equal names share one choice. The same index becomes the adapter's highlighted
     * row.
     */
    public void onTypeClicked2(int position, String typename) {

        for (int i = 0; i < list.size(); i++) {
            if (typename.equals(list.get(i).getTypeName())) {

                selId.set(i, position);
            }
        }

        adapter.selectTypeId = position;


        adapter.notifyDataSetChanged();
    }

    /**
     * Toggle handler for a candidate tapped in one type's sub-list: tapping the chosen value again
     * clears it to -1, tapping another value replaces it.
     */
    public void onTypeClicked3(int position, String typename, RecyAdapter1 adapterr) {
        for (int i = 0; i < typelist.size(); i++) {
            if (typename.equals(typelist.get(i))) {

                // Example: slot 1 holds 5; tapping 5 sets it to -1, tapping 7 sets it to 7. Every
                // typelist entry with this name gets the same update.
                if (selId1.get(i) != position) {
                    selId1.set(i, position);
                } else {
                    selId1.set(i, -1);
                }
            }
        }
        // The sub-adapter's highlight is toggled on its own state, not on selId1, so the two agree
        // only while every change goes through this method.
        if (adapterr.selectTypeId == position) {
            adapterr.selectTypeId = -1;
        } else {
            adapterr.selectTypeId = position;

        }

        adapterr.notifyDataSetChanged();

    }


    /**
     * Click handler for the confirm button. It builds three timestamps with milliseconds: today,
     * one day later and two days later; parttyenew picks one by the item's menu type.
     */
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        Date time = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String today = dateFormat.format(time);
        calendar.add(Calendar.DATE, 1);
        String tomorrow = dateFormat.format(calendar.getTime());
        // The calendar was already moved one day, so one more makes houday two days after today.
        calendar.add(Calendar.DATE, 1);
        String houday = dateFormat.format(calendar.getTime());
        // menuType comes from the GoodsItem read in onResume; parttyenew matches only three
        // literal values, and any other value leaves the screen open with no result.
        final String menuType = item.getType();
        // A fresh UUID is set on every tap, before any dialog, so each attempt links its parent
        // and child beans by a new id.
        item.setUuid("" + UUID.randomUUID());
        // Any slot still at -1 opens a single dialog and stops here; confirming builds the result
        // from the picks that are set, and cancelling leaves the screen open.
        for (int a = 0; a < selId1.size(); a++) {
            if (selId1.get(a) == -1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("还有商品未选择，确定选择完毕？");
                builder.setTitle("提示");
                // Final copies let the anonymous listener capture the timestamps.
                final String finalToday = today;
                final String finalTomorrow = tomorrow;
                final String finalHouday = houday;
                builder.setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                parttyenew(finalToday, finalTomorrow, finalHouday, menuType);
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                builder.create().show();
                return;
            }
        }

        // Reached only when no slot is -1.
        parttyenew(today, tomorrow, houday, menuType);

    }

    /**
     * Builds the same result as parttyenew from the other state set: lists, selId and
     * prodOfferingid. Each case differs only in the date used.
     */
    private void alltyenew(String finalToday, String finalTomorrow, String
            finalHouday, String menuType) {
        switch (menuType) {
            case "今日菜单":
                // Goes on only if the last selId entry is chosen and each entry of selId has a
                // fetched list. Example: three types with two fetched gives sizes 2 and 3, so the
                // toast is shown.
                if (selId.get(selId.size() - 1) != -1 && lists.size() == selId.size()) {
                    Intent intent = new Intent();
                    ParentBean parentBean = new ParentBean();
                    parentBean.setId(item.getUuid());
                    String id = "" + item.id;
                    parentBean.setProdOfferId(id);
                    parentBean.setProdSpecId("" + item.productSpecId);
                    parentBean.setApplicableDate(finalToday);
                    PsBean psBean = new PsBean();
                    ArrayList<SonBean> sonBeen = new ArrayList<>();
                    // Entries still at -1 are skipped; a chosen entry picks the candidate at that
                    // index in the list fetched for the same position.
                    for (int i = 0; i < lists.size(); i++) {
                        List<Personrv1Bean.CandidateProdSpecListBean> list = lists.get(i).getList();
                        Integer integer = selId.get(i);
                        if (integer != -1) {
                            Personrv1Bean.CandidateProdSpecListBean candidateProdSpecListBean = list.get(integer);
                            SonBean sonBean = new SonBean();
                            sonBean.setId("" + UUID.randomUUID());
                            sonBean.setParentId(item.getUuid());
                            sonBean.setApplicableDate(finalToday);
                            sonBean.setParentOfferId(id);
                            sonBean.setProdOfferId(prodOfferingid.get(i));
                            sonBean.setProdSpecId("" + candidateProdSpecListBean.getId());
                            sonBeen.add(sonBean);
                        }

                    }
                    psBean.setParentBean(parentBean);
                    psBean.setList(sonBeen);
                    psBean.setItem(item);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("psBean", psBean);
                    intent.putExtras(bundle);
                    intent.putExtra("type", type);
                    setResult(RESULT_OK, intent);
                    PersonpActivity1.this.finish();
                } else {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(this, "请选择所有的配菜", 0).show();
                }
                break;
            // Same steps as the case above, dated with finalTomorrow.
            case "明日菜单":
                if (selId.get(selId.size() - 1) != -1 && lists.size() == selId.size()) {
                    Intent intent = new Intent();
                    ParentBean parentBean = new ParentBean();
                    parentBean.setId(item.getUuid());
                    String id = "" + item.id;
                    parentBean.setProdOfferId(id);
                    parentBean.setProdSpecId("" + item.productSpecId);
                    parentBean.setApplicableDate(finalTomorrow);
                    PsBean psBean = new PsBean();
                    ArrayList<SonBean> sonBeen = new ArrayList<>();
                    for (int i = 0; i < lists.size(); i++) {
                        Integer integer = selId.get(i);
                        if (integer != -1) {
                            Personrv1Bean.CandidateProdSpecListBean candidateProdSpecListBean = lists.get(i).getList().get(integer);
                            SonBean sonBean = new SonBean();
                            sonBean.setId("" + UUID.randomUUID());
                            sonBean.setParentId(item.getUuid());
                            sonBean.setApplicableDate(finalTomorrow);
                            sonBean.setParentOfferId(id);
                            sonBean.setProdOfferId(prodOfferingid.get(i));
                            sonBean.setProdSpecId("" + candidateProdSpecListBean.getId());
                            sonBeen.add(sonBean);
                        }

                    }
                    psBean.setParentBean(parentBean);
                    psBean.setItem(item);
                    psBean.setList(sonBeen);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("psBean", psBean);
                    intent.putExtras(bundle);
                    intent.putExtra("type", type);
                    setResult(RESULT_OK, intent);
                    PersonpActivity1.this.finish();
                } else {
                    Toast.makeText(this, "请选择所有的配菜", 0).show();
                }
                break;
            // Same steps again, dated with finalHouday, the day after tomorrow.
            case "后日菜单":
                if (selId.get(selId.size() - 1) != -1 && lists.size() == selId.size()) {
                    Intent intent = new Intent();
                    ParentBean parentBean = new ParentBean();
                    parentBean.setId(item.getUuid());
                    String id = "" + item.id;
                    parentBean.setProdOfferId(id);
                    parentBean.setProdSpecId("" + item.productSpecId);
                    parentBean.setApplicableDate(finalHouday);
                    PsBean psBean = new PsBean();
                    ArrayList<SonBean> sonBeen = new ArrayList<>();
                    for (int i = 0; i < lists.size(); i++) {
                        Integer integer = selId.get(i);
                        if (integer != -1) {
                            Personrv1Bean.CandidateProdSpecListBean candidateProdSpecListBean = lists.get(i).getList().get(integer);
                            SonBean sonBean = new SonBean();
                            sonBean.setId("" + UUID.randomUUID());
                            sonBean.setParentId(item.getUuid());
                            sonBean.setApplicableDate(finalHouday);
                            sonBean.setParentOfferId(id);
                            sonBean.setProdOfferId(prodOfferingid.get(i));
                            sonBean.setProdSpecId("" + candidateProdSpecListBean.getId());
                            sonBeen.add(sonBean);
                        }

                    }
                    psBean.setParentBean(parentBean);
                    psBean.setList(sonBeen);
                    psBean.setItem(item);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("psBean", psBean);
                    intent.putExtras(bundle);
                    intent.putExtra("type", type);
                    setResult(RESULT_OK, intent);
                    PersonpActivity1.this.finish();
                } else {
                    Toast.makeText(this, "请选择所有的配菜", 0).show();
                }
                break;

        }
    }

    /**
     * Turns selId1 into the activity result. The ParentBean carries the item's new UUID, its offer
     * and spec ids and the date for its menu type. Each SonBean points back to that UUID and the
     * parent offer id.
     */
    private void parttyenew(final String finalToday, final String finalTomorrow, final String
            finalHouday, final String menuType) {
        switch (menuType) {
            case "今日菜单":
                // Today's case; the two cases below repeat these steps and differ only in the date
                // passed to both bean kinds.
                Intent intent = new Intent();
                ParentBean parentBean = new ParentBean();
                parentBean.setId(item.getUuid());
                String id = "" + item.id;
                parentBean.setProdOfferId(id);
                parentBean.setProdSpecId("" + item.productSpecId);
                parentBean.setApplicableDate(finalToday);
                PsBean psBean = new PsBean();

                ArrayList<SonBean> sonBeen = new ArrayList<>();

                // Offer i is paired with slot i of selId1, so this relies on the reply order from
                // onResume.
                for (int i = 0; i < myproductSpecListBeanList.size(); i++) {
                    String name = myproductSpecListBeanList.get(i).getName();
                    for (int j = 0; j < typelist.size(); j++) {

                        if (name.equals(typelist.get(j))) {
                        }

                    }
                    List<BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean> candidateProdSpecList = myproductSpecListBeanList.get(i).getCandidateProdSpecList();
                    // The slot holds a candidate spec id, not a list position, and is matched
                    // against getId below.
                    int position = selId1.get(i);
                    if (position != -1) {
                        for (int k = 0; k < candidateProdSpecList.size(); k++) {
                            BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean candidateProdSpecListBean = candidateProdSpecList.get(k);
                            int id1 = candidateProdSpecListBean.getId();
                            // Example: slot 12 and candidates with ids 11 and 12 give one SonBean
                            // with prodSpecId "12" and prodOfferId set to this offer's id. If no
                            // id matches, that offer adds nothing; if two ids match, it adds two.
                            if (position == id1) {
                                SonBean sonBean = new SonBean();
                                sonBean.setId("" + UUID.randomUUID());
                                sonBean.setParentId(item.getUuid());
                                sonBean.setApplicableDate(finalToday);
                                sonBean.setParentOfferId(id);
                                sonBean.setProdOfferId("" + myproductSpecListBeanList.get(i).getId());
                                sonBean.setProdSpecId("" + candidateProdSpecListBean.getId());
                                sonBeen.add(sonBean);
                            }

                        }
                    }
                }
                // The PsBean goes into a Bundle under "psBean", which needs it to be Serializable.
                // The "type" extra read in onResume goes back beside it.
                psBean.setParentBean(parentBean);
                psBean.setList(sonBeen);
                psBean.setItem(item);
                Bundle bundle = new Bundle();
                bundle.putSerializable("psBean", psBean);
                intent.putExtras(bundle);
                intent.putExtra("type", type);
                // The result has to be set before finish so that the starting screen receives
                // RESULT_OK with this intent.
                setResult(RESULT_OK, intent);
                PersonpActivity1.this.finish();
                break;
            // Same as the today case, dated with finalTomorrow.
            case "明日菜单":
                Intent intent1 = new Intent();
                ParentBean parentBean1 = new ParentBean();
                parentBean1.setId(item.getUuid());
                String id1 = "" + item.id;
                parentBean1.setProdOfferId(id1);
                parentBean1.setProdSpecId("" + item.productSpecId);
                parentBean1.setApplicableDate(finalTomorrow);
                PsBean psBean1 = new PsBean();

                ArrayList<SonBean> sonBeen1 = new ArrayList<>();
                for (int i = 0; i < myproductSpecListBeanList.size(); i++) {
                    String name = myproductSpecListBeanList.get(i).getName();
                    for (int j = 0; j < typelist.size(); j++) {

                        if (name.equals(typelist.get(j))) {
                        }

                    }
                    List<BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean> candidateProdSpecList = myproductSpecListBeanList.get(i).getCandidateProdSpecList();


                    // Same pairing rule: slot i of selId1 holds the chosen spec id for offer i.
                    int position = selId1.get(i);
                    if (position != -1) {


                        for (int k = 0; k < candidateProdSpecList.size(); k++) {
                            BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean candidateProdSpecListBean = candidateProdSpecList.get(k);

                            int id2 = candidateProdSpecListBean.getId();


                            if (position == id2) {
                                SonBean sonBean = new SonBean();
                                sonBean.setId("" + UUID.randomUUID());
                                sonBean.setParentId(item.getUuid());
                                sonBean.setApplicableDate(finalTomorrow);
                                sonBean.setParentOfferId(id1);
                                sonBean.setProdOfferId("" + myproductSpecListBeanList.get(i).getId());
                                sonBean.setProdSpecId("" + candidateProdSpecListBean.getId());
                                sonBeen1.add(sonBean);
                            }

                        }


                    }
                }
                psBean1.setParentBean(parentBean1);
                psBean1.setItem(item);
                psBean1.setList(sonBeen1);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("psBean", psBean1);
                intent1.putExtras(bundle1);
                intent1.putExtra("type", type);
                setResult(RESULT_OK, intent1);
                PersonpActivity1.this.finish();
                break;
            // Same as the today case, dated with finalHouday.
            case "后日菜单":
                Intent intent2 = new Intent();
                ParentBean parentBean2 = new ParentBean();
                parentBean2.setId(item.getUuid());
                String id2 = "" + item.id;
                parentBean2.setProdOfferId(id2);
                parentBean2.setProdSpecId("" + item.productSpecId);
                parentBean2.setApplicableDate(finalHouday);
                PsBean psBean2 = new PsBean();
                ArrayList<SonBean> sonBeen2 = new ArrayList<>();

                for (int i = 0; i < myproductSpecListBeanList.size(); i++) {
                    String name = myproductSpecListBeanList.get(i).getName();


                    for (int j = 0; j < typelist.size(); j++) {

                        if (name.equals(typelist.get(j))) {
                        }

                    }
                    List<BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean> candidateProdSpecList = myproductSpecListBeanList.get(i).getCandidateProdSpecList();

                    // An unchosen slot (-1) contributes no child bean, so the result may carry
                    // fewer children than there are offers.
                    int position = selId1.get(i);
                    if (position != -1) {


                        for (int k = 0; k < candidateProdSpecList.size(); k++) {
                            BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean candidateProdSpecListBean = candidateProdSpecList.get(k);

                            int id3 = candidateProdSpecListBean.getId();


                            if (position == id3) {
                                SonBean sonBean = new SonBean();
                                sonBean.setId("" + UUID.randomUUID());
                                sonBean.setParentId(item.getUuid());
                                sonBean.setApplicableDate(finalHouday);
                                sonBean.setParentOfferId(id2);
                                sonBean.setProdOfferId("" + myproductSpecListBeanList.get(i).getId());
                                sonBean.setProdSpecId("" + candidateProdSpecListBean.getId());
                                sonBeen2.add(sonBean);
                            }

                        }


                    }
                }
                psBean2.setParentBean(parentBean2);
                psBean2.setList(sonBeen2);
                psBean2.setItem(item);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("psBean", psBean2);
                intent2.putExtras(bundle2);

                intent2.putExtra("type", type);
                setResult(RESULT_OK, intent2);
                PersonpActivity1.this.finish();

                break;

        }
    }


    /**
     * Closes without setResult, so the starting screen receives RESULT_CANCELED and no PsBean.
     */
    public void back(View view) {

        PersonpActivity1.this.finish();

    }
}
