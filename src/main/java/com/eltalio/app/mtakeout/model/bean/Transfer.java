package com.eltalio.app.mtakeout.model.bean;

/**
 * Answer of "transfer": code 200 when the money has moved.
 */
public class Transfer {

    private String msg;
    /**
     * Any value but 200 means the transfer did not go through.
     */
    private int code;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }
}
