/*
 * Lazily creates one process-wide holder that opens the "colectlv-db" database through
 * DaoMaster.DevOpenHelper and keeps a DaoMaster plus a current DaoSession. getSession returns the
 * current session, while getNewSession replaces it, so callers that fetch a session afterwards see
 * the replacement and earlier callers keep the old one.
 */
package com.eltalio.app.mtakeout.dao1;

import com.eltalio.app.mtakeout.MyApplication;

public class GreenDaoManager1 {

    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private static GreenDaoManager1 mInstance;

    /**
     * 使用单例模式获得操作数据库的对象
     */
    private GreenDaoManager1() {
        // mInstance is assigned only after this constructor returns, so during construction from
        // getInstance the check is always true.
        if (mInstance == null) {
            //如果需要加密则调用getEncryptedWritableDb方法，参数为数据库密码
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(MyApplication.getContext(), "colectlv-db", null);
            // getWritableDatabase opens the database file, creating it and its tables through the
            // helper when needed.
            mDaoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());

            mDaoSession = mDaoMaster.newSession();
        }
    }

    public static GreenDaoManager1 getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock keeps two threads from both constructing it.
        if (mInstance == null) {
            synchronized (GreenDaoManager1.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoManager1();
                }
            }
        }
        return mInstance;
    }

    public DaoMaster getMaster() {
        return mDaoMaster;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

    public DaoSession getNewSession() {
        // Overwrites the shared field, so sessions handed out earlier are not affected, but later
        // getSession calls return this new one.
        mDaoSession = mDaoMaster.newSession();
        return mDaoSession;

    }

}
