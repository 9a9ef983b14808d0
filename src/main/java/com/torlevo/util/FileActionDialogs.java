package com.torlevo.util;

import android.app.Activity;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.MultiRecycleTask;
import com.evnemex.kernel.task.MultiRestoreTask;
import com.torlevo.TorleVoApp;
import com.torlevo.widget2.DeleteAttentionWidget;
import com.torlevo.widget2.UnhideAttentionWidget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Confirm-then-run for the file actions of the viewers and the directory screen.
 */
public class FileActionDialogs {

    /**
     * Asks (DeleteAttentionWidget) whether to move the files to the recycle bin or delete them for
     * good, then runs MultiRecycleTask. With recycle false the files are always deleted for good.
     */
    public static void confirmDelete(Activity activity, List<? extends MetaDataItem> items, final boolean recycle, final BaseTask.TaskListener listener) {
        if (activity == null || items == null || items.isEmpty()) {
            return;
        }
        final List<FileMetaDataItem> files = new ArrayList<>();
        for (MetaDataItem item : items) {
            if (item instanceof FileMetaDataItem) {
                files.add((FileMetaDataItem) item);
            }
        }
        DeleteAttentionWidget widget = new DeleteAttentionWidget(activity);
        widget.setOnActionListener(new DeleteAttentionWidget.DeleteAttentionListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(boolean moveToTrash) {
                MultiRecycleTask task = new MultiRecycleTask(files, recycle && moveToTrash);
                task.setListener(listener);
                task.process();
            }
        });
        widget.show();
    }

    /**
     * Unhides the files of directory: asks (UnhideAttentionWidget) for each file's original place
     * or a folder named after the directory in the public export folder, then runs
     * MultiRestoreTask.
     */
    public static void confirmMove(Activity activity, List<? extends MetaDataItem> items, final MetaDataItem directory, final BaseTask.TaskListener listener) {
        if (activity == null || items == null || items.isEmpty() || !(directory instanceof DirectoryMetaDataItem)) {
            return;
        }
        final List<MetaDataItem> files = new ArrayList<MetaDataItem>(items);
        UnhideAttentionWidget widget = new UnhideAttentionWidget(activity);
        VaultKernel kernel = TorleVoApp.getKernel();
        if (kernel != null && kernel.getThumbDir() != null) {
            widget.setDefaultPath(new File(kernel.getThumbDir(), directory.name).getAbsolutePath());
        }
        MetaDataItem first = files.get(0);
        if (first instanceof FileMetaDataItem && ((FileMetaDataItem) first).sourcePath != null) {
            widget.setOriginPath(new File(((FileMetaDataItem) first).sourcePath).getParent());
        }
        widget.setOnActionListener(new UnhideAttentionWidget.UnhideListener() {
            @Override
            public void onConfirm(boolean fromOriginPath) {
                MultiRestoreTask task = new MultiRestoreTask(files, (DirectoryMetaDataItem) directory, !fromOriginPath);
                task.setListener(listener);
                task.process();
            }
        });
        widget.show();
    }
}
