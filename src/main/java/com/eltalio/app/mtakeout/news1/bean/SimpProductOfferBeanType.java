package com.eltalio.app.mtakeout.news1.bean;

/**
 * Wraps a SimpleBean.ProductOfferBean with the meal type and the tab label it was loaded under.
 */
public class SimpProductOfferBeanType {
    /**
     * type is the meal type and typecp the tab label. Both are stored as given, unchecked.
     */
    private String type;
    private String typecp;
    private SimpleBean.ProductOfferBean productOfferBean;

    public SimpProductOfferBeanType(String type, String typecp, SimpleBean.ProductOfferBean productOfferBean) {
        this.type = type;
        this.typecp = typecp;
        // Kept by reference, so later changes to the offer show through.
        this.productOfferBean = productOfferBean;
    }

    public String getType() {
        return type;
    }

    public String getTypecp() {
        return typecp;
    }

    public SimpleBean.ProductOfferBean getProductOfferBean() {
        return productOfferBean;
    }
}
