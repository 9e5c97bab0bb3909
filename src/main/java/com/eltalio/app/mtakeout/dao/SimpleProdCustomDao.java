/*
 * Maps SimpleProdCustom objects to the SIMPLE_PROD_CUSTOM table for greenDAO. It creates and drops
 * the table, binds entity fields into statements, reads rows from cursors into new or existing
 * objects, and writes the generated key back after an insert. The Properties ordinals, the CREATE
 * TABLE column order, the bind index (ordinal plus one) and the cursor position (offset plus
 * ordinal) all describe the same column layout. Adding or moving a column means changing all four,
 * as well as the entity's constructor.
 */
package com.eltalio.app.mtakeout.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SIMPLE_PROD_CUSTOM".
*/
public class SimpleProdCustomDao extends AbstractDao<SimpleProdCustom, Long> {

    public static final String TABLENAME = "SIMPLE_PROD_CUSTOM";

    /**
     * Properties of entity SimpleProdCustom.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        /**
         * Goodsid, Price and Count are Integer properties stored in INTEGER columns. The other
         * columns besides _id are String properties in TEXT columns.
         */
        public final static Property Goodsid = new Property(2, Integer.class, "goodsid", false, "GOODSID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Price = new Property(4, Integer.class, "price", false, "PRICE");
        public final static Property Picture = new Property(5, String.class, "picture", false, "PICTURE");
        public final static Property Count = new Property(6, Integer.class, "count", false, "COUNT");
        public final static Property Type1 = new Property(7, String.class, "type1", false, "TYPE1");
        public final static Property ProdSpecId = new Property(8, String.class, "prodSpecId", false, "PROD_SPEC_ID");
        public final static Property Uuid = new Property(9, String.class, "uuid", false, "UUID");
    };


    public SimpleProdCustomDao(DaoConfig config) {
        super(config);
    }
    
    public SimpleProdCustomDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the CREATE is skipped for an existing table. With false it throws
        // if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SIMPLE_PROD_CUSTOM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"GOODSID\" INTEGER," + // 2: goodsid
                "\"NAME\" TEXT," + // 3: name
                "\"PRICE\" INTEGER," + // 4: price
                "\"PICTURE\" TEXT," + // 5: picture
                "\"COUNT\" INTEGER," + // 6: count
                "\"TYPE1\" TEXT," + // 7: type1
                "\"PROD_SPEC_ID\" TEXT," + // 8: prodSpecId
                "\"UUID\" TEXT);"); // 9: uuid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Passing ifExists true stops the DROP from throwing when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIMPLE_PROD_CUSTOM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SimpleProdCustom entity) {
        // The statement is reused between entities. Clearing first makes every null field below
        // stay NULL instead of inheriting an earlier value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving _id unbound on insert lets SQLite pick the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        Integer goodsid = entity.getGoodsid();
        if (goodsid != null) {
            // The Integer is widened to long for bindLong, and SQLite stores it as an INTEGER
            // value.
            stmt.bindLong(3, goodsid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(5, price);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(6, picture);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(7, count);
        }
 
        String type1 = entity.getType1();
        if (type1 != null) {
            stmt.bindString(8, type1);
        }
 
        String prodSpecId = entity.getProdSpecId();
        if (prodSpecId != null) {
            stmt.bindString(9, prodSpecId);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            // uuid is the last column with ordinal 9, so it binds at parameter 10.
            stmt.bindString(10, uuid);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first column of this entity's block, which begins at offset in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SimpleProdCustom readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, with isNull checked first so that a NULL
        // integer column becomes null instead of 0.
        SimpleProdCustom entity = new SimpleProdCustom( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // goodsid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // price
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // picture
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // count
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // type1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // prodSpecId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // uuid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SimpleProdCustom entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getInt on a NULL column would return 0, so the isNull check keeps a missing goods id
        // distinct from goods id 0.
        entity.setGoodsid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrice(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPicture(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setType1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProdSpecId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUuid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SimpleProdCustom entity, long rowId) {
        // Stores the inserted row id in the entity so that later updates and deletes by key reach
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SimpleProdCustom entity) {
        // Returns null for a null entity, and also for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO write into the entity, which updateKeyAfterInsert needs in
        // order to set the key.
        return true;
    }
    
}
