/*
 * Lists the recycle-bin files in a three-column grid and lets the user open one, or select several
 * and restore or delete them. refreshList reloads items from the storage config after onCreate, on
 * each ActionTracker event of type 1, and when a restore, delete or expiry task completes; each
 * reload also leaves selection mode. Selection lives in the items' selected flags, and
 * setSelectionMode, updateSelectionBar and updateBottomBar keep the panels, counts and buttons in
 * step with it. On opening, items whose recycle time lies more than 60 days from now are handed to
 * a MultiRecycleTask.
 */
package com.torlevo.activity.recycler;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.lanbetec.secret.binding.MediaSelectionBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.adapter.RecyclerItemAdapter;
import com.torlevo.decor.ThreeColumnSpacingDecoration;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DisplayUtils;
import com.torlevo.widget.SelectionHelperView;
import com.torlevo.widget.WidgetRecyclerItem;
import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.MultiDeleteTask;
import com.evnemex.kernel.task.MultiEraseTask;
import com.evnemex.kernel.task.MultiRecycleTask;
import com.evnemex.kernel.media.ToastUtils;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 回收站
 */
public class RecyclerbinListPVActivity2 extends BaseBindingActivity<MediaSelectionBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecyclerbinListPVActivity2.class));
    }

    /**
     * Latest result of listRecycledFiles; it is replaced, not refilled, on each refreshList, and
     * isEmpty allows for it being null.
     */
    private List<FileMetaDataItem> items;                   // 可选择的项目
    private RecyclerItemAdapter adapter;                // 适配器
    private ThreeColumnSpacingDecoration decoration;
    /**
     * Mirrors the adapter's selection mode; only setSelectionMode changes it.
     */
    private boolean selectionMode = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_bin_list2);
        // 初始化回收站列表
        items = TorleVoApp.getKernel().getStorageConfig().listRecycledFiles();
        // items must be loaded before initViews, which reads its size for the initial counts.
        initViews();
        refreshList();
        subscribeRefresh();
        // This runs after the first refreshList, and its task listener refreshes the list once the
        // expired items are processed.
        cleanExpiredItems();                            // 清除过期项目
        AnalyticsHelper.recordSimpleEvent("recyclerlist_show");
    }


    /**
     * 订阅刷新事件
     */
    private void subscribeRefresh() {
        // Any String posted under code 1 triggers a full reload; the subscription is registered
        // through addDisposable.
        addDisposable(ActionTracker.getInstance().toObservable(1, String.class).subscribe(new Consumer() {

            @Override
            public void accept(Object o) {
                refreshOnEvent((String) o);
            }

            public void refreshOnEvent(String event) {

                refreshList();
            }
        }));
    }

    /**
     * 清除过期项目
     */
    private void cleanExpiredItems() {
        // Scans its own copy fetched through KernelManager's active store; iterator.remove drops
        // entries from that returned list while iterating, and the expired ones are passed to a
        // MultiRecycleTask.
        List<FileMetaDataItem> expireds = new ArrayList<>();
        List<FileMetaDataItem> recyclerItems = KernelManager.getInstance().getActiveStore().getStorageConfig().listRecycledFiles();
        if (recyclerItems != null) {
            Iterator<FileMetaDataItem> iterator = recyclerItems.iterator();
            while (iterator.hasNext()) {
                FileMetaDataItem item = iterator.next();
                // 5,184,000,000 ms is 60 × 24 × 3600 × 1000, the same 60 days the detail screen
                // counts down. Because of abs, a time more than 60 days ahead also counts. An item
                // recycled 61 days ago gives 5,270,400,000 ms, which is over the limit.
                long recycleTime = item.recycleTime;
                // 超过60天
                if (Math.abs(System.currentTimeMillis() - recycleTime) > 5184000000L) {
                    expireds.add(item);
                    iterator.remove();
                }
            }
        }
        // No task starts when nothing has expired, so the list shown by onCreate stands.
        if (expireds.size() > 0) {
            MultiRecycleTask recycleTask = new MultiRecycleTask(expireds, false);
            recycleTask.setListener(new BaseTask.TaskListener() {
                @Override
                public void onProgress(int result) {

                }

                @Override
                public void onItemResult(boolean success, Object data) {

                }

                @Override
                public void onComplete() {
                    refreshList();
                }
            });
            recycleTask.process();
        }
    }

    /**
     * Counts come from the adapter's current data and its checked items; both action buttons are
     * enabled exactly when at least one item is checked.
     */
    private void updateSelectionBar() {
        List<FileMetaDataItem> checkedLists = adapter.getCheckedItems();
        List<FileMetaDataItem> itemList = adapter.getData();
        binding.selectionHelper.setCounts(itemList.size(), checkedLists.size());
        if (checkedLists.size() == 0) {
            binding.leftButton.setEnabled(false);
            binding.rightButton.setEnabled(false);
        } else {
            binding.leftButton.setEnabled(true);
            binding.rightButton.setEnabled(true);
        }
    }

    /**
     * 初始化
     */
    private void initViews() {
        // Closing the helper leaves selection mode, which clears all checks; select all sets or
        // clears every item through the adapter and redraws.
        binding.selectionHelper.setOnSelectActionListener(new SelectionHelperView.SelectionListener() {
            @Override
            public void onCloseClicked() {
                setSelectionMode(false);
            }

            @Override
            public void onSelectAllChanged(boolean isSelectAll) {
                adapter.selectAll(isSelectAll);
                adapter.notifyDataSetChanged();
                updateSelectionBar();
            }
        });
        // 设置总数
        binding.selectionHelper.setCounts(items.size(), 0);

        binding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection mode cannot be entered while the bin is empty or the list is null.
                if (isEmpty()) {
                    return;
                }
                setSelectionMode(true);
            }
        });

        // 4 dp of spacing between grid cells, converted to pixels for this device.
        decoration = new ThreeColumnSpacingDecoration(DisplayUtils.dp2px(mActivity, 4.0F));
        binding.itemList.addItemDecoration(decoration);
        adapter = new RecyclerItemAdapter(this);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
                // In selection mode a tap toggles selected and updates the selection bar.
                if (selectionMode) {
                    ((FileMetaDataItem) item).selected = !((FileMetaDataItem) item).selected;
                    RecyclerbinListPVActivity2.this.adapter.notifyDataSetChanged();
                    updateSelectionBar();
                } else {
                    // Outside selection mode the grid position becomes the detail screen's index;
                    // that screen loads listRecycledFiles itself and indexes into its own list.
                    RecyclerItemDetailPVActivity.start(mActivity, position);
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView.Adapter adapter, Object item, int position) {
                // A long press starts selection with the pressed item checked; once selection mode
                // is on, it does nothing here.
                if (!selectionMode) {
                    setSelectionMode(true);
                    RecyclerbinListPVActivity2.this.adapter.setChecked((FileMetaDataItem) item, true);
                    updateSelectionBar();
                }
                return false;
            }
        });

        adapter.setOnActionListener(new WidgetRecyclerItem.RecyclerItemListener() {
            @Override
            public void onItemClick(FileMetaDataItem item) {
                // Opens the detail screen at this item's position in items; indexOf compares with
                // equals and returns -1 when the item is absent.
                RecyclerItemDetailPVActivity.start(mActivity, items.indexOf(item));
            }

            @Override
            public void onCheckChanged(FileMetaDataItem item, boolean isChecked) {
                // Stores the check on the item itself, then redraws and recounts the selection
                // bar.
                item.selected = isChecked;
                adapter.notifyDataSetChanged();
                updateSelectionBar();
            }
        });
        binding.itemList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        binding.itemList.setAdapter(adapter);
        binding.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard repeats here even though updateSelectionBar disables the button when
                // nothing is checked; the click event is recorded once the dialog is shown, before
                // the user answers.
                if (adapter.getCheckedItems().size() == 0) {
                    return;
                }
                confirmRestore();
                AnalyticsHelper.recordSimpleEvent("recyclerlist_restore_click");
            }
        });
        binding.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard and ordering as the restore button, leading to confirmDelete.
                if (adapter.getCheckedItems().size() == 0) {
                    return;
                }
                confirmDelete();
                AnalyticsHelper.recordSimpleEvent("recyclerlist_delete_click");
            }
        });
    }

    /**
     * 删除选中的项目
     *
     * @param itemsToDelete 要删除的项目
     */
    private void deleteItems(List<FileMetaDataItem> itemsToDelete) {
        // Runs a MultiDeleteTask over the given items; on completion it records the event, reloads
        // the list, which also leaves selection mode, and shows the delete toast.
        MultiDeleteTask deleteTask = new MultiDeleteTask(itemsToDelete);
        deleteTask.setListener(new BaseTask.TaskListener() {
            @Override
            public void onProgress(int result) {

            }

            @Override
            public void onItemResult(boolean success, Object data) {

            }

            @Override
            public void onComplete() {
                trackPrimaryEvent();
                refreshList();
                ToastUtils.show(mActivity, getString(R.string.toast_tips_delete_success));
            }
        });
        deleteTask.process();
    }

    /**
     * 恢复项目
     */
    private void restoreAllItems() {
        // Reads the checked items at confirm time and runs a MultiEraseTask over them, finishing
        // like deleteItems but with the restore toast.
        List<FileMetaDataItem> itemsToRestore = adapter.getCheckedItems();
        MultiEraseTask eraseTask = new MultiEraseTask(itemsToRestore);
        eraseTask.setListener(new BaseTask.TaskListener() {
            @Override
            public void onProgress(int result) {

            }

            @Override
            public void onItemResult(boolean success, Object data) {

            }

            @Override
            public void onComplete() {
                trackPrimaryEvent();
                refreshList();
                ToastUtils.show(mActivity, getString(R.string.toast_tips_unrecycler_success));
            }
        });
        eraseTask.process();
    }

    /**
     * 确认恢复
     */
    private void confirmRestore() {
        // The dialog cannot be cancelled; only confirm calls restoreAllItems, and cancel just
        // dismisses it.
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.dialog_title_tips)
                .setMessage(R.string.dialog_message_restore_in_recycle_bin)
                .setPositiveButton(R.string.dialog_btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        restoreAllItems();
                    }
                }).setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false).create().show();
    }

    /**
     * 确认删除
     */
    private void confirmDelete() {
        // Same flow as confirmRestore; the checked items are read when confirm is pressed, not
        // when the dialog opened.
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.dialog_title_tips)
                .setMessage(R.string.dialog_message_delete_in_recycler_bin)
                .setPositiveButton(R.string.dialog_btn_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteItems(adapter.getCheckedItems());
                    }
                }).setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false).create().show();
    }

    /**
     * 回收站是否为空
     *
     * @return true 为空
     */
    private boolean isEmpty() {
        // A null list counts as empty, so callers need no separate null check.
        return items == null || items.size() == 0;
    }

    /**
     * 更新底部菜单
     *
     * @param empty 是否显示空的列表
     */
    private void updateBottomBar(boolean empty) {
        // When empty, the restore button is hidden and containerLayout is shown; otherwise the
        // reverse.
        binding.rightButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.containerLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新列表
     */
    void refreshList() {
        // Replaces items with a fresh list, leaves selection mode and resets the selection bar to
        // zero checked against the new total.
        items = TorleVoApp.getKernel().getStorageConfig().listRecycledFiles();
        adapter.setData(items);
        adapter.notifyDataSetChanged();
        setSelectionMode(false);
        updateBottomBar(isEmpty());
        binding.selectionHelper.setCounts(items.size(), 0);
    }

    /**
     * 设置选择模式
     *
     * @param isSelMode true : 选择模式
     */
    private void setSelectionMode(boolean isSelMode) {
        // Shows or hides both selection panels and switches the adapter's mode; leaving the mode
        // clears every check so the next selection starts empty.
        binding.rightPanel.setVisibility(isSelMode ? View.VISIBLE : View.GONE);
        binding.leftPanel.setVisibility(isSelMode ? View.VISIBLE : View.GONE);
        adapter.setSelectionMode(isSelMode);
        selectionMode = isSelMode;
        if (!selectionMode) {
            adapter.selectAll(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode; only a press outside it closes the screen.
        if (selectionMode) {
            // 选择模式返回取消此模式
            setSelectionMode(false);
            return;
        }
        super.onBackPressed();
    }

}
