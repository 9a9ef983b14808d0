/*
 * Walks a list of folders on one background thread, looks up each folder's items in the primary
 * store, and hands every item, with its folder, to the subclass. onProcessingStart receives the
 * folder count, while processItem's index and total are counted per folder. For example, two
 * folders holding 3 and 5 items give start(2), then indices 0 to 2 with total 3, then 0 to 4 with
 * total 5.
 */
package com.evnemex.kernel.task;

import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;

import java.util.List;

public abstract class DirectoryBatchTask extends BaseTask {

    private List<DirectoryMetaDataItem> folders;

    public DirectoryBatchTask(List<DirectoryMetaDataItem> targetFolders) {
        this.folders = targetFolders;
    }

    public void process() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If the folder list is null, size() throws and the catch leaves the count at 0.
                // The loop then fails inside the outer try, so start and completion both still
                // run.
                int size = 0;
                try {
                    size = folders.size();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onProcessingStart(size);

                try {

                    for (DirectoryMetaDataItem directoryMetaDataItem : folders) {

                        try {
                            // A null folder entry is not skipped; it is looked up with a null path
                            // id.
                            List<MetaDataItem> items = KernelManager.getInstance().getPrimaryStore().findAlbumsByName(directoryMetaDataItem == null ? null : directoryMetaDataItem.getPathId());
                            for (int i = 0; i < items.size(); i++) {
                                processItem(i, items.size(), items.get(i), directoryMetaDataItem);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block makes completion run exactly once, even when a listing or
                    // a processItem call throws. An exception skips only the rest of the current folder.
                    onProcessingComplete();
                }
            }
        }).start();
    }

    protected abstract void onProcessingComplete();

    protected abstract void processItem(int index, int total, MetaDataItem item, DirectoryMetaDataItem folder);

    protected abstract void onProcessingStart(int total);
}
