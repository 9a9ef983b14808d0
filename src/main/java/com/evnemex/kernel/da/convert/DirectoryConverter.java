/*
 * Converts directory records in both directions between the database model and the metadata item,
 * copying field by field. The model stores recycle-bin state as one timestamp in which -1 means
 * not recycled. The item carries a boolean flag plus a time, and each method translates between
 * the two forms. The converter keeps no state, so one instance can serve any number of calls.
 */
package com.evnemex.kernel.da.convert;

import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.da.model.DirectoryModel;

public class DirectoryConverter {

    public DirectoryConverter(){}

    public DirectoryMetaDataItem toDirectoryInfo(DirectoryModel model) {
        DirectoryMetaDataItem info = new DirectoryMetaDataItem();
        info.pathId = model.fileId;
        info.name = model.getName();
        info.addAt = model.createAt;
        info.creator = model.creator;
        info.user = model.user;
        // A recycle time of -1 means the directory is not in the recycle bin
        info.recycleBin = (model.recycleAt != -1L);
        // The time is copied unchanged, so a directory outside the bin passes -1 through here as
        // well as setting the flag false.
        info.recycleTime = model.recycleAt;
        info.password = model.password;
        info.updateAt = model.updateAt;
        info.order = model.order;
        info.thumbnailPath = model.coverFileId;
        info.photoCount = model.photoCount;
        info.videoCount = model.videoCount;
        info.isGrid = model.isGrid;

        return info;
    }

    public DirectoryModel toDirectoryModel(DirectoryMetaDataItem metaDataItem) {
        DirectoryModel model = new DirectoryModel();
        model.fileId = metaDataItem.getPathId();
        model.name = metaDataItem.name;
        // The item holds only one name, so the model's source name starts out equal to the display
        // name.
        model.sourceName = metaDataItem.name;
        model.createAt = metaDataItem.addAt;
        model.creator = metaDataItem.creator;
        model.user = metaDataItem.user;
        // The item's time is ignored unless its flag is set; for example, recycleBin false with
        // recycleTime 5000 stores -1.
        model.recycleAt = metaDataItem.recycleBin ? metaDataItem.recycleTime : -1L;
        // The item has no deletion field, so a converted model is recorded as not deleted.
        model.deleteAt = -1L;
        model.password = metaDataItem.password;
        model.updateAt = metaDataItem.updateAt;
        model.order = metaDataItem.order;
        model.coverFileId = metaDataItem.getThumbnailPath();
        model.videoCount = metaDataItem.videoCount;
        model.photoCount = metaDataItem.photoCount;
        model.isGrid = metaDataItem.isGrid;

        return model;
    }
}
