/*
 * Deletes or recycles every item of one folder through the active store, then does the same to the
 * folder itself. SingleItemTask lists the items and calls the hooks on a worker thread. The
 * mRecycle flag chooses between recycleItem and deleteItem, both for each item and for the folder.
 * Each item's outcome reaches the listener before the final completion.
 */
package com.evnemex.kernel.task;

import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.media.Logger2;

public class DeleteDirectoryTask extends SingleItemTask {

    private Logger2.TaggedLogger logger;

    public DeleteDirectoryTask(DirectoryMetaDataItem folder, boolean isRecycle) {
        super(folder);
        this.mRecycle = isRecycle;
        logger = Logger2.forTag("DeleteDirectoryTask");
    }

    /**
     * The false initializer runs before the constructor body, so the value passed to the
     * constructor is the one that stays.
     */
    private boolean mRecycle = false;

    @Override
    protected void onProcessingComplete() {
        logger.debug("onProcessingComplete");
        if (!mRecycle) {
            // The folder itself is removed after the per-item loop, whatever the item results
            // were.
            KernelManager.getInstance().getActiveStore().deleteItem(folder);
        } else {
            KernelManager.getInstance().getActiveStore().recycleItem(folder);
        }
        notifyComplete();

    }

    @Override
    protected void processItem(int index, int total, MetaDataItem items) {
        logger.debug(String.format("onProcess current:%d,total:%d", index, total));

        try {

            // A ClassCastException for an item that is not a file is caught like any store error
            // and reported as that item's failure.
            if (mRecycle)
                KernelManager.getInstance().getActiveStore().recycleItem((FileMetaDataItem) items);
            else
                KernelManager.getInstance().getActiveStore().deleteItem((FileMetaDataItem) items);

            notifyItemResult(true, items);
        } catch (Exception e1) {
            e1.printStackTrace();
            notifyItemResult(false, items);
        }
    }

    @Override
    protected void onProcessingStart(int total) {
        logger.debug("onProcessingStart");
        notifyProgress(total);
    }
}
