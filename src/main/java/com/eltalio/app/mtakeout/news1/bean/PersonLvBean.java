/*
 * Holds one response with the code and msg status and a list of product offers. Each offer has an
 * id, a name and a description, a productSpec with picture, thumbnail and its own id, and a
 * transientData block with votes, a sold count, a prodCatProdOfferId and a nested price. Reading a
 * price takes getTransientData().getPrice().getAmount(), with a null check needed at the first two
 * steps. All counts and the amount are ints and read 0 when absent.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.util.List;

/**
 * Priced product offers of a place, with sales count and votes.
 */
public class PersonLvBean {

    /**
     * Status code; 0 if never set.
     */
    private int code;
    private String msg;
    /**
     * Offers in source order; null rather than empty when the source had no list.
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

    public List<ProductOfferBean> getProductOffer() {
        return productOffer;
    }

    public void setProductOffer(List<ProductOfferBean> productOffer) {
        this.productOffer = productOffer;
    }

    /**
     * One offer; description has a getter but no setter here.
     */
    public static class ProductOfferBean {

        private int id;
        private String name;
        private String description;
        /**
         * Per-offer figures kept apart from the spec; they are null until set.
         */
        private TransientDataBean transientData;
        private ProductSpecBean productSpec;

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

        public String getDescription() {
            return description;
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

        /**
         * Votes, sold count, prodCatProdOfferId and price of one offer.
         */
        public static class TransientDataBean {

            private int votes;
            /**
             * The field name Sold is capitalised, while getSold/setSold give the bean property the
             * name sold, so field-based and accessor-based mapping see different names.
             */
            private int Sold;
            /**
             * An int here, so comparing it with OffersByCatTypeBean's String prodCatProdOfferId
             * needs a conversion.
             */
            private int prodCatProdOfferId;
            private PriceBean price;

            public void setVotes(int votes) {
                this.votes = votes;
            }

            public int getSold() {
                return Sold;
            }

            public void setSold(int Sold) {
                this.Sold = Sold;
            }

            public int getProdCatProdOfferId() {
                return prodCatProdOfferId;
            }

            public void setProdCatProdOfferId(int prodCatProdOfferId) {
                this.prodCatProdOfferId = prodCatProdOfferId;
            }

            public PriceBean getPrice() {
                return price;
            }

            public void setPrice(PriceBean price) {
                this.price = price;
            }

            /**
             * Price wrapper holding one amount; as an int it cannot keep fractional values.
             */
            public static class PriceBean {

                private int amount;

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }
            }
        }

        /**
         * Spec of the offer with its own id; name has a setter but no getter here.
         */
        public static class ProductSpecBean {

            /**
             * Kept apart from ProductOfferBean's id; no code here links the two.
             */
            private int id;
            private String picture;
            private String thumbnail;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPicture() {
                return picture;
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
