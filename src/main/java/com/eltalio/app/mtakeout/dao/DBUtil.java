package com.eltalio.app.mtakeout.dao;

import android.content.Context;

/**
 * Hands out the DAOs of the local cart database ("shoppingcart-db"): the group-meal cart
 * (SimpleProdCustom), its set-meal parts (BundleProdOffer) and the welfare cart (flshoppingcart).
 * One instance per application, all DAOs from one session.
 */
public class DBUtil {
    private static DBUtil instance;
    private final Context appContext;
    private final DaoSession daoSession;

    private DBUtil(Context appContext) {
        this.appContext = appContext;
        // With DevOpenHelper, any raise of SCHEMA_VERSION drops and recreates every cart table, so
        // all stored cart rows are lost.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext, "shoppingcart-db", null);
        // Opens or creates the database file on the calling thread. This is also where onCreate or
        // onUpgrade runs.
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    /**
     * Synchronized so that two threads cannot open two sessions at once. A new instance is built
     * only when the application context differs from the stored one.
     */
    public static synchronized DBUtil getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new DBUtil(appContext);
        }
        return instance;
    }

    public SimpleProdCustomDao getjcshoppingcartDao() {
        return daoSession.getSimpleProdCustomDao();
    }

    public BundleProdOfferDao getBundleProdOfferDao() {
        return daoSession.getBundleProdOfferDao();
    }

    public flshoppingcartDao getflshoppingcartDao() {
        return daoSession.getFlshoppingcartDao();
    }
}
