/*
 * Describes one goods category as a mutable bean: the company id, the company as a string, a
 * display name, a remark, a sort position and nested handler and prop objects. Each accessor only
 * reads or writes its own field.
 */
package com.eltalio.app.mtakeout.model.bean.OrderList;

public class GoodsKindObj {
private int company;
/**
 * The company object is typed as a String here, unlike Data, where it is a CompanyObj.
 */
private String companyObj;
private Handler handler;
private int id;
private String name;
private Prop prop;
private String remark;
/**
 * This is a plain int, so it reads 0 until a value is set.
 */
private int seq;
public void setCompany(int company) {
 this.company = company;
 }
 public int getCompany() {
 return company;
 }

public void setCompanyObj(String companyObj) {
 this.companyObj = companyObj;
 }
 public String getCompanyObj() {
 return companyObj;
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

public void setName(String name) {
 this.name = name;
 }
 public String getName() {
 return name;
 }

public void setProp(Prop prop) {
 this.prop = prop;
 }
 public Prop getProp() {
 return prop;
 }

public void setRemark(String remark) {
 this.remark = remark;
 }
 public String getRemark() {
 return remark;
 }

public void setSeq(int seq) {
 this.seq = seq;
 }
 public int getSeq() {
 return seq;
 }

}
