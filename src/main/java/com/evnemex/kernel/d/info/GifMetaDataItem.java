/*
 * File metadata with type code 2 that adds a gifFlag and pixel dimensions. Its file constructor
 * only delegates, so building one reads the source and samples segments like any FileMetaDataItem.
 */
package com.evnemex.kernel.d.info;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

public class GifMetaDataItem extends FileMetaDataItem implements Serializable {


    @SerializedName("gifFlag")
    public boolean gifFlag;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    public GifMetaDataItem() {
    }

    public GifMetaDataItem(File pathRoot, File targetRoot, File sourceFile, DirectoryMetaDataItem parent) {
        super(pathRoot, targetRoot, sourceFile, parent);
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
