package com.eltalio.app.mtakeout.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local shop database: table shopCart holds one row per good in the cart (OperationDBUtil
 * reads and writes its columns).
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String NAME = "shop.db";

    public DBHelper(Context context) {
        // Version 1: onCreate runs only when the file doesn't exist yet, so a changed schema needs
        // a higher version.
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE shopCart (_id INTEGER PRIMARY KEY AUTOINCREMENT, service_id INTEGER,"
                + " account TEXT, company TEXT, name TEXT, img TEXT, content TEXT, price TEXT, status TEXT,"
                + " statusObj TEXT, createTime TEXT, goodsKind TEXT, seq TEXT, oriPrice TEXT, unit TEXT,"
                + " companyObj TEXT, goodsKindObj TEXT, num INTEGER, choice INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(ContentValues values, String table) {
        getWritableDatabase().insert(table, null, values);
    }

    /** All rows of the table, oldest first. */
    public Cursor query(String table) {
        // Ordered by _id, which AUTOINCREMENT never reuses, so rows come out in insertion order.
        return getReadableDatabase().query(table, null, null, null, null, null, "_id");
    }

    /** Removes the rows of the good with this id. */
    public void delete(int id, String table) {
        // Matches service_id, not _id, so every row of that good goes.
        getWritableDatabase().delete(table, "service_id = ?", new String[]{String.valueOf(id)});
    }
}
