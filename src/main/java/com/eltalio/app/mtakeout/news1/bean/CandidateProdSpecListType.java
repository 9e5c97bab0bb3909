/*
 * Pairs a product-offer type string with a list of Personrv1Bean.CandidateProdSpecListBean. Java
 * serialization of it succeeds only if the stored list and its elements are serializable too.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.io.Serializable;
import java.util.List;

public class CandidateProdSpecListType implements Serializable{

	private String prodOfferType;
	private List<Personrv1Bean.CandidateProdSpecListBean> list;

	public CandidateProdSpecListType(String prodOfferType, List<Personrv1Bean.CandidateProdSpecListBean> list) {
		this.prodOfferType = prodOfferType;
		// The list reference is kept as passed, so later changes to that list show through
		// getList.
		this.list = list;
	}

	public String getProdOfferType() {
		return prodOfferType;
	}

	public void setProdOfferType(String prodOfferType) {
		this.prodOfferType = prodOfferType;
	}

	public List<Personrv1Bean.CandidateProdSpecListBean> getList() {
		return list;
	}

	public void setList(List<Personrv1Bean.CandidateProdSpecListBean> list) {
		this.list = list;
	}
}
