/*
 * Screen for a first login that confirms the user's phone number with a code. onCreate reads the
 * token, login name and name from the starting Intent and immediately asks the server to send a
 * code to that number. When the server replies, the login button is given a listener that checks
 * the typed text against the code in the reply. On a match it saves the three values in
 * preferences, closes this screen and LoginActivity.instance, and opens MainActivity. The back
 * icon only closes this screen.
 */
package com.eltalio.app.mtakeout.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.VeriCode;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 第一次登陆界面
 */
public class FirstLoginActivity extends BaseActivity {
    @BindView(R.id.login_code)
    EditText loginCode;
    @BindView(R.id.login_btnLogin)
    Button loginBtnLogin;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Filled from Intent extras in onCreate, so each is null if the starting Intent did not supply
     * it.
     */
    private String token;
    private String loginName;
    private String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        // Binding has to come after setContentView, because the views it looks up exist only once
        // the layout is inflated.
        ButterKnife.bind(this);
        tvTitle.setText("登录");
        token = getIntent().getStringExtra("token");
        loginName = getIntent().getStringExtra("LoginName");
        name = getIntent().getStringExtra("name");
        // This runs on every onCreate, so if the activity is recreated, another code request is
        // sent.
        sendCode();
    }

    private void sendCode() {
        FormBody body = new FormBody.Builder()
                .add("mobileNumber", loginName)
                .add("veriCodeType","首次登陆验证手机号")
                .build();
        // Posts the form to SYSTEMURL plus "getPhoneCode" and answers through one of the two
        // callbacks below.
        MyOkHttpClient.getInstance().asyncPost(ServerApi.SYSTEMURL
                + "getPhoneCode", body, new MyOkHttpClient.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                // On a network failure no listener is attached, so the login button does nothing
                // that this class handles.
                ToastUtil.showToast("联网失败，请检查网络");
            }

            @Override
            public void onSuccess(Request request, String json) {
                Gson gson = new Gson();
                final VeriCode veriCodes = gson.fromJson(json,VeriCode.class);
                final String veriCode = veriCodes.getVeriCode();
                final int code = veriCodes.getCode();
                // The listener captures the status and code from this reply. If another reply
                // arrives, its listener replaces this one.
                loginBtnLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only status 200 counts as success; any other status shows the message
                        // sent by the server instead.
                        if (code==200) {
                            //填入的验证码与接收到的验证码相等时才能进入主页面。
                            if (veriCode.equals(loginCode.getText().toString())) {
                                finish();
                                // The token is stored twice: once under the login name as the key
                                // and once under "TOKEN".
                                PreferenceUtils.putString(loginName,token);
                                PreferenceUtils.putString("TOKEN",token);
                                PreferenceUtils.putString("LOGINNAME",loginName);
                                PreferenceUtils.putString("NAME",name);
                                // Finishes the activity held in LoginActivity.instance as well as
                                // this one before MainActivity starts.
                                LoginActivity.instance.finish();
                                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                                startActivity(intent);
                            }else {
                                ToastUtil.showToast("验证码错误");
                            }
                        }else {
                            ToastUtil.showToast(veriCodes.getMsg());
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Tapping the back icon leaves without verifying, so nothing is saved.
        finish();
    }
}
