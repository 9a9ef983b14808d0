/*
 * Maps DirectoryModel entities to the DIRECTORY_MODEL table for greenDAO. Properties, createTable,
 * both bindValues methods and both readEntity methods all follow one column order. A property's
 * ordinal is its column position and its cursor offset, and ordinal + 1 is its statement bind
 * index. Nullable String and Long fields become TEXT or INTEGER columns that may be NULL;
 * primitive fields become NOT NULL INTEGER columns, with the boolean stored as 0 or 1. Adding a
 * column means changing all these places in the same order, and, through DaoMaster's schema
 * version, recreating the table.
 */
package com.evnemex.kernel.da.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DirectoryModelDao extends AbstractDao<DirectoryModel, Long> {

    public static final String TABLENAME = "DIRECTORY_MODEL";

    /**
     * Properties of entity DirectoryModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the primary-key property and maps to the _id column. The ordinals that follow must
         * match the column order in createTable and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileId = new Property(1, String.class, "fileId", false, "FILE_ID");
        public final static Property SourceName = new Property(2, String.class, "sourceName", false, "SOURCE_NAME");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property CreateAt = new Property(4, long.class, "createAt", false, "CREATE_AT");
        public final static Property User = new Property(5, String.class, "user", false, "USER");
        public final static Property Creator = new Property(6, int.class, "creator", false, "CREATOR");
        public final static Property UpdateAt = new Property(7, long.class, "updateAt", false, "UPDATE_AT");
        public final static Property RecycleAt = new Property(8, long.class, "recycleAt", false, "RECYCLE_AT");
        public final static Property DeleteAt = new Property(9, long.class, "deleteAt", false, "DELETE_AT");
        public final static Property Password = new Property(10, String.class, "password", false, "PASSWORD");
        public final static Property CoverFileId = new Property(11, String.class, "coverFileId", false, "COVER_FILE_ID");
        /**
         * ORDER is an SQL keyword; createTable quotes it, and any hand-written SQL against this
         * column must quote it too.
         */
        public final static Property Order = new Property(12, int.class, "order", false, "ORDER");
        public final static Property PhotoCount = new Property(13, int.class, "photoCount", false, "PHOTO_COUNT");
        public final static Property VideoCount = new Property(14, int.class, "videoCount", false, "VIDEO_COUNT");
        public final static Property FileCount = new Property(15, int.class, "fileCount", false, "FILE_COUNT");
        /**
         * Stored as an INTEGER holding 0 or 1; see the bind and read code below.
         */
        public final static Property IsGrid = new Property(16, boolean.class, "isGrid", false, "IS_GRID");
    }


    /**
     * Builds the DAO without a session; the two-argument form is the one DaoSession uses.
     */
    public DirectoryModelDao(DaoConfig config) {
        super(config);
    }
    
    public DirectoryModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DaoMaster.onCreate passes false, so a second create on an existing table fails rather
        // than being skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so SQLite uses it as the row id and generates one when
        // the insert leaves it NULL. Primitive fields are NOT NULL; String fields may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DIRECTORY_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FILE_ID\" TEXT," + // 1: fileId
                "\"SOURCE_NAME\" TEXT," + // 2: sourceName
                "\"NAME\" TEXT," + // 3: name
                "\"CREATE_AT\" INTEGER NOT NULL ," + // 4: createAt
                "\"USER\" TEXT," + // 5: user
                "\"CREATOR\" INTEGER NOT NULL ," + // 6: creator
                "\"UPDATE_AT\" INTEGER NOT NULL ," + // 7: updateAt
                "\"RECYCLE_AT\" INTEGER NOT NULL ," + // 8: recycleAt
                "\"DELETE_AT\" INTEGER NOT NULL ," + // 9: deleteAt
                "\"PASSWORD\" TEXT," + // 10: password
                "\"COVER_FILE_ID\" TEXT," + // 11: coverFileId
                "\"ORDER\" INTEGER NOT NULL ," + // 12: order
                "\"PHOTO_COUNT\" INTEGER NOT NULL ," + // 13: photoCount
                "\"VIDEO_COUNT\" INTEGER NOT NULL ," + // 14: videoCount
                "\"FILE_COUNT\" INTEGER NOT NULL ," + // 15: fileCount
                "\"IS_GRID\" INTEGER NOT NULL );"); // 16: isGrid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, as DevOpenHelper passes it, dropping a missing table does not raise
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIRECTORY_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DirectoryModel entity) {
        // Statements are reused across entities, so clearing first makes an unbound null field go
        // in as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, one above the property ordinal: id binds at 1 and isGrid
            // (ordinal 16) at 17. A null id leaves parameter 1 NULL so the database assigns the
            // key.
            stmt.bindLong(1, id);
        }
 
        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
 
        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            stmt.bindString(3, sourceName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        // Primitive fields are bound unconditionally because their columns are NOT NULL.
        stmt.bindLong(5, entity.getCreateAt());
 
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(6, user);
        }
        stmt.bindLong(7, entity.getCreator());
        stmt.bindLong(8, entity.getUpdateAt());
        stmt.bindLong(9, entity.getRecycleAt());
        stmt.bindLong(10, entity.getDeleteAt());
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(11, password);
        }
 
        String coverFileId = entity.getCoverFileId();
        if (coverFileId != null) {
            stmt.bindString(12, coverFileId);
        }
        stmt.bindLong(13, entity.getOrder());
        stmt.bindLong(14, entity.getPhotoCount());
        stmt.bindLong(15, entity.getVideoCount());
        stmt.bindLong(16, entity.getFileCount());
        // The boolean is written as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(17, entity.getIsGrid() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DirectoryModel entity) {
        // Same bindings as the DatabaseStatement overload above; the two must change together
        // whenever a column is added or moved.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
 
        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            stmt.bindString(3, sourceName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getCreateAt());
 
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(6, user);
        }
        stmt.bindLong(7, entity.getCreator());
        stmt.bindLong(8, entity.getUpdateAt());
        stmt.bindLong(9, entity.getRecycleAt());
        stmt.bindLong(10, entity.getDeleteAt());
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(11, password);
        }
 
        String coverFileId = entity.getCoverFileId();
        if (coverFileId != null) {
            stmt.bindString(12, coverFileId);
        }
        stmt.bindLong(13, entity.getOrder());
        stmt.bindLong(14, entity.getPhotoCount());
        stmt.bindLong(15, entity.getVideoCount());
        stmt.bindLong(16, entity.getFileCount());
        stmt.bindLong(17, entity.getIsGrid() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so the key is read
        // at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DirectoryModel readEntity(Cursor cursor, int offset) {
        // Arguments follow the DirectoryModel constructor order. Nullable columns are checked with
        // isNull; NOT NULL columns are read directly.
        DirectoryModel entity = new DirectoryModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sourceName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getLong(offset + 4), // createAt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // user
            cursor.getInt(offset + 6), // creator
            cursor.getLong(offset + 7), // updateAt
            cursor.getLong(offset + 8), // recycleAt
            cursor.getLong(offset + 9), // deleteAt
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // password
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // coverFileId
            cursor.getInt(offset + 12), // order
            cursor.getInt(offset + 13), // photoCount
            cursor.getInt(offset + 14), // videoCount
            cursor.getInt(offset + 15), // fileCount
            cursor.getShort(offset + 16) != 0 // isGrid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DirectoryModel entity, int offset) {
        // Refreshes an existing object in place with the same offsets as the constructor form.
        // This keeps a cached instance from the identity scope current.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSourceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateAt(cursor.getLong(offset + 4));
        entity.setUser(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreator(cursor.getInt(offset + 6));
        entity.setUpdateAt(cursor.getLong(offset + 7));
        entity.setRecycleAt(cursor.getLong(offset + 8));
        entity.setDeleteAt(cursor.getLong(offset + 9));
        entity.setPassword(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCoverFileId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrder(cursor.getInt(offset + 12));
        entity.setPhotoCount(cursor.getInt(offset + 13));
        entity.setVideoCount(cursor.getInt(offset + 14));
        entity.setFileCount(cursor.getInt(offset + 15));
        entity.setIsGrid(cursor.getShort(offset + 16) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DirectoryModel entity, long rowId) {
        // Copies the row id produced by the insert into the entity, so later updates and deletes
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DirectoryModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DirectoryModel entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh DirectoryModel rows, not only insert and
        // load them.
        return true;
    }
    
}
