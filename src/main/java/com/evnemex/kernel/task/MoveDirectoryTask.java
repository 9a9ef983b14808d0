package com.evnemex.kernel.task;

import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.media.Logger2;

public class MoveDirectoryTask extends SingleItemTask {
    private DirectoryMetaDataItem targetFolder;
    private Logger2.TaggedLogger logger;

    public MoveDirectoryTask(DirectoryMetaDataItem folder, DirectoryMetaDataItem targetFolder) {
        super(folder);
        // The target is resolved in the primary store, while the source folder was resolved in the
        // active store.
        this.targetFolder = (DirectoryMetaDataItem) KernelManager.getInstance().getPrimaryStore().getAlbumByName(targetFolder.getPathId());
        logger=Logger2.forTag("MoveDirectoryTask");

    }

    @Override
    protected void onProcessingComplete() {
        logger.debug("onprocessingComplete");
        // The listener is told the move is complete before the source folder is deleted. The
        // delete then runs on the worker thread, after all items, even if some moves failed.
        notifyComplete();
        KernelManager.getInstance().getPrimaryStore().deleteItem(folder);
        logger.debug(targetFolder.toString()+targetFolder.hashCode());
    }

    @Override
    protected void processItem(int index, int total, MetaDataItem items) {
        logger.debug(String.format("onProcess current:%d,total:%d", index, total));

        try {
            // If the target lookup returned null, moveFile receives a null path id.
            KernelManager.getInstance().getPrimaryStore().moveToDirectory((FileMetaDataItem) items, targetFolder == null ? null : targetFolder.getPathId());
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
