/*
 * Shows recycled files in a three-column grid and lets the user select items to delete or restore
 * them through TrashContract.Presenter. The selectionMode flag and the per-item selected flags in
 * TrashAdapter together decide the title, the toolbar icons and the bottom buttons, and
 * refreshSelectionUi redraws all of them after each change. Data is reloaded in onResume and after
 * each delete or restore completes. Back and finish() first leave selection mode before the
 * activity actually closes.
 */
package com.torlevo.ui.trash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanbetec.secret.binding.RecycleBinBinding;
import com.torlevo.activity.recycler.RecyclerItemDetailPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.trash.adapter.TrashAdapter;
import com.torlevo.ui.trash.decoration.TrashItemDecoration;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.media.ToastUtils;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrashPVActivity extends BaseBindingActivity<RecycleBinBinding> implements TrashContract.TrashView{

    public static void start(Context context){
        context.startActivity(new Intent(context, TrashPVActivity.class));
    }

    TrashAdapter trashAdapter;

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }


    GridLayoutManager layoutManager;
    TrashItemDecoration itemDecoration;

    /**
     * True while taps toggle selection instead of opening an item, and while back or close only
     * leaves this mode.
     */
    boolean selectionMode = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_trash);
        // The presenter must be attached before onResume calls loadTrashItems on it.
        presenter = new TrashContract.Presenter();
        presenter.attach(this, this);
        initViews();
        refreshSelectionUi();
        AnalyticsHelper.recordSimpleEvent("page_trash");
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadTrashItems();
    }

    private void initViews() {
        trashAdapter = new TrashAdapter(mActivity);
        // Three columns, matching the item width TrashAdapter derives from the screen width.
        layoutManager = new GridLayoutManager(mActivity, 3);
        itemDecoration = new TrashItemDecoration(mActivity);
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(trashAdapter);
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        trashAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
                if (selectionMode) {
                    trashAdapter.toggleSelection(position);
                    refreshSelectionUi();
                } else {
                    // Opens the detail screen with only the grid position, not the item itself.
                    RecyclerItemDetailPVActivity.start(mActivity, position);
                }
            }
        });

        trashAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView.Adapter adapter, Object item, int position) {
                // A long press outside selection mode enters the mode and selects the pressed
                // item. It is ignored while already selecting.
                if (!selectionMode) {
                    enterSelectionMode();
                    trashAdapter.toggleSelection(position);
                    refreshSelectionUi();
                }
                return false;
            }
        });

        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItems returns MetaDataItem, and each item is cast back to
                // FileMetaDataItem for the presenter.
                List<MetaDataItem> selected = trashAdapter.getSelectedItems();
                List<FileMetaDataItem> fileItems = new ArrayList<>();
                if (null != selected) {
                    for (MetaDataItem item : selected) {
                        fileItems.add((FileMetaDataItem) item);
                    }
                }
                presenter.deleteItems(fileItems);
                AnalyticsHelper.recordSimpleEvent("trash_delete");
            }
        });

        binding.unRecycleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MetaDataItem> selected = trashAdapter.getSelectedItems();
                List<FileMetaDataItem> fileItems = new ArrayList<>();
                if (null != selected) {
                    for (MetaDataItem item : selected) {
                        fileItems.add((FileMetaDataItem) item);
                    }
                }
                presenter.restoreItems(fileItems);
                AnalyticsHelper.recordSimpleEvent("trash_restore");
            }
        });

        binding.editModeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterSelectionMode();
            }
        });

        binding.selectAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state doubles as the toggle, so a second tap clears every
                // selection.
                if (!binding.selectAllIcon.isSelected()) {
                    trashAdapter.selectAll();
                } else {
                    trashAdapter.deselectAll();
                }
                refreshSelectionUi();
            }
        });

    }

    private void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public void enterSelectionMode() {
        selectionMode = true;
        binding.selectAllIcon.setSelected(false);
        trashAdapter.setSelectable(true);
        // Selections left over from an earlier pass are cleared when the mode is entered.
        trashAdapter.deselectAll();
        refreshSelectionUi();
    }

    public void exitSelectionMode() {
        selectionMode = false;
        trashAdapter.setSelectable(false);
        refreshSelectionUi();
    }

    private void refreshSelectionUi() {
        trashAdapter.notifyDataSetChanged();
        if (selectionMode) {
            // The title shows the count, for example the chosen-label followed by "(2)" when two
            // items are selected.
            setTitle(String.format("%s(%d)", getString(R.string.common_has_choosen), trashAdapter.getSelectedCount()));
            // With 5 items and 5 selected the select-all icon shows as selected. With 0 items, 0
            // equals 0 and it also shows as selected.
            if (trashAdapter.getSelectedCount() == trashAdapter.getItemCount()) {
                binding.selectAllIcon.setSelected(true);
            } else {
                binding.selectAllIcon.setSelected(false);
            }
            binding.bottomContainer.setVisibility(View.VISIBLE);
            binding.selectAllIcon.setVisibility(View.VISIBLE);
            binding.editModeIcon.setVisibility(View.GONE);

            // Delete and restore stay disabled until at least one item is selected.
            if (trashAdapter.getSelectedCount()> 0){
                binding.unRecycleButton.setEnabled(true);
                binding.deleteButton.setEnabled(true);
            } else {
                binding.unRecycleButton.setEnabled(false);
                binding.deleteButton.setEnabled(false);
            }

        } else {
            setTitle(getString(R.string.setting_recycler_bin));
            binding.bottomContainer.setVisibility(View.GONE);
            binding.selectAllIcon.setVisibility(View.GONE);
            binding.editModeIcon.setVisibility(View.VISIBLE);
            binding.selectAllIcon.setSelected(false);
        }
    }

    @Override
    public void showItems(List<FileMetaDataItem> items) {
        // Only a non-empty list replaces the adapter contents and leaves selection mode. An empty
        // or null list just swaps in the empty container and hides the edit icon.
        if (items != null && items.size() != 0) {
            binding.emptyContainer.setVisibility(View.GONE);
            binding.recyclerContainer.setVisibility(View.VISIBLE);
            binding.editModeIcon.setVisibility(View.VISIBLE);
            trashAdapter.clear();
            trashAdapter.addItems(items);
            trashAdapter.notifyDataSetChanged();
            exitSelectionMode();
        } else {
            binding.emptyContainer.setVisibility(View.VISIBLE);
            binding.recyclerContainer.setVisibility(View.GONE);
            binding.editModeIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRestoreResult(boolean success) {
        // The success flag is not checked, so the success toast always shows, and the list is then
        // reloaded.
        ToastUtils.show(mActivity, getString(R.string.toast_tips_unrecycler_success));
        exitSelectionMode();
        presenter.loadTrashItems();
    }

    @Override
    public void onDeleteResult(boolean success) {
        ToastUtils.show(mActivity, getString(R.string.toast_tips_delete_success));
        exitSelectionMode();
        presenter.loadTrashItems();
    }


    @Override
    public void onBackPressed() {
        // Back leaves selection mode first and only closes the screen when the activity is not
        // selecting.
        if (selectionMode == false) {
            super.onBackPressed();
        } else {
            exitSelectionMode();
        }
    }

    @Override
    public void finish() {
        // The back layout calls finish(), so this check also lets that button leave selection mode
        // without closing.
        if (selectionMode == false) {
            trackPrimaryEvent();
            super.finish();
        } else {
            exitSelectionMode();
        }
    }

    TrashContract.Presenter presenter;

}
