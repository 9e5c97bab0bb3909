/*
 * Holds a response as three plain fields: a numeric code, a message and a list of catalog names.
 * Each is set and read through its own setter and getter, with no checks.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.util.List;

/**
 * Names of the product catalogs a place offers.
 */
public class ProductCatalogByPlaceBean {

    private int code;
    private String msg;
    /**
     * The list reference is stored and returned as is, and it stays null until setCatalogList is
     * called.
     */
    private List<String> catalogList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getCatalogList() {
        return catalogList;
    }

    public void setCatalogList(List<String> catalogList) {
        this.catalogList = catalogList;
    }
}
