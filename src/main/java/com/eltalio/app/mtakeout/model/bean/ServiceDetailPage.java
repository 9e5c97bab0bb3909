/*
 * Holds one service's detail with a code: the offering's name with its picture and description
 * under productSpec, the price in its own top-level bean, and the comments.
 * ProdSpecCommentListBean adds nothing to CommentList.ProdSpecCommentListBean, so a comment here
 * has exactly that type's fields, and code written against that type's getters reads it too.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.util.List;

/**
 * Answer of "getServiceDetailPages": one service offer, its price (fen) and the comments on it.
 */
public class ServiceDetailPage {
    private int code;
    private ProductOfferingBean productOffering;
    /**
     * The price sits beside productOffering, not inside it, so the name and the price come from
     * two different getters.
     */
    private PriceBean price;
    private List<ProdSpecCommentListBean> prodSpecCommentList;

    public int getCode() {
        return code;
    }

    public ProductOfferingBean getProductOffering() {
        return productOffering;
    }

    public PriceBean getPrice() {
        return price;
    }

    public List<ProdSpecCommentListBean> getProdSpecCommentList() {
        return prodSpecCommentList;
    }

    public static class ProductOfferingBean {
        private String name;
        private ProductSpecBean productSpec;

        public String getName() {
            return name;
        }

        public ProductSpecBean getProductSpec() {
            return productSpec;
        }

        public static class ProductSpecBean {
            private String picture;
            private String description;

            public String getPicture() {
                return picture;
            }

            public String getDescription() {
                return description;
            }
        }
    }

    public static class PriceBean {
        /**
         * An int amount, as in MyHome and Ordering, so it holds no fraction.
         */
        private int amount;

        public int getAmount() {
            return amount;
        }
    }

    /** A comment on the service, as getCommentList gives comments. */
    public static class ProdSpecCommentListBean extends CommentList.ProdSpecCommentListBean {
    }
}
