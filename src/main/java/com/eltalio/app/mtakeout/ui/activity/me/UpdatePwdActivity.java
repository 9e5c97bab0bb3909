/*
 * Checks the three password fields, then posts the old and new passwords, each hashed with the
 * login name, to the system updatePwd service. Only the new password has length rules; the old one
 * must just be non-empty. A success shows the server's message and closes the page.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Base;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.Md5Utils;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import okhttp3.FormBody;

/**
 * 修改密码 (from the profile screen): the old password and the new one twice. Passwords go to the
 * server hashed as at login, MD5 of login name + password.
 */
public class UpdatePwdActivity extends BaseActivity implements View.OnClickListener {
    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etNewPwd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        ((TextView) findViewById(R.id.tv_title)).setText("修改密码");
        etOldPwd = (EditText) findViewById(R.id.et_old_pwd);
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        etNewPwd2 = (EditText) findViewById(R.id.et_new_pwd2);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.login_btnLogin).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.login_btnLogin:
                submit();
                break;
        }
    }

    private void submit() {
        // Passwords are not trimmed, so spaces count as characters.
        String oldPwd = etOldPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        if (oldPwd.equals("")) {
            ToastUtil.showToast("请输入原密码");
            return;
        }
        // Length counts the characters of the raw text: 6 and 16 pass, while 5 or 17 fail.
        if (newPwd.length() < 6 || newPwd.length() > 16) {
            ToastUtil.showToast("设置密码长度必须6-16位");
            return;
        }
        // Checked after the length rule, so a short new password is reported as too short even if
        // the two entries differ.
        if (!newPwd.equals(etNewPwd2.getText().toString())) {
            ToastUtil.showToast("两次输入的新密码不一致");
            return;
        }
        String loginName = PreferenceUtils.getString("LOGINNAME");
        // Example: login name "u1" and password "abc123" are hashed as the single string
        // "u1abc123", so the plain password is not placed in the form.
        FormBody formBody = new FormBody.Builder()
                .add("oldPwd", Md5Utils.MD51(loginName + oldPwd))
                .add("newPwd", Md5Utils.MD51(loginName + newPwd))
                .build();
        // This call goes to the SYSTEMURL base, not the CUSTOMERURL base the other requests in
        // these pages use.
        MyOkHttpClient.getInstance().asyncPost(ServerApi.SYSTEMURL + "updatePwd", formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String msg) {
                // Failures leave the fields filled so the user can try again.
                ToastUtil.onfaire(msg);
            }

            @Override
            public void onSuccess(String response) {
                ToastUtil.showToast(new Gson().fromJson(response, Base.class).getMsg());
                finish();
            }

            @Override
            public void onDisNet() {
                ToastUtil.netshow();
            }
        });
    }
}
