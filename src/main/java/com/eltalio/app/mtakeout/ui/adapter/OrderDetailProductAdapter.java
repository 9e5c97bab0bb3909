package com.eltalio.app.mtakeout.ui.adapter;

import com.eltalio.app.mtakeout.model.bean.ShopOrderDetail;

import java.util.List;

/** The goods on a shop order's detail screen, shown as in the order list. */
public class OrderDetailProductAdapter extends OrderListProductAdapter {

    /**
     * Same one-line rows as the order list; a null list shows nothing.
     */
    public OrderDetailProductAdapter(List<ShopOrderDetail> dataList) {
        super(dataList);
    }
}
