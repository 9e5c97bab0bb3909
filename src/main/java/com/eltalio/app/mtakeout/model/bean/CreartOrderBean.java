package com.eltalio.app.mtakeout.model.bean;

/**
 * Answer of mobile/home/createOrder: the id of the new shop order.
 */
public class CreartOrderBean {
    private int code;
    private String msg;
    /**
     * 0 when the answer carries none; check code before using it.
     */
    private int id;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getId() {
        return id;
    }
}
