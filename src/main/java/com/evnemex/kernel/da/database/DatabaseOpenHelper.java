/*
 * Open helper that logs database creation and, on upgrade, runs the parent upgrade first and then
 * adds columns from later schema versions. Each step checks oldVersion < n, so an upgrade from 1
 * to 3 runs both ALTER statements in order, while an upgrade from 2 runs only the second.
 */
package com.evnemex.kernel.da.database;

import android.content.Context;

import com.evnemex.kernel.da.model.DaoMaster;

import org.greenrobot.greendao.database.Database;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatabaseOpenHelper extends DaoMaster.OpenHelper {

    private static Logger logger = LoggerFactory.getLogger("SecretOpenHelper");

    public DatabaseOpenHelper(Context context, String name) {
        super(context, name);
        logger.info("SecretOpenHelper name:{}", name);
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
        logger.info("SecretOpenHelper onCreate.");
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);

        // Schema version 2 added the grid flag to directories
        if(oldVersion < 2) {
            // Directories that already exist get 0 for the grid flag.
            db.execSQL("alter table DIRECTORY_MODEL add IS_GRID INTEGER DEFAULT 0 ;");
        }
        // Schema version 3 added the view counter to files
        if(oldVersion < 3) {
            // Files that already exist start with a view count of 1, not 0.
            db.execSQL("alter table FILE_MODEL add VIEW_COUNT INTEGER DEFAULT 1 ;");
        }
    }
}
