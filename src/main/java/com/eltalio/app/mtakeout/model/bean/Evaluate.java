package com.eltalio.app.mtakeout.model.bean;

/**
 * One row of the goods evaluation list: the goods' picture and the comment written for it.
 */
public class Evaluate {
    private String img;
    private String comment;

    public Evaluate(String img, String comment) {
        this.img = img;
        this.comment = comment;
    }

    public String getImg() {
        return img;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
