/*
 * Maps BundleProdOffer objects to the BUNDLE_PROD_OFFER table for greenDAO. It creates and drops
 * the table, binds an entity's fields into insert and update statements, reads rows back from
 * cursors, and writes the new primary key into the entity after an insert. Each column has a fixed
 * ordinal that four places share: the Properties constants, the CREATE TABLE column order, the
 * statement parameter index (ordinal plus one) and the cursor position (offset plus ordinal).
 * Those four must change together. DaoSession constructs the instance with its own config, and
 * DaoMaster creates the table.
 */
package com.eltalio.app.mtakeout.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "BUNDLE_PROD_OFFER".
*/
public class BundleProdOfferDao extends AbstractDao<BundleProdOffer, Long> {

    public static final String TABLENAME = "BUNDLE_PROD_OFFER";

    /**
     * Properties of entity BundleProdOffer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal used for cursor positions, and true marks _id as the
         * primary key. The last argument is the column name used in queries and in the CREATE
         * statement.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Type1 = new Property(3, String.class, "type1", false, "TYPE1");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property ParentProdOfferId = new Property(5, String.class, "parentProdOfferId", false, "PARENT_PROD_OFFER_ID");
        public final static Property ParentUuid = new Property(6, String.class, "parentUuid", false, "PARENT_UUID");
        public final static Property ProdOfferId = new Property(7, String.class, "prodOfferId", false, "PROD_OFFER_ID");
        public final static Property ProdSpecId = new Property(8, String.class, "prodSpecId", false, "PROD_SPEC_ID");
        public final static Property Data = new Property(9, String.class, "data", false, "DATA");
    };


    public BundleProdOfferDao(DaoConfig config) {
        super(config);
    }
    
    public BundleProdOfferDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing on an existing table. With false it throws if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUNDLE_PROD_OFFER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"TYPE\" TEXT," + // 2: type
                "\"TYPE1\" TEXT," + // 3: type1
                "\"NAME\" TEXT," + // 4: name
                "\"PARENT_PROD_OFFER_ID\" TEXT," + // 5: parentProdOfferId
                "\"PARENT_UUID\" TEXT," + // 6: parentUuid
                "\"PROD_OFFER_ID\" TEXT," + // 7: prodOfferId
                "\"PROD_SPEC_ID\" TEXT," + // 8: prodSpecId
                "\"DATA\" TEXT);"); // 9: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Passing ifExists true gives DROP TABLE IF EXISTS, so dropping a table that was never
        // created does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUNDLE_PROD_OFFER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BundleProdOffer entity) {
        // Statements are reused from one entity to the next. Clearing first makes every field
        // skipped below bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next AUTOINCREMENT
        // key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String type1 = entity.getType1();
        if (type1 != null) {
            stmt.bindString(4, type1);
        }
 
        String name = entity.getName();
        if (name != null) {
            // SQLite parameters start at 1, so each index is the ordinal plus one: name has
            // ordinal 4 and binds at 5.
            stmt.bindString(5, name);
        }
 
        String parentProdOfferId = entity.getParentProdOfferId();
        if (parentProdOfferId != null) {
            stmt.bindString(6, parentProdOfferId);
        }
 
        String parentUuid = entity.getParentUuid();
        if (parentUuid != null) {
            stmt.bindString(7, parentUuid);
        }
 
        String prodOfferId = entity.getProdOfferId();
        if (prodOfferId != null) {
            stmt.bindString(8, prodOfferId);
        }
 
        String prodSpecId = entity.getProdSpecId();
        if (prodSpecId != null) {
            stmt.bindString(9, prodSpecId);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(10, data);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the cursor index of this entity's first column. It is not zero when these
        // columns sit inside a wider select.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BundleProdOffer readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before it is read. getLong on a NULL column returns
        // 0, which would look like a real id.
        BundleProdOffer entity = new BundleProdOffer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // parentProdOfferId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // parentUuid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // prodOfferId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // prodSpecId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // data
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BundleProdOffer entity, int offset) {
        // Overwrites every field of an existing instance in place. A NULL column sets its field to
        // null, so no old value survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParentProdOfferId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParentUuid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProdOfferId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProdSpecId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setData(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BundleProdOffer entity, long rowId) {
        // Writes the row id SQLite generated back into the entity, so the same object can later be
        // updated or deleted by key. For example, the first insert into a new table gets id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BundleProdOffer entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells greenDAO the entity may be written to, which lets it store the new
        // key through updateKeyAfterInsert.
        return true;
    }
    
}
