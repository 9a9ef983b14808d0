/*
 * Implements DataManager on top of greenDAO. Directories and files are stored as DirectoryModel
 * and FileModel rows scoped to one userId, and converters translate between those rows and the
 * MetaDataItem types callers see. Most edits that change a row also rewrite a per-item metadata
 * file, whose location subclasses supply through getDirectoryMetaFile and getFileMetaFile. File
 * changes that can move a file into or out of a directory's visible set end with
 * refreshDirectoryCount, which recounts from the database and stores photo and video totals on the
 * directory row. scanDirectory goes the other way: it reads metadata files from disk on a shared
 * static thread pool and returns them as items, without using the DAOs.
 */
package com.evnemex.kernel.da.manager;

import android.support.annotation.NonNull;

import com.evnemex.kernel.backup.FileNames;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;
import com.evnemex.kernel.da.convert.DirectoryConverter;
import com.evnemex.kernel.da.convert.FileModelConverter;
import com.evnemex.kernel.da.database.DatabaseHolder;
import com.evnemex.kernel.da.model.DirectoryModel;
import com.evnemex.kernel.da.model.DirectoryModelDao;
import com.evnemex.kernel.da.model.FileModel;
import com.evnemex.kernel.da.model.FileModelDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseDataManager implements DataManager {
    // logger
    protected Logger logger = LoggerFactory.getLogger("SecretDA");
    DirectoryConverter directoryConverter = new DirectoryConverter();
    FileModelConverter fileConverter = new FileModelConverter();
    /**
     * Every list query that filters by user compares against this id; the lookups by file id
     * (findDirectoryModel, findFileModel) do not use it.
     */
    protected String userId;
    DirectoryModelDao directoryModelDao;
    FileModelDao fileModelDao;

    /**
     * All pool threads carry the same name, so scan workers can be picked out in logs and thread
     * dumps.
     */
    private static ThreadFactory threadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread thread = new Thread(r);
            thread.setName("SecretEngine");
            return thread;
        }
    };

    // 任务拒绝策略，中途取消等导致无法接受任务时，不抛异常，让当前线程来执行
    private static RejectedExecutionHandler rejectedExecutionHandler = new ThreadPoolExecutor.CallerRunsPolicy();

    /**
     * Shared by all instances. With zero core threads, every worker ends after 5 idle seconds, so
     * the pool holds no threads between scans; the queue has no capacity bound.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(
            0,// 初始核心线程数
            Runtime.getRuntime().availableProcessors() * 2, // 最大线程数
            5, // 空闲线程的存活时间
            TimeUnit.SECONDS, // 时间单位
            new LinkedBlockingQueue<Runnable>(), threadFactory, rejectedExecutionHandler
    );

    /**
     * The DAOs are fetched once from the DatabaseHolder singleton and reused for the lifetime of
     * this manager.
     */
    public BaseDataManager(String userId) {
        this.userId = userId;
        directoryModelDao = DatabaseHolder.getInstance().getDirectoryModelDao();
        fileModelDao = DatabaseHolder.getInstance().getFileModelDao();
    }

    @Override
    public DirectoryStats getStatistics() {
        DirectoryStats stats = new DirectoryStats();

        int nonEmptyDirectoryCount = 0;
        int emptyDirectoryCount = 0;
        int photoCount = 0;
        int videoCount = 0;

        // One listFilesInDirectory query runs per directory, so recycled and deleted files stay
        // out of the live counts. Example: directory A holds two GIF items and one video and
        // directory B is empty; this gives nonEmpty 1, empty 1, photo 2, video 1. Only
        // GifMetaDataItem adds to photos and VideoMetaDataItem to videos; other item types add to
        // neither.
        List<DirectoryMetaDataItem> directories = listAllDirectories();

        if (directories != null) {

            for (DirectoryMetaDataItem directory : directories) {
                List<FileMetaDataItem> files = listFilesInDirectory(directory.pathId);
                if (files == null || files.size() == 0) {
                    emptyDirectoryCount++;
                    continue;
                } else {
                    nonEmptyDirectoryCount++;
                }
                for (FileMetaDataItem file : files) {
                    if (file instanceof GifMetaDataItem) {
                        photoCount += 1;
                    } else if (file instanceof VideoMetaDataItem) {
                        videoCount += 1;
                    }
                }
            }
        }

        // Recycled items include the active files of recycled directories (see listRecycledFiles);
        // here every item that is not a GifMetaDataItem is counted as a video.
        List<FileMetaDataItem> recycledFiles = listRecycledFiles();

        int recycledPhotoCount = 0;
        int recycledVideoCount = 0;
        if (recycledFiles != null) {
            for (FileMetaDataItem file : recycledFiles) {
                if (file instanceof GifMetaDataItem) {
                    recycledPhotoCount += 1;
                } else {
                    recycledVideoCount += 1;
                }
            }
        }

        stats.nonEmptyDirectoryCount = nonEmptyDirectoryCount;
        stats.emptyDirectoryCount = emptyDirectoryCount;
        stats.photoCount = photoCount;
        stats.videoCount = videoCount;
        stats.recycledPhotoCount = recycledPhotoCount;
        stats.recycledVideoCount = recycledVideoCount;

        return stats;
    }

    @Override
    public void saveDirectory(DirectoryMetaDataItem directoryInfo) {
        // Saves without a lookup by fileId and writes no metadata file, unlike addDirectory.
        DirectoryModel model = directoryConverter.toDirectoryModel(directoryInfo);
        directoryModelDao.save(model);
        logger.info("saveDirectory,directory {}", directoryInfo);
    }

    @Override
    public DirectoryMetaDataItem getShareDirectory() {
        org.greenrobot.greendao.query.QueryBuilder<DirectoryModel> query = directoryModelDao.queryBuilder();
        // Creator is matched against the enum ordinal, so reordering CreatorType would change
        // which rows match. Only the user is filtered here, not recycleAt or deleteAt.
        List<DirectoryModel> models = query.where(DirectoryModelDao.Properties.Creator.eq(DirectoryMetaDataItem.CreatorType.CREAT_BY_SHARE.ordinal()),
                DirectoryModelDao.Properties.User.eq(userId)).build().list();
        if (models != null && models.size() > 0) {
            // 只拿第一个靠谱的，异常的不管
            DirectoryMetaDataItem item = directoryConverter.toDirectoryInfo(models.get(0));
            return item;
        }
        // Callers get null when this user has no directory of that creator type.
        return null;
    }

    @Override
    public DirectoryMetaDataItem getRecycleBinDirectory() {
        org.greenrobot.greendao.query.QueryBuilder<DirectoryModel> query = directoryModelDao.queryBuilder();
        // Same lookup as getShareDirectory, but for the recycle-bin creator type.
        List<DirectoryModel> models = query.where(DirectoryModelDao.Properties.Creator.eq(DirectoryMetaDataItem.CreatorType.CREAT_BY_RECYCLERBIN.ordinal()),
                DirectoryModelDao.Properties.User.eq(userId)).build().list();
        if (models != null && models.size() > 0) {
            // 只拿第一个靠谱的，异常的不管
            DirectoryMetaDataItem item = directoryConverter.toDirectoryInfo(models.get(0));
            return item;
        }
        return null;
    }


    @Override
    public List<DirectoryMetaDataItem> listAllDirectories() {
        org.greenrobot.greendao.query.QueryBuilder<DirectoryModel> query = directoryModelDao.queryBuilder();
        // -1 means unset for recycleAt and deleteAt; updateDirectoryRecycleState writes -1 on
        // restore. As a result, only this user's active directories are listed.
        query.where(DirectoryModelDao.Properties.RecycleAt.eq(-1), DirectoryModelDao.Properties.DeleteAt.eq(-1), DirectoryModelDao.Properties.User.eq(userId));
        List<DirectoryModel> models = query.list();
        logger.info("listAllDirectories,count is:{}", models.size());
        List<DirectoryMetaDataItem> result = new ArrayList<>();
        for (DirectoryModel model : models) {
            result.add(directoryConverter.toDirectoryInfo(model));
            logger.info("----listAllDirectories directory:{},photoCount:{},videoCount:{}", model.name, model.photoCount, model.videoCount);
        }
        // Ascending by order, with ties broken by ascending addAt. Example: (order 1, addAt 9),
        // (0, 5), (0, 3) sort as (0, 3), (0, 5), (1, 9). Explicit comparisons avoid the overflow
        // that subtraction could cause.
        Collections.sort(result, new Comparator<DirectoryMetaDataItem>() {
            @Override
            public int compare(DirectoryMetaDataItem c1, DirectoryMetaDataItem c2) {
                if (c1.order > c2.order) {
                    return 1;
                }
                if (c1.order < c2.order) {
                    return -1;
                }
                if (c1.addAt > c2.addAt) {
                    return 1;
                }
                if (c1.addAt < c2.addAt) {
                    return -1;
                }
                return 0;
            }

        });
        return result;
    }

    /**
     * Matches on FileId alone, regardless of user or recycle state. greenDAO's unique() returns
     * null when nothing matches and throws when several rows match.
     */
    private DirectoryModel findDirectoryModel(String directoryId) {
        org.greenrobot.greendao.query.QueryBuilder<DirectoryModel> query = directoryModelDao.queryBuilder();
        query.where(DirectoryModelDao.Properties.FileId.eq(directoryId));
        DirectoryModel model = query.build().unique();
        return model;
    }

    @Override
    public DirectoryMetaDataItem findDirectoryById(String id) {
        DirectoryModel directoryModel = findDirectoryModel(id);
        if (directoryModel != null) {
            logger.info("findDirectoryById id:{},find item ok.", id);
            return directoryConverter.toDirectoryInfo(directoryModel);
        } else {
            logger.info("findDirectoryById id:{},find null.", id);
            return null;
        }
    }

    @Override
    public boolean addDirectory(DirectoryMetaDataItem directoryInfo) {
        DirectoryModel model = directoryConverter.toDirectoryModel(directoryInfo);

        // Returns true when a new row is inserted; that branch writes no metadata file. When the
        // fileId already exists, the old primary key is copied so that save overwrites that row,
        // the metadata file is rewritten, and false is returned.
        DirectoryModel oldModel = findDirectoryModel(model.fileId);
        if (oldModel == null) {
            directoryModelDao.save(model);
            return true;
        }
        model.id = oldModel.id;
        directoryModelDao.save(model);
        writeDirectoryMetaData(model);
        return false;
    }

    @Override
    public void updateDirectoryName(String directoryId, String newName) {
        logger.info("updateDirectoryName,directoryId:{},newName:{}", directoryId, newName);
        DirectoryModel model = findDirectoryModel(directoryId);
        if (model != null) {
            model.name = newName;
            // Each directory edit below stamps updateAt with the current time before the row
            // update. Name, cover, password and recycle changes are also mirrored to the metadata
            // file.
            model.updateAt = System.currentTimeMillis();
            directoryModelDao.update(model);
            writeDirectoryMetaData(model);
        }
    }

    @Override
    public void updateDirectoryCover(String directoryId, String coverId) {
        logger.info("updateDirectoryCover,directoryId:{},coverFileId:{}", directoryId, coverId);
        DirectoryModel model = findDirectoryModel(directoryId);
        if (model != null) {
            model.coverFileId = coverId;
            model.updateAt = System.currentTimeMillis();
            directoryModelDao.update(model);
            writeDirectoryMetaData(model);
        }
    }

    @Override
    public void updateDirectoryPassword(String directoryId, String newPassword) {
        logger.info("updateDirectoryPassword,directoryId:{}", directoryId);
        // Precondition: directoryId must name a stored directory, because the looked-up model is
        // used without a null check.
        DirectoryModel model = findDirectoryModel(directoryId);
        model.password = newPassword;
        model.updateAt = System.currentTimeMillis();
        directoryModelDao.update(model);
        writeDirectoryMetaData(model);
    }

    @Override
    public void updateDirectoryRecycleState(String directoryId, boolean isRecycler) {
        logger.info("updateDirectoryRecyclerState,directoryId:{},isRecycler:{}", directoryId, isRecycler);
        DirectoryModel model = findDirectoryModel(directoryId);
        if (model != null) {
            // A timestamp marks the directory as recycled, which removes it from
            // listAllDirectories and adds its active files to listRecycledFiles; -1 reverses both.
            model.recycleAt = isRecycler ? System.currentTimeMillis() : -1;
            model.updateAt = System.currentTimeMillis();
            directoryModelDao.update(model);
            writeDirectoryMetaData(model);
        }
    }

    @Override
    public void updateDirectoryOrder(String directoryId, int order) {
        logger.info("updateDirectoryOrder,directoryId:{},order:{}", directoryId, order);
        // Same precondition as updateDirectoryPassword. Only the row changes; no metadata file is
        // rewritten for an order change.
        DirectoryModel model = findDirectoryModel(directoryId);
        model.order = order;
        model.updateAt = System.currentTimeMillis();
        directoryModelDao.update(model);
    }

    /**
     * Called by refreshDirectoryCount. An unknown directory is logged as a warning, and no
     * exception is thrown.
     */
    public void updateDirectoryPhotoCount(String directoryId, int photoCount) {
        logger.info("updateDirectoryPhotoCount,directoryId:{},photoCount:{}", directoryId, photoCount);
        DirectoryModel model = findDirectoryModel(directoryId);
        if (model != null) {
            model.photoCount = photoCount;
            model.updateAt = System.currentTimeMillis();
            directoryModelDao.update(model);
        } else {
            logger.warn("find null directory:id:{}", directoryId);
        }
    }

    /**
     * Counterpart of updateDirectoryPhotoCount, with the same handling of an unknown id.
     */
    public void updateDirectoryVideoCount(String directoryId, int videoCount) {
        logger.info("updateDirectoryVideoCount,directoryId:{},videoCount:{}", directoryId, videoCount);
        DirectoryModel model = findDirectoryModel(directoryId);
        if (model != null) {
            model.videoCount = videoCount;
            model.updateAt = System.currentTimeMillis();
            directoryModelDao.update(model);
            return;
        }
        logger.warn("find null directory:id:{}", directoryId);
    }

    @Override
    public void deleteDirectory(String directoryId) {
        logger.info("deleteDirectory,directoryId:{}", directoryId);
        DirectoryModel model = findDirectoryModel(directoryId);
        if (model != null) {
            // Removes the directory row and its metadata file. FileModel rows that point at this
            // directory are not touched here.
            directoryModelDao.delete(model);
            deleteDirectoryMetaData(model);
        }
    }

    @Override
    public List<FileMetaDataItem> listFilesInDirectory(String directoryId) {
        org.greenrobot.greendao.query.QueryBuilder<FileModel> query = fileModelDao.queryBuilder();
        // Lists this user's active files in one directory; statistics, recounts and
        // listRecycledFiles all build on this query.
        query.where(FileModelDao.Properties.DirectoryId.eq(directoryId), FileModelDao.Properties.RecycleAt.eq(-1), FileModelDao.Properties.DeleteAt.eq(-1), FileModelDao.Properties.User.eq(userId));
        List<FileModel> models = query.build().list();
        List<FileMetaDataItem> result = new ArrayList<>();
        for (FileModel model : models) {
            result.add(fileConverter.toFileInfo(model));
        }
        // Newest first: addAt values 5, 9, 7 come back as 9, 7, 5.
        Collections.sort(result, new Comparator<FileMetaDataItem>() {
            @Override
            public int compare(FileMetaDataItem c1, FileMetaDataItem c2) {
                if (c1.addAt < c2.addAt) {
                    return 1;
                } else if (c1.addAt > c2.addAt) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        return result;
    }

    @Override
    public void refreshDirectoryCount(String directoryId) {
        logger.info("updateDirectoryCount:directoryId:{}", directoryId);
        // Recomputes from the database instead of adjusting by deltas, so the result does not
        // depend on earlier stored counts. Example: item types 2, 3, 2, 1 give photo 2 and video
        // 1; type 1 counts toward neither.
        List<FileMetaDataItem> list = listFilesInDirectory(directoryId);
        int photoCount = 0;
        int videoCount = 0;
        for (FileMetaDataItem abstractDataInfo : list) {
            // item type 2 is counted as photo, 3 as video
            if (abstractDataInfo.getItemType() == 2) {
                photoCount++;
            }
            if (abstractDataInfo.getItemType() == 3) {
                videoCount++;
            }
        }
        // Two separate row updates, one for each count; neither writes the metadata file.
        updateDirectoryPhotoCount(directoryId, photoCount);
        updateDirectoryVideoCount(directoryId, videoCount);
    }

    private FileModel findFileModel(String fileId) {
        // Any query failure, including several rows sharing one fileId, is printed and turned into
        // a null result.
        try {
            org.greenrobot.greendao.query.QueryBuilder<FileModel> query = fileModelDao.queryBuilder();
            query.where(FileModelDao.Properties.FileId.eq(fileId));
            FileModel model = query.build().unique();
            return model;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public FileMetaDataItem findFileById(String fileId) {
        FileModel fileModel = findFileModel(fileId);
        if (fileModel != null) {
            return fileConverter.toFileInfo(fileModel);
        } else {
            return null;
        }
    }

    @Override
    public boolean addFile(FileMetaDataItem fileInfo) {
        // Inserts, or overwrites by fileId while keeping the existing primary key. In both cases
        // the metadata file is written and the directory's counts are recomputed; the method
        // always returns true.
        FileModel model = fileConverter.toFileModel(fileInfo);
        FileModel oldModel = findFileModel(model.fileId);
        if (oldModel == null) {
            logger.info("addFile,fileId:{}", fileInfo.pathId);
            fileModelDao.save(model);
        } else {
            logger.info("updateF fileId:{}", oldModel.id);
            model.id = (oldModel.id);
            fileModelDao.save(model);
        }
        writeFileMetaData(model);
        refreshDirectoryCount(model.directoryId);
        return true;
    }

    @Override
    public void updateFileName(String fileId, String newName) {
        logger.info("updateFileName,fileId:{},newName:{}", fileId, newName);
        // Precondition: fileId must exist, since findFileModel can return null and the model is
        // used without a check. The same holds for the move and recycle methods below.
        FileModel model = findFileModel(fileId);
        model.name = newName;
        model.updateAt = System.currentTimeMillis();
        fileModelDao.update(model);
        writeFileMetaData(model);
    }

    @Override
    public void updateFileDirectory(String fileId, String targetDirectoryId) {
        logger.info("updateFileDirectory,fileId:{},targetDirectoryId:{}", fileId, targetDirectoryId);
        FileModel model = findFileModel(fileId);
        // The old directory id is captured before the reassignment so that both directories can be
        // recounted. Example: moving a photo from A to B lowers A's photo count by one and raises
        // B's by one.
        String oldDirectoryId = model.directoryId;
        model.directoryId = targetDirectoryId;
        model.updateAt = System.currentTimeMillis();
        fileModelDao.update(model);
        writeFileMetaData(model);
        refreshDirectoryCount(oldDirectoryId);
        refreshDirectoryCount(targetDirectoryId);
    }

    @Override
    public void updateFileRecycleState(String fileId, boolean isRecycler) {
        logger.info("updateFileRecyclerState,fileId:{},isRecycler:{}", fileId, isRecycler);
        FileModel model = findFileModel(fileId);
        // A recycled file drops out of listFilesInDirectory, so its directory is recounted after
        // the change.
        model.recycleAt = isRecycler ? System.currentTimeMillis() : -1;
        model.updateAt = System.currentTimeMillis();
        fileModelDao.update(model);
        writeFileMetaData(model);
        refreshDirectoryCount(model.directoryId);
    }

    @Override
    public void deleteFile(String fileId) {
        logger.info("deleteFile,fileId:{}", fileId);
        FileModel model = findFileModel(fileId);
        if (model != null) {
            // Hard delete: the row and the metadata file are removed, then the former directory's
            // counts are recomputed.
            fileModelDao.delete(model);
            deleteFileMetaData(model);
            refreshDirectoryCount(model.directoryId);
        }
    }

    @Override
    public List<FileMetaDataItem> listRecycledFiles() {
        org.greenrobot.greendao.query.QueryBuilder<FileModel> query = fileModelDao.queryBuilder();
        // First source: this user's recycled, undeleted files, wherever they are stored.
        query.where(FileModelDao.Properties.RecycleAt.notEq(-1));
        query.where(FileModelDao.Properties.DeleteAt.eq(-1));
        query.where(FileModelDao.Properties.User.eq(userId));

        List<FileModel> fileModels = query.build().list();
        Set<FileMetaDataItem> fileSet = new HashSet<>();
        for (FileModel model : fileModels) {
            fileSet.add(fileConverter.toFileInfo(model));
        }

        // Second source: active files inside recycled directories. listFilesInDirectory returns
        // only rows with recycleAt -1, so the two sources never share a row. The HashSet's
        // duplicate check relies on FileMetaDataItem equality, and the returned list has no
        // defined order.
        org.greenrobot.greendao.query.QueryBuilder<DirectoryModel> dirQuery = directoryModelDao.queryBuilder();
        dirQuery.where(DirectoryModelDao.Properties.RecycleAt.notEq(-1));
        dirQuery.where(DirectoryModelDao.Properties.DeleteAt.eq(-1));
        dirQuery.where(DirectoryModelDao.Properties.User.eq(userId));

        List<DirectoryModel> dirModels = dirQuery.build().list();
        if (dirModels != null) {
            for (DirectoryModel dirModel : dirModels) {
                List<FileMetaDataItem> dirFiles = listFilesInDirectory(dirModel.fileId);
                if (dirFiles != null) {
                    fileSet.addAll(dirFiles);
                }
            }
        }
        logger.info("listRecyclerFiles,count:{}", fileSet.size());
        return new ArrayList<>(fileSet);
    }

    /**
     * scan目录枚举保存元数据文件列表，并返回所有item
     */
    @Override
    public List<MetaDataItem> scanDirectory(File directoryFile) {
        logger.info("scan start:{}", directoryFile.getAbsolutePath());
        long start = System.currentTimeMillis();

        // 列出所有元数据文件，IO层面
        List<File> metaDataFileList = listMetaDataFiles(directoryFile);
        // 多线程加载
        final CountDownLatch latch = new CountDownLatch(metaDataFileList.size());
        // Written by several worker threads, so each add is synchronized on this list. The latch's
        // await after the final countDown makes the added items visible to the scanning thread.
        final List<MetaDataItem> items = new ArrayList<>();
        for (final File file : metaDataFileList) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    MetaDataItem item = null;
                    try {
                        item = MetaDataManager.getInstance().load(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (item != null) {
                        synchronized (items) {
                            items.add(item);
                        }
                    }

                    latch.countDown();
                }
            });
        }
        boolean interrupted = false;
        while (latch.getCount() > 0) {
            try {
                // An interrupt does not end the wait; it is restored once every worker is done.
                latch.await();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        // 更新修正
        Map<String, DirectoryMetaDataItem> directoryMap = new HashMap<>();
        for (MetaDataItem item : items) {
            if (item instanceof DirectoryMetaDataItem) {
                directoryMap.put(item.pathId, (DirectoryMetaDataItem) item);
            }
        }

        for (MetaDataItem item : items) {
            if (!(item instanceof DirectoryMetaDataItem)) {
                DirectoryMetaDataItem directoryItem = directoryMap.get(item.parentPathId);
                if (directoryItem != null) {
                    item.pathName = directoryItem.name;
                    item.parentPathId = directoryItem.pathId;
                }
            }
        }
        logger.info("scan stop.cost:{}ms,total abstractMetaDataItem count:{},directory count:{}", System.currentTimeMillis() - start, items.size(), directoryMap.size());
        return items;
    }

    /**
     * Looks exactly two levels down. Top-level entries must be directories, and only regular files
     * directly inside them that FileNames classifies as metadata are kept; files at the top level
     * or nested deeper are ignored. listFiles returns null for unreadable or non-directory paths,
     * and that yields an empty result.
     */
    protected List<File> listMetaDataFiles(File directoryFile) {
        List<File> metaDataFileList = new ArrayList<>();
        File[] firstList = directoryFile.listFiles();
        if (firstList != null) {
            for (File file1 : firstList) {
                if (file1.isDirectory()) {
                    File[] subList = file1.listFiles();
                    if (subList != null) {
                        for (File file2 : subList) {
                            if (file2.isFile() && FileNames.getFileType(file2) == FileNames.FileType.FILE_TYPE_META_DATA) {
                                metaDataFileList.add(file2);
                            }
                        }
                    }
                }
            }
        }
        return metaDataFileList;
    }

    /**
     * Serializes the row's current state, so callers run it only after setting the row's fields.
     */
    private void writeFileMetaData(FileModel model) {
        FileMetaDataItem fileInfo = fileConverter.toFileInfo(model);
        File metadataFile = getFileMetaFile(model);
        MetaDataManager.getInstance().save(metadataFile, fileInfo);
    }

    private void deleteFileMetaData(FileModel model) {
        File file = getFileMetaFile(model);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Subclasses decide where metadata files live. Writing and deleting both resolve the path
     * through these methods, so one model has to map to one path.
     */
    protected abstract File getDirectoryMetaFile(DirectoryModel model);

    protected abstract File getFileMetaFile(FileModel model);

    private void deleteDirectoryMetaData(DirectoryModel model) {
        File file = getDirectoryMetaFile(model);
        if (file.exists()) {
            file.delete();
        }
    }

    private void writeDirectoryMetaData(DirectoryModel model) {
        DirectoryMetaDataItem directoryInfo = directoryConverter.toDirectoryInfo(model);
        File metadataFile = getDirectoryMetaFile(model);
        MetaDataManager.getInstance().save(metadataFile, directoryInfo);
    }

    @Override
    public void increaseViewCount(String fileId, int addViewCount) {
        FileModel model = findFileModel(fileId);
        if (model != null) {
            model.viewCount += addViewCount;
            fileModelDao.update(model);
        }
    }

    @Override
    public List<FileMetaDataItem> listNeverViewedFiles() {
        List<FileMetaDataItem> result = new ArrayList<>();
        org.greenrobot.greendao.query.QueryBuilder<FileModel> query = fileModelDao.queryBuilder();
        // This user's active files that have never been viewed.
        query.where(FileModelDao.Properties.ViewCount.eq(0), FileModelDao.Properties.RecycleAt.eq(-1), FileModelDao.Properties.DeleteAt.eq(-1), FileModelDao.Properties.User.eq(userId));
        List<FileModel> models = query.list();
        if (models != null) {
            for (FileModel model : models) {
                if (model != null) {
                    result.add(fileConverter.toFileInfo(model));
                }
            }
        }
        return result;
    }

    @Override
    public List<FileMetaDataItem> listFilesSortedByViewCount(int limit) {
        List<FileMetaDataItem> result = new ArrayList<>();
        org.greenrobot.greendao.query.QueryBuilder<FileModel> query = fileModelDao.queryBuilder();
        // Filters only on a view count above zero and on the user, sorts by highest count first,
        // and caps the result at limit rows. recycleAt and deleteAt are not checked here.
        query.where(FileModelDao.Properties.ViewCount.gt(0), FileModelDao.Properties.User.eq(userId));
        query.orderDesc(FileModelDao.Properties.ViewCount);
        query.limit(limit);
        List<FileModel> models = query.list();
        if (models != null) {
            for (FileModel model : models) {
                if (model != null) {
                    result.add(fileConverter.toFileInfo(model));
                }
            }
        }
        return result;
    }

}
