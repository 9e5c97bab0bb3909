/*
 * Holds one good's detail with code and msg. content is HTML text, so showing it as plain text
 * would show its tags. price is a double, in the same form as GoodsBean.price.
 */
package com.eltalio.app.mtakeout.model.bean;

/**
 * Answer of mobile/home/goodsView: one shop good's picture, name, price and HTML description.
 */
public class ProductDetailBean {
    private int code;
    private String msg;
    private String img;
    private String name;
    private double price;
    private String content;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getContent() {
        return content;
    }
}
