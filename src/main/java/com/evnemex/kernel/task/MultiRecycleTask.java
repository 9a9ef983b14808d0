/*
 * Recycles or permanently deletes a list of file items through the primary store on BatchTask's
 * worker thread, as chosen by the flag given to the constructor. Each item's outcome is reported
 * before completion.
 */
package com.evnemex.kernel.task;

import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.media.Logger2;

import java.util.List;

public class MultiRecycleTask extends BatchTask<FileMetaDataItem> {
    private Logger2.TaggedLogger logger;

    public MultiRecycleTask(List<FileMetaDataItem> items, boolean isRecycle) {
        super(items);
        this.mRecycle = isRecycle;
        logger=Logger2.forTag("MultiDeleteTask");
    }

    /**
     * The false initializer runs before the constructor body, so the constructor's argument stays
     * in effect.
     */
    private boolean mRecycle = false;

    @Override
    protected void onProcessingComplete() {
        logger.debug("onProcessingComplete");
        notifyComplete();

    }

    @Override
    protected void processItem(int index, int total, FileMetaDataItem items) {
        logger.debug(String.format("onProcess current:%d,total:%d", index,total));
        try {

            // Errors are caught per item, so one failing item neither stops the batch nor skips
            // completion.
            if (mRecycle)
                KernelManager.getInstance().getPrimaryStore().recycleItem( items);
            else
                KernelManager.getInstance().getPrimaryStore().deleteItem( items);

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
