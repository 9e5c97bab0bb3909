/*
 * Loads the same prepareCancelOrder data as ColectQxdcActivity for the place id in the intent, and
 * keeps three pieces of state. list holds each day, qxcc holds that day's joined catalog types at
 * the same index, and usageIds collects every entry's usage id across all days. Confirming posts
 * all those ids as one comma-joined value to cancelUsage and, on success, opens
 * QxdcSuccessActivity.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.bean.PrepareCancelOrderBean;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.eltalio.app.mtakeout.utils.back.SwipeBackActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Confirm screen for cancelling meals: lists, one row a day, the reserved meals of the place that
 * can still be cancelled, and cancels them all on confirm.
 */
public class ColectQxdcActivityQd extends SwipeBackActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lv_qxdc_qd)
    ListView lv_qxdc_qd;
    @BindView(R.id.rl_dc)
    RelativeLayout rl_dc;
    /**
     * Parallel to the adapter's list: index i is the text for day list.get(i). Both are appended
     * together in onSuccess, so they keep the same length.
     */
    private List<String> qxcc = new ArrayList<>();
    /**
     * A flat list across all days, not one per day. For example, two days with two entries each
     * give four ids.
     */
    private List<String> usageIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colect_qxdc_qd);
        ButterKnife.bind(this);

        iv_back.setOnClickListener(this);
        rl_dc.setOnClickListener(this);

        // The adapter is attached to an empty list before the request, so the screen shows no rows
        // until the response fills list and calls notifyDataSetChanged.
        final List<String> list = new ArrayList<>();
        final MyLvAdapter adapter = new MyLvAdapter(list);
        lv_qxdc_qd.setAdapter(adapter);
        FormBody formBody = new FormBody.Builder()
                .add("placeId", getIntent().getStringExtra("placeid"))
                .build();
        MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "prepareCancelOrder", formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtil.netshow();
            }

            @Override
            public void onSuccess(Request request, String json) {
                PrepareCancelOrderBean cancelinfo = JieXi.getPrepareCancelOrder(json);
                // A non-200 code shows the server message. A 200 response with null data leaves
                // the list empty.
                if (cancelinfo.getCode() != 200) {
                    ToastUtil.showToast(cancelinfo.getMsg());
                } else if (cancelinfo.getData() != null) {
                    for (PrepareCancelOrderBean.DataBean day : cancelinfo.getData()) {
                        PrepareCancelOrderBean.DataBean.MapBean map = day.getMap();
                        // Every day gets a row, even when its map is null or has no entries; in
                        // that case the row's meal text is empty.
                        StringBuilder meals = new StringBuilder();
                        if (map != null && map.getZc() != null) {
                            addMeal(meals, map.getZc().getCatalogType(), map.getZc().getUsageId());
                        }
                        if (map != null && map.getWc() != null) {
                            addMeal(meals, map.getWc().getCatalogType(), map.getWc().getUsageId());
                        }
                        if (map != null && map.getYc() != null) {
                            addMeal(meals, map.getYc().getCatalogType(), map.getYc().getUsageId());
                        }
                        if (map != null && map.getXy() != null) {
                            addMeal(meals, map.getXy().getCatalogType(), map.getXy().getUsageId());
                        }
                        list.add(day.getTheDay());
                        qxcc.add(meals.toString());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void addMeal(StringBuilder meals, String catalogType, String usageId) {
        // The separator is added only before the second and later types, so "A" becomes "A、B". The
        // usage id is recorded in the same call, so ids follow the order of the types shown.
        meals.append(meals.length() > 0 ? "、" : "").append(catalogType);
        usageIds.add(usageId);
    }

    /**
     * Plain list adapter that shows each day in tv_date and its meals in tv_qxcc.
     */
    class MyLvAdapter extends BaseAdapter{
        List<String> list;
        public MyLvAdapter( List<String> list){
            this.list=list;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder holder=null;
            if(convertView==null){
                convertView= LayoutInflater.from(ColectQxdcActivityQd.this).inflate(R.layout.item_qxdc_qd,null);
                holder=new MyViewHolder();
                holder.tv_date= (TextView) convertView.findViewById(R.id.tv_date);
                holder.tv_qxcc= (TextView) convertView.findViewById(R.id.tv_qxcc);
                convertView.setTag(holder);
            }else {
                holder= (MyViewHolder) convertView.getTag();
            }
            // The same position indexes both list and qxcc, which relies on the two being appended
            // in step.
            holder.tv_date.setText(list.get(position));
            holder.tv_qxcc.setText(qxcc.get(position));
            return convertView;
        }
    }
    class MyViewHolder{
        TextView tv_date,tv_qxcc;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_dc:
                // Cancels every meal listed, then moves on to the success screen.
                FormBody body = new FormBody.Builder()
                        .add("usageId", TextUtils.join(",", usageIds))
                        .add("usageType", "JT")
                        .build();
                MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "cancelUsage", body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onError(String json) {
                        // Server-side errors are shown by parsing the error body for its message.
                        // Loss of network goes to onDisNet instead.
                        ToastUtil.showToast(JieXi.getBase(json).getMsg());
                    }

                    @Override
                    public void onDisNet() {
                        ToastUtil.netshow();
                    }

                    @Override
                    public void onSuccess(String json) {
                        // Success opens the success screen without finishing this one, so this
                        // screen stays on the back stack.
                        startActivity(new Intent(ColectQxdcActivityQd.this, QxdcSuccessActivity.class));
                    }
                });
                    break;
        }
    }
}
