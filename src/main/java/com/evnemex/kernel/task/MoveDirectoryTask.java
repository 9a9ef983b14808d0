/*
 * Moves every file of one folder into a target folder in the primary store, then deletes the
 * source folder if no move failed. The target is resolved by path id at construction. The failure
 * flag is cleared in onProcessingStart and set in processItem. All hooks run on the single worker
 * thread that SingleItemTask starts, so the flag is only read and written on that thread.
 */
package com.evnemex.kernel.task;

import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.media.Logger2;

import java.util.Objects;

public class MoveDirectoryTask extends SingleItemTask {
    private DirectoryMetaDataItem targetFolder;
    private Logger2.TaggedLogger logger;
    private boolean anyMoveFailed;

    public MoveDirectoryTask(DirectoryMetaDataItem folder, DirectoryMetaDataItem targetFolder) {
        super(folder);
        // The passed target is used only for its path id; the task keeps the store's own record
        // found by that id. processItem allows for this record being null and then passes a null
        // path id.
        this.targetFolder = (DirectoryMetaDataItem) KernelManager.getInstance().getPrimaryStore().getAlbumByName(targetFolder.getPathId());
        logger=Logger2.forTag("MoveDirectoryTask");

    }

    @Override
    protected void onProcessingComplete() {
        logger.debug("onprocessingComplete");
        // The source folder is deleted only when every item moved, and the listener is told the
        // move is complete after that.
        if (!anyMoveFailed) {
            KernelManager.getInstance().getPrimaryStore().deleteItem(folder);
        }
        notifyComplete();
        logger.debug(String.valueOf(targetFolder)+Objects.hashCode(targetFolder));
    }

    @Override
    protected void processItem(int index, int total, MetaDataItem items) {
        logger.debug(String.format("onProcess current:%d,total:%d", index, total));

        try {
            KernelManager.getInstance().getPrimaryStore().moveToDirectory((FileMetaDataItem) items, targetFolder == null ? null : targetFolder.getPathId());
            notifyItemResult(true, items);
        } catch (Exception e1) {
            e1.printStackTrace();
            // A single failure is enough to keep the source folder at completion.
            anyMoveFailed = true;
            notifyItemResult(false, items);
        }
    }

    @Override
    protected void onProcessingStart(int total) {
        logger.debug("onProcessingStart");
        anyMoveFailed = false;
        notifyProgress(total);
    }
}
