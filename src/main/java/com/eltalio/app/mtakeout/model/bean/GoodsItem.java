package com.eltalio.app.mtakeout.model.bean;

import java.io.Serializable;

/**
 * One dish on a menu list. The price is an integer amount in fen held as a double; typeName is
 * the group key the cart rows are matched on, count the quantity in the cart. Passed between
 * screens as a Serializable extra.
 */
public class GoodsItem implements Serializable {
    public int typeId;
    public String typeName;
    public int id;
    /**
     * Integer fen held as a double: 1250.0 is 12.50 yuan.
     */
    public double price;
    public String name;
    public String picture;
    public String des;
    public int productSpecId;
    public String thumbnail;
    public String pungencydegree;
    /**
     * Every constructor leaves count at 0.
     */
    public int count;
    private String type;
    private String sold;
    private int prodCatProdOfferId;
    private String uuid;

    /**
     * productSpecId stays 0 with this constructor.
     */
    public GoodsItem(int typeId, String typeName, int id, double price, String name, String picture,
                     String des, String thumbnail, String pungencydegree) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.id = id;
        this.price = price;
        this.name = name;
        this.picture = picture;
        this.des = des;
        this.thumbnail = thumbnail;
        this.pungencydegree = pungencydegree;
    }

    public GoodsItem(int typeId, String typeName, int id, double price, String name, String picture,
                     String des, int productSpecId, String thumbnail, String pungencydegree) {
        // Chains to the shorter constructor so the shared fields are set in one place;
        // productSpecId follows.
        this(typeId, typeName, id, price, name, picture, des, thumbnail, pungencydegree);
        this.productSpecId = productSpecId;
    }

    /**
     * typeId stays 0 and typeName null, so a row built here matches cart groups on a null key.
     */
    public GoodsItem(int id, double price, String name) {
        this.id = id;
        this.price = price;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public int getProdCatProdOfferId() {
        return prodCatProdOfferId;
    }

    public void setProdCatProdOfferId(int prodCatProdOfferId) {
        this.prodCatProdOfferId = prodCatProdOfferId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
