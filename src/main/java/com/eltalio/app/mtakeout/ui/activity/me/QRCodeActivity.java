package com.eltalio.app.mtakeout.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;

/**
 * The pay code screen: shows the code that the counter reads to charge the logged-in user,
 * made of the account, the business type ("busiType" extra) and the order ("objId" extra) if any.
 */
public class QRCodeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yszc);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.qrcode_title);
        String busiType = getIntent().getStringExtra("busiType");
        String objId = getIntent().getStringExtra("objId");
        String code = PreferenceUtils.getString("LOGINNAME") + "-" + (busiType == null ? "" : busiType)
                + (objId == null ? "" : "-" + objId);
        ((TextView) findViewById(R.id.tv_content)).setText(code);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
