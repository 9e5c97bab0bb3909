/*
 * Describes bundled offers as a list of offers, each holding its own list of candidate specs, next
 * to a flat list of product type names. Code and message can be set but not read back. Only the
 * innermost candidate type implements Serializable, so a candidate can go through Java
 * serialization on its own while an offer or the whole answer cannot.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bundled offers, each with the candidate product specs that can be picked for it.
 */
public class BundledProdOfferAndCandidateProdSpecB {

    private String msg;
    private int code;
    /**
     * Plain strings with no link in this class to any offer; null when absent.
     */
    private List<String> prodTypeList;
    private List<ProductOfferListBean> productOfferList;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getProdTypeList() {
        return prodTypeList;
    }

    public void setProdTypeList(List<String> prodTypeList) {
        this.prodTypeList = prodTypeList;
    }

    public List<ProductOfferListBean> getProductOfferList() {
        return productOfferList;
    }

    public void setProductOfferList(List<ProductOfferListBean> productOfferList) {
        this.productOfferList = productOfferList;
    }

    public static class ProductOfferListBean {

        private String name;
        private int id;
        /**
         * Null when an offer lists no candidates, so check it before iterating.
         */
        private List<CandidateProdSpecListBean> candidateProdSpecList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<CandidateProdSpecListBean> getCandidateProdSpecList() {
            return candidateProdSpecList;
        }

        public void setCandidateProdSpecList(List<CandidateProdSpecListBean> candidateProdSpecList) {
            this.candidateProdSpecList = candidateProdSpecList;
        }

        /**
         * Holds only flat fields, so nothing else needs marking for it to serialize.
         */
        public static class CandidateProdSpecListBean implements Serializable {

            private int id;
            private String name;
            private String picture;
            /**
             * Only id, name and thumbnail can be read; picture is set-only.
             */
            private String thumbnail;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }
    }
}
