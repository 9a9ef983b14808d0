/*
 * Backs the recycle-bin screen: the Presenter reads recycled files from the kernel's storage
 * config and hands them to a TrashView, and it starts multi-item tasks for the view's delete and
 * restore actions. Each action builds a task, attaches a listener and then calls process(). Only
 * the task's completion is reported back, through onDeleteResult or onRestoreResult.
 */
package com.torlevo.ui.trash;

import com.torlevo.TorleVoApp;
import com.torlevo.base.MvpBase;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.MultiDeleteTask;
import com.evnemex.kernel.task.MultiEraseTask;

import java.util.List;

public class TrashContract {

    public static class Presenter extends MvpBase.BasePresenter<TrashView> {

        public void loadTrashItems() {
            // The list is fetched on every call and not cached, so the view always receives the
            // current contents.
            List<FileMetaDataItem> items = TorleVoApp.getKernel().getStorageConfig().listRecycledFiles();
            // The view field can be null, so the result is dropped instead of dereferenced.
            if (null != view) {
                view.showItems(items);
            }
        }

        public void deleteItems(List<FileMetaDataItem> selected) {
            MultiDeleteTask multiDeleteTask = new MultiDeleteTask(selected);
            // Per-item results and progress are ignored. Completion always reports true, whatever
            // the individual items did.
            multiDeleteTask.setListener(new BaseTask.TaskListener() {
                @Override
                public void onItemResult(boolean success, Object params) {
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onComplete() {
                    if (null != view) {
                        view.onDeleteResult(true);
                    }
                }
            });
            multiDeleteTask.process();
        }

        public void restoreItems(List<FileMetaDataItem> selectedItems) {
            // Restore runs a MultiEraseTask on the selection and reports through onRestoreResult,
            // again always with true.
            MultiEraseTask multiRestoreTask = new MultiEraseTask(selectedItems);
            multiRestoreTask.setListener(new BaseTask.TaskListener() {
                @Override
                public void onItemResult(boolean success, Object params) {
                }

                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onComplete() {
                    if (null != view) {
                        view.onRestoreResult(true);
                    }
                }
            });
            multiRestoreTask.process();
        }

    }

    /**
     * Callbacks the Presenter drives.
     */
    public interface TrashView extends MvpBase.BaseView {
        void showItems(List<FileMetaDataItem> items);

        void onRestoreResult(boolean success);

        void onDeleteResult(boolean success);
    }

}
