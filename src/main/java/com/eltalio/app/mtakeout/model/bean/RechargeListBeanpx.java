/*
 * Pairs an int price with a MyHome.RechargeListBean so that a list of these can be sorted by price
 * through Comparable.
 */
package com.eltalio.app.mtakeout.model.bean;

public class RechargeListBeanpx implements Comparable<RechargeListBeanpx>{
    private int price;
    private MyHome.RechargeListBean rechargeListBean;

    public RechargeListBeanpx(int price, MyHome.RechargeListBean rechargeListBean) {
        this.price = price;
        this.rechargeListBean = rechargeListBean;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public MyHome.RechargeListBean getRechargeListBean() {
        return rechargeListBean;
    }

    public void setRechargeListBean(MyHome.RechargeListBean rechargeListBean) {
        this.rechargeListBean = rechargeListBean;
    }

    @Override
    public int compareTo(RechargeListBeanpx rechargeListBeanpx) {
        // Returns the price difference, which gives ascending order. With prices 50 and 100, 50
        // minus 100 is -50, so the 50 entry sorts first; equal prices return 0.
        return this.getPrice()-rechargeListBeanpx.getPrice();
    }
}
