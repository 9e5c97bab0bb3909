/*
 * Plain holder pairing a JCOrderList1 order item with a list of ProdCategory.ProductCategoryBean.
 * It is filled either by the two-argument constructor or by setters after the no-argument one.
 */
package com.eltalio.app.mtakeout.news1.bean;

import com.eltalio.app.mtakeout.model.bean.JCOrderList1;
import com.eltalio.app.mtakeout.model.bean.ProdCategory;

import java.util.List;

/**
 * Groups an order item, stored as customerOrderid, with a list of product categories.
 */
public class CustomerOrderTypeBean {
    private JCOrderList1.CustomerOrderItemsBean customerOrderid;
    private List<ProdCategory.ProductCategoryBean> list;

    /**
     * Both references are stored exactly as passed, with no copy and no null check.
     */
    public CustomerOrderTypeBean(JCOrderList1.CustomerOrderItemsBean customerOrderid, List<ProdCategory.ProductCategoryBean> list) {
        this.customerOrderid = customerOrderid;
        this.list = list;
    }

    /**
     * Leaves both fields null until the setters run, so readers of getList or getCustomerOrderid
     * must handle null.
     */
    public CustomerOrderTypeBean() {
    }

    public JCOrderList1.CustomerOrderItemsBean getCustomerOrderid() {
        return customerOrderid;
    }

    public void setCustomerOrderid(JCOrderList1.CustomerOrderItemsBean customerOrderid) {
        this.customerOrderid = customerOrderid;
    }

    public List<ProdCategory.ProductCategoryBean> getList() {
        return list;
    }

    public void setList(List<ProdCategory.ProductCategoryBean> list) {
        this.list = list;
    }
}
