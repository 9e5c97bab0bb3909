package com.eltalio.app.mtakeout.news1.bean;

/**
 * One meal row of the reserve and cancel screens: the meal slot code (0 breakfast, 1 lunch,
 * 2 dinner, 3 late night), the offer id (reserve) or usage status (cancel), the meal's catalog
 * type and the offer names joined for display.
 */
public class RecyclerTypes {
    /**
     * A slot code from 0 to 3 as listed above; nothing here checks the range.
     */
    private int id;
    /**
     * Holds an offer id on the reserve screen but a usage status on the cancel screen. Read it
     * according to the screen.
     */
    private String prodOfferType;
    private String zcType;
    private String cm;

    public RecyclerTypes(int id, String prodOfferType, String zcType, String cm) {
        this.id = id;
        this.prodOfferType = prodOfferType;
        this.zcType = zcType;
        this.cm = cm;
    }

    public int getId() {
        return id;
    }

    public String getProdOfferType() {
        return prodOfferType;
    }

    public String getZcType() {
        return zcType;
    }

    public String getCm() {
        return cm;
    }
}
