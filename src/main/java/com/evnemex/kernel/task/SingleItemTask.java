/*
 * Runs task work over the contents of one folder in the active store. The constructor replaces the
 * given folder with the store's record that has the same path id. process then, on a new thread,
 * lists the folder's items and calls onProcessingStart with their count. It next calls processItem
 * for each item in order with its index and the total, and finally onProcessingComplete.
 */
package com.evnemex.kernel.task;

import android.os.Handler;
import android.os.Looper;

import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;

import java.util.List;

/**
 * Process every single item in the given folder.
 */
public abstract class SingleItemTask extends BaseTask {

    protected DirectoryMetaDataItem folder;

    public SingleItemTask(DirectoryMetaDataItem folder) {
        this.folder = (DirectoryMetaDataItem) KernelManager.getInstance().getActiveStore().getAlbumByName(folder.getPathId());
        mHandler=new Handler(Looper.getMainLooper());
    }

    public void process() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The list is fetched when process runs, not at construction, so it reflects the
                // store at that moment. There is no catch here, so an exception from a hook ends
                // the thread before completion.
                List<MetaDataItem> items = KernelManager.getInstance().getActiveStore().findAlbumsByName(folder.getPathId());
                onProcessingStart(items.size());
                for (int i = 0; i < items.size(); i++) {
                    processItem(i, items.size(), items.get(i));
                }

                onProcessingComplete();
            }
        }).start();
    }

    protected abstract void onProcessingComplete();

    protected abstract void processItem(int index, int total, MetaDataItem items);

    protected abstract void onProcessingStart(int total);
}
