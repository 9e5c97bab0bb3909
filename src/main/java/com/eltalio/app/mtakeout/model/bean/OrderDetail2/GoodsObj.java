/*
 * Mutable record for one goods item: name, content, image, prices, status and sequence, plus
 * references to its kind, unit, company and creation time. It has only the default constructor, so
 * every int and double starts at 0 and every reference at null until its setter runs. The ints
 * company, goodsKind and unit each sit next to a companion Obj field, and nothing here keeps a
 * pair consistent.
 */
package com.eltalio.app.mtakeout.model.bean.OrderDetail2;

public class GoodsObj {

    private int company;
    private String companyObj;
    private String content;
    private CreateTime createTime;
    private int goodsKind;
    private GoodsKindObj goodsKindObj;
    private Handler handler;
    private int id;
    private String img;
    private String name;
    /**
     * oriPrice and price are stored separately. No difference between them is computed here, and
     * either may be set lower than the other.
     */
    private double oriPrice;
    private double price;
    private Prop prop;
    private int seq;
    /**
     * status is a bare int, and no set of allowed values is checked here.
     */
    private int status;
    /**
     * unit holds a plain int while unitObj holds the fuller object, and the same applies to
     * goodsKind. Callers must set both sides themselves.
     */
    private int unit;
    private UnitObj unitObj;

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

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setCreateTime(CreateTime createTime) {
        this.createTime = createTime;
    }

    public CreateTime getCreateTime() {
        return createTime;
    }

    public void setGoodsKind(int goodsKind) {
        this.goodsKind = goodsKind;
    }

    public int getGoodsKind() {
        return goodsKind;
    }

    public void setGoodsKindObj(GoodsKindObj goodsKindObj) {
        this.goodsKindObj = goodsKindObj;
    }

    public GoodsKindObj getGoodsKindObj() {
        return goodsKindObj;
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

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOriPrice(double oriPrice) {
        this.oriPrice = oriPrice;
    }

    public double getOriPrice() {
        return oriPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void setProp(Prop prop) {
        this.prop = prop;
    }

    public Prop getProp() {
        return prop;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getSeq() {
        return seq;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnitObj(UnitObj unitObj) {
        this.unitObj = unitObj;
    }

    public UnitObj getUnitObj() {
        return unitObj;
    }

}
