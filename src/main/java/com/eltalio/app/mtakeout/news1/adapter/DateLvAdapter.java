/*
 * Builds each day row as a bare TextView, reusing the view the ListView hands back. On every bind
 * it recomputes the prefix from today's weekday index in DATED and the row position.
 */
package com.eltalio.app.mtakeout.news1.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltalio.app.mtakeout.news1.bean.PlaceHomeBean;
import com.eltalio.app.mtakeout.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 日期选择对话框的适配器: one row a day of the place, labelled as the screens label the chosen day
 * ("本周三(03月05日)", "下周一(03月10日)"); the days start at today, so the first 7 - (today's
 * weekday from Monday) rows are this week. The selected day is drawn red.
 */
public class DateLvAdapter extends BaseAdapter {
    /**
     * Monday first: today's index here sets how many leading rows count as this week.
     */
    private static final String[] DATED = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private List<PlaceHomeBean.DaysBean> days;
    private Context context;
    private String today;
    /**
     * Compared by equals with each theDay, so it must use the same text form to match.
     */
    private String selected;

    public DateLvAdapter(List<PlaceHomeBean.DaysBean> days, Context context, String today, String selected) {
        this.days = days;
        this.context = context;
        this.today = today;
        this.selected = selected;
    }

    /** From a fragment's click: the tapped view gives the context. */
    public DateLvAdapter(List<PlaceHomeBean.DaysBean> days, View view, String today, String selected) {
        this(days, view.getContext(), today, selected);
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            // 12 dp converted to pixels: density 2.0 gives 24 px on each side.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(16);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        String theDay = days.get(position).getTheDay();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String week = DateUtils.dateToWeek(format.parse(today));
            // Stays 0 when the weekday text matches no DATED entry, so the first 7 rows read as
            // this week.
            int i = 0;
            for (int j = 0; j < DATED.length; j++) {
                if (week.equals(DATED[j])) {
                    i = j;
                }
            }
            Date date = format.parse(theDay);
            // Example: today Wednesday gives i = 2, so rows 0 to 4 read 本 and rows from 5 on read
            // 下.
            tv.setText((position < 7 - i ? "本" : "下") + DateUtils.dateToWeek(date)
                    + "(" + new SimpleDateFormat("MM月dd日").format(date) + ")");
        } catch (ParseException e) {
            // If either date fails to parse, the row shows the raw day text with no prefix.
            tv.setText(theDay);
        }
        // Both colours are set on every bind because a reused row keeps the colour of the day it
        // showed before.
        tv.setTextColor(Color.parseColor(theDay.equals(selected) ? "#c70000" : "#333333"));
        return tv;
    }
}
