/*
 * Holds the reply to placing an order: code and msg, the stored order under gotoOrdering, the
 * delivery place and the paid amount, each in its own nested bean. Every field is read-only, so
 * the class only carries values out of the reply. Any nested bean missing from the reply is null,
 * so a chain such as getGotoOrdering().getStatus().getName() needs a null check at each step.
 */
package com.eltalio.app.mtakeout.model.bean;

/**
 * Answer of "gotoOrdering" for a welfare order paid from the balance: the stored order, the
 * delivery place it goes to and the amount paid (fen).
 */
public class Ordering {
    private int code;
    private String msg;
    private GotoOrderingBean gotoOrdering;
    private PartyRolePlaceBean partyRolePlace;
    /**
     * amount is an int, so a payment of 12.50 yuan reads as 1250 fen, and fractions of a fen
     * cannot be held.
     */
    private AmountBean amount;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public GotoOrderingBean getGotoOrdering() {
        return gotoOrdering;
    }

    public PartyRolePlaceBean getPartyRolePlace() {
        return partyRolePlace;
    }

    public AmountBean getAmount() {
        return amount;
    }

    public static class GotoOrderingBean {
        private int id;
        private String purchaseOrderNumber;
        /**
         * Kept as the raw string. Nothing here parses it, so its format is whatever the reply
         * uses.
         */
        private String orderDate;
        private StatusBean status;
        private CustomerBean customer;

        public int getId() {
            return id;
        }

        public String getPurchaseOrderNumber() {
            return purchaseOrderNumber;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public StatusBean getStatus() {
            return status;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public static class StatusBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class CustomerBean {
            private String loginName;

            public String getLoginName() {
                return loginName;
            }
        }
    }

    public static class PartyRolePlaceBean {
        private String address;

        public String getAddress() {
            return address;
        }
    }

    public static class AmountBean {
        private int amount;

        public int getAmount() {
            return amount;
        }
    }
}
