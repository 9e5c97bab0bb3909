package com.eltalio.app.mtakeout.model.bean;

/**
 * Answer of Alipay "createPay": the signed order string for the Alipay client and the trade
 * number, whose part after the first "_" is the recharge order's id.
 */
public class CreatePay {

    private String msg;
    private int code;
    private String orderString;
    /**
     * For "R_42" the part after the first "_" is "42"; a number with no "_" gives no order id.
     */
    private String out_trade_no;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public String getOrderString() {
        return orderString;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
