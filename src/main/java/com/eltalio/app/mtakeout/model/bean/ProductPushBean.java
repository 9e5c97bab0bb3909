package com.eltalio.app.mtakeout.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The order that mobile/home/createOrder takes (as JSON in its "content" field): the remark and
 * the goods with their counts.
 */
public class ProductPushBean {
    /**
     * Only setters: callers fill the order, and nothing reads remark or goodsArray back through
     * this class.
     */
    private String remark;
    private List<GoodsArrayBean> goodsArray;

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setGoodsArray(List<GoodsArrayBean> goodsArray) {
        this.goodsArray = goodsArray;
    }

    public static class GoodsArrayBean implements Serializable {
        private int goodsId;
        /**
         * num has no getter; only the constructor sets it.
         */
        private int num;

        public GoodsArrayBean(int goodsId, int num) {
            this.goodsId = goodsId;
            this.num = num;
        }

        public int getGoodsId() {
            return goodsId;
        }
    }
}
