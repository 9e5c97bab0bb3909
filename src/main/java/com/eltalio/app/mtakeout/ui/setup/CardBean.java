/*
 * Holds one membership card's serial number, second identifier and status label for the HykAdapter
 * rows.
 */
package com.eltalio.app.mtakeout.ui.setup;

public class CardBean {
    /**
     * HykAdapter reads characters 0 to 7, so this needs at least eight.
     */
    private String serialNumber;
    private String otherIdentifier;
    /**
     * Compared with three fixed labels to style each row.
     */
    private String statue;

    public String getOtherIdentifier() {
        return otherIdentifier;
    }

    public void setOtherIdentifier(String otherIdentifier) {
        this.otherIdentifier = otherIdentifier;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }
}
