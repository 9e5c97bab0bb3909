/*
 * Models one welfare-page answer as two lists read side by side, with code and msg beside them.
 * Product offers carry a spec with picture and thumbnail, a price inside transientData and a start
 * time inside validFor. Service offers have their own parallel set of nested types. The product
 * branch implements Serializable from the entry down through every nested type, the service branch
 * nowhere, so only product entries can go through Java serialization.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Welfare page response: discounted products and featured services.
 */
public class Welfare {

    /**
     * Primitive, so a missing code reads as 0.
     */
    private int code;
    private String msg;
    /**
     * Null, not empty, when the answer omits it or before it is set, so check it before iterating.
     */
    private List<ProdProdCatProdOfferListBean> prod_ProdCatProdOffer_List;
    /**
     * Its entries use the X-suffixed nested types rather than the product ones, although the field
     * names match.
     */
    private List<ServiceProdCatProdOfferListBean> service_ProdCatProdOffer_List;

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

    public List<ProdProdCatProdOfferListBean> getProd_ProdCatProdOffer_List() {
        return prod_ProdCatProdOffer_List;
    }

    public void setProd_ProdCatProdOffer_List(List<ProdProdCatProdOfferListBean> prod_ProdCatProdOffer_List) {
        this.prod_ProdCatProdOffer_List = prod_ProdCatProdOffer_List;
    }

    public List<ServiceProdCatProdOfferListBean> getService_ProdCatProdOffer_List() {
        return service_ProdCatProdOffer_List;
    }

    public void setService_ProdCatProdOffer_List(List<ServiceProdCatProdOfferListBean> service_ProdCatProdOffer_List) {
        this.service_ProdCatProdOffer_List = service_ProdCatProdOffer_List;
    }

    /**
     * Serializable here and in every nested type it holds, as Java serialization requires: one
     * non-serializable field type would make writing an entry throw NotSerializableException.
     */
    public static class ProdProdCatProdOfferListBean implements Serializable {

        private int id;
        private String name;
        private String description;
        private String status;
        /**
         * Source of the image fields picture and thumbnail and of the spec id.
         */
        private ProductSpecBean productSpec;
        /**
         * Getter only; the price sits one level down, in price.amount.
         */
        private TransientDataBean transientData;
        /**
         * Also getter only; holds the offer's start time as raw text.
         */
        private ValidForBean validFor;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public ProductSpecBean getProductSpec() {
            return productSpec;
        }

        public void setProductSpec(ProductSpecBean productSpec) {
            this.productSpec = productSpec;
        }

        public TransientDataBean getTransientData() {
            return transientData;
        }

        public ValidForBean getValidFor() {
            return validFor;
        }

        /**
         * Only id, picture and thumbnail can be read; the other fields have setters alone.
         */
        public static class ProductSpecBean implements Serializable {

            private int id;
            private String name;
            private String description;
            private String picture;
            private String thumbnail;
            /**
             * Points to a type whose single name field can be set but not read.
             */
            private RootEntityTypeBean rootEntityType;

            public int getId() {
                return id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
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

            public void setRootEntityType(RootEntityTypeBean rootEntityType) {
                this.rootEntityType = rootEntityType;
            }

            public static class RootEntityTypeBean implements Serializable {

                private String name;

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * A missing price object leaves getPrice() null while the offer still loads, so guard it
         * before calling getAmount().
         */
        public static class TransientDataBean implements Serializable {

            private PriceBean price;

            public PriceBean getPrice() {
                return price;
            }

            public static class PriceBean implements Serializable {

                /**
                 * An int, so a price with no amount reads as 0; its unit is not recorded in this
                 * type.
                 */
                private int amount;

                public int getAmount() {
                    return amount;
                }
            }
        }

        public static class ValidForBean implements Serializable {

            /**
             * Kept as the answer's text; nothing in this class parses it into a date.
             */
            private String startDateTime;

            public String getStartDateTime() {
                return startDateTime;
            }
        }
    }

    /**
     * Neither this type nor its nested types implement Serializable, so these entries cannot be
     * written the way product entries can.
     */
    public static class ServiceProdCatProdOfferListBean {

        private int id;
        private String name;
        private String description;
        private String status;
        /**
         * The price sits under price in this type too, but PriceBeanX has setters only, so amount,
         * currency, style and units cannot be read back through this class.
         */
        private TransientDataBeanXXX transientData;
        private ProductSpecBeanX productSpec;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTransientData(TransientDataBeanXXX transientData) {
            this.transientData = transientData;
        }

        public ProductSpecBeanX getProductSpec() {
            return productSpec;
        }

        public void setProductSpec(ProductSpecBeanX productSpec) {
            this.productSpec = productSpec;
        }

        public static class TransientDataBeanXXX {

            private PriceBeanX price;

            public void setPrice(PriceBeanX price) {
                this.price = price;
            }

            /**
             * Carries more than the product PriceBean: amount and style as ints, currency and
             * units as strings.
             */
            public static class PriceBeanX {

                private int amount;
                private String currency;
                private int style;
                private String units;

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public void setCurrency(String currency) {
                    this.currency = currency;
                }

                public void setStyle(int style) {
                    this.style = style;
                }

                public void setUnits(String units) {
                    this.units = units;
                }
            }
        }

        /**
         * Only id and picture can be read; thumbnail and the rest are set-only.
         */
        public static class ProductSpecBeanX {

            private int id;
            private String name;
            private String description;
            private String picture;
            private String thumbnail;
            private RootEntityTypeBeanX rootEntityType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDescription(String description) {
                this.description = description;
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

            public void setRootEntityType(RootEntityTypeBeanX rootEntityType) {
                this.rootEntityType = rootEntityType;
            }

            /**
             * Like RootEntityTypeBean, a single name that can be set but not read.
             */
            public static class RootEntityTypeBeanX {

                private String name;

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
