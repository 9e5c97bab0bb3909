/*
 * Holds the home index reply: code and msg, the shop given as either company or area (both with
 * the same name, manager and address shape), and goods grouped by kind. Most fields are read-only.
 * The two setters, setChoice on a kind and setCartCount on a good, let screen state live on the
 * parsed objects, so a kind's selection and a good's cart count sit in the same instances the list
 * shows. Only GoodsBean is Serializable, so a single good can be written out alone, while the
 * wrappers around it cannot.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of mobile/home/index: the shop (company or area) and its goods by kind.
 */
public class NewIndexBean {
    private int code;
    private String msg;
    /**
     * company and area have identical fields, and either one is null when the reply leaves it out,
     * so a reader checks both before picking one.
     */
    private CompanyBean company;
    private AreaBean area;
    private List<GoodsKindListBean> goodsKindList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public AreaBean getArea() {
        return area;
    }

    public List<GoodsKindListBean> getGoodsKindList() {
        return goodsKindList;
    }

    public static class CompanyBean {
        private String name;
        private String manager;
        private String address;

        public String getName() {
            return name;
        }

        public String getManager() {
            return manager;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class AreaBean {
        private String name;
        private String manager;
        private String address;

        public String getName() {
            return name;
        }

        public String getManager() {
            return manager;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class GoodsKindListBean {
        private String name;
        /**
         * Defaults to false and changes only through setChoice, so it can track which kind is
         * selected without another request.
         */
        private boolean choice;
        private List<GoodsBean> goods;

        public String getName() {
            return name;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Serializable, so one good can be written out on its own. The enclosing GoodsKindListBean
         * and NewIndexBean are not Serializable, so they cannot travel that way.
         */
        public static class GoodsBean implements Serializable {
            private int id;
            private String company;
            private String name;
            private String img;
            private String content;
            /**
             * price and oriPrice are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004
             * and needs rounding for display.
             */
            private double price;
            private int status;
            private String statusObj;
            private String createTime;
            private int goodsKind;
            private int seq;
            private double oriPrice;
            private String unit;
            private String unitObj;
            private String companyObj;
            private String goodsKindObj;
            /**
             * Starts at 0 and is changed through setCartCount. Nothing here bounds it, so a
             * negative count is kept as given.
             */
            private int cartCount;

            public int getId() {
                return id;
            }

            public String getCompany() {
                return company;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getContent() {
                return content;
            }

            public double getPrice() {
                return price;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusObj() {
                return statusObj;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getGoodsKind() {
                return goodsKind;
            }

            public int getSeq() {
                return seq;
            }

            public double getOriPrice() {
                return oriPrice;
            }

            public String getUnit() {
                return unit;
            }

            public String getUnitObj() {
                return unitObj;
            }

            public String getCompanyObj() {
                return companyObj;
            }

            public String getGoodsKindObj() {
                return goodsKindObj;
            }

            public int getCartCount() {
                return cartCount;
            }

            public void setCartCount(int cartCount) {
                this.cartCount = cartCount;
            }
        }
    }
}
