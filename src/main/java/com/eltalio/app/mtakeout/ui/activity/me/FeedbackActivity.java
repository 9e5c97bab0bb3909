/*
 * Loads the frequently asked questions into the list as soon as the page opens, and sends the
 * typed text as feedback when the submit button is tapped. Both requests post with the stored
 * token. A successful send shows the server's message and closes the page, while failures only
 * toast and leave the text in place for another try.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Base;
import com.eltalio.app.mtakeout.model.bean.QuestList;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.adapter.QuestAdapter;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;
import com.google.gson.Gson;

import okhttp3.FormBody;

/**
 * 意见反馈 (me tab, logged in): the frequently asked questions, and a text sent to the server as
 * the user's feedback.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    private ListView lvQuest;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        lvQuest = (ListView) findViewById(R.id.lv_quest);
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.login_btnLogin).setOnClickListener(this);
        // The question list takes no parameters, so an empty form body is posted.
        String url = ServerApi.CUSTOMERURL + "getFreqAskedQuestList";
        MyOkHttpClient.getInstance().asyncPost(url, new FormBody.Builder().build(), PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            @Override
            public void onError(String msg) {
                ToastUtil.onfaire(msg);
            }

            @Override
            public void onSuccess(String json) {
                // The reply is parsed whole into QuestList, and its list is handed to
                // QuestAdapter; the list stays empty until this arrives.
                QuestList questList = new Gson().fromJson(json, QuestList.class);
                lvQuest.setAdapter(new QuestAdapter(FeedbackActivity.this, questList.getFreqAskedQuestList()));
            }

            @Override
            public void onDisNet() {
                ToastUtil.netshow();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One listener serves both the back arrow and the submit button, told apart by view id.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.login_btnLogin:
                // The text is trimmed first, so text made only of spaces counts as empty and is
                // not sent.
                String content = etContent.getText().toString().trim();
                if (content.equals("")) {
                    ToastUtil.showToast("请输入反馈内容");
                    return;
                }
                FormBody formBody = new FormBody.Builder().add("content", content).build();
                MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "addFeedback", formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
                    @Override
                    public void onError(String msg) {
                        // Errors keep the page open with the typed text, so the user can tap
                        // submit again.
                        ToastUtil.onfaire(msg);
                    }

                    @Override
                    public void onSuccess(String json) {
                        // The toast text is the msg field of the server's reply, parsed as Base.
                        ToastUtil.showToast(new Gson().fromJson(json, Base.class).getMsg());
                        finish();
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
