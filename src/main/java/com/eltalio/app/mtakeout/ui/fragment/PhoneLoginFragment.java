/*
 * Logs a user in with a phone number and a verification code sent by the server. The two text
 * watchers copy the fields into mIdString and mPwdString and turn the send and login buttons on or
 * off. The send button posts the number to getPhoneCode and keeps the returned code in code. The
 * login button compares the typed entry with that code before posting to loginByPhone. On a 200
 * reply the token and customer details go into PreferenceUtils, and the value passed to setTokengq
 * decides which activities close or open next.
 */
package com.eltalio.app.mtakeout.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Users;
import com.eltalio.app.mtakeout.model.bean.VeriCode;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.news1.activity.FirstActivity;
import com.eltalio.app.mtakeout.news1.utils.JieXi;
import com.eltalio.app.mtakeout.ui.activity.FindPwdActivity;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.RegisterActivity;
import com.eltalio.app.mtakeout.ui.view.ClearEditText;
import com.eltalio.app.mtakeout.utils.MobileUtil;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.TimeCountUtil;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 手机号登录
 */

public class PhoneLoginFragment extends Fragment implements View.OnClickListener {
    private ClearEditText mIdEditText;
    private ClearEditText mCodeEditText;
    /**
     * Latest text of the phone field, set by its watcher or by the prefill in onCreateView.
     */
    private String mIdString;
    /**
     * Holds the text of the verification code field, not a password; its watcher keeps it current.
     */
    private String mPwdString;
    private Button mLoginButton;
    private TextView tvForPwd;
    private Button btnSend;
    private Button login_btnLogin;
    /**
     * Its iswaight flag is read by the phone watcher so the send button is not toggled while this
     * is running.
     */
    private TimeCountUtil timeCountUtil;
    /**
     * Read only after a successful login; the default empty string takes the branch that restarts
     * MainActivity.
     */
    private String tokengq = "";
    /**
     * Stays null until a getPhoneCode reply with code 200 arrives; the login check compares the
     * typed code against it.
     */
    private String code;//服务器返回验证码

    public PhoneLoginFragment() {
        // Required empty public constructor
    }

    /**
     * Returning an empty string drops the inserted text and returning null keeps it. Only an
     * insertion that is exactly one space or one newline is dropped, so pasting "1 3" passes
     * unchanged because the source is the whole pasted string.
     */
    private InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals(" ") || source.toString().contentEquals("\n"))
                return "";
            else
                return null;
        }
    };

    /**
     * Inflates the layout, wires the views, then checks whether a phone number was stored under
     * logindtId for an automatic code request.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_login, container, false);
        initView(view);
        setListener();
        String logindtId = PreferenceUtils.getString("logindtId");
        // A stored value must be longer than five characters, so "12345" is ignored and the fields
        // stay empty.
        if (logindtId != null && logindtId.length() > 5) {
            mIdEditText.setText(logindtId);
            mIdString = logindtId;
            // The stored number is cleared right away, so the automatic request happens only on
            // the first view creation after it was saved.
            PreferenceUtils.putString("logindtId", "");
            // This is a separate TimeCountUtil built on the same send button, not the
            // timeCountUtil field.
            new TimeCountUtil(getActivity(), 60000, 1000, btnSend).start();
            FormBody formBody = new FormBody.Builder()
                    .add("mobileNumber", mIdString)
                    .add("veriCodeType", "手机号登陆")
                    .build();
            MyOkHttpClient.getInstance().asyncPost(
                    ServerApi.SYSTEMURL + "getPhoneCode"
                    , formBody, new MyOkHttpClient.HttpCallBack() {
                        @Override
                        public void onError(Request request, IOException exception) {
                            ToastUtil.netshow();
                        }

                        @Override
                        public void onSuccess(Request request, String string) {
                            // A code of 200 means the server sent a verification code; any other
                            // code shows the server's message as a toast.
                            VeriCode veriCode = new Gson().fromJson(string, VeriCode.class);
                            if (veriCode.getCode() == 200) {
                                code = veriCode.getVeriCode();
                                mCodeEditText.requestFocus();
                                Log.i("haohao", "验证码已获取");
                            } else {
                                ToastUtil.showToast(veriCode.getMsg());
                            }
                        }
                    });
        }
        return view;
    }


    /**
     * Both mLoginButton and login_btnLogin are looked up by the same id, so they refer to one
     * button and enabling either changes it.
     */
    private void initView(View view) {
        mIdEditText = (ClearEditText) view.findViewById(R.id.login_edtId);
        mCodeEditText = (ClearEditText) view.findViewById(R.id.login_code);
        mLoginButton = (Button) view.findViewById(R.id.login_btnLogin);
        tvForPwd = (TextView) view.findViewById(R.id.login_txtForgotPwd);
        btnSend = (Button) view.findViewById(R.id.btn_send);
        login_btnLogin = (Button) view.findViewById(R.id.login_btnLogin);
        // Both buttons start disabled, and the text watchers turn them on once the fields hold
        // valid input.
        btnSend.setEnabled(false);
        login_btnLogin.setEnabled(false);
        timeCountUtil = new TimeCountUtil(getActivity(), 60000, 1000, btnSend);
    }

    private void setListener() {
        // Each field gets the same filter, so neither one accepts a typed space or newline.
        mIdEditText.setFilters(new InputFilter[]{filter});
        mCodeEditText.setFilters(new InputFilter[]{filter});
        mIdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mIdString = charSequence.toString();
                // While the timer is waiting, the phone watcher leaves both buttons as they are.
                if (!timeCountUtil.iswaight) {
                    // The send button is enabled only for a non-empty number that passes
                    // MobileUtil.isMobileNO; login also needs a non-empty code.
                    if (mIdString != null && !mIdString.equals("") && MobileUtil.isMobileNO(mIdString)) {
                        btnSend.setEnabled(true);
                        if (mPwdString != null && !mPwdString.equals("")) {
                            login_btnLogin.setEnabled(true);
                        } else {
                            login_btnLogin.setEnabled(false);
                        }
                    } else {
                        btnSend.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mPwdString = charSequence.toString();
                // The login button needs both a valid phone number and a non-empty code, checked
                // again each time the code changes.
                if (mIdString != null && !mIdString.equals("") && MobileUtil.isMobileNO(mIdString)
                        && mPwdString != null && !mPwdString.equals("")) {
                    login_btnLogin.setEnabled(true);
                } else {
                    login_btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mLoginButton.setOnClickListener(this);
        tvForPwd.setOnClickListener(this);
        btnSend.setOnClickListener(this);
    }


    /**
     * Sets the value that controls what happens after login: "tokengq" leaves every activity open,
     * "sumit" closes only the host activity, and anything else restarts MainActivity.
     */
    public void setTokengq(String tokengq) {
        this.tokengq = tokengq;
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks from the send button, the login button and the forgot-password text,
        // the three views registered in setListener.
        switch (view.getId()) {
            case R.id.btn_send:
                sendCode();
                break;
            case R.id.login_btnLogin:
                // The checks run in order: empty phone, empty code, then phone format, and each
                // one stops the login with its own toast.
                if (mIdString == null || mIdString.equals("")) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (mPwdString == null || mPwdString.equals("")) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                if (!MobileUtil.isMobileNO(mIdString)) {
                    ToastUtil.showToast("请输入正确的手机号码");
                    return;
                }
                // With no code fetched, code becomes "-1", so the equals check below compares
                // against a non-null value instead of throwing.
                if (code == null) {
                    code = "-1";
                }

                // The typed code is checked on the device against the fetched one before any login
                // request is sent.
                if (!mPwdString.equals(code)) {
                    ToastUtil.showToast("验证码错误");
                    return;
                }
                FormBody formBody = new FormBody.Builder()
                        .add("mobileNumber", mIdString)
                        .add("veriCode", code)
                        .build();
                // The button stays disabled while the request is in flight so it cannot be
                // submitted twice; both callbacks enable it again.
                mLoginButton.setEnabled(false);
                MyOkHttpClient.getInstance().asyncPost(
                        ServerApi.SYSTEMURL + "loginByPhone"
                        , formBody, new MyOkHttpClient.HttpCallBack() {
                            @Override
                            public void onError(Request request, IOException exception) {
                                ToastUtil.showToast("联网失败，请检查网络");
                                mLoginButton.setEnabled(true);
                            }

                            @Override
                            public void onSuccess(Request request, String string) {
                                // A reply that arrives after the fragment has left its activity is
                                // ignored.
                                if (getActivity() == null) return;
                                mLoginButton.setEnabled(true);
                                Users user = JieXi.getUsers(string);
                                if (user.getCode() == 200) {
                                    String token = user.getToken();
                                    Users.CustomerBean customer = user.getCustomer();
                                    String loginName = customer.getLoginName();
                                    String name = customer.getName();
                                    PreferenceUtils.putString("TOKEN", token);
                                    PreferenceUtils.putString("LOGINNAME", loginName);
                                    PreferenceUtils.putString("NAME", name);//真实姓名
                                    // The numeric id is converted to a string by concatenating it
                                    // with an empty string before it is stored.
                                    PreferenceUtils.putString("MEMBER_ID", customer.getId() + "");
                                    String company = customer.getCompany();//倒排出所在校初始值
                                    // Missing or empty values are stored as empty strings, so
                                    // values kept from an earlier login are overwritten.
                                    if (company != null && !company.equals("")) {
                                        PreferenceUtils.putString("placeId", company);
                                        PreferenceUtils.putString("myPlace", company);
                                    } else {
                                        PreferenceUtils.putString("placeId", "");
                                        PreferenceUtils.putString("myPlace", "");
                                    }
                                    String area = customer.getArea();//取到小区初始值
                                    if (area != null && !area.equals("")) {
                                        PreferenceUtils.putString("area", area);
                                    } else {
                                        PreferenceUtils.putString("area", "");
                                    }
                                    // FirstActivity.instance is a static reference; it is finished
                                    // only when it is set.
                                    if (FirstActivity.instance != null) {
                                        FirstActivity.instance.finish();
                                    }
                                    // With "tokengq" none of the branches below runs, so the
                                    // current activity stays on screen after login.
                                    if (!tokengq.equals("tokengq")) {
                                        // With "sumit" only the host activity closes, which
                                        // returns the user to the order page that opened it.
                                        if (tokengq.equals("sumit")) {
                                            getActivity().finish();//关闭，进去从上步的订单页面继续
                                        } else {
                                            // MainActivity.instance is finished first, so the
                                            // intent below starts a fresh MainActivity rather than
                                            // returning to the old one.
                                            if (MainActivity.instance != null) {
                                                MainActivity.instance.finish();
                                            }
                                            // The host activity is finished and MainActivity
                                            // started after 500 milliseconds, once the earlier
                                            // finish calls have been posted.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getActivity().finish();
                                                    Intent intent = new Intent(getActivity(), MainActivity.class);
                                                    startActivity(intent);
                                                }

                                            }, 500);
                                        }
                                    }
                                } else {
                                    ToastUtil.showToast(user.getMsg());
                                }
                            }
                        });
                break;
            // Opens FindPwdActivity without checking either field.
            case R.id.login_txtForgotPwd://跳转找回密码
                startActivity(new Intent(getActivity(), FindPwdActivity.class));
                break;
        }
    }

    /**
     * Requests a code for the current number, starting the timer before the reply, and turns an
     * unregistered-number reply into a registration prompt.
     */
    private void sendCode() {

        // isMobileNO decides whether the number is valid; an invalid number only produces a toast,
        // and neither the timer nor the request starts.
        if (!MobileUtil.isMobileNO(mIdString)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        // The timer starts before the request is sent, so it runs even when the request later
        // fails.
        timeCountUtil.start();

        FormBody formBody = new FormBody.Builder()
                .add("mobileNumber", mIdString)
                .add("veriCodeType", "手机号登陆")
                .build();
        MyOkHttpClient.getInstance().asyncPost(
                ServerApi.SYSTEMURL + "getPhoneCode"
                , formBody, new MyOkHttpClient.HttpCallBack() {
                    @Override
                    public void onError(Request request, IOException exception) {
                        ToastUtil.netshow();
                    }

                    @Override
                    public void onSuccess(Request request, String string) {
                        // Stops here when the fragment is detached, because the dialog below needs
                        // the activity as its context.
                        if (getActivity() == null) return;
                        VeriCode veriCode = new Gson().fromJson(string, VeriCode.class);
                        if (veriCode.getCode() == 200) {
                            code = veriCode.getVeriCode();
                            mCodeEditText.requestFocus();
                            Log.i("haohao", "验证码已获取");
                        } else if (veriCode.getMsg() != null && veriCode.getMsg().equals("该账号未在系统注册")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage("该号码未注册，点击“立即注册”1分钟完成注册");
                            builder.setTitle("提示");
                            builder.setPositiveButton("立即注册", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(getActivity(), RegisterActivity.class);
                                    // The typed number is passed to RegisterActivity under
                                    // "loginnumber", and the login activity then closes.
                                    intent.putExtra("loginnumber", mIdString);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            });
                            // The negative button only closes the dialog, leaving the phone field
                            // as it was so the number can be changed.
                            builder.setNegativeButton("修改手机号码", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();

                        } else {
                            ToastUtil.showToast(veriCode.getMsg());
                        }
                    }
                });
    }
}
