/*
 * Sets up the greenDAO database for schema version 3 and registers the directory and file DAOs.
 * OpenHelper creates both tables on a fresh database. DevOpenHelper drops and recreates them on
 * any version change, so stored rows do not survive an upgrade. newDevSession wires these
 * together: it opens a writable database through DevOpenHelper and returns a session using the
 * default Session identity scope.
 */
package com.evnemex.kernel.da.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers; raising it triggers onUpgrade on existing databases, which in
     * DevOpenHelper drops every table.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DirectoryModelDao.createTable(db, ifNotExists);
        FileModelDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DirectoryModelDao.dropTable(db, ifExists);
        FileModelDao.dropTable(db, ifExists);
    }

    /**
     * Each call builds a new helper and DaoMaster, so callers that need one shared session must
     * keep the returned DaoSession.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context,name).getWritableDb();
        return new DaoMaster(db).newSession();
    }
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only on a database that has no schema yet, so plain CREATE TABLE
            // without IF NOT EXISTS is enough.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS lets the drop succeed when a table is absent. For example, going from
            // version 2 to 3 drops both tables and recreates them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass fills daoConfigMap, which DaoSession looks up by DAO class; a DAO left
        // unregistered would make that lookup return null.
        registerDaoClass(DirectoryModelDao.class);
        registerDaoClass(FileModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
