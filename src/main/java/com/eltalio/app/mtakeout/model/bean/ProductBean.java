/*
 * Mirrors one cart row, with most columns held as strings, including price, oriPrice, status and
 * seq, so whoever reads them must parse the numbers. The full constructor sets every field except
 * click, which starts false. The empty constructor leaves the strings null and id and num at 0.
 * Every field has a setter, so an object can be filled one field at a time or built in one call.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.io.Serializable;

/**
 * One row of the local shopping cart (table shopCart of DBHelper): a shop good and its count.
 */
public class ProductBean implements Serializable {
    /**
     * account is the first constructor argument and is stored with the row, so one cart can hold
     * rows from more than one account.
     */
    private String account;
    private int id;
    private String company;
    private String name;
    private String img;
    private String content;
    /**
     * A string, so a total must be parsed first. For example, "12.5" with num 2 gives 25.0 after
     * Double.parseDouble, but a null or non-numeric price throws at that parse.
     */
    private String price;
    private String status;
    private String statusObj;
    private String createTime;
    private String goodsKind;
    private String seq;
    private String oriPrice;
    private String unit;
    private String companyObj;
    private String goodsKindObj;
    /**
     * num is the only int besides id. The full constructor takes it last, and nothing here keeps
     * it above zero.
     */
    private int num;
    /**
     * Neither constructor sets click, so it is false on every new object and holds only what a
     * caller sets later.
     */
    private boolean click;

    public ProductBean() {
    }

    /**
     * Arguments follow the field order, without click. With fourteen String parameters in a row
     * after id, swapping two of them still compiles, so every call has to follow this order
     * exactly.
     */
    public ProductBean(String account, int id, String company, String name, String img, String content,
                       String price, String status, String statusObj, String createTime, String goodsKind,
                       String seq, String oriPrice, String unit, String companyObj, String goodsKindObj, int num) {
        this.account = account;
        this.id = id;
        this.company = company;
        this.name = name;
        this.img = img;
        this.content = content;
        this.price = price;
        this.status = status;
        this.statusObj = statusObj;
        this.createTime = createTime;
        this.goodsKind = goodsKind;
        this.seq = seq;
        this.oriPrice = oriPrice;
        this.unit = unit;
        this.companyObj = companyObj;
        this.goodsKindObj = goodsKindObj;
        this.num = num;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusObj() {
        return statusObj;
    }

    public void setStatusObj(String statusObj) {
        this.statusObj = statusObj;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGoodsKind() {
        return goodsKind;
    }

    public void setGoodsKind(String goodsKind) {
        this.goodsKind = goodsKind;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(String oriPrice) {
        this.oriPrice = oriPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCompanyObj() {
        return companyObj;
    }

    public void setCompanyObj(String companyObj) {
        this.companyObj = companyObj;
    }

    public String getGoodsKindObj() {
        return goodsKindObj;
    }

    public void setGoodsKindObj(String goodsKindObj) {
        this.goodsKindObj = goodsKindObj;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
