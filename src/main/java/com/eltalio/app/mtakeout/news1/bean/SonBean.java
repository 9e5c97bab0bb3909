/*
 * Holds one part of a bundled offer as six string fields, each with a plain getter and setter and
 * no checks. Because it implements Serializable and all its fields are Strings, an instance can be
 * written whole into an Intent extra or a Bundle.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.io.Serializable;

/**
 * One chosen part of a bundled offer, tied to its parent entry by parentId; kept in
 * BundleProdOffer until the order is placed.
 */
public class SonBean implements Serializable {

    private String id;
    private String parentId;
    private String parentOfferId;
    private String prodOfferId;
    private String prodSpecId;
    /**
     * The date is kept as raw text, and nothing here parses it or checks its format.
     */
    private String applicableDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentOfferId() {
        return parentOfferId;
    }

    public void setParentOfferId(String parentOfferId) {
        this.parentOfferId = parentOfferId;
    }

    public String getProdOfferId() {
        return prodOfferId;
    }

    public void setProdOfferId(String prodOfferId) {
        this.prodOfferId = prodOfferId;
    }

    public String getProdSpecId() {
        return prodSpecId;
    }

    public void setProdSpecId(String prodSpecId) {
        this.prodSpecId = prodSpecId;
    }

    public String getApplicableDate() {
        return applicableDate;
    }

    public void setApplicableDate(String applicableDate) {
        this.applicableDate = applicableDate;
    }
}
