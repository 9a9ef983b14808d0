/*
 * Manages a vault's on-disk layout and the metadata records for the current user. initDirectories
 * fixes the root, files, temp and cache folders. setOwner or prepare then picks a user, opens that
 * user's DataManager and runs startSync once per backup path. After that, album and file
 * operations work on the database and on the backup folder. Directory creation writes a database
 * record and also a metadata file under a random two-character subfolder named by FileNames.
 * Deletions remove the record and the item's thumbnail and target files. setHidden pulls
 * recognised files from another vault folder into this one before syncing again.
 */
package com.evnemex.kernel.backup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.torlevo.keepsafe.R;
import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.backup.FileNames.FileType;
import com.evnemex.kernel.device.metadata.MetaDataFileAccessor;
import com.evnemex.kernel.error.KernelErrorCode;
import com.evnemex.kernel.error.KernelException;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem.CreatorType;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem.UserType;
import com.evnemex.kernel.d.info.SystemMetaDataItem;
import com.evnemex.kernel.da.database.DatabaseHolder;
import com.evnemex.kernel.da.manager.DataManager;
import com.evnemex.kernel.da.manager.DataManager.DirectoryStats;
import com.evnemex.kernel.da.manager.NestedPathBuilder;
import com.evnemex.kernel.media.FileUtils;
import com.evnemex.kernel.media.StoragePrefs;
import com.evnemex.kernel.media.StreamUtils;
import com.evnemex.kernel.task.BaseTask;

abstract public class BaseEngine implements VaultKernel {

    private static Logger logger = LoggerFactory.getLogger("BaseEngine");

    /**
     * Every thread made by this factory is named "SecretEngine".
     */
    private static ThreadFactory threadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("SecretEngine");
            return thread;
        }
    };

    /**
     * CallerRunsPolicy runs a rejected task on the submitting thread instead of throwing.
     */
    private static RejectedExecutionHandler rejectedHandler = new ThreadPoolExecutor.CallerRunsPolicy();
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 4, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory, rejectedHandler);

    protected Context context;
    protected File rootDirectory;
    protected File cacheDirectory;
    protected File filesDirectory;
    protected File tempDirectory;
    /**
     * Filled once by the constructor, in the order default user then fake user.
     */
    protected List<UserType> users = new ArrayList<>();
    /**
     * Null until setOwner runs; createDirectory and prepare dereference it, so they need an owner
     * first.
     */
    protected UserType currentUser;

    /**
     * Set to true only as the last step of setOwner, so it stays false if user setup or startSync
     * throws.
     */
    protected boolean prepared = false;

    /**
     * Replaced by a new NestedPathBuilder for the user's name on every owner change; null before
     * the first one, which getStorageOption and getStorageConfig check for.
     */
    protected DataManager userDatabase;

    protected MediaStoreHelper fileCleaner;
    protected StoragePrefs storageManager;


    BaseEngine(Context context) {
        // The database holder is initialised before anything else in the engine can reach it; the
        // directories are not set here and need a separate initDirectories call.
        DatabaseHolder.init(context);
        this.context = context;
        fileCleaner =  new MediaStoreHelper(context);
        storageManager = new StoragePrefs(context);
        initUsers();
    }

    //初始化用户列表
    private void initUsers() {
        logger.info("initUsers");
        users.add(UserType.USER_DEFAULT);
        users.add(UserType.USER_FAKEER);
    }

    private void setCurrentUser(UserType currentUser) {
        logger.info("setCurrentUser,currentUser:{}", currentUser.getUserName());
        this.currentUser = currentUser;
        // A fresh DataManager is built on each call, so records are always read for the user just
        // set.
        userDatabase = new NestedPathBuilder(this.currentUser.getUserName());
    }

    @Override
    public boolean isOpen() {
        return prepared;
    }

    SettingsStore systemStore;

    // 依次尝试指定路径、files 目录中已有的系统信息文件，都没有时新建一个
    protected SettingsStore getSystemStore(String configPath){
        logger.debug("getKernelSystemStoreV2 path:{}", configPath);
        if (!TextUtils.isEmpty(configPath)){
            String resolvedPath = MetaDataItem.resolvePath(getBackupDir(), configPath);
            File systemFile = new File(resolvedPath);
            logger.debug("getKernelSystemStoreV2 file path {},file is exists:{}", resolvedPath, systemFile.exists());
            if (systemFile.exists()){
                try {
                    SystemMetaDataItem systemInfo = (SystemMetaDataItem)MetaDataFileAccessor.getInstance().readMetaData(systemFile);
                    if (systemInfo != null) {
                        return new SettingsStore(systemInfo, systemFile);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        File systemFile = findSystemInfoFile();
        logger.debug("getKernelSystemStoreV2 file path:{}", systemFile == null ? "" : systemFile.getAbsolutePath());
        if (systemFile != null && systemFile.exists()) {
            SystemMetaDataItem systemInfo = null;
            try {
                systemInfo = (SystemMetaDataItem)MetaDataFileAccessor.getInstance().readMetaData(systemFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (systemInfo != null) {
                return new SettingsStore(systemInfo, systemFile);
            }
        }
        File newFile = FileNames.buildFileName(getBackupDir(), FileType.FILE_TYPE_SYSTEM_INFO);
        logger.debug("getKernelSystemStoreV2 create new file path:{}", newFile == null ? "" : newFile.getAbsolutePath());
        SystemMetaDataItem systemInfo = new SystemMetaDataItem(newFile);
        // Written at once, so the store always wraps a file that exists on disk.
        MetaDataFileAccessor.getInstance().writeMetaData(newFile,systemInfo);
        return new SettingsStore(systemInfo, newFile);
    }



    /**
     * 创建 files、temp 目录（含 .nomedia）以及缓存目录
     * @param rootDirectory
     * @param cacheDirectory
     */
    void initDirectories(File rootDirectory,File cacheDirectory) {
        logger.info("initDirectories.");
        this.rootDirectory = rootDirectory;
        this.cacheDirectory = cacheDirectory;
        this.filesDirectory = new File(this.rootDirectory, "files");
        this.tempDirectory = new File(this.rootDirectory,"temp");
        if (!filesDirectory.exists()) {
            if (!filesDirectory.mkdirs()) {
                throw new KernelException(KernelErrorCode.KERNEL_ERROR_ROOT_DIRECTORY_CREATE_ERROR);
            }
            // By Android convention, a .nomedia file keeps the media scanner from indexing the
            // folder's contents.
            File nomedia = new File(filesDirectory,".nomedia");
            if (!nomedia.exists()) {
                try {
                    nomedia.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!tempDirectory.exists()) {
            if (!tempDirectory.mkdirs()) {
                throw new KernelException(KernelErrorCode.KERNEL_ERROR_ROOT_DIRECTORY_CREATE_ERROR);
            }
            File nomedia = new File(tempDirectory,".nomedia");
            if (!nomedia.exists()) {
                try {
                    nomedia.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if(this.cacheDirectory != null) {
            if (!this.cacheDirectory.exists()) {
                this.cacheDirectory.mkdirs();
            }
        }

    }

    @Override
    public boolean isReady() {
        // True only while the fake user is the current user.
        return currentUser == UserType.USER_FAKEER;
    }


    @Override
    public void prepare() {
        logger.info("prepare");
        // Re-applies the current user, so an owner must already have been set or getUserName fails
        // on null.
        setOwner(currentUser);
    }

    public boolean isStorageReady(){
        // StoragePrefs keeps a per-path flag for the absolute backup path, so a different root is
        // synced again.
        return storageManager.isCopyToDb(getBackupDir().getAbsolutePath());
    }

    @Override
    public void setOwner(UserType currentUser) {
        logger.info("prepare user is {}", currentUser.getUserName());
        setCurrentUser(currentUser);
        if (!isStorageReady()){
            startSync();
            storageManager.setCopyToDb(getBackupDir().getAbsolutePath(), true);
        }
        prepared = true;
    }

    public File findSystemInfoFile() {
        return findSystemInfoIn(this.filesDirectory);
    }

    /**
     * Looks exactly one level down, matching the two-character subfolders FileNames creates, and
     * ignores files directly inside the directory. It returns the first SYSTEM_INFO file met, in
     * whatever order listFiles gives, or null when none exists.
     */
    protected File findSystemInfoIn(File directory) {
        logger.debug("findSystemKernelFiles directory:{}", directory == null ? "" : directory.getAbsolutePath());
        File[] childs = directory.listFiles();
        if (childs != null){
            for(File subDirectory:childs){
                if (subDirectory.isDirectory()){
                    File[] files = subDirectory.listFiles();
                    if(files != null){
                        for (File file:files){
                            if (file.isFile() && FileNames.getFileType(file) == FileNames.FileType.FILE_TYPE_SYSTEM_INFO){
                                return file;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public File getThumbDir() {
        return cacheDirectory;
    }

    @Override
    public File getCacheDir() {
        return rootDirectory;
    }

    @Override
    public File getBackupDir() {
        return filesDirectory;
    }

    @Override
    public File getTempDir(){
        return tempDirectory;
    }

    @Override
    public DirectoryStats getStorageOption() {
        if (userDatabase == null) {
            return null;
        }
        return userDatabase.getStatistics();
    }


    @Override
    public UserType getOwner() {
        return currentUser;
    }

    @Override
    public List<MetaDataItem> findAlbumsByName(String contains) {
        if(TextUtils.isEmpty(contains)) {
            List<DirectoryMetaDataItem> datas = userDatabase.listAllDirectories();
            List<MetaDataItem> result = new ArrayList<MetaDataItem>();
            if(datas != null) {
                result.addAll(datas);
            }
            return result;
        } else {
            List<FileMetaDataItem> datas  = userDatabase.listFilesInDirectory(contains);
            List<MetaDataItem> result = new ArrayList<MetaDataItem>();
            if(datas != null) {
                result.addAll(datas);
            }
            return result;
        }

    }


    @Override
    public MetaDataItem getAlbumByName(String id) {
        logger.info("findById,id:{}",id);
        DirectoryMetaDataItem item= userDatabase.findDirectoryById(id);
        if(item != null) {
            return item;
        }

        FileMetaDataItem fileitem = userDatabase.findFileById(id);
        if(fileitem != null) {
            return fileitem;
        }


        return null;
    }


    @Override
    public void rename(MetaDataItem sourceItem, String newName) {
        logger.info("rename,sourcename:{},targetname:{}",sourceItem.name,newName);
        if(sourceItem instanceof DirectoryMetaDataItem) {
            userDatabase.updateDirectoryName(sourceItem.pathId,newName);
        } else {
            userDatabase.updateFileName(sourceItem.pathId,newName);
        }
    }

    @Override
    public DirectoryMetaDataItem createDirectory(DirectoryMetaDataItem parentDirectory,
                                                 String name, CreatorType creator) {
        // Tags the directory with the current user's name, so an owner must be set.
        return createDirectory(parentDirectory, name, this.currentUser.getUserName(), creator);

    }

    protected DirectoryMetaDataItem createDirectory(DirectoryMetaDataItem parentDirectory,
                                                    String name, String user, CreatorType creator) {
        logger.info("addNewDirectory,directoryname:{},targetDirectory:{}",name,parentDirectory);
        File metaFile = FileNames.buildFileName(this.filesDirectory, FileType.FILE_TYPE_META_DATA);
        DirectoryMetaDataItem metaItem = new DirectoryMetaDataItem(metaFile,name,parentDirectory,creator);
        metaItem.user = user;
        userDatabase.addDirectory(metaItem);
        boolean created = false;
        try {
            if (!metaFile.getParentFile().exists()){
                metaFile.getParentFile().mkdirs();
            }
            created = metaFile.createNewFile();
        } catch (Exception e) {
            logger.warn("addNewDirectory create metadatafile error!",e);
        }
        if(!created) {
            userDatabase.deleteDirectory(metaItem.pathId);
            throw new KernelException(KernelErrorCode.KERNEL_ERROR_META_DATA_FILE_CREATEERROR);
        }
        // Written so that a scan of the files (a found old vault, a restored backup) finds it.
        MetaDataFileAccessor.getInstance().saveMetaData(metaFile, metaItem);
        return metaItem;

    }

    @Override
    public void refresh() {
        File[] files = getTempDir().listFiles();
        if (files != null){
            for (File file : files) {
                try {
                    fileCleaner.removeMedia(file.getAbsolutePath());
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public List<FileMetaDataItem> getRecentItems() {
        List<FileMetaDataItem> recyled = userDatabase.listRecycledFiles();
        List<FileMetaDataItem> favorites = new ArrayList<>();

        for(MetaDataItem m :recyled) {
            if(m instanceof FileMetaDataItem) {
                favorites.add((FileMetaDataItem)m);
            }
        }

        Collections.sort(favorites);

        return favorites;
    }

    // 回收时间超过 60 天的文件
    @Override
    @Deprecated
    public List<FileMetaDataItem> getFavoriteItems() {
        List<FileMetaDataItem> recyled = userDatabase.listRecycledFiles();
        List<FileMetaDataItem> favorites = new ArrayList<>();
        for(MetaDataItem m :recyled) {
            // 60 * 24 * 60 * 60 * 1000L is 5,184,000,000 ms. The int product 5,184,000 is widened
            // by the long factor, so it does not overflow. Math.abs also counts recycle times that
            // lie in the future.
            if(m instanceof FileMetaDataItem && Math.abs(System.currentTimeMillis() - m.recycleTime) >= 60 * 24 * 60 * 60 * 1000L) {
                favorites.add((FileMetaDataItem)m);
            }
        }

        Collections.sort(favorites);

        return favorites;
    }

    @Override
    public void deleteItem(MetaDataItem item) {

        if (item instanceof FileMetaDataItem) {
            userDatabase.deleteFile(item.pathId);
            File thumbnailFile = item.getThumbnailFile(getBackupDir());
            if(thumbnailFile != null && thumbnailFile.exists()) {
                thumbnailFile.delete();
            }
            File target = ((FileMetaDataItem)item).getTargetFile(getBackupDir());
            if(target != null && target.exists()) {
                target.delete();
            }
        }else if (item instanceof DirectoryMetaDataItem) {
            DirectoryMetaDataItem dirItem = (DirectoryMetaDataItem) item;
            // creator is stored as an int and compared against the enum ordinals.
            if (dirItem.creator == CreatorType.CREAT_BY_RECYCLERBIN.ordinal()
                    || dirItem.creator == CreatorType.CREAT_BY_SHARE.ordinal()) {
                // not deal with this kind  items
                return;
            } else {
                String parentId = dirItem.getPathId();
                List<FileMetaDataItem> childlist = userDatabase.listFilesInDirectory(parentId);
                for(FileMetaDataItem childitem : childlist) {
                    if (childitem!=null) {
                        deleteItem(childitem);
                    }
                }
                userDatabase.deleteDirectory(item.pathId);
            }
        }
    }

    @Override
    public void deleteFolder(String pathId) {

        FileMetaDataItem item = userDatabase.findFileById(pathId);
        if (item != null) {
            userDatabase.deleteFile(pathId);
            File thumbnailFile = item.getThumbnailFile(getBackupDir());
            if (thumbnailFile != null && thumbnailFile.exists()) {
                thumbnailFile.delete();
            }
            File target = item.getTargetFile(getBackupDir());
            if (target != null && target.exists()) {
                target.delete();
            }
        }

    }




    @Override
    public List<MetaDataItem> getAlbums() {
        List<MetaDataItem> list = new ArrayList<>();
        List<MetaDataItem> items = findAlbumsByName(null);
        for (MetaDataItem item :items){
            if (item instanceof DirectoryMetaDataItem) {
                DirectoryMetaDataItem directoryItem = (DirectoryMetaDataItem) item;
                if("DIRECTORY_SHARE".equals(directoryItem.name)) {
                    String newName = context.getResources().getString(R.string.directory_share);
                    userDatabase.updateDirectoryName(directoryItem.pathId,newName);
                   directoryItem.name = newName;
                }
                if("DIRECTORY_UNRECYCLER".equals(directoryItem.name)) {
                    String newName = context.getResources().getString(R.string.directory_unrecycler);
                    userDatabase.updateDirectoryName(directoryItem.pathId,newName);
                    directoryItem.name = newName;
                }
                if(directoryItem.isUserCreated() || directoryItem.getItemTotal() != 0) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    @Override
    public List<MetaDataItem> getHiddenAlbums() {
        List<MetaDataItem> list = new ArrayList<>();
        List<MetaDataItem> items = findAlbumsByName(null);
        for (MetaDataItem item :items){
            if (item instanceof DirectoryMetaDataItem) {
                DirectoryMetaDataItem directoryItem = (DirectoryMetaDataItem) item;
                if(directoryItem.isUserCreated()) {
                    list.add(item);

                }
            }
        }
        return  list;
    }


    // deleteSource 为 true 时先尝试重命名，失败再复制
    protected boolean moveFile(File source, File target, boolean deleteSource) {
        // The target's parent is created first. A rename is tried before the copy fallback. If the
        // copy throws, false is returned and the source is kept. The result of source.delete is
        // not checked. Without deleteSource, the target is created if needed and overwritten by
        // the copy.
        boolean succeed = false;

        if(!target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }

        if (deleteSource) {
            if (!source.renameTo(target)) {
                if(!target.exists()) {
                    try {
                        target.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                try {
                    StreamUtils.copyFile(source, target);
                    // After a copy, the source is deleted.
                    source.delete();
                    succeed = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    succeed = false;
                }
            } else {
                succeed = true;
            }
        } else {
            try {
                if(!target.exists()) {
                    target.createNewFile();
                }
                StreamUtils.copyFile(source, target);
                succeed = true;
            } catch (Exception e) {
                succeed = false;
                e.printStackTrace();
            }
        }
        return succeed;
    }

    @Override
    public void setHidden(File from, boolean hidden) {
        File[] childs = new File(from, "files").listFiles();
        List<File> allFiles = new ArrayList<>();
        File systemMetaDataFile = null;
        if (childs != null){
            for(File subDirectory:childs){
                if (subDirectory.isDirectory()){
                    File[] files = subDirectory.listFiles();
                    if(files != null){
                        logger.info("Find directory:{},file size:{}",subDirectory.getName(),files.length);
                        for (File file:files){
                            if(file.isFile()) {
                                FileType fileType = FileNames.getFileType(file);
                                if (fileType != FileType.FILE_TYPE_UNKNOW && fileType != FileType.FILE_TYPE_SYSTEM_INFO){
                                    allFiles.add(file);
                                }
                                if (fileType == FileType.FILE_TYPE_SYSTEM_INFO) {
                                    systemMetaDataFile = file;
                                }
                            }

                        }
                    }
                }
            }
        }
        for (File sourceFile  : allFiles) {
            File parentDir = sourceFile.getParentFile();

            File targetDir = new File(this.filesDirectory,parentDir.getName());
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            File targetFile = new File(targetDir,sourceFile.getName());

            // An existing target is removed first so the incoming copy replaces it; if that delete
            // fails, the source file is skipped and left where it was.
            if (targetFile.exists()){
                targetFile.delete();
            }
            if(!targetFile.exists()) {
                moveFile(sourceFile,targetFile, true);
            }
        }

        if(systemMetaDataFile != null && hidden) {
            try {
                File currentFile = getRootDir();
                SystemMetaDataItem itemMeta = (SystemMetaDataItem)MetaDataFileAccessor.getInstance().readMetaData(systemMetaDataFile);
                logger.info("copyFromAnothorDirectory,current file:{},systemMetaData is null:{}",currentFile.getName(),itemMeta == null);

                if (itemMeta != null){
                    StreamUtils.copyFile(systemMetaDataFile, currentFile);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        startSync();
    }
    @Override
    public float getProgress() {
        return FileUtils.getDirectorySize(this.rootDirectory);
    }

    @Override
    public DataManager getStorageConfig() {
        if (userDatabase == null) {
            setOwner(UserType.USER_DEFAULT);
        }
        return userDatabase;
    }

    @Override
    public boolean isBusy() {
        return BaseTask.isAnyRunning();
    }

    @Override
    public void removeDirectoryRecords(File vaultFolder, boolean deleteFiles) {
        for (MetaDataItem item : getStorageConfig().scanDirectory(new File(vaultFolder, "files"))) {
            if (item instanceof FileMetaDataItem && userDatabase.findFileById(item.pathId) != null) {
                if (deleteFiles) {
                    deleteItem(item);
                } else {
                    userDatabase.deleteFile(item.pathId);
                }
            } else if (item instanceof DirectoryMetaDataItem && userDatabase.findDirectoryById(item.pathId) != null) {
                userDatabase.deleteDirectory(item.pathId);
            }
        }
    }
}
