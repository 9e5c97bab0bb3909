package com.eltalio.app.mtakeout.model.bean;

import java.util.List;

/**
 * One supplier's group in the shop cart: the supplier and its goods from the local cart.
 */
public class ProductCartBean {
    private String shopName;
    private List<ProductBean> productBeans;

    public ProductCartBean(String shopName, List<ProductBean> productBeans) {
        this.shopName = shopName;
        // Keeps the caller's list itself, not a copy, so a change made on either side is seen by
        // both.
        this.productBeans = productBeans;
    }

    public String getShopName() {
        return shopName;
    }

    public List<ProductBean> getProductBeans() {
        return productBeans;
    }
}
