/*
 * Turns a list of file paths into a background ParallelFileTask for a target directory id, and
 * later deletes the original files off the main thread. The presenter relays task callbacks to the
 * attached view as progress counts, then a success signal. Each view call is guarded by a null
 * check, so a detached view gets nothing. encryptFiles and deleteSourceFiles share the caller's
 * path list: a file whose task item fails is removed from it, and that shortened list is what
 * deleteSourceFiles later receives.
 */
package com.torlevo.ui.dosecret;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.torlevo.base.MvpBase;
import com.evnemex.kernel.backup.MediaStoreHelper;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.ParallelFileTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * secret 逻辑M-v--P
 */
public class DoSecretContract {

    public interface DoSecretView extends MvpBase.BaseView {

        void onProcessStart();

        /**
         * total is the number of existing source files, and progress is either a count of finished
         * items or a starting value picked from the file count.
         */
        void updateProgress(int total, int progress);

        void onTransferSucceed();

        void onDeleteDone(boolean allDeleted);
    }

    /**
     * 请求启动secret,删除源文件
     */
    public static class DoSecretPresenter extends MvpBase.BasePresenter<DoSecretView> {
        static Logger logger = LoggerFactory.getLogger("DoSecretPresenterImpl");

        /**
         * 执行文件的secret，创建task
         */
        public void encryptFiles(List<String> filePathList, String directoryId) {
            logger.info("secret,fileCount:{},directoryId:{}", filePathList.size(), directoryId);
            // Only paths that exist now become task input. Missing paths are skipped here but stay
            // in filePathList, so the total shown can be lower than the number of paths passed in.
            List<File> sourceFiles = new ArrayList<>();
            for (String filePath : filePathList) {
                File file = new File(filePath);
                if (file.exists()) {
                    sourceFiles.add(file);
                    logger.info("------secret,file:{}", file.getAbsolutePath());
                }
            }
            ParallelFileTask task = new ParallelFileTask(sourceFiles, directoryId);
            task.setListener(new BaseTask.TaskListener() {
                private int lastProgress;
                private int itemCount = 0;

                @Override
                public void onProgress(int progress) {//回调任务进度
                    // Each progress tick sends the same starting value, picked from the file count
                    // and not from the task's progress: 1 file gives 0, 2 gives 1, 3 to 8 give 3,
                    // and 9 or more give 5. For example, 5 files give updateProgress(5, 3).
                    lastProgress = progress;
                    if (view != null) {
                        // onProcessStart is sent on every progress tick, not only the first.
                        view.onProcessStart();
                        int fileCount = sourceFiles.size();
                        if (fileCount <= 1) {
                            view.updateProgress(sourceFiles.size(), 0);
                        } else if (fileCount > 1 && fileCount < 3) {
                            view.updateProgress(sourceFiles.size(), 1);
                        } else if (fileCount >= 3 && fileCount <= 8) {
                            view.updateProgress(sourceFiles.size(), 3);
                        } else {
                            view.updateProgress(fileCount, 5);
                        }
                    }
                }

                @Override
                public void onItemResult(boolean status, Object val) {//每个任务的反馈
                    // Every item result counts, whatever its status. Counts at or below the
                    // starting value do not move the ring. A file that failed leaves the list, so
                    // deleteSourceFiles keeps its original.
                    if (!status) {
                        filePathList.remove(((File) val).getPath());
                    }
                    itemCount += 1;
                    if (view != null) {
                        // With 4 files and a starting value of 3, the second result sends
                        // updateProgress(4, 2), and only the fourth result, updateProgress(4, 4),
                        // advances the ring.
                        view.updateProgress(sourceFiles.size(), itemCount);
                    }
                }

                @Override
                public void onComplete() {//全部任务完成，任务完成回调
                    if (view != null) {
                        // The view uses this signal to allow the screen to close.
                        view.onTransferSucceed();
                    }
                }
            });
            // The listener is attached before process() so it is in place when the task starts
            // reporting.
            task.process();
        }

        /**
         * Deletes the source files off the main thread
         */
        public void deleteSourceFiles(final List<String> filePathList) {
            // A null list returns without any onDeleteDone call.
            if (filePathList == null) return;
            final MediaStoreHelper mediaStoreHelper = new MediaStoreHelper(context);
            // The emitted 1 only starts the chain and is ignored. The loop runs on the io
            // scheduler and the result is delivered on the Android main thread.
            Observable.just(1).subscribeOn(Schedulers.io()).map(new Function() {
                @Override
                public Integer apply(Object val) {
                    // The media store entry is removed for every path, even when the file no
                    // longer exists. 1 means every existing file was deleted.
                    boolean allDeleted = true;
                    for (String filePath : filePathList) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            allDeleted &= file.delete();
                        }
                        mediaStoreHelper.removeMedia(filePath);
                    }
                    // For example, with three paths where one is missing and two are deleted, the
                    // result is 1. If any existing file's delete() returns false, the result is 0.
                    return allDeleted ? 1 : 0;
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object ok) {
                            if (view != null) {
                                // The result is compared with a boxed 1, so only the value 1
                                // counts as full success.
                                view.onDeleteDone(Integer.valueOf(1).equals(ok));
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object throwable) {
                            // Any exception thrown inside the loop skips the remaining paths and
                            // ends here, and the view is told the deletion did not fully succeed.
                            logger.error("deleteSourceFiles failed", (Throwable) throwable);
                            if (view != null) {
                                view.onDeleteDone(false);
                            }
                        }
                    });

        }
    }
}
