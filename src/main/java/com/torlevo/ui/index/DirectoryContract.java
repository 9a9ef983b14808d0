/*
 * Pairs the home screen's directory view with a presenter that does the work off the main thread
 * and reports back through the view's show callbacks. Loading, creating and renaming run as RxJava
 * chains on the io scheduler, are observed on the main thread and are registered with
 * addDisposable. Delete, restore, export and move each build a kernel task, attach a listener that
 * reports success when the task completes, and call process. Every callback that touches the view
 * first checks that it is still set.
 */
package com.torlevo.ui.index;

import com.evnemex.kernel.d.info.BaseMetaDataItem;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.DeleteDirectoryTask;
import com.evnemex.kernel.task.ExportDirectoryTask;
import com.evnemex.kernel.task.MoveDirectoryTask;
import com.evnemex.kernel.task.RestoreDirectoryTask;
import com.torlevo.TorleVoApp;
import com.torlevo.alert.AlertChecker;
import com.torlevo.alert.AlertHelper;
import com.torlevo.base.MvpBase;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The directory list on the home screen: loading the visible directories, the alert shown above
 * them, and the per-directory actions, which run as kernel tasks.
 */
public class DirectoryContract {

    public interface DirectoryView extends MvpBase.BaseView {
        void showTaskProgress(int alertType);

        void showDirectories(List<MetaDataItem> directories, boolean fromCache, boolean reload);

        void showRestoreResult(boolean success);

        void showExportResult(boolean success);

        void showRenameResult(boolean success);

        void showMoveResult(boolean success);

        void showDeleteResult(boolean success, boolean restore);
    }

    public static class DirectoryPresenter extends MvpBase.BasePresenter<DirectoryView> {

        /**
         * Reads the visible directories on the io scheduler and appends the "create directory"
         * entry (a BaseMetaDataItem, view type 5, which the list adapters draw as the add tile);
         * both flags are handed back to the view with the list.
         */
        public void loadDirectories(final boolean fromCache, final boolean reload) {
            // just(1) only starts the chain; its value is ignored and the kernel read runs in map
            // on an io thread.
            addDisposable(Observable.just(1).subscribeOn(Schedulers.io()).map(new Function<Integer, List<MetaDataItem>>() {
                @Override
                public List<MetaDataItem> apply(Integer ignore) {
                    List<MetaDataItem> directories = new ArrayList<>();
                    // A null album list still yields a list holding only the add tile.
                    List<MetaDataItem> albums = TorleVoApp.getKernel().getAlbums();
                    if (albums != null) {
                        directories.addAll(albums);
                    }
                    // The add tile is always the last entry.
                    directories.add(new BaseMetaDataItem());
                    return directories;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MetaDataItem>>() {
                @Override
                public void accept(List<MetaDataItem> directories) {
                    if (view != null) {
                        view.showDirectories(directories, fromCache, reload);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    // A failure is only printed; the view gets no list.
                    throwable.printStackTrace();
                }
            }));
        }

        public void createDirectory(final String name) {
            addDisposable(Observable.just(name).subscribeOn(Schedulers.io()).map(new Function<String, Boolean>() {
                @Override
                public Boolean apply(String directoryName) {
                    // Created is true when the kernel returned a directory item.
                    return TorleVoApp.getKernel().createDirectory(null, directoryName,
                            DirectoryMetaDataItem.CreatorType.CREAT_BY_USER) != null;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean created) {
                    // The list is reloaded whatever the result, with fromCache false and reload
                    // true.
                    loadDirectories(false, true);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    // If the kernel call throws, the error is printed and no reload happens.
                    throwable.printStackTrace();
                }
            }));
        }

        public void renameDirectory(final DirectoryMetaDataItem directory, final String name) {
            addDisposable(Observable.just(name).subscribeOn(Schedulers.io()).map(new Function<String, Boolean>() {
                @Override
                public Boolean apply(String newName) {
                    TorleVoApp.getKernel().rename(directory, newName);
                    // Success is reported whenever rename returns; a thrown exception is the only
                    // path that reports false.
                    return true;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean success) {
                    if (view != null) {
                        view.showRenameResult(success);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    throwable.printStackTrace();
                    if (view != null) {
                        view.showRenameResult(false);
                    }
                }
            }));
        }

        /** recycle true moves the directory's files to the trash, false erases them. */
        public void deleteDirectory(DirectoryMetaDataItem directory, final boolean recycle) {
            // The listener hears only the whole task's completion, since TaskDoneListener ignores
            // per-item results and progress.
            DeleteDirectoryTask task = new DeleteDirectoryTask(directory, recycle);
            task.setListener(new TaskDoneListener() {
                @Override
                public void onComplete() {
                    if (view != null) {
                        // recycle is passed back as the second flag of the result.
                        view.showDeleteResult(true, recycle);
                    }
                }
            });
            task.process();
        }

        public void restoreDirectory(DirectoryMetaDataItem directory, boolean intoFolder) {
            RestoreDirectoryTask task = new RestoreDirectoryTask(directory, intoFolder);
            task.setListener(new TaskDoneListener() {
                @Override
                public void onComplete() {
                    if (view != null) {
                        view.showRestoreResult(true);
                    }
                }
            });
            task.process();
        }

        public void exportDirectory(DirectoryMetaDataItem directory) {
            // Only the export task takes the presenter's context.
            ExportDirectoryTask task = new ExportDirectoryTask(context, directory);
            task.setListener(new TaskDoneListener() {
                @Override
                public void onComplete() {
                    if (view != null) {
                        view.showExportResult(true);
                    }
                }
            });
            task.process();
        }

        /** A null destination (no such directory) moves nothing. */
        public void moveDirectory(DirectoryMetaDataItem directory, DirectoryMetaDataItem destination) {
            // A null source is a no-op as well; no task is built and the view gets no result.
            if (directory == null || destination == null) {
                return;
            }
            MoveDirectoryTask task = new MoveDirectoryTask(directory, destination);
            task.setListener(new TaskDoneListener() {
                @Override
                public void onComplete() {
                    if (view != null) {
                        view.showMoveResult(true);
                    }
                }
            });
            task.process();
        }

        /** Shows the highest-weight alert that wants to show, if any, and records the showing. */
        public void refreshTaskProgress() {
            AlertChecker checker = AlertHelper.getBestChecker();
            if (checker != null && view != null) {
                // The view is given the alert type before onShown records the showing.
                view.showTaskProgress(checker.getType());
                checker.onShown();
            }
        }

        /** Only the completion matters to this screen. */
        private abstract static class TaskDoneListener implements BaseTask.TaskListener {
            @Override
            public void onItemResult(boolean success, Object item) {
            }

            @Override
            public void onProgress(int progress) {
            }
        }
    }
}
