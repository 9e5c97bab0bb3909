package com.eltalio.app.mtakeout.model.bean;

import java.util.List;

/** One meal order of the member: the day it is for and its foods. */
public class MemberOrder {
    /**
     * Kept as the text of the answer; nothing here parses it as a date.
     */
    private String createDate;
    private List<MemberOrderFood> list;

    public String getCreateDate() {
        return createDate;
    }

    public List<MemberOrderFood> getList() {
        return list;
    }
}
