package com.eltalio.app.mtakeout.dao;

import java.util.List;

/**
 * Company list response read by Gson; each DataBean is one company id and name.
 */
public class CompanyDao {

    /**
     * Gson fills these fields directly from the JSON keys of the same names, so no setters are
     * needed. A missing key leaves a field at 0 or null.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
