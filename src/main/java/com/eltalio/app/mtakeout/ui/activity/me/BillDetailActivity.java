/*
 * Shows the account log for the stored token as a paged list with pull-to-refresh and load-more,
 * and opens a detail screen when an entry is tapped. onCreate binds the views and calls initView.
 * initView posts page 1 to the getCustomerAccountLog endpoint and, on a non-empty reply, fills the
 * shared list da, attaches MyAdapter and turns on the list's refresh and load-more callbacks.
 * Those callbacks reach startRefresh, which reloads page 1 into da, and addmoeRefrsh, which
 * appends the next page and tracks its number in pages. Failures show a toast, and a failed first
 * load reveals a tap-to-retry layout.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.AccountLog;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.mview.GifView;
import com.eltalio.app.mtakeout.ui.activity.home.RepastOrderDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.welfare.WelfareOrderDetailActivity;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.view.WaterDropListView;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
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
 * 账单明细
 */

public class BillDetailActivity extends BaseActivity  implements WaterDropListView.IWaterDropListViewListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.lv_listview)
    WaterDropListView lvListview;
    @BindView(R.id.ll_progressBar)
    LinearLayout ll_progressBar;
    @BindView(R.id.iv_load)
    GifView iv_load;

    @BindView(R.id.ll_djcoxinjz)//点击重新加载布局
            LinearLayout ll_djcoxinjz;

    @BindView(R.id.ll_home_cxjz)//加载失败时显示
            LinearLayout llhomecxjz;
    @BindView(R.id.tv_home_cxjz)
    TextView tvhomecxjz;


    /**
     * These are the rows the list shows. MyAdapter holds this same list object, so appending here
     * and calling notifyDataSetChanged updates the screen without a new adapter.
     */
    private List<AccountLog.DataBean> da;
    private MyAdapter adapter;
    private String format1;
    private String format;
    /**
     * This is the last page requested, starting at 1. addmoeRefrsh raises it before each request
     * and every failure path lowers it again, so after a failed load of page 3 it is back at 2.
     */
    private int pages = 1;
    /**
     * Message 1 ends the pull-to-refresh state, and message 2 requests the next page and then ends
     * the load-more state; any other code is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    lvListview.stopRefresh();
                    break;
                case 2:
                    addmoeRefrsh();
                    lvListview.stopLoadMore();
                    break;
                default:
                    break;
            }
        }
    };

    //上拉加载
    private void addmoeRefrsh() {
        // The pre-increment sends the next page number: with pages at 1 the request carries "2"
        // and a page size of 10.
        FormBody body = new FormBody.Builder()
                .add("pages", ++pages + "")
                .add("dataSize", "10")
                .build();
        String url = ServerApi.CUSTOMERURL + "getCustomerAccountLog";
        MyOkHttpClient.getInstance().asyncPost1(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String errorInfo) {
                lvListview.stopLoadMore();
                // Undoing the increment makes the next load-more ask for the same page again.
                pages--;
                // A toast appears only if errorInfo is JSON with a msg key; any other text just
                // prints the parse exception.
                try {
                    JSONObject object = new JSONObject(errorInfo);
                    ToastUtil.showToast(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String respinse) {
                lvListview.stopLoadMore();
                AccountLog bean = new Gson().fromJson(respinse, AccountLog.class);
                // Only code 200 appends rows. An empty page leaves da unchanged but keeps pages
                // advanced, so the next load-more asks for the page after it.
                if (bean.getCode() == 200) {
                    final List<AccountLog.DataBean> data = bean.getData();
                    if (data.size() > 0) {
                        da.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                }else{
                    // A non-200 reply rolls the page back and shows the server's message.
                    pages--;
                    ToastUtil.showToast(bean.getMsg());
                }
            }

            @Override
            public void onDisNet() {
                lvListview.stopLoadMore();
                pages--;
                ToastUtil.showToast("连接网络失败，请检查网络");

            }
        });
    }

    /**
     * 下拉刷新
     */
    private void startRefresh() {
        // A refresh always asks for page 1, whatever value pages holds.
        FormBody body = new FormBody.Builder()
                .add("pages", 1 + "")
                .add("dataSize", "10")
                .build();
        String url = ServerApi.CUSTOMERURL + "getCustomerAccountLog";
        MyOkHttpClient.getInstance().asyncPost1(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String errorInfo) {
                lvListview.stopRefresh();
                try {
                    JSONObject object = new JSONObject(errorInfo);
                    ToastUtil.showToast(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String respinse) {
                lvListview.stopRefresh();
                AccountLog bean = new Gson().fromJson(respinse, AccountLog.class);
                if (bean.getCode() == 200) {
                    final List<AccountLog.DataBean> data = bean.getData();
                    if (data.size() > 0) {
                        // Paging is reset and the rows are replaced only for a non-empty reply. da
                        // is cleared and refilled in place, and a fresh adapter and tap listener
                        // are then set over it.
                        pages = 1;
                        da.clear();
                        da.addAll(data);
                        lvListview.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        adapter = new MyAdapter(da);
                        lvListview.setAdapter(adapter);
                        //ListView的条目的监听
                        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // As in initView, list position 1 maps to da index 0, and the same
                                // prefix and digest rules pick the detail screen.
                                AccountLog.DataBean dataBean =  da.get(position-1);
                                if(dataBean.getCustOrder()!=null){
                                    int d = dataBean.getCustOrder().getId();
                                    String str = dataBean.getCustOrder().getPurchaseOrderNumber();
                                    String substring = str.substring(0, 2);
                                    if("JC".equals(substring)){
                                        Intent intent = new Intent(BillDetailActivity.this, RepastOrderDetailActivity.class);
                                        intent.putExtra("id",d+"");
                                        startActivity(intent);
                                    }else if("FL".equals(substring)){
                                        Intent intent = new Intent(BillDetailActivity.this, WelfareOrderDetailActivity.class);
                                        intent.putExtra("id",d);
                                        startActivity(intent);
                                    }

                                }
                                //转入
                                if("转入".equals(dataBean.getDigest()) || "转出".equals(dataBean.getDigest())){
                                    Intent intent = new Intent(BillDetailActivity.this, TransferDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("dataBean",dataBean);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        // An empty page 1 swaps the list for the empty-state layout rl, while da
                        // keeps its earlier rows.
                        rl.setVisibility(View.VISIBLE);
                        lvListview.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onDisNet() {
                lvListview.stopRefresh();
                ToastUtil.showToast("连接网络失败，请检查网络");

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        // Binding must come before any use of a view field below, because those fields are null
        // until it runs.
        ButterKnife.bind(this);
        // da must exist before initView's reply arrives and appends to it.
        da = new ArrayList<>();
        iv_load.setMovieResource(R.raw.kitty);
        //显示数据
        initView();
        // The retry layout shows the spinner again, hides the failure layout and repeats the first
        // load. Because initView appends, new rows are added to whatever da already holds.
        ll_djcoxinjz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_progressBar.setVisibility(View.VISIBLE);
                llhomecxjz.setVisibility(View.GONE);
                initView();
            }
        });
    }

    //显示数据
    private void initView() {
        //获取当前时间
        Calendar instance = Calendar.getInstance();
        // format gets the current time, and format1 gets the time 60 days earlier from the same
        // Calendar moved back; both use the yyyy-MM-dd HH:mm:ss pattern.
        Date time = instance.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format = simpleDateFormat.format(time);
        //获取当前时间60天前的时间
        instance.add(Calendar.DAY_OF_MONTH,-60);
        Date time1 = instance.getTime();
        format1 = simpleDateFormat.format(time1);

        tvTitle.setText("账单明细");
        // The first load always requests page 1 with 10 rows and sends the saved TOKEN preference
        // with the request.
        FormBody body = new FormBody.Builder()
                .add("pages", 1 + "")
                .add("dataSize", "10")
                .build();
        String url = ServerApi.CUSTOMERURL + "getCustomerAccountLog";
        MyOkHttpClient.getInstance().asyncPost1(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String errorInfo) {
                // A failed first load hides the spinner and shows the retry layout. As in the
                // other callbacks, a toast appears only for a JSON error with a msg key.
                ll_progressBar.setVisibility(View.GONE);
                llhomecxjz.setVisibility(View.VISIBLE);
                try {
                    JSONObject object = new JSONObject(errorInfo);
                    ToastUtil.showToast(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String respinse) {
                // The spinner and the retry layout are both hidden before the reply's code is
                // checked.
                ll_progressBar.setVisibility(View.GONE);
                llhomecxjz.setVisibility(View.GONE);
                AccountLog bean = new Gson().fromJson(respinse, AccountLog.class);
                if (bean.getCode() == 200) {
                    final List<AccountLog.DataBean> data = bean.getData();
                    if (data.size() > 0) {
                        lvListview.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        da.addAll(data);
                        adapter = new MyAdapter(da);
                        lvListview.setAdapter(adapter);
                        // The refresh and load-more callbacks are registered only here, after a
                        // non-empty first page, so an empty or failed first load leaves the list
                        // without pull actions.
                        lvListview.setWaterDropListViewListener(BillDetailActivity.this);
                        lvListview.setPullLoadEnable(true);
                        //ListView的条目的监听
                        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The tapped position is one ahead of the row index, so position 1
                                // reads da[0].
                                AccountLog.DataBean dataBean =  da.get(position-1);
                                //餐订单
                                if(dataBean.getCustOrder()!=null){
                                    int d = dataBean.getCustOrder().getId();
                                    String str = dataBean.getCustOrder().getPurchaseOrderNumber();
                                    // The first two characters of the purchase order number pick
                                    // the screen. "JC" opens the repast order detail with the id
                                    // as a String, "FL" opens the welfare order detail with the id
                                    // as an int, and any other prefix opens nothing. The number
                                    // needs at least two characters, or substring throws.
                                    String substring = str.substring(0, 2);
                                    if("JC".equals(substring)){
                                        Intent intent = new Intent(BillDetailActivity.this, RepastOrderDetailActivity.class);
                                        intent.putExtra("id",d+"");
                                        startActivity(intent);
                                    }else if("FL".equals(substring)){
                                        Intent intent = new Intent(BillDetailActivity.this, WelfareOrderDetailActivity.class);
                                        intent.putExtra("id",d);
                                        startActivity(intent);
                                    }

                                }
                                //转入
                                if("转入".equals(dataBean.getDigest()) || "转出".equals(dataBean.getDigest())){
                                    // Transfer rows, in or out, open the transfer detail with the
                                    // whole serializable row. This check is independent of the
                                    // order check above, so a row that has an order and also a
                                    // transfer digest starts both screens.
                                    Intent intent = new Intent(BillDetailActivity.this, TransferDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("dataBean",dataBean);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }

                            }
                        });

                    }else{
                        // An empty first page shows the empty-state layout rl instead of the list.
                        rl.setVisibility(View.VISIBLE);
                        lvListview.setVisibility(View.GONE);

                    }

                }else{
                    // A non-200 code only shows the server message and leaves the list and empty
                    // layout as they were.
                    ToastUtil.showToast(bean.getMsg());
                }
            }

            @Override
            public void onDisNet() {
                ll_progressBar.setVisibility(View.GONE);
                llhomecxjz.setVisibility(View.VISIBLE);
                // When there is no network, the first load shows the retry layout, just as it does
                // on an error.
                ToastUtil.netshow();
            }
        });
    }

    /**
     * Caches a row's child views on its recycled layout, so getView looks them up only once per
     * inflated row.
     */
    class ViewHolder{
        TextView tvName;
        TextView tvDate;
        TextView tvPrice;
        ImageView  ivGo;
    }
    /**
     * getCount and getView read the list passed in, which is da itself, so changes to da appear
     * after notifyDataSetChanged.
     */
    private class MyAdapter extends BaseAdapter {
        List<AccountLog.DataBean> data;
        public MyAdapter(List<AccountLog.DataBean> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means no recycled row is available, so a new one is inflated and
            // its holder is stored as the tag; otherwise the stored holder is reused.
            if(convertView == null){
                convertView = getLayoutInflater().inflate(R.layout.listview_item_bill_detail, null);
                holder = new ViewHolder();
                holder.tvName = convertView.findViewById(R.id.tv_name);
                holder.tvDate = convertView.findViewById(R.id.tv_date);
                holder.tvPrice = convertView.findViewById(R.id.tv_price);
                holder.ivGo = convertView.findViewById(R.id.iv_go);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            AccountLog.DataBean dataBean = data.get(position);
            holder.tvName.setText(dataBean.getComment());
            holder.tvDate.setText(dataBean.getCreateDate());
            String digest = dataBean.getDigest();
            // The digest picks the sign and colour. Outgoing transfers and payments show "-" in
            // #666666 with the arrow icon. Incoming transfers show "+" in #E62129 with the arrow.
            // Any other digest also shows "+" in #E62129 but hides the arrow while keeping its
            // space.
            if("转出".equals(digest) || "支付".equals(digest)){
                holder.tvPrice.setText("-"+ CountPriceFormater.format2(dataBean.getAmount().getAmount()));
                holder.tvPrice.setTextColor(Color.parseColor("#666666"));
                holder.ivGo.setVisibility(View.VISIBLE);

            }else if("转入".equals(digest)){
                holder.tvPrice.setText("+"+CountPriceFormater.format2(dataBean.getAmount().getAmount()));
                holder.tvPrice.setTextColor(Color.parseColor("#E62129"));
                holder.ivGo.setVisibility(View.VISIBLE);
            }else {
                holder.tvPrice.setText("+"+CountPriceFormater.format2(dataBean.getAmount().getAmount()));
                holder.tvPrice.setTextColor(Color.parseColor("#E62129"));
                holder.ivGo.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // The back button just closes this screen.
        finish();
    }

    @Override
    public void onRefresh() {
        // The list calls this on pull-down; it reloads from page 1.
        startRefresh();
    }

    @Override
    public void onLoadMore() {
        // The list calls this at the end of scrolling; it fetches the page after pages.
        addmoeRefrsh();
    }
}
