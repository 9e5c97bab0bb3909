/*
 * Holds a parsed comment-list answer: a top-level code and message plus a list of comment entries,
 * each tying a customer's text and creation date to the product spec it was written on. There are
 * getters only, so values come from parsing.
 */
package com.eltalio.app.mtakeout.model.bean;

import java.util.List;

/**
 * Answer of "getCommentList": the comments on one product spec.
 */
public class CommentList {

    private String msg;
    private int code;
    private List<ProdSpecCommentListBean> prodSpecCommentList;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<ProdSpecCommentListBean> getProdSpecCommentList() {
        return prodSpecCommentList;
    }

    /**
     * One comment; productSpecId names the spec it belongs to, while id is the comment's own key.
     */
    public static class ProdSpecCommentListBean {
        private int id;
        private int productSpecId;
        private String customerName;
        private String comment;
        private String createDate;

        public int getId() {
            return id;
        }

        public int getProductSpecId() {
            return productSpecId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getComment() {
            return comment;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
