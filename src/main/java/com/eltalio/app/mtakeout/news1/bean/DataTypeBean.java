/*
 * Holds a numeric type id, a name and a list of RecyclerTypes, set together through the
 * constructor.
 */
package com.eltalio.app.mtakeout.news1.bean;

import java.util.List;

public class DataTypeBean {
    private int typeId;
    private String dateName;
    /**
     * This field is package-private, not private, so code in the same package can read or replace
     * it directly and skip the setter.
     */
    List<RecyclerTypes> recyclerTypesList;

    public DataTypeBean(int typeId, String dateName, List<RecyclerTypes> recyclerTypesList) {
        this.typeId = typeId;
        this.dateName = dateName;
        this.recyclerTypesList = recyclerTypesList;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getDateName() {
        return dateName;
    }

    public void setDateName(String dateName) {
        this.dateName = dateName;
    }

    public List<RecyclerTypes> getRecyclerTypesList() {
        return recyclerTypesList;
    }

    public void setRecyclerTypesList(List<RecyclerTypes> recyclerTypesList) {
        this.recyclerTypesList = recyclerTypesList;
    }
}
