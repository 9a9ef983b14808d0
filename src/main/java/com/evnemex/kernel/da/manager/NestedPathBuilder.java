/*
 * Turns a "parent/child" file id into a file two levels below the active store's backup directory;
 * both BaseDataManager hooks resolve their model's fileId through the same resolver.
 */
package com.evnemex.kernel.da.manager;

import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.da.model.DirectoryModel;
import com.evnemex.kernel.da.model.FileModel;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NestedPathBuilder extends BaseDataManager {

    /**
     * Used with matches(), so the whole id must match. The lazy first group stops at the first
     * slash: "ab/cd/ef" gives "ab" and "cd/ef".
     */
    static Pattern pattern = Pattern.compile("(.*?)/(.*?)");

    public NestedPathBuilder(String path) {
        super(path);
    }

    // Splits "parent/child" file ids into a nested path under the root.
    public static File resolvePath(File rootFile, String fileId) {
        Matcher matchers = pattern.matcher(fileId);
        // An id without a slash fails the match, and group(1) then throws IllegalStateException.
        matchers.matches();
        File parentFile = new File(rootFile, matchers.group(1));
        File metaDataFile = new File(parentFile, matchers.group(2));
        return metaDataFile;
    }

    @Override
    protected File getDirectoryMetaFile(DirectoryModel directoryModel) {
        // The root is looked up on every call, so switching the active store changes where later
        // paths point.
        File rootFile = KernelManager.getInstance().getActiveStore().getBackupDir();
        return resolvePath(rootFile, directoryModel.fileId);
    }

    @Override
    protected File getFileMetaFile(FileModel fileModel) {
        File rootFile = KernelManager.getInstance().getActiveStore().getBackupDir();
        return resolvePath(rootFile, fileModel.fileId);
    }
}
