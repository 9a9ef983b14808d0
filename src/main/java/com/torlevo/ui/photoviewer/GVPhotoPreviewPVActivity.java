/*
 * Shows a swipeable full-screen pager over photo items handed in through a static list by
 * launch(). Each photo gets its own viewer fragment and each SponsoredPhotoItem gets an ad
 * fragment. onCreate copies the list (initData), builds the fragments and adapter (initFragments),
 * wires the listeners and attaches a PhotoOperations.PhotoOperationTask, whose onItemsChanged
 * callback rebuilds the pager. Swiping updates a 1-based counter, the stored view counts and
 * analytics. The move and unhide options act on the current item through background tasks; when a
 * task completes, the item is dropped and the screen closes. On destroy, the viewing time and the
 * number of distinct pages seen are reported.
 */
package com.torlevo.ui.photoviewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanbetec.secret.binding.PhotoPreviewBindingBase;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.activity.DirectorySelectorPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.fragment.PhotoViewerAdFragment;
import com.torlevo.fragment.pager.FragmentSparseListAdapter;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DialogUtil;
import com.torlevo.util.DisplayUtils;
import com.torlevo.util.ToastUtil;
import com.torlevo.ui.photopreviewv2.fragment.NewPhotoViewerFragment;
import com.torlevo.widget2.UnhideAttentionWidget;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.MultiMoveTask;
import com.evnemex.kernel.task.MultiRestoreTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GVPhotoPreviewPVActivity extends BaseBindingActivity<PhotoPreviewBindingBase> implements View.OnClickListener, PhotoOperations.PhotoOperationCallback {
    /**
     * Absolute file paths of non-ad items only, in pager order. The counter takes both its
     * position and its total from this list, so ad pages are not counted.
     */
    private List<String> photoPaths = new ArrayList<>();
    // Handed over by the launching screen before the activity starts
    private static List<GifMetaDataItem> sharedPhotos = new ArrayList<>();
    /**
     * One fragment per visiblePhotos entry at the same index, so a pager position indexes both
     * lists.
     */
    private List<Fragment> mFragments;
    private FragmentSparseListAdapter pagerAdapter;
    /**
     * Pager index into mFragments and visiblePhotos; initData resets it to 0 when the extra is at
     * or past the list size.
     */
    private int mCurrentPosition;
    /**
     * True while the bar slide runs, so toggleBars ignores taps until onAnimationEnd clears it.
     */
    private boolean mAnimating = false;
    /**
     * Direction of the most recent toggle; onAnimationEnd reads it to show or hide the system
     * bars.
     */
    private boolean barsVisible = true;
    /**
     * Keyed by page index and used as a set: its size is the count of distinct pages, reported as
     * "number".
     */
    private Map<Integer, Integer> viewedPositions;
    /**
     * Set in onCreate; reportStatistics measures the viewing time from it.
     */
    private long startTime;
    PhotoOperations.PhotoOperationTask operations;
    private List<GifMetaDataItem> photos;
    /**
     * Working copy that removeCurrentPhoto shrinks, while photos keeps the list as launched.
     */
    private List<GifMetaDataItem> visiblePhotos;
    /**
     * Album of the current item, reassigned as a side effect every time getCurrentItems() runs;
     * the move and restore paths read it.
     */
    private MetaDataItem directory;


    public static void start(Context context, List<GifMetaDataItem> records, int selectedIndex) {
        launch(context, records, selectedIndex, false);
    }

    /**
     * Only the start index travels in the intent; the records go through the static list. With
     * result true the caller gets the outcome under request code 4. The context must be an
     * Activity in both branches, because the transition override casts it.
     */
    public static void launch(Context context, List<GifMetaDataItem> records, int selectedIndex, boolean result) {
        Intent intent = new Intent(context, GVPhotoPreviewPVActivity.class);
        sharedPhotos.clear();
        if (records != null) {
            sharedPhotos.addAll(records);
        }
        intent.putExtra("EXTRA_POSITION", selectedIndex);
        if (result) {
            ((Activity) context).startActivityForResult(intent, 4);
        } else {
            context.startActivity(intent);
        }
        ((Activity) context).overridePendingTransition(R.anim.a5, 0);
    }

    private void hideStatusBar() {
        ImmersionBar.with(mActivity).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    private void showStatusBar() {
        ImmersionBar.with(mActivity).hideBar(BarHide.FLAG_SHOW_BAR).init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gv_photo_preview);
        startTime = System.currentTimeMillis();
        // initData must come first, because initFragments reads visiblePhotos and
        // mCurrentPosition, and setupViews calls updateCounter, which needs mFragments.
        initData();
        initFragments();
        setupViews();
        operations = new PhotoOperations.PhotoOperationTask();
        operations.attach(this, this);
        updateCounter();
        // Replaces the listener that setupListeners put on this button, so back here finishes
        // directly instead of going through onClick.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GVPhotoPreviewPVActivity.this.finish();
            }
        });
        // The pager listener is added after the first setCurrentItem, so onPageSelected does not
        // log the opening page; it is logged here only when it is index 0.
        if (mCurrentPosition == 0) {
            AnalyticsHelper.recordSimpleEvent("Photo_Display");
        }
    }

    private void setupViews() {
        updateCounter();
        setupListeners();
        // The layout is shared with the v2 viewer: its bar has no listener here, so this viewer
        // shows its own move and unhide options (joined to onClick in the layout) instead.
        binding.bottomWidget.setVisibility(View.GONE);
        findViewById(R.id.ivOptionMove).setVisibility(View.VISIBLE);
        findViewById(R.id.ivOptionUnlock).setVisibility(View.VISIBLE);
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        photoPaths.clear();
        // Ads get a PhotoViewerAdFragment and no path. Other items resolve their file under the
        // kernel backup directory and feed both photoPaths and a viewer fragment, which keeps
        // mFragments index-aligned with visiblePhotos.
        if (visiblePhotos != null && visiblePhotos.size() > 0) {
            for (GifMetaDataItem metaDataItem : visiblePhotos) {
                if (metaDataItem instanceof SponsoredPhotoItem) {
                    mFragments.add(new PhotoViewerAdFragment());
                } else {
                    String path = metaDataItem.getTargetFile(TorleVoApp.getKernel().getBackupDir()).getAbsolutePath();
                    photoPaths.add(path);
                    mFragments.add(NewPhotoViewerFragment.newInstance(path, metaDataItem));
                }
            }
        }
        pagerAdapter = new FragmentSparseListAdapter(getSupportFragmentManager(), mFragments);
        binding.previewPager.setAdapter(pagerAdapter);
        binding.previewPager.setCurrentItem(mCurrentPosition);
    }

    /**
     * Slides the top bar up by 48dp and the bottom bar down by 45dp over 300 ms, or back to 0. The
     * direction depends on whether the top bar's translationY is exactly 0.
     */
    public void toggleBars() {
        if (!mAnimating) {
            float y = binding.selectorLayout.getTranslationY();
            int barHeight = DisplayUtils.dp2px(this, 48F);
            int barBottomHeight = DisplayUtils.dp2px(this, 45F);
            float destTop;
            float destBottom;
            float srcTop;
            float srcBottom;
            // Starts by assuming the bars are hiding; the else branch sets it back to true when
            // they slide back in.
            barsVisible = false;
            // Example: at rest y is 0, so the top bar goes from 0 to -48dp and the bottom bar from
            // 0 to 45dp; the next tap finds y at -48dp and reverses both.
            if (y == 0) {
                destTop = -barHeight;
                destBottom = barBottomHeight;
                srcTop = 0;
                srcBottom = 0;
            } else {
                destTop = 0;
                srcBottom = barBottomHeight;
                srcTop = -barHeight;
                destBottom = 0;
                barsVisible = true;
            }
            ObjectAnimator mtop = ObjectAnimator.ofFloat(binding.selectorLayout, "translationY", srcTop, destTop);
            ObjectAnimator mbottom = ObjectAnimator.ofFloat(binding.bottomBar, "translationY", srcBottom, destBottom);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(300);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mAnimating = false;
                    // The system bars change only after the slide ends, in the direction recorded
                    // when the toggle started.
                    if (barsVisible) {
                        showStatusBar();
                    } else {
                        hideStatusBar();
                    }
                }
            });
            set.playTogether(mtop, mbottom);
            set.start();
            // Set right after start(); only the end listener clears it again.
            mAnimating = true;
        }
    }

    /**
     * A photo page shows "n/total", where n is the page's 1-based place among the non-ad paths. An
     * ad page shows the sponsored label and hides the menu and bottom bar. Example: fragments
     * [photo, ad, photo] at position 2 give path index 1, so the text reads 2/2.
     */
    void updateCounter() {
        if (mFragments.size() == 0)
            return;
        Fragment fragment = mFragments.get(mCurrentPosition);
        String message = getString(R.string.activity_gv_photo_sponsored_content);
        if (!(fragment instanceof PhotoViewerAdFragment)) {
            String path = ((NewPhotoViewerFragment) fragment).getFilePath();
            // indexOf matches by equals, so two items with the same path both show the number of
            // the first.
            int index = photoPaths.indexOf(path);
            if (index == -1) {
                index = mCurrentPosition;
            }
            index += 1;
            message = index + "/" + photoPaths.size();
            binding.moreMenuView.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.VISIBLE);
        } else {
            binding.moreMenuView.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.GONE);
        }
        binding.topInfoText.setText(message);
    }

    private void setupListeners() {
        binding.moreMenuView.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.previewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs before mCurrentPosition is updated, so it still sees the previous page in
                // that field.
                onPageChangedInternal(position);
                mCurrentPosition = position;
                updateCounter();
                // A return visit overwrites the same key, so the map grows only for pages not seen
                // before.
                viewedPositions.put(position, position);
                AnalyticsHelper.recordSimpleEvent("Photo_Display");
                // Every selection, return visits included, adds one to the item's stored view
                // count.
                recordPhotoView(position);
                // Compared against visiblePhotos, which includes ad items, so the last page can be
                // an ad.
                if (mCurrentPosition == visiblePhotos.size() - 1) {
                    AnalyticsHelper.recordSimpleEvent("Gallery_LastPhoto");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onPageChangedInternal(int position) {
    }

    private void initData() {
        photos = new ArrayList<>();
        if (sharedPhotos != null) {
            photos.addAll(sharedPhotos);
        }
        mCurrentPosition = getIntent().getIntExtra("EXTRA_POSITION", 0);
        if (mCurrentPosition >= photos.size()) {
            mCurrentPosition = 0;
        }
        viewedPositions = new HashMap<>();
        // Seeds the opening page so it counts as viewed even when the user never swipes.
        viewedPositions.put(mCurrentPosition, mCurrentPosition);
        visiblePhotos = new ArrayList<>();
        visiblePhotos.addAll(photos);
    }


    /**
     * Called from onItemsChanged. Besides rebinding the same adapter at the current position, each
     * refresh adds one more view count for the current item.
     */
    private void refreshPager() {
        binding.previewPager.removeAllViews();
        binding.previewPager.setAdapter(pagerAdapter);
        binding.previewPager.setCurrentItem(mCurrentPosition);
        recordPhotoView(mCurrentPosition);
        pagerAdapter.notifyDataSetChanged();
    }

    private void recordPhotoView(int position) {
        // Any failure, such as an index past visiblePhotos, is printed and ignored, so a page
        // change is not interrupted by a failed count.
        try {
            GifMetaDataItem item = visiblePhotos.get(position);
            TorleVoApp.getKernel().getStorageConfig().increaseViewCount(item.pathId, 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picture_left_back:
                onBackPressed();
                break;
            case R.id.ivMoreMenu:
                // Expects a current item; getCurrentItems returns an empty list when its lookup
                // fails.
                DialogUtil.showMediaDialog(this, (FileMetaDataItem) getCurrentItems().get(0), false);
                break;
            case R.id.ivOptionMove:
                List<MetaDataItem> items = getCurrentItems();
                if (items.size() > 0) {
                    // getCurrentItems also refreshes directory, so the selector opens with the
                    // current item's album; its answer comes back to onActivityResult under
                    // request code 50.
                    DirectorySelectorPVActivity.launchFromActivity(this, directory, 50);
                }
                break;
            case R.id.ivOptionUnlock:
                showUnlockDialog();
                break;
        }
    }

    /**
     * The original source path is prefilled only when exactly one item is current. Confirming runs
     * a MultiRestoreTask whose completion drops the photo and closes the viewer.
     */
    private void showUnlockDialog() {
        final List<MetaDataItem> items = getCurrentItems();
        String sourcePath = "";
        if (items != null && items.size() == 1) {
            sourcePath = ((FileMetaDataItem) items.get(0)).sourcePath;
        }
        final UnhideAttentionWidget widget = new UnhideAttentionWidget(this);
        String defaultPath = new File(Environment.getExternalStorageDirectory(), "SecretVault").getAbsolutePath();
        widget.setDefaultPath(defaultPath);
        widget.setOriginPath(sourcePath);
        widget.setOnActionListener(new UnhideAttentionWidget.UnhideListener() {
            @Override
            public void onConfirm(boolean freeSpace) {
                // Passes the negated freeSpace choice as the third argument; directory is the
                // album last set by getCurrentItems.
                MultiRestoreTask restoreTask = new MultiRestoreTask(items, (DirectoryMetaDataItem) directory, !freeSpace);
                restoreTask.setListener(new BaseTask.TaskListener() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onItemResult(boolean result, Object data) {

                    }

                    @Override
                    public void onComplete() {
                        removeCurrentPhoto();
                    }
                });
                restoreTask.process();
            }
        });
        widget.setOriginPath(sourcePath);
        widget.setDefaultPath(new File(Environment.getExternalStorageDirectory(), "SecretVault").getAbsolutePath());
        widget.show();
    }

    private void removeCurrentPhoto() {
        // Keeps mCurrentPosition inside the shortened list by stepping back when the last item was
        // removed; for example, removing index 4 of 5 leaves 4 items and position 3. The activity
        // then finishes either way.
        visiblePhotos.remove(mCurrentPosition);
        if (mCurrentPosition >= visiblePhotos.size()) {
            mCurrentPosition--;
        }
        trackSecondaryEvent();
        finish();
    }

    /**
     * Returns at most one element, the item at mCurrentPosition, and as a side effect sets
     * directory to that item's parent album. Any exception is printed and yields an empty list.
     */
    public List<MetaDataItem> getCurrentItems() {
        List<MetaDataItem> result = new ArrayList<>();
        try {
            GifMetaDataItem item = visiblePhotos.get(mCurrentPosition);
            directory = (DirectoryMetaDataItem) TorleVoApp.getKernel().getAlbumByName(item.getParentPathId());
            result.add(item);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful directory selection under request 50 triggers a move; cancellations
        // and other codes are ignored.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 50) {
            handleMoveResult(data);
        }
    }

    private void handleMoveResult(Intent data) {
        // The chosen album comes back as a serializable extra. The current item is moved there,
        // and on completion it is removed and the viewer finishes, followed by a done toast.
        MetaDataItem target = (MetaDataItem) data.getSerializableExtra("extra_select_target");
        MultiMoveTask moveTask = new MultiMoveTask(getCurrentItems(), (DirectoryMetaDataItem) target);
        moveTask.setListener(new BaseTask.TaskListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onItemResult(boolean result, Object data) {

            }

            @Override
            public void onComplete() {
                removeCurrentPhoto();
                ToastUtil.showToast(getString(R.string.mv_tip_moving_is_done));
            }
        });

        moveTask.process();
    }

    @Override
    protected void onDestroy() {
        // Reported first, while startTime and viewedPositions still hold this session's values.
        reportStatistics();
        super.onDestroy();
        operations.detach();
    }

    private void reportStatistics() {
        long endTime = System.currentTimeMillis();

        // Whole seconds are split into minutes and seconds without zero padding; for example, 125
        // s gives "2:5".
        long during = (endTime - startTime) / 1000;
        int min = (int) (during / 60);
        int sec = (int) (during % 60);

        Map<String, String> params = new HashMap<>();
        params.put("time", min + ":" + sec);
        // Distinct pages seen, including the opening one seeded in initData.
        params.put("number", "" + viewedPositions.size());

        AnalyticsHelper.reportEvent(TorleVoApp.getContext(), "album_photodetail_num", params);
    }

    @Override
    public void onOperationFinished() {

    }

    /**
     * Invoked on the main thread by PhotoOperationTask.deletePhotos once all its items have been
     * handled.
     */
    @Override
    public void onItemsChanged() {
        refreshPager();
    }

    /**
     * Marker type: initFragments gives items of this class an ad page, and updateCounter shows the
     * sponsored label for them.
     */
    public static class SponsoredPhotoItem extends GifMetaDataItem {}


}
