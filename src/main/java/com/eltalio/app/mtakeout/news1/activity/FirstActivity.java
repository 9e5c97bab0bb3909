/*
 * Runs a three-page image intro with a row of indicator dots that tracks the selected page. On
 * every creation it writes isFirstLogin=false to the "userinfo" preferences and publishes itself
 * through the static instance field. From here the user can go to MainActivity by tapping ll_kkzs
 * or by swiping past the last page, or open the register or login screen. A second back press
 * within two seconds ends the process.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.adapter.MyAdapter;
import com.eltalio.app.mtakeout.ui.activity.LoginActivity;
import com.eltalio.app.mtakeout.ui.activity.MainActivity;
import com.eltalio.app.mtakeout.ui.activity.RegisterActivity;

public class FirstActivity extends AppCompatActivity implements View.OnClickListener {
    public static FirstActivity instance;
    private ViewPager viewpager;
    private LinearLayout ll_dot;
    /**
     * Drawable ids in page order; the length also sets how many dots initData builds, so adding an
     * image adds a page and a dot.
     */
    private int[] imgs = new int[]{
            R.drawable.zf_1,
            R.drawable.dc_2,
            R.drawable.tp_3
    };
    /**
     * Last scroll state seen, compared with the new state to spot a drag that ends without
     * settling.
     */
    private int preState;
    /**
     * Index of the page whose dot is enabled; starts at 0 to match the dot initData enables.
     */
    private int currentPosition;
    private ImageView iv_zczh, iv_ljdl;
    private LinearLayout ll_kkzs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //锁定屏幕方向为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_first);
        RelativeLayout activity_first = (RelativeLayout) findViewById(R.id.activity_first);
        ll_kkzs=(LinearLayout) findViewById(R.id.ll_kkzs);
        iv_zczh=(ImageView) findViewById(R.id.iv_zczh);
        iv_ljdl=(ImageView) findViewById(R.id.iv_ljdl);
        ll_dot=(LinearLayout) findViewById(R.id.ll_dot);
        iv_ljdl.setOnClickListener(this);
        iv_zczh.setOnClickListener(this);
        ll_kkzs.setOnClickListener(this);
        instance=this;
        //隐藏状态栏
        activity_first.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new MyAdapter(FirstActivity.this, imgs));
        initData(imgs.length);
        SharedPreferences sp = getSharedPreferences("userinfo", MODE_PRIVATE);
        // commit() writes synchronously, so the flag is stored before the user does anything on
        // this screen.
        sp.edit().putBoolean("isFirstLogin", false).commit();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Disables the old dot before enabling the new one, so exactly one dot stays
                // enabled.
                ll_dot.getChildAt(currentPosition).setEnabled(false);
                ll_dot.getChildAt(position).setEnabled(true);
                currentPosition = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                // In ViewPager 1 is dragging and 0 is idle; a settling swipe goes 1, 2, 0. Going
                // straight from 1 to 0 means the drag moved no page, as when the user swipes
                // beyond the last page.
                if (preState == 1 && state == 0) {
                    // Index 2 is the last of the three images, so only an overswipe there opens
                    // MainActivity.
                    if (currentPosition == 2) {
                        Intent intent = new Intent(FirstActivity.this, MainActivity.class);
                        startActivity(intent);
                        FirstActivity.this.finish();
                    }
                }
                preState = state;
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_kkzs:
                Intent intent=new Intent(FirstActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_zczh:
                // The "tokengq" extra tells the register and login screens they were opened from
                // here; this screen is not finished, so back returns to it.
                Intent intent1=new Intent(FirstActivity.this, RegisterActivity.class);
                intent1.putExtra("tokengq","FirstActivity");
                startActivity(intent1);
                break;
            case R.id.iv_ljdl:
                Intent intent2=new Intent(FirstActivity.this, LoginActivity.class);
                intent2.putExtra("tokengq","FirstActivity");
                startActivity(intent2);
                break;
        }
    }

    /**
     * Adds one dot view per page to ll_dot; enabled state marks the current page, and dot_bgw
     * supplies the look.
     */
    private void initData(int length) {
        for (int index = 0; index < length; index++) {
            View newdot = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,8, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,8, getResources().getDisplayMetrics()));
            // Raw pixels, not dp, unlike the dot size.
            params.leftMargin = 14;
            newdot.setLayoutParams(params);
            newdot.setEnabled(false);
            newdot.setBackgroundResource(R.drawable.dot_bgw);
            ll_dot.addView(newdot);
            // Runs every iteration but only ever enables child 0, so after the loop dot 0 alone is
            // on.
            ll_dot.getChildAt(0).setEnabled(true);
        }
    }

    private long exitTime=0;
    //监听手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            // Example: a press at t shows the toast and stores t; a press at t+1500 ms exits,
            // while one at t+2500 ms shows the toast again and restarts the window.
            if (System.currentTimeMillis()-exitTime>2000){
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime=System.currentTimeMillis();
            }else {
                finish();
                // After finish(), System.exit(0) ends the whole process, not just this screen.
                System.exit(0);
            }
            // Consuming the event stops the default back handling, which would otherwise finish
            // the activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
