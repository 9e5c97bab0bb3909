/*
 * Holds the list of delivery places with code and msg. Each entry pairs its own id and role text
 * with a nested place that carries contact, phone and address. Both levels are Serializable, so
 * writing out an entry also writes its place field.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of "getPlaceSelect": the user's delivery places. An entry travels between screens in an
 * Intent, so it is Serializable; relativeModifier is "默认收货地址" on the default one.
 */
public class PlaceSelect {

    private String msg;
    private int code;
    private List<CustomerPlaceListBean> customerPlaceList;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<CustomerPlaceListBean> getCustomerPlaceList() {
        return customerPlaceList;
    }

    public static class CustomerPlaceListBean implements Serializable {
        private int id;
        private String placeRole;
        /**
         * This text alone marks the default entry, so finding the default means scanning the list
         * and matching it. An entry with null here is not the default.
         */
        private String relativeModifier;
        private PlaceBean place;

        /**
         * The entry's id is a separate number from place.id, so code that sends a choice on must
         * state which of the two it uses.
         */
        public int getId() {
            return id;
        }

        public String getPlaceRole() {
            return placeRole;
        }

        public String getRelativeModifier() {
            return relativeModifier;
        }

        public PlaceBean getPlace() {
            return place;
        }

        public static class PlaceBean implements Serializable {
            private int id;
            private String contact;
            private String contactNumber;
            private String address;

            public int getId() {
                return id;
            }

            public String getContact() {
                return contact;
            }

            public String getContactNumber() {
                return contactNumber;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
