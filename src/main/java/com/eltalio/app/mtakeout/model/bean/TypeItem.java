package com.eltalio.app.mtakeout.model.bean;

/**
 * One entry of a type (category or day) list: its position id, compared with the adapters'
 * selected id, and the name shown.
 */
public class TypeItem {
    /**
     * A position in the list, not a server id; the adapters compare it with their selected id.
     */
    public int typeId;
    public String typeName;

    public TypeItem(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
