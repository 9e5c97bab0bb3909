/*
 * Holds one order record as a mutable bean: the company and member as both an int and a nested
 * object, the creation time as a string, a list of detail lines, money amounts as doubles, and pay
 * and order status codes. It has no logic. Every getter returns its field exactly as the matching
 * setter stored it, and unset fields stay at Java defaults: 0 for numbers and null for references.
 */
package com.eltalio.app.mtakeout.model.bean.OrderList;

import java.util.List;

public class Data {
private int company;
private CompanyObj companyObj;
private String createTime;
/**
 * The getter and setter pass this list reference straight through, so code holding the list sees
 * changes made by anyone else holding it.
 */
private List<DetailList> detailList;
public List<DetailList> getDetailList() {
	return detailList;
}

public void setDetailList(List<DetailList> detailList) {
	this.detailList = detailList;
}

/**
 * Discount and the two money totals are doubles here, while ShopOrderObj stores the same kinds of
 * amounts as ints.
 */
private double discount;
private Handler handler;
private int id;
private int member;
private MemberObj memberObj;
/**
 * The order number is kept as a String alongside the numeric id, so both must be set separately.
 */
private String orderNo;
private int payStatus;
private int payType;
private Prop prop;
private double realMoney;
private String remark;
/**
 * Status, payStatus and payType are bare int codes with no checks, so any value is accepted and
 * stored.
 */
private int status;
private double totalMoney;
public void setCompany(int company) {
 this.company = company;
 }
 public int getCompany() {
 return company;
 }

public void setCompanyObj(CompanyObj companyObj) {
 this.companyObj = companyObj;
 }
 public CompanyObj getCompanyObj() {
 return companyObj;
 }

public void setCreateTime(String createTime) {
 this.createTime = createTime;
 }
 public String getCreateTime() {
 return createTime;
 }

public void setDiscount(double discount) {
 this.discount = discount;
 }
 public double getDiscount() {
 return discount;
 }

public void setHandler(Handler handler) {
 this.handler = handler;
 }
 public Handler getHandler() {
 return handler;
 }

public void setId(int id) {
 this.id = id;
 }
 public int getId() {
 return id;
 }

public void setMember(int member) {
 this.member = member;
 }
 public int getMember() {
 return member;
 }

public void setMemberObj(MemberObj memberObj) {
 this.memberObj = memberObj;
 }
 public MemberObj getMemberObj() {
 return memberObj;
 }

public void setOrderNo(String orderNo) {
 this.orderNo = orderNo;
 }
 public String getOrderNo() {
 return orderNo;
 }

public void setPayStatus(int payStatus) {
 this.payStatus = payStatus;
 }
 public int getPayStatus() {
 return payStatus;
 }

public void setPayType(int payType) {
 this.payType = payType;
 }
 public int getPayType() {
 return payType;
 }

public void setProp(Prop prop) {
 this.prop = prop;
 }
 public Prop getProp() {
 return prop;
 }

public void setRealMoney(double realMoney) {
 this.realMoney = realMoney;
 }
 public double getRealMoney() {
 return realMoney;
 }

public void setRemark(String remark) {
 this.remark = remark;
 }
 public String getRemark() {
 return remark;
 }

public void setStatus(int status) {
 this.status = status;
 }
 public int getStatus() {
 return status;
 }

public void setTotalMoney(double totalMoney) {
 this.totalMoney = totalMoney;
 }
 public double getTotalMoney() {
 return totalMoney;
 }
}
