/*
 * Maps FileModel objects to the FILE_MODEL SQLite table for greenDAO's AbstractDao, keyed by the
 * Long id. Column position ties the parts together: the Properties ordinals, the column order in
 * createTable, the 1-based bind indexes in both bindValues overloads and the offset-plus-ordinal
 * cursor indexes in readEntity must all agree. A new column therefore has to be added at the same
 * place in each. Writes pass through bindValues and reads through readKey and readEntity. After an
 * insert, updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.evnemex.kernel.da.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FileModelDao extends AbstractDao<FileModel, Long> {

    /**
     * createTable and dropTable repeat this name as a quoted literal, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "FILE_MODEL";

    /**
     * Per-column metadata for greenDAO queries: each entry gives the ordinal, Java type, field
     * name, whether it is the primary key, and the column name; only Id is the primary key, mapped
     * to the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileId = new Property(1, String.class, "fileId", false, "FILE_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property SourceName = new Property(3, String.class, "sourceName", false, "SOURCE_NAME");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property CreateAt = new Property(5, long.class, "createAt", false, "CREATE_AT");
        public final static Property User = new Property(6, String.class, "user", false, "USER");
        public final static Property UpdateAt = new Property(7, long.class, "updateAt", false, "UPDATE_AT");
        public final static Property RecycleAt = new Property(8, long.class, "recycleAt", false, "RECYCLE_AT");
        public final static Property DeleteAt = new Property(9, long.class, "deleteAt", false, "DELETE_AT");
        public final static Property SourceLastModifyAt = new Property(10, long.class, "sourceLastModifyAt", false, "SOURCE_LAST_MODIFY_AT");
        public final static Property SourcePath = new Property(11, String.class, "sourcePath", false, "SOURCE_PATH");
        public final static Property SourceLength = new Property(12, long.class, "sourceLength", false, "SOURCE_LENGTH");
        public final static Property TargetSecretFileId = new Property(13, String.class, "targetSecretFileId", false, "TARGET_SECRET_FILE_ID");
        public final static Property CoverFileId = new Property(14, String.class, "coverFileId", false, "COVER_FILE_ID");
        public final static Property SegmentListJSON = new Property(15, String.class, "segmentListJSON", false, "SEGMENT_LIST_JSON");
        public final static Property DirectoryId = new Property(16, String.class, "directoryId", false, "DIRECTORY_ID");
        public final static Property DirectoryName = new Property(17, String.class, "directoryName", false, "DIRECTORY_NAME");
        public final static Property Order = new Property(18, int.class, "order", false, "ORDER");
        public final static Property PhotoProperties = new Property(19, String.class, "photoProperties", false, "PHOTO_PROPERTIES");
        public final static Property VideoProperties = new Property(20, String.class, "videoProperties", false, "VIDEO_PROPERTIES");
        public final static Property FileProperties = new Property(21, String.class, "fileProperties", false, "FILE_PROPERTIES");

        /**
         * ViewCount takes ordinal 22, the last column; a new property would take 23 and must also
         * be appended to createTable, to both bindValues overloads at index 24, and to both
         * readEntity methods at offset + 23.
         */
        public final static Property ViewCount = new Property(22, int.class,"viewCount", false, "VIEW_COUNT");
    }

    public FileModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors only pass through to AbstractDao; this form also hands over the DaoSession
     * so greenDAO can link the DAO to it.
     */
    public FileModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Columns are created in ordinal order. Primitive fields become INTEGER NOT NULL, and String
     * fields become nullable TEXT. Every name is double-quoted, so ORDER, an SQL keyword, is
     * accepted as a column name.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeated call leaves an existing table alone instead of failing
        // on CREATE TABLE.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the row id, so an insert that leaves
        // it unbound gets a key assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FILE_ID\" TEXT," + // 1: fileId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"SOURCE_NAME\" TEXT," + // 3: sourceName
                "\"NAME\" TEXT," + // 4: name
                "\"CREATE_AT\" INTEGER NOT NULL ," + // 5: createAt
                "\"USER\" TEXT," + // 6: user
                "\"UPDATE_AT\" INTEGER NOT NULL ," + // 7: updateAt
                "\"RECYCLE_AT\" INTEGER NOT NULL ," + // 8: recycleAt
                "\"DELETE_AT\" INTEGER NOT NULL ," + // 9: deleteAt
                "\"SOURCE_LAST_MODIFY_AT\" INTEGER NOT NULL ," + // 10: sourceLastModifyAt
                "\"SOURCE_PATH\" TEXT," + // 11: sourcePath
                "\"SOURCE_LENGTH\" INTEGER NOT NULL ," + // 12: sourceLength
                "\"TARGET_SECRET_FILE_ID\" TEXT," + // 13: targetSecretFileId
                "\"COVER_FILE_ID\" TEXT," + // 14: coverFileId
                "\"SEGMENT_LIST_JSON\" TEXT," + // 15: segmentListJSON
                "\"DIRECTORY_ID\" TEXT," + // 16: directoryId
                "\"DIRECTORY_NAME\" TEXT," + // 17: directoryName
                "\"ORDER\" INTEGER NOT NULL ," + // 18: order
                "\"PHOTO_PROPERTIES\" TEXT," + // 19: photoProperties
                "\"VIDEO_PROPERTIES\" TEXT," + // 20: videoProperties
                "\"FILE_PROPERTIES\" TEXT," + // 21: fileProperties
                "\"VIEW_COUNT\" INTEGER NOT NULL );"); // 22: viewCount
    }

    /**
     * With ifExists false, dropping a table that does not exist makes the statement fail; true
     * turns that case into a no-op.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reused insert or update statement from one entity; each parameter index is the
     * property ordinal plus one because statement parameters count from 1, so viewCount, ordinal
     * 22, goes to index 23.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FileModel entity) {
        // Clearing first matters because greenDAO reuses compiled statements: null fields are
        // skipped below, and without the clear their slots would keep the previous entity's values
        // instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
        // Primitive fields are bound unconditionally, since they cannot be null and their columns
        // are NOT NULL.
        stmt.bindLong(3, entity.getType());

        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            stmt.bindString(4, sourceName);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getCreateAt());

        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(7, user);
        }
        stmt.bindLong(8, entity.getUpdateAt());
        // recycleAt and deleteAt are bound as they stand, so the -1 initial value is stored
        // literally.
        stmt.bindLong(9, entity.getRecycleAt());
        stmt.bindLong(10, entity.getDeleteAt());
        stmt.bindLong(11, entity.getSourceLastModifyAt());

        String sourcePath = entity.getSourcePath();
        if (sourcePath != null) {
            stmt.bindString(12, sourcePath);
        }
        stmt.bindLong(13, entity.getSourceLength());

        String targetSecretFileId = entity.getTargetSecretFileId();
        if (targetSecretFileId != null) {
            stmt.bindString(14, targetSecretFileId);
        }

        String coverFileId = entity.getCoverFileId();
        if (coverFileId != null) {
            stmt.bindString(15, coverFileId);
        }

        String segmentListJSON = entity.getSegmentListJSON();
        if (segmentListJSON != null) {
            stmt.bindString(16, segmentListJSON);
        }

        String directoryId = entity.getDirectoryId();
        if (directoryId != null) {
            stmt.bindString(17, directoryId);
        }

        String directoryName = entity.getDirectoryName();
        if (directoryName != null) {
            stmt.bindString(18, directoryName);
        }
        stmt.bindLong(19, entity.getOrder());

        // A null property string is stored as NULL, not "{}"; the "{}" default only exists on
        // instances built with the no-arg constructor.
        String photoProperties = entity.getPhotoProperties();
        if (photoProperties != null) {
            stmt.bindString(20, photoProperties);
        }
        String videoProperties = entity.getVideoProperties();
        if (videoProperties != null) {
            stmt.bindString(21, videoProperties);
        }
        String fileProperties = entity.getFileProperties();
        if (fileProperties != null) {
            stmt.bindString(22, fileProperties);
        }
        // viewCount is the last parameter; the statement expects exactly 23 parameters, matching
        // the 23 columns.
        stmt.bindLong(23, entity.getViewCount());
    }

    /**
     * Same bindings against Android's SQLiteStatement; greenDAO calls whichever overload matches
     * the statement it holds, so any change to one overload has to be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FileModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
        stmt.bindLong(3, entity.getType());

        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            stmt.bindString(4, sourceName);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        stmt.bindLong(6, entity.getCreateAt());

        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(7, user);
        }
        stmt.bindLong(8, entity.getUpdateAt());
        stmt.bindLong(9, entity.getRecycleAt());
        stmt.bindLong(10, entity.getDeleteAt());
        stmt.bindLong(11, entity.getSourceLastModifyAt());

        String sourcePath = entity.getSourcePath();
        if (sourcePath != null) {
            stmt.bindString(12, sourcePath);
        }
        stmt.bindLong(13, entity.getSourceLength());

        String targetSecretFileId = entity.getTargetSecretFileId();
        if (targetSecretFileId != null) {
            stmt.bindString(14, targetSecretFileId);
        }

        String coverFileId = entity.getCoverFileId();
        if (coverFileId != null) {
            stmt.bindString(15, coverFileId);
        }

        String segmentListJSON = entity.getSegmentListJSON();
        if (segmentListJSON != null) {
            stmt.bindString(16, segmentListJSON);
        }

        String directoryId = entity.getDirectoryId();
        if (directoryId != null) {
            stmt.bindString(17, directoryId);
        }

        String directoryName = entity.getDirectoryName();
        if (directoryName != null) {
            stmt.bindString(18, directoryName);
        }
        stmt.bindLong(19, entity.getOrder());

        String photoProperties = entity.getPhotoProperties();
        if (photoProperties != null) {
            stmt.bindString(20, photoProperties);
        }
        String videoProperties = entity.getVideoProperties();
        if (videoProperties != null) {
            stmt.bindString(21, videoProperties);
        }
        String fileProperties = entity.getFileProperties();
        if (fileProperties != null) {
            stmt.bindString(22, fileProperties);
        }
        stmt.bindLong(23, entity.getViewCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query on this
        // table; the key sits at offset + 0, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public FileModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity, reading each field from column offset + ordinal; with offset 5 in a
        // joined cursor, for example, viewCount comes from column 5 + 22 = 27. Nullable TEXT and
        // _id columns are checked with isNull so NULL becomes Java null, while NOT NULL columns
        // are read straight into int or long.
        FileModel entity = new FileModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileId
                cursor.getInt(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sourceName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
                cursor.getLong(offset + 5), // createAt
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // user
                cursor.getLong(offset + 7), // updateAt
                cursor.getLong(offset + 8), // recycleAt
                cursor.getLong(offset + 9), // deleteAt
                cursor.getLong(offset + 10), // sourceLastModifyAt
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sourcePath
                cursor.getLong(offset + 12), // sourceLength
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // targetSecretFileId
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // coverFileId
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // segmentListJSON
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // directoryId
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // directoryName
                cursor.getInt(offset + 18), // order
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // photoProperties
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // videoProperties
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // fileProperties
                cursor.getInt(offset + 22) // viewCount
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, FileModel entity, int offset) {
        // Refills an existing entity in place with the same column mapping; every field is
        // overwritten, so a NULL property column leaves the field null rather than "{}".
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setSourceName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateAt(cursor.getLong(offset + 5));
        entity.setUser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateAt(cursor.getLong(offset + 7));
        entity.setRecycleAt(cursor.getLong(offset + 8));
        entity.setDeleteAt(cursor.getLong(offset + 9));
        entity.setSourceLastModifyAt(cursor.getLong(offset + 10));
        entity.setSourcePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSourceLength(cursor.getLong(offset + 12));
        entity.setTargetSecretFileId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCoverFileId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSegmentListJSON(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDirectoryId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDirectoryName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOrder(cursor.getInt(offset + 18));
        entity.setPhotoProperties(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVideoProperties(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFileProperties(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setViewCount(cursor.getInt(offset + 22));
     }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(FileModel entity, long rowId) {
        // rowId is the value SQLite returned for the insert; since _id aliases the row id, storing
        // it makes the entity carry its database key, and the same value is returned as that key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(FileModel entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(FileModel entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity; an entity that has not been inserted yet has no id and gives false.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declares FileModel entities modifiable to greenDAO, consistent with this DAO writing the
        // inserted key back and refilling entities in place through setters.
        return true;
    }

}
