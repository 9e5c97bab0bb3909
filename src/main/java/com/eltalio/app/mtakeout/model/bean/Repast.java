/*
 * Holds five public String fields preset to fixed text. Every new instance starts with identical
 * values, which callers may reassign directly.
 */
package com.eltalio.app.mtakeout.model.bean;

/**
 * 餐次
 */
public class Repast {
    public String tvName="金星大厦健康餐厅";
    public String tvState="正在配送";
    public String tvDetail="咸鱼肉片寿司...等三件商品";
    public String tvPrice="￥17.00";
    public String tvDate="2016-12-07 11：19";
}
