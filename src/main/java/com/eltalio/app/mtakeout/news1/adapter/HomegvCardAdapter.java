package com.eltalio.app.mtakeout.news1.adapter;

/**
 * Grid adapter for the home cards. HomeVpFragment holds a field of this type but lays its four
 * cards out by hand.
 */
public class HomegvCardAdapter {
}
