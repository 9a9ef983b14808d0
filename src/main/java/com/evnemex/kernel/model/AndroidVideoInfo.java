/*
 * Video entry from device media that adds duration and rotation to MediaInfo.
 */
package com.evnemex.kernel.model;

import java.io.Serializable;

public class AndroidVideoInfo extends MediaInfo implements Serializable {

    /**
     * uri is transient in MediaInfo, so a Java-serialized copy keeps these values but loses uri,
     * which toString then prints as null.
     */
    public long duration;
    public int rotate;

    public AndroidVideoInfo() {
    }


    @Override
    public String toString() {
        return "AndroidVideoInfo{" +
                "duration=" + duration +
                ", rotate='" + rotate + '\'' +
                ", _id=" + mediaId +
                ", displayName='" + displayName + '\'' +
                ", thumbnailPath='" + thumbnailPath + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", isSelected=" + selected +
                ", path='" + path + '\'' +
                ", uri=" + uri +
                '}';
    }
}
