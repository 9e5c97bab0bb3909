package com.eltalio.app.mtakeout.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * The day of the week of a date, as the screens label it: "周一" ... "周日".
     */
    public static String dateToWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), hence -1 into an array that starts at
        // 周日. The device's default time zone decides the day.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
