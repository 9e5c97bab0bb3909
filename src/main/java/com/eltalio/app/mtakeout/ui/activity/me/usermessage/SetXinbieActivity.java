/*
 * Shows two choice rows, marks the current one from the "xinbie" intent extra, and sends the
 * tapped choice to the server's updateCustomerInfo endpoint. Each row tap moves the visible check
 * icon right away and calls go with "1" for rl_nan or "2" for rl_nv. go posts that code as the
 * "gender" field. On code 200 it calls fresh() on MeCenterActivity.instence when it is set and
 * finishes after 10 ms; otherwise it shows a toast.
 */
package com.eltalio.app.mtakeout.ui.activity.me.usermessage;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class SetXinbieActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_nan)
    RelativeLayout rl_nan;
    @BindView(R.id.rl_nv)
    RelativeLayout rl_nv;
    @BindView(R.id.iv_nan)
    ImageView iv_nan;
    @BindView(R.id.iv_nv)
    ImageView iv_nv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_xinbie);
        ButterKnife.bind(this);
        tvTitle.setText("选择性别");
        // The extra is compared with "男" and "女" exactly. A null or any other value leaves both
        // icons as the layout declares them.
        String xinbie = getIntent().getStringExtra("xinbie");
        if (xinbie != null) {
            if (xinbie.equals("男")) {
                iv_nan.setVisibility(View.VISIBLE);
                iv_nv.setVisibility(View.GONE);

            } else if (xinbie.equals("女")) {
                iv_nan.setVisibility(View.GONE);
                iv_nv.setVisibility(View.VISIBLE);
            }
        }
        // Both rows share this activity's onClick, which dispatches on the view id.
        rl_nan.setOnClickListener(this);
        rl_nv.setOnClickListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetXinbieActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The check icon is switched before the request is sent, so it already shows the tap
            // even if the server later rejects it.
            case R.id.rl_nan:// 点击男
                iv_nan.setVisibility(View.VISIBLE);
                iv_nv.setVisibility(View.GONE);
                go("1");

                break;
            case R.id.rl_nv:
                iv_nv.setVisibility(View.VISIBLE);
                iv_nan.setVisibility(View.GONE);
                go("2");
                break;
            default:
                break;
        }
    }

    /**
     * Builds {"gender": i}, wraps it in the form field "info", and posts it with the stored TOKEN
     * preference.
     */
    private void go(String i) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("gender", i);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FormBody build = new FormBody.Builder().add("info", jsonObject.toString()).build();
        String url = ServerApi.CUSTOMERURL + "updateCustomerInfo";
        MyOkHttpClient.getInstance().asyncPost(url, build, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String msg) {
                ToastUtil.onfaire(msg);
            }

            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                Users usersBean = gson.fromJson(json, Users.class);
                // A reply of 200 writes nothing to preferences here; the only follow-up is the
                // fresh() call and the delayed finish.
                if (usersBean.getCode() == 200) {
                    if (MeCenterActivity.instence != null)
                        MeCenterActivity.instence.fresh();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SetXinbieActivity.this.finish();
                        }
                    }, 10);
                } else {
                    // After a rejected reply the screen stays open with the tapped row still
                    // checked.
                    ToastUtil.showToast(usersBean.getMsg());
                }
            }

            @Override
            public void onDisNet() {
                // A lost connection takes its own path with a separate toast, distinct from
                // onError.
                ToastUtil.netshow();
            }
        });


    }
}
