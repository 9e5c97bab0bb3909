/*
 * Shows the offer groups that can still be ordered for one place and day, and submits the rows the
 * user picked. onCreate reads placeid, todayrq and tag from the Intent, shows tag and the
 * reformatted date, then posts to prepareOrder. Its reply fills recyclerTypes with up to four
 * rows, one per non-empty zc, wc, yc and xy group, and installs a RecyAdapterf on colRv. Row
 * choices arrive through onTypeClick and are kept in currid by row position. Tapping tv_dc turns
 * the chosen rows into a JSON array, posts it to applyOrderingNew and, on a 200 reply, opens
 * SuccessActivity.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.adapter.RecyAdapterf;
import com.eltalio.app.mtakeout.news1.bean.DcSuccessBean;
import com.eltalio.app.mtakeout.news1.bean.PrepareOrderBean;
import com.eltalio.app.mtakeout.news1.bean.RecyclerTypes;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.eltalio.app.mtakeout.utils.back.SwipeBackActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ColectDcActivity extends SwipeBackActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_stname)
    TextView tv_stname;
    @BindView(R.id.tv_dcdate)
    TextView tv_dcdate;
    @BindView(R.id.tv_zc)
    TextView tv_zc;
    @BindView(R.id.tv_wc)
    TextView tv_wc;
    @BindView(R.id.tv_yc)
    TextView tv_yc;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(R.id.tv_dc)
    TextView tv_dc;
    @BindView(R.id.tv_ygdc)
    TextView tv_ygdc;
    @BindView(R.id.ztl)
    View ztl;
    @BindView(R.id.colRv)
    RecyclerView colRv;
    /**
     * Place id from the Intent extra "placeid"; sent with both requests and forwarded to
     * SuccessActivity.
     */
    private String placeid;
    /**
     * Day string from the Intent, parsed as yyyy-MM-dd; sent as theDay in the prepareOrder request
     * and in every submitted JSON entry.
     */
    private String todayrq;
    /**
     * Shown in tv_stname and forwarded unchanged to SuccessActivity.
     */
    private String tag;
    /**
     * Rows for colRv, filled by the prepareOrder reply and handed to RecyAdapterf; onClick reads
     * it by index, so its order must match the slots of currid.
     */
    private List<RecyclerTypes> recyclerTypes;
    /**
     * One slot per row of the list, at the row's position: the row's meal-type code once chosen,
     * -1 while not chosen. The submit loop in onClick reads these by list position.
     */
    private int[] currid = {-1, -1, -1, -1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_colect_dc);
        // Binding must come before setOncliclisener and every use of a view field, because those
        // fields are null until this call.
        ButterKnife.bind(this);
        setOncliclisener();
        // Set before the network request is sent, so it already refers to this activity when rows
        // are shown.
        instance = this;
        // ztl is visible only on KitKat and newer and removed from layout below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ztl.setVisibility(View.VISIBLE);
        } else {
            ztl.setVisibility(View.GONE);
        }
        recyclerTypes = new ArrayList<>();
        placeid = getIntent().getStringExtra("placeid");
        todayrq = getIntent().getStringExtra("todayrq");
        tag = getIntent().getStringExtra("tag");
        tv_stname.setText(tag);
        // Parses todayrq as yyyy-MM-dd and shows it with the year, month and day pattern of sdf1;
        // on a ParseException the trace is printed and tv_dcdate keeps its layout text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(todayrq);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
            tv_dcdate.setText(sdf1.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        FormBody requestBody = new FormBody.Builder()
                .add("placeId", placeid)
                .add("theDay", todayrq)
                .build();
        // The stored token goes along with the request in the call below.
        final String TOKEN = PreferenceUtils.getString("TOKEN");
        String url = ServerApi.CUSTOMERURL + "prepareOrder";
        MyOkHttpClient.getInstance().asyncPost(url, requestBody, TOKEN, new MyOkHttpClient.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtil.netshow();
            }

            @Override
            public void onSuccess(Request request, String str) {
                // A code of 200 builds the list; any other code only shows the server's msg.
                PrepareOrderBean prepareOrderBean = JieXi.getPrepareOrder(str);
                if (prepareOrderBean.getCode() == 200) {
                    PrepareOrderBean.AllNotOrderingBean allNotOrderingBean = prepareOrderBean.getAllNotOrdering();
                    // Without AllNotOrdering no rows are added, but the adapter is still installed
                    // with an empty list.
                    if (allNotOrderingBean != null) {
                        if (allNotOrderingBean.getZc() != null) {
                            // Joins the names with an ideographic comma and none after the last;
                            // names A, B, C give "A、B、C".
                            StringBuffer buffer = new StringBuffer();
                            List<PrepareOrderBean.AllNotOrderingBean.ZcBean.ProductOfferInfosBeanXX> ProductOfferInfos = allNotOrderingBean.getZc().getProductOfferInfos();
                            String prodCatProdOfferId = null;
                            // A group that is present but has no entries adds no row.
                            if (ProductOfferInfos != null && ProductOfferInfos.size() > 0) {
                                for (int i = 0; i < ProductOfferInfos.size(); i++) {
                                    if (i < ProductOfferInfos.size() - 1) {
                                        buffer.append(ProductOfferInfos.get(i).getName() + "、");
                                    } else {
                                        buffer.append(ProductOfferInfos.get(i).getName());
                                    }
                                }
                                // Only the first entry's offer id is kept for the row, while the
                                // label lists every entry.
                                prodCatProdOfferId = ProductOfferInfos.get(0).getProdCatProdOfferId();
                                // Type code 0 here, then 1, 2 and 3 below; each group adds at most
                                // one row, in this fixed order, so positions shift: with zc
                                // missing, the wc row is at position 0.
                                recyclerTypes.add(new RecyclerTypes(0, prodCatProdOfferId, allNotOrderingBean.getZc().getCatalogType(), buffer.toString()));
                            }
                        }
                        if (allNotOrderingBean.getWc() != null) {
                            StringBuffer buffer = new StringBuffer();
                            List<PrepareOrderBean.AllNotOrderingBean.WcBean.ProductOfferInfosBean> ProductOfferInfos = allNotOrderingBean.getWc().getProductOfferInfos();
                            String prodCatProdOfferId = null;
                            if (ProductOfferInfos != null && ProductOfferInfos.size() > 0) {
                                for (int i = 0; i < ProductOfferInfos.size(); i++) {
                                    if (i < ProductOfferInfos.size() - 1) {
                                        buffer.append(ProductOfferInfos.get(i).getName() + "、");
                                    } else {
                                        buffer.append(ProductOfferInfos.get(i).getName());
                                    }
                                }
                                prodCatProdOfferId = ProductOfferInfos.get(0).getProdCatProdOfferId();
                                // Same join as the zc block, with type code 1.
                                recyclerTypes.add(new RecyclerTypes(1, prodCatProdOfferId, allNotOrderingBean.getWc().getCatalogType(), buffer.toString()));
                            }
                        }
                        if (allNotOrderingBean.getYc() != null) {
                            StringBuffer buffer = new StringBuffer();
                            List<PrepareOrderBean.AllNotOrderingBean.YcBean.ProductOfferInfosBeanX> ProductOfferInfos = allNotOrderingBean.getYc().getProductOfferInfos();
                            String prodCatProdOfferId = null;
                            if (ProductOfferInfos != null && ProductOfferInfos.size() > 0) {
                                for (int i = 0; i < ProductOfferInfos.size(); i++) {
                                    if (i < ProductOfferInfos.size() - 1) {
                                        buffer.append(ProductOfferInfos.get(i).getName() + "、");
                                    } else {
                                        buffer.append(ProductOfferInfos.get(i).getName());
                                    }
                                }
                                prodCatProdOfferId = ProductOfferInfos.get(0).getProdCatProdOfferId();
                                // Same join, with type code 2.
                                recyclerTypes.add(new RecyclerTypes(2, prodCatProdOfferId, allNotOrderingBean.getYc().getCatalogType(), buffer.toString()));
                            }
                        }
                        if (allNotOrderingBean.getXy() != null) {
                            StringBuffer buffer = new StringBuffer();
                            List<PrepareOrderBean.AllNotOrderingBean.XyBean.ProductOfferInfosBeanXXX> ProductOfferInfos = allNotOrderingBean.getXy().getProductOfferInfos();
                            String prodCatProdOfferId = null;
                            if (ProductOfferInfos != null && ProductOfferInfos.size() > 0) {
                                for (int i = 0; i < ProductOfferInfos.size(); i++) {
                                    if (i < ProductOfferInfos.size() - 1) {
                                        buffer.append(ProductOfferInfos.get(i).getName() + "、");
                                    } else {
                                        buffer.append(ProductOfferInfos.get(i).getName());
                                    }
                                }
                                prodCatProdOfferId = ProductOfferInfos.get(0).getProdCatProdOfferId();
                                // Same join, with type code 3; this is the last possible row, so
                                // the list never exceeds four entries per reply.
                                recyclerTypes.add(new RecyclerTypes(3, prodCatProdOfferId, allNotOrderingBean.getXy().getCatalogType(), buffer.toString()));
                            }
                        }
                    }
                    // The adapter is created after every row is added, so it sees the full list at
                    // once.
                    colRv.setAdapter(new RecyAdapterf(recyclerTypes, ColectDcActivity.this, 0));
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ColectDcActivity.this);
                    // LinearLayoutManager with its default vertical orientation stacks the rows in
                    // list order.
                    colRv.setLayoutManager(linearLayoutManager);
                } else {
                    ToastUtil.showToast(prepareOrderBean.getMsg());
                }
            }
        });
    }

    private void setOncliclisener() {
        iv_back.setOnClickListener(this);
        tv_dc.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Reused for each chosen row inside the tv_dc branch.
        JSONObject jsonObject;
        JSONArray jsonArray = null;
        switch (v.getId()) {
            case R.id.iv_back:
                // Back just closes this screen; nothing is submitted.
                finish();
                break;
            case R.id.tv_dc:
                try {
                    jsonArray = new JSONArray();
                    // i runs over list rows, and currid holds one slot per row.
                    for (int i = 0; i < recyclerTypes.size(); i++) {
                        // Only whether a slot is -1 matters here; the values sent come from the
                        // row's own getters, not from the code stored in currid.
                        if (currid[i] != -1) {
                            jsonObject = new JSONObject();
                            jsonObject.put("catalogType", recyclerTypes.get(i).getZcType());
                            jsonObject.put("prodCatProdOfferId", recyclerTypes.get(i).getProdOfferType());
                            // Every entry repeats the same day, since one screen covers one day.
                            jsonObject.put("theDay", todayrq);
                            jsonArray.put(jsonObject);
                        }
                    }
                    // an empty array serializes to "[]", so anything longer means at least one selection
                    if (jsonArray.toString().length() > 4) {
                        // info carries the whole array as one JSON string in the form body.
                        FormBody requestBody = new FormBody.Builder()
                                .add("placeId", placeid)
                                .add("info", jsonArray.toString())
                                .build();
                        final String TOKEN = PreferenceUtils.getString("TOKEN");
                        String url = ServerApi.CUSTOMERURL + "applyOrderingNew";
                        // The anonymous callback can capture only an effectively final local, and
                        // jsonArray was reassigned from null, hence this copy.
                        final JSONArray finalJsonArray = jsonArray;
                        MyOkHttpClient.getInstance().asyncPost(url, requestBody, TOKEN, new MyOkHttpClient.HttpCallBack() {
                            @Override
                            public void onError(Request request, IOException e) {
                                ToastUtil.netshow();
                            }

                            @Override
                            public void onSuccess(Request request, String str) {
                                // Parsed with Gson directly, unlike the prepareOrder reply, which
                                // goes through JieXi.
                                DcSuccessBean dcSuccessBean = new Gson().fromJson(str, DcSuccessBean.class);
                                if (dcSuccessBean.getCode() == 200) {
                                    StringBuffer buffer = new StringBuffer();
                                    List<DcSuccessBean.ReserveInfosBean> reserveInfos = dcSuccessBean.getReserveInfos();
                                    // Joins the catalog types of the reserved entries with the
                                    // same separator; with no entries the catalogType extra is an
                                    // empty string.
                                    if (reserveInfos != null && reserveInfos.size() > 0) {
                                        for (int i = 0; i < reserveInfos.size(); i++) {
                                            if (i < reserveInfos.size() - 1) {
                                                buffer.append(reserveInfos.get(i).getCatalogType() + "、");
                                            } else {
                                                buffer.append(reserveInfos.get(i).getCatalogType());
                                            }
                                        }
                                    }
                                    Intent intent = new Intent(ColectDcActivity.this, SuccessActivity.class);
                                    // Concatenating with an empty string always yields a String,
                                    // even when placeid is null.
                                    intent.putExtra("placeid", "" + placeid);
                                    intent.putExtra("todayrq", todayrq);
                                    intent.putExtra("tag", tag);
                                    // The submitted array is passed on exactly as it was sent.
                                    intent.putExtra("info", finalJsonArray.toString());
                                    intent.putExtra("catalogType", buffer.toString());
                                    intent.putExtra("issuccess", "success");
                                    // This activity is not finished here, so back from
                                    // SuccessActivity returns to it.
                                    startActivity(intent);
                                } else {
                                    ToastUtil.showToast(dcSuccessBean.getMsg());
                                }
                            }
                        });
                    } else {
                        // Shown when no slot was set, so no request is sent.
                        ToastUtil.showToast("你还没有选择餐段");
                    }
                } catch (JSONException e) {
                    // A failed put is only printed; no request is sent in that case.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Static reference set in onCreate to the activity being created; each later creation
     * overwrites it.
     */
    public static ColectDcActivity instance;

    /**
     * Each call overwrites the row's slot, so picking again replaces the earlier choice and a
     * value of -1 clears it.
     */
    public void onTypeClick(int pos, int typeid) {
        // RecyAdapterf passes the row's meal-type code (or -1) as pos and the row's position as
        // typeid, so the slot of that row records the choice.
        currid[typeid] = pos;
    }
}
