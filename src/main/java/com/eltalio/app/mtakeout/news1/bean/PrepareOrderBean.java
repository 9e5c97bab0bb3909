/*
 * Response model whose allNotOrdering part holds four groups, wc, yc, zc and xy. Each group has a
 * catalog type, a usage status and a list of product-offer entries. The four group classes, and
 * their four entry classes, declare identical fields but are distinct types. Code that walks every
 * group must therefore handle each type on its own or copy the groups into a shared shape. Field
 * names match the keys in the sample JSON comment.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.util.List;

public class PrepareOrderBean {
    /**
     * msg : 请求成功
     * allNotOrdering : {"wc":{"productOfferInfos":[{"id":"23","name":"1","prodCatProdOfferId":"1"}],"catalogType":"asds","usageStatus":"8"},"yc":{"productOfferInfos":[{"id":"23","name":"1","prodCatProdOfferId":"1"}],"catalogType":"asds","usageStatus":"9"},"zc":{"productOfferInfos":[{"id":"23","name":"1","prodCatProdOfferId":"1"}],"catalogType":"asds","usageStatus":"0"},"xy":{"productOfferInfos":[{"id":"23","name":"1","prodCatProdOfferId":"1"}],"catalogType":"asds","usageStatus":"1"}}
     * code : 1
     */

    private String msg;
    /**
     * Null until set, so callers must check it before reaching into any group.
     */
    private AllNotOrderingBean allNotOrdering;
    /**
     * Numeric, unlike each group's usageStatus, which is held as a string.
     */
    private int code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored object itself, so changes made through it alter this response.
     */
    public AllNotOrderingBean getAllNotOrdering() {
        return allNotOrdering;
    }

    public void setAllNotOrdering(AllNotOrderingBean allNotOrdering) {
        this.allNotOrdering = allNotOrdering;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static nested container for the four groups. Each getter returns null for a group that was
     * never set, independently of the other three.
     */
    public static class AllNotOrderingBean {

        /**
         * Each of these fields has its own class type, so a WcBean cannot be assigned to yc, zc or
         * xy even though the shapes match.
         */
        private WcBean wc;
        private YcBean yc;
        private ZcBean zc;
        private XyBean xy;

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

        public ZcBean getZc() {
            return zc;
        }

        public void setZc(ZcBean zc) {
            this.zc = zc;
        }

        public XyBean getXy() {
            return xy;
        }

        public void setXy(XyBean xy) {
            this.xy = xy;
        }

        /**
         * The group stored under wc, whose entries are ProductOfferInfosBean.
         */
        public static class WcBean {
            /**
             * catalogType : asds
             * usageStatus : 8
             * productOfferInfos : [{"id":"23","name":"1","prodCatProdOfferId":"1"}]
             */

            private String catalogType;
            /**
             * Held as a String, so any test against a status value must use equals, not ==.
             */
            private String usageStatus;
            /**
             * Null until set. The getter hands back this same list, not a copy.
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

            public List<ProductOfferInfosBean> getProductOfferInfos() {
                return productOfferInfos;
            }

            public void setProductOfferInfos(List<ProductOfferInfosBean> productOfferInfos) {
                // Replaces the list reference outright; the previous list is neither cleared nor
                // merged.
                this.productOfferInfos = productOfferInfos;
            }

            /**
             * One product-offer entry. The id and prodCatProdOfferId are separate string
             * identifiers, so a lookup must use the one it means.
             */
            public static class ProductOfferInfosBean {
                /**
                 * id : 23
                 * name : 1
                 * prodCatProdOfferId : 1
                 */

                private String id;
                private String name;
                private String prodCatProdOfferId;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getProdCatProdOfferId() {
                    return prodCatProdOfferId;
                }

                public void setProdCatProdOfferId(String prodCatProdOfferId) {
                    this.prodCatProdOfferId = prodCatProdOfferId;
                }
            }
        }

        /**
         * The group stored under yc, whose entries use ProductOfferInfosBeanX, a type distinct
         * from wc's entry class.
         */
        public static class YcBean {
            /**
             * catalogType : asds
             * usageStatus : 9
             * productOfferInfos : [{"id":"23","name":"1","prodCatProdOfferId":"1"}]
             */

            private String catalogType;
            /**
             * Also a String, with the same equals rule as the other groups.
             */
            private String usageStatus;
            /**
             * A list of ProductOfferInfosBeanX, which cannot be mixed into another group's list
             * without converting each entry.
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

            public List<ProductOfferInfosBeanX> getProductOfferInfos() {
                return productOfferInfos;
            }

            public void setProductOfferInfos(List<ProductOfferInfosBeanX> productOfferInfos) {
                this.productOfferInfos = productOfferInfos;
            }

            /**
             * Same three string fields as ProductOfferInfosBean, in a separate class.
             */
            public static class ProductOfferInfosBeanX {
                /**
                 * id : 23
                 * name : 1
                 * prodCatProdOfferId : 1
                 */

                private String id;
                private String name;
                private String prodCatProdOfferId;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getProdCatProdOfferId() {
                    return prodCatProdOfferId;
                }

                public void setProdCatProdOfferId(String prodCatProdOfferId) {
                    this.prodCatProdOfferId = prodCatProdOfferId;
                }
            }
        }

        /**
         * The group stored under zc, whose entries are ProductOfferInfosBeanXX.
         */
        public static class ZcBean {
            /**
             * catalogType : asds
             * usageStatus : 0
             * productOfferInfos : [{"id":"23","name":"1","prodCatProdOfferId":"1"}]
             */

            private String catalogType;
            private String usageStatus;
            /**
             * Null until set, and returned by reference like the other groups' lists.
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

            public List<ProductOfferInfosBeanXX> getProductOfferInfos() {
                return productOfferInfos;
            }

            public void setProductOfferInfos(List<ProductOfferInfosBeanXX> productOfferInfos) {
                this.productOfferInfos = productOfferInfos;
            }

            /**
             * Same fields as the other entry classes, so converting between them means copying id,
             * name and prodCatProdOfferId one by one.
             */
            public static class ProductOfferInfosBeanXX {
                /**
                 * id : 23
                 * name : 1
                 * prodCatProdOfferId : 1
                 */

                private String id;
                private String name;
                private String prodCatProdOfferId;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getProdCatProdOfferId() {
                    return prodCatProdOfferId;
                }

                public void setProdCatProdOfferId(String prodCatProdOfferId) {
                    this.prodCatProdOfferId = prodCatProdOfferId;
                }
            }
        }

        /**
         * The group stored under xy, whose entries are ProductOfferInfosBeanXXX.
         */
        public static class XyBean {
            /**
             * catalogType : asds
             * usageStatus : 1
             * productOfferInfos : [{"id":"23","name":"1","prodCatProdOfferId":"1"}]
             */

            private String catalogType;
            private String usageStatus;
            /**
             * The fourth entry list, with the same null and no-copy behavior as the other three.
             */
            private List<ProductOfferInfosBeanXXX> productOfferInfos;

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

            public List<ProductOfferInfosBeanXXX> getProductOfferInfos() {
                return productOfferInfos;
            }

            public void setProductOfferInfos(List<ProductOfferInfosBeanXXX> productOfferInfos) {
                this.productOfferInfos = productOfferInfos;
            }

            /**
             * The last of the four entry classes. Every field is a String, so numeric-looking ids
             * need parsing before arithmetic.
             */
            public static class ProductOfferInfosBeanXXX {
                /**
                 * id : 23
                 * name : 1
                 * prodCatProdOfferId : 1
                 */

                private String id;
                private String name;
                private String prodCatProdOfferId;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getProdCatProdOfferId() {
                    return prodCatProdOfferId;
                }

                public void setProdCatProdOfferId(String prodCatProdOfferId) {
                    this.prodCatProdOfferId = prodCatProdOfferId;
                }
            }
        }
    }
}
