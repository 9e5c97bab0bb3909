/*
 * Holds one FLSHOPPINGCART row in seven nullable fields that match the table's columns in order.
 * flshoppingcartDao fills instances through the constructor or the setters when it reads rows, and
 * it sets id after an insert.
 */
package com.eltalio.app.mtakeout.dao;

/**
 * Entity mapped to table "FLSHOPPINGCART" by flshoppingcartDao. A line of the welfare shop cart: one goods
 * (goodsid) under one type, its price in fen and count.
 */
public class flshoppingcart {

    /**
     * Null until insert, then the generated row id that serves as the key.
     */
    private Long id;
    private String type;
    private Integer goodsid;
    private String name;
    private Integer price;
    private String picture;
    /**
     * Declared as Integer so that a NULL COUNT column reads back as null rather than 0.
     */
    private Integer count;

    public flshoppingcart() {
    }

    /**
     * Parameters follow the column order because flshoppingcartDao.readEntity passes cursor values
     * by position.
     */
    public flshoppingcart(Long id, String type, Integer goodsid, String name, Integer price, String picture, Integer count) {
        this.id = id;
        this.type = type;
        this.goodsid = goodsid;
        this.name = name;
        this.price = price;
        this.picture = picture;
        this.count = count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(Integer goodsid) {
        this.goodsid = goodsid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
