/*
 * For each listed file item, calls the primary store's deleteFolder with the item's path id on
 * BatchTask's worker thread. Success or failure is reported per item, and completion follows the
 * last item.
 */
package com.evnemex.kernel.task;

import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.media.Logger2;

import java.util.List;

public class MultiDeleteTask extends BatchTask<FileMetaDataItem> {
    private Logger2.TaggedLogger logger;

    public MultiDeleteTask(List<FileMetaDataItem> items) {
        super(items);
        logger=Logger2.forTag("MultiDeleteTask");
    }

    @Override
    protected void onProcessingComplete() {
        logger.debug("onProcessingComplete");
        notifyComplete();
    }

    @Override
    protected void processItem(int index, int total, FileMetaDataItem items) {
        logger.debug(String.format("onProcess current:%d,total:%d", index,total));
        try {

            // Any exception is caught per item, so the batch goes on and still reaches completion.
            KernelManager.getInstance().getPrimaryStore().deleteFolder(items.getPathId());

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
