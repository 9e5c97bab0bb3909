/*
 * Runs phone-number registration in three steps: request an SMS code, verify the code, then set a
 * password and create the account. The current step is kept only in the main button's label, which
 * onClick compares to choose the next request. zhuangtai switches the visible input row and step
 * labels to match that step. A company picked from a spinner, filled by a getCompany request,
 * supplies areaID, which must be non-zero before a code is requested and is sent with the new
 * account. On success the session goes into PreferenceUtils, other entry screens are finished, and
 * the tokengq extra decides whether MainActivity opens.
 */
package com.eltalio.app.mtakeout.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.dao.CompanyDao;
import com.eltalio.app.mtakeout.model.bean.Base;
import com.eltalio.app.mtakeout.model.bean.Users;
import com.eltalio.app.mtakeout.model.bean.VeriCode;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.activity.FirstActivity;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.ui.activity.me.YSZCActivity;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.view.ClearEditText;
import com.eltalio.app.mtakeout.utils.Md5Utils;
import com.eltalio.app.mtakeout.utils.MobileUtil;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.TimeCountUtil;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All clicks funnel into onClick, which switches on the view id; onClicktv_yhfwxy is public and
 * takes a View, the signature an android:onClick layout attribute requires.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private ClearEditText mIdEditText, mPwdEditText, mCodeEditText;
    private Button mLoginButton, btnLogin, btnSend;
    /**
     * Latest texts of the phone, password and code inputs, copied by the TextWatchers on every
     * change; mIdString stays null until the phone input changes or a valid phone arrives through
     * the intent.
     */
    private String mIdString, mPwdString, mCodeString;
    private TextView tvTitle, tvYhfwxy, tv_srsjh, tv_sryzm, tv_szmm, tvMenu;
    private ImageView tvfxk, ivBack, iv_eyes;
    private LinearLayout ll_iagree, ll_phone, ll_password, ll_code, ll_yhxy, ll_company;
    /**
     * Caller tag read from the intent; onCreate turns null and "FirstActivity" into an empty
     * string, and the value is read after registration to choose where to go next.
     */
    private String tokengq;
    /**
     * Stays null until the end of onCreate; only getCompanyList sets its adapter.
     */
    private AutoCompleteTextView auto = null;
    /**
     * Set by ButterKnife.bind through the generated view binder, which is why the field is
     * package-private rather than private.
     */
    @BindView(R.id.spinner_company)
    Spinner spinnerCompany;
    private String code;
    /**
     * Created in onCreate and started before each code request.
     */
    private TimeCountUtil timeCountUtil;
    /**
     * Companies from the latest getCompany reply; spinner position n maps to index n-1, because
     * position 0 holds the placeholder entry.
     */
    private List<CompanyDao.DataBean> companyList = new ArrayList<>();
    /**
     * Id of the chosen company, 0 while nothing or the placeholder is selected; the send-code step
     * refuses to continue while it is 0.
     */
    private int areaID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binds spinnerCompany before initView starts the company request whose reply fills that
        // spinner.
        ButterKnife.bind(this);
        initView();
        Intent intent = getIntent();
        String phone = intent.getStringExtra("loginnumber");
        tokengq = intent.getStringExtra("tokengq");
        // Examples: a missing extra or "FirstActivity" becomes "", while "sumit" or "tokengq" is
        // kept as passed, which later picks the navigation branch after registration.
        if (tokengq != null) {
            if (tokengq.equals("FirstActivity")) {
                tokengq = "";
            }
        } else {
            tokengq = "";
        }
        // The phone watcher is attached later in setListener, so setting the text here fires no
        // watcher; mIdString and the button state are therefore set by hand, and the cursor is put
        // at the end of the number.
        if (phone != null && MobileUtil.isMobileNO(phone)) {
            mIdString = phone;
            mIdEditText.setText(phone);
            btnLogin.setEnabled(true);
            mIdEditText.setSelection(phone.length());
        }

        //倒计时
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, btnSend);
        // Listeners go on after the prefill above, so the prefilled text does not pass through the
        // filters or watchers.
        setListener();

        //地址联想
        auto = (AutoCompleteTextView) super.findViewById(R.id.auto_company);
    }

    /**
     * Posts an empty form to getCompany. On a 200 reply with at least one company, the spinner
     * gets a placeholder followed by each name, so it has one more entry than the company count. A
     * network error shows the standard toast; any other code, or an empty list, leaves the spinner
     * and companyList as they were.
     */
    private void initAreaList() {
        FormBody body = new FormBody.Builder()
                .build();
        MyOkHttpClient.getInstance().asyncPost(ServerApi.SYSTEMURL + "getCompany", body, new MyOkHttpClient.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtil.netshow();
            }

            @Override
            public void onSuccess(Request request, String jsonString) {
                CompanyDao result = new Gson().fromJson(jsonString, CompanyDao.class);
                if (result != null && result.getCode() == 200) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        companyList = result.getData();
                        List<String> list = new ArrayList<String>();
                        // Placeholder at position 0, so nothing is selected as a company until the
                        // user picks one.
                        list.add("请选择");
                        for (int i = 0; i < companyList.size(); i++) {
                            list.add((result.getData().get(i)).getName());
                        }
                        ArrayAdapter adapter = new ArrayAdapter<String>(RegisterActivity.this, android.R.layout
                                .simple_spinner_item, list);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // The adapter and listener are replaced on each successful reply, and the
                        // list that the listener indexes is the companyList assigned just above.
                        spinnerCompany.setAdapter(adapter);
                        spinnerCompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long
                                    id) {
                                // With companies [A id 7, B id 9], position 2 reads
                                // companyList.get(1) and sets areaID to 9; position 0 sets areaID
                                // back to 0, which blocks the send-code step.
                                if (position > 0) {
                                    areaID = companyList.get(position - 1).getId();
                                } else {
                                    areaID = 0;
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Posts the typed text as parameter p to the same getCompany endpoint and shows the returned
     * names as suggestions in auto. There is no placeholder here, so suggestion i matches
     * companyList index i. The method also replaces companyList, the same list the spinner's
     * selection listener indexes into.
     */
    private void getCompanyList(final String input) {
        FormBody body = new FormBody.Builder()
                .add("p", input)
                .build();
        MyOkHttpClient.getInstance().asyncPost(ServerApi.SYSTEMURL + "getCompany", body, new MyOkHttpClient.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ToastUtil.netshow();
            }

            @Override
            public void onSuccess(Request request, String jsonString) {
                Log.e("SHAN", "input = " + input + ";result = " + jsonString);
                CompanyDao result = new Gson().fromJson(jsonString, CompanyDao.class);
                if (result != null && result.getCode() == 200) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        List<String> list = new ArrayList<String>();
                        companyList = result.getData();
                        for (int i = 0; i < companyList.size(); i++) {
                            list.add(companyList.get(i).getName());
                        }
                        ArrayAdapter adapter = new ArrayAdapter<String>(RegisterActivity.this, android.R.layout
                                .simple_dropdown_item_1line, list);
                        auto.setAdapter(adapter);
                    }
                }
            }
        });
    }

    /**
     * Attaches the whitespace filter to the three inputs and gives each input a watcher that keeps
     * its string field current and sets the main button's enabled state. Each watcher decides from
     * its own input alone, so whichever input changed last settles the button. The clickable views
     * are then routed to onClick.
     */
    private void setListener() {
        //过滤空格与换行
        mIdEditText.setFilters(new InputFilter[]{filter});
        mPwdEditText.setFilters(new InputFilter[]{filter});
        mCodeEditText.setFilters(new InputFilter[]{filter});

        mIdEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                mIdString = s.toString();
                // Enables the button only for a number MobileUtil accepts while the agreement box
                // is ticked. For example, with the box unticked, typing a valid number still
                // leaves the button disabled.
                if (mIdString != null && !mIdString.equals("") && MobileUtil.isMobileNO(mIdString)) {
                    if (tvfxk.isSelected()) {
                        btnLogin.setEnabled(true);
                    } else {
                        btnLogin.setEnabled(false);
                    }
                } else {
                    btnLogin.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mPwdEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                mPwdString = s.toString();
                // Any non-empty password enables the button; the 6 to 16 length rule is checked
                // only when the "完成注册" step runs.
                if (mPwdString != null && !mPwdString.equals("")) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mCodeEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                mCodeString = s.toString();
                // Any non-empty code enables the button; the code itself is checked by the server
                // in the verify step.
                if (mCodeString != null && !mCodeString.equals("")) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // mLoginButton and btnLogin are the same view, so registering it once here covers both
        // fields.
        mLoginButton.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        tvMenu.setOnClickListener(this);
        ll_iagree.setOnClickListener(this);
        iv_eyes.setOnClickListener(this);

    }

    /**
     * Looks up the views, ticks the agreement box, disables the main button, shows step 1 and
     * starts the company request.
     */
    private void initView() {
        mIdEditText = (ClearEditText) findViewById(R.id.login_edtId);
        mPwdEditText = (ClearEditText) findViewById(R.id.login_edtPwd);
        mCodeEditText = (ClearEditText) findViewById(R.id.login_code);
        mLoginButton = (Button) findViewById(R.id.login_btnLogin);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvYhfwxy = (TextView) findViewById(R.id.tv_yhfwxy);
        tv_srsjh = (TextView) findViewById(R.id.tv_srsjh);
        tv_sryzm = (TextView) findViewById(R.id.tv_sryzm);
        tv_szmm = (TextView) findViewById(R.id.tv_szmm);
        // Found by the same id as mLoginButton, so both fields refer to one button.
        btnLogin = (Button) findViewById(R.id.login_btnLogin);
        tvfxk = (ImageView) findViewById(R.id.tv_fxk);
        tvMenu = (TextView) findViewById(R.id.tv_menu);
        ll_phone = (LinearLayout) findViewById(R.id.userId_LinearLayout);
        ll_password = (LinearLayout) findViewById(R.id.ll_password);
        ll_code = (LinearLayout) findViewById(R.id.ll_code);
        ll_yhxy = (LinearLayout) findViewById(R.id.ll_yhxy);
        iv_eyes = (ImageView) findViewById(R.id.iv_eyes);
        ll_iagree = (LinearLayout) findViewById(R.id.ll_iagree);
        // The agreement starts ticked, so a valid phone alone is enough to enable the button.
        tvfxk.setSelected(true);
        tvTitle.setText("注册");
        ivBack = (ImageView) findViewById(R.id.iv_back);
        btnSend = (Button) findViewById(R.id.btn_send);
        btnLogin.setEnabled(false);
        // Step 1 shows the phone row and agreement and greys out the other two step labels.
        zhuangtai(1);
        initAreaList();
    }

    /**
     * Dispatches on the clicked view's id. For the main button, the step is chosen by its current
     * label: "发送验证码" asks for confirmation and then requests a code, "提交验证码" verifies the typed
     * code, and "完成注册" creates the account. Any other label does nothing. Each successful step
     * changes the label, which moves the flow on to the next step.
     */
    @Override
    public void onClick(View v) {
        // Password text read up front; the final step validates and hashes it, and the eye toggle
        // uses its length to place the cursor.
        String result = mPwdEditText.getText().toString();
        switch (v.getId()) {
            // The separate send button resends a code through sendCode without the confirmation
            // dialog.
            case R.id.btn_send:
                sendCode();
                break;
            case R.id.login_btnLogin:
                String s = btnLogin.getText().toString();
                if (s.equals("发送验证码")) {
                    // Checks run in order: a valid phone first, then a chosen company, and the
                    // confirmation dialog is shown only when both pass.
                    if (!MobileUtil.isMobileNO(mIdString)) {
                        ToastUtil.showToast("请输入正确的手机号码");
                    } else {
                        if (areaID == 0) {
                            ToastUtil.showToast("请选择您所在的小区");
                        } else {
                            // The positive button sends the request; the negative button only
                            // closes the dialog so the number can be edited.
                            AlertDialog.Builder dialog = new AlertDialog.Builder(RegisterActivity.this);
                            dialog.setMessage("我们将会验证电话号码:\n\n+86 "
                                    + mIdString
                                    + "\n\n需要编辑电话号码么？");
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Starts the countdown and disables the button before the
                                    // request, so it cannot be sent twice while in flight; both
                                    // callbacks enable it again.
                                    timeCountUtil.start();
                                    btnLogin.setEnabled(false);
                                    FormBody body = new FormBody.Builder()
                                            .add("mobileNumber", mIdString)
                                            .add("veriCodeType", "注册")
                                            .build();
                                    MyOkHttpClient.getInstance().asyncPost(ServerApi.SYSTEMURL + "getPhoneCode", body, new MyOkHttpClient.HttpCallBack() {
                                        @Override
                                        public void onError(Request request, IOException e) {
                                            btnLogin.setEnabled(true);
                                            ToastUtil.netshow();
                                        }

                                        @Override
                                        public void onSuccess(Request request, String result) {
                                            btnLogin.setEnabled(true);
                                            Log.d("muv", "onSuccessresult");
                                            VeriCode jsonResult = new Gson().fromJson(result, VeriCode.class);
                                            // On 200 the UI moves to step 2, the label becomes
                                            // "提交验证码", and focus goes to the code input. The
                                            // button stays disabled until the code watcher sees
                                            // input.
                                            if (jsonResult.getCode() == 200) {
                                                zhuangtai(2);
                                                String msg = jsonResult.getMsg();
                                                code = jsonResult.getVeriCode();
                                                btnLogin.setText("提交验证码");
                                                mCodeEditText.requestFocus();
                                                btnLogin.setEnabled(false);
                                            } else {
                                                String msg1 = jsonResult.getMsg();
                                                // The already-registered message opens a dialog. Its
                                                // positive button stores the typed phone under
                                                // "logindtId", opens LoginActivity and closes this
                                                // screen. The negative button only dismisses the
                                                // dialog so the number can be changed.
                                                if ("手机号已被注册".equals(msg1)) {

                                                    AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
                                                    builder.setMessage("该手机号已被注册，验证手机后可直接登录");
                                                    builder.setTitle("提示");
                                                    builder.setPositiveButton("发送验证码", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            Intent intent = new Intent(RegisterActivity.this,
                                                                    LoginActivity.class);
                                                            PreferenceUtils.putString("logindtId",
                                                                    mIdEditText.getText().toString());
                                                            startActivity(intent);
                                                            finish();

                                                        }
                                                    });
                                                    builder.setNegativeButton("修改手机号", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    builder.create().show();
                                                } else{
                                                   // The too-frequent message gets a please-wait
                                                   // suffix; every other message is shown exactly as
                                                   // the server returned it.
                                                   if (jsonResult.getMsg()!=null && jsonResult.getMsg().equals("请求频繁")){
                                                       ToastUtil.showToast(jsonResult.getMsg()+",请稍等...");
                                                   }else{
                                                       ToastUtil.showToast(jsonResult.getMsg());
                                                   }

                                                }
                                            }
                                        }
                                    });
                                }
                            });
                            dialog.setNegativeButton("编辑", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                            dialog.create().show();
                        }
                    }
                } else if (s.equals("提交验证码")) {
                    // Disables the button while the code is checked; both callbacks enable it
                    // again.
                    btnLogin.setEnabled(false);
                    FormBody formBody = new FormBody.Builder()
                            .add("mobileNumber", mIdString)
                            .add("veriCodeType", "注册")
                            .add("veriCode", mCodeEditText.getText().toString())
                            .build();
                    // Sends the phone, the code type and the typed code. On 200 the UI moves to
                    // step 3 and the label becomes "完成注册", with the button disabled until the
                    // password watcher sees input; otherwise the server message is shown.
                    MyOkHttpClient.getInstance().asyncPost(ServerApi.SYSTEMURL + "verifyMobileNumber", formBody, new MyOkHttpClient.HttpCallBack() {
                        @Override
                        public void onError(Request request, IOException e) {
                            ToastUtil.netshow();
                            mLoginButton.setEnabled(true);
                        }

                        @Override
                        public void onSuccess(Request request, String jsonString) {
                            mLoginButton.setEnabled(true);
                            Base base = JieXi.getBase(jsonString);
                            if (base.getCode() == 200) {
                                zhuangtai(3);
                                btnLogin.setText("完成注册");
                                btnLogin.setEnabled(false);
                            } else {
                                ToastUtil.showToast(base.getMsg());
                            }
                        }
                    });
                } else if (s.equals("完成注册")) {
                    if (result == null) {
                        ToastUtil.showToast("密码不能为空");
                    } else {
                        mLoginButton.setEnabled(false);
                        // Counts characters of the typed password: 5 is rejected, 6 through 16
                        // pass, and 17 is rejected.
                        if (result.length() < 6 || result.length() > 16) {
                            ToastUtil.showToast("设置密码长度必须6-16位");
                        } else {
                            // The pwd value is Md5Utils.MD51 of the phone followed by the
                            // password. For example, phone 12345678901 and password abc123 hash
                            // the string 12345678901abc123, and the plain password is not put in
                            // the body.
                            String loginPw = Md5Utils.MD51(mIdEditText.getText() + result);
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject();
                                jsonObject.put("loginName", mIdEditText.getText().toString());
                                jsonObject.put("pwd", loginPw);
                                jsonObject.put("area", areaID);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The account data travel as one JSON string in the info form field,
                            // holding loginName, the hashed pwd and area.
                            FormBody body = new FormBody.Builder()
                                    .add("info", jsonObject.toString())
                                    .build();
                            MyOkHttpClient.getInstance().asyncPost(ServerApi.SYSTEMURL + "custRegister", body, new MyOkHttpClient.HttpCallBack() {
                                @Override
                                public void onError(Request request, IOException e) {
                                    ToastUtil.netshow();
                                    btnLogin.setEnabled(true);
                                }

                                @Override
                                public void onSuccess(Request request, String jsonString) {
                                    btnLogin.setEnabled(true);
                                    //处理json 得到token与个人信息
                                    final Users users = JieXi.getUsers1(jsonString);
                                    // Only code 200 saves a session; any other code shows the
                                    // server message and leaves the user on this step.
                                    if (users.getCode() == 200) {
                                        ToastUtil.showToast("注册成功");
                                        //处理数据获得信息
                                        Handler animationHandler = new Handler();
                                        animationHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                String token = users.getToken();
                                                Users.CustomerBean customer = users.getCustomer();
                                                String loginName = customer.getLoginName();
                                                String name = customer.getName();
                                                PreferenceUtils.putString("TOKEN", token);
                                                PreferenceUtils.putString("LOGINNAME", loginName);
                                                PreferenceUtils.putString("NAME", name);
                                                PreferenceUtils.putString("MEMBER_ID", customer.getId() + "");
                                                String company = customer.getCompany();
                                                // placeId and myPlace always receive the same value,
                                                // either the company or an empty string.
                                                if (company != null && !company.equals("")) {
                                                    PreferenceUtils.putString("placeId", company);
                                                    PreferenceUtils.putString("myPlace", company);
                                                } else {
                                                    PreferenceUtils.putString("placeId", "");
                                                    PreferenceUtils.putString("myPlace", "");
                                                }
                                                String area = customer.getArea();
                                                if (area != null && !area.equals("")) {
                                                    PreferenceUtils.putString("area", area);
                                                } else {
                                                    PreferenceUtils.putString("area", "");
                                                }

                                                // Finishes any open LoginActivity and FirstActivity
                                                // through their static instance fields, so going
                                                // back does not return to those screens.
                                                if (LoginActivity.instance != null) {
                                                    LoginActivity.instance.finish();
                                                }
                                                if (FirstActivity.instance != null) {
                                                    FirstActivity.instance.finish();
                                                }
                                                // "tokengq" leaves this screen open with no
                                                // navigation, and "sumit" only finishes it. Any
                                                // other value, including the empty string onCreate
                                                // sets for a null or "FirstActivity" extra, closes
                                                // the open MainActivity and, 500 ms later, finishes
                                                // this screen and starts a new MainActivity.
                                                if (tokengq.equals("tokengq")) {


                                                } else if (tokengq.equals("sumit")) {
                                                    finish();

                                                } else {
                                                    if (MainActivity.instance != null) {
                                                        MainActivity.instance.finish();
                                                    }
                                                    animationHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            finish();
                                                            Intent intent = new Intent(RegisterActivity.this,
                                                                    MainActivity.class);
                                                            startActivity(intent);
                                                        }
                                                    }, 500);
                                                }
                                            }
                                        }, 10);

                                    } else {
                                        ToastUtil.showToast(users.getMsg());
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            // Switches to the login screen and removes this one from the back stack.
            case R.id.tv_menu:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            // Unticking always disables the button. Ticking re-applies the phone watcher's rule,
            // so the button is enabled only if the current number is valid.
            case R.id.ll_iagree:
                if (tvfxk.isSelected()) {
                    tvfxk.setSelected(false);
                    btnLogin.setEnabled(false);
                } else {
                    tvfxk.setSelected(true);
                    if (mIdString != null && !mIdString.equals("") && MobileUtil.isMobileNO(mIdString)) {
                        btnLogin.setEnabled(true);
                    } else {
                        btnLogin.setEnabled(false);
                    }
                }
                break;
            // The selected state means the password is shown. Each click flips it, sets one of two
            // input types, and puts the cursor at the end using the length read at the top of
            // onClick.
            case R.id.iv_eyes:
                if (iv_eyes.isSelected()) {
                    iv_eyes.setSelected(false);
                    mPwdEditText.setInputType(129);
                    mPwdEditText.setSelection(result.length());
                } else {
                    iv_eyes.setSelected(true);
                    mPwdEditText.setInputType(144);
                    mPwdEditText.setSelection(result.length());
                }
                break;

        }
    }

    /**
     * Shows the UI for one step: 1 shows the phone row with the agreement, 2 shows the code row,
     * and any other value shows the password row. The active step label gets #333333 and the other
     * two get #7c7c7c. Exactly one of the three input rows is visible after each call.
     */
    private void zhuangtai(int index) {
        if (index == 1) {
            ll_yhxy.setVisibility(View.VISIBLE);
            tv_srsjh.setTextColor(Color.parseColor("#333333"));
            tv_sryzm.setTextColor(Color.parseColor("#7c7c7c"));
            tv_szmm.setTextColor(Color.parseColor("#7c7c7c"));
            ll_phone.setVisibility(View.VISIBLE);
            ll_password.setVisibility(View.GONE);
            ll_code.setVisibility(View.GONE);
        } else if (index == 2) {
            ll_yhxy.setVisibility(View.GONE);
            tv_srsjh.setTextColor(Color.parseColor("#7c7c7c"));
            tv_sryzm.setTextColor(Color.parseColor("#333333"));
            tv_szmm.setTextColor(Color.parseColor("#7c7c7c"));
            ll_phone.setVisibility(View.GONE);
            ll_password.setVisibility(View.GONE);
            ll_code.setVisibility(View.VISIBLE);
        } else {
            ll_yhxy.setVisibility(View.GONE);
            tv_srsjh.setTextColor(Color.parseColor("#7c7c7c"));
            tv_sryzm.setTextColor(Color.parseColor("#7c7c7c"));
            tv_szmm.setTextColor(Color.parseColor("#333333"));
            ll_phone.setVisibility(View.GONE);
            ll_password.setVisibility(View.VISIBLE);
            ll_code.setVisibility(View.GONE);
        }
    }

    /**
     * Resend path for the send button. Unlike the confirmation flow, it skips the company check
     * and the dialog, starts the countdown straight away, and shows the server message when the
     * reply code is not 200.
     */
    private void sendCode() {
        if (!MobileUtil.isMobileNO(mIdString)) {
            ToastUtil.showToast("请输入正确的手机号码");
        } else {
            timeCountUtil.start();
            FormBody body = new FormBody.Builder()
                    .add("mobileNumber", mIdString)
                    .add("veriCodeType", "注册")
                    .build();
            MyOkHttpClient.getInstance().asyncPost(ServerApi.SYSTEMURL + "getPhoneCode", body, new MyOkHttpClient.HttpCallBack() {
                @Override
                public void onError(Request request, IOException e) {
                    ToastUtil.netshow();
                }

                @Override
                public void onSuccess(Request request, String result) {
                    Log.d("muv", "onSuccessresult");
                    VeriCode jsonResult = new Gson().fromJson(result, VeriCode.class);
                    if (jsonResult.getCode() == 200) {
                        String msg = jsonResult.getMsg();
                        code = jsonResult.getVeriCode();
                    } else {
                        ToastUtil.showToast(jsonResult.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Opens YSZCActivity with type "2".
     */
    public void onClicktv_yhfwxy(View view) {
        Intent intent = new Intent(this, YSZCActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // getWindowToken of the focused EditText is what hideSoftInputFromWindow
                    // needs; the 0 passes no extra flags.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its rectangle in window
     * coordinates; a null or non-EditText view gives false. For example, an input at left 20, top
     * 100, width 300 and height 50 spans x 20 to 320 and y 100 to 150. A touch at (50, 120) gives
     * false, and one at (50, 200) gives true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside and hides the
            // keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared by all three inputs. A source equal to a single space, or whose text is exactly a
     * newline, is replaced by an empty string and so dropped; returning null keeps the edit as
     * typed. Longer pasted text that merely contains spaces is not matched.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (source.equals(" ") || source.toString().contentEquals("\n"))
                return "";
            return null;
        }
    };

}
