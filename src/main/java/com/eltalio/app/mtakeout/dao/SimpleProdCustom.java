/*
 * Holds one SIMPLE_PROD_CUSTOM row in ten nullable fields that match the table's columns
 * one-to-one. SimpleProdCustomDao creates instances through the full constructor when reading
 * rows. It refreshes existing instances through the setters and sets id after an insert.
 */
package com.eltalio.app.mtakeout.dao;

/**
 * Entity mapped to table "SIMPLE_PROD_CUSTOM" by SimpleProdCustomDao. A line of the group-meal cart: one goods (goodsid) under one
 * type (menu day + category), its price in fen and count; type1 holds the menu day, uuid the
 * item's key that its bundle rows (BundleProdOffer) point to.
 */
public class SimpleProdCustom {

    /**
     * Null before insert. Afterwards it holds the generated row id, which serves as the key.
     */
    private Long id;
    private String type;
    private Integer goodsid;
    private String name;
    /**
     * Declared as Integer so that a NULL PRICE column reads back as null rather than 0. Its value
     * is stored in an SQLite INTEGER column.
     */
    private Integer price;
    private String picture;
    private Integer count;
    private String type1;
    private String prodSpecId;
    /**
     * The table stores this as TEXT with no uniqueness constraint, so nothing in the database
     * stops two lines from sharing a uuid.
     */
    private String uuid;

    public SimpleProdCustom() {
    }

    /**
     * Parameters follow the column order because SimpleProdCustomDao.readEntity passes values by
     * position. Moving a parameter would swap fields without any error.
     */
    public SimpleProdCustom(Long id, String type, Integer goodsid, String name, Integer price, String picture, Integer count, String type1, String prodSpecId, String uuid) {
        this.id = id;
        this.type = type;
        this.goodsid = goodsid;
        this.name = name;
        this.price = price;
        this.picture = picture;
        this.count = count;
        this.type1 = type1;
        this.prodSpecId = prodSpecId;
        this.uuid = uuid;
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

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getProdSpecId() {
        return prodSpecId;
    }

    public void setProdSpecId(String prodSpecId) {
        this.prodSpecId = prodSpecId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
