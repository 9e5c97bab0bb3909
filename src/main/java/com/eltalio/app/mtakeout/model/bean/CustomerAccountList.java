package com.eltalio.app.mtakeout.model.bean;

import java.util.List;

/**
 * getCustomerAccountList answer: the customer's accounts (main account, prepaid product accounts,
 * gift account), each with its type, name and amount in fen.
 */
public class CustomerAccountList {

    private int code;
    /**
     * Null when absent, not empty.
     */
    private List<AccountListBean> accountList;

    public int getCode() {
        return code;
    }

    public List<AccountListBean> getAccountList() {
        return accountList;
    }

    public static class AccountListBean {

        /** "主账户", "产品预存费用" or "赠送" */
        private String accountType;
        private String name;
        /**
         * Null when absent; getMoney().getAmount() then throws.
         */
        private MoneyBean money;

        public String getAccountType() {
            return accountType;
        }

        public String getName() {
            return name;
        }

        public MoneyBean getMoney() {
            return money;
        }
    }

    public static class MoneyBean {

        /** fen */
        private int amount;

        public int getAmount() {
            return amount;
        }
    }
}
