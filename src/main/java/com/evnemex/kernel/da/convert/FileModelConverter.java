/*
 * Converts file records between the FileModel database row and the metadata item classes. In the
 * model-to-item direction, type code 2 yields a GifMetaDataItem whose size comes from the
 * photo-properties JSON. Type code 3 yields a VideoMetaDataItem whose size and duration come from
 * the video-properties JSON. The item-to-model direction picks the JSON column by the item's
 * runtime class, then copies the shared fields. Segment lists are kept in the row as a JSON string
 * through one static Gson instance.
 */
package com.evnemex.kernel.da.convert;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;
import com.evnemex.kernel.da.model.FileModel;
import com.evnemex.kernel.da.model.PhotoProperties;
import com.evnemex.kernel.da.model.VideoProperties;

import java.util.List;

public class FileModelConverter {
    /**
     * A single Gson instance is shared by every converter and handles segment lists in both
     * directions.
     */
    private static Gson gson = new Gson();

    public FileModelConverter(){}

    public FileMetaDataItem toFileInfo(FileModel model) {
        PhotoProperties photoProperties = null;
        VideoProperties videoProperties = null;

        FileMetaDataItem fileInfo = null;
        // The type code decides both the item subclass and which properties column is parsed.
        if(model.type == 2) {
            photoProperties = PhotoProperties.fromJson(model.photoProperties);
            GifMetaDataItem gifInfo = new GifMetaDataItem();
            fileInfo = gifInfo;
            gifInfo.width = photoProperties.pWidth;
            gifInfo.height = photoProperties.pHeight;
            gifInfo.gifFlag = photoProperties.gifFlag;
        } else if (model.type == 3) {
            videoProperties = VideoProperties.fromJSON(model.videoProperties);
            VideoMetaDataItem videoInfo = new VideoMetaDataItem();
            fileInfo = videoInfo;
            videoInfo.width = videoProperties.vWidth;
            videoInfo.height = videoProperties.vHeight;
            videoInfo.duration = videoProperties.vDuration;
        }

        // Fields common to every item type are copied once the subtype instance exists.
        fileInfo.pathId = model.fileId;
        fileInfo.itemType = model.type;
        fileInfo.user = model.user;
        // A recycle time of -1 means the file is not in the recycle bin
        fileInfo.recycleBin = (model.recycleAt != -1L);
        fileInfo.recycleTime = model.recycleAt;
        // The directory id and name each fill two item fields, so code reading either the path
        // pair or the directory pair sees the same values.
        fileInfo.parentPathId = model.directoryId;
        fileInfo.pathName = model.directoryName;
        fileInfo.directoryId = model.directoryId;
        fileInfo.directoryName = model.directoryName;
        fileInfo.name = model.name;
        fileInfo.addAt = model.createAt;
        fileInfo.thumbnailPath = model.coverFileId;
        fileInfo.order = model.order;
        fileInfo.lastModifyAt = model.sourceLastModifyAt;
        fileInfo.fileSize = model.sourceLength;
        fileInfo.targetPath = model.targetSecretFileId;
        fileInfo.sourcePath = model.sourcePath;
        // The anonymous TypeToken subclass captures List<Segment> at runtime, which lets Gson
        // build Segment objects instead of generic maps.
        fileInfo.segments = gson.fromJson(model.segmentListJSON, new TypeToken<List<FileMetaDataItem.Segment>>(){}.getType());
        fileInfo.viewCount = model.viewCount;
        return fileInfo;
    }

    public FileModel toFileModel(FileMetaDataItem fileInfo) {
        FileModel model = new FileModel();

        // An item that is neither a GIF nor a video leaves both properties columns unset.
        if(fileInfo instanceof GifMetaDataItem) {
            GifMetaDataItem gifInfo = (GifMetaDataItem) fileInfo;
            PhotoProperties photoProperties = new PhotoProperties();
            photoProperties.pWidth = gifInfo.width;
            photoProperties.pHeight = gifInfo.height;
            photoProperties.gifFlag = gifInfo.gifFlag;
            model.photoProperties = photoProperties.toJSON();
        } else if(fileInfo instanceof VideoMetaDataItem) {
            VideoMetaDataItem videoInfo = (VideoMetaDataItem) fileInfo;
            VideoProperties videoProperties = new VideoProperties();
            videoProperties.vWidth = videoInfo.width;
            videoProperties.vHeight = videoInfo.height;
            videoProperties.vDuration = videoInfo.duration;
            model.videoProperties = videoProperties.toJSON();
        }


        model.fileId = fileInfo.pathId;
        model.type = fileInfo.getItemType();
        model.user = fileInfo.user;
        // The recycle time is copied without checking the recycleBin flag, so a file outside the
        // bin must carry -1 here to read back as not recycled.
        model.recycleAt = fileInfo.recycleTime;
        // TextUtils.isEmpty treats null and "" alike, so parentPathId "" with directoryId "d1"
        // stores "d1"; the directory name below follows the same rule.
        model.directoryId = (TextUtils.isEmpty(fileInfo.parentPathId)?fileInfo.directoryId:fileInfo.parentPathId);
        model.directoryName = TextUtils.isEmpty(fileInfo.pathName)?fileInfo.directoryName:fileInfo.pathName;
        model.name = fileInfo.name;
        model.sourceName = (fileInfo.name);
        model.createAt = fileInfo.addAt;
        model.coverFileId = fileInfo.thumbnailPath;
        model.order = fileInfo.order;
        model.sourceLastModifyAt = fileInfo.lastModifyAt;
        model.sourceLength = fileInfo.fileSize;
        model.targetSecretFileId = fileInfo.targetPath;
        model.sourcePath = fileInfo.sourcePath;
        model.segmentListJSON = gson.toJson(fileInfo.segments);
        model.viewCount = fileInfo.viewCount;
        return model;
    }
}
