/*
 * Serializable grouping of a GoodsItem, a ParentBean and a list of SonBean. Serialization also
 * needs GoodsItem, SonBean and the list to be serializable.
 */
package com.eltalio.app.mtakeout.news1.bean;

import com.eltalio.app.mtakeout.model.bean.GoodsItem;

import java.io.Serializable;
import java.util.List;

public class PsBean implements Serializable{
	private GoodsItem item;

	private ParentBean parentBean;

	private List<SonBean> list;

	public GoodsItem getItem() {
		return item;
	}

	public void setItem(GoodsItem item) {
		this.item = item;
	}

	public ParentBean getParentBean() {
		return parentBean;
	}

	public void setParentBean(ParentBean parentBean) {
		this.parentBean = parentBean;
	}

	public List<SonBean> getList() {
		return list;
	}

	public void setList(List<SonBean> list) {
		this.list = list;
	}
}
