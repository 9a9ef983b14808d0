/*
 * Exports the file items of a list into the primary store's thumb directory on BatchTask's worker
 * thread. getFiles tells the caller where each item should end up.
 */
package com.evnemex.kernel.task;

import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiExportTask extends BatchTask<MetaDataItem> {

    private File exportDir;

    public MultiExportTask(List<MetaDataItem> items) {
        super(items);
        // Read once at construction and shared by processItem and getFiles.
        exportDir = KernelManager.getInstance().getPrimaryStore().getThumbDir();

    }

    @Override
    protected void onProcessingComplete() {
        notifyComplete();

    }

    @Override
    protected void processItem(int index, int total, MetaDataItem items) {
        // Items that are not FileMetaDataItem are skipped. No per-item result is posted, and an
        // export error is not caught here.
        if (items instanceof FileMetaDataItem) {
            KernelManager.getInstance().getPrimaryStore().exportFile((FileMetaDataItem) items, exportDir);
        }
    }

    @Override
    protected void onProcessingStart(int total) {
        notifyProgress(total);
    }


    public List<File> getFiles() {

        // Paths are built from the item names alone, so an item named a.jpg gives a.jpg in the
        // thumb directory. One path is listed for every item, in list order, whether or not it was
        // exported.
        List<File> file = new ArrayList<>();
        for (MetaDataItem metaDataItem : this.items) {
            file.add(new File(exportDir, metaDataItem.name));
        }

        return file;
    }


}
