package com.eltalio.app.mtakeout.model.bean;

/**
 * Answer of "setDeliveryPlace" (a delivery place set as the default, created or changed): only
 * its code is read.
 */
public class DeliveryPlace {

    /**
     * An int, so an absent code reads as 0.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
