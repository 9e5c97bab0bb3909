package com.eltalio.app.mtakeout.model.bean;

/**
 * Common response holder with only a message and a numeric code.
 */
public class Base {

    private String msg;
    /**
     * An int, so an absent code reads as 0.
     */
    private int code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
