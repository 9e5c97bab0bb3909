/*
 * Holds one catalog type's vote page as returned by the server: code and message, the usage id and
 * status as text, and the offers. Each offer carries a vote count and catalog-offer id in
 * transientData and images in productSpec. The nested types are plain containers with no checks.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.util.List;

/**
 * Offers of one catalog type that can be voted for, with the current usage id and status.
 */
public class ColectLvBean {

    private int code;
    private String msg;
    /**
     * A String, not a number, so compare it as text.
     */
    private String usageId;
    private String usageStatus;
    /**
     * Null, not an empty list, when the answer has no offers.
     */
    private List<ProductOfferBean> productOffer;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUsageId() {
        return usageId;
    }

    public void setUsageId(String usageId) {
        this.usageId = usageId;
    }

    public String getUsageStatus() {
        return usageStatus;
    }

    public void setUsageStatus(String usageStatus) {
        this.usageStatus = usageStatus;
    }

    public List<ProductOfferBean> getProductOffer() {
        return productOffer;
    }

    public void setProductOffer(List<ProductOfferBean> productOffer) {
        this.productOffer = productOffer;
    }

    public static class ProductOfferBean {

        private int id;
        private String name;
        /**
         * Holds the vote data; it is null if the answer omits it, so guard it before reading
         * votes.
         */
        private TransientDataBean transientData;
        private ProductSpecBean productSpec;

        /**
         * The offer id is set-only here; the readable id for an offer is prodCatProdOfferId in
         * transientData.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public TransientDataBean getTransientData() {
            return transientData;
        }

        public void setTransientData(TransientDataBean transientData) {
            this.transientData = transientData;
        }

        public ProductSpecBean getProductSpec() {
            return productSpec;
        }

        public void setProductSpec(ProductSpecBean productSpec) {
            this.productSpec = productSpec;
        }

        public static class TransientDataBean {

            /**
             * Votes arrive as text, so sorting or adding them needs a parse first, as "12" to 12.
             */
            private String votes;
            /**
             * Also text, although the offer's own id is an int.
             */
            private String prodCatProdOfferId;

            public String getVotes() {
                return votes;
            }

            public void setVotes(String votes) {
                this.votes = votes;
            }

            public String getProdCatProdOfferId() {
                return prodCatProdOfferId;
            }

            public void setProdCatProdOfferId(String prodCatProdOfferId) {
                this.prodCatProdOfferId = prodCatProdOfferId;
            }
        }

        /**
         * Only thumbnail can be read back; id, picture and name have setters alone.
         */
        public static class ProductSpecBean {

            private int id;
            private String picture;
            private String thumbnail;
            private String name;

            public void setId(int id) {
                this.id = id;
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

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
