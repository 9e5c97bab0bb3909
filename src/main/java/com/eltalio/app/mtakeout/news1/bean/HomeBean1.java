/*
 * Holds the parsed first home-screen response as plain fields, filled through setters and read
 * through getters, with no logic of its own. The top level carries the code and msg status pair, a
 * carousel list, a list of the customer's places and one wrapped current place. Each listed place
 * can carry a distance and four product-offering slots, and each slot points at a spec with a
 * picture and a thumbnail. Only the customer-place branch implements Serializable all the way
 * down, so the top-level bean and the current-place wrapper cannot go through Java serialization.
 * Nothing is validated: unset objects and lists stay null and unset ints stay 0.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.io.Serializable;
import java.util.List;

/**
 * First home screen response: carousel, the customer's places and the current place.
 */
public class HomeBean1 {

    /**
     * Status text of the response; null until setMsg is called.
     */
    private String msg;
    /**
     * Status code as an int, so a response that never set it reads 0, which callers cannot tell
     * apart from an explicit 0.
     */
    private int code;
    /**
     * Carousel slides, each a big picture with a description; this is null rather than an empty
     * list until it is set.
     */
    private List<CarouselfigureBean> carouselfigure;
    /**
     * The customer's places in the order they were supplied; getCustomerPlaceList returns this
     * same reference, so changes made through it are seen by every holder of the bean.
     */
    private List<CustomerPlaceListBean> customerPlaceList;
    /**
     * Current place, wrapped one level deep: getPlace().getPlace() reaches the inner PlaceBean, so
     * callers need a null check at each step.
     */
    private PlaceBeanX place;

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

    public void setCarouselfigure(List<CarouselfigureBean> carouselfigure) {
        this.carouselfigure = carouselfigure;
    }

    public List<CustomerPlaceListBean> getCustomerPlaceList() {
        return customerPlaceList;
    }

    public void setCustomerPlaceList(List<CustomerPlaceListBean> customerPlaceList) {
        this.customerPlaceList = customerPlaceList;
    }

    public PlaceBeanX getPlace() {
        return place;
    }

    public void setPlace(PlaceBeanX place) {
        this.place = place;
    }

    /**
     * One carousel slide with a large picture reference and its description text.
     */
    public static class CarouselfigureBean {

        private String bigPicture;
        private String description;

        public void setBigPicture(String bigPicture) {
            this.bigPicture = bigPicture;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * One place of the customer, with address, comment, tag, type, images and a transientData
     * block. Every nested type reachable from its fields also implements Serializable, so a whole
     * entry can be serialized, including its offerings.
     */
    public static class CustomerPlaceListBean implements Serializable {

        private int id;
        private String address;
        private String comment;
        private String tag;
        private String type;
        private String picture;
        private String thumbnail;
        /**
         * Declared with the subclass type rather than TransientDataBean, so the inherited distance
         * and the four product offerings are reached through this one getter.
         */
        private TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX transientData;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPicture() {
            return picture;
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

        /**
         * Returns the subclass instance; getDistance on it is inherited from TransientDataBean.
         */
        public TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX getTransientData() {
            return transientData;
        }

        public void setTransientData(TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX transientData) {
            this.transientData = transientData;
        }

        /**
         * Base of the transient block that carries only a distance.
         */
        public static class TransientDataBean implements Serializable {

            /**
             * A double, so fractional distances are kept; it reads 0.0 when never set, the same as
             * a place at zero distance.
             */
            private double distance;

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }
        }

        /**
         * Adds four fixed offering slots to the inherited distance. The slots are separate fields
         * rather than a list, so a fifth offering has nowhere to go and a missing one leaves its
         * field null.
         */
        public static class TransientDataBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX extends TransientDataBean {

            /**
             * First offering slot; reading its thumbnail takes
             * getProductOffering_1().getProductSpec().getThumbnail(), with a null check needed at
             * the first two steps.
             */
            private ProductOffering1BeanX productOffering_1;
            private ProductOffering2BeanX productOffering_2;
            private ProductOffering3BeanX productOffering_3;
            private ProductOffering4BeanX productOffering_4;

            public ProductOffering1BeanX getProductOffering_1() {
                return productOffering_1;
            }

            public void setProductOffering_1(ProductOffering1BeanX productOffering_1) {
                this.productOffering_1 = productOffering_1;
            }

            public ProductOffering2BeanX getProductOffering_2() {
                return productOffering_2;
            }

            public void setProductOffering_2(ProductOffering2BeanX productOffering_2) {
                this.productOffering_2 = productOffering_2;
            }

            public ProductOffering3BeanX getProductOffering_3() {
                return productOffering_3;
            }

            public void setProductOffering_3(ProductOffering3BeanX productOffering_3) {
                this.productOffering_3 = productOffering_3;
            }

            public ProductOffering4BeanX getProductOffering_4() {
                return productOffering_4;
            }

            public void setProductOffering_4(ProductOffering4BeanX productOffering_4) {
                this.productOffering_4 = productOffering_4;
            }

            /**
             * Wrapper for the first slot that holds only a spec. The four ProductOffering classes
             * have the same shape but are distinct types, so a helper written for one does not
             * accept the others.
             */
            public static class ProductOffering1BeanX implements Serializable {

                private ProductSpecBeanXXXX productSpec;

                public ProductSpecBeanXXXX getProductSpec() {
                    return productSpec;
                }

                public void setProductSpec(ProductSpecBeanXXXX productSpec) {
                    this.productSpec = productSpec;
                }

                /**
                 * Picture and thumbnail of the first offering; of the two, only the thumbnail has
                 * a getter.
                 */
                public static class ProductSpecBeanXXXX implements Serializable {

                    private String picture;
                    private String thumbnail;

                    public void setPicture(String picture) {
                        this.picture = picture;
                    }

                    public String getThumbnail() {
                        return thumbnail;
                    }

                    public void setThumbnail(String thumbnail) {
                        this.thumbnail = thumbnail;
                    }
                }
            }

            /**
             * Second-slot wrapper with its own spec type, ProductSpecBeanXXXXX.
             */
            public static class ProductOffering2BeanX implements Serializable {

                private ProductSpecBeanXXXXX productSpec;

                public ProductSpecBeanXXXXX getProductSpec() {
                    return productSpec;
                }

                public void setProductSpec(ProductSpecBeanXXXXX productSpec) {
                    this.productSpec = productSpec;
                }

                /**
                 * Spec of the second offering; its fields match those of the first-slot spec.
                 */
                public static class ProductSpecBeanXXXXX implements Serializable {

                    private String picture;
                    private String thumbnail;

                    public void setPicture(String picture) {
                        this.picture = picture;
                    }

                    public String getThumbnail() {
                        return thumbnail;
                    }

                    public void setThumbnail(String thumbnail) {
                        this.thumbnail = thumbnail;
                    }
                }
            }

            /**
             * Third-slot wrapper with its own spec type, ProductSpecBeanXXXXXX.
             */
            public static class ProductOffering3BeanX implements Serializable {

                private ProductSpecBeanXXXXXX productSpec;

                public ProductSpecBeanXXXXXX getProductSpec() {
                    return productSpec;
                }

                public void setProductSpec(ProductSpecBeanXXXXXX productSpec) {
                    this.productSpec = productSpec;
                }

                /**
                 * Spec of the third offering; its fields match those of the first-slot spec.
                 */
                public static class ProductSpecBeanXXXXXX implements Serializable {

                    private String picture;
                    private String thumbnail;

                    public void setPicture(String picture) {
                        this.picture = picture;
                    }

                    public String getThumbnail() {
                        return thumbnail;
                    }

                    public void setThumbnail(String thumbnail) {
                        this.thumbnail = thumbnail;
                    }
                }
            }

            /**
             * Fourth-slot wrapper with its own spec type, ProductSpecBeanXXXXXXX.
             */
            public static class ProductOffering4BeanX implements Serializable {

                private ProductSpecBeanXXXXXXX productSpec;

                public ProductSpecBeanXXXXXXX getProductSpec() {
                    return productSpec;
                }

                public void setProductSpec(ProductSpecBeanXXXXXXX productSpec) {
                    this.productSpec = productSpec;
                }

                /**
                 * Spec of the fourth offering; its fields match those of the first-slot spec.
                 */
                public static class ProductSpecBeanXXXXXXX implements Serializable {

                    private String picture;
                    private String thumbnail;

                    public void setPicture(String picture) {
                        this.picture = picture;
                    }

                    public String getThumbnail() {
                        return thumbnail;
                    }

                    public void setThumbnail(String thumbnail) {
                        this.thumbnail = thumbnail;
                    }
                }
            }
        }
    }

    /**
     * Wrapper around the current place that keeps its own id beside the inner PlaceBean; the two
     * ids are separate fields and nothing here keeps them equal.
     */
    public static class PlaceBeanX {

        /**
         * Wrapper id; it reads 0 when never set.
         */
        private int id;
        private PlaceBean place;

        public void setId(int id) {
            this.id = id;
        }

        public PlaceBean getPlace() {
            return place;
        }

        public void setPlace(PlaceBean place) {
            this.place = place;
        }

        /**
         * Inner place record with id, address and picture; of these, only the id has a getter.
         */
        public static class PlaceBean {

            /**
             * Id of the inner place; it reads 0 when never set.
             */
            private int id;
            private String address;
            private String picture;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }
    }
}
