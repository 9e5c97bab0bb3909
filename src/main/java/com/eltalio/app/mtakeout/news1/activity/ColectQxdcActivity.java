/*
 * Shows, for one place, the days that have reserved entries as an expandable list, where each day
 * opens into its meal rows. On create it posts a prepareCancelOrder request with the place id and
 * the stored token. The success callback turns each day's four optional entries into RecyclerTypes
 * rows, groups them into DataTypeBean entries, and only then builds the adapter and the list
 * listeners. A per-group click counter array is shared by those listeners and the adapter and
 * decides which arrow image each group row shows. The dc button opens ColectQxdcActivityQd with
 * the same place id.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.bean.DataTypeBean;
import com.eltalio.app.mtakeout.news1.bean.PrepareCancelOrderBean;
import com.eltalio.app.mtakeout.news1.bean.RecyclerTypes;
import com.eltalio.app.mtakeout.news1.mview.MyExpandableListView;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.eltalio.app.mtakeout.utils.back.SwipeBackActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class ColectQxdcActivity extends SwipeBackActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_dc)
    TextView tv_dc;
    @BindView(R.id.tv_ygdc)
    TextView tv_ygdc;
    @BindView(R.id.colRv)
    MyExpandableListView colRv;
    @BindView(R.id.ztl)
    View ztl;
    List<Map<String, String>> gruops = new ArrayList<>();
    List<List<Map<String, String>>> childs = new ArrayList<>();
    private static Context context;
    private String placeid;
    /**
     * Holds one DataTypeBean for each day that produced at least one row. It is filled in
     * onSuccess, and the adapter keeps a reference to this same list object.
     */
    private List<DataTypeBean> list;
    private List<RecyclerTypes> recyclerTypes;
    /**
     * Holds the click count of each group position: an odd count gives the group's arrow gox1, and
     * an even or zero count gives gox2. It stays null until a code 200 response arrives. The
     * adapter that reads it is attached only after it is set, so getGroupView never sees it null.
     */
    private int[] group_checked;
    /**
     * Together with child_childId, records the group and child position of the last clicked child
     * row. The value -1 means no child has been clicked yet.
     */
    private int child_groupId = -1;
    private int child_childId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colect_qxdc);
        // Binding must happen before setOncliclisener and the ztl calls, because those fields are
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        setOncliclisener();
        // ztl is shown on API level 19 (KITKAT) and above and removed from layout below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ztl.setVisibility(View.VISIBLE);
        } else {
            ztl.setVisibility(View.GONE);
        }
        recyclerTypes = new ArrayList<RecyclerTypes>();
        // The place id comes from the launching intent. It is sent with the request and later
        // forwarded to the confirm screen.
        placeid = getIntent().getStringExtra("placeid");
        list = new ArrayList<DataTypeBean>();


        //预取消订餐
        FormBody formBody = new FormBody.Builder()
                .add("placeId", placeid)
                .build();

        // The token is read once and declared final so the anonymous callback can capture it.
        final String token = PreferenceUtils.getString("TOKEN");

        // The response arrives asynchronously. If it fails with an IOException, the user only sees
        // the network toast and the list stays without an adapter.
        MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "prepareCancelOrder", formBody, token, new MyOkHttpClient.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtil.netshow();
            }


            @Override
            public void onSuccess(Request request, String json) {


                // Only code 200 builds the list. Any other code shows the server's message in the
                // else branch further down.
                PrepareCancelOrderBean cancelinfo = JieXi.getPrepareCancelOrder(json);
                if (cancelinfo.getCode() == 200) {
                    List<PrepareCancelOrderBean.DataBean> data = cancelinfo.getData();
                    if (data != null) {
                        if ((data != null) && (data.size() > 0)) {
                            // The index i is the position in the response data and is passed as
                            // the DataTypeBean's first argument, so those numbers can skip days.
                            // For example, if day 1 has no map, list holds beans numbered 0 and 2
                            // at positions 0 and 1.
                            for (int i = 0; i < data.size(); i++) {

                                PrepareCancelOrderBean.DataBean dataBean = data.get(i);
                                PrepareCancelOrderBean.DataBean.MapBean map = dataBean.getMap();
                                if (map != null) {
                                    // Each day collects up to four rows in the fixed order zc, wc,
                                    // yc, xy, tagged 0, 1, 2 and 3.
                                    List<RecyclerTypes> recyclerTypesList = new ArrayList<RecyclerTypes>();
                                    if (map.getZc() != null) {

                                        List<PrepareCancelOrderBean.DataBean.MapBean.ZcBean.ProductOfferInfosBeanXX> productOfferInfos = map.getZc().getProductOfferInfos();


                                        // Joins the product names with "、" between them and
                                        // nothing after the last one. Names A, B, C give "A、B、C",
                                        // a single name gives just that name, and an empty list
                                        // gives an empty buffer.
                                        StringBuffer stringBuffer = new StringBuffer();
                                        for (int j = 0; j < productOfferInfos.size(); j++) {
                                            if (j < productOfferInfos.size() - 1) {
                                                String name = productOfferInfos.get(j).getName();
                                                stringBuffer.append(name + "、");
                                            } else {
                                                String name = productOfferInfos.get(j).getName();
                                                stringBuffer.append(name);
                                            }
                                        }
                                        // The row takes the type tag, the usage status, the
                                        // catalog type and the joined product names.
                                        recyclerTypesList.add(new RecyclerTypes(0, map.getZc().getUsageStatus(), map.getZc().getCatalogType(), stringBuffer.toString()));
                                    }
                                    if (map.getWc() != null) {

                                        List<PrepareCancelOrderBean.DataBean.MapBean.WcBean.ProductOfferInfosBean> productOfferInfos = map.getWc().getProductOfferInfos();

                                        StringBuffer stringBuffer = new StringBuffer();
                                        for (int j = 0; j < productOfferInfos.size(); j++) {
                                            if (j < productOfferInfos.size() - 1) {
                                                String name = productOfferInfos.get(j).getName();
                                                stringBuffer.append(name + "、");
                                            } else {
                                                String name = productOfferInfos.get(j).getName();
                                                stringBuffer.append(name);
                                            }
                                        }
                                        // Same join as above for wc, tagged 1.
                                        recyclerTypesList.add(new RecyclerTypes(1, map.getWc().getUsageStatus(), map.getWc().getCatalogType(), (stringBuffer.toString())));
                                    }
                                    if (map.getYc() != null) {

                                        List<PrepareCancelOrderBean.DataBean.MapBean.YcBean.ProductOfferInfosBeanX> productOfferInfos = map.getYc().getProductOfferInfos();

                                        StringBuffer stringBuffer = new StringBuffer();
                                        for (int j = 0; j < productOfferInfos.size(); j++) {
                                            if (j < productOfferInfos.size() - 1) {
                                                String name = productOfferInfos.get(j).getName();
                                                stringBuffer.append(name + "、");
                                            } else {
                                                String name = productOfferInfos.get(j).getName();
                                                stringBuffer.append(name);
                                            }
                                        }
                                        // Same join for yc, tagged 2.
                                        recyclerTypesList.add(new RecyclerTypes(2, map.getYc().getUsageStatus(), map.getYc().getCatalogType(), (stringBuffer.toString())));
                                    }
                                    if (map.getXy() != null) {

                                        List<PrepareCancelOrderBean.DataBean.MapBean.XyBean.ProductOfferInfosBeanXX> productOfferInfos = map.getXy().getProductOfferInfos();

                                        StringBuffer stringBuffer = new StringBuffer();
                                        for (int j = 0; j < productOfferInfos.size(); j++) {
                                            if (j < productOfferInfos.size() - 1) {
                                                String name = productOfferInfos.get(j).getName();
                                                stringBuffer.append(name + "、");
                                            } else {
                                                String name = productOfferInfos.get(j).getName();
                                                stringBuffer.append(name);
                                            }
                                        }
                                        // Same join for xy, tagged 3.
                                        recyclerTypesList.add(new RecyclerTypes(3, map.getXy().getUsageStatus(), map.getXy().getCatalogType(), (stringBuffer.toString())));

                                    }

                                    // Days with no rows are dropped, so group positions count only
                                    // the days that have rows, and every group has between one and
                                    // four children.
                                    if (recyclerTypesList.size() > 0) {
                                        DataTypeBean dataTypeBean = new DataTypeBean(i, data.get(i).getTheDay(), recyclerTypesList);
                                        list.add(dataTypeBean);
                                    }
                                }
                            }
                        }
                    }
                    // One counter per group plus two spare slots. Group positions are always below
                    // list.size(), so the two spare slots are never incremented and stay zero.
                    group_checked = new int[list.size() + 2];
                    for (int i = 0; i < group_checked.length; i++) {
                        group_checked[i] = 0;
                    }
                    final MExpandableListAdapter adapter = new MExpandableListAdapter(list, ColectQxdcActivity.this);
                    // The adapter is attached only after list and group_checked are complete, so
                    // the first layout pass already sees all groups.
                    colRv.setAdapter(adapter);
                    // Passing null removes the default indicator, leaving the gox1/gox2 image as
                    // the only arrow.
                    colRv.setGroupIndicator(null);

                    //记录分组的点击次数，用于切换箭头图标
                    colRv.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                        @Override
                        public void onGroupCollapse(int groupPosition) {
                            // Collapsing resets the counter to zero, so the next click on that
                            // group makes it 1 (odd) again. This keeps the arrow in step with the
                            // expanded state.
                            group_checked[groupPosition] = 0;
                            adapter.notifyDataSetChanged();
                        }
                    });
                    colRv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                            // Each click increments the counter; returning false lets the list
                            // expand or collapse as usual. A first click gives 1 and shows gox1. A
                            // second click gives 2, the group then collapses, and the collapse
                            // listener sets it back to 0.
                            group_checked[groupPosition]++;
                            adapter.notifyDataSetChanged();
                            return false;
                        }
                    });

                    //记录点击的子项位置
                    colRv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                            // Stores the clicked child's position. Returning false leaves the
                            // list's default handling in place.
                            child_groupId = groupPosition;
                            child_childId = childPosition;
                            adapter.notifyDataSetChanged();
                            return false;
                        }
                    });
                    // Uses the left drawable as the divider between child rows.
                    colRv.setChildDivider(getResources().getDrawable(R.drawable.left));

                } else {
                    ToastUtil.showToast(cancelinfo.getMsg());
                }
            }
        });
    }


    /**
     * Only the back image and the dc text get this activity as their click listener.
     */
    private void setOncliclisener() {
        iv_back.setOnClickListener(this);
        tv_dc.setOnClickListener(this);
    }

    public void onTypeClick(String typeValue, String typeName) {
    }

    @Override
    public void onClick(View v) {
        // Chooses the action by the clicked view's id.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_dc:
                // Opens the confirm list screen of this place.
                startActivity(new Intent(this, ColectQxdcActivityQd.class).putExtra("placeid", placeid));
                break;
        }
    }

    /**
     * Serves groups from the DataTypeBean list and children from each bean's getRecyclerTypesList.
     * It also reads the outer activity's group_checked to choose each group's arrow.
     */
    public class MExpandableListAdapter extends BaseExpandableListAdapter {
        /**
         * The holder is a single field that is reassigned on every getGroupView call rather than a
         * local.
         */
        GroupViewHolder holder = null;
        private List<DataTypeBean> list;
        private Context context;
        LayoutInflater inflater;

        public MExpandableListAdapter(List<DataTypeBean> list, Context context) {
            this.list = list;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getGroupCount() {
            return list.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each day has between one and four children, because empty days never reach the list.
            return list.get(groupPosition).getRecyclerTypesList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return list.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return list.get(groupPosition).getRecyclerTypesList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are just positions. Since hasStableIds returns false, the list does not rely on
            // them across data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                                 ViewGroup parent) {
            // A new row is inflated with its holder cached in the tag. A recycled row gets its
            // holder back through getTag, so the views are found only once.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.items_colectqxdclv, null);
                holder = new GroupViewHolder();
                holder.ivcacle = (ImageView) convertView.findViewById(R.id.iv_sx);
                holder.name = (TextView) convertView.findViewById(R.id.tvName);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            holder.name.setText(list.get(groupPosition).getDateName());

            // An odd count shows gox1. In the else branch the loop sets gox2 whenever any counter
            // is zero or even. That always happens here, because the two spare slots stay zero.
            if (group_checked[groupPosition] % 2 == 1) {
                holder.ivcacle.setBackgroundResource(R.drawable.gox1);
            } else {
                for (int res : group_checked) {
                    if (res == 0 || res % 2 == 0) {
                        holder.ivcacle.setBackgroundResource(R.drawable.gox2);
                    }
                }
            }
            return convertView;

        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            ChildViewHolder holders;
            // Child rows are inflated fresh on every call and convertView is not reused, so no
            // holder is stored in a tag.
            convertView = inflater.inflate(R.layout.items_colectqxdclv_two, null);
            holders = new ChildViewHolder();
            holders.tv = (TextView) convertView.findViewById(R.id.tvName);
            holders.tvcount = (TextView) convertView.findViewById(R.id.tv_cm);

            List<RecyclerTypes> recyclerTypesList = list.get(groupPosition).getRecyclerTypesList();
            // Guards against a missing or empty row list. getZcType goes into tvName and getCm
            // into tv_cm.
            if ((recyclerTypesList != null) && (recyclerTypesList.size() > 0)) {

                holders.tv.setText(recyclerTypesList.get(childPosition).getZcType());
                holders.tvcount.setText(recyclerTypesList.get(childPosition).getCm());
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            Log.d("muv", "isChildSelectable: ");
            // Reports every child as not selectable, and logs each time the list asks.
            return false;
        }
    }


    //组视图
    class GroupViewHolder {
        /**
         * Caches a group row's date label and arrow image so recycled rows skip findViewById.
         */
        TextView name;
        ImageView ivcacle;

    }

    //子视图
    class ChildViewHolder {

        /**
         * Holds a child row's two text views. They are looked up anew for each inflated row.
         */
        TextView tv;
        TextView tvcount;
    }

}
