/*
 * Moves a list of file items into one target folder of the primary store on BatchTask's worker
 * thread, logging through SLF4J. The target is looked up by path id in the constructor. Each
 * move's outcome is logged and reported to the listener, and completion follows the last item.
 */
package com.evnemex.kernel.task;

import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;

public class MultiMoveTask extends BatchTask<MetaDataItem> {
    private DirectoryMetaDataItem targetFolder;
    private Logger logger= LoggerFactory.getLogger("MultiMoveTask");

    public MultiMoveTask(List<MetaDataItem> items, DirectoryMetaDataItem targetFolder) {
        super(items);
        // Only the path id of the passed folder is used. If this lookup returns null, every move
        // receives a null path id.
        this.targetFolder = (DirectoryMetaDataItem) KernelManager.getInstance().getPrimaryStore().getAlbumByName(targetFolder.getPathId());
        logger.info("MultiMoveTask Constructor.mTargetDirectory is null?{}", this.targetFolder);
    }

    @Override
    protected void onProcessingComplete() {
        logger.info("onprocessingComplete");
        notifyComplete();

    }

    @Override
    protected void processItem(int index, int total, MetaDataItem items) {

        logger.info("onProcess current:{},total:{}", index, total);
        // A failed cast, for an item that is not a FileMetaDataItem, lands in the same catch as a
        // store error, so the item is reported as failed and the batch continues.
        try {
            KernelManager.getInstance().getPrimaryStore().moveToDirectory((FileMetaDataItem) items, targetFolder == null ? null : targetFolder.getPathId());
            notifyItemResult(true, items);
        } catch (Exception e) {
            e.printStackTrace();
            logger.warn("move error!",e);
            notifyItemResult(false, items);
        }
    }

    @Override
    protected void onProcessingStart(int total) {
        logger.info("onProcessingStart,total:{}",total);
        notifyProgress(total);
    }
}
