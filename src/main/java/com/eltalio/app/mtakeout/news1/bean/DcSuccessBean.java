/*
 * Response model with a message, an integer code and a list of reservation entries. Its field
 * names match the keys of the sample JSON in the comment below.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.util.List;

public class DcSuccessBean {

	/**
	 * msg : 请求成功
	 * code : 1
	 * reserveInfos : [{"usageId":"122","usageNumber":"00000000000","catalogType":"asa","prodCatProdOfferId":"4","theDay":"sss"}]
	 */

	private String msg;
	/**
	 * The code is an int, while every field of ReserveInfosBean is a String.
	 */
	private int code;
	/**
	 * Null until set, so check it before iterating.
	 */
	private List<ReserveInfosBean> reserveInfos;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<ReserveInfosBean> getReserveInfos() {
		return reserveInfos;
	}

	public void setReserveInfos(List<ReserveInfosBean> reserveInfos) {
		this.reserveInfos = reserveInfos;
	}

	/**
	 * Static nested, so instances can be created without an outer DcSuccessBean.
	 */
	public static class ReserveInfosBean {
		/**
		 * usageId : 122
		 * usageNumber : 00000000000
		 * catalogType : asa
		 * prodCatProdOfferId : 4
		 * theDay : sss
		 */

		private String usageId;
		/**
		 * All five fields are strings, including the numeric-looking ones, so compare them with
		 * equals and parse them before any arithmetic.
		 */
		private String usageNumber;
		private String catalogType;
		private String prodCatProdOfferId;
		private String theDay;

		public String getUsageId() {
			return usageId;
		}

		public void setUsageId(String usageId) {
			this.usageId = usageId;
		}

		public String getUsageNumber() {
			return usageNumber;
		}

		public void setUsageNumber(String usageNumber) {
			this.usageNumber = usageNumber;
		}

		public String getCatalogType() {
			return catalogType;
		}

		public void setCatalogType(String catalogType) {
			this.catalogType = catalogType;
		}

		public String getProdCatProdOfferId() {
			return prodCatProdOfferId;
		}

		public void setProdCatProdOfferId(String prodCatProdOfferId) {
			this.prodCatProdOfferId = prodCatProdOfferId;
		}

		public String getTheDay() {
			return theDay;
		}

		public void setTheDay(String theDay) {
			this.theDay = theDay;
		}
	}
}
