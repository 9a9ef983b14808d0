/*
 * Declares the full set of operations a vault store offers: lifecycle and state (prepare,
 * readiness, progress, open state, owner), the storage folders it keeps, album and directory
 * management, recent and favorite lists, and per-file work such as encode, decode, export and
 * restore. It also covers recycling, moving, sync control and bulk removal of another vault
 * folder's records.
 */
package com.evnemex.kernel;

import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.da.manager.DataManager;

import java.io.File;
import java.util.List;

public interface VaultKernel {

    // Ctrl.
    /**
     * must call it,before do anything.
     */
    void prepare();
    /**
     * check it is ready.
     */
    boolean isReady();

    float getProgress();
    boolean isOpen();
    void setOwner(MetaDataItem.UserType user);

    /**
     * return Root Directory.
     */
    File getRootDir();

    // Controller.
    MetaDataItem createAlbum(File itemDir, String fileName);
    MetaDataItem findAlbum(File dir);

    void addToRecent(FileMetaDataItem item);
    void removeFromRecent(FileMetaDataItem item);
    List<FileMetaDataItem> getRecentItems();

    void addToFavorite(FileMetaDataItem item);
    void removeFromFavorite(FileMetaDataItem item);
    List<FileMetaDataItem> getFavoriteItems();

    List<MetaDataItem> getAlbums();
    List<MetaDataItem> getHiddenAlbums();


    void setCurrentItem(MetaDataItem item);
    void setTargetFile(FileMetaDataItem selectedItem, File file);
    void linkTargetFile(FileMetaDataItem selectedItem, File file);
    void renameFile(FileMetaDataItem fileMetaDataItem,String newName);

    void setHidden(File dir, boolean isHidden);
    void deleteFolder(String folderName);
    /**
     * Returns a list, so several albums may share a name, while getAlbumByName below returns a
     * single item.
     */
    List<MetaDataItem> findAlbumsByName(String albumName);
    MetaDataItem getAlbumByName(String albumName);
    void startSync();
    void stopSync();
    void deleteItem(MetaDataItem item);

    DirectoryMetaDataItem getAlbumGroup();

    void refresh();

    File getThumbDir();

    File getCacheDir();


    File getBackupDir();

    File getTempDir();


    DataManager.DirectoryStats getStorageOption();
    MetaDataItem.UserType getOwner();

    DataManager getStorageConfig();



    public DirectoryMetaDataItem createDirectory(DirectoryMetaDataItem parentDir, String name, DirectoryMetaDataItem.CreatorType creatorType);
    void rename(MetaDataItem selectedDir, String newName);
    void addItem(DirectoryMetaDataItem targetDir, FileMetaDataItem item);

    void decodeMedia(FileMetaDataItem item);
    void encodeMedia(FileMetaDataItem item);
    void exportFile(FileMetaDataItem item, File targetDir);
    void setDirectoryThumbnail(DirectoryMetaDataItem directory, FileMetaDataItem item);
    void restoreToOriginal(FileMetaDataItem item);
    void restoreFileTo(FileMetaDataItem item, File targetDir);
    /**
     * Takes any MetaDataItem, while its counterpart unrecycleItem accepts only file items.
     */
    void recycleItem(MetaDataItem item);
    void unrecycleItem(FileMetaDataItem item);
    /**
     * The target directory is named by its id string, unlike addItem, which takes the directory
     * object itself.
     */
    void moveToDirectory(FileMetaDataItem item, String targetDirectoryId);

    /**
     * True while a kernel task (import, export, move, delete...) is running.
     */
    boolean isBusy();

    /**
     * Drops this store's records of the items whose metadata lies in another vault folder (its
     * "files" subfolder); with deleteFiles their stored files go too.
     */
    void removeDirectoryRecords(File vaultFolder, boolean deleteFiles);
}
