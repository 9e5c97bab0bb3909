/*
 * Holds the payment parameters returned by createPay, one String each, plus the usual code and
 * message. Getters expose them read-only, since nothing here sets them.
 */
package com.eltalio.app.mtakeout.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of WeChat "createPay": the fields of the pay request that the WeChat client is sent.
 */
public class WechatPay {

    private String msg;
    private int code;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * The JSON key is package, a Java keyword, so Gson's SerializedName binds it to packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
