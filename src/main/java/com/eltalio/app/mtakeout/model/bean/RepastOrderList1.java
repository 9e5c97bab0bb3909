/*
 * Holds one page of the user's meal orders with code and msg. Each order keeps its id, date and
 * status name at the top level, while the place, charge and ordered dishes sit under
 * transientData. So a row gets its address through getTransientData().getPlace() and its total
 * through getCharge().getAmount(). No type here is Serializable, so an order cannot be written out
 * as an object as it stands.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.util.List;

/**
 * getCustOrderList answer as the order tab's meal page reads it: code, msg and one page of the
 * user's orders.
 */
public class RepastOrderList1 {
    private int code;
    private String msg;
    private List<GetCustOrderListBean> getCustOrderList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Holds no page number or total count, so whether more pages exist cannot be told from this
     * object.
     */
    public List<GetCustOrderListBean> getGetCustOrderList() {
        return getCustOrderList;
    }

    public static class GetCustOrderListBean {
        private int id;
        private String orderDate;
        private StatusBean status;
        /**
         * The nested type's name is used as it stands. Renaming it means changing this field, its
         * getter and the class declaration together.
         */
        private TransientDataBeanXXXXXX transientData;

        public int getId() {
            return id;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public StatusBean getStatus() {
            return status;
        }

        public TransientDataBeanXXXXXX getTransientData() {
            return transientData;
        }

        public static class StatusBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class TransientDataBeanXXXXXX {
            private PlaceBean place;
            private ChargeBean charge;
            /**
             * Each ordered dish carries only a name and a picture, with no count or price, so the
             * order's money comes only from charge.
             */
            private List<ProductOfferingListBean> productOfferingList;

            public PlaceBean getPlace() {
                return place;
            }

            public ChargeBean getCharge() {
                return charge;
            }

            public List<ProductOfferingListBean> getProductOfferingList() {
                return productOfferingList;
            }

            public static class PlaceBean {
                private String address;
                /**
                 * tag and thumbnail sit on the place next to the address, so the place's image is
                 * read here, not from the dishes.
                 */
                private String tag;
                private String thumbnail;

                public String getAddress() {
                    return address;
                }

                public String getTag() {
                    return tag;
                }

                public String getThumbnail() {
                    return thumbnail;
                }
            }

            public static class ChargeBean {
                /**
                 * An int, unlike the double price in ProdCatProdOfferByProdSpecType, so it holds
                 * no fractional part.
                 */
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
                    private String picture;

                    public String getPicture() {
                        return picture;
                    }
                }
            }
        }
    }
}
