/*
 * Photo entry from device media that adds no fields to MediaInfo. It only provides a toString
 * listing its id, name, path, dimensions, size and thumbnail.
 */
package com.evnemex.kernel.model;

import java.io.Serializable;

public class AndroidPhotoInfo extends MediaInfo implements Serializable {

    @Override
    public String toString() {
        return "AndroidPhotoInfo{" +
                "_id=" + mediaId +
                ", displayName='" + displayName + '\'' +
                ", path='" + path + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", thumbnailPath='" + thumbnailPath + '\'' +
                '}';
    }
}
