package com.eltalio.app.mtakeout.news1.bean;

/**
 * Answer of getProdCategory for the group meal pages: the same answer as a place's menu pages read
 * (PersonTypeBean), categories with their names.
 */
public class ColecTypeBean extends PersonTypeBean {
}
