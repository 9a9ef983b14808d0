/*
 * Runs photo file work off the main thread for the preview screen, through a presenter bound to a
 * PhotoOperationCallback view. deletePhotos hands each decodeMedia call to a shared pool, waits
 * for all of them on an io worker, then calls onItemsChanged on the main thread. removePhotos runs
 * encodeMedia item by item on an io worker and never calls the view. addPhotoToDirectory adds an
 * item to its album synchronously and then calls onOperationFinished. Errors in the reactive
 * chains are printed and otherwise dropped.
 */
package com.torlevo.ui.photoviewer;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.TorleVoApp;
import com.torlevo.base.MvpBase;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PhotoOperations {

    public static class PhotoOperationTask extends MvpBase.BasePresenter<PhotoOperations.PhotoOperationCallback> {

        /**
         * Gives every pool thread the same name so they can be picked out in thread dumps.
         */
        private static ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                Thread t = new Thread(r);
                t.setName("PhotoPreview");
                return t;
            }
        };
        private static RejectedExecutionHandler rejectedHandler = new ThreadPoolExecutor.CallerRunsPolicy();
        /**
         * Static, so one pool serves every presenter instance; idle threads end after 20 seconds.
         */
        private static ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 4, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory, rejectedHandler);

        /**
         * Decodes (makes readable for showing) on the shared executor. The view is told once all
         * have ended, whatever the outcome.
         */
        public void deletePhotos(final List<MetaDataItem> items) {
            // Observable.just only starts the chain; the map runs on an io thread, so latch.await
            // blocks that worker and not the UI.
            Observable.just(1).subscribeOn(Schedulers.io()).map(new Function<Integer, Integer>() {
                @Override
                public Integer apply(Integer integer) throws InterruptedException {
                    if (items != null && items.size() > 0) {
                        // One count per item, released in finally, so a failing or non-file item
                        // still counts down and await cannot wait on it forever.
                        final CountDownLatch latch = new CountDownLatch(items.size());
                        for (final MetaDataItem item : items) {
                            executor.submit(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (item instanceof FileMetaDataItem) {
                                            TorleVoApp.getKernel().decodeMedia((FileMetaDataItem) item); // readable while shown
                                        }
                                    } finally {
                                        latch.countDown();
                                    }
                                }
                            });
                        }
                        latch.await();
                        // 1 means work was done and 0 means an empty or null list; the subscriber
                        // ignores the value and refreshes the view in both cases.
                        return 1;
                    } else {
                        return 0;
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer result) {
                    // Skips the refresh when no view is attached.
                    if (view != null) {
                        view.onItemsChanged();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                }
            });
        }

        /**
         * Encodes items back (zeroed again) one by one on the calling worker without notifying the view.
         */
        public void removePhotos(final List<MetaDataItem> items) {
            // The map runs on an io worker; items are handled in list order, and non-file items
            // are skipped.
            Observable.just(1).subscribeOn(Schedulers.io()).map(new Function<Integer, Integer>() {
                @Override
                public Integer apply(Integer integer) {
                    if (items != null && items.size() > 0) {
                        for (MetaDataItem item : items) {
                            if (item instanceof FileMetaDataItem) {
                                TorleVoApp.getKernel().encodeMedia((FileMetaDataItem) item); // zeroed again on leaving
                            }
                        }

                        return 1;
                    } else {
                        return 0;
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer result) {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                }
            });
        }

        /**
         * Runs on the caller's thread: looks up the album by the item's directoryId, adds the item
         * to it, then notifies the view if one is attached.
         */
        public void addPhotoToDirectory(GifMetaDataItem metaDataItem) {
            DirectoryMetaDataItem directory = (DirectoryMetaDataItem) TorleVoApp.getKernel().getAlbumByName(metaDataItem.directoryId);

            TorleVoApp.getKernel().addItem(directory, metaDataItem);
            if (view != null) {
                view.onOperationFinished();
            }

        }
    }

    /**
     * The preview activity implements this: it rebuilds its pager on onItemsChanged and does
     * nothing on onOperationFinished.
     */
    public interface PhotoOperationCallback extends MvpBase.BaseView {
        void onItemsChanged();

        void onOperationFinished();
    }
}
