/*
 * Holds one DAO per cart table, all sharing this session's database and identity scope. The
 * constructor copies each DAO's config from the master's map and gives each copy an identity cache
 * of the requested type. It then builds the DAOs on those copies and registers each one under its
 * entity class.
 */
package com.eltalio.app.mtakeout.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig simpleProdCustomDaoConfig;
    private final DaoConfig bundleProdOfferDaoConfig;
    private final DaoConfig flshoppingcartDaoConfig;

    private final SimpleProdCustomDao simpleProdCustomDao;
    private final BundleProdOfferDao bundleProdOfferDao;
    private final flshoppingcartDao flshoppingcartDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that the identity cache set up next belongs to this session
        // alone. Other sessions from the same master keep their own cache.
        simpleProdCustomDaoConfig = daoConfigMap.get(SimpleProdCustomDao.class).clone();
        simpleProdCustomDaoConfig.initIdentityScope(type);

        bundleProdOfferDaoConfig = daoConfigMap.get(BundleProdOfferDao.class).clone();
        bundleProdOfferDaoConfig.initIdentityScope(type);

        flshoppingcartDaoConfig = daoConfigMap.get(flshoppingcartDao.class).clone();
        flshoppingcartDaoConfig.initIdentityScope(type);

        // The configs must be ready before this point because each DAO takes its config when it is
        // constructed.
        simpleProdCustomDao = new SimpleProdCustomDao(simpleProdCustomDaoConfig, this);
        bundleProdOfferDao = new BundleProdOfferDao(bundleProdOfferDaoConfig, this);
        flshoppingcartDao = new flshoppingcartDao(flshoppingcartDaoConfig, this);

        // Maps each entity class to its DAO so the session's generic entity methods reach the
        // right table.
        registerDao(SimpleProdCustom.class, simpleProdCustomDao);
        registerDao(BundleProdOffer.class, bundleProdOfferDao);
        registerDao(flshoppingcart.class, flshoppingcartDao);
    }

    public SimpleProdCustomDao getSimpleProdCustomDao() {
        return simpleProdCustomDao;
    }

    public BundleProdOfferDao getBundleProdOfferDao() {
        return bundleProdOfferDao;
    }

    public flshoppingcartDao getFlshoppingcartDao() {
        return flshoppingcartDao;
    }

}
