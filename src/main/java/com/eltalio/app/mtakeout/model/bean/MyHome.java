/*
 * Read-only holder for one reply: code and msg, the balance, and two nested shapes for recharge
 * offers. It has only getters and no constructor, so every value comes from whatever writes the
 * private fields, and a field missing from the reply stays null or 0. IWantRechargeBean keeps its
 * extra text under productSpec, while RechargeListBean keeps its price under transientData.price,
 * so reading a tier's amount goes two levels deeper than reading its name.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.util.List;

/**
 * Answer of "myHome": the balance in fen and, when asked with prodSpecType "个人充值", the recharge
 * tiers and the one offered on the "me" tab.
 */
public class MyHome {

    private String msg;
    private int code;
    /**
     * Held as an int, so a balance of 1234 fen reads as 1234, and showing it in yuan means
     * dividing by 100 outside this class.
     */
    private int balance;
    private IWantRechargeBean iWantRecharge;
    /**
     * The field has no initializer, so it is null rather than empty when the reply carries no
     * tiers, and a loop over it needs a null check first.
     */
    private List<RechargeListBean> rechargeList;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public int getBalance() {
        return balance;
    }

    public IWantRechargeBean getIWantRecharge() {
        return iWantRecharge;
    }

    public List<RechargeListBean> getRechargeList() {
        return rechargeList;
    }

    public static class IWantRechargeBean {
        private int id;
        private String name;
        private String description;
        private ProductSpecBean productSpec;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public ProductSpecBean getProductSpec() {
            return productSpec;
        }

        public static class ProductSpecBean {
            private String description;

            public String getDescription() {
                return description;
            }
        }
    }

    public static class RechargeListBean {
        private int id;
        private String name;
        private String description;
        private TransientDataBean transientData;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public TransientDataBean getTransientData() {
            return transientData;
        }

        public static class TransientDataBean {
            private PriceBean price;

            public PriceBean getPrice() {
                return price;
            }

            public static class PriceBean {
                /**
                 * An int like balance, so a tier amount can hold no fractional part.
                 */
                private int amount;

                public int getAmount() {
                    return amount;
                }
            }
        }
    }
}
