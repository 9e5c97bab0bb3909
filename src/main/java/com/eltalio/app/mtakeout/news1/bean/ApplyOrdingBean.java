/*
 * Holds the server's reply to an order request: a code plus the created order's id, status text
 * and number. The message and the number can be set but not read here.
 */
package com.eltalio.app.mtakeout.news1.bean;

/**
 * Result of applying for (ordering) a meal: the customer order id, status and number.
 */
public class ApplyOrdingBean {

    private int code;
    private String msg;
    /**
     * An int, so it reads 0 when the reply carries no order id.
     */
    private int custOrderId;
    private String custOrderStatus;
    private String custOrderNumber;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCustOrderId() {
        return custOrderId;
    }

    public void setCustOrderId(int custOrderId) {
        this.custOrderId = custOrderId;
    }

    public String getCustOrderStatus() {
        return custOrderStatus;
    }

    public void setCustOrderStatus(String custOrderStatus) {
        this.custOrderStatus = custOrderStatus;
    }

    public void setCustOrderNumber(String custOrderNumber) {
        this.custOrderNumber = custOrderNumber;
    }
}
