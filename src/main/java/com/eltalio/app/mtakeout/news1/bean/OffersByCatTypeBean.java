/*
 * Holds one response listing a place's offers, with the code and msg status, an isReserve value
 * kept as text, and a prodOfferMap whose single list jdcs holds the offers. Callers reach each
 * offer through getProdOfferMap().getJdcs(), and each step can return null because nothing here
 * initialises it.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.util.List;

/**
 * Offers of a place grouped by catalog type; only the simple-dish group (jdcs) is kept.
 */
public class OffersByCatTypeBean {

    /**
     * Status code; it reads 0 when never set.
     */
    private int code;
    private String msg;
    /**
     * Kept as text with a setter only; no check restricts its values.
     */
    private String isReserve;
    private ProdOfferMapBean prodOfferMap;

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

    public void setIsReserve(String isReserve) {
        this.isReserve = isReserve;
    }

    public ProdOfferMapBean getProdOfferMap() {
        return prodOfferMap;
    }

    public void setProdOfferMap(ProdOfferMapBean prodOfferMap) {
        this.prodOfferMap = prodOfferMap;
    }

    /**
     * Modelled as a class with one list field, so any key other than jdcs has no field to land in.
     */
    public static class ProdOfferMapBean {

        private List<JdcsBean> jdcs;

        public List<JdcsBean> getJdcs() {
            return jdcs;
        }

        public void setJdcs(List<JdcsBean> jdcs) {
            this.jdcs = jdcs;
        }

        /**
         * One offer with id, name, images, comment, prodCatProdOfferId and the two text fields oo
         * and xx.
         */
        public static class JdcsBean {

            private String id;
            private String name;
            private String oo;
            private String xx;
            /**
             * A String here, while PersonLvBean keeps prodCatProdOfferId as an int, so matching
             * the two needs a conversion.
             */
            private String prodCatProdOfferId;
            private String picture;
            private String thumbnail;
            private String comment;

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOo() {
                return oo;
            }

            public void setOo(String oo) {
                this.oo = oo;
            }

            public void setXx(String xx) {
                this.xx = xx;
            }

            public String getProdCatProdOfferId() {
                return prodCatProdOfferId;
            }

            public void setProdCatProdOfferId(String prodCatProdOfferId) {
                this.prodCatProdOfferId = prodCatProdOfferId;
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

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }
        }
    }
}
