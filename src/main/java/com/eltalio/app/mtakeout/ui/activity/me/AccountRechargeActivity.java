/*
 * Shows the user's account balance and the available recharge packages, and starts a recharge paid
 * through WeChat Pay or Alipay. Each time the screen resumes, initView posts to myHome, reads the
 * leading number from each package name, sorts the packages and fills the grid. Tapping a package
 * stores its description, name and price in fields that recharge later reads, so a tap must come
 * before the recharge button does anything. The Alipay path runs PayTask on a worker thread, then
 * hands the order id to mHandler, which asks for the order detail and refreshes the balance.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.CZOrderList;
import com.eltalio.app.mtakeout.model.bean.CreatePay;
import com.eltalio.app.mtakeout.model.bean.MyHome;
import com.eltalio.app.mtakeout.model.bean.RechargeListBeanpx;
import com.eltalio.app.mtakeout.model.bean.WechatPay;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.view.MyGridView;
import com.eltalio.app.mtakeout.ui.view.PayRadioGroup;
import com.eltalio.app.mtakeout.ui.view.PayRadioPurified;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 账户充值
 *
 */
public class AccountRechargeActivity extends BaseActivity {


    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.gv)
    MyGridView gv;
    @BindView(R.id.ll_yl)
    LinearLayout llYl;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.activity_account_recharge)
    LinearLayout activityAccountRecharge;
    @BindView(R.id.tv_czxy)
    TextView tvCzxy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Integer price of the tapped package, sent as the WeChat createPay amount; stays 0 until a
     * package is tapped.
     */
    private int amount;
    /**
     * Description of the tapped package, sent as the Alipay body field; null until a package is
     * tapped.
     */
    private String mBody;
    private String subject;
    /**
     * The same price as amount, formatted by CountPriceFormater.format2 for the Alipay
     * total_amount field.
     */
    private String total_amount;
    private List<MyHome.RechargeListBean> rechargeList;
    /**
     * Sorted package wrappers; the grid adapter and the click listener both index this one list,
     * so their positions always agree.
     */
    private List<RechargeListBeanpx> lists = new ArrayList<>();
    private PayRadioGroup group;
    /**
     * Title of the checked payment button; recharge takes the WeChat path only when this equals
     * the WeChat title and otherwise takes the Alipay path.
     */
    private String type;
    private static final int SDK_PAY_FLAG = 1; //支付宝回调标识
    private static final int SDK_AUTH_FLAG = 2;//支付宝授权标识

    /**
     * Holds the last WeChat request built from a successful createPay response.
     */
    private PayReq req;            //微信
    private IWXAPI api;

    //创建一个handler用来处理返回的结果
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case SDK_PAY_FLAG: {

                    // The custOrderId that the Alipay runnable cut from out_trade_no.
                    String custOrderId = (String)msg.obj;
                    FormBody body = new FormBody.Builder()
                            .add("custOrderId",custOrderId)
                            .build();
                    String url = ServerApi.CUSTOMERURL+"getCustOrderDetail";
                    MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                        @Override
                        public void onSuccess(String response) {
                            Gson gson = new Gson();
                            CZOrderList orderList = gson.fromJson(response, CZOrderList.class);
                            // Code 200 means success: the order status name is shown and the
                            // balance text is replaced with the returned amount.
                            if(orderList.getCode() == 200){
                                ToastUtil.showToast(orderList.getStatus().getName());
                                tvTotal.setText("￥"+CountPriceFormater.format2(orderList.getBalance().getAmount()));
                            }else{
                                ToastUtil.showToast(orderList.getMsg());
                            }
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtil.showToast("系统异常，请联系客服");
                        }

                        @Override
                        public void onDisNet() {
                            ToastUtil.netshow();
                        }
                    });
                    break;
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_recharge);
        // Must follow setContentView so the annotated view ids exist in the inflated layout.
        ButterKnife.bind(this);
        //微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        tvTitle.setText("账户充值");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the balance and packages every time the screen comes back to
        // the foreground, for example after a payment app closes.
        initView();
    }

    private void initView(){
        // Asks myHome only for packages of the personal-recharge product spec type.
        FormBody body = new FormBody.Builder()
                .add("prodSpecType","个人充值")
                .build();
        String url = ServerApi.CUSTOMERURL+"myHome";
        String token = PreferenceUtils.getString("TOKEN");
        MyOkHttpClient.getInstance().asyncPost(url, body,token,new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                MyHome myHome = gson.fromJson(response, MyHome.class);
                if(myHome.getCode()==200){
                    rechargeList = myHome.getRechargeList();
                    // Cleared before refilling so repeated onResume loads don't stack duplicate
                    // packages.
                    lists.clear();
                    if(rechargeList!=null){
                        List<String> listsName = new ArrayList<>();
                        for (int i=0;i<rechargeList.size();i++){
                            String name = rechargeList.get(i).getName();             //30元/次空调充值
                            // Takes the text before the first 元, e.g. "30元/次空调充值" gives "30" and
                            // then 30; a name without 元 or with a non-numeric prefix throws here.
                            String substring = name.substring(0, name.indexOf("元"));
                            int parseInt = Integer.parseInt(substring);
                            lists.add(new RechargeListBeanpx(parseInt,rechargeList.get(i)));//新建的用来接收rechargeList中的值并包含值中的整数，以便后面用于排序
                        }
                        // Orders the wrappers by RechargeListBeanpx's own compareTo, which works
                        // on the parsed integer.
                        Collections.sort(lists);
                        int balance = myHome.getBalance();
                        tvTotal.setText("￥"+CountPriceFormater.format2(balance));
                        gv.setAdapter(new MyAdaper(lists));
                        //使用有颜色的item
                        gv.setSelector(new ColorDrawable(Color.parseColor("#E62129")));
                        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                //应为更改过lists的顺序后点击事件的位置不变所以需要再次更改位置
                                RechargeListBeanpx rechargeListBeanpx = lists.get(position);
                                MyHome.RechargeListBean rechargeListBean = rechargeListBeanpx.getRechargeListBean();
                                mBody = rechargeListBean.getDescription();
                                subject = rechargeListBean.getName();
                                //微信
                                amount = rechargeListBean.getTransientData().getPrice().getAmount();
                                total_amount = CountPriceFormater.format2(rechargeListBean.getTransientData().getPrice().getAmount());
                            }
                        });

                    }
                }
            }
            @Override
            public void onError(String error) {
            }

            @Override
            public void onDisNet() {
            }
        });


        // Looked up by hand rather than bound by ButterKnife; the listener is set again on every
        // resume.
        group = (PayRadioGroup) findViewById(R.id.genderGroup);
        group.setOnCheckedChangeListener(new PayRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(PayRadioGroup group, int checkedId) {
                // rb is the button whose id the group now reports as checked.
                PayRadioPurified rb = (PayRadioPurified) findViewById(group.getCheckedRadioButtonId());
                // Swaps the two logos between selected and unselected states; child 0 is treated
                // as the WeChat button and child 1 as the Alipay button.
                if("微信支付".equals(rb.getTextTitle())){
                    ((PayRadioPurified) group.getChildAt(0)).setDrawableLogo(getApplicationContext().getResources().getDrawable(R.drawable.select_y_wx));
                    ((PayRadioPurified) group.getChildAt(1)).setDrawableLogo(getApplicationContext().getResources().getDrawable(R.drawable.select_n_zfb));
                }else if("支付宝支付".equals(rb.getTextTitle())){
                    ((PayRadioPurified) group.getChildAt(0)).setDrawableLogo(getApplicationContext().getResources().getDrawable(R.drawable.select_n_wx));
                    ((PayRadioPurified) group.getChildAt(1)).setDrawableLogo(getApplicationContext().getResources().getDrawable(R.drawable.select_y_zfb));
                }
                // Each child gets the checked id so it can switch its own image to match.
                int childCount = group.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ((PayRadioPurified) group.getChildAt(i)).setChangeImg(checkedId);
                }
                // Saved for recharge to choose the payment path.
                type = rb.getTextTitle();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_recharge,R.id.tv_czxy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_czxy:
                Intent intent = new Intent(AccountRechargeActivity.this,YSZCActivity.class);
                //YSZC表注册使用,隐私使用
                intent.putExtra("type","3");
                startActivity(intent);
                break;
            case R.id.btn_recharge:
                recharge();
                break;
        }
    }

    private void recharge() {
        // Returns only when all three fields are empty; after any package tap all three are set.
        if(TextUtils.isEmpty(mBody)&&TextUtils.isEmpty(subject)&&TextUtils.isEmpty(total_amount)){
            ToastUtil.showToast("请选择充值金额");
            return;
        }

        // With no payment button checked, WeChat is the default.
        if(group.getCheckedRadioButtonId() == -1){
            toWeChatPay();  //如果没有默认选择就是微信
        }else if("微信支付".equals(type)){
            toWeChatPay();
        }else{
            if(TextUtils.isEmpty(mBody)&&TextUtils.isEmpty(subject)&&TextUtils.isEmpty(total_amount)){
                return;
            }
            // Alipay createPay takes the package description, name and formatted total.
            FormBody body = new FormBody.Builder()
                    .add("body",mBody)
                    .add("subject",subject)
                    .add("total_amount",total_amount)
                    .build();
            String url = ServerApi.ALIPAYURL + "createPay";
            MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.HttpCallBack() {
                @Override
                public void onSuccess(Request request, String response) {
                    Gson gson = new Gson();
                    final CreatePay createPay = gson.fromJson(response, CreatePay.class);
                    if(createPay.getCode()==200){
                        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new
                        // thread instead of the main thread.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(AccountRechargeActivity.this);
                                String orderString = createPay.getOrderString();
                                alipay.payV2(orderString, true);
                                String out_trade_no = createPay.getOut_trade_no();
                                // The order id is the text after the first underscore, e.g.
                                // "abc_123" gives "123"; with no underscore indexOf is -1 and the
                                // whole string is kept.
                                int i = out_trade_no.indexOf("_");
                                String custOrderId = out_trade_no.substring(i + 1);
                                Log.i("ho", custOrderId);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = custOrderId;
                                // The order detail query in mHandler, not the map returned by
                                // payV2, decides what the user sees.
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }

                @Override
                public void onError(Request request, IOException e) {
                }
            });
        }
    }

    private void toWeChatPay() {
        if(TextUtils.isEmpty(String.valueOf(amount))){
            return;
        }
        FormBody body = new FormBody.Builder()
                .add("amount",String.valueOf(amount))
                .build();
        String url = ServerApi.WECHATPAYURL + "createPay";
        MyOkHttpClient.getInstance().asyncPost(url, body, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.HttpCallBack() {
            @Override
            public void onSuccess(Request request, String response) {
                Gson gson = new Gson();
                WechatPay wechatPay = gson.fromJson(response, WechatPay.class);
                if(wechatPay.getCode()==200){
                    // Each PayReq field is copied from the server's signed response, and sendReq
                    // then hands the request to the WeChat app.
                    req = new PayReq();
                    req.appId = wechatPay.getAppid();
                    req.partnerId = wechatPay.getPartnerid();
                    req.prepayId = wechatPay.getPrepayid();
                    req.nonceStr = wechatPay.getNoncestr();
                    req.timeStamp = wechatPay.getTimestamp();
                    req.packageValue = wechatPay.getPackageX();
                    req.sign = wechatPay.getSign();
                    api.sendReq(req);
                    // checkArgs reports whether the request passed the SDK's own field checks,
                    // logged after sending.
                    Log.e("orion", "req.checkArgs() = " + req.checkArgs());
                }else{
                    ToastUtil.showToast(wechatPay.getMsg());
                }
            }
            @Override
            public void onError(Request request, IOException e) {

            }
        });
    }
    private void toPay() {
        api.sendReq(req);
        Log.e("orion", "req.checkArgs() = " + req.checkArgs());
    }

    /**
     * Caches a cell's two TextViews so a recycled view skips findViewById.
     */
    class ViewHolder {
        TextView tvName;
        TextView tvDes;
    }
    /**
     * Keeps the list reference it is given, so it shows the wrappers in the order initView sorted
     * them.
     */
    private class MyAdaper extends BaseAdapter{
        private List<RechargeListBeanpx> rechargeList;
        public MyAdaper(List<RechargeListBeanpx> rechargeList) {
            this.rechargeList = rechargeList;
        }

        @Override
        public int getCount() {
            return rechargeList.size();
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

            // A null convertView means no recycled cell is available, so a new one is inflated and
            // tagged with its holder.
            if (convertView == null) {
                //缓存为空，重新填充convertView，并将必要数据放入holder
                convertView =  getLayoutInflater().inflate(R.layout.gridview_item, null);
                holder = new ViewHolder();
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvDes = (TextView) convertView.findViewById(R.id.tv_des);
                convertView.setTag(holder);
            } else {
                //缓存非空，从tag中取holder
                holder = (ViewHolder) convertView.getTag();
            }
            // Each cell shows the name and description of the wrapped package at this sorted
            // position.
            RechargeListBeanpx rechargeListBeanpx= rechargeList.get(position);
            MyHome.RechargeListBean rechargeListBean = rechargeListBeanpx.getRechargeListBean();
            holder.tvName.setText(rechargeListBean.getName());
            holder.tvDes.setText(rechargeListBean.getDescription());

            return convertView;
        }
    }
}
