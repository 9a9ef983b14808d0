/*
 * Restores every file of several folders to its original place in the primary store, item by item
 * as DirectoryBatchTask delivers them with their folder. Each outcome is reported, and completion
 * follows the last folder.
 */
package com.evnemex.kernel.task;

import android.content.Context;

import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;

import java.util.List;

public class RestoreDirectoriesTask extends DirectoryBatchTask {

    public RestoreDirectoriesTask(Context context, List<DirectoryMetaDataItem> targetFolders) {
        super(targetFolders);

    }

    @Override
    protected void onProcessingComplete() {
        notifyComplete();

    }

    @Override
    protected void processItem(int index, int total, MetaDataItem item, DirectoryMetaDataItem folder) {
        try {
            // A store error, or a failed cast for an item that is not a file, is caught and
            // reported as that item's failure. The folder's remaining items go on.
            KernelManager.getInstance().getPrimaryStore().restoreToOriginal((FileMetaDataItem) item);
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
