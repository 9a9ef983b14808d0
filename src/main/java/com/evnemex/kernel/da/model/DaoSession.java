/*
 * Holds one DAO per entity for a single session. Each DaoConfig from the master's map is cloned
 * and given this session's identity scope. The DAOs are then built from these configs and
 * registered by entity class, so generic session operations can find them.
 */
package com.evnemex.kernel.da.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig directoryModelDaoConfig;
    private final DaoConfig fileModelDaoConfig;

    private final DirectoryModelDao directoryModelDao;
    private final FileModelDao fileModelDao;

    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope out of the shared config in DaoMaster's map,
        // so sessions do not share cached entities.
        directoryModelDaoConfig = daoConfigMap.get(DirectoryModelDao.class).clone();
        directoryModelDaoConfig.initIdentityScope(identityScopeType);

        fileModelDaoConfig = daoConfigMap.get(FileModelDao.class).clone();
        fileModelDaoConfig.initIdentityScope(identityScopeType);

        directoryModelDao = new DirectoryModelDao(directoryModelDaoConfig, this);
        fileModelDao = new FileModelDao(fileModelDaoConfig, this);

        registerDao(DirectoryModel.class, directoryModelDao);
        registerDao(FileModel.class, fileModelDao);
    }
    
    /**
     * Empties both identity caches, so later loads read rows from the database instead of
     * returning cached objects.
     */
    public void clear() {
        directoryModelDaoConfig.clearIdentityScope();
        fileModelDaoConfig.clearIdentityScope();
    }

    public DirectoryModelDao getDirectoryModelDao() {
        return directoryModelDao;
    }

    public FileModelDao getFileModelDao() {
        return fileModelDao;
    }

}
