/*
 * Exports every file of one folder from the primary store into a directory named after the folder
 * under the store's thumb directory, and registers exported videos and GIFs with the media store.
 * onProcessingStart builds and creates that directory before any item is handled. processItem
 * therefore relies on SingleItemTask calling the hooks in that order. Completion only logs and
 * notifies the listener.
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
import com.evnemex.kernel.media.Logger2;

import java.io.File;

public class ExportDirectoryTask extends SingleItemTask {

    private MediaStoreHelper thumbnailer;
    /**
     * Set in onProcessingStart and reused for every item. It stays null until then.
     */
    private File exportDir;
    private Logger2.TaggedLogger logger;

    public ExportDirectoryTask(Context context, DirectoryMetaDataItem folder) {
        super(folder);
        logger = Logger2.forTag("ExportDirectoryTask");
        thumbnailer = new MediaStoreHelper(context);
    }

    @Override
    protected void onProcessingComplete() {
        logger.debug("onProcessingComplete");
        notifyComplete();

    }

    @Override
    protected void processItem(int index, int total, MetaDataItem items) {
        logger.debug(String.format("onProcess current:%d,total:%d", index, total));
        try {
            // A failed export or cast is reported as this item's failure, and the rest go on.
            KernelManager.getInstance().getPrimaryStore().exportFile((FileMetaDataItem) items, exportDir);

            // The exported file is expected under the item's own name. If no such file exists, the
            // item still counts as a success but is not registered.
            File file = new File(exportDir, items.name);
            if (file.exists()) {
                // Video entries carry width, height and duration. GIFs are registered below as
                // photos with width and height only.
                if (items instanceof VideoMetaDataItem) {
                    VideoMetaDataItem videoMetaDataItem = (VideoMetaDataItem) items;
                    thumbnailer.insertVideo(file.getAbsolutePath(), null, videoMetaDataItem.width, videoMetaDataItem.height, videoMetaDataItem.duration);
                }

                if (items instanceof GifMetaDataItem) {
                    GifMetaDataItem gifMetaDataItem = (GifMetaDataItem) items;
                    thumbnailer.insertPhoto(file.getAbsolutePath(), null, gifMetaDataItem.width, gifMetaDataItem.height);
                }
            }
            notifyItemResult(true, items);
        } catch (Exception e1) {
            e1.printStackTrace();
            notifyItemResult(false, items);
        }
    }

    @Override
    protected void onProcessingStart(int total) {
        logger.debug("onProcessingStart");
        File importFile = KernelManager.getInstance().getPrimaryStore().getThumbDir();

        // Named like the source folder; for example, a folder named Trip exports into the Trip
        // subdirectory. mkdirs also creates any missing parent directories.
        exportDir = new File(importFile, folder.name);

        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }

        notifyProgress(total);
    }
}
