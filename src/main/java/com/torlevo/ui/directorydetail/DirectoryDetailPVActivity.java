/*
 * Shows the contents of one hidden-media directory and lets the user browse, select and act on its
 * items. The directory arrives as an intent extra and `DirectoryDetailContract`'s presenter loads
 * it; `onDirectoryLoaded` then fills two adapters, of which only `currentAdapter` is attached,
 * chosen by a stored layout preference. Long-pressing an item or tapping the edit icon enters edit
 * mode, where the bottom buttons restore, move, delete, share, rename, set as cover or show
 * details for the checked items. Each presenter completion callback reloads the directory. Adding
 * media runs through a permission check, an optional SD-card copy step and the media selector,
 * before handing the chosen paths to `DoSecretV2PVActivity`.
 */
package com.torlevo.ui.directorydetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.DirectoryDetailBindingBase;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.activity.video.GVVideoPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.model2.User;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DialogUtil;
import com.torlevo.util.AppPreferences;
import com.torlevo.ui.directorydetail.adapter.BaseDirectoryAdapter;
import com.torlevo.ui.directorydetail.adapter.DoubleColumnAdapter;
import com.torlevo.ui.directorydetail.adapter.TripleColumnAdapter;
import com.torlevo.ui.directorydetail.decoration.IndexedSpacingDecoration;
import com.torlevo.ui.directorydetail.decoration.SpacingDecoration;
import com.torlevo.ui.directorydetail.layoutmanager.CustomStaggredLayoutManager;
import com.torlevo.ui.directorydetail.widget.MoreActionWidget;
import com.torlevo.ui.directoryselector.SelectDirectoryPVActivity;
import com.torlevo.ui.dosecret.DoSecretV2PVActivity;
import com.torlevo.ui.index.SdCardCopyContract;
import com.torlevo.ui.mediaselector.MediaSelectV2PVActivity;
import com.torlevo.ui.photopreviewv2.PhotoPreviewPVActivityV2;
import com.torlevo.widget2.DeleteAttentionWidget;
import com.torlevo.widget2.RenameWidget;
import com.torlevo.widget2.UnhideAttentionWidget;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;
import com.evnemex.kernel.media.PermissionChecker;
import com.evnemex.kernel.media.ToastUtils;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DirectoryDetailPVActivity extends BaseBindingActivity<DirectoryDetailBindingBase> implements DirectoryDetailContract.DirectoryDetailView,
    SdCardCopyContract.SdCardCopyView
{

    /**
     * Launches this screen. The directory is put in the intent under the key "directory", which
     * `readIntentExtras` and `onNewIntent` read back.
     */
    public static void start(Context context, DirectoryMetaDataItem directory)
    {
        Intent intent = new Intent(context, DirectoryDetailPVActivity.class);
        intent.putExtra("directory", directory);
        context.startActivity(intent);
    }

    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }

    /**
     * Request codes that `onActivityResult` routes to its handlers. Any other code is ignored
     * there.
     */
    private static final int REQUEST_CODE_SELECT_DIR = 1004;
    private static final int REQUEST_CODE_ADD_MEDIA = 1001;
    private static final int REQUEST_CODE_SECRAT = 1002;

    /**
     * The directory on screen. `onDirectoryLoaded` and `onNewIntent` replace it, so later reloads
     * and actions use the latest copy the presenter returned.
     */
    DirectoryMetaDataItem directory;
    private static Logger logger = LoggerFactory.getLogger("DirectoryDetailActivity");
    /**
     * Set when the first load is requested in `onCreate`.
     */
    private long openStartTime;

    DirectoryDetailContract.DirectoryDetailPresenterImpl directoryPresenter;
    SdCardCopyContract.SdCardCopyPresenter sdCardCopyPresenter;

    DoubleColumnAdapter gridAdapter;
    TripleColumnAdapter listAdapter;
    /**
     * Points to whichever of the two adapters `updateRecyclerView` attached last. Selection, item
     * lookup and notifications all go through it.
     */
    BaseDirectoryAdapter currentAdapter;

    IndexedSpacingDecoration gridItemDecoration;
    SpacingDecoration listItemDecoration;

    GridLayoutManager gridLayoutManager;
    StaggeredGridLayoutManager staggeredLayoutManager;

    /**
     * True between `enterEditMode` and `exitEditMode`. Item clicks, long clicks, back and `finish`
     * all branch on it.
     */
    boolean editMode;
    MoreActionWidget moreMenu;
    /**
     * Paths passed under the "files" extra. They are forwarded once, after the first load, and
     * then cleared.
     */
    ArrayList<String> filePaths = new ArrayList<>();

    FrameLayout moreButtonContainer;

    /**
     * A snapshot of the checked items, taken when the move button opens the directory selector.
     * `handleDirectoryResult` falls back to it if the live selection is empty when the result
     * returns.
     */
    private List<MetaDataItem> pendingMoveItems = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        // `readIntentExtras` must run before `initViews`, which reads `directory.name` for the
        // title. The presenters must exist before the first `loadDirectory` call below.
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setContentView(R.layout.activity_new_directorydetail);
        initPresenters();
        initViews();

        observeRefreshEvents();

        loadAdIfNeeded();
        if (directory != null)
        {
            // `true` marks the initial load. Every other reload in this class passes `false`.
            directoryPresenter.loadDirectory(directory.getPathId(), true);
            openStartTime = System.currentTimeMillis();
        }
        AppPreferences.incrementDetailEnterCount(this);
    }

    private void updateTopAdVisibility()
    {
        // Only called after a non-empty load. Non-VIP users get the ad container shown, and VIP
        // users get it hidden.
        if (!User.isCurrentUserVip(mActivity))
        {
            logger.info("loadTopAd");
            binding.adContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.adContainer.setVisibility(View.GONE);
        }
    }

    private void loadAdIfNeeded()
    {
        if (User.isCurrentUserVip(mActivity))
        {
            return;
        }
    }

    private void requestRateAppIfNeeded()
    {
        AppPreferences.getDetailEnterCount(this);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // `setIntent` is needed so that `getIntent` returns the new intent. Only the directory is
        // re-read here; a "files" extra on the new intent is not picked up.
        super.onNewIntent(intent);
        setIntent(intent);
        directory = (DirectoryMetaDataItem) getIntent().getSerializableExtra("directory");
        directoryPresenter.loadDirectory(directory.getPathId(), false);
    }

    private void readIntentExtras()
    {
        directory = (DirectoryMetaDataItem) getIntent().getSerializableExtra("directory");
        // `filePaths` is only replaced when the extra is present, so an intent without "files"
        // leaves the list empty.
        ArrayList<String> receivedPaths = getIntent().getStringArrayListExtra("files");
        if (receivedPaths != null)
        {
            filePaths.clear();
            filePaths.addAll(receivedPaths);
        }
    }

    private void observeRefreshEvents() {
        // Subscribes to String events of type 1 on the app-wide action bus. Any such event reloads
        // the current directory without the init flag, and the payload itself is ignored. The
        // subscription is handed to `addDisposable`.
        addDisposable(ActionTracker.getDefault().toObservable(1, String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                refreshDirectory(s);
            }

            public void refreshDirectory(String event) {
                directoryPresenter.loadDirectory(directory.getPathId(), false);

            }
        }));
    }

    private void setToolbarTitle(String title) {
        binding.titleText.setText(title);
    }


    private void initPresenters()
    {
        directoryPresenter = new DirectoryDetailContract.DirectoryDetailPresenterImpl();
        directoryPresenter.attach(this, this);

        sdCardCopyPresenter = new SdCardCopyContract.SdCardCopyPresenter();
        sdCardCopyPresenter.attach(this, this);
    }

    private void updateSelectionUi()
    {
        // Edit mode hides the layout toggle, the add icon and the edit icon, and shows the
        // select-all icon and the bottom action bar. Leaving edit mode reverses this and puts the
        // directory name back as the title.
        if (editMode)
        {
            binding.styleFrame.setVisibility(View.GONE);
            binding.addImage.setVisibility(View.GONE);
            binding.editModeImage.setVisibility(View.GONE);
            binding.selectAllImage.setVisibility(View.VISIBLE);
            binding.bottomActionContainer.setVisibility(View.VISIBLE);

            // Title is the "chosen" label plus the count. For example, 2 checked items give
            // "<label>(2)".
            setToolbarTitle(String.format("%s(%d)", getString(R.string.common_has_choosen), currentAdapter.getCheckedItems().size()));

            List<MetaDataItem> checkedItems = currentAdapter.getCheckedItems();
            // Select-all shows as selected only when every item is checked. With zero items and
            // zero checked, the sizes match and it is selected.
            if (checkedItems.size() == currentAdapter.getItemCount()) {
                binding.selectAllImage.setSelected(true);
            } else {
                binding.selectAllImage.setSelected(false);
            }

            // The more button is shown only for exactly one checked item. This matches its click
            // guard and the more-menu actions, which read index 0.
            if (checkedItems.size() == 1) {
                moreButtonContainer.setVisibility(View.VISIBLE);
            } else {
                moreButtonContainer.setVisibility(View.GONE);
            }
        }
        else
        {
            binding.styleFrame.setVisibility(View.VISIBLE);
            binding.addImage.setVisibility(View.VISIBLE);
            binding.editModeImage.setVisibility(View.VISIBLE);
            binding.selectAllImage.setVisibility(View.GONE);
            binding.bottomActionContainer.setVisibility(View.GONE);
            if (directory != null) {
                setToolbarTitle(directory.name + "");
            }

            binding.selectAllImage.setSelected(false);
        }
        currentAdapter.notifyDataSetChanged();
    }

    private void updateLayoutToggle()
    {
        // The toggle shows the icon for the layout not in use. When the grid preference is set,
        // the waterfall icon is visible, and the other way round.
        if (AppPreferences.isDirectoryStyleGrid(mActivity))
        {
            binding.waterfallImage.setVisibility(View.VISIBLE);
            binding.gridImage.setVisibility(View.GONE);
        }
        else
        {
            binding.waterfallImage.setVisibility(View.GONE);
            binding.gridImage.setVisibility(View.VISIBLE);
        }
    }

    private void updateRecyclerView()
    {
        // Both decorations are removed first, so that repeated switches never stack spacing on the
        // list.
        binding.recyclerView.removeItemDecoration(gridItemDecoration);
        binding.recyclerView.removeItemDecoration(listItemDecoration);
        // A false preference gives the two-column staggered layout with `gridAdapter`. A true one
        // gives the three-column `GridLayoutManager` with `listAdapter`. The scroll listener is
        // attached only while the staggered manager is in use, since it calls into that manager.
        if (!AppPreferences.isDirectoryStyleGrid(mActivity))
        {
            binding.recyclerView.setAdapter(gridAdapter);
            binding.recyclerView.setLayoutManager(staggeredLayoutManager);
            binding.recyclerView.addItemDecoration(gridItemDecoration);

            binding.recyclerView.addOnScrollListener(this.scrollListener);

            currentAdapter = gridAdapter;
        }
        else
        {
            binding.recyclerView.setAdapter(listAdapter);
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            binding.recyclerView.addItemDecoration(listItemDecoration);

            binding.recyclerView.removeOnScrollListener(this.scrollListener);

            currentAdapter = listAdapter;
        }
    }

    /**
     * Any check change from either adapter refreshes the title, the select-all state and the more
     * button.
     */
    BaseDirectoryAdapter.OnItemCheckedListener itemChangeListener = new BaseDirectoryAdapter.OnItemCheckedListener()
    {
        @Override
        public void onItemChecked(MetaDataItem item, int position, boolean checked)
        {
            updateSelectionUi();
        }
    };


    BaseRecyclerAdapter.OnItemClickListener itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(RecyclerView.Adapter adapter, Object model, int position) {
            if (editMode)
            {
                // In edit mode a tap flips the item's `selected` flag directly and refreshes the
                // selection UI.
                MetaDataItem details = (MetaDataItem) currentAdapter.getItemAt(position);
                details.selected = !details.selected;
                currentAdapter.notifyDataSetChanged();

                updateSelectionUi();
            }
            else
            {
                // Only `GifMetaDataItem` and `VideoMetaDataItem` models open a viewer here; any
                // other model type does nothing outside edit mode.
                if (model instanceof GifMetaDataItem) {
                    List<MetaDataItem> photoList = new ArrayList<>();
                    int chosePosition = 0;
                    // Collects every `FileMetaDataItem` in adapter order. The start index is the
                    // tapped model's position in that filtered list, matched by identity. For
                    // example, with [directory, fileA, tappedGif], the list holds 1 item when the
                    // gif is reached, so the index is 1.
                    for (int i = 0; i < currentAdapter.getItemCount(); i++) {
                        Object item = currentAdapter.getItemAt(i);
                        if (item instanceof FileMetaDataItem) {
                            if (item == model) {
                                chosePosition = photoList.size();
                            }
                            photoList.add((MetaDataItem) item);
                        }
                    }
                    PhotoPreviewPVActivityV2.start(mActivity, photoList, chosePosition);
                } else if (model instanceof VideoMetaDataItem) {
                    List<VideoMetaDataItem> photoList = new ArrayList<>();
                    int chosePosition = 0;
                    // Same scheme restricted to videos. Because the index is taken after adding,
                    // it uses `size - 1`, which gives the same position as the gif branch's
                    // before-add size.
                    for (int i = 0; i < currentAdapter.getItemCount(); i++) {
                        Object item = currentAdapter.getItemAt(i);
                        if (item instanceof VideoMetaDataItem) {
                            photoList.add((VideoMetaDataItem) item);
                            if (item == model) {
                                chosePosition = photoList.size() - 1;
                            }
                        }
                    }

                    AnalyticsHelper.recordSimpleEvent("album_videodetail");

                    GVVideoPVActivity.launch(mActivity, photoList, chosePosition);
                }
            }
        }
    };

    BaseRecyclerAdapter.OnItemLongClickListener itemLongClickListener = new BaseRecyclerAdapter.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(RecyclerView.Adapter adapter, Object model, int position) {
            // Ignored while already editing. Otherwise it enters edit mode with the pressed item
            // pre-checked. It returns false in both cases.
            if (editMode)
            {
                return false;
            }

            enterEditMode();
            MetaDataItem details = (MetaDataItem) currentAdapter.getItemAt(position);
            details.selected = true;
            currentAdapter.notifyDataSetChanged();

            updateSelectionUi();
            return false;
        }
    };

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // With `GAP_HANDLING_NONE` the staggered manager does not rebalance its columns by
            // itself. Recomputing span assignments once scrolling stops lets items realign.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                staggeredLayoutManager.invalidateSpanAssignments();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    private void initViews()
    {

        gridAdapter = new DoubleColumnAdapter(this);
        gridAdapter.setItemCheckListener(itemChangeListener);

        gridAdapter.setOnItemLongClickListener(itemLongClickListener);
        gridAdapter.setOnItemClickListener(itemClickListener);


        // Two columns, with automatic gap handling off, so that columns are only rebalanced by the
        // idle-scroll listener above.
        staggeredLayoutManager = new CustomStaggredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        gridItemDecoration = new IndexedSpacingDecoration(this);

        listAdapter = new TripleColumnAdapter(this);
        listAdapter.setItemCheckListener(itemChangeListener);

        listAdapter.setOnItemClickListener(itemClickListener);
        listAdapter.setOnItemLongClickListener(itemLongClickListener);

        gridLayoutManager = new GridLayoutManager(this, 3);
        listItemDecoration = new SpacingDecoration(this);

        // Picks the adapter and layout from the stored preference before any data arrives.
        // `onDirectoryLoaded` fills both adapters, so the layout can be switched later without
        // reloading.
        updateRecyclerView();
        updateLayoutToggle();

        binding.gridImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordSimpleEvent("GalleryDetailPage_Model_Clicked");
                // Each toggle saves the preference first, because `updateRecyclerView` and
                // `updateLayoutToggle` both read it back.
                AppPreferences.setDirectoryStyleGrid(mActivity, true);
                updateRecyclerView();
                updateLayoutToggle();
            }
        });
        binding.waterfallImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordSimpleEvent("GalleryDetailPage_Model_Clicked");
                AppPreferences.setDirectoryStyleGrid(mActivity, false);
                updateRecyclerView();
                updateLayoutToggle();
            }
        });


        setToolbarTitle(directory.name);

        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the overridden `finish`, so in edit mode the back arrow only
                // leaves edit mode.
                finish();
            }
        });

        binding.editModeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterEditMode();
            }
        });
        binding.selectAllImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Flips the icon state and then applies it to every item in the current adapter.
                binding.selectAllImage.setSelected(!binding.selectAllImage.isSelected());
                currentAdapter.setAllChecked(binding.selectAllImage.isSelected());
                currentAdapter.notifyDataSetChanged();
                updateSelectionUi();
            }
        });

        // actions
        binding.bottomActionContainer.addIconButton(R.mipmap.ic2_directorydetail_restore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restore. `originPath` is filled only when exactly one item is selected, and that
                // item is cast to `FileMetaDataItem`. With several items it is an empty string.
                // The widget is also given a default folder under external storage.
                final List<MetaDataItem> selectedItems = getSelectedItems();
                if (selectedItems.size() == 0) {
                    return;
                }

                String originPath = selectedItems != null && selectedItems.size() == 1
                        ? ((FileMetaDataItem) selectedItems.get(0)).sourcePath : "";

                AnalyticsHelper.recordSimpleEvent("directorydetail_unhide_click");
                UnhideAttentionWidget unhideWidget = new UnhideAttentionWidget(mActivity);
                final String defaultPath = new File(Environment.getExternalStorageDirectory(), "EvneMex").getAbsolutePath();
                unhideWidget.setDefaultPath(defaultPath);
                unhideWidget.setOriginPath(originPath);
                unhideWidget.setOnActionListener(new UnhideAttentionWidget.UnhideListener() {
                    @Override
                    public void onConfirm(boolean refreshFlag) {
                        // The widget's flag is inverted before it is passed to
                        // `restoreOrExportItems`.
                        directoryPresenter.restoreOrExportItems(selectedItems, directory, !refreshFlag);
                    }
                });
                unhideWidget.show();
            }
        });

        binding.bottomActionContainer.addIconButton(R.mipmap.ic2_directorydetail_move, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSelectedItems().size() == 0) {
                    return;
                }
                AnalyticsHelper.recordSimpleEvent("directorydetail_move_click");
                // Snapshots the selection before leaving for the selector. The move itself happens
                // in `handleDirectoryResult`.
                pendingMoveItems.clear();
                pendingMoveItems.addAll(currentAdapter.getCheckedItems());
                SelectDirectoryPVActivity.start(mActivity, directory, REQUEST_CODE_SELECT_DIR);
            }
        });
        binding.bottomActionContainer.addIconButton(R.mipmap.ic2_directorydetail_trash, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSelectedItems().size() == 0) {
                    return;
                }
                AnalyticsHelper.recordSimpleEvent("directorydetail_delete_click");
                DeleteAttentionWidget deleteWidget = new DeleteAttentionWidget(mActivity);
                deleteWidget.setOnActionListener(new DeleteAttentionWidget.DeleteAttentionListener() {
                    @Override
                    public void onConfirm(boolean refreshFlag) {
                        // Re-reads the selection when the user confirms, rather than using a copy
                        // taken when the dialog opened.
                        directoryPresenter.deleteItems(getSelectedItems(), refreshFlag);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                deleteWidget.show();
            }
        });
        binding.bottomActionContainer.addIconButton(R.mipmap.ic2_directorydetail_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSelectedItems().size() == 0) {
                    return;
                }
                AnalyticsHelper.recordSimpleEvent("directorydetail_share_click");
                directoryPresenter.shareItems(getSelectedItems());
            }
        });
        // The returned container is kept so that `updateSelectionUi` can show or hide it, and the
        // menu can anchor to it.
        moreButtonContainer = binding.bottomActionContainer.addIconButton(R.mipmap.ic2_directorydetail_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSelectedItems().size() == 1) {
                    ensureMoreMenu();
                    moreMenu.showAnchoredTo(moreButtonContainer);
                }
            }
        });


        binding.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddClicked();
            }
        });
    }

    private void onAddClicked() {
        AnalyticsHelper.reportEventWithParams("Photo_Added_Clicked", AnalyticsHelper.createParamMap("source", "album"));
        // With write-storage permission already granted, the media selector opens at once.
        // Otherwise the permission is requested. On grant, a loading dialog is shown and the
        // SD-card copy is started, and `showCopyStatus(true)` opens the selector afterwards.
        if (PermissionChecker.checkPermission(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            MediaSelectV2PVActivity.start(DirectoryDetailPVActivity.this, REQUEST_CODE_ADD_MEDIA);
        } else {
            requestStoragePermission(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                    DirectoryDetailPVActivity.this.showLoadingDialog();
                    sdCardCopyPresenter.copyToSdCard();
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {
                    AnalyticsHelper.recordSimpleEvent("directory_detail_add_click_permission_deny");
                    ToastUtils.show(DirectoryDetailPVActivity.this, getString(R.string.toast_tips_please_grant_permission));
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    // Continues the request without showing a custom rationale.
                    token.continuePermissionRequest();
                }
            });
        }
    }

    private void ensureMoreMenu() {
        // The menu is built once and reused. Each action reads the first selected item at the time
        // the action fires, and relies on the more button being shown only for a single selection.
        if (moreMenu == null) {
            moreMenu = new MoreActionWidget(mActivity);
            moreMenu.setOnActionListener(new MoreActionWidget.OnActionListener() {
                @Override
                public void onPrimaryAction() {
                    final FileMetaDataItem item = (FileMetaDataItem) getSelectedItems().get(0);
                    RenameWidget renameWidget = new RenameWidget(mActivity);
                    renameWidget.setSourceName(item.name);
                    renameWidget.setOnActionListener(new RenameWidget.RenameListener() {
                        @Override
                        public void onRenamed(String newPathName) {
                            directoryPresenter.renameItem(item, newPathName);
                        }
                    });
                    renameWidget.show();
                    AnalyticsHelper.recordSimpleEvent("directorydetail_rename_click");
                }

                @Override
                public void onSecondaryAction() {
                    AnalyticsHelper.recordSimpleEvent("directorydetail_detail_click");
                    DialogUtil.showMediaDialog(mActivity, (FileMetaDataItem) getSelectedItems().get(0), true);
                }

                @Override
                public void onTertiaryAction() {
                    // Set-cover action. Completion arrives in `onItemAdded`.
                    directoryPresenter.insertItem(getSelectedItems().get(0));
                    AnalyticsHelper.recordSimpleEvent("directorydetail_setcover_click");

                }
            });
        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Presenters are detached after the final tracking call, so no completion callback reaches
        // this destroyed view.
        trackPrimaryEvent();

        directoryPresenter.detach();
        sdCardCopyPresenter.detach();

        (new Thread(new Runnable() {
            @Override
            public void run() {
                TorleVoApp.getKernel().startSync();
            }
        })).start();

        Map eventParams = new HashMap<>();
        // The item total is reported as a string, for example 12 becomes "12".
        eventParams.put("file_num", "" + directory.getItemTotal());
        AnalyticsHelper.reportEventWithParams("page_album", eventParams);
    }


    public void enterEditMode()
    {
        editMode = true;
        // The adapter is switched before the UI refresh, so `notifyDataSetChanged` in
        // `updateSelectionUi` draws items in selection mode.
        currentAdapter.setSelectionMode(true);
        updateSelectionUi();
        AnalyticsHelper.recordSimpleEvent("album_edit_click");
        // Edit mode always hides the ad container. `exitEditMode` shows it again only if the
        // container holds exactly one child.
        binding.adContainer.setVisibility(View.GONE);
    }

    public void exitEditMode()
    {
        editMode = false;
        currentAdapter.setSelectionMode(false);
        updateSelectionUi();
        if (binding.adContainer.getChildCount() == 1)
        {
            binding.adContainer.setVisibility(View.VISIBLE);
        }
    }

    public List<MetaDataItem> getSelectedItems()
    {
        return currentAdapter.getCheckedItems();
    }

    @Override
    public void onDirectoryLoaded(DirectoryMetaDataItem directory, List<MetaDataItem> result, boolean isInit)
    {
        // Every load leaves edit mode, so any reload after an action clears the selection mode.
        this.directory = directory;
        exitEditMode();
        // An empty result shows the empty view and hides the list, the edit icon and the layout
        // toggle. The adapters keep their previous items in that case.
        if (result.size() == 0)
        {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyViewLayout.setVisibility(View.VISIBLE);
            binding.editModeImage.setVisibility(View.GONE);
            binding.styleFrame.setVisibility(View.GONE);
        }
        else
        {
            binding.styleFrame.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyViewLayout.setVisibility(View.GONE);
            // Both adapters get the same items, so switching layouts later shows current data
            // without another load.
            listAdapter.clear();
            listAdapter.addItems(result);
            gridAdapter.clear();
            gridAdapter.addItems(result);
            currentAdapter.notifyDataSetChanged();

            updateTopAdVisibility();
        }

        // Paths passed in through "files" are sent to `DoSecretV2PVActivity` with the freshly
        // loaded directory's id. Clearing them stops later reloads from sending them again.
        if (filePaths.size() > 0)
        {
            DoSecretV2PVActivity.start(mActivity, filePaths, this.directory.pathId);
            filePaths.clear();
        }
    }

    @Override
    public void onRestoreDone(boolean appliedToAll)
    {
        // Every completion callback reloads without the init flag, records the primary event, and
        // on success shows its success string through showErrorCode.
        directoryPresenter.loadDirectory(directory.getPathId(), false);
        trackPrimaryEvent();
        if (appliedToAll) showErrorCode(R.string.directory_list_restore_success);
    }

    @Override
    public void onMoveDone(boolean appliedToAll)
    {
        directoryPresenter.loadDirectory(directory.getPathId(), false);
        trackPrimaryEvent();
        if (appliedToAll) showErrorCode(R.string.directory_list_move_success);
    }

    @Override
    public void onDeleteDone(boolean appliedToAll)
    {
        directoryPresenter.loadDirectory(directory.getPathId(), false);
        trackPrimaryEvent();
        if (appliedToAll) showErrorCode(R.string.directory_list_delete_success);

    }

    @Override
    public void onItemAdded(boolean appliedToAll)
    {
        // Reached after the set-cover action's `insertItem`, which is why the set-cover success
        // string is used.
        directoryPresenter.loadDirectory(directory.getPathId(), false);
        trackPrimaryEvent();
        if (appliedToAll) showErrorCode(R.string.directory_list_setcover_success);
    }

    @Override
    public void onItemRenamed(boolean appliedToAll)
    {
        directoryPresenter.loadDirectory(directory.getPathId(), false);
        trackPrimaryEvent();
        if (appliedToAll) showErrorCode(R.string.directory_list_rename_success);
    }

    @Override
    public void onBackPressed()
    {
        // Back while editing only leaves edit mode. It does not close the screen.
        if (editMode)
        {
            exitEditMode();
        }
        else
        {
            super.onBackPressed();
            requestRateAppIfNeeded();
        }
    }

    @Override
    public void finish()
    {
        // Any `finish` call while editing, including the back arrow, is turned into leaving edit
        // mode, so the activity stays open.
        if (editMode)
        {
            exitEditMode();
        }
        else
        {
            super.finish();
            requestRateAppIfNeeded();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case REQUEST_CODE_SELECT_DIR:
                handleDirectoryResult(resultCode, data);
                break;
            case REQUEST_CODE_ADD_MEDIA:
                handleMediaResult(resultCode, data);
                break;
            case REQUEST_CODE_SECRAT:
                onSecretResult();
                break;
        }
    }

    private void onSecretResult()
    {
        logger.info("onSecretResult");
        trackPrimaryEvent();
    }

    private void handleDirectoryResult(int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            List<MetaDataItem> items = getSelectedItems();

            // Fall back to the items captured when the move was started
            if (items == null || items.size() == 0)
            {
                logger.info("Selected Item is Empty!");
                items = pendingMoveItems;
            }

            // The target id is read from the selector's result intent. It is passed to the
            // presenter together with the items, and completion arrives in `onMoveDone`.
            String targetDirectoryId = SelectDirectoryPVActivity.getSelectedPath(data);
            logger.info("onSelectDirectoryResult,resultCode:{},targetDirectoryId:{},selectedItems count:{}", resultCode, targetDirectoryId, items.size());
            directoryPresenter.moveItems(items, targetDirectoryId);
        }
    }

    private void handleMediaResult(int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            ArrayList<String> resultMediaInfos = MediaSelectV2PVActivity.getResultMediaInfos(data);
            // The chosen media paths go to `DoSecretV2PVActivity` together with this directory's
            // id.
            DoSecretV2PVActivity.start(mActivity, resultMediaInfos, this.directory.pathId);
        }
    }

    @Override
    public void showCopyStatus(boolean status)
    {
        // This is the last step of the permission-grant path in `onAddClicked`. A false status
        // leaves the user on this screen with no further action.
        if (status)
        {
            trackPrimaryEvent();
            MediaSelectV2PVActivity.start(mActivity, REQUEST_CODE_ADD_MEDIA);
        }
    }
}
