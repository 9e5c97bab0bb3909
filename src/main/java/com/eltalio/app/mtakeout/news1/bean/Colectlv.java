/*
 * Stores one cached server answer as a row: the raw JSON text in json, plus text columns such as
 * type and placeid to find it again. One constructor sets every field in column order, and each
 * field has plain accessors.
 */
package com.eltalio.app.mtakeout.news1.bean;

/**
 * Entity mapped to table "COLECTLV" by dao1.ColectlvDao: a cached server answer (json) with the
 * text keys it is looked up by.
 */
public class Colectlv {

    /**
     * Boxed Long, so a row can exist with a null id, which a primitive long could not hold.
     */
    private Long id;
    private String type;
    /**
     * Kept as unparsed text; nothing in this class parses it.
     */
    private String json;
    private String others;
    private String others1;
    private String placeid;
    private String other2;
    private String other3;

    /**
     * Arguments go in field order; swapping two String columns still compiles but stores values
     * under the wrong keys.
     */
    public Colectlv(Long id, String type, String json, String others, String others1, String placeid, String other2, String other3) {
        this.id = id;
        this.type = type;
        this.json = json;
        this.others = others;
        this.others1 = others1;
        this.placeid = placeid;
        this.other2 = other2;
        this.other3 = other3;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getOthers1() {
        return others1;
    }

    public void setOthers1(String others1) {
        this.others1 = others1;
    }

    public String getPlaceid() {
        return placeid;
    }

    public void setPlaceid(String placeid) {
        this.placeid = placeid;
    }

    public String getOther2() {
        return other2;
    }

    public void setOther2(String other2) {
        this.other2 = other2;
    }

    public String getOther3() {
        return other3;
    }

    public void setOther3(String other3) {
        this.other3 = other3;
    }
}
