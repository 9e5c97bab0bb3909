/*
 * Holds one account log answer as plain fields: a message and an int code beside a list of
 * entries. Each entry carries its comment, create and trade dates, a digest, an amount, a balance,
 * the customer order it belongs to and the opposite account's login name, each nested in its own
 * small bean. The classes hold no logic: every method returns or stores a single field.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Account log response: one DataBean per account entry.
 */
public class AccountLog {

    private String msg;
    private int code;
    /**
     * Stays null until setData is called; getData hands back this same list object, so changes
     * made through it show here.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable together with every bean it nests, because Java serialization of an entry fails
     * with NotSerializableException if any non-null field's class is not; AccountLog itself is not
     * Serializable, so only single entries can be serialized.
     */
    public static class DataBean implements Serializable {

        private String comment;
        private String createDate;
        private String digest;
        private String tradeDate;
        private AmountBean amount;
        private BalanceBean balance;
        private CustOrderBean custOrder;
        private OppositeAccountBean oppositeAccount;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDigest() {
            return digest;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        /**
         * tradeDate has no setter, so it is filled only by code that writes the field directly,
         * for instance by reflection.
         */
        public String getTradeDate() {
            return tradeDate;
        }

        public AmountBean getAmount() {
            return amount;
        }

        public void setAmount(AmountBean amount) {
            this.amount = amount;
        }

        /**
         * Like tradeDate and oppositeAccount, balance has no setter here.
         */
        public BalanceBean getBalance() {
            return balance;
        }

        public CustOrderBean getCustOrder() {
            return custOrder;
        }

        public void setCustOrder(CustOrderBean custOrder) {
            this.custOrder = custOrder;
        }

        /**
         * The login name is reached through getOppositeAccount().getPartyRole().getLoginName();
         * each link may be null, so callers check every step.
         */
        public OppositeAccountBean getOppositeAccount() {
            return oppositeAccount;
        }

        public static class AmountBean implements Serializable {

            /**
             * A plain int: it is 0 when the value is missing, so an absent amount cannot be told
             * apart from a zero one.
             */
            private int amount;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }
        }

        public static class BalanceBean implements Serializable {

            private int amount;

            public int getAmount() {
                return amount;
            }
        }

        public static class CustOrderBean implements Serializable {

            /**
             * Defaults to 0 when no order id is set.
             */
            private int id;
            private String purchaseOrderNumber;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPurchaseOrderNumber() {
                return purchaseOrderNumber;
            }

            public void setPurchaseOrderNumber(String purchaseOrderNumber) {
                this.purchaseOrderNumber = purchaseOrderNumber;
            }
        }

        public static class OppositeAccountBean implements Serializable {

            private PartyRoleBean partyRole;

            public PartyRoleBean getPartyRole() {
                return partyRole;
            }

            public static class PartyRoleBean implements Serializable {

                private String loginName;

                public String getLoginName() {
                    return loginName;
                }
            }
        }
    }
}
