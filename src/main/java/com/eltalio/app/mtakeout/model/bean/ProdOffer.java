/*
 * Holds the dishes open to a vote, with a code. msg is stored but has no getter. Each offer and
 * its nested beans are Serializable, so a dish can be handed on whole. transientData.voted is the
 * only writable field, which lets a screen mark a dish as voted after a vote without fetching the
 * list again.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of "getProdCatProdOffers" (name "我要投票"): the dishes of a canteen that can be voted for,
 * each with whether this user already voted for it.
 */
public class ProdOffer {

    /**
     * No getter returns msg, so this class holds it but never hands it out.
     */
    private String msg;
    private int code;
    private List<ProductOfferBean> productOffer;

    public int getCode() {
        return code;
    }

    public List<ProductOfferBean> getProductOffer() {
        return productOffer;
    }

    public static class ProductOfferBean implements Serializable {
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

        public static class ProductSpecBean implements Serializable {
            private String picture;
            private String thumbnail;

            public String getPicture() {
                return picture;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }

        public static class TransientDataBean implements Serializable {
            /**
             * False when the reply omits it. setVoted changes only this object and nothing stored
             * elsewhere.
             */
            private boolean voted;
            private String pungencydegree;

            public boolean isVoted() {
                return voted;
            }

            public void setVoted(boolean voted) {
                this.voted = voted;
            }

            public String getPungencydegree() {
                return pungencydegree;
            }
        }
    }
}
