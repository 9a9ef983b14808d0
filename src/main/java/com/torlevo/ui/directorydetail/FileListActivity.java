/*
 * Shows media items in one RecyclerView that switches between a two-column staggered layout and a
 * three-column grid, chosen by a stored preference, and adds a selection mode for acting on
 * checked items. Both adapters are refilled with the same list in onDirectoryLoaded.
 * currentAdapter names whichever adapter is attached, so clicks, checking, select-all and the
 * toolbar all read from it. Subclasses decide where items come from and what each action does.
 * loadItems runs on create, on bus event 1 and after each presenter completion callback, while the
 * selectionMode flag drives toolbar visibility and turns back and finish into leaving selection
 * mode.
 */
package com.torlevo.ui.directorydetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import com.lanbetec.secret.binding.DirectoryDetailBindingBase;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.directorydetail.adapter.BaseDirectoryAdapter;
import com.torlevo.ui.directorydetail.adapter.DoubleColumnAdapter;
import com.torlevo.ui.directorydetail.adapter.TripleColumnAdapter;
import com.torlevo.ui.directorydetail.decoration.IndexedSpacingDecoration;
import com.torlevo.ui.directorydetail.decoration.SpacingDecoration;
import com.torlevo.ui.directorydetail.widget.MoreActionWidget;
import com.torlevo.ui.photopreviewv2.PhotoPreviewPVActivityV2;
import com.torlevo.util.AppPreferences;
import com.torlevo.widget.AdContainerFrameLayout;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Consumer;

public abstract class FileListActivity extends BaseBindingActivity<DirectoryDetailBindingBase> implements DirectoryDetailContract.DirectoryDetailView {
    protected StaggeredGridLayoutManager staggeredLayoutManager;
    protected DirectoryDetailContract.DirectoryDetailPresenterImpl directoryPresenter;
    /**
     * True while the screen is in selection mode; item taps then toggle checks instead of opening
     * a preview, and back or finish leave the mode instead of closing the screen.
     */
    boolean selectionMode;
    /**
     * Set only in updateRecyclerLayout, to the adapter that is attached; selection, select-all,
     * getSelectedFiles and the toolbar read checked state from this adapter alone.
     */
    protected BaseDirectoryAdapter currentAdapter;
    protected DoubleColumnAdapter staggeredAdapter;
    protected TripleColumnAdapter gridAdapter;
    protected GridLayoutManager gridLayoutManager;
    protected IndexedSpacingDecoration gridDecoration;
    protected SpacingDecoration staggeredDecoration;
    FrameLayout moreButtonContainer;
    private List<MetaDataItem> fileList = new ArrayList<>();
    private List<MetaDataItem> selectedItems = new ArrayList<>();

    MoreActionWidget actionPopup;

    /**
     * Check state lives in the adapter and its items, so a check change only needs the toolbar
     * refreshed: select-all state, the more button and the title.
     */
    BaseDirectoryAdapter.OnItemCheckedListener selectionListener = (item, position, state)->{

        updateToolbar();

    };

    /**
     * In selection mode a tap flips the item's selected flag and redraws; otherwise only GIF and
     * video items open the preview, and a tap on any other type does nothing beyond the analytics
     * event.
     */
    BaseRecyclerAdapter.OnItemClickListener itemClickListener = ((adapter, data, position) -> {
        if(selectionMode){
            MetaDataItem item = (MetaDataItem) currentAdapter.getItemAt(position);
            item.selected = !item.selected;
            currentAdapter.notifyDataSetChanged();
            updateToolbar();
            return;
        }
        AnalyticsHelper.recordSimpleEvent("GalleryDetail_Photo_Clicked");

        if(data instanceof GifMetaDataItem){
            // The preview gets only the FileMetaDataItem entries of the current adapter, in
            // adapter order, and idx is the clicked item's place in that filtered list, found by
            // identity; for example, with a non-file item at position 0 and file items at 1 to 3,
            // tapping position 2 gives idx 1, and an unmatched item leaves idx at 0.
            List<MetaDataItem> list = new ArrayList<>();
            int idx=0;
            for(int i=0; i<currentAdapter.getItemCount(); i++) {
                MetaDataItem item = currentAdapter.getItemAt(i);
                if(item instanceof FileMetaDataItem) {
                    if(item == data){
                        idx = list.size();
                    }
                    list.add(item);
                }
            }
            PhotoPreviewPVActivityV2.start(mActivity, list, idx);

        }else if(data instanceof VideoMetaDataItem){
            // Same filtering and index lookup as the GIF branch; the extra video event is recorded
            // after the preview is started.
            List<MetaDataItem> list = new ArrayList<>();
            int idx=0;
            for(int i=0; i<currentAdapter.getItemCount(); i++) {
                MetaDataItem item = currentAdapter.getItemAt(i);
                if(item instanceof FileMetaDataItem) {
                    if(item == data){
                        idx = list.size();
                    }
                    list.add(item);
                }
            }
            PhotoPreviewPVActivityV2.start(mActivity, list, idx);
            AnalyticsHelper.recordSimpleEvent("album_videodetail");
        }

    });

    /**
     * Long press starts selection with the pressed item already checked, but only outside
     * selection mode and only when the subclass allows editing; otherwise it changes nothing.
     */
    BaseRecyclerAdapter.OnItemLongClickListener itemLongClickListener = ((adapter, data, position) -> {
        if (!selectionMode && isEditEnabled()) {
            enterEditMode();
            MetaDataItem item = (MetaDataItem) currentAdapter.getItemAt(position);
            item.selected = true;
            currentAdapter.notifyDataSetChanged();
            updateToolbar();

        }
        return false;

    });

    /**
     * Attached only while the staggered layout is active; updateRecyclerLayout adds it there and
     * removes it for the grid.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // GAP_HANDLING_NONE never rebalances columns by itself, so spans are reassigned once
            // scrolling stops.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                staggeredLayoutManager.invalidateSpanAssignments();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Order matters: subclasses read the intent before any view exists, and the presenter must
     * exist before loadItems(true), because subclasses route it through directoryPresenter.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        setContentView(R.layout.activity_new_directorydetail);
        initPresenter();
        initViews();
        subscribeRefresh();
        loadItems(true);



    }


    /**
     * Must run before initViews and loadItems, because loadItems in subclasses calls
     * directoryPresenter; onDestroy detaches this same instance.
     */
    protected void initPresenter() {
        directoryPresenter = new DirectoryDetailContract.DirectoryDetailPresenterImpl();
        directoryPresenter.attach(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.recordSimpleEvent("AlbumDetailPage_Show");
    }

    private void initViews() {

        // Adapters, layout managers and decorations are built once here and reused on every layout
        // switch; both adapters get the same three listeners, so taps behave alike in either
        // layout.
        staggeredAdapter = new DoubleColumnAdapter(this);
        staggeredAdapter.setItemCheckListener(selectionListener);
        staggeredAdapter.setOnItemLongClickListener(itemLongClickListener);
        staggeredAdapter.setOnItemClickListener(itemClickListener);
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        gridDecoration = new IndexedSpacingDecoration(this);

        gridAdapter = new TripleColumnAdapter(this);
        gridAdapter.setItemCheckListener(selectionListener);
        gridAdapter.setOnItemClickListener(itemClickListener);
        gridAdapter.setOnItemLongClickListener(itemLongClickListener);
        gridLayoutManager = new GridLayoutManager(this, 3);
        staggeredDecoration = new SpacingDecoration(this);


        // This is the first assignment of currentAdapter, so it has to come before updateTitle and
        // before any listener can read the adapter.
        updateRecyclerLayout();
        updateLayoutToggle();

        binding.gridImage.setOnClickListener((view) -> {
            AnalyticsHelper.recordSimpleEvent("GalleryDetailPage_Model_Clicked");
            // The choice is saved first because updateRecyclerLayout and updateLayoutToggle both
            // read it back from preferences rather than taking it as an argument.
            AppPreferences.setDirectoryStyleGrid(mActivity, true);
            updateRecyclerLayout();
            updateLayoutToggle();
        });

        binding.waterfallImage.setOnClickListener((view) -> {
            AnalyticsHelper.recordSimpleEvent("GalleryDetailPage_Model_Clicked");
            AppPreferences.setDirectoryStyleGrid(mActivity,false);
            updateRecyclerLayout();
            updateLayoutToggle();

        });


        updateTitle();


        binding.backLayout.setOnClickListener((view) -> finish());

        binding.editModeImage.setOnClickListener(view -> enterEditMode());

        binding.selectAllImage.setOnClickListener(view -> {
            // The button's own selected state decides the outcome: it is flipped, every item of
            // the current adapter is set to match, and updateToolbar then recomputes it from the
            // checked count.
            binding.selectAllImage.setSelected(!binding.selectAllImage.isSelected());
            currentAdapter.setAllChecked(binding.selectAllImage.isSelected());
            currentAdapter.notifyDataSetChanged();
            updateToolbar();

        });



        // Each bottom-bar button reads the checked items when tapped and returns early on an empty
        // list, so moveSelected, deleteSelected, restoreSelected and shareSelected always receive
        // at least one item.
        binding.bottomActionContainer.addIconButton(R.drawable.ic_option_unlock, view -> {
            List<MetaDataItem> list = getSelectedFiles();
            if(list.size() == 0)return;
            restoreSelected(list);
        });


        binding.bottomActionContainer.addIconButton(R.drawable.ic_option_move, view -> {
            List<MetaDataItem> list = getSelectedFiles();
            if(list.size() == 0)return;
            moveSelected(list);
        });

        binding.bottomActionContainer.addIconButton(R.mipmap.ic2_directorydetail_trash, view -> {
            List<MetaDataItem> list = getSelectedFiles();
            if(list.size() == 0)return;
            deleteSelected(list);
        });

        binding.bottomActionContainer.addIconButton(R.mipmap.ic2_directorydetail_share, view -> {
            List<MetaDataItem> list = getSelectedFiles();
            if(list.size() == 0)return;
            shareSelected(list);
        });


        // The returned container is kept so updateToolbar can show it only when exactly one item
        // is checked; the tap handler checks the same count again before showing the popup.
        moreButtonContainer = binding.bottomActionContainer.addIconButton(R.mipmap.ic2_directorydetail_more, view -> {
            List<MetaDataItem> list = getSelectedFiles();
            if(list.size() == 1){
                ensureActionPopup();
                actionPopup.showAnchoredTo(moreButtonContainer);

            }
        });



        // The add button is visible only when isEditEnabled returns true; what it does is left to
        // the subclass.
        binding.addImage.setOnClickListener(view -> onPrimaryAction());


        binding.addImage.setVisibility(isEditEnabled()?View.VISIBLE:View.GONE);
        binding.rightFrame.setVisibility(isEditEnabled()?View.VISIBLE:View.GONE);

        binding.adContainer.setOnActionListener(new AdContainerFrameLayout.OnActionListener() {
            @Override
            public void onViewAdded() {
                AnalyticsHelper.recordSimpleEvent("AlbumDetailPage_TopAd_Show");
            }
        });


    }


    // Reloads the list whenever event 1 is posted on the bus.
    private void subscribeRefresh() {
        addDisposable(ActionTracker.getInstance().toObservable(1, String.class)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // The String payload is not used; any event of this type reloads with
                        // refreshing set to true.
                        onRefresh((String) o);
                    }

                    public void onRefresh(String o) {
                        loadItems(true);
                    }
                }));
    }


    /**
     * Sets toolbar and bottom bar visibility from selectionMode. In selection mode select-all
     * shows as selected when the checked count equals the adapter's item count, so 4 of 4 checked
     * shows it on and 3 of 4 shows it off; the more button shows only at exactly 1 checked.
     */
    private void updateToolbar() {

        if (selectionMode) {
            binding.styleFrame.setVisibility(View.GONE);
            binding.addImage.setVisibility(View.GONE);

            binding.editModeImage.setVisibility(View.GONE);
            binding.selectAllImage.setVisibility(View.VISIBLE);
            binding.bottomActionContainer.setVisibility(View.VISIBLE);

            List<MetaDataItem> list = currentAdapter.getCheckedItems();
            if (list.size() == currentAdapter.getItemCount()) {
                binding.selectAllImage.setSelected(true);
            } else {
                binding.selectAllImage.setSelected(false);
            }

            if (list.size() == 1) {
                moreButtonContainer.setVisibility(View.VISIBLE);
            } else {
                moreButtonContainer.setVisibility(View.GONE);
            }

        } else {
            // Outside selection mode the add button and right frame follow isEditEnabled, the edit
            // and style controls come back, and select-all is cleared so it starts unselected next
            // time.
            if(isEditEnabled()) {
                binding.rightFrame.setVisibility(View.VISIBLE);
                binding.addImage.setVisibility(View.VISIBLE);
            }else{
                binding.rightFrame.setVisibility(View.GONE);
                binding.addImage.setVisibility(View.GONE);
            }
            binding.editModeImage.setVisibility(View.VISIBLE);
            binding.styleFrame.setVisibility(View.VISIBLE);
            binding.selectAllImage.setVisibility(View.GONE);
            binding.bottomActionContainer.setVisibility(View.GONE);
            binding.selectAllImage.setSelected(false);
        }

        // The title is refreshed on every toolbar update, in both modes.
        updateTitle();
    }

    /**
     * Shows only the button for the style that is not active: with the grid preference set the
     * waterfall button is visible, and the reverse.
     */
    private void updateLayoutToggle(){
        if(AppPreferences.isDirectoryStyleGrid(mActivity)){
            binding.waterfallImage.setVisibility(View.VISIBLE);
            binding.gridImage.setVisibility(View.GONE);
        }else{
            binding.waterfallImage.setVisibility(View.GONE);
            binding.gridImage.setVisibility(View.VISIBLE);
        }

    }

    private void updateRecyclerLayout(){

        // Both decorations are removed first so repeated switches never leave two of them on the
        // list; a false preference then attaches staggeredAdapter with the two-column manager and
        // gridDecoration, a true one gridAdapter with the three-column manager and
        // staggeredDecoration.
        binding.recyclerView.removeItemDecoration(gridDecoration);
        binding.recyclerView.removeItemDecoration(staggeredDecoration);
        if (!AppPreferences.isDirectoryStyleGrid(mActivity)) {
            binding.recyclerView.setAdapter(staggeredAdapter);
            binding.recyclerView.setLayoutManager(staggeredLayoutManager);
            binding.recyclerView.addItemDecoration(gridDecoration);
            binding.recyclerView.addOnScrollListener(scrollListener);
            currentAdapter = staggeredAdapter;
        }else{
            binding.recyclerView.setAdapter(gridAdapter);
            binding.recyclerView.setLayoutManager(gridLayoutManager);
            binding.recyclerView.addItemDecoration(staggeredDecoration);
            binding.recyclerView.removeOnScrollListener(scrollListener);
            currentAdapter = gridAdapter;

        }

    }

    /**
     * Created on first use and reused afterwards. Each action takes the first checked item and
     * casts it to FileMetaDataItem; the popup is only shown when exactly one item is checked, so
     * that item is the one acted on.
     */
    private void ensureActionPopup(){
        if(actionPopup == null){
            actionPopup = new MoreActionWidget(mActivity);
            actionPopup.setOnActionListener(new MoreActionWidget.OnActionListener() {
                @Override
                public void onPrimaryAction() {
                    FileMetaDataItem item= (FileMetaDataItem) getSelectedFiles().get(0);
                    renameItem(item);

                }

                @Override
                public void onSecondaryAction() {
                    FileMetaDataItem item= (FileMetaDataItem) getSelectedFiles().get(0);
                    setCoverItem(item);
                }

                @Override
                public void onTertiaryAction() {
                    FileMetaDataItem item= (FileMetaDataItem) getSelectedFiles().get(0);
                    deleteItem(item);
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attach in initPresenter.
        directoryPresenter.detach();
    }

    public void enterEditMode() {
        // The flag is set before updateToolbar because that method branches on it; the adapter is
        // then notified so every bound item redraws in the new mode.
        selectionMode = true;
        currentAdapter.setSelectionMode(true);
        updateToolbar();
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
        AnalyticsHelper.recordSimpleEvent("album_edit_click");
    }

    public void exitEditMode() {
        // Called on each load, on back and on finish; it switches both the flag and the attached
        // adapter's mode, then redraws.
        selectionMode = false;
        currentAdapter.setSelectionMode(false);
        updateToolbar();
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Returns what the attached adapter reports as checked; the other adapter's state is not
     * consulted.
     */
    public List<MetaDataItem> getSelectedFiles() {
        return currentAdapter.getCheckedItems();
    }


    /**
     * Bottom-bar hooks, each called with the non-empty list of checked items.
     */
    protected abstract void moveSelected(List<MetaDataItem> list);
    protected abstract void deleteSelected(List<MetaDataItem> list);
    protected abstract void restoreSelected(List<MetaDataItem> list);
    protected abstract void shareSelected(List<MetaDataItem> list);
    /**
     * Popup hooks, each given the single checked item.
     */
    protected abstract void renameItem(MetaDataItem item);
    protected abstract void setCoverItem(MetaDataItem item);
    protected abstract void deleteItem(MetaDataItem item);
    /**
     * updateTitle runs from initViews and every updateToolbar; isEditEnabled gates the add button,
     * the right frame and long-press selection; loadItems runs on create, on refresh events and
     * after each completion callback.
     */
    protected abstract void updateTitle();
    protected abstract boolean isEditEnabled();
    protected abstract void onPrimaryAction();
    protected abstract void loadItems(boolean refreshing);
    protected abstract void handleIntent(Intent intent);


    @Override
    public void onDirectoryLoaded(DirectoryMetaDataItem item, List<MetaDataItem> list, boolean forceRefresh) {

        // Every load first leaves selection mode, so a reload after an action returns to normal
        // browsing.
        exitEditMode();
        // An empty result shows the empty view and hides the edit and style controls along with
        // the list.
        if (list.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyViewLayout.setVisibility(View.VISIBLE);

            binding.editModeImage.setVisibility(View.GONE);
            binding.styleFrame.setVisibility(View.GONE);

        } else {
            if(isEditEnabled()) {
                binding.rightFrame.setVisibility(View.VISIBLE);
            }else {
                binding.rightFrame.setVisibility(View.GONE);
            }
            binding.styleFrame.setVisibility(View.VISIBLE);

            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyViewLayout.setVisibility(View.GONE);
            // Both adapters get the same list so either layout shows the same items after a
            // switch; only the attached one is notified here, and the other is redrawn when
            // setAdapter attaches it.
            gridAdapter.clear();
            gridAdapter.addAll(list);

            staggeredAdapter.clear();
            staggeredAdapter.addAll(list);

            currentAdapter.notifyDataSetChanged();
            onItemsLoaded();

        }
    }

    /**
     * Runs only after a non-empty load; empty by default, for subclasses to extend.
     */
    protected void onItemsLoaded(){

    }

    @Override
    public void onBackPressed() {
        // The back key first leaves selection mode; only a second press closes the screen.
        if (selectionMode) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // finish is routed the same way, so the back button in the layout, which calls finish,
        // also leaves selection mode first.
        if (selectionMode) {
            exitEditMode();
        } else {
            super.finish();
        }
    }

    @Override
    public void onRestoreDone(boolean result) {
        endLoading();
        loadItems(false);
        trackPrimaryEvent();
        if (result) showErrorCode(R.string.directory_list_restore_success);
    }

    @Override
    public void onMoveDone(boolean result) {
        endLoading();
        loadItems(false);
        trackPrimaryEvent();
        if (result) showErrorCode(R.string.directory_list_move_success);
    }


    @Override
    public void onDeleteDone(boolean result) {
        endLoading();
        loadItems(false);
        trackPrimaryEvent();
        if (result) showErrorCode(R.string.directory_list_delete_success);
    }



    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }

    /**
     * Same reload-and-report pattern as the callbacks above; a true result shows the set-cover
     * success message.
     */
    @Override
    public void onItemAdded(boolean result) {
        loadItems(false);
        trackPrimaryEvent();
        if (result) showErrorCode(R.string.directory_list_setcover_success);
    }

    @Override
    public void onItemRenamed(boolean result) {
        loadItems(false);
        trackPrimaryEvent();
        if (result) showErrorCode(R.string.directory_list_rename_success);
    }
}
