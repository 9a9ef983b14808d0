/*
 * Shows the recycled files listed by the kernel's storage config, lets the user check some of
 * them, and runs kernel tasks to delete or restore them. reloadData is the one refresh path: it
 * re-reads the recycled list, erases entries recycled too long ago, passes the rest to the
 * adapter, leaves selection mode and updates the empty-state views. Each task's onComplete calls
 * reloadData again. recycledItems and listAdapter are shared by every handler, and the adapter's
 * checked items drive the restore and delete actions. Selection mode starts from the edit icon or
 * a long press, and ends on close or after any reload.
 */
package com.torlevo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanbetec.secret.binding.AbstractRecycleBinTipsBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.adapter.SelectableAdapter;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.widget.SelectionHelperView;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.media.ToastUtils;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.MultiDeleteTask;
import com.evnemex.kernel.task.MultiEraseTask;
import com.evnemex.kernel.task.MultiRecycleTask;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecyclerbinListPVActivity extends BaseBindingActivity<AbstractRecycleBinTipsBinding> {


    /**
     * Holds the displayed rows and each row's checked state. It is created in setupViews before
     * the first reloadData, which depends on it.
     */
    private SelectableAdapter listAdapter;
    /**
     * Mirrors the value last passed to setSelectionMode. Only the long-press handler reads it, so
     * that it enters selection mode once.
     */
    private boolean selectionMode = false;
    /**
     * Latest recycled-file list from storage, with purged entries removed after each reload. A
     * null or empty list counts as an empty bin, and delete-all removes exactly this list.
     */
    private List<FileMetaDataItem> recycledItems;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_bin_list);
        // Must be loaded before setupViews, which reads its size for the first selection counts.
        recycledItems = TorleVoApp.getKernel().getStorageConfig().listRecycledFiles();
        setupViews();
        AnalyticsHelper.recordSimpleEvent("recyclerlist_show");
    }

    /**
     * Removes from the given list, in place, every item whose recycleTime is further than the
     * limit from now, then hands those items to one MultiRecycleTask. Because the caller's list is
     * edited, the adapter never receives a purged item. Example: 61 days gives 5,270,400,000 ms,
     * above 5,184,000,000, so the item goes; 59 days gives 5,097,600,000 and it stays. Math.abs
     * makes a recycleTime far in the future purge too. A null list is skipped.
     */
    private void purgeExpiredItems(List<FileMetaDataItem> items) {
        List<FileMetaDataItem> needToEraseList = new ArrayList<>();
        if (items != null) {
            for (Iterator<FileMetaDataItem> iter = items.iterator(); iter.hasNext(); ) {
                FileMetaDataItem metaDataItem = iter.next();
                // items older than 60 days
                if (Math.abs(System.currentTimeMillis() - metaDataItem.recycleTime) > 5184000000L) {
                    needToEraseList.add(metaDataItem);
                    // Iterator.remove is used because removing from the list inside a for-each
                    // loop throws ConcurrentModificationException.
                    iter.remove();
                }
            }
        }

        // No task is created when nothing expired. The listener ignores every callback, so nothing
        // on screen changes when the purge finishes.
        if (needToEraseList.size() > 0) {
            MultiRecycleTask eraser = new MultiRecycleTask(needToEraseList, false);
            eraser.setListener(new BaseTask.TaskListener() {
                @Override
                public void onProgress(int totalCount) {

                }

                @Override
                public void onItemResult(boolean successful, Object item) {

                }

                @Override
                public void onComplete() {

                }
            });
            eraser.process();
        }
    }

    /**
     * Wires the header icons, the selection bar, the adapter callbacks and the two action buttons.
     * reloadData is called last because it needs listAdapter and the views set up here.
     */
    private void setupViews() {
        binding.selectionView.setOnSelectActionListener(new SelectionHelperView.SelectionListener() {
            @Override
            public void onCloseClicked() {
                setSelectionMode(false);
            }

            @Override
            public void onSelectAllChanged(boolean selectAll) {
                // Checks or unchecks every row at once, then redraws the whole list.
                listAdapter.selectAll(selectAll);
                listAdapter.notifyDataSetChanged();
            }
        });

        // Starts the selection bar at zero checked out of the list loaded in onCreate. The
        // selection listener keeps the counts current after that.
        binding.selectionView.setCounts(recycledItems.size(), 0);

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerbinListPVActivity.this.finish();
            }
        });
        binding.modifyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit icon does nothing on an empty bin, so selection mode never opens with
                // nothing to pick.
                if (!isEmpty()) {
                    setSelectionMode(true);
                }
            }
        });

        binding.removeAllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmpty()) {
                    return;
                }
                showDeleteAllDialog();
            }
        });
        listAdapter = new SelectableAdapter(this);

        // A long press outside selection mode enters it and pre-checks the pressed row. Inside
        // selection mode this handler does nothing.
        listAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView.Adapter adapter, Object item, int position) {
                if (!selectionMode) {
                    setSelectionMode(true);
                    listAdapter.setChecked((FileMetaDataItem) item, true);
                }
                return false;
            }
        });

        listAdapter.setSelectionListener(new SelectableAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged() {
                // Recomputes the checked and total counts from the adapter each time a check
                // changes, for example 2 of 7.
                List<FileMetaDataItem> checkedItems = listAdapter.getCheckedItems();
                List allItems = listAdapter.getAllItems();
                binding.selectionView.setCounts(allItems.size(), checkedItems.size());
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(listAdapter);
        binding.unRecycleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRestoreDialog();
                AnalyticsHelper.recordSimpleEvent("recyclerlist_restore_click");
            }
        });
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
                AnalyticsHelper.recordSimpleEvent("recyclerlist_delete_click");
            }
        });

        reloadData();
    }

    /**
     * Runs a MultiDeleteTask over the given list and ignores per-item results. Completion reloads
     * the list and shows the delete-success toast. It is called with the checked items, or with
     * all of recycledItems for delete-all.
     */
    private void deleteItems(List<FileMetaDataItem> items) {
        MultiDeleteTask deleteTask = new MultiDeleteTask(items);
        deleteTask.setListener(new BaseTask.TaskListener() {
            @Override
            public void onProgress(int totalCount) {

            }

            @Override
            public void onItemResult(boolean successful, Object item) {

            }

            @Override
            public void onComplete() {
                reloadData();
                ToastUtils.show(mActivity, getString(R.string.toast_tips_delete_success));
            }
        });
        deleteTask.process();
    }

    /**
     * Takes the adapter's checked items and runs a MultiEraseTask over them. On completion it
     * reloads the list, which also leaves selection mode, and shows the restore-success toast.
     */
    private void restoreItems() {
        List<FileMetaDataItem> checkedItems = listAdapter.getCheckedItems();

        final MultiEraseTask eraseTask = new MultiEraseTask(checkedItems);
        eraseTask.setListener(new BaseTask.TaskListener() {
            @Override
            public void onProgress(int totalCount) {

            }

            @Override
            public void onItemResult(boolean successful, Object item) {

            }

            @Override
            public void onComplete() {
                reloadData();
                ToastUtils.show(mActivity, getString(R.string.toast_tips_unrecycler_success));
            }
        });
        eraseTask.process();
    }

    /**
     * These confirm dialogs use setCancelable(false), so back or an outside touch can't close
     * them. The user must press confirm or cancel, and only confirm starts the task.
     */
    private void showRestoreDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.dialog_title_tips);
        builder.setMessage(R.string.dialog_message_restore_in_recycle_bin);

        builder.setPositiveButton(R.string.dialog_btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                restoreItems();

            }
        });
        builder.setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.dialog_title_tips);
        builder.setMessage(R.string.dialog_message_delete_in_recycler_bin);

        builder.setPositiveButton(R.string.dialog_btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteItems(listAdapter.getCheckedItems());
            }
        });
        builder.setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showDeleteAllDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(R.string.dialog_title_tips);
        builder.setMessage(R.string.dialog_message_delete_in_recycler_bin_all);

        builder.setPositiveButton(R.string.dialog_btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Deletes every item in recycledItems. After reloadData, that list no longer holds
                // the purged entries.
                deleteItems(recycledItems);
            }
        });
        builder.setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private boolean isEmpty() {

        return recycledItems == null || recycledItems.size() == 0;
    }

    /**
     * On an empty bin, hides the restore button and tips text and shows the empty container;
     * otherwise does the reverse.
     */
    private void updateEmptyState(boolean isEmpty) {
        binding.unRecycleButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.emptyContainer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.tipsText.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

    }

    /**
     * Order matters. Purging before setData keeps expired items out of the adapter, and
     * setSelectionMode(false) after setData leaves the new rows unchecked. trackPrimaryEvent and
     * updateEmptyState run last, on the final list.
     */
    void reloadData() {
        recycledItems = TorleVoApp.getKernel().getStorageConfig().listRecycledFiles();
        purgeExpiredItems(recycledItems);
        listAdapter.setData(recycledItems);
        listAdapter.notifyDataSetChanged();
        setSelectionMode(false);
        trackPrimaryEvent();
        updateEmptyState(isEmpty());
    }

    /**
     * Shows or hides the selection bar and the action buttons together with the adapter's
     * selection state. Leaving selection mode also unchecks every row, so the next selection
     * starts with nothing checked.
     */
    private void setSelectionMode(boolean selection) {
        binding.selectionContainer.setVisibility(selection ? View.VISIBLE : View.GONE);
        binding.buttonContainer.setVisibility(selection ? View.VISIBLE : View.GONE);
        listAdapter.setSelectionMode(selection);
        selectionMode = selection;

        if (!this.selectionMode) {
            listAdapter.selectAll(false);
        }
    }
}
