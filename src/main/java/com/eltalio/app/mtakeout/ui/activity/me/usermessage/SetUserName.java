/*
 * Lets the user edit a name and submit it to the server's updateCustomerInfo endpoint. The field
 * is prefilled from the "name" intent extra. A TextWatcher copies every edit into mPwdString and
 * enables the submit button only for 1 to 20 characters, and onClick posts that text as JSON. On a
 * reply with code 200 the name is stored under "NAME" in preferences, fresh() is called on
 * MeCenterActivity.instence when it is set, and the activity finishes 500 ms later. Other replies
 * and network failures only show a toast.
 */
package com.eltalio.app.mtakeout.ui.activity.me.usermessage;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Users;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.activity.me.MeCenterActivity;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SetUserName extends BaseActivity implements View.OnClickListener{


    /**
     * Latest text of et_name, written only by the TextWatcher. It is both the value sent and the
     * value saved after success.
     */
    private String mPwdString;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.login_btnLogin)
    TextView login_btnLogin;
    @BindView(R.id.et_name)
    EditText et_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_user_name);
        // Must follow setContentView so the bound views exist before intview uses them.
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {

        login_btnLogin.setOnClickListener(this);
        tvTitle.setText("设置姓名");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The prefill runs before the watcher is attached, so it does not set mPwdString.
        String name = getIntent().getStringExtra("name");
        if (name!=null){
            et_name.setText(name);
            et_name.setSelection(name.length());
        }
        // The button starts disabled even when a name was prefilled. For example, a prefilled
        // "Tom" stays unsubmittable until the user changes the text.
        login_btnLogin.setEnabled(false);
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPwdString = s.toString();
                // Only lengths 1 through 20 enable the button. An empty field or a 21-character
                // name disables it.
                if (mPwdString == null || mPwdString.equals("") || mPwdString.length() <= 0 || mPwdString.length() > 20 ) {
                    login_btnLogin.setEnabled(false);
                } else {
                    login_btnLogin.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btnLogin:
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject();
                    // The request body becomes the form field "info" holding {"name": <typed
                    // text>}.
                    jsonObject.put("name", mPwdString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                FormBody build = new FormBody.Builder().add("info", jsonObject.toString()).build();
                String url = ServerApi.CUSTOMERURL + "updateCustomerInfo";
                // The stored TOKEN preference is passed with the form body. MyOkHttpClient decides
                // which of the three callbacks below runs.
                MyOkHttpClient.getInstance().asyncPost(url, build,PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.onfaire(msg);
                    }

                    @Override
                    public void onSuccess(String json) {
                        Gson gson = new Gson();
                        Users usersBean = gson.fromJson(json, Users.class);
                        if (usersBean.getCode() == 200) {
                            // The preference changes only after the server answers with code 200,
                            // and it uses the same text that was sent.
                            PreferenceUtils.putString("NAME",mPwdString);
                            if (MeCenterActivity.instence!=null)
                            MeCenterActivity.instence.fresh();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },500);
                        } else {
                            ToastUtil.showToast(usersBean.getMsg());
                        }
                    }

                    @Override
                    public void onDisNet() {
                        // A lost connection takes its own path with a separate toast, distinct
                        // from onError.
                        ToastUtil.netshow();
                    }
                });

                break;
            default:
                break;
        }
    }

}
