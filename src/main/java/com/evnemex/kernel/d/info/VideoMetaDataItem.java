/*
 * File metadata with type code 3 that adds width, height and duration. Its file constructor only
 * delegates, so the source is read and sampled exactly as for FileMetaDataItem.
 */
package com.evnemex.kernel.d.info;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

public class VideoMetaDataItem extends FileMetaDataItem implements Serializable {

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("duration")
    public long duration;

    public VideoMetaDataItem() {

    }

    public VideoMetaDataItem(File pathRoot, File targetRoot, File sourceFile, DirectoryMetaDataItem parent) {
        super(pathRoot, targetRoot, sourceFile, parent);
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
