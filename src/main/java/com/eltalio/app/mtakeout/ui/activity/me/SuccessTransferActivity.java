/*
 * Shows a fixed success title and message on the shared agreement layout. It reads no extras, so
 * the text is the same however the page was opened.
 */
package com.eltalio.app.mtakeout.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;

/**
 * 转账成功: opened by TransferActivity once the server has moved the money.
 */
public class SuccessTransferActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yszc);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.transfer_success_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.transfer_success);
        // The back arrow only finishes this page and returns to the screen below it in the stack.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
