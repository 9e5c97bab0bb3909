package com.eltalio.app.mtakeout.news1.bean;

/**
 * One card (icon and name) of the home card pager. HomeVpFragment keeps a list of them; the
 * cards it shows are set from its own icon and name arrays.
 */
public class CardBean {
}
