/*
 * Records a file taken from outside storage: its source path, size and modification time, a target
 * location relative to a root, and a fingerprint sampled from the source bytes. The constructor
 * reads the source file twice, first for its attributes and then in readSegments. readSegments
 * takes up to 50 Base64-encoded 20-byte chunks at randomly spaced offsets. A read failure surfaces
 * as a KernelException with KERNEL_ERROR_READ_SOURCE_DATA_ERROR. getTargetFile turns the stored
 * target path back into a File under a given root.
 */
package com.evnemex.kernel.d.info;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.evnemex.kernel.error.KernelErrorCode;
import com.evnemex.kernel.error.KernelException;

public class FileMetaDataItem extends MetaDataItem implements Serializable {

    /**
     * 源文件修改的时间
     */
    @SerializedName("last_modify_at")
    public long lastModifyAt;

    @SerializedName("file_size")
    public long fileSize;

    /**
     * 存储路径
     */
    @SerializedName("target_file_path")
    public String targetPath;

    @SerializedName("segment_list")
    public List<Segment> segments = new ArrayList<>();

    /**
     * 所属目录的id
     */
    @SerializedName("directory_id")
    public String directoryId;

    /**
     * 所属目录名称
     */
    @SerializedName("directory_name")
    public String directoryName;

    /**
     * 源文件路径
     */
    @SerializedName("target_file_source_path")
    public String sourcePath;


    /**
     * Not annotated yet not transient, so Gson writes it under its field name "viewCount".
     */
    public int viewCount;

    public FileMetaDataItem(File pathRoot, File targetRoot, File sourceFile, DirectoryMetaDataItem parent) {
        setPathId(pathRoot);
        setParentPathId("");
        //父目录为空时parentPathId保持为空
        if (parent != null) {
            this.setParentPathId(parent.getPathId());
        }

        addAt = System.currentTimeMillis();
        this.fileSize = sourceFile.length();
        // sourcePath must be set before readSegments runs, because readSegments reopens the source
        // from this field.
        this.sourcePath = sourceFile.getAbsolutePath();
        this.targetPath = toRelativePath(targetRoot);
        this.lastModifyAt = sourceFile.lastModified();
        this.name = sourceFile.getName();
        this.segments = readSegments();
    }

    public FileMetaDataItem() {
    }

    private List<Segment> readSegments() {

        RandomAccessFile r = null;
        File sourceFile = new File(this.sourcePath);

        long sourceLength = sourceFile.length();

        int offset = 0;
        int segmentCount = 0;

        List<Segment> result = new ArrayList<>();

        try {
            r = new RandomAccessFile(sourceFile, "r");

            // 最多取50段，每段20字节，段间随机间隔
            while (offset < sourceLength - 20 && segmentCount < 50) {
                r.seek(offset);
                byte[] data = new byte[20];
                r.read(data);
                Segment segment = new Segment();
                segment.position = offset;
                segment.data = Base64.encodeToString(data, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
                result.add(segment);
                offset += 20;
                // The gap after each chunk is random, so two items built from the same file
                // usually hold different segment positions.
                offset += new Random().nextInt(200);
                segmentCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including failing to open the file, is logged and rethrown as an
            // unchecked KernelException. The finally block still closes the file.
            throw new KernelException(KernelErrorCode.KERNEL_ERROR_READ_SOURCE_DATA_ERROR);
        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "FileMetaDataItem{" +
                "lastModifyAt=" + lastModifyAt +
                ", fileSize=" + fileSize +
                ", targetFilePath='" + targetPath + '\'' +
                ", targetFileSourcePath='" + sourcePath + '\'' +
                ", segmentList=" + segments +
                "} " +
                super.toString();
    }

    public File getTargetFile(File root) {

        String[] p = targetPath.split("/");


        // A single slash marks a root-relative path: "ab/name" resolves to root/ab/name. Anything
        // else is used as-is, e.g. "/storage/x", which splits into three parts.
        if (p.length == 2) { //相对路径

            return new File(resolvePath(root, targetPath));
        } else {//绝对路径
            return new File(targetPath);
        }
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public static class Segment implements Serializable {
        @SerializedName("position")
        public long position;
        @SerializedName("data")
        public String data;

        @Override
        public String toString() {
            return "Segment{" +
                    "position=" + position +
                    ", data='" + data + '\'' +
                    '}';
        }
    }
}
