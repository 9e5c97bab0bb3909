/*
 * Shows the activity_fail layout and nothing else, with no listeners, data or state of its own.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.eltalio.app.mtakeout.R;

public class FailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fail);
    }
}
