/*
 * Base record for a device media file, identified by its full path for both equality and hashing.
 */
package com.evnemex.kernel.model;

import android.net.Uri;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    public String path;//文件全路径名
    public String displayName;
    public boolean selected;
    public int width;
    public int height;
    public int mediaId;
    public String thumbnailPath;//缩略图路径
    /**
     * Transient, so Java serialization drops it.
     */
    public transient Uri uri;
    public long size;

    public MediaInfo() {
    }

    public String getParentPath() {
        String[] strings = path.split("/");
        // Drops the last name and its slash. "/sdcard/DCIM/a.jpg" splits into four parts and gives
        // "/sdcard/DCIM"; "/a.jpg" splits into two and gives "".
        if (strings.length > 2) {
            int length = path.length() - strings[strings.length - 1].length() - 1;
            return path.substring(0, length);
        }
        return "";
    }

    public boolean hasDimensions() {
        // False when either dimension is still 0.
        return width != 0 && height != 0;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MediaInfo other = (MediaInfo) o;
        return path.equals(other.path);
    }
    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
