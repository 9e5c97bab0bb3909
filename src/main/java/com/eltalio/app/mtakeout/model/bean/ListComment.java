/*
 * Pairs a comment text with a product spec id. Both are given to the constructor, and each can be
 * replaced later by its setter.
 */
package com.eltalio.app.mtakeout.model.bean;

public class ListComment {
    private String comment;
    private String productSpecId;
    /**
     * Both arguments are stored as given, with no null or empty check.
     */
    public ListComment(String comment,String productSpecId){
        this.comment=comment;
        this.productSpecId=productSpecId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getProductSpecId() {
        return productSpecId;
    }

    public void setProductSpecId(String productSpecId) {
        this.productSpecId = productSpecId;
    }
}
