/*
 * Defines per-user storage of directories and files: lookups, edits, recycle state, view counters
 * and statistics. It also declares scanDirectory, which rebuilds items from metadata files found
 * on disk.
 */
package com.evnemex.kernel.da.manager;

import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;

import java.io.File;
import java.util.List;

public interface DataManager {

    DirectoryMetaDataItem getShareDirectory();

    DirectoryMetaDataItem getRecycleBinDirectory();


    /**
     * Snapshot filled by getStatistics. The recycled counts are package-private, so only classes
     * in this package can read them.
     */
    class DirectoryStats {
        public int nonEmptyDirectoryCount;
        public int emptyDirectoryCount;
        public int photoCount;
        public int videoCount;
        int recycledPhotoCount;
        int recycledVideoCount;

        /**
         * Sums both directory counts: for example, 4 non-empty and 2 empty directories give 6.
         */
        public int getTotalDirectoryCount() {
            return nonEmptyDirectoryCount + emptyDirectoryCount;
        }
    }

    void saveDirectory(DirectoryMetaDataItem directoryInfo);

    DirectoryStats getStatistics();

    boolean addDirectory(DirectoryMetaDataItem directoryInfo);

    List<DirectoryMetaDataItem> listAllDirectories();

    DirectoryMetaDataItem findDirectoryById(String id);

    void updateDirectoryName(String directoryId, String newName);

    void updateDirectoryCover(String directoryId, String coverId);

    void updateDirectoryPassword(String directoryId, String newPassword);

    /**
     * Passing true marks the directory as recycled, and passing false restores it.
     */
    void updateDirectoryRecycleState(String directoryId, boolean isRecycler);

    void updateDirectoryOrder(String directoryId, int order);

    void deleteDirectory(String directoryId);

    List<FileMetaDataItem> listFilesInDirectory(String directoryId);

    void refreshDirectoryCount(String directoryId);

    FileMetaDataItem findFileById(String fileId);

    void updateFileName(String fileId, String newName);

    void updateFileDirectory(String fileId, String targetDirectoryId);

    void updateFileRecycleState(String fileId, boolean isRecycler);

    void deleteFile(String fileId);

    boolean addFile(FileMetaDataItem fileInfo);

    List<FileMetaDataItem> listRecycledFiles();

    List<FileMetaDataItem> listNeverViewedFiles();

    List<FileMetaDataItem> listFilesSortedByViewCount(int maxLimitCount);

    /**
     * scan目录枚举保存元数据文件列表，并返回所有item
     */
    List<MetaDataItem> scanDirectory(File directoryFile);

    /**
     * Adds viewCount to the file's stored view counter.
     */
    void increaseViewCount(String fileId, int viewCount);
}
