/*
 * Shows one banner slide as a plain text page on the shared agreement layout. The title is fixed,
 * and the body is taken from the "description" string extra of the opening intent.
 */
package com.eltalio.app.mtakeout.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;

/**
 * A banner slide's page: shows the slide's "description" extra.
 */
public class CarouselfigureActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yszc);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.carousel_title);
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("description"));
        // The back arrow only finishes this page and returns to whatever screen opened it.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
