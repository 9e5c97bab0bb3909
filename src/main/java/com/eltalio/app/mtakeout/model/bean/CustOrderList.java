/*
 * Mirrors the order-list answer as nested read-only beans: the outer object carries code, message
 * and a list of orders, and each order nests its place, charge and offerings under transientData.
 * Fields come from parsing, not from setters. The only derived value is the status getter, which
 * reaches into a small nested holder instead of returning a field as it stands.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.util.List;

/**
 * getCustOrderList answer as the paged order lists read it (RepastlistAdapter, WelfarelistAdapter):
 * each order with its place, offerings, charge, date and status name.
 */
public class CustOrderList {
    private int code;
    private String msg;
    private List<GetCustOrderListBean> getCustOrderList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<GetCustOrderListBean> getGetCustOrderList() {
        return getCustOrderList;
    }

    public static class GetCustOrderListBean {
        private int id;
        private String orderDate;
        /**
         * Held as an object that wraps a name, not as a plain string; getStatus unwraps it.
         */
        private Name status;
        private TransientDataBeanXXXXXXXXXXXXXXXXX transientData;

        public int getId() {
            return id;
        }

        public String getOrderDate() {
            return orderDate;
        }

        /** The status's name, as the lists show it. */
        public String getStatus() {
            // Gives null both when no status object was parsed and when that object has no name,
            // so callers see a single null case.
            return status == null ? null : status.name;
        }

        public TransientDataBeanXXXXXXXXXXXXXXXXX getTransientData() {
            return transientData;
        }

        /**
         * Kept package-private with a package-private field; outside the package the status is
         * reached through getStatus alone.
         */
        static class Name {
            String name;
        }

        public static class TransientDataBeanXXXXXXXXXXXXXXXXX {
            private PlaceBean place;
            private ChargeBean charge;
            private List<ProductOfferingListBean> productOfferingList;

            public PlaceBean getPlace() {
                return place;
            }

            public ChargeBean getCharge() {
                return charge;
            }

            /**
             * May be null when the order has no offerings; the parsed list itself is returned, not
             * a copy.
             */
            public List<ProductOfferingListBean> getProductOfferingList() {
                return productOfferingList;
            }

            public static class PlaceBean {
                /**
                 * Public field with no getter, so the place's tag is read directly.
                 */
                public String tag;
            }

            public static class ChargeBean {
                private int amount;

                public int getAmount() {
                    return amount;
                }
            }

            public static class ProductOfferingListBean {
                private String name;
                private ProductSpecBean productSpec;

                public String getName() {
                    return name;
                }

                public ProductSpecBean getProductSpec() {
                    return productSpec;
                }

                public static class ProductSpecBean {
                    /**
                     * Thumbnail reference as given in the data; no address is built from it here.
                     */
                    private String thumbnail;

                    public String getThumbnail() {
                        return thumbnail;
                    }
                }
            }
        }
    }
}
