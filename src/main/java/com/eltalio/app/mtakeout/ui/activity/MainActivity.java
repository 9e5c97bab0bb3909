package com.eltalio.app.mtakeout.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.activity.WelcomeActivity;
import com.eltalio.app.mtakeout.news1.fragment.HomeFramentzs;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.ui.fragment.MeFragment1;
import com.eltalio.app.mtakeout.ui.fragment.OrderFragment;
import com.eltalio.app.mtakeout.ui.fragment.WelFareFragmt;
import com.eltalio.app.mtakeout.ui.fragment.WelfareFragment;

/**
 * 主页面: the tab fragments (home, order, me; shop 商城 and welfare 福利) shown one at a time in
 * main_fragment_container.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    public static MainActivity instance;
    private static final int REQUEST_LOCATION = 1;
    private final Fragment[] fragments = new Fragment[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Brought back after its process ended, the screen starts anew: its pages take this
        // activity in their constructors, so the framework could not make the saved ones again.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        fragments[0] = new HomeFramentzs(this);
        fragments[1] = new OrderFragment();
        fragments[2] = new MeFragment1();
        fragments[3] = new WelFareFragmt();
        fragments[4] = new WelfareFragment();
        RadioGroup tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(this);
        tabs.check(R.id.rb_home);
        // The places' distances are measured from the device's position, held only once the user
        // grants it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            WelcomeActivity.storePosition(this);
            if (fragments[0] instanceof HomeFramentzs) {
                ((HomeFramentzs) fragments[0]).lrvrefresh();
            }
        }
    }

    /**
     * Home and place-home switch between each other: each brings the order tab that goes with it.
     */
    public void addFragment(Fragment home, Fragment order) {
        fragments[0] = home;
        fragments[1] = order;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment fragment = fragments[checkedId == R.id.rb_order ? 1 : checkedId == R.id.rb_me ? 2
                : checkedId == R.id.rb_shop ? 3 : checkedId == R.id.rb_welfare ? 4 : 0];
        if (fragment != null) {
            // Each tab's fragment is added once, then hidden and shown, so its views stay for the
            // answers still arriving after another tab is picked.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment tab : fragments) {
                if (tab != fragment && tab.isAdded()) {
                    transaction.hide(tab);
                }
            }
            if (!fragment.isAdded()) {
                transaction.add(R.id.main_fragment_container, fragment);
            }
            transaction.show(fragment).commitNow();
        }
    }
}
