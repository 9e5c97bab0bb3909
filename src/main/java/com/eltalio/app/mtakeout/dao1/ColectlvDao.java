/*
 * Maps Colectlv entities to rows of the COLECTLV SQLite table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues overloads copy an entity's fields into statement
 * parameters for writes, and readKey and the readEntity pair rebuild values from cursor rows. All
 * of them share one column order: Properties ordinals 0 to 7, bind indexes 1 to 8 and cursor
 * offsets offset+0 to offset+7 must match the CREATE TABLE column list, so adding or reordering a
 * column means changing every one of these places together. After an insert, updateKeyAfterInsert
 * writes the new row id back into the entity.
 */
package com.eltalio.app.mtakeout.dao1;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltalio.app.mtakeout.news1.bean.Colectlv;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COLECTLV".
*/
public class ColectlvDao extends AbstractDao<Colectlv, Long> {

    /**
     * Must match the quoted table name used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "COLECTLV";

    /**
     * Properties of entity Colectlv.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key, stored in the "_id" column, and
         * each ordinal equals the cursor offset read in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Json = new Property(2, String.class, "json", false, "JSON");
        public final static Property Others = new Property(3, String.class, "others", false, "OTHERS");
        public final static Property Others1 = new Property(4, String.class, "others1", false, "OTHERS1");
        public final static Property Placeid = new Property(5, String.class, "placeid", false, "PLACEID");
        public final static Property Other2 = new Property(6, String.class, "other2", false, "OTHER2");
        public final static Property Other3 = new Property(7, String.class, "other3", false, "OTHER3");
    }


    public ColectlvDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This is the form DaoSession uses, so the DAO is tied to the session that created it.
     */
    public ColectlvDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the call can run when the table already exists without failing;
        // without it, creating an existing table raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The INTEGER PRIMARY KEY AUTOINCREMENT id lets SQLite assign the key when parameter 1 is
        // left NULL, while every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"COLECTLV\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"JSON\" TEXT," + // 2: json
                "\"OTHERS\" TEXT," + // 3: others
                "\"OTHERS1\" TEXT," + // 4: others1
                "\"PLACEID\" TEXT," + // 5: placeid
                "\"OTHER2\" TEXT," + // 6: other2
                "\"OTHER3\" TEXT);"); // 7: other3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLECTLV\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Colectlv entity) {
        // Null fields skip their bind below, so this reset is what leaves them NULL rather than
        // holding a value from an earlier binding of the same statement.
        stmt.clearBindings();
 
        // A new entity with a null id leaves parameter 1 NULL, so SQLite picks the next row id on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(3, json);
        }
 
        String others = entity.getOthers();
        if (others != null) {
            stmt.bindString(4, others);
        }
 
        String others1 = entity.getOthers1();
        if (others1 != null) {
            stmt.bindString(5, others1);
        }
 
        String placeid = entity.getPlaceid();
        if (placeid != null) {
            stmt.bindString(6, placeid);
        }
 
        String other2 = entity.getOther2();
        if (other2 != null) {
            stmt.bindString(7, other2);
        }
 
        String other3 = entity.getOther3();
        if (other3 != null) {
            stmt.bindString(8, other3);
        }
    }

    /**
     * Same mapping for the platform SQLiteStatement type; it must stay identical to the
     * DatabaseStatement overload or the two write paths would store different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Colectlv entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(3, json);
        }
 
        String others = entity.getOthers();
        if (others != null) {
            stmt.bindString(4, others);
        }
 
        String others1 = entity.getOthers1();
        if (others1 != null) {
            stmt.bindString(5, others1);
        }
 
        String placeid = entity.getPlaceid();
        if (placeid != null) {
            stmt.bindString(6, placeid);
        }
 
        String other2 = entity.getOther2();
        if (other2 != null) {
            stmt.bindString(7, other2);
        }
 
        String other3 = entity.getOther3();
        if (other3 != null) {
            stmt.bindString(8, other3);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block; a NULL there yields null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Colectlv readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in a wider row, e.g. offset 3 reads
        // id from column 3 and other3 from column 10; constructor arguments follow the same
        // id-to-other3 order.
        Colectlv entity = new Colectlv( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // json
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // others
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // others1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // placeid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // other2
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // other3
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Colectlv entity, int offset) {
        // Refills an existing instance in place with the same offset mapping, setting fields to
        // null for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOthers(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOthers1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlaceid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOther2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOther3(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Colectlv entity, long rowId) {
        // Storing the row id here is what lets later update or delete calls find the row, e.g. an
        // insert returning row id 5 makes getId() return 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Colectlv entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Colectlv entity) {
        // A fresh entity whose id is still null reports no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update operations on this table.
        return true;
    }
    
}
