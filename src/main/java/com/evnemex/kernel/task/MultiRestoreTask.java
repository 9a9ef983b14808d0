/*
 * Restores a list of file items from the primary store, either into a directory named after a
 * given folder under the thumb directory or to each item's original place. The constructor
 * resolves the folder and chooses the target. onProcessingStart creates the directory, and
 * processItem restores each item and reports the outcome before completion.
 */
package com.evnemex.kernel.task;

import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.media.Logger2;

import java.io.File;
import java.util.List;

public class MultiRestoreTask extends BatchTask<MetaDataItem> {
    private boolean intoFolder;

    private File restoreDir;
    private DirectoryMetaDataItem folder;

    private Logger2.TaggedLogger logger;

    public MultiRestoreTask(List<MetaDataItem> items, DirectoryMetaDataItem folder, boolean intoFolder) {
        super(items);
        this.intoFolder = intoFolder;
        logger=Logger2.forTag("MultiRestoreTask");

        // The folder is looked up by path id in the store. When intoFolder is set, the directory
        // is named after this looked-up record, not after the argument.
        this.folder = (DirectoryMetaDataItem) KernelManager.getInstance().getPrimaryStore().getAlbumByName(folder.getPathId());

        // restoreDir stays null when intoFolder is false, and that null is what sends processItem
        // to restoreToOriginal.
        if (this.intoFolder) {
            File importFile = KernelManager.getInstance().getPrimaryStore().getThumbDir();
            restoreDir = new File(importFile, this.folder.name);

        }
    }

    @Override
    protected void onProcessingComplete() {
        logger.debug("onProcessingComplete");
        notifyComplete();

    }

    @Override
    protected void processItem(int index, int total, MetaDataItem items) {
        logger.debug("onProcess");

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
        // Created here on the worker thread, so the directory exists before the first item is
        // restored.
        if (restoreDir != null) {
            if (!restoreDir.exists())
                restoreDir.mkdirs();
        }
        notifyProgress(total);
    }
}
