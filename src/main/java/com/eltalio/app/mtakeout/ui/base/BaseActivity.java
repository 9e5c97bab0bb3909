package com.eltalio.app.mtakeout.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's activities: locks the screen to portrait.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Subclasses must call super.onCreate to get the portrait lock.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //锁定屏幕方向为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Category click hook called by TypeAdapter1; subclasses with a category list override it.
     */
    public void onTypeClicked(int type) {
    }
}
