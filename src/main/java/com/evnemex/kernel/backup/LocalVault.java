/*
 * A vault store rooted at a .EvneMex folder in the app's internal files directory, built on
 * BaseEngine's shared state (context, storageManager, systemStore). Construction sets up the
 * folders under that root. getRootDir resolves the system store from the saved fallback path and
 * saves its vault name back. setOwner seeds each user's default album and video directories the
 * first time it runs.
 */
package com.evnemex.kernel.backup;

import android.content.Context;

import com.torlevo.keepsafe.R;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;

import java.io.File;

public class LocalVault extends BaseEngine {
    /**
     * Package-private, so instances are made from within com.evnemex.kernel.backup; the folder
     * setup runs on every construction.
     */
    LocalVault(Context context){
        super(context);
        ensureRootFolder();
    }

    private void ensureRootFolder(){
        // getFilesDir is the app's private internal storage, and initDirectories is given null as
        // its second argument.
        File rootDir = new File(context.getFilesDir(),".EvneMex");
        initDirectories(rootDir,null);
    }

    @Override
    public File getRootDir() {
        // Looks up the system store from the fallback path held by storageManager and keeps it in
        // the inherited systemStore field. It then writes the store's vault name back as the new
        // fallback, so the next call starts from it. The File returned is that store's settings
        // file.
        systemStore = super.getSystemStore(storageManager.getKernelFilePathFallback());
        storageManager.setKernelFilePathFallback(systemStore.getVaultName());
        return systemStore.getSettingsFile();
    }

    @Override
    public void setOwner(MetaDataItem.UserType owner) {
        // The superclass handles the owner first, and only then are the default folders checked.
        super.setOwner(owner);
        // The flag in storageManager makes seeding a one-time step: four top-level directories
        // with no parent, an album and a video one for each of the two user types, named from
        // string resources in the current locale.
        if(!storageManager.isDefaultDirectoryAdded()){
            // init base directories
            createDirectory(null,context.getString(R.string.my_album),MetaDataItem.UserType.USER_DEFAULT.getUserName(), DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_ALBUM);
            createDirectory(null,context.getString(R.string.my_album),MetaDataItem.UserType.USER_FAKEER.getUserName(), DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_ALBUM);

            createDirectory(null,context.getString(R.string.my_video),MetaDataItem.UserType.USER_DEFAULT.getUserName(), DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_VIDEO);
            createDirectory(null,context.getString(R.string.my_video),MetaDataItem.UserType.USER_FAKEER.getUserName(), DirectoryMetaDataItem.CreatorType.CREATE_BY_MY_VIDEO);

            // Set only after all four creations return; if one throws, the flag stays unset and
            // the next setOwner call creates all four again.
            storageManager.markDefaultDirectoryAdded();

        }
    }

    @Override
    public MetaDataItem createAlbum(File file, String fileName) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public MetaDataItem findAlbum(File dir) {
        throw new RuntimeException("Not Implementation.");
    }


    @Override
    public void addToRecent(FileMetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void setCurrentItem(MetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void removeFromRecent(FileMetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void setTargetFile(FileMetaDataItem item, File file) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void renameFile(FileMetaDataItem item,String newName){
        throw new RuntimeException("Not Implementation.");
    }


    @Override
    public void addToFavorite(FileMetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void removeFromFavorite(FileMetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void linkTargetFile(FileMetaDataItem item, File file) {
        throw new RuntimeException("Not Impletation.");
    }

    @Override
    public void addItem(DirectoryMetaDataItem targetDir, FileMetaDataItem item) {
        throw new RuntimeException("Not Impletation.");
    }

    @Override
    public DirectoryMetaDataItem getAlbumGroup() {
        throw new RuntimeException("Not Impletation.");
    }

    @Override
    public void startSync() {

    }

    @Override
    public void stopSync() {

    }


    @Override
    public void decodeMedia(FileMetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void encodeMedia(FileMetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void exportFile(FileMetaDataItem item, File targetDir) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void setDirectoryThumbnail(DirectoryMetaDataItem directory, FileMetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void restoreToOriginal(FileMetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void restoreFileTo(FileMetaDataItem item, File targetDir) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void recycleItem(MetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void unrecycleItem(FileMetaDataItem item) {
        throw new RuntimeException("Not Implementation.");
    }

    @Override
    public void moveToDirectory(FileMetaDataItem item, String targetDirectoryId) {
        throw new RuntimeException("Not Implementation.");
    }

}
