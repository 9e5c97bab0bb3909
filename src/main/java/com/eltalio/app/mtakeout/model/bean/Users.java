/*
 * Carries the server's reply to login or register as one object: a status code and message, the
 * token issued with it, and a nested CustomerBean with the account's login name, names, area,
 * company and id. Fields are plain values behind accessors, and nothing here checks them.
 */
package com.eltalio.app.mtakeout.model.bean;

/**
 * Login or register response: message, code, token and the customer it belongs to.
 */
public class Users {

    private String msg;
    /**
     * Primitive int, so an answer without a code leaves it at 0, not null.
     */
    private int code;
    private String token;
    /**
     * Null until set or until an answer carries a customer object, so read it before reaching for
     * its fields.
     */
    private CustomerBean customer;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    /**
     * Static nested, so it can be built on its own without a Users instance.
     */
    public static class CustomerBean {

        private String loginName;
        private String name;
        private String legalName;
        private String area;
        private String company;
        /**
         * Also a primitive int: a customer with no id reads as 0.
         */
        private int id;

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
