package com.eltalio.app.mtakeout.news1.bean;

/**
 * Answer of gotoOrdering for a meal order: the code, the message and the order that was stored.
 */
public class Ordring1 {

    /**
     * Only getters exist and nothing here assigns the fields, so a plain new instance reports code
     * 0 and null msg and gotoOrdering.
     */
    private int code;
    private String msg;
    private GotoOrderingBean gotoOrdering;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public GotoOrderingBean getGotoOrdering() {
        return gotoOrdering;
    }

    public static class GotoOrderingBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
