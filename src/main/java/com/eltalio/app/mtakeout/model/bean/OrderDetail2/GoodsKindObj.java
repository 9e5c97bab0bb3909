/*
 * Mutable record for one goods kind, holding an id, a name, a sequence number, a remark and a
 * company reference. GoodsObj holds one of these in its goodsKindObj field. Fields start at 0 or
 * null and are filled only through the setters, one at a time.
 */
package com.eltalio.app.mtakeout.model.bean.OrderDetail2;

public class GoodsKindObj {

    private int company;
    /**
     * The company is kept twice, as the int company and as the String companyObj, and no setter
     * keeps the two in step.
     */
    private String companyObj;
    private Handler handler;
    private int id;
    private String name;
    private Prop prop;
    private String remark;
    /**
     * seq is only stored; nothing here sorts or checks by it.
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
