/*
 * Builds the user's profile page. On every resume it binds its views and sets their visibility
 * from the stored "myPlace" and "TOKEN" preferences. When a token exists, it fires two
 * asynchronous posts whose callbacks fill in the balance, the promotion text and the amounts for
 * each account. The root view is inflated once and reused whenever the view is recreated. Taps go
 * through one onClick switch that reads the preferences again and either opens the matching
 * activity, sends the user to LoginActivity when no token is stored, or expands and collapses the
 * account list. A server reply with code -100 blanks the stored token, so the next resume and
 * every later click treat the user as logged out.
 */
package com.eltalio.app.mtakeout.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.CustomerAccountList;
import com.eltalio.app.mtakeout.model.bean.MyHome;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.activity.LoginActivity;
import com.eltalio.app.mtakeout.ui.activity.me.AccountRechargeActivity;
import com.eltalio.app.mtakeout.ui.activity.me.BillDetailActivity;
import com.eltalio.app.mtakeout.ui.activity.me.FeedbackActivity;
import com.eltalio.app.mtakeout.ui.activity.me.ManageAddressActivity;
import com.eltalio.app.mtakeout.ui.activity.me.MeCenterActivity;
import com.eltalio.app.mtakeout.ui.activity.me.MessageCenterActivity;
import com.eltalio.app.mtakeout.ui.activity.me.QRCodeActivity;
import com.eltalio.app.mtakeout.ui.activity.me.SettingActivity;
import com.eltalio.app.mtakeout.ui.activity.me.TransferActivity;
import com.eltalio.app.mtakeout.ui.activity.me.YSZCActivity;
import com.eltalio.app.mtakeout.ui.setup.SetUpActivity;
import com.eltalio.app.mtakeout.utils.CountPriceFormater;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.eltalio.app.mtakeout.versionb.UpdataInfo;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the click listener, so initEvent registers this on every row and onClick
 * tells the rows apart by view id.
 */
public class MeFragment1 extends Fragment implements View.OnClickListener {

    private ImageView ivLogo;
    private TextView tvPhone;
    private LinearLayout llnameet;
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private TextView rlcz;
    private TextView rlzz;
    private RelativeLayout rlsm;
    private RelativeLayout rldz;
    private RelativeLayout rlfw;
    private RelativeLayout rlsz;
    private RelativeLayout rl_fk;
    private TextView tvCs;
    private TextView tvHd;
    private TextView tvPrice;
    private ImageView ivMessage;
    public static String name = "";
    private RelativeLayout rl_yszc;
    private RelativeLayout rl_xx;
    private ScrollView sv_mef;
    private ImageView imageView2;
    private TextView tv_name;
    private LinearLayout ll_meo;
    private TextView tv_yuan;
    private RelativeLayout rl_xfmx;
    private int zzh = 0;
    private int bt = 0;
    private int zs = 0;
    private TextView tv_wdl;
    private ImageView iv_zk;
    private TextView tv_cz;
    private TextView tv_bt;
    private TextView tv_zs;
    /**
     * These amounts come from the latest getCustomerAccountList reply and are written in its
     * callback. When several entries match the same branch, the last one wins.
     */
    private int mAccount;
    private int cAccount;
    private int hAccount;
    private LinearLayout ll_qtzh;
    /**
     * The inflated layout is kept across onCreateView calls, so views and the text already set on
     * them survive when the fragment's view is recreated.
     */
    private View mRootView;
    private final String TAG = getClass().getName();
    private final int UPDATA_NONEED = 0;
    private final int UPDATA_CLIENT = 1;
    private final int GET_UNDATAINFO_ERROR = 2;
    private final int SDCARD_NOMOUNTED = 3;
    private final int DOWN_ERROR = 4;
    private UpdataInfo info;
    private Button getVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only on the first call. Later calls return the same view object.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_me1, container, false);
        }
        // A view that still has a parent cannot be added to a new container; Android throws
        // IllegalStateException. Detaching it from its old parent first lets the cached view be
        // returned.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running initView here rather than in onCreateView makes each return to this page re-read
        // the login state and re-issue both requests. It depends on onCreateView having set
        // mRootView first.
        initView(mRootView);
    }

    /**
     * Finds every view, applies the "myPlace" rule, wires the listeners, then branches on the
     * stored token. The logged-in branch fills the views from preferences and from the two server
     * replies. The logged-out branch resets the views to a guest state.
     */
    protected void initView(View view) {
        tvCs = (TextView) view.findViewById(R.id.tv_cs);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvHd = (TextView) view.findViewById(R.id.tv_hd);
        rl1 = (RelativeLayout) view.findViewById(R.id.rl_first);
        rl2 = (RelativeLayout) view.findViewById(R.id.rl_second);
        rlcz = (TextView) view.findViewById(R.id.rl_cz);
        rlzz = (TextView) view.findViewById(R.id.rl_zz);
        rlsm = (RelativeLayout) view.findViewById(R.id.rl_sm);
        rldz = (RelativeLayout) view.findViewById(R.id.rl_dz);
        rlfw = (RelativeLayout) view.findViewById(R.id.rl_fw);
        rl_yszc = (RelativeLayout) view.findViewById(R.id.rl_yszc);
        rlsz = (RelativeLayout) view.findViewById(R.id.rl_sz);
        rl_xfmx = (RelativeLayout) view.findViewById(R.id.rl_xfmx);
        ivMessage = (ImageView) view.findViewById(R.id.iv_message);
        ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
        tvPhone = (TextView) view.findViewById(R.id.textView2);
        llnameet = (LinearLayout) view.findViewById(R.id.ll_name_et);
        rl_fk = (RelativeLayout) view.findViewById(R.id.rl_fk);
        sv_mef = (ScrollView) view.findViewById(R.id.sv_mef);
        imageView2 = (ImageView) view.findViewById(R.id.imageView2);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        ll_meo = (LinearLayout) view.findViewById(R.id.ll_meo);
        tv_yuan = (TextView) view.findViewById(R.id.tv_yuan);
        rl_xx = (RelativeLayout) view.findViewById(R.id.rl_xx);
        tv_wdl = (TextView) view.findViewById(R.id.tv_wdl);
        iv_zk = (ImageView) view.findViewById(R.id.iv_zk);
        tv_cz = (TextView) view.findViewById(R.id.tv_cz);
        tv_bt = (TextView) view.findViewById(R.id.tv_bt);
        tv_zs = (TextView) view.findViewById(R.id.tv_zs);
        ll_qtzh = (LinearLayout) view.findViewById(R.id.ll_qtzh);
        // Clearing the selected flag on each resume means the next tap on rl_second or iv_zk
        // always takes the expand branch.
        iv_zk.setSelected(false);
        // The address row is hidden on every resume, whatever the login state.
        rldz.setVisibility(View.GONE);
        //myplace 为 2 时隐藏充值和转账
        String myplace = PreferenceUtils.getString("myPlace");
        // A missing "myPlace" preference is handled the same as any value other than "2": rl2,
        // rlcz and rlzz are all shown.
        if (myplace != null) {
            if (myplace.equals("2")) {
                rl2.setVisibility(View.GONE);
                rlcz.setVisibility(View.GONE);
                rlzz.setVisibility(View.GONE);
            } else {
                rl2.setVisibility(View.VISIBLE);
                rlcz.setVisibility(View.VISIBLE);
                rlzz.setVisibility(View.VISIBLE);
            }
        } else {
            rl2.setVisibility(View.VISIBLE);
            rlcz.setVisibility(View.VISIBLE);
            rlzz.setVisibility(View.VISIBLE);
        }
        // initEvent calls setOnClickListener on the fields found above, so it must run after every
        // findViewById.
        initEvent();

        String token = PreferenceUtils.getString("TOKEN");
        // The user counts as logged in only when the token is non-null and non-empty. onClick
        // repeats this exact test.
        if (token != null && !token.equals("")) {
            tv_wdl.setVisibility(View.GONE);
            tv_yuan.setVisibility(View.VISIBLE);
            iv_zk.setVisibility(View.VISIBLE);
            rlcz.setTextColor(Color.parseColor("#000000"));
            rlzz.setTextColor(Color.parseColor("#000000"));
            tvPhone.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            rlcz.setEnabled(true);
            rlzz.setEnabled(true);
            //先加载本地姓名
            String busiType = "个人充值";
            // The myHome request carries a single form field, prodSpecType, set to the busiType
            // literal.
            FormBody build = new FormBody.Builder()
                    .add("prodSpecType", busiType)
                    .build();
            String myHome = ServerApi.CUSTOMERURL + "myHome";
            // The cached name is shown before the network call returns. If it is null or empty,
            // tv_name keeps whatever text it already had.
            String name = PreferenceUtils.getString("NAME");
            if (name != null && !name.equals("")) {
                tv_name.setText(name);
            }
            // Both callbacks write straight into this fragment's views, and the stored token is
            // sent with the request.
            MyOkHttpClient.getInstance().asyncPost(myHome, build, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                @Override
                public void onError(String string) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                        // "msg" is read before "code". A body without "msg" throws JSONException
                        // before the token check, and a body that is not JSON at all is also
                        // caught and only printed.
                        String msg = jsonObject.getString("msg");
                        ToastUtil.showToast(msg);
                        //code 为 -100 时清空 token
                        int code = jsonObject.getInt("code");
                        if (code == -100) {
                            // Blanking the token does not change the views now showing. The next
                            // initView or onClick sees an empty token and takes the logged-out
                            // path.
                            PreferenceUtils.putString("TOKEN", "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(String string) {
                    Gson gson = new Gson();
                    MyHome myHome = gson.fromJson(string, MyHome.class);
                    // Views are updated only when code is 200. Any other code leaves the balance
                    // and promotion text unchanged.
                    int code = myHome.getCode();
                    if (code == 200) {
                        // The balance goes through CountPriceFormater.format2 and is shown without
                        // a unit suffix. The account rows below append "元".
                        String money = CountPriceFormater.format2(myHome.getBalance());
                        tvPrice.setText(money);
                        MyHome.IWantRechargeBean iwant = myHome.getIWantRecharge();
                        // With no IWantRecharge block in the reply, tvHd and tvCs keep their
                        // previous text and visibility.
                        if (iwant != null) {
                            String packageName = iwant.getProductSpec().getDescription();
                            String des = myHome.getIWantRecharge().getDescription();
                            if (des != null && !des.equals("")) {
                                tvHd.setVisibility(View.VISIBLE);
                            } else {
                                tvHd.setVisibility(View.GONE);
                            }
                            //只取前2个字显示
                            String substring = des != null ? des.substring(0, Math.min(2, des.length())) : "";
                            tvHd.setText(substring);
                            tvCs.setText(packageName);
                        }
                    }

                }

                @Override
                public void onDisNet() {
                    ToastUtil.netshow();
                }
            });
            // Shown directly from preferences, not from either server reply.
            tvPhone.setText(PreferenceUtils.getString("LOGINNAME"));
            // The form body is empty, so the account list is chosen only by the token sent with
            // the request.
            FormBody build1 = new FormBody.Builder().build();
            String getCustomerAccountList = ServerApi.CUSTOMERURL + "getCustomerAccountList";
            MyOkHttpClient.getInstance().asyncPost(getCustomerAccountList, build1, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                @Override
                public void onError(String string) {
                    JSONObject jsonObject = null;
                    try {
                        // Unlike the myHome error path, this one shows no toast. It only blanks
                        // the token on code -100.
                        jsonObject = new JSONObject(string);
                        //code 为 -100 时清空 token
                        int code = jsonObject.getInt("code");
                        if (code == -100) {
                            PreferenceUtils.putString("TOKEN", "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(String string) {
                    Gson gson = new Gson();
                    CustomerAccountList customerAccountList = gson.fromJson(string, CustomerAccountList.class);
                    // The null check covers Gson returning null, which it does for an empty reply
                    // string.
                    if (customerAccountList != null && customerAccountList.getCode() == 200) {
                        List<CustomerAccountList.AccountListBean> accountList = customerAccountList.getAccountList();
                        // Each entry is sorted by its accountType literal. Types that match none
                        // of the three branches are skipped.
                        for (CustomerAccountList.AccountListBean accountListBean : accountList) {
                            String accountType = accountListBean.getAccountType();
                            String name = accountListBean.getName();
                            if ("主账户".equals(accountType)) {
                                mAccount = accountListBean.getMoney().getAmount();
                                String fen2yuan = CountPriceFormater.format2(mAccount);
                                tv_cz.setText(fen2yuan + "元");
                            } else if ("产品预存费用".equals(accountType)) {
                                // Within "产品预存费用", only the entry whose name is "公司配餐补贴" is shown.
                                // Other entries of that type are ignored.
                                if ("公司配餐补贴".equals(name)) {
                                    cAccount = accountListBean.getMoney().getAmount();
                                    String fen2yuan = CountPriceFormater.format2(cAccount);
                                    tv_bt.setText(fen2yuan + "元");
                                }
                            } else if ("赠送".equals(accountType)) {
                                hAccount = accountListBean.getMoney().getAmount();
                                String fen2yuan = CountPriceFormater.format2(hAccount);
                                tv_zs.setText(fen2yuan + "元");
                            }
                        }
                    }
                }

                @Override
                public void onDisNet() {
                    ToastUtil.netshow();
                }
            });
        } else {
            // In the guest state the header invites login, the stored avatar is replaced by
            // img_tx2, and the balance rows and the expander are hidden.
            tv_name.setText("登录/注册");
            ivLogo.setImageResource(R.drawable.img_tx2);
            tvPhone.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tv_wdl.setVisibility(View.VISIBLE);
            tv_yuan.setVisibility(View.GONE);
            rlcz.setTextColor(Color.parseColor("#EDEDED"));
            rlzz.setTextColor(Color.parseColor("#EDEDED"));
            // A disabled view does not deliver clicks, so the rl_cz and rl_zz cases in onClick
            // cannot be reached while logged out.
            rlcz.setEnabled(false);
            rlzz.setEnabled(false);

            iv_zk.setVisibility(View.GONE);
            // The expanded account list is collapsed here so it never stays open after logout.
            ll_qtzh.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every resume. Each setOnClickListener call replaces the previous listener, so
     * repeated calls do not stack handlers.
     */
    private void initEvent() {
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rlcz.setOnClickListener(this);
        rlzz.setOnClickListener(this);
        rlsm.setOnClickListener(this);
        rldz.setOnClickListener(this);
        rlfw.setOnClickListener(this);
        rlsz.setOnClickListener(this);
        rl_xx.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        rl_fk.setOnClickListener(this);
        iv_zk.setOnClickListener(this);
        rl_xfmx.setOnClickListener(this);
        rl_yszc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Both preferences are read fresh on each click, so a token blanked by a -100 reply takes
        // effect on the very next tap.
        String myplace = PreferenceUtils.getString("myPlace");
        String token = PreferenceUtils.getString("TOKEN");
        // Most cases only choose an Intent, and the single startActivity at the end launches it.
        // Cases that only toast or toggle leave intent null.
        switch (v.getId()) {
            case R.id.rl_first:
                //个人中心
                if (token != null && !token.equals("")) {
                    intent = new Intent(getActivity(), MeCenterActivity.class);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.rl_cz:
                //充值
                if (myplace != null && myplace.equals("2")) {
                    ToastUtil.showToast("00000");
                } else {
                    intent = new Intent(getActivity(), AccountRechargeActivity.class);
                }
                break;
            case R.id.rl_zz:
                //转账
                intent = new Intent(getActivity(), TransferActivity.class);
                // The extra carries the text shown in tvPrice, which is the already formatted
                // balance or whatever text the view last held.
                String money = tvPrice.getText().toString();
                intent.putExtra("money", money);
                startActivity(intent);
                // The transfer activity is started directly, so intent is reset to stop the shared
                // startActivity below from launching it a second time.
                intent = null;
                break;
            case R.id.rl_sm:
                //扫描
                if (token != null && !token.equals("")) {
                    intent = new Intent(getActivity(), QRCodeActivity.class);
                    String busiType = "";
                    String placeId = PreferenceUtils.getString("placeId");
                    String area = PreferenceUtils.getString("area");
                    // A non-empty "area" takes precedence: with area "x" and placeId "y", busiType
                    // is "2". With only placeId set it is "1", and with neither set it stays "".
                    if (area != null && !area.equals("")) {
                        busiType = "2";
                    } else if (placeId != null && !placeId.equals("")) {
                        busiType = "1";
                    }
                    intent.putExtra("busiType", busiType);
                } else {
                    ToastUtil.showToast("您还没有登录，请登录");
                    intent = new Intent(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.rl_dz:
                //地址
                if (token != null && !token.equals("")) {
                    intent = new Intent(getActivity(), ManageAddressActivity.class);
                } else {
                    ToastUtil.showToast("您还没有登录，请登录");
                    intent = new Intent(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.rl_fw:
                //反馈
                if (token != null && !token.equals("")) {
                    intent = new Intent(getActivity(), FeedbackActivity.class);
                } else {
                    ToastUtil.showToast("您还没有登录，请登录");
                    intent = new Intent(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.rl_sz:
                //设置
                intent = new Intent(getActivity(), SettingActivity.class);
                break;
            case R.id.rl_fk:
                if (token != null && !token.equals("")) {
                    intent = new Intent(getActivity(), SetUpActivity.class);
                    // The stored "identCardCoun" preference is forwarded unchanged. It may be null
                    // if it was never stored.
                    intent.putExtra("identCardCoun", PreferenceUtils.getString("identCardCoun"));
                } else {
                    ToastUtil.showToast("您还没有登录，请登录");
                    intent = new Intent(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.rl_second:
                //已登录时展开/收起其他账户
                if (token != null && !token.equals("")) {
                    // iv_zk's selected flag records whether ll_qtzh is open. gox1 is paired with
                    // the collapsed state and gox2 with the expanded one.
                    if (iv_zk.isSelected()) {
                        iv_zk.setSelected(false);
                        iv_zk.setImageResource(R.drawable.gox1);
                        ll_qtzh.setVisibility(View.GONE);
                    } else {
                        iv_zk.setSelected(true);
                        iv_zk.setImageResource(R.drawable.gox2);
                        ll_qtzh.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showToast("您还没有登录，请登录");
                    intent = new Intent(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.iv_zk:
                //展开/收起
                if (iv_zk.isSelected()) {
                    iv_zk.setSelected(false);
                    iv_zk.setImageResource(R.drawable.gox1);
                    ll_qtzh.setVisibility(View.GONE);
                } else {
                    iv_zk.setSelected(true);
                    iv_zk.setImageResource(R.drawable.gox2);
                    ll_qtzh.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_xx:
                //消息
                if (token != null && !token.equals("")) {
                    intent = new Intent(getActivity(), MessageCenterActivity.class);
                } else {
                    ToastUtil.showToast("您还没有登录，请登录");
                    intent = new Intent(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.rl_xfmx:
                // When logged out, this case goes straight to login without the toast the other
                // guarded rows show.
                if (token != null && !token.equals("")) {
                    intent = new Intent(getActivity(), BillDetailActivity.class);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.rl_yszc:
                if (token != null && !token.equals("")) {
                    intent = new Intent(getActivity(), YSZCActivity.class);
                    // The extra "type" is set to "4" for YSZCActivity.
                    intent.putExtra("type", "4");
                } else {
                    ToastUtil.showToast("您还没有登录，请登录");
                    intent = new Intent(getActivity(), LoginActivity.class);
                }
                break;
        }
        // intent is null after the toggles, the myPlace "2" toast, the transfer case, and any id
        // the switch does not list.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
