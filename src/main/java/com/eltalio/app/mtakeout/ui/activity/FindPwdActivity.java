package com.eltalio.app.mtakeout.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;

/**
 * 找回密码: opened from both login tabs with the number typed so far (extra "mIdEditTextx").
 * No server endpoint for resetting a password is named by the app, so the screen only takes the
 * number.
 */
public class FindPwdActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        ((TextView) findViewById(R.id.tv_title)).setText("找回密码");
        // Null when the opener passes no number; the field is then left empty.
        String phone = getIntent().getStringExtra("mIdEditTextx");
        if (phone != null) {
            ((EditText) findViewById(R.id.login_edtId)).setText(phone);
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen only; the login screen under it stays as it was.
                finish();
            }
        });
    }
}
