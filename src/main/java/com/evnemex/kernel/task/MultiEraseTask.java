package com.evnemex.kernel.task;

import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.FileMetaDataItem;

import java.util.List;

public class MultiEraseTask extends BatchTask<FileMetaDataItem> {
    public MultiEraseTask(List<FileMetaDataItem> items) {
        super(items);
    }

    @Override
    protected void onProcessingComplete() {
        notifyComplete();
    }

    @Override
    protected void processItem(int index, int total, FileMetaDataItem items) {

        // No per-item result is posted. An exception here escapes the batch loop, which skips the
        // remaining items and completion.
        KernelManager.getInstance().getPrimaryStore().unrecycleItem(items); // erase from the recycle bin = back to the album
    }

    @Override
    protected void onProcessingStart(int total) {
        notifyProgress(total);
    }
}
