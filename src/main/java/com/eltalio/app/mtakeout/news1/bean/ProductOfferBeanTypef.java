/*
 * Tags one OffersByCatTypeBean.ProdOfferMapBean.JdcsBean with two strings, type and typecp, stored
 * through the constructor and readable or replaceable through accessors.
 */
package com.eltalio.app.mtakeout.news1.bean;

public class ProductOfferBeanTypef {
    private String type;
    private String typecp;

    private OffersByCatTypeBean.ProdOfferMapBean.JdcsBean productOfferBean;

    /**
     * The first two parameters are both Strings, so swapping type and typecp at a call site still
     * compiles and goes unnoticed. The order is type, then typecp.
     */
    public ProductOfferBeanTypef(String type, String typecp, OffersByCatTypeBean.ProdOfferMapBean.JdcsBean productOfferBean) {
        this.type = type;
        this.typecp = typecp;
        this.productOfferBean = productOfferBean;
    }

    public String getTypecp() {
        return typecp;
    }

    public void setTypecp(String typecp) {
        this.typecp = typecp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public OffersByCatTypeBean.ProdOfferMapBean.JdcsBean getProductOfferBean() {
        return productOfferBean;
    }

    public void setProductOfferBean(OffersByCatTypeBean.ProdOfferMapBean.JdcsBean productOfferBean) {
        this.productOfferBean = productOfferBean;
    }
}
