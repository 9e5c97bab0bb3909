/*
 * Holds a shop order in one shape for two uses. When a list row carries no code or msg, they stay
 * 0 and null; in a single-order reply they are filled next to the order fields. detailList holds
 * ShopOrderDetail lines, and nothing here checks that totalMoney equals the sum of price × num
 * over them.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.util.List;

/**
 * A shop order: one row of shopOrderList, and the whole orderView answer (with code and msg).
 * Money is in yuan; status 0 is unpaid.
 */
public class ShopOrder {
    private int code;
    private String msg;
    private int id;
    private String orderNo;
    private String companyName;
    private String payType;
    private String createTime;
    private String dealTime;
    /**
     * A double in yuan, so 2 × 9.9 is kept as 19.8, but sums of several doubles may need rounding
     * before display.
     */
    private double totalMoney;
    /**
     * status is the number to branch on, with 0 meaning unpaid per the class doc. statusName is
     * only text for showing.
     */
    private int status;
    private String statusName;
    private List<ShopOrderDetail> detailList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPayType() {
        return payType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDealTime() {
        return dealTime;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public List<ShopOrderDetail> getDetailList() {
        return detailList;
    }
}
