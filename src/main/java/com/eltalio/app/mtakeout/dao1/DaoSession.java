/*
 * Creates one ColectlvDao per session from a clone of the shared configuration, so this session
 * gets its own identity scope of the requested type. The DAO is registered under the Colectlv
 * class, and clear() empties only this session's entity cache.
 */
package com.eltalio.app.mtakeout.dao1;

import com.eltalio.app.mtakeout.news1.bean.Colectlv;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig colectlvDaoConfig;

    private final ColectlvDao colectlvDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity scope apart from other sessions built from the
        // same map; the map must hold a ColectlvDao entry, otherwise get returns null and the
        // clone call throws.
        colectlvDaoConfig = daoConfigMap.get(ColectlvDao.class).clone();
        colectlvDaoConfig.initIdentityScope(type);

        colectlvDao = new ColectlvDao(colectlvDaoConfig, this);

        // Registration routes the session's generic entity methods for Colectlv to this DAO.
        registerDao(Colectlv.class, colectlvDao);
    }
    
    public void clear() {
        colectlvDaoConfig.clearIdentityScope();
    }

    public ColectlvDao getColectlvDao() {
        return colectlvDao;
    }

}
