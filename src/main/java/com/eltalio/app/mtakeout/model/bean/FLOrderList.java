package com.eltalio.app.mtakeout.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A welfare order as "getCustOrderDetail" gives it: its goods, each with the product spec that a
 * comment is made on. The goods travel to the evaluation screen in an Intent, so they are
 * Serializable.
 */
public class FLOrderList {
    private List<CustomerOrderItemsBean> customerOrderItems;

    /**
     * Every level is Serializable, because writing a line writes its product and spec too.
     */
    public static class CustomerOrderItemsBean implements Serializable {
        private ProductBean product;

        public ProductBean getProduct() {
            return product;
        }

        public static class ProductBean implements Serializable {
            private ProductSpecBean productSpec;

            public ProductSpecBean getProductSpec() {
                return productSpec;
            }

            public static class ProductSpecBean implements Serializable {
                /**
                 * 0 when absent, which names no spec.
                 */
                private int id;
                private String thumbnail;

                public int getId() {
                    return id;
                }

                public String getThumbnail() {
                    return thumbnail;
                }
            }
        }
    }
}
