/*
 * Feeds a list of files to the primary store in parallel: with a target path each file goes to
 * createAlbum, and without one to findAlbum. process starts a coordinating thread that wraps each
 * file with its list index and posts the start with the file count. It then submits every file to
 * a fixed pool, waits on a latch for all of them, shuts the pool down and posts completion. Item
 * results come from the pool threads, so they can reach the listener in any order.
 */
package com.evnemex.kernel.task;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.evnemex.kernel.backup.KernelManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ParallelFileTask extends BaseTask {

    private List<File> files;
    private String targetPath;
    public ParallelFileTask(List<File> files, String targetPath) {
        super();
        this.files = files;
        this.targetPath = targetPath;

        // poolSize is twice the processor count, and the executor doubles it again. So 4
        // processors give 16 core and 16 maximum threads. The queue is unbounded, so extra tasks
        // wait in the queue instead of being rejected.
        int poolSize = Runtime.getRuntime().availableProcessors()*2;

        executor = new ThreadPoolExecutor(poolSize*2,poolSize*2, 0, TimeUnit.MILLISECONDS,new LinkedBlockingQueue<Runnable>(),threadFactory);
    }

    /**
     * Instance field initializers run before the constructor body. So threadFactory already exists
     * when the pool is built, and executor's null initializer is overwritten by the constructor.
     */
    private ThreadFactory threadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            Thread mThread = new Thread(runnable);
            mThread.setName("KernelSystemStoreV2");
            return mThread;
        }
    };

    private ThreadPoolExecutor executor = null;



    public void process() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<FileCopyItem> items = new ArrayList<FileCopyItem>();

                if (files != null) {
                    for (int i = 0; i < files.size(); i++) {
                        File file = files.get(i);
                        items.add(new FileCopyItem(file,i));
                    }
                }

                notifyProgress(items.size());

                // The latch is counted down once per file in a finally block, whether the work
                // succeeded or threw, so await returns after the last file. With no files the
                // count is 0 and await returns at once.
                final CountDownLatch latch = new CountDownLatch(items.size());
                for(final FileCopyItem item:items){
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                item.run();
                                notifyItemResult(true, item.file);
                            }catch (Exception xDead){
                                xDead.printStackTrace();
                                try{
                                    notifyItemResult(false, item.file);
                                }catch (Exception ignore){
                                    ignore.printStackTrace();
                                }
                            }finally {
                                latch.countDown();
                            }
                        }
                    });
                }

                try{
                    latch.await();
                    // The pool is shut down after one run, so a second process call would have its
                    // submits rejected by the executor. If the wait is interrupted, shutdown is
                    // skipped but completion is still posted.
                    executor.shutdown();
                }catch (InterruptedException xDead){
                    xDead.printStackTrace();
                }

                notifyComplete();
            }
        }).start();
    }

    private class FileCopyItem implements Runnable{
        public File file;
        int index;
        public FileCopyItem(File file, int index) {
            this.file=file;
            this.index=index;
        }

        @Override
        public void run() {
            // A null or empty target path selects findAlbum.
            if(!TextUtils.isEmpty(targetPath)){
                KernelManager.getInstance().getPrimaryStore().createAlbum(file, targetPath);

            }else {
                KernelManager.getInstance().getPrimaryStore().findAlbum(file);
            }
        }
    }

}
