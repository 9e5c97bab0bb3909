/*
 * Fills the title, date and content views from the message object passed in the intent, then posts
 * the message id to readMessage with the stored token. The detail comes from the passed object
 * alone, so it is shown even if the read request fails.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.model.bean.Message;
import com.eltalio.app.mtakeout.model.net.ServerApi;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.MyOkHttpClient;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;

import okhttp3.FormBody;

/**
 * 消息详情: the message that MessageCenterActivity hands in (bundle "bundle", key "messge"), shown
 * whole; its id ("messageId") is sent to the server (readMessage), which marks it read, so the
 * list shows it read when the user comes back.
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ((TextView) findViewById(R.id.tv_title)).setText("消息详情");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The message arrives wrapped in a Bundle under the extra "bundle", not as a direct extra,
        // and is read under the key "messge" inside it.
        Message.MessgaeBean message = (Message.MessgaeBean) getIntent().getBundleExtra("bundle").getSerializable("messge");
        ((TextView) findViewById(R.id.tv_message_title)).setText(message.getTitle());
        ((TextView) findViewById(R.id.tv_message_date)).setText(message.getIssueDate());
        ((TextView) findViewById(R.id.tv_message_content)).setText(message.getContent());
        // The id is read from its own "messageId" string extra, separately from the message
        // object.
        FormBody formBody = new FormBody.Builder().add("messageId", getIntent().getStringExtra("messageId")).build();
        MyOkHttpClient.getInstance().asyncPost(ServerApi.CUSTOMERURL + "readMessage", formBody, PreferenceUtils.getString("TOKEN"), new MyOkHttpClient.UrlCallBack() {
            // Nothing changes on screen on success, since the message is already shown.
            @Override
            public void onSuccess(String string) {
            }

            @Override
            public void onDisNet() {
                ToastUtil.netshow();
            }

            @Override
            public void onError(String string) {
                // A failed read request only toasts; the message stays on screen.
                ToastUtil.onfaire(string);
            }
        });
    }
}
