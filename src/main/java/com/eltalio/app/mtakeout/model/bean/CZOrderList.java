package com.eltalio.app.mtakeout.model.bean;

/**
 * Answer of "getCustOrderDetail" read for a recharge order: its status and the balance after it.
 */
public class CZOrderList {

    private String msg;
    private int code;
    /**
     * Status and balance stay null when absent; check each before reading name or amount.
     */
    private StatusBean status;
    private BalanceBean balance;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public StatusBean getStatus() {
        return status;
    }

    public BalanceBean getBalance() {
        return balance;
    }

    public static class StatusBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class BalanceBean {
        /**
         * 0 when absent.
         */
        private int amount;

        public int getAmount() {
            return amount;
        }
    }
}
