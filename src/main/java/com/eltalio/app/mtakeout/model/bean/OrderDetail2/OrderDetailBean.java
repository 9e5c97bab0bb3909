/*
 * Mutable holder that mixes a flat copy of order fields with a status code and message, one nested
 * OrderData and a list of Data entries. Only the default constructor exists, so numbers start at 0
 * and references, including the list, start at null until their setters run. Several fields differ
 * in type from OrderData: createTime, device, memberCard, memberObj and companyObj are all plain
 * Strings here. Each setter just stores its argument, so the flat fields and those inside
 * orderData are never synchronized.
 */
package com.eltalio.app.mtakeout.model.bean.OrderDetail2;

import java.util.List;

public class OrderDetailBean {

    private int id;
    private String orderNo;
    private int member;
    /**
     * createTime is a String here, unlike the CreateTime object that OrderData uses, and no
     * conversion between the two happens in this class.
     */
    private String createTime;
    /**
     * As in OrderData, the three money fields are independent, and nothing here checks realMoney
     * against total minus discount.
     */
    private double totalMoney;
    private double realMoney;
    private double discount;
    private int payStatus;
    /**
     * payStatusObj sits beside the int payStatus as a separate String. The same pattern holds for
     * payTypeObj, statusObj and orderTypeObj, and each pair must be set on its own.
     */
    private String payStatusObj;
    private int payType;
    private String payTypeObj;
    private int company;
    private int status;
    private String statusObj;
    private String remark;
    private String device;
    private String reqSeqNo;
    private int orderType;
    private String orderTypeObj;
    private String memberCard;
    private String memberObj;
    private String companyObj;
    private String deviceObj;
    private String memberCardObj;
    /**
     * code and msg are stored as received, and nothing here interprets a code value.
     */
    private int code;
    private String msg;
    /**
     * orderData may stay null while the flat fields are filled, or the reverse. The getters do not
     * fall back from one to the other.
     */
    private OrderData orderData;
    /**
     * Stored by reference: setData keeps the caller's list and getData returns that same list, so
     * later changes made through either reference show through both. A null list stays null.
     */
    private List<Data> data;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public int getMember() {
        return member;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatusObj(String payStatusObj) {
        this.payStatusObj = payStatusObj;
    }

    public String getPayStatusObj() {
        return payStatusObj;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayTypeObj(String payTypeObj) {
        this.payTypeObj = payTypeObj;
    }

    public String getPayTypeObj() {
        return payTypeObj;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public int getCompany() {
        return company;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatusObj(String statusObj) {
        this.statusObj = statusObj;
    }

    public String getStatusObj() {
        return statusObj;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDevice() {
        return device;
    }

    public void setReqSeqNo(String reqSeqNo) {
        this.reqSeqNo = reqSeqNo;
    }

    public String getReqSeqNo() {
        return reqSeqNo;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderTypeObj(String orderTypeObj) {
        this.orderTypeObj = orderTypeObj;
    }

    public String getOrderTypeObj() {
        return orderTypeObj;
    }

    public void setMemberCard(String memberCard) {
        this.memberCard = memberCard;
    }

    public String getMemberCard() {
        return memberCard;
    }

    public void setMemberObj(String memberObj) {
        this.memberObj = memberObj;
    }

    public String getMemberObj() {
        return memberObj;
    }

    public void setCompanyObj(String companyObj) {
        this.companyObj = companyObj;
    }

    public String getCompanyObj() {
        return companyObj;
    }

    public void setDeviceObj(String deviceObj) {
        this.deviceObj = deviceObj;
    }

    public String getDeviceObj() {
        return deviceObj;
    }

    public void setMemberCardObj(String memberCardObj) {
        this.memberCardObj = memberCardObj;
    }

    public String getMemberCardObj() {
        return memberCardObj;
    }

    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
    }

    public OrderData getOrderData() {
        return orderData;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

}
