package com.eltalio.app.mtakeout.ui.setup;

import java.util.List;

/**
 * Answer of "listIdentCard": the user's meal cards, each with its serial number, its card number
 * (otherIdentifier, what suspend and delete send) and its status ("已绑定" or "已失效").
 */
public class IdentCardBean {

    /**
     * code and msg are the result of the whole answer, separate from each card's own status.
     */
    private int code;
    private String msg;
    private List<IdentCardListBean> identCardList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<IdentCardListBean> getIdentCardList() {
        return identCardList;
    }

    public static class IdentCardListBean {
        private String serialNumber;
        private String otherIdentifier;
        /**
         * A card's status is read one level down, through getTransientData().getStatus().
         */
        private TransientDataBean transientData;

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getOtherIdentifier() {
            return otherIdentifier;
        }

        public TransientDataBean getTransientData() {
            return transientData;
        }

        public static class TransientDataBean {
            private String status;

            public String getStatus() {
                return status;
            }
        }
    }
}
