package com.eltalio.app.mtakeout.model.bean;

/** One line of a shop order: the goods' name, how many and the unit price in yuan. */
public class ShopOrderDetail {
    private String goodsName;
    private int num;
    /**
     * Unit price in yuan; a line's total is price times num, e.g. 2 at 3.5 is 7.0.
     */
    private double price;

    public String getGoodsName() {
        return goodsName;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }
}
