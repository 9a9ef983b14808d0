/*
 * Process-wide holder that opens the greenDAO database once and hands out the directory and file
 * DAOs from one shared session. init must run before getInstance, which returns null until then.
 * Later init calls are ignored, so the first context supplied is the one kept.
 */
package com.evnemex.kernel.da.database;

import android.content.Context;

import com.evnemex.kernel.da.model.DaoMaster;
import com.evnemex.kernel.da.model.DaoSession;
import com.evnemex.kernel.da.model.DirectoryModelDao;
import com.evnemex.kernel.da.model.FileModelDao;

public class DatabaseHolder {
    private static DatabaseHolder instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private Context context;

    public static void init(Context context) {
        if(instance == null) {
            instance = new DatabaseHolder(context);
        }
    }

    public static DatabaseHolder getInstance() {
        return instance;
    }

    DatabaseHolder(Context context) {
        this.context = context;
        initDaoMaster();
    }

    /**
     * Getting the writable database is what makes the helper create or upgrade the schema, so that
     * step happens here, on first construction.
     */
    private void initDaoMaster() {
        if(daoMaster == null) {
            DaoMaster.OpenHelper helper =
                    new DatabaseOpenHelper(context, "photokeeper_db");
            daoMaster = new DaoMaster(helper.getWritableDb());
            daoSession = daoMaster.newSession();
        }
    }

    /**
     * Both DAOs come from the same session created in initDaoMaster.
     */
    public DirectoryModelDao getDirectoryModelDao() {
        return daoSession.getDirectoryModelDao();
    }
    public FileModelDao getFileModelDao() {
        return daoSession.getFileModelDao();
    }
}
