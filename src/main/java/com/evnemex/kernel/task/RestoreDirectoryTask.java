/*
 * Restores every file of one folder from the primary store. When intoFolder is set, the files go
 * into a directory named after the folder under the thumb directory; otherwise each goes back to
 * its original place. onProcessingStart builds and creates that directory before SingleItemTask
 * hands over any items. processItem chooses the restore call by whether the directory field is
 * set.
 */
package com.evnemex.kernel.task;

import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.media.Logger2;

import java.io.File;

public class RestoreDirectoryTask extends SingleItemTask {
    /**
     * Null unless intoFolder was set and onProcessingStart has run. processItem tests this field,
     * not intoFolder, to choose the call.
     */
    private File restoreDir;
    private boolean intoFolder;


    private Logger2.TaggedLogger logger;

    public RestoreDirectoryTask(DirectoryMetaDataItem folder, boolean intoFolder) {
        super(folder);
        this.intoFolder = intoFolder;

        logger = Logger2.forTag("RestoreDirectoryTask");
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
            if (restoreDir != null)
                KernelManager.getInstance().getPrimaryStore().restoreFileTo((FileMetaDataItem) items, restoreDir);
            else
                KernelManager.getInstance().getPrimaryStore().restoreToOriginal((FileMetaDataItem) items);
            notifyItemResult(true, items);
        } catch (Exception e1) {
            e1.printStackTrace();
            notifyItemResult(false, items);
        }
    }

    @Override
    protected void onProcessingStart(int total) {
        logger.debug("onProcessingStart");
        if (intoFolder) {
            File importFile = KernelManager.getInstance().getPrimaryStore().getThumbDir();


            // The folder is the store's record resolved in SingleItemTask's constructor, so its
            // name names the directory. For example, a folder named Trip restores into the Trip
            // subdirectory.
            restoreDir = new File(importFile, folder.name);

            if (!restoreDir.exists())
                restoreDir.mkdirs();
        }
        notifyProgress(total);
    }
}
