/*
 * Plain data holder for one directory record: seventeen public fields, a constructor that sets
 * every one in declaration order, and a getter and setter for each. It has no logic of its own, so
 * nothing is checked or derived here, and because the fields are public, code may bypass the
 * accessors.
 */
package com.evnemex.kernel.da.model;

/**
 * Row of the DIRECTORY_MODEL table, read and written by DirectoryModelDao. The field order matches the
 * column indexes 0 to 16 used there.
 */
public class DirectoryModel {

    /**
     * The only boxed field, so it alone can be null, as it is after the no-argument constructor;
     * every other field starts at a primitive default or the values set below.
     */
    public Long id;
    public String fileId;
    public String sourceName;
    public String name;
    public long createAt;
    public String user;
    public int creator;
    public long updateAt;
    /**
     * recycleAt and deleteAt start at -1 rather than 0 with the no-argument constructor. The full
     * constructor takes them as passed, so a caller using it must pass -1 to get the same starting
     * value.
     */
    public long recycleAt = -1;
    public long deleteAt = -1;
    public String password;
    public String coverFileId;
    public int order;
    /**
     * photoCount, videoCount and fileCount are stored values, not computed here, so they change
     * only when a caller sets them.
     */
    public int photoCount;
    public int videoCount;
    public int fileCount;
    public boolean isGrid;

    public DirectoryModel() {
    }

    /**
     * Parameters follow the field declaration order exactly. Adjacent parameters of the same type
     * in the wrong place still compile, e.g. photoCount swapped with videoCount.
     */
    public DirectoryModel(Long id, String fileId, String sourceName, String name, long createAt, String user, int creator, long updateAt, long recycleAt, long deleteAt, String password, String coverFileId, int order, int photoCount, int videoCount, int fileCount, boolean isGrid) {
        this.id = id;
        this.fileId = fileId;
        this.sourceName = sourceName;
        this.name = name;
        this.createAt = createAt;
        this.user = user;
        this.creator = creator;
        this.updateAt = updateAt;
        this.recycleAt = recycleAt;
        this.deleteAt = deleteAt;
        this.password = password;
        this.coverFileId = coverFileId;
        this.order = order;
        this.photoCount = photoCount;
        this.videoCount = videoCount;
        this.fileCount = fileCount;
        this.isGrid = isGrid;
    }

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

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCoverFileId() {
        return coverFileId;
    }

    public void setCoverFileId(String coverFileId) {
        this.coverFileId = coverFileId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    /**
     * The boolean accessor pair takes its names from the field, getIsGrid and setIsGrid, rather
     * than isGrid().
     */
    public boolean getIsGrid() {
        return isGrid;
    }

    public void setIsGrid(boolean isGrid) {
        this.isGrid = isGrid;
    }
}
