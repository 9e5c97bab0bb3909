package com.eltalio.app.mtakeout.model.bean;

import java.util.List;

/** memberOrderList answer: code, msg and the user's meal orders. */
public class MemberOrderList {
    private int code;
    private String msg;
    /**
     * Each MemberOrder in the list carries its own list of foods.
     */
    private List<MemberOrder> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<MemberOrder> getData() {
        return data;
    }
}
