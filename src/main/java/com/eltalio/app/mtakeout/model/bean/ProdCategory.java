/*
 * Holds a place's category list and a code. Each category is reduced to its name, so categories
 * can only be told apart by name.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.util.List;

/** getProdCategory answer: a place's product categories. */
public class ProdCategory {
    private int code;
    private List<ProductCategoryBean> productCategory;

    public int getCode() {
        return code;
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
