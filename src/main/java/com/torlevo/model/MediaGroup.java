/*
 * Directory metadata item that also carries a list of its media items.
 */
package com.torlevo.model;

import com.evnemex.kernel.model.MediaInfo;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;

import java.util.ArrayList;
import java.util.List;

public class MediaGroup extends DirectoryMetaDataItem {

    public List<MediaInfo> items = new ArrayList<>();

    public void addItem(MediaInfo item) {
        // Creates the list again if a caller has set the public field to null.
        if (items == null) items = new ArrayList<>();
        items.add(item);
    }
}
