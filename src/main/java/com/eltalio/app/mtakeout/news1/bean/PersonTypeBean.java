package com.eltalio.app.mtakeout.news1.bean;

import java.util.List;

/**
 * Answer of getProdCategory for a place's menu pages: the catalog types shown on the left.
 */
public class PersonTypeBean {

    /**
     * Only getters and no assignments in this class, so an unfilled instance reads code 0 and null
     * msg and productCategory.
     */
    private int code;
    private String msg;
    private List<ProductCategoryBean> productCategory;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ProductCategoryBean> getProductCategory() {
        return productCategory;
    }

    public static class ProductCategoryBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
