/*
 * Gson-mapped record of one cloud-stored file, with separate storage keys and sizes for its
 * content, metadata and thumbnail. The three resolve methods work the same way on different keys.
 * Each matches its key against PATH_PATTERN and splits it into a two-character segment and the
 * remainder. It returns null if either part contains a '..' segment, and otherwise builds
 * dataDir/<segment>/<rest>. It also returns null when the key does not match.
 */
package com.torlevo.model2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CloudFile {
    // Keys end in ".../<two chars>/<name>", mapped to <dir>/<two chars>/<name>
    private static final Pattern PATH_PATTERN = Pattern.compile(".*?/(.{2})/(.*?)");

    public static  int FILE_TYPE_NORMAL = 0;
    public static  int FILE_TYPE_ENCRYPTED = 1;
    public static  int FILE_TYPE_SHARED = 2;


    @SerializedName("id")
    public String id;
    @SerializedName("md5")
    public String md5;
    @SerializedName("file_key")
    public String fileKey;
    @SerializedName("file_size")
    public long fileSize;
    @SerializedName("metadata_key")
    public String metadataKey;
    @SerializedName("metadata_size")
    public long metadataSize;
    @SerializedName("thumbnail_key")
    public String thumbnailKey;
    @SerializedName("thumbnail_size")
    public long thumbnailSize;
    @SerializedName("file_type")
    public int fileType;

    @SerializedName("file_state")
    public int state;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Splits on both forward and back slashes, so '..' is caught whichever separator the key uses.
     * A name that only contains dots, such as 'a..b', is not a match.
     */
    private static boolean hasParentSegment(String path) {
        for (String segment : path.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    public File resolveMetadataFile(File dataDir) {
        // matches() must cover the whole key, and the lazy prefix makes group 1 the earliest
        // two-character run between slashes. For example, 'u/ab/cd/x.jpg' gives 'ab' and
        // 'cd/x.jpg', which resolves to dataDir/ab/cd/x.jpg.
        Matcher matcher = PATH_PATTERN.matcher(metadataKey);
        if(matcher.matches()) {
            String part1 = matcher.group(1);
            String part2 = matcher.group(2);
            // This keeps the result inside dataDir: 'u/ab/../x' gives group 2 '../x', so the
            // method returns null.
            if (hasParentSegment(part1) || hasParentSegment(part2)) {
                return null;
            }
            return new File(new File(dataDir, part1), part2);
        }
        return null;
    }

    /**
     * Same resolution as resolveMetadataFile, applied to thumbnailKey.
     */
    public File resolveThumbnailFile(File dataDir) {
        Matcher matcher = PATH_PATTERN.matcher(thumbnailKey);
        if(matcher.matches()) {
            String part1 = matcher.group(1);
            String part2 = matcher.group(2);
            if (hasParentSegment(part1) || hasParentSegment(part2)) {
                return null;
            }
            return new File(new File(dataDir, part1), part2);
        }
        return null;
    }

    /**
     * Same resolution, applied to fileKey.
     */
    public File resolveFile(File dataDir) {
        Matcher matcher = PATH_PATTERN.matcher(fileKey);
        if(matcher.matches()) {
            String part1 = matcher.group(1);
            String part2 = matcher.group(2);
            if (hasParentSegment(part1) || hasParentSegment(part2)) {
                return null;
            }
            return new File(new File(dataDir, part1), part2);
        }
        return null;
    }
}
