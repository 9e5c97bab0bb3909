/*
 * Carries a code, a message and a list of ListBean entries, one per dish, each holding its ids,
 * types, name, votes, status and image paths as strings. Only some fields can be read back: msg on
 * the outer bean, and prodSpaceType, prodCatalogType, status, picture and prodOfferId in ListBean,
 * have setters only.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.util.List;

/**
 * Dishes that can be voted for, with their vote counts.
 */
public class VoiteContentBean {

    private int code;
    private String msg;
    /**
     * The list reference is stored and returned as is, and it is null until setList is called.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One dish entry. Its id is a String, so ids compare by equals and not by ==.
     */
    public static class ListBean {

        private String id;
        private String prodSpaceType;
        private String prodCatalogType;
        private String name;
        /**
         * Votes are kept as text, not as a number. A caller that sorts or adds counts must parse
         * them, and parsing fails on a null or non-numeric value.
         */
        private String votes;
        private String status;
        private String picture;
        private String thumbnail;
        private String prodOfferId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProdSpaceType(String prodSpaceType) {
            this.prodSpaceType = prodSpaceType;
        }

        public void setProdCatalogType(String prodCatalogType) {
            this.prodCatalogType = prodCatalogType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVotes() {
            return votes;
        }

        public void setVotes(String votes) {
            this.votes = votes;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public void setProdOfferId(String prodOfferId) {
            this.prodOfferId = prodOfferId;
        }
    }
}
