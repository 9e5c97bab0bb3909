/*
 * Holds the service offers with a code. Each offer is reduced to its id and a productSpec with its
 * own id and thumbnail, so the list gives pictures and two ids per offer but no names or prices.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.util.List;

/**
 * Answer of "getServiceList": the featured services offered to the user's place.
 */
public class ServiceList {
    private int code;
    private List<ProdCatProdOfferListBean> prodCatProdOfferList;

    public int getCode() {
        return code;
    }

    public List<ProdCatProdOfferListBean> getProdCatProdOfferList() {
        return prodCatProdOfferList;
    }

    public static class ProdCatProdOfferListBean {
        private int id;
        private ProductSpecBean productSpec;

        public int getId() {
            return id;
        }

        public ProductSpecBean getProductSpec() {
            return productSpec;
        }

        public static class ProductSpecBean {
            /**
             * This id is separate from the offer's id one level up, so a caller passing an id on
             * must choose which one it means.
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
