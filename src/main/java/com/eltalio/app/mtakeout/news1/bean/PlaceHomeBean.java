/*
 * Holds one response with the code and msg status and a list of days, each pairing a theDay string
 * with a theMsg string. Days stay as text in source order, with no date parsing or sorting here.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.util.List;

/**
 * Days a place can be ordered for, each with an optional message.
 */
public class PlaceHomeBean {

    private int code;
    private String msg;
    /**
     * Null rather than empty when the source had no days.
     */
    private List<DaysBean> days;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DaysBean> getDays() {
        return days;
    }

    public void setDays(List<DaysBean> days) {
        this.days = days;
    }

    public static class DaysBean {

        /**
         * Day kept as text; parsing it is left to callers.
         */
        private String theDay;
        /**
         * Message for the day; it has a setter only.
         */
        private String theMsg;

        public String getTheDay() {
            return theDay;
        }

        public void setTheDay(String theDay) {
            this.theDay = theDay;
        }

        public void setTheMsg(String theMsg) {
            this.theMsg = theMsg;
        }
    }
}
