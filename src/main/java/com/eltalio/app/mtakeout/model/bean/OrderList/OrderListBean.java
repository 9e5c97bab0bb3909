package com.eltalio.app.mtakeout.model.bean.OrderList;

import com.eltalio.app.mtakeout.model.bean.ShopOrder;

import java.util.List;

/** shopOrderList answer: code, msg and the user's shop orders. */
public class OrderListBean {
    private int code;
    private String msg;
    /**
     * Entries are ShopOrder from the parent package, not types from this package.
     */
    private List<ShopOrder> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ShopOrder> getData() {
        return data;
    }
}
