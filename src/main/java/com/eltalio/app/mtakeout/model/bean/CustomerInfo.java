/*
 * Holds the parsed customer-profile answer: a code plus one nested profile with name, gender,
 * birthday and identity, work and education details. Each field is read through a plain getter and
 * nothing is derived or checked, so unset text fields come back null.
 */
package com.eltalio.app.mtakeout.model.bean;

/**
 * getCustomerInfo answer: code, message and the customer's profile.
 */
public class CustomerInfo {

    private int code;
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String name;
        /** 1 男, 2 女 (0 when never set) */
        private int gender;
        /** "yyyy-MM-dd HH:mm:ss"; null when never set */
        private String birthday;
        private String placeOfBirth;
        private String legalName;
        private String identNr;
        private String corpAddress;
        private String corp;
        private String education;
        private String post;

        public String getName() {
            return name;
        }

        /**
         * Returns the raw code; turning 1 or 2 into a label, and 0 into "not set", is left to the
         * caller.
         */
        public int getGender() {
            return gender;
        }

        /**
         * Returned untouched, so a caller that needs a date must parse the stated pattern and
         * handle null.
         */
        public String getBirthday() {
            return birthday;
        }

        public String getPlaceOfBirth() {
            return placeOfBirth;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getIdentNr() {
            return identNr;
        }

        public String getCorpAddress() {
            return corpAddress;
        }

        public String getCorp() {
            return corp;
        }

        public String getEducation() {
            return education;
        }

        public String getPost() {
            return post;
        }
    }
}
