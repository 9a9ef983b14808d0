/*
 * Exports the files of several folders from the primary store into per-folder directories under
 * the store's thumb directory. Exported videos and GIFs are then registered with the device media
 * store through MediaStoreHelper. DirectoryBatchTask supplies each item together with its folder.
 * The start and completion hooks only forward to the listener.
 */
package com.evnemex.kernel.task;

import android.content.Context;

import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.backup.MediaStoreHelper;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;

import java.io.File;
import java.util.List;

public class ExportDirectoriesTask extends DirectoryBatchTask {

    /**
     * Adds media store entries for exported files. It is built from the caller's Context.
     */
    private MediaStoreHelper thumbnailer;

    public ExportDirectoriesTask(Context context, List<DirectoryMetaDataItem> targetFolders) {
        super(targetFolders);
        thumbnailer = new MediaStoreHelper(context);
    }

    @Override
    protected void onProcessingComplete() {
        notifyComplete();

    }

    @Override
    protected void processItem(int index, int total, MetaDataItem item, DirectoryMetaDataItem folder) {

        File importFile = KernelManager.getInstance().getPrimaryStore().getThumbDir();

        // The directory is derived per item, so all items of one folder share it. For example, a
        // folder named Trip exports into the Trip subdirectory of the thumb directory.
        File exportDir = new File(importFile, folder.name);

        // This step runs outside the try. A failure here therefore escapes to DirectoryBatchTask,
        // which skips the rest of that folder without posting an item result.
        if(!exportDir.exists()){
            exportDir.mkdirs();
        }

        try {
            KernelManager.getInstance().getPrimaryStore().exportFile((FileMetaDataItem) item,exportDir);
            File file = new File(exportDir, item.name);
            // Registration needs a file with the item's name in the export directory. Only video
            // and GIF items are registered; other files are exported without registration.
            if (file.exists()) {
                if (item instanceof VideoMetaDataItem) {
                    VideoMetaDataItem videoMetaDataItem = (VideoMetaDataItem) item;
                    thumbnailer.insertVideo(file.getAbsolutePath(), null, videoMetaDataItem.width, videoMetaDataItem.height, videoMetaDataItem.duration);
                }

                if (item instanceof GifMetaDataItem) {
                    GifMetaDataItem gifMetaDataItem = (GifMetaDataItem) item;
                    thumbnailer.insertPhoto(file.getAbsolutePath(), null, gifMetaDataItem.width, gifMetaDataItem.height);
                }
            }
            notifyItemResult(true, item);
        } catch (Exception e) {
            e.printStackTrace();
            notifyItemResult(false, item);
        }
    }

    @Override
    protected void onProcessingStart(int total) {
        notifyProgress(total);
    }
}
