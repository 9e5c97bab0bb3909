package com.eltalio.app.mtakeout.model.bean;

/**
 * Answer of "myHome" read only for the money the user can spend, in fen.
 */
public class Balance {

    private String msg;
    private int code;
    /**
     * Fen, held as an int: 12345 is 123.45 yuan; an absent balance reads as 0.
     */
    private int balance;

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

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
