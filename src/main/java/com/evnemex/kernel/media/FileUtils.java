package com.evnemex.kernel.media;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers for the vault directories: size, recursive delete and listing.
 */
public class FileUtils {

    /**
     * Total bytes of every file below the given file or directory; 0 for a missing one.
     */
    public static long getDirectorySize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : listFiles(file)) {
            size += getDirectorySize(child);
        }
        return size;
    }

    /**
     * Deletes a file, or a directory with everything below it.
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            for (File child : listFiles(file)) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Every file below the directory, at any depth; directories themselves are not listed.
     */
    public static List<File> listAllFiles(File directory) {
        List<File> result = new ArrayList<>();
        for (File child : listFiles(directory)) {
            if (child.isDirectory()) {
                result.addAll(listAllFiles(child));
            } else {
                result.add(child);
            }
        }
        return result;
    }

    /**
     * The direct children of a directory; an empty array when it can't be listed.
     */
    public static File[] listFiles(File directory) {
        File[] files = directory == null ? null : directory.listFiles();
        return files == null ? new File[0] : files;
    }
}
