/*
 * Shows one place taken from the launching intent (tag, address, thumbnail and picture) above a
 * ViewPager with four LvLvFragment pages, one per meal, each built with the place id. Page changes
 * update the meal heading, the weekday and date label and the left and right arrows, and the
 * arrows move between pages. onResume picks the page that matches the current time of day by
 * comparing it with fixed clock times on today's date. Tapping the lltp area opens VoiteActivity
 * only when the stored placeId preference equals this place's id.
 */
package com.eltalio.app.mtakeout.news1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltalio.app.mtakeout.MyApplication;
import com.eltalio.app.mtakeout.R;
import com.eltalio.app.mtakeout.news1.adapter.VplvAdapter;
import com.eltalio.app.mtakeout.news1.bean.HomeBean1;
import com.eltalio.app.mtakeout.ui.base.BaseActivity;
import com.eltalio.app.mtakeout.utils.DateUtils;
import com.eltalio.app.mtakeout.utils.PreferenceUtils;
import com.eltalio.app.mtakeout.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ColectActivity extends BaseActivity {

    ViewPager viewPager;
    private ImageView back;
    private TextView tvtoday, tvname, tvaddress, tvdata;
    private ImageView ivleft;
    private ImageView ivlogo;
    private ImageView ivright;
    private LinearLayout lltp;
    private ImageView ivthum;

    /**
     * The four meal pages, in pager order.
     */
    private List<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Brought back after its process ended, the screen starts anew: its pages take this
        // activity in their constructors, so the framework could not make the saved ones again.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colect);
        viewPager = (ViewPager) findViewById(R.id.vp_rvlv);
        tvtoday = (TextView) findViewById(R.id.tv_today);
        tvname = (TextView) findViewById(R.id.tv_name);
        tvaddress = (TextView) findViewById(R.id.tv_address);
        tvdata = (TextView) findViewById(R.id.tv_data);
        ivleft = (ImageView) findViewById(R.id.iv_left);
        ivlogo = (ImageView) findViewById(R.id.iv_logo);
        ivright = (ImageView) findViewById(R.id.iv_right);
        back = (ImageView) findViewById(R.id.iv_back);
        lltp = (LinearLayout) findViewById(R.id.ll_tp);
        ivthum = (ImageView) findViewById(R.id.ivthum);

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // Needs the "bundle" extra holding a CustomerPlaceListBean under the key PersonctFragment
        // uses; without it getBundleExtra returns null and the next call throws.
        HomeBean1.CustomerPlaceListBean placeBean = (HomeBean1.CustomerPlaceListBean) bundle.getSerializable("CustomerPlaceListBean");
        String tag = placeBean.getTag();
        tvname.setText(tag);

        String address = placeBean.getAddress();
        tvaddress.setText(address);

        String imgurl = placeBean.getThumbnail();
        // Both images are loaded through the application context by URL, with disk caching
        // enabled.
        Glide.with(MyApplication.getContext()).load(imgurl).diskCacheStrategy(DiskCacheStrategy.ALL).
                into(ivlogo);

        String imgurl1 = placeBean.getPicture();
        Glide.with(MyApplication.getContext()).load(imgurl1).diskCacheStrategy(DiskCacheStrategy.ALL).
                into(ivthum);


        // Declared final so the lltp click listener can capture it.
        final int id = placeBean.getId();
        if (list != null && list.size() > 0) {
            list.clear();
        }
        // The order here fixes positions 0 to 3 as breakfast, lunch, dinner and late night, which
        // onPageSelected and onResume rely on.
        list.add(new LvLvFragment(this, "早餐", id));
        list.add(new LvLvFragment(this, "午餐", id));
        list.add(new LvLvFragment(this, "晚餐", id));
        list.add(new LvLvFragment(this, "宵夜", id));


        //获取current时间
        Date date = Calendar.getInstance().getTime();
        // The label is the DateUtils weekday string followed by the month and day, wrapped in
        // parentheses.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
        String time = simpleDateFormat.format(date);
        //获取星期
        String week = DateUtils.dateToWeek(date);
        String m = week + time;
        tvdata.setText("(" + m + ")");


        viewPager.setOffscreenPageLimit(3);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(new VplvAdapter(getSupportFragmentManager(), list));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The date is recomputed on every page change, so the label follows the current
                // day while the screen stays open.
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
                String time = simpleDateFormat.format(date);
                //获取星期
                String week = DateUtils.dateToWeek(date);
                String m = week + time;
                // The first page hides the left arrow, the last page hides the right arrow, and
                // the middle pages show both.
                switch (position) {
                    case 0:
                        tvtoday.setText("早餐");
                        tvdata.setText("(" + m + ")");
                        ivright.setVisibility(View.VISIBLE);
                        ivleft.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvtoday.setText("午餐");
                        tvdata.setText("(" + m + ")");
                        ivright.setVisibility(View.VISIBLE);
                        ivleft.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvtoday.setText("晚餐");
                        tvdata.setText("(" + m + ")");
                        ivright.setVisibility(View.VISIBLE);
                        ivleft.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvtoday.setText("宵夜");
                        tvdata.setText("(" + m + ")");
                        ivleft.setVisibility(View.VISIBLE);
                        ivright.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        lltp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String placeId = PreferenceUtils.getString("placeId");
                // The id is turned into a string before the comparison, so a stored "12" matches
                // place id 12.
                if (placeId.equals(id + "")) {
                    Intent intent = new Intent(ColectActivity.this, VoiteActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("你不是该食堂成员，无法进行下周投票");
                }
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = viewPager.getCurrentItem();
                // Stops the left arrow from going below page 0.
                if (currentItem > 0) {
                    viewPager.setCurrentItem(currentItem - 1);
                }
            }
        });

        ivright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = viewPager.getCurrentItem();
                viewPager.setCurrentItem(currentItem + 1);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String day = simpleDateFormat.format(date);
        String time = simpleDateFormat1.format(date);

        // Today's date is joined to fixed clock times that mark where each meal's page begins.
        String breakfast = day + " 2:00:00";
        String lunch = day + " 9:30:00";
        String dinner = day + " 15:00:00";
        String inight = day + " 20:00:00";
        // Each parsed value in milliseconds is divided by 1000, so all comparisons are made in
        // whole seconds.
        long breakfasttime = stringToLong(breakfast, "yyyy-MM-dd HH:mm:ss") / 1000;
        long lunchtime = stringToLong(lunch, "yyyy-MM-dd HH:mm:ss") / 1000;
        long dinnertime = stringToLong(dinner, "yyyy-MM-dd HH:mm:ss") / 1000;
        long inighttime = stringToLong(inight, "yyyy-MM-dd HH:mm:ss") / 1000;
        // The current time is formatted and parsed again, which drops its milliseconds and gives
        // it the same precision as the cutoffs.
        long longtime = stringToLong(time, "yyyy-MM-dd HH:mm:ss") / 1000;

        // Worked case: at 12:00 the time is past 9:30 but before 15:00, so page 1 (lunch) is
        // chosen; before 2:00 and from 20:00 onwards, page 3 is chosen.
        if (longtime < breakfasttime) {
            viewPager.setCurrentItem(3);
        } else if (longtime < lunchtime) {
            viewPager.setCurrentItem(0);
        } else if (longtime < dinnertime) {
            viewPager.setCurrentItem(1);
        } else if (longtime < inighttime) {
            viewPager.setCurrentItem(2);
        } else {
            viewPager.setCurrentItem(3);
        }
    }

    //1.将时间类型转为时间戳格式
    public long stringToLong(String strTime, String formatType) {
        // Returns milliseconds since the epoch, or 0 when the text does not match the pattern.
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    //2.
    // String类型转换为date类型
    // formatType格式为yyyy-MM-dd HH:mm:ss//yyyy年MM月dd日
    // strTime String类型的时间
    public Date stringToDate(String strTime, String formatType) {
        // A new formatter is made on each call, using the default time zone and locale.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        try {
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            // A parse failure is only printed, and the method then returns null.
            e.printStackTrace();
        }
        return date;
    }

    // 3.
    // date类型转换为long类型
    // date要转换的date类型的时间
    public long dateToLong(Date date) {
        // Milliseconds since the epoch.
        return date.getTime();
    }


}
