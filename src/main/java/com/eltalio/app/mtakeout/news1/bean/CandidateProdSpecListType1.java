/*
 * Pairs a product-offer type string with one
 * BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.io.Serializable;

public class CandidateProdSpecListType1 implements Serializable{
	private String prodOfferType;
	/**
	 * Despite its name, this field holds a single bean, not a collection. Serializing the
	 * enclosing object throws at runtime unless that bean's class is serializable.
	 */
	private BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean list;

	public CandidateProdSpecListType1(String prodOfferType, BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean list) {
		this.prodOfferType = prodOfferType;
		this.list = list;
	}

	public String getProdOfferType() {
		return prodOfferType;
	}

	public void setProdOfferType(String prodOfferType) {
		this.prodOfferType = prodOfferType;
	}

	public BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean getList() {
		return list;
	}

	public void setList(BundledProdOfferAndCandidateProdSpecB.ProductOfferListBean.CandidateProdSpecListBean list) {
		this.list = list;
	}
}
