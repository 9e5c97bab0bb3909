package com.eltalio.app.mtakeout.model.bean;

/** One food of a member's meal order and how many. */
public class MemberOrderFood {
    private String name;
    /**
     * A primitive, so a food without a count reads as 0.
     */
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
