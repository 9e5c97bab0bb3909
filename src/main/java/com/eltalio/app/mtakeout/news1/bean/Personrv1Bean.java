/*
 * Holds one response with the code and msg status and a list of candidate product specs for an
 * offer, each with a name, an id, a picture and a thumbnail. Only the list element type implements
 * Serializable, so a single candidate can go through Java serialization while the response wrapper
 * cannot.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Candidate product specs that can be chosen for one offer.
 */
public class Personrv1Bean {

    private String msg;
    /**
     * Status code; 0 if never set.
     */
    private int code;
    /**
     * Candidates in source order; null rather than empty when absent.
     */
    private List<CandidateProdSpecListBean> candidateProdSpecList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<CandidateProdSpecListBean> getCandidateProdSpecList() {
        return candidateProdSpecList;
    }

    public void setCandidateProdSpecList(List<CandidateProdSpecListBean> candidateProdSpecList) {
        this.candidateProdSpecList = candidateProdSpecList;
    }

    /**
     * One candidate spec; thumbnail has a setter but no getter.
     */
    public static class CandidateProdSpecListBean implements Serializable {

        private String name;
        /**
         * An int id, 0 when absent.
         */
        private int id;
        private String picture;
        private String thumbnail;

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

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
