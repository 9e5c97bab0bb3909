/*
 * Holds one response that lists, for each day, entries under the four keys zc, wc, yc and xy. Each
 * DataBean pairs a theDay string with a MapBean, whose four fields are separate classes of
 * identical shape: catalogType, usageStatus, usageId and usageNumb as text, plus a list of offer
 * infos with an id and a name. Reaching an offer name takes getData(), getMap(), one of the four
 * getters, then getProductOfferInfos(). Any step can return null because nothing here initialises
 * it.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.util.List;

/**
 * Ordered meals that can still be cancelled, per day and per meal (zc, wc, yc, xy).
 */
public class PrepareCancelOrderBean {

    /**
     * Status code; 0 if never set.
     */
    private int code;
    private String msg;
    /**
     * Days in source order; null rather than empty when absent.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One day with its four keyed entries.
     */
    public static class DataBean {

        /**
         * Day kept as text; no parsing here.
         */
        private String theDay;
        /**
         * Holds the four keyed entries for this day; null if the day carried none.
         */
        private MapBean map;

        public String getTheDay() {
            return theDay;
        }

        public void setTheDay(String theDay) {
            this.theDay = theDay;
        }

        public MapBean getMap() {
            return map;
        }

        public void setMap(MapBean map) {
            this.map = map;
        }

        /**
         * A class with exactly four fields rather than a java.util.Map, so a fifth key has no
         * field and an absent key leaves its field null.
         */
        public static class MapBean {

            private ZcBean zc;
            private WcBean wc;
            private YcBean yc;
            private XyBean xy;

            public ZcBean getZc() {
                return zc;
            }

            public void setZc(ZcBean zc) {
                this.zc = zc;
            }

            public WcBean getWc() {
                return wc;
            }

            public void setWc(WcBean wc) {
                this.wc = wc;
            }

            public YcBean getYc() {
                return yc;
            }

            public void setYc(YcBean yc) {
                this.yc = yc;
            }

            public XyBean getXy() {
                return xy;
            }

            public void setXy(XyBean xy) {
                this.xy = xy;
            }

            /**
             * Entry under zc. It has the same five fields as WcBean, YcBean and XyBean, but the
             * four share no supertype, so code handling all of them must repeat itself for each
             * type.
             */
            public static class ZcBean {

                /**
                 * Kept as text; no set of allowed values is enforced here.
                 */
                private String catalogType;
                /**
                 * Kept as text; callers compare it as a string.
                 */
                private String usageStatus;
                /**
                 * Text id with both accessors, although the setter comes before the getter here.
                 */
                private String usageId;
                /**
                 * Kept as text rather than a number; it has a setter only.
                 */
                private String usageNumb;
                /**
                 * Its elements are ZcBean's own ProductOfferInfosBeanXX type.
                 */
                private List<ProductOfferInfosBeanXX> productOfferInfos;

                public String getCatalogType() {
                    return catalogType;
                }

                public void setCatalogType(String catalogType) {
                    this.catalogType = catalogType;
                }

                public String getUsageStatus() {
                    return usageStatus;
                }

                public void setUsageStatus(String usageStatus) {
                    this.usageStatus = usageStatus;
                }

                public void setUsageId(String usageId) {
                    this.usageId = usageId;
                }

                public String getUsageId() {
                    return usageId;
                }

                public void setUsageNumb(String usageNumb) {
                    this.usageNumb = usageNumb;
                }

                public List<ProductOfferInfosBeanXX> getProductOfferInfos() {
                    return productOfferInfos;
                }

                public void setProductOfferInfos(List<ProductOfferInfosBeanXX> productOfferInfos) {
                    this.productOfferInfos = productOfferInfos;
                }

                /**
                 * ZcBean.ProductOfferInfosBeanXX; XyBean declares its own nested class with the
                 * same simple name, so the two are different types and must be qualified by their
                 * outer class wherever both are used.
                 */
                public static class ProductOfferInfosBeanXX {

                    /**
                     * Id kept as text with a setter only; name is the only readable field.
                     */
                    private String id;
                    private String name;

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }

            /**
             * Entry under wc, shaped like ZcBean.
             */
            public static class WcBean {

                private String catalogType;
                private String usageStatus;
                private String usageId;
                private String usageNumb;
                /**
                 * Its elements are WcBean.ProductOfferInfosBean, the unsuffixed variant.
                 */
                private List<ProductOfferInfosBean> productOfferInfos;

                public String getCatalogType() {
                    return catalogType;
                }

                public void setCatalogType(String catalogType) {
                    this.catalogType = catalogType;
                }

                public String getUsageStatus() {
                    return usageStatus;
                }

                public void setUsageStatus(String usageStatus) {
                    this.usageStatus = usageStatus;
                }

                public void setUsageId(String usageId) {
                    this.usageId = usageId;
                }

                public String getUsageId() {
                    return usageId;
                }

                public void setUsageNumb(String usageNumb) {
                    this.usageNumb = usageNumb;
                }

                public List<ProductOfferInfosBean> getProductOfferInfos() {
                    return productOfferInfos;
                }

                public void setProductOfferInfos(List<ProductOfferInfosBean> productOfferInfos) {
                    this.productOfferInfos = productOfferInfos;
                }

                /**
                 * Offer info of a wc entry, with an id and a name.
                 */
                public static class ProductOfferInfosBean {

                    private String id;
                    private String name;

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }

            /**
             * Entry under yc, shaped like ZcBean.
             */
            public static class YcBean {

                private String catalogType;
                private String usageStatus;
                private String usageId;
                private String usageNumb;
                /**
                 * Its elements are YcBean.ProductOfferInfosBeanX.
                 */
                private List<ProductOfferInfosBeanX> productOfferInfos;

                public String getCatalogType() {
                    return catalogType;
                }

                public void setCatalogType(String catalogType) {
                    this.catalogType = catalogType;
                }

                public String getUsageStatus() {
                    return usageStatus;
                }

                public void setUsageStatus(String usageStatus) {
                    this.usageStatus = usageStatus;
                }

                public void setUsageId(String usageId) {
                    this.usageId = usageId;
                }

                public String getUsageId() {
                    return usageId;
                }

                public void setUsageNumb(String usageNumb) {
                    this.usageNumb = usageNumb;
                }

                public List<ProductOfferInfosBeanX> getProductOfferInfos() {
                    return productOfferInfos;
                }

                public void setProductOfferInfos(List<ProductOfferInfosBeanX> productOfferInfos) {
                    this.productOfferInfos = productOfferInfos;
                }

                /**
                 * Offer info of a yc entry, with an id and a name.
                 */
                public static class ProductOfferInfosBeanX {

                    private String id;
                    private String name;

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }

            /**
             * Entry under xy, shaped like ZcBean.
             */
            public static class XyBean {

                private String catalogType;
                private String usageStatus;
                private String usageId;
                private String usageNumb;
                /**
                 * Inside XyBean this simple name resolves to XyBean's own nested
                 * ProductOfferInfosBeanXX, not ZcBean's, so lists from zc and xy cannot be
                 * assigned to each other.
                 */
                private List<ProductOfferInfosBeanXX> productOfferInfos;

                public String getCatalogType() {
                    return catalogType;
                }

                public void setCatalogType(String catalogType) {
                    this.catalogType = catalogType;
                }

                public String getUsageStatus() {
                    return usageStatus;
                }

                public void setUsageStatus(String usageStatus) {
                    this.usageStatus = usageStatus;
                }

                public void setUsageId(String usageId) {
                    this.usageId = usageId;
                }

                public String getUsageId() {
                    return usageId;
                }

                public void setUsageNumb(String usageNumb) {
                    this.usageNumb = usageNumb;
                }

                public List<ProductOfferInfosBeanXX> getProductOfferInfos() {
                    return productOfferInfos;
                }

                public void setProductOfferInfos(List<ProductOfferInfosBeanXX> productOfferInfos) {
                    this.productOfferInfos = productOfferInfos;
                }

                /**
                 * Offer info of an xy entry; it matches ZcBean's class field for field but remains
                 * a separate type.
                 */
                public static class ProductOfferInfosBeanXX {

                    /**
                     * Id kept as text with a setter only.
                     */
                    private String id;
                    private String name;

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
