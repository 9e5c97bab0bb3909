/*
 * Holds one category's dishes as a list of offers. There is no code or msg field, so success
 * cannot be read from this object. Each offer keeps its picture links under productSpec and its
 * price and pungency under transientData, so a dish's price is read through
 * getTransientData().getPrice().getAmount().
 */
package com.eltalio.app.mtakeout.model.bean;

import java.util.List;

/**
 * Answer of "getProdCatProdOfferByProdSpecType": the dishes of one type (category) of a place's
 * menu today, as DishesActivity reads them.
 */
public class ProdCatProdOfferByProdSpecType {

    private List<ProdOfferBean> prodOffer;

    public List<ProdOfferBean> getProdOffer() {
        return prodOffer;
    }

    public static class ProdOfferBean {
        private int id;
        private String name;
        private String description;
        private ProductSpecBean productSpec;
        private TransientDataBean transientData;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public ProductSpecBean getProductSpec() {
            return productSpec;
        }

        public TransientDataBean getTransientData() {
            return transientData;
        }

        public static class ProductSpecBean {
            private String picture;
            private String thumbnail;

            public String getPicture() {
                return picture;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }

        public static class TransientDataBean {
            private PriceBean price;
            /**
             * Pungency is a free string, not a number, so ranking or comparing degrees is left to
             * the reader.
             */
            private String pungencydegree;

            public PriceBean getPrice() {
                return price;
            }

            public String getPungencydegree() {
                return pungencydegree;
            }

            public static class PriceBean {
                /**
                 * A double here, unlike the int amounts in MyHome and Ordering, so a price such as
                 * 12.5 keeps its fraction. Code that mixes the two kinds of amount must know which
                 * unit each one uses.
                 */
                private double amount;

                public double getAmount() {
                    return amount;
                }
            }
        }
    }
}
