/*
 * Carries a message, an int code and a veriCode string, filled through setters and read back
 * unchanged.
 */
package com.eltalio.app.mtakeout.model.bean;

public class VeriCode {
    private String msg;//返回消息
    /**
     * The int code defaults to 0 until setCode runs, and no value is interpreted here.
     */
    private int code;
    private String veriCode;//提取码

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getVeriCode() {
        return veriCode;
    }

    public void setVeriCode(String veriCode) {
        this.veriCode = veriCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
