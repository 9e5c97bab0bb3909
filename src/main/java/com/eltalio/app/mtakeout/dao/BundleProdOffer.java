/*
 * Holds one BUNDLE_PROD_OFFER row in ten nullable fields that map one-to-one to the table's
 * columns, so a SQL NULL reads back as null. BundleProdOfferDao builds instances through the full
 * constructor when it reads a cursor. It fills existing instances through the setters when
 * refreshing them, and it sets id through setId after an insert.
 */
package com.eltalio.app.mtakeout.dao;

/**
 * Entity mapped to table "BUNDLE_PROD_OFFER" by BundleProdOfferDao. One chosen part of a set meal in the cart:
 * the offer and spec chosen, the parent offer and the parent cart item's uuid, and the
 * applicable date (data).
 */
public class BundleProdOffer {

    /**
     * Null until the row is inserted. The DAO then stores SQLite's generated row id here, and that
     * id is the key used for later update, delete and load.
     */
    private Long id;
    private String uuid;
    private String type;
    private String type1;
    private String name;
    private String parentProdOfferId;
    /**
     * The table stores this as plain TEXT with no foreign key, so the database does not keep it in
     * step with a cart line's uuid. Deleting that line leaves these rows in place unless they are
     * removed as well.
     */
    private String parentUuid;
    private String prodOfferId;
    private String prodSpecId;
    private String data;

    public BundleProdOffer() {
    }

    /**
     * Parameters follow the column order because BundleProdOfferDao.readEntity passes cursor
     * values by position. Reordering them would silently swap fields.
     */
    public BundleProdOffer(Long id, String uuid, String type, String type1, String name, String parentProdOfferId, String parentUuid, String prodOfferId, String prodSpecId, String data) {
        this.id = id;
        this.uuid = uuid;
        this.type = type;
        this.type1 = type1;
        this.name = name;
        this.parentProdOfferId = parentProdOfferId;
        this.parentUuid = parentUuid;
        this.prodOfferId = prodOfferId;
        this.prodSpecId = prodSpecId;
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentProdOfferId() {
        return parentProdOfferId;
    }

    public void setParentProdOfferId(String parentProdOfferId) {
        this.parentProdOfferId = parentProdOfferId;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
