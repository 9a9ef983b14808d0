/*
 * Holds one row of the FILE_MODEL table as a plain Java object. FileModelDao reads each field
 * through the getters when binding an insert or update. When reading a cursor, it fills a new
 * instance through the full constructor or refills an existing one through the setters. Fields are
 * also public, so callers can change them directly, and nothing in the class checks or
 * synchronizes them. Timestamps, lengths, order and counts are primitives and so can never be
 * null, matching their NOT NULL columns, while every String field may be null.
 */
package com.evnemex.kernel.da.model;

public class FileModel {

    /**
     * Row key, boxed so it can be null before the first insert; FileModelDao binds nothing for a
     * null id and afterwards stores the row id SQLite assigned back into this field.
     */
    public Long id;

    public String fileId;
    public int type;
    public String sourceName;
    public String name;

    public long createAt;
    public String user;
    public long updateAt;
    /**
     * recycleAt and deleteAt start at -1 only on the no-arg constructor; their columns are NOT
     * NULL, so an instance whose times were never assigned stores -1 rather than NULL.
     */
    public long recycleAt = -1;
    public long deleteAt = -1;
    public long sourceLastModifyAt;
    public String sourcePath;
    public long sourceLength;
    public String targetSecretFileId;
    public String coverFileId;
    /**
     * No default, so it stays null until set and is then stored as NULL in its TEXT column.
     */
    public String segmentListJSON;
    public String directoryId;
    public String directoryName;
    /**
     * Starts at -1 on the no-arg constructor and is written as-is to the NOT NULL ORDER column.
     */
    public int order = -1;
    /**
     * The three property strings hold JSON text and start as "{}", an empty JSON object, so a
     * fresh instance stores parseable text rather than NULL; the full constructor and setters can
     * still replace them with null, as happens when a row holds NULL there.
     */
    public String photoProperties = "{}";
    public String videoProperties = "{}";
    public String fileProperties = "{}";
    public int viewCount;

    /**
     * Keeps the field initializers above: -1 for recycleAt, deleteAt and order, and "{}" for the
     * three property strings.
     */
    public FileModel() {
    }

    /**
     * Overwrites every field, defaults included, taking parameters in the same order as the table
     * columns; FileModelDao.readEntity calls it with values read by column position, so adding a
     * field means changing this parameter list, the Properties ordinals and both DAO read paths
     * together.
     */
    public FileModel(Long id, String fileId, int type, String sourceName,
            String name, long createAt, String user, long updateAt,
            long recycleAt, long deleteAt, long sourceLastModifyAt,
            String sourcePath, long sourceLength, String targetSecretFileId,
            String coverFileId, String segmentListJSON, String directoryId,
            String directoryName, int order,
            String photoProperties, String videoProperties,
            String fileProperties, int viewCount) {
        this.id = id;
        this.fileId = fileId;
        this.type = type;
        this.sourceName = sourceName;
        this.name = name;
        this.createAt = createAt;
        this.user = user;
        this.updateAt = updateAt;
        this.recycleAt = recycleAt;
        this.deleteAt = deleteAt;
        this.sourceLastModifyAt = sourceLastModifyAt;
        this.sourcePath = sourcePath;
        this.sourceLength = sourceLength;
        this.targetSecretFileId = targetSecretFileId;
        this.coverFileId = coverFileId;
        this.segmentListJSON = segmentListJSON;
        this.directoryId = directoryId;
        this.directoryName = directoryName;
        this.order = order;
        this.photoProperties = photoProperties;
        this.videoProperties = videoProperties;
        this.fileProperties = fileProperties;
        this.viewCount = viewCount;
    }

    /**
     * Accessors through which FileModelDao binds and reads every column; they do no conversion, so
     * a value set directly on a public field is bound exactly the same way.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public long getRecycleAt() {
        return recycleAt;
    }

    public void setRecycleAt(long recycleAt) {
        this.recycleAt = recycleAt;
    }

    public long getDeleteAt() {
        return deleteAt;
    }

    public void setDeleteAt(long deleteAt) {
        this.deleteAt = deleteAt;
    }

    public long getSourceLastModifyAt() {
        return sourceLastModifyAt;
    }

    public void setSourceLastModifyAt(long sourceLastModifyAt) {
        this.sourceLastModifyAt = sourceLastModifyAt;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public long getSourceLength() {
        return sourceLength;
    }

    public void setSourceLength(long sourceLength) {
        this.sourceLength = sourceLength;
    }

    public String getTargetSecretFileId() {
        return targetSecretFileId;
    }

    public void setTargetSecretFileId(String targetSecretFileId) {
        this.targetSecretFileId = targetSecretFileId;
    }

    public String getCoverFileId() {
        return coverFileId;
    }

    public void setCoverFileId(String coverFileId) {
        this.coverFileId = coverFileId;
    }

    public String getSegmentListJSON() {
        return segmentListJSON;
    }

    public void setSegmentListJSON(String segmentListJSON) {
        this.segmentListJSON = segmentListJSON;
    }

    public String getDirectoryId() {
        return directoryId;
    }

    public void setDirectoryId(String directoryId) {
        this.directoryId = directoryId;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getPhotoProperties() {
        return photoProperties;
    }

    public void setPhotoProperties(String photoProperties) {
        this.photoProperties = photoProperties;
    }

    public String getVideoProperties() {
        return videoProperties;
    }

    public void setVideoProperties(String videoProperties) {
        this.videoProperties = videoProperties;
    }

    public String getFileProperties() {
        return fileProperties;
    }

    public void setFileProperties(String fileProperties) {
        this.fileProperties = fileProperties;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
