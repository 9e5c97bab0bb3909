/*
 * Shows one of three agreement texts on a shared layout, picked by the "type" string extra.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;

/**
 * 协议页: the extra "type" picks the text: "2" user service agreement (register), "3" recharge
 * agreement, "4" privacy policy.
 */
public class YSZCActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yszc);
        String type = getIntent().getStringExtra("type");
        // The literal is compared first, so a missing extra (null) gives no null dereference.
        // Null, "2" or any other value falls through to the service agreement, and the chosen id
        // is set on both text views.
        int title = "3".equals(type) ? R.string.yszc_recharge : "4".equals(type) ? R.string.yszc_privacy : R.string.yszc_service;
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
