/*
 * Runs a subclass's three hooks over a list on one new background thread: onProcessingStart with
 * the list size, then processItem for each item in list order with its index and the total, then
 * onProcessingComplete. For three items the calls are start(3), (0,3), (1,3), (2,3), then
 * complete.
 */
package com.evnemex.kernel.task;

import com.evnemex.kernel.d.info.MetaDataItem;

import java.util.List;

/**
 * Common base class to process every single item in the given list.
 */
public abstract class BatchTask<T extends MetaDataItem> extends BaseTask {

    protected List<T> items;

    public BatchTask(List<T> items) {
        this.items = items;
    }

    /**
     * The thread has no catch, so an exception thrown by a hook ends it before completion.
     * Subclasses therefore catch errors per item.
     */
    public void process() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                onProcessingStart(items.size());

                if(items != null) {
                    for(int i=0;i<items.size();i++) {
                        processItem(i,items.size(),items.get(i));
                    }
                }

                onProcessingComplete();

            }
        }).start();
    }

    protected abstract void onProcessingComplete();

    protected abstract void  processItem(int current,int total,T item);

    protected abstract void onProcessingStart(int total);
}
