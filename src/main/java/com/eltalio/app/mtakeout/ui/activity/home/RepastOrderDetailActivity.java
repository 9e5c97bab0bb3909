/*
 * Shows one customer order, whose id comes from the "id" intent extra, and lets the user act on it
 * according to its status. init() posts the id to getCustOrderDetailNew; on success initData
 * copies header, address, totals and order number into views and fills an expandable list whose
 * groups are order items and whose children are their orderInfos. The OK button either opens the
 * evaluation screen for result or, after a confirm dialog, posts custOrderClosing and reloads
 * through init(). Tapping the restaurant row fetches that seller's product categories and opens
 * PersonplaceActivity with their names. A progress panel shows while loading, and a retry panel
 * appears on error or no network.
 */
package com.eltalio.app.mtakeout.ui.activity.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Base;
import com.eltalio.app.mtakeout.model.bean.JCOrderList1;
import com.eltalio.app.mtakeout.model.bean.ProdCategory;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.activity.PersonplaceActivity;
import com.eltalio.app.mtakeout.news1.bean.CustomerOrderTypeBean;
import com.eltalio.app.mtakeout.news1.mview.GifView;
import com.eltalio.app.mtakeout.news1.mview.MyExpandableListView;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RepastOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_area_title)
    TextView tvAreaTitle;
    @BindView(R.id.tv_area_name)
    TextView tvAreaName;

    @BindView(R.id.iv_restaurant)
    ImageView ivRestaurant;
    @BindView(R.id.tv_restaurant)
    TextView tvRestaurant;
    @BindView(R.id.rl_restaurant)
    RelativeLayout rlRestaurant;
    @BindView(R.id.lists)
    MyExpandableListView mylist;
    @BindView(R.id.tv_account_total)
    TextView tvAccountTotal;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_time_num)
    TextView tvOrderTimeNum;

    @BindView(R.id.btn_ok)

    Button btnOk;
    @BindView(R.id.tv_account_surplus)
    TextView tvAccountSurplus;
    @BindView(R.id.tv_qcorder_time_num)
    TextView tvqcordertime;
    /**
     * Display strings filled by initData from the last successful detail response; statusName also
     * selects what ok() does.
     */
    String address;
    String repastLogo;
    String repastName;
    String accountTotal;
    String accountSurplus;
    String orderNum;
    String orderTimeNum;
    String statusName;
    String orderDate;
    String StatusDate;
    private Intent intent;
    /**
     * Order id read from the intent in init(); ok() reuses it for the evaluation screen and the
     * closing request.
     */
    private String id;
    /**
     * Only items with a non-zero price, rebuilt on each initData; passed to the evaluation screen.
     */
    private List<JCOrderList1.CustomerOrderItemsBean> customerOrderItems;
    @BindView(R.id.ss)
    ScrollView scrollvie;
    @BindView(R.id.ll_progressBar)
    LinearLayout ll_progressBar;
    @BindView(R.id.iv_load)
    GifView iv_load;
    private static Context context;
    @BindView(R.id.ll_djcoxinjz)
    LinearLayout ll_djcoxinjz;
    @BindView(R.id.ll_home_cxjz)
    LinearLayout llhomecxjz;
    @BindView(R.id.tv_home_cxjz)
    TextView tvhomecxjz;
    List<Map<String, String>> gruops = new ArrayList<Map<String, String>>();
    List<List<Map<String, String>>> childs = new ArrayList<List<Map<String, String>>>();

    /**
     * Last clicked child position, set by the child click listener; -1 until a child is clicked.
     */
    private int child_groupId = -1;
    private int child_childId = -1;
    /**
     * Click count per group position; an odd count means the arrow is drawn in its expanded form.
     */
    private int[] group_checked;
    private List<ProdCategory.ProductCategoryBean> productCategory;
    /**
     * Created once in onCreate and appended to by initData, one entry per priced item.
     */
    private List<CustomerOrderTypeBean> customerOrderTypeBeanlis;
    private ProdCategory prodCategory;
    /**
     * Category names for the restaurant screen; cleared before each refill in the category
     * callback and sent as an extra.
     */
    private ArrayList<String> lists = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, and bind before any view field is
        // touched.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repast_order_detail);
        ButterKnife.bind(this);
        iv_load.setMovieResource(R.raw.kitty);
        // Starts the page at the top once content is shown.
        scrollvie.smoothScrollTo(0,0);
        // Must exist before the first detail response arrives, because initData appends to it.
        customerOrderTypeBeanlis = new ArrayList<>();
        init();
        // Retry panel: shows the progress panel, hides itself and repeats the detail request.
        ll_djcoxinjz.setOnClickListener(new View.OnClickListener()

        {

            @Override
            public void onClick (View v){
            ll_progressBar.setVisibility(View.VISIBLE);
            llhomecxjz.setVisibility(View.GONE);
            init();
        }
        });

    }

    /**
     * Called from onCreate, retry, after a successful pickup confirmation and from
     * onActivityResult, so each call re-reads the id and redraws the whole page.
     */
    void init() {
        tvTitle.setText("订单详情");
        intent = getIntent();
        id = intent.getStringExtra("id");
        FormBody formBody1 = new FormBody.Builder()
                .add("custOrderId", id)
                .build();
        String urls = ServerApi.CUSTOMERURL + "getCustOrderDetail";
        String urls1 = ServerApi.CUSTOMERURL + "getCustOrderDetailNew";
        // The stored TOKEN preference is sent with the request; the callbacks below update views
        // directly.
        MyOkHttpClient.getInstance().asyncPost1(urls1, formBody1, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onSuccess(String json) {
                // Both panels are hidden on any parsed response, including a non-200 code, which
                // only shows a toast.
                ll_progressBar.setVisibility(View.GONE);
                llhomecxjz.setVisibility(View.GONE);
                JCOrderList1 jcOrderList = JieXi.getJCOrderList1(json);
                // Only code 200 fills the page; any other code shows the server's msg and leaves
                // the previous content as it was.
                if (jcOrderList.getCode()==200) {
                    String validFor=jcOrderList.getValidFor();
                    tvqcordertime.setText(validFor);
                    initData(jcOrderList);
                } else {
                    ToastUtil.showToast(jcOrderList.getMsg());
                }
            }

            @Override
            public void onError(String json) {
                // On error the retry panel is shown; the body is read as JSON for its msg, and a
                // body that is not JSON only prints a stack trace.
                ll_progressBar.setVisibility(View.GONE);
                llhomecxjz.setVisibility(View.VISIBLE);
                try {
                    JSONObject j=new JSONObject(json);
                    String s=j.getString("msg");
                    ToastUtil.showToast(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDisNet() {
                // No network: shows the retry panel and the library's network toast.
                ll_progressBar.setVisibility(View.GONE);
                llhomecxjz.setVisibility(View.VISIBLE);
                ToastUtil.netshow();
            }
        });
    }

    /**
     * Copies response values into fields first, then builds the list adapter and click handlers,
     * then writes the fields into views.
     */
    private void initData(final JCOrderList1 jcOrderList) {
        statusName = jcOrderList.getStatus();
        int seller = jcOrderList.getOrderDate();
        // The int order date is shown as its decimal text; orderTimeNum is the same value.
        orderDate = seller + "";
        int size = 0;
        if (jcOrderList.getCustomerOrderItems() != null)
            size = jcOrderList.getCustomerOrderItems().size();
        // When the response has no status date, StatusDate keeps whatever an earlier load set.
        if (jcOrderList.getStatuDate() != null) {
            String statuDate = jcOrderList.getStatuDate();
            StatusDate = statuDate;
        }
        address = jcOrderList.getDeliveryAddress().getAddress();
        repastLogo = jcOrderList.getDeliveryAddress().getThumbnail();
        repastName = jcOrderList.getDeliveryAddress().getTag();
        // Sum and balance go through format2 and are prefixed with the yuan sign when shown.
        accountTotal=CountPriceFormater.format2(jcOrderList.getSum());
        accountSurplus=CountPriceFormater.format2(jcOrderList.getBalance());
        orderNum = jcOrderList.getPurchaseOrderNumber();
        orderTimeNum =  jcOrderList.getOrderDate() + "";
        customerOrderItems = new ArrayList<>();

        // Filters out free items: for items priced 0 and 12, only the second goes into
        // customerOrderItems and gets a CustomerOrderTypeBean.
        for (int j = 0; j < jcOrderList.getCustomerOrderItems().size(); j++) {
            if (jcOrderList.getCustomerOrderItems().get(j).getPrice() != 0) {
                customerOrderItems.add(jcOrderList.getCustomerOrderItems().get(j));
                CustomerOrderTypeBean customerOrderTypeBean = new CustomerOrderTypeBean();
                customerOrderTypeBean.setCustomerOrderid(jcOrderList.getCustomerOrderItems().get(j));
                customerOrderTypeBean.setList(new ArrayList<ProdCategory.ProductCategoryBean>());
                customerOrderTypeBeanlis.add(customerOrderTypeBean);
            }
        }

        // A fresh array each load, so expand-arrow state resets on reload; it is indexed by group
        // position.
        group_checked = new int[jcOrderList.getCustomerOrderItems().size() + 2];
        for (int x = 0; x < group_checked.length; x++) {
            group_checked[x] = 0;
        }

        // The adapter gets the unfiltered item list, so zero-priced items still appear as groups.
        final MExpandableListAdapter adapter = new MExpandableListAdapter(jcOrderList.getCustomerOrderItems(), RepastOrderDetailActivity.this);
        mylist.setAdapter(adapter);
        mylist.setGroupIndicator(null);
        // Each group click bumps that group's counter and redraws; returning false lets the list
        // expand or collapse as usual.
        mylist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                group_checked[groupPosition] = group_checked[groupPosition] + 1;
                adapter.notifyDataSetChanged();
                return false;
            }
        });
        // Records the clicked position and redraws; returning false leaves default handling in
        // place.
        mylist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                child_groupId = groupPosition;
                child_childId = childPosition;
                adapter.notifyDataSetChanged();
                return false;
            }
        });
        // Three status values are handled; for any other value the icon, title, date and button
        // keep their previous state.
        if ("正在配餐".equals(statusName)) {
            ivLogo.setImageResource(R.drawable.time);
            tvName.setText(("大厨正在配餐，请稍等……"));
            tvDate.setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);
            btnOk.setText("确认取餐");

        } else if ("已完成".equals(statusName)) {
            ivLogo.setImageResource(R.drawable.order_complete);
            tvName.setText(("已完成"));
            tvDate.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
            tvDate.setText(StatusDate);
            btnOk.setText("我要评价");
        } else if ("已评论".equals(statusName)) {
            ivLogo.setImageResource(R.drawable.order_complete);
            tvName.setText(statusName);
            tvDate.setVisibility(View.VISIBLE);
            // The button is hidden for this status, so ok() cannot be reached from it.
            btnOk.setVisibility(View.GONE);
            tvDate.setText(StatusDate);

        }
        tvAreaName.setText(address);
        // Loads the delivery thumbnail with the application context and caches both source and
        // resized images on disk.
        Glide
                .with(MyApplication.getContext())
                .load(repastLogo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivRestaurant);
        tvRestaurant.setText(repastName);
        tvAccountTotal.setText("￥" + accountTotal);
        tvAccountSurplus.setText("￥" + accountSurplus);
        tvOrderNum.setText(orderNum);
        tvOrderTimeNum.setText(orderTimeNum);
        // Each tap issues a fresh category request for the seller's place id.
        rlRestaurant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String seller = jcOrderList.getSeller().getPlaceId();
                final String stringseller = String.valueOf(seller);

                // prodCatalogType is fixed to "JC" for this screen.
                FormBody formBody = new FormBody.Builder()
                        .add("placeId", stringseller)
                        .add("prodCatalogType", "JC")
                        .build();
                String url = ServerApi.CUSTOMERURL + "getProdCategory";
                MyOkHttpClient.getInstance().asyncPost(url, formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        Gson gson = new Gson();
                        prodCategory = gson.fromJson(json, ProdCategory.class);

                        if (prodCategory.getCode() == 200) {
                            productCategory = prodCategory.getProductCategory();
                            // Cleared so repeated taps do not append the same names again.
                            lists.clear();
                            for (ProdCategory.ProductCategoryBean productCategoryBean : productCategory) {
                                String name = productCategoryBean.getName();
                                lists.add(name);
                            }
                            // The place id must be decimal integer text, otherwise parseInt throws
                            // NumberFormatException inside the callback.
                            int diningId = Integer.parseInt(stringseller);
                            String address = jcOrderList.getSeller().getAddress();
                            String picture = jcOrderList.getSeller().getPicture();
                            String thumbnail = jcOrderList.getSeller().getThumbnail();
                            String tag = jcOrderList.getSeller().getTag();
                            // Navigation happens only when all three delivery values from initData
                            // are non-null; otherwise the tap ends silently.
                            if (RepastOrderDetailActivity.this.address != null
                                    && RepastOrderDetailActivity.this.repastLogo != null
                                    && RepastOrderDetailActivity.this.repastName != null) {
                                Intent intent=new Intent(RepastOrderDetailActivity.this, PersonplaceActivity.class);
                                intent.putExtra("tag",tag);
                                intent.putExtra("personPicture",picture);
                                intent.putExtra("personAdress",address);
                                intent.putExtra("personThum",thumbnail);
                                Log.d("muv", "onSuccessdiningId: " + diningId);
                                intent.putExtra("id",diningId);
                                // An ArrayList of String can be passed as a Serializable extra.
                                intent.putExtra("lists",lists);
                                startActivity(intent);

                            }
                        }

                    }

                    @Override
                    public void onError(String json) {
                       // Shows the error body's msg; a body that is not JSON only prints a stack
                       // trace.
                       String s=json;
                        try {
                            JSONObject j=new JSONObject(s);
                             s=j.getString("msg");
                            ToastUtil.showToast(s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDisNet() {
                        ToastUtil.netshow();
                    }
                });
            }
        });

    }

    /**
     * Shared handler for the back and OK views, attached by the generated binder.
     */
    @OnClick({R.id.iv_back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_ok:
                ok();
                break;
        }
    }

    /**
     * statusName is set only in initData, so before the first successful load neither branch runs
     * and nothing happens.
     */
    private void ok() {
        if ("已完成".equals(statusName)) {
            Intent intent2 = new Intent(RepastOrderDetailActivity.this, JCEvaluateActivity.class);
            Bundle bundle = new Bundle();
            // customerOrderItems is the ArrayList built in initData, so the cast to Serializable
            // holds once data has loaded.
            bundle.putSerializable("customerOrderItems", (Serializable) customerOrderItems);
            intent2.putExtras(bundle);
            intent2.putExtra("id", id + "");
            // Request code 1; onActivityResult checks only the result code.
            startActivityForResult(intent2, 1);
        } else if ("正在配餐".equals(statusName)) {
            // Pickup must be confirmed in a dialog before the closing request is sent.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确认取餐吗？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    FormBody formBody2 = new FormBody.Builder()
                            .add("custOrderId", id + "")
                            .build();
                    String url2 = ServerApi.CUSTOMERURL + "custOrderClosing";
                    MyOkHttpClient.getInstance().asyncPost(url2, formBody2, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                        @Override
                        public void onSuccess(String json) {
                            Gson gson = new Gson();
                            Base base = gson.fromJson(json, Base.class);
                            // On success the page is reloaded so the new status changes the icon
                            // and button.
                            if (base.getCode() == 200) {
                                ToastUtil.showToast("确认取餐成功");
                                init();
                            } else {
                                ToastUtil.showToast(base.getMsg());

                            }
                        }

                        // Errors and loss of network on the closing request are ignored without
                        // feedback.
                        @Override
                        public void onError(String json) {

                        }

                        @Override
                        public void onDisNet() {

                        }
                    });
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        }

    }

    /**
     * Groups are order items and children are each item's orderInfos; group arrows read the
     * activity's group_checked counters.
     */
    public class MExpandableListAdapter extends BaseExpandableListAdapter {
        private List<JCOrderList1.CustomerOrderItemsBean> list;
        /**
         * A single holder field reused across calls; getGroupView reassigns it before each use.
         */
        GroupViewHolder holder = null;
        LayoutInflater inflater = null;
        private Context context;

        public MExpandableListAdapter(List<JCOrderList1.CustomerOrderItemsBean> list, Context context) {
            this.list = list;
            this.context = context;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public int getGroupCount() {
            return list.size();
        }

        @Override
        public int getChildrenCount(int i) {

            // Dereferences orderInfos, so every item must carry a non-null list.
            return list.get(i).getOrderInfos().size();
        }

        @Override
        public Object getGroup(int i) {
            return list.get(i);
        }

        /**
         * 获得某个父项的某个子项
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {

            return list.get(groupPosition).getOrderInfos().get(childPosition);
        }

        /**
         * 获得父项的id
         */
        @Override
        public long getGroupId(int i) {
            // Ids are positions, which is why hasStableIds returns false.
            return i;
        }

        /**
         * 获得子项的id
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * 获得展示父项的view
         */
        @Override
        public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {

            // Recycles the convert view by storing its holder in the view tag.
            if (view == null) {
                view = inflater.inflate(R.layout.groups, null);
                holder = new GroupViewHolder();
                holder.iv = (ImageView) view.findViewById(R.id.img_go);
                holder.tv = (TextView) view.findViewById(R.id.textGroup);
                holder.tv_money = (TextView) view.findViewById(R.id.tv_money);
                holder.tv_count = (TextView) view.findViewById(R.id.tv_count);
                view.setTag(holder);
            } else {
                holder = (GroupViewHolder) view.getTag();
            }
            holder.tv_count.setText("x" + list.get(i).getCount());
            holder.tv.setText(list.get(i).getName());
            holder.tv_money.setText(CountPriceFormater.format(list.get(i).getPrice()));
            // One click gives count 1 and the expanded arrow; a second click gives 2 and the
            // collapsed arrow.
            if (group_checked[i] % 2 == 1) {
                holder.iv.setBackgroundResource(R.drawable.gox);
            } else {
                // Reached only when this group's count is even, so at least its own entry matches
                // and the collapsed arrow is always set.
                for (int checked : group_checked) {
                    if (checked == 0 || checked % 2 == 0) {
                        holder.iv.setBackgroundResource(R.drawable.go);
                    }
                }
            }
            return view;
        }

        /**
         * 获得用来展示子项的view
         */
        @Override
        public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
            // Child rows are inflated fresh on every call without recycling.
            view = inflater.inflate(R.layout.childs, null);
            ChildViewHolder holder = new ChildViewHolder();
            holder.tv = (TextView) view.findViewById(R.id.textChild);
            holder.tvcount = (TextView) view.findViewById(R.id.tvcount);
            List<JCOrderList1.CustomerOrderItemsBean.OrderInfosBean> orderInfos = list.get(i).getOrderInfos();
            // Empty or null orderInfos leave the inflated child row's texts unset.
            if (orderInfos != null && orderInfos.size() > 0) {
                holder.tv.setText(orderInfos.get(i1).getName());
                holder.tvcount.setText("x" + orderInfos.get(i1).getCount());
            }
            return view;
        }

        /**
         * 代表子项是否处于可以点击的状态
         */

        @Override
        public boolean isChildSelectable(int i, int i1) {
            Log.d("muv", "isChildSelectable: ");
            // Children report as not selectable.
            return false;
        }
    }

    class ChildViewHolder {
        TextView tv;
        TextView tvcount;
    }


    class GroupViewHolder {
        ImageView iv;
        TextView tv;
        TextView tv_money;
        TextView tv_count;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads when the started screen returns result code 1, whatever request code was used.
        if (resultCode == 1) {
            init();
        }
    }


}
