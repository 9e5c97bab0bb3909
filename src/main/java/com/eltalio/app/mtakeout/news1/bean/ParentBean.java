/*
 * Serializable record of four strings: an id, a product-offer id, a product-spec id and an
 * applicable date.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.io.Serializable;

public class ParentBean implements Serializable{
	private String id ;
	private String prodOfferId;
	private String prodSpecId;
	/**
	 * The date is stored as a plain string, and no format is checked here.
	 */
	private String applicableDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}



	public String getProdOfferId() {
		return prodOfferId;
	}

	public void setProdOfferId(String prodOfferId) {
		this.prodOfferId = prodOfferId;
	}

	public String getProdSpecId() {
		return prodSpecId;
	}

	public void setProdSpecId(String prodSpecId) {
		this.prodSpecId = prodSpecId;
	}

	public String getApplicableDate() {
		return applicableDate;
	}

	public void setApplicableDate(String applicableDate) {
		this.applicableDate = applicableDate;
	}
}
