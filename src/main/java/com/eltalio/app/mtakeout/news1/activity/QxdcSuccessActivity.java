/*
 * Shows a fixed confirmation layout with no data passed in. Tapping iv_back calls finish(), which
 * closes this screen and returns to the one beneath it.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.os.Bundle;
import android.view.View;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.utils.back.SwipeBackActivity;

/**
 * Result screen after meals were cancelled: says so; back closes it.
 */
public class QxdcSuccessActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qxdc_success);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
