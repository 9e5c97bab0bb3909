package com.eltalio.app.mtakeout.model.bean;

/**
 * Answer of "addProdSpecComment": the order the comment was made on, whose status turns to "已评论"
 * once each of its goods has a comment.
 */
public class Comment {
    private int code;
    /**
     * Null when the answer carries no order; check it before reading status.
     */
    private CustomerOrderBean customerOrder;

    public int getCode() {
        return code;
    }

    public CustomerOrderBean getCustomerOrder() {
        return customerOrder;
    }

    public static class CustomerOrderBean {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
