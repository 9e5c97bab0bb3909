/*
 * Wraps one ColectLvBean.ProductOfferBean together with two String tags, type and typecp. All
 * three are supplied to the constructor, and each can be replaced later through its setter.
 */
package com.eltalio.app.mtakeout.model.bean;

import com.eltalio.app.mtakeout.news1.bean.ColectLvBean;

public class ProductOfferBeanType  {
    private String type;

    public String getTypecp() {
        return typecp;
    }

    public void setTypecp(String typecp) {
        this.typecp = typecp;
    }

    /**
     * Declared after its accessors; field order has no effect in Java, so typecp behaves like the
     * other fields.
     */
    private String typecp;
    private ColectLvBean.ProductOfferBean productOfferBean;

    /**
     * The wrapped bean is stored by reference, not copied, so changes made to it elsewhere show
     * through getProductOfferBean.
     */
    public ProductOfferBeanType(String type, String typecp, ColectLvBean.ProductOfferBean productOfferBean) {
        this.type = type;
        this.typecp = typecp;
        this.productOfferBean = productOfferBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ColectLvBean.ProductOfferBean getProductOfferBean() {
        return productOfferBean;
    }

    public void setProductOfferBean(ColectLvBean.ProductOfferBean productOfferBean) {
        this.productOfferBean = productOfferBean;
    }


}
