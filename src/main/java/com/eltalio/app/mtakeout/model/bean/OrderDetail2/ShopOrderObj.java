/*
 * Mutable order record; it is a distinct class that extends nothing, so it cannot stand in for an
 * OrderData, and values must be copied across through the setters. Only the default constructor
 * exists, so ints and doubles start at 0 and references at null. Each setter stores its argument
 * without checks or side effects.
 */
package com.eltalio.app.mtakeout.model.bean.OrderDetail2;

/**
 * Order record with the same fields as OrderData.
 */
public class ShopOrderObj {

    private int company;
    /**
     * company and companyObj are set independently; updating the int never changes the CompanyObj
     * reference, or the reverse.
     */
    private CompanyObj companyObj;
    private CreateTime createTime;
    private int device;
    private String deviceObj;
    /**
     * discount, realMoney and totalMoney are unrelated doubles here. With a 20.0 total and a 3.0
     * discount, realMoney stays 0.0 until a caller sets 17.0 or any other value.
     */
    private double discount;
    /**
     * The fully qualified name resolves to the same Handler class in this package that OrderData
     * names by its simple name, so both hold values of one type.
     */
    private com.eltalio.app.mtakeout.model.bean.OrderDetail2.Handler handler;
    private int id;
    private int member;
    /**
     * memberCard holds an int while memberCardObj holds a String, and member pairs with MemberObj.
     * Each is filled by its own setter.
     */
    private int memberCard;
    private String memberCardObj;
    private MemberObj memberObj;
    private String orderNo;
    /**
     * orderType, payStatus, payType and status accept any int, including negatives, and no range
     * is checked.
     */
    private int orderType;
    private int payStatus;
    private int payType;
    private Prop prop;
    private double realMoney;
    private String remark;
    /**
     * orderNo and reqSeqNo are stored as given, with no check for null, empty or duplicate values.
     */
    private String reqSeqNo;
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

    public void setCreateTime(CreateTime createTime) {
        this.createTime = createTime;
    }

    public CreateTime getCreateTime() {
        return createTime;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public int getDevice() {
        return device;
    }

    public void setDeviceObj(String deviceObj) {
        this.deviceObj = deviceObj;
    }

    public String getDeviceObj() {
        return deviceObj;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setHandler(com.eltalio.app.mtakeout.model.bean.OrderDetail2.Handler handler) {
        this.handler = handler;
    }

    public com.eltalio.app.mtakeout.model.bean.OrderDetail2.Handler getHandler() {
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

    public void setMemberCard(int memberCard) {
        this.memberCard = memberCard;
    }

    public int getMemberCard() {
        return memberCard;
    }

    public void setMemberCardObj(String memberCardObj) {
        this.memberCardObj = memberCardObj;
    }

    public String getMemberCardObj() {
        return memberCardObj;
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

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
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

    public void setReqSeqNo(String reqSeqNo) {
        this.reqSeqNo = reqSeqNo;
    }

    public String getReqSeqNo() {
        return reqSeqNo;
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
