/*
 * Shows one stored album as a collapsing-header screen with a grid or list of its photos, GIFs and
 * videos, and lets the user add media, preview items, and select items to share, unhide, move,
 * delete, rename or set as cover. refreshData reloads the album and its items from the kernel into
 * the shared items list and adapter, and every completed operation calls it again. A
 * selection-mode flag switches clicks between opening previews and toggling each item's selected
 * field, and getSelectedItems rebuilds the selection from those fields on each call. Results from
 * the media picker, the hiding screen and the target-folder picker come back through
 * onActivityResult by request code.
 */
package com.torlevo.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.lanbetec.secret.binding.FileDetailBaseBinding;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.album.SelectMediaAndDirectoryPVActivity;
import com.torlevo.activity.fileselector.FileSelectorPVActivity;
import com.torlevo.activity.video.GVVideoPVActivity;
import com.torlevo.adapter.CoverStyler;
import com.torlevo.adapter.MultiTypeAdapter;
import com.torlevo.decor.GridSpacingDecoration;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.dialog.LoadingOverlay;
import com.torlevo.dialog.PasswordConfirmDialog;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.DirectoryAd;
import com.torlevo.ui.dosecret.DoSecretPVActivity;
import com.torlevo.ui.photoviewer.GVPhotoPreviewPVActivity;
import com.torlevo.util.AnimationUtil;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.BlurTransformation;
import com.torlevo.util.DialogUtil;
import com.torlevo.util.DirectoryNameUtils;
import com.torlevo.util.FileActionDialogs;
import com.torlevo.util.PicassoUtils;
import com.torlevo.util.ToastUtil;
import com.torlevo.widget.CustomFloatActionButton;
import com.torlevo.widget.FileMenuPopup;
import com.torlevo.widget.SelectionHelperView;
import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.media.PermissionChecker;
import com.evnemex.kernel.media.ShareHelper;
import com.evnemex.kernel.media.ToastUtils;
import com.evnemex.kernel.model.MediaInfo;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.FileMetaDataItem;
import com.evnemex.kernel.d.info.GifMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.d.info.VideoMetaDataItem;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.MultiExportTask;
import com.evnemex.kernel.task.MultiMoveTask;
import com.quavetia.commonlibrary.adapter.BaseRecyclerAdapter;
import com.evnemex.kernel.media.Logger2;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;
import com.torlevo.util.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click listener for the toolbar, option bar and adapter items, and as the
 * listener for the single-item menu popup.
 */
public class DirectoryDetailPVActivity extends BaseBindingActivity<FileDetailBaseBinding>
        implements View.OnClickListener, FileMenuPopup.FileMenuListener,
        BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Created in setupToolbar and shown after a delete only if its ad has already loaded.
     */
    private LoadingOverlay interstitialAd; // 插页广告组件
    private String directoryId; // 从上一页面传入的目录 ID
    private DirectoryMetaDataItem currentDirectory; // 当前展示的目录数据项
    /**
     * Same list object that is handed to the adapter; setGridMode adds and removes the banner
     * entry in it directly.
     */
    private List<MetaDataItem> items;
    private MultiTypeAdapter adapter; // 多类型内容适配器
    private RecyclerView.ItemDecoration itemDecoration; // Grid 间距装饰器
    private DirectoryAd bannerItem; // 横幅广告对象
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager listLayoutManager;

    /**
     * 1 means normal browsing and 2 means multi-select; onItemClick and onBackPressed branch on
     * it.
     */
    private int selectionMode = 1;
    private FileMenuPopup morePopup;

    private int pendingAddType;
    private boolean hasPendingUpdate = false;

    /**
     * Time of the last accepted add-button click, used for the 500 ms debounce in onClick.
     */
    private long lastClickTime;

    /**
     * Set at the end of onCreate to the moment the screen finished setting up.
     */
    private long openTime;

    /**
     * Launches the screen for one album; the id is later passed to getAlbumByName to look it up.
     */
    public static void start(Context context, String directoryId) {
        Intent starter = new Intent(context, DirectoryDetailPVActivity.class);
        starter.putExtra("extra_directory", directoryId);
        context.startActivity(starter);
    }

    /**
     * Order matters: initData sets directoryId, setupToolbar creates the adapter that
     * setupClickListeners attaches to, and refreshData needs both. If the album no longer exists,
     * refreshData has already called finish, so the method stops before setGridMode reads listMode
     * and items.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_detail);
        initData();
        setupToolbar();
        setupClickListeners();
        refreshData();
        if (currentDirectory == null) {
            return;
        }
        setGridMode(!currentDirectory.listMode);
        registerRefreshListener();

        AnalyticsHelper.recordSimpleEvent("directorydetail_show");
        setupPlaceholder();
        openTime = System.currentTimeMillis();
    }

    /**
     * 注册观察者
     */
    private void registerRefreshListener() {
        // Channel 6 of the action bus carries strings; any value, whatever its text, triggers a
        // full reload. The subscription goes to addDisposable rather than being kept in a field.
        addDisposable(ActionTracker.getInstance().observe(6, String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        handleEvent(s);
                    }

                    public void handleEvent(String reason) {
                        //刷新数据
                        refreshData();
                    }
                }));
    }

    /**
     * 设置点击事件监听
     */
    private void setupClickListeners() {
        binding.ftPicture.setOnClickListener(this);
        binding.ftVideo.setOnClickListener(this);

        binding.fButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMedia();
            }
        });

        binding.ivModify.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivGalleryMode.setOnClickListener(this);

        binding.layoutFileDetailOption.ivOptionMore.setOnClickListener(this);
        binding.layoutFileDetailOption.ivOptionMove.setOnClickListener(this);
        binding.layoutFileDetailOption.ivOptionDelete.setOnClickListener(this);
        binding.layoutFileDetailOption.ivOptionUnlock.setOnClickListener(this);
        binding.layoutFileDetailOption.ivOptionShare.setOnClickListener(this);

        // Returning true consumes every touch on the open menu overlay so nothing behind it
        // reacts; only the finger-up event closes the menu.
        binding.clFloatMenu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    toggleFabMenu(true);
                }
                return true;
            }
        });

        adapter.setOnItemClickListener(this);
        // Only FileMetaDataItem entries can be marked, so a long press on the banner entry enters
        // selection mode with nothing selected.
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView.Adapter adapter, Object item, int position) {
                if (item instanceof FileMetaDataItem) {
                    ((FileMetaDataItem) item).selected = true;
                }
                //如果多选数 > 1，隐藏重命名、分享、信息选项
                int visibility = getSelectedItems().size() == 1 ? View.VISIBLE : View.INVISIBLE;
                // The more option acts on exactly one item, so it is shown only when the selection
                // count is 1.
                binding.layoutFileDetailOption.ivOptionMore.setVisibility(visibility);

                // enterSelectionMode does not clear selections, so the long-pressed item stays
                // selected.
                enterSelectionMode();

                // Must come after enterSelectionMode, which resets the displayed count to zero.
                binding.selectionView.setCounts(DirectoryDetailPVActivity.this.adapter.getFileCount(), getSelectedItems().size());
                return true;
            }
        });
    }

    /**
     * Does nothing when the float menu is already hidden, so it can be called unconditionally
     * before opening a picker.
     */
    private void toggleFabMenu(boolean animated) {
        if (binding.clFloatMenu.getVisibility() == View.VISIBLE) {
            // Rotates the main button from -180 to -360 degrees over 200 ms to undo the open
            // rotation.
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.fButton, "rotation", -180, -360)
                    .setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    // Swaps the icon back to the add symbol once the rotation passes the halfway
                    // point of -270 degrees.
                    if (value < -270) {
                        binding.fButton.setImageResource(R.drawable.ic_float_add);
                    }
                }
            });

            // Without animation the icon is swapped at once and the button's rotation is not reset
            // here.
            if (animated) {
                animator.start();
            } else {
                binding.fButton.setImageResource(R.drawable.ic_float_add);
            }

            // The video button hides 100 ms later while the menu background closes with a circular
            // reveal.
            AnimationUtil.hideFabsDelayed(binding.ftVideo, binding.tvAddVideos, 100L);
            AnimationUtil.circularHide(binding.clFloatMenu, binding.ivMenuBg, binding.ftPicture);
        }
    }

    /**
     * Besides the toolbar, builds the RecyclerView and adapter, so it must run before anything
     * that touches adapter.
     */
    private void setupToolbar() {
        interstitialAd = new LoadingOverlay(mActivity);
        setSupportActionBar(binding.appBarToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        setupFab(); // 初始化悬浮按钮

        binding.layoutFileDetailOption.optionBar.setBackgroundColor(getResources().getColor(R.color.colorMainBlue));
        binding.collapseLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        binding.collapseLayout.setExpandedTitleColor(getResources().getColor(R.color.white));

        binding.appBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 初始化 RecyclerView 和选择模式
        initRecyclerView();
        // Puts the UI into normal mode; currentDirectory is still null here, so the pulse in
        // startFabPulse does not start yet.
        exitSelectionMode();
    }

    private void initData() {
        // Reads the key that start writes.
        directoryId = (String) getIntent().getSerializableExtra("extra_directory");
        // Built once per screen and reused, so setGridMode can find and remove it by identity.
        bannerItem = new DirectoryAd(mActivity); // 初始化横幅广告对象
    }

    /**
     * Reloads the album and its contents and redraws the header, list and cover; it also clears
     * every selection through selectAll(false), so callers that need the selected items must read
     * them before calling this.
     */
    private void refreshData() {
        currentDirectory = (DirectoryMetaDataItem) TorleVoApp.getKernel().getAlbumByName(directoryId);
        // The album may have been deleted or renamed elsewhere; the screen closes instead of
        // showing stale data.
        if (currentDirectory == null) {
            finish();
            return;
        }

        // Replaces the album's display name in place with a localized one before it is used as the
        // title.
        DirectoryNameUtils.localizeDirectoryName(mActivity, currentDirectory);

        binding.collapseLayout.setTitle(currentDirectory.name); // 设置标题

        Logger2.logDebug("DirectoryDetailActivity", String.format(" mCurrentDirectory.pathId: %s  ", currentDirectory.getPathId()));

        // Items are looked up by the album's path id, not by directoryId.
        items = TorleVoApp.getKernel().findAlbumsByName(currentDirectory == null ? null : currentDirectory.getPathId());

        // 按照添加时间排序
        Collections.sort(items, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                MetaDataItem m1 = (MetaDataItem) o1;
                MetaDataItem m2 = (MetaDataItem) o2;
                // Sorts newest first by addAt: values 300, 100, 200 end up ordered 300, 200, 100,
                // and equal times keep no guaranteed relative order beyond what the sort gives.
                if (m1.addAt > m2.addAt) {
                    return -1;
                } else if (m1.addAt < m2.addAt) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        // An empty album hides the list and edit controls and shows the bottom hint area instead.
        boolean emptyState = items == null || items.size() == 0;

        if (!emptyState) {
            int childCount = binding.flAdContainer.getChildCount();
        }
        setEmptyState(emptyState); // 根据是否为空切换 UI

        // 构造照片和视频汇总信息
        StringBuilder sb = new StringBuilder();
        // Counts of 0 or 1 use the singular string and 2 or more the plural; for 3 photos and 1
        // video the text is the plural photo string, a space, then the singular video string.
        if (currentDirectory.photoCount == 0 || currentDirectory.photoCount == 1) {
            sb.append(getString(R.string.photo_count_single, String.valueOf(currentDirectory.photoCount)));
        } else {
            sb.append(getString(R.string.photo_count_complex, String.valueOf(currentDirectory.photoCount)));
        }
        sb.append(" ");
        if (currentDirectory.videoCount == 0 || currentDirectory.videoCount == 1) {
            sb.append(getString(R.string.video_count_single, String.valueOf(currentDirectory.videoCount)));
        } else {
            sb.append(getString(R.string.video_count_complex, String.valueOf(currentDirectory.videoCount)));
        }

        String info = sb.toString();
        // When both counts are zero the summary line is blanked entirely rather than showing two
        // zero counts.
        if (currentDirectory.photoCount + currentDirectory.videoCount == 0) {
            info = "";
        }
        binding.tvDirectoryInfo.setText(info); // 显示照片和视频数量

        // The fresh list from the kernel does not contain the banner entry; it is only added again
        // when setGridMode runs.
        adapter.setData(items);
        selectAll(false);
        adapter.notifyDataSetChanged();

        // An empty album gets a styled default cover; otherwise the cover image keyed by the
        // album's path id is loaded at screen width by 190 dp and blurred.
        if (items.size() == 0) {
            CoverStyler.applyCoverStyle(currentDirectory, binding.ivDirectoryCover);
        } else {
            binding.ivDirectoryCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            PicassoUtils.loadCached(
                    currentDirectory.getPathId(),
                    binding.ivDirectoryCover,
                    DisplayUtils.getScreenWidth(this),
                    DisplayUtils.dpToPx(this, 190f),
                    new BlurTransformation());
        }
        // Re-applied after each reload because whether the add button may show depends on the
        // loaded album.
        setupFab();
    }

    /**
     * Starts in two-column grid mode with spacing; setGridMode later switches layout managers as
     * needed.
     */
    private void initRecyclerView() {
        adapter = new MultiTypeAdapter(this, 2);
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        listLayoutManager = new LinearLayoutManager(TorleVoApp.getContext());

        binding.rvContent.setLayoutManager(gridLayoutManager);
        itemDecoration = new GridSpacingDecoration(
                (int) getResources().getDimension(R.dimen.medialFileSpace1),
                2);
        binding.rvContent.addItemDecoration(itemDecoration);
        // Nested scrolling is turned off so the list scrolls together with the collapsing header.
        binding.rvContent.setNestedScrollingEnabled(false);

        // adapter
        adapter = new MultiTypeAdapter(this, 2);
        // The adapter created on this line is the one attached to the list and used everywhere
        // else.
        binding.rvContent.setAdapter(adapter);
    }

    /**
     * Every control that only makes sense with content is hidden when empty, and the hint widgets
     * are shown in their place.
     */
    private void setEmptyState(boolean empty) {
        binding.rvContent.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.ivModify.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.ivGalleryMode.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.rlBottom.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.tvDirectoryInfo.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.tipsClickWidget.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.flAdContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * In selection mode a click toggles one file; otherwise it opens a full-screen viewer for GIF
     * or video items, and other item types do nothing.
     */
    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        // Non-file entries such as the banner are not toggled, but the list and counts are still
        // refreshed.
        if (selectionMode == 2) {
            if (item instanceof FileMetaDataItem) {
                ((MetaDataItem) item).selected = !((MetaDataItem) item).selected;
            }
            DirectoryDetailPVActivity.this.adapter.notifyDataSetChanged();
            binding.selectionView.setCounts(DirectoryDetailPVActivity.this.adapter.getFileCount(), getSelectedItems().size());

            //如果多选数 > 1，隐藏重命名、分享、信息选项
            int visibility = getSelectedItems().size() == 1 ? View.VISIBLE : View.INVISIBLE;
            binding.layoutFileDetailOption.ivOptionMore.setVisibility(visibility);
        } else {
            //查看文件详情
            if (item instanceof GifMetaDataItem) {
                // Collects every GIF in display order and finds the clicked one's position within
                // that list; for items [video, gif A, gif B] a click on B gives index 1.
                List<GifMetaDataItem> images = new ArrayList<>();
                if (this.items != null && this.items.size() > 0) {
                    int index = 0;
                    for (MetaDataItem m : this.items) {
                        if (m instanceof GifMetaDataItem) {
                            // Identity comparison, so the index matches the exact clicked object
                            // even if two items are equal by other means.
                            if (item == m) {
                                index = images.size();
                            }
                            images.add((GifMetaDataItem) m);
                        }
                    }

                    AnalyticsHelper.recordSimpleEvent("directorydetail_photo_click");
                    GVPhotoPreviewPVActivity.start(this, images, index);
                }
            } else if (item instanceof VideoMetaDataItem) {
                // Same approach for videos, taking the index after adding: the second video in the
                // list gets index 1.
                int index = 0;
                List<VideoMetaDataItem> videos = new ArrayList<>();
                for (MetaDataItem m : this.adapter.getData()) {
                    if (m instanceof VideoMetaDataItem) {
                        videos.add((VideoMetaDataItem) m);
                        if (item == m) {
                            index = videos.size() - 1;
                        }
                    }
                }

                AnalyticsHelper.recordSimpleEvent("directorydetail_video_click");
                GVVideoPVActivity.launch(this, videos, index);
            }
        }
    }

    /**
     * The menu is closed without animation since the picker screen immediately covers it.
     */
    private void openAddPhoto() {
        toggleFabMenu(false);
        // Opens the file picker with media type 2, a source tag and request code 2.
        FileSelectorPVActivity.start(this, 2, "FROM_DIRECTORY_DETAIL", 2);
        AnalyticsHelper.recordEvent("add_Details_page", "1");
        AnalyticsHelper.recordSimpleEvent("directorydetail_addphoto_click");
        pendingAddType = 2;
    }

    /**
     * Same as openAddPhoto but with media type 1.
     */
    private void openAddVideo() {
        FileSelectorPVActivity.start(this, 1, "FROM_DIRECTORY_DETAIL", 2);
        AnalyticsHelper.recordEvent("add_Details_page", "2");
        toggleFabMenu(false);
        AnalyticsHelper.recordSimpleEvent("directorydetail_addvideo_click");
        pendingAddType = 2;
    }

    /**
     * Rename, detail and cover all act on the first selected item, so the popup is refused unless
     * exactly one is selected.
     */
    private void showMorePopup() {
        if (getSelectedItems().size() != 1) {
            return;
        }
        morePopup = new FileMenuPopup(this); // 初始化弹窗
        int[] loc = new int[2];
        binding.layoutFileDetailOption.ivOptionShare.getLocationOnScreen(loc);
        morePopup.setOnActionListener(this);
        // Anchored to the bottom-right of the option bar with no offset.
        morePopup.getPopupWindow()
                .showAtLocation(binding.layoutFileDetailOption.optionBar, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    /**
     * 停止悬浮按钮的脉冲动画
     */
    private void stopFabPulse() {
        // Cancels a start that is still waiting in the handler, otherwise the pulse could begin
        // after being stopped.
        mHandler.removeCallbacks(startPulseRunnable); // 移除可能未执行的启动动画
        stopPulseRunnable.run();
    }

    /**
     * Only albums the user created may receive new media, so other albums get neither the button
     * nor the pulse.
     */
    private void startFabPulse() {
        if (currentDirectory == null || !currentDirectory.isUserCreated()) return;
        binding.fButton.setVisibility(View.VISIBLE); // 显示添加按钮
        mHandler.removeCallbacks(startPulseRunnable); // 先移除之前的动画
        // Any earlier pending start is dropped first, so repeated calls leave at most one start
        // queued, 250 ms away.
        mHandler.postDelayed(startPulseRunnable, 250); // 延时启动动画
    }

    /**
     * The touch listener pauses the pulse while the button is held and restarts it on release.
     */
    private void setupFab() {
        binding.fButton.hideBadge(); // 隐藏徽标
        binding.fButton.setOnMotionEventListener(new CustomFloatActionButton.MotionListener() {
            @Override
            public void onTouchDown() {
                stopFabPulse();
            }

            @Override
            public void onTouchUp() {
                startFabPulse();
            }
        });

        // Hides the add button and its hint for albums not created by the user; nothing here shows
        // them again for such albums.
        if (currentDirectory != null && !currentDirectory.isUserCreated()) {
            // 只有用户自定义文件夹才能添加媒体
            binding.fButton.setVisibility(View.GONE);
            binding.tipsClickWidget.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels and detaches the running pulse, if any, so a later start can create a new one.
     */
    private Runnable stopPulseRunnable = new Runnable() {
        @Override
        public void run() {
            if (binding.fButton.getAnimation() != null) {
                binding.fButton.getAnimation().cancel();
                binding.fButton.setAnimation(null);
            }
        }
    };

    /**
     * Skips creating a pulse if one is already attached, which keeps repeated starts from stacking
     * animations.
     */
    private Runnable startPulseRunnable = new Runnable() {
        @Override
        public void run() {
            if (binding.fButton.getAnimation() == null) {
                // Scales from 1.0 to 1.2 on both axes around the button's centre, with pivots
                // given relative to the view itself.
                Animation pulse = new ScaleAnimation(
                        1.f, 1.2f,
                        1.f, 1.2f,
                        1, 0.5f,
                        1, 0.5f);
                // With reverse repeat each grow-and-shrink cycle takes 1500 ms and loops until
                // stopPulseRunnable cancels it.
                pulse.setDuration(750);
                pulse.setRepeatMode(Animation.REVERSE);
                pulse.setRepeatCount(Animation.INFINITE);
                binding.fButton.setAnimation(pulse);
                binding.fButton.startAnimation(binding.fButton.getAnimation());
            }
        }
    };

    /**
     * Opens the media-and-album picker under request code 1001, first asking for storage
     * permission if it is missing.
     */
    private void addMedia() {
        AnalyticsHelper.recordSimpleEvent("new_directorydetail_fbtn_click");
        binding.fButton.hideBadge();

        // Stores the current time under the first-click preference on every press.
        AppPreferences.setFirstClickFloatButtonTime(mActivity, System.currentTimeMillis());
        // With permission already held the picker opens directly, without the storage setup done
        // on the grant path.
        if (PermissionChecker.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            //跳转添加媒体
            AnalyticsHelper.recordSimpleEvent("new_directorydetail_selectmedia_show");
            SelectMediaAndDirectoryPVActivity.start(mActivity, 1001, directoryId);
        } else {
            //权限申请
            AnalyticsHelper.recordSimpleEvent("new_directorydetail_requestsdcardpermission_show");
            // On grant, kernel storage is set up before the picker opens; on denial only a toast
            // is shown and nothing opens.
            requestStoragePermission(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                    AnalyticsHelper.recordSimpleEvent("new_directorydetail_requestsdcardpermission_granted");
                    // The loading dialog stays up until the background setup succeeds or fails.
                    showLoadingDialog();
                    // initKernelStorage runs on the background scheduler, and the selection screen
                    // opens on the main thread once it returns. Errors print a stack trace and
                    // hide the loading dialog.
                    io.reactivex.Observable.just(1)
                            .subscribeOn(Schedulers.io())
                            .map(new Function<Integer, Object>() {
                                @Override
                                public Object apply(Integer integer) {
                                    TorleVoApp.getInstance().initKernelStorage();
                                    return 1;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) {
                                    onStorageReady(o);
                                }

                                public void onStorageReady(Object o) {
                                    hideLoadingDialog();
                                    trackPrimaryEvent();
                                    AnalyticsHelper.recordSimpleEvent("new_directorydetail_selectmedia_show");
                                    SelectMediaAndDirectoryPVActivity.start(mActivity, 1001, directoryId);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    onError(throwable);
                                }

                                public void onError(Throwable throwable) {
                                    hideLoadingDialog();
                                    if (throwable != null) {
                                        throwable.printStackTrace();
                                    }
                                }
                            });
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {
                    AnalyticsHelper.recordSimpleEvent("new_directorydetail_requestsdcardpermission_deny");
                    ToastUtils.show(DirectoryDetailPVActivity.this, getString(R.string.toast_tips_please_grant_permission));
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest p, PermissionToken token) {
                    // Continues the request straight away without showing any explanation first.
                    token.continuePermissionRequest();
                }
            });
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Most option-bar cases return early when nothing is selected, so their tasks never run on
        // an empty list.
        switch (v.getId()) {
            case R.id.f_btn:
                // Debounces the add button: with the last accepted click at 1000 ms, a click at
                // 1300 ms is ignored and one at 1600 ms is accepted.
                long clickTime = System.currentTimeMillis();
                if (clickTime - lastClickTime < 500L) {
                    return;
                }
                lastClickTime = clickTime;
                // With the float menu open the same button means add photos; otherwise it opens
                // the media picker.
                if (binding.clFloatMenu.getVisibility() == View.VISIBLE) {
                    openAddPhoto();
                } else {
                    addMedia();
                }
                break;
            case R.id.ft_video:
                openAddVideo();
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivModify:
                enterSelectionMode();
                break;
            case R.id.ivOptionShare:
                shareSelected();
                break;
            case R.id.ivOptionUnlock:
                if (getSelectedItems().size() <= 0) {
                    return;
                }
                unhideSelected();
                AnalyticsHelper.recordSimpleEvent("directorydetail_unhide_click");
                break;
            case R.id.ivOptionMove:
                if (getSelectedItems().size() <= 0) {
                    return;
                }
                // Opens the album picker with request code 50; the move itself runs in
                // handleMoveResult once a target comes back.
                DirectorySelectorPVActivity.launchFromActivity(this, currentDirectory, 50);
                AnalyticsHelper.recordSimpleEvent("directorydetail_move_click");
                break;
            case R.id.ivOptionDelete:
                if (getSelectedItems().size() <= 0) {
                    return;
                }
                deleteSelected();
                AnalyticsHelper.recordSimpleEvent("directorydetail_delete_click");
                break;
            case R.id.ivOptionMore:
                showMorePopup();
                break;
            case R.id.ivGalleryMode:
                // The mode is flipped and saved before being applied, and listMode true means list
                // layout, so the grid flag is its inverse.
                currentDirectory.listMode = !currentDirectory.listMode;
                toggleHidden(); // 立即持久化目录数据
                setGridMode(!currentDirectory.listMode);
                break;
            case R.id.ivMoreMenu:
                break;
        }
    }

    /**
     * Exports the selected items to files and, once done, hands those files to a system share.
     */
    private void shareSelected() {
        final List<MetaDataItem> selected = getSelectedItems();
        final MultiExportTask exportTask = new MultiExportTask(selected);
        exportTask.setListener(new BaseTask.TaskListener() { // 设置任务监听器
            @Override
            public void onProgress(int progress) {
                // The loading dialog is shown on each progress callback and hidden only on
                // completion.
                showLoadingDialog(); // 显示导出进度
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
                // Exported files are read from the task after completion, when the export has
                // finished.
                ShareHelper.shareFiles(mActivity, exportTask.getFiles(), 1); // 构建分享意图
            }

            @Override
            public void onItemResult(boolean result, Object o) { // 单项结果回调（未使用）
            }
        });
        exportTask.process(); // 开始导出并分享
        AnalyticsHelper.recordSimpleEvent("directorydetail_share_click");
    }

    /**
     * Sets the toggle button's icon to match the layout now in use.
     */
    private void updateViewModeIcon(boolean gridMode) {
        final int iconRes = gridMode
                ? R.drawable.icon_gallery_grid
                : R.drawable.ic_gallery_list;
        binding.ivGalleryMode.setImageResource(iconRes);
    }

    /**
     * The confirmation dialog performs the move out of the album; after completion the list
     * reloads and selection mode ends.
     */
    private void unhideSelected() {
        final List<MetaDataItem> items = getSelectedItems();
        FileActionDialogs.confirmMove(this, items, currentDirectory, new BaseTask.TaskListener() {
            @Override
            public void onProgress(int progress) { // 进度回调（不需要）

            }

            @Override
            public void onComplete() {
                refreshData();
                trackPrimaryEvent();
                exitSelectionMode();
            }

            @Override
            public void onItemResult(boolean result, Object o) { // 单项完成回调（不需要）

            }
        });
    }

    /**
     * After the confirmed delete completes, the list reloads and selection mode ends.
     */
    private void deleteSelected() {
        FileActionDialogs.confirmDelete(this, getSelectedItems(), true, new BaseTask.TaskListener() {
            @Override
            public void onProgress(int progress) { // 进度回调
                showLoadingDialog(); // 显示进度对话框
            }

            @Override
            public void onComplete() { // 好了，删除完了
                hideLoadingDialog();
                refreshData();
                trackPrimaryEvent();
                // The overlay is shown only if it already has an ad loaded; otherwise the step is
                // skipped.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                exitSelectionMode();
            }

            @Override
            public void onItemResult(boolean result, Object o) { // 每个文件结果（不需要）

            }
        });
    }

    /**
     * Switches the grid to compact item views, shows the selection bar and option bar, and hides
     * the add button with its pulse.
     */
    private void enterSelectionMode() {
        adapter.compact = true;
        adapter.notifyDataSetChanged();

        binding.llSelection.setVisibility(View.VISIBLE);
        binding.ivMenuCover.setVisibility(View.VISIBLE);
        binding.layoutFileDetailOption.optionBar.setVisibility(View.VISIBLE);
        binding.fButton.setVisibility(View.GONE);
        stopFabPulse();
        // From here onItemClick toggles selection instead of opening viewers.
        selectionMode = 2;

        // Counts start at zero selected; callers that already marked an item must update the
        // counts afterwards.
        binding.selectionView.setCounts(adapter.getFileCount(), 0);
        binding.selectionView.setOnSelectActionListener(new SelectionHelperView.SelectionListener() {
            @Override
            public void onCloseClicked() {
                exitSelectionMode();
            }

            @Override
            public void onSelectAllChanged(boolean selected) {
                selectAll(selected);

                // Only files are countable, so select-all reports the adapter's file count, not
                // the list size including the banner.
                final int selectedCount = selected ? adapter.getFileCount() : 0;
                binding.selectionView.setCounts(DirectoryDetailPVActivity.this.adapter.getFileCount(), selectedCount);

                //如果多选数 > 1，隐藏重命名、分享、信息选项
                if (selectedCount == 1) {
                    // A one-file album gives a count of 1 on select-all, which shows the more
                    // option; any other count hides it.
                    binding.layoutFileDetailOption.ivOptionMore.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutFileDetailOption.ivOptionMore.setVisibility(View.GONE);
                }
            }
        });

        AnalyticsHelper.recordSimpleEvent("directorydetail_editmodel_click");
    }

    /**
     * Hides the selection UI, restarts the add-button pulse and clears all selections.
     */
    private void exitSelectionMode() {
        binding.layoutFileDetailOption.optionBar.setVisibility(View.GONE);
        binding.ivMenuCover.setVisibility(View.GONE);
        binding.llSelection.setVisibility(View.GONE);

        // For albums not created by the user this returns early and the button stays hidden.
        startFabPulse();
        if (adapter != null) {
            adapter.compact = false;
        }
        // Clears the selected flags before going back to mode 1 so no item remains marked.
        selectAll(false);
        selectionMode = 1;
    }


    /**
     * Builds a new list on every call from the items' selected flags, so results reflect the state
     * at that moment.
     */
    public List<MetaDataItem> getSelectedItems() {
        List<MetaDataItem> selectedItems = new ArrayList<>();

        List<MetaDataItem> allItems = adapter.getData();
        if (allItems == null) {
            return selectedItems;
        }

        // Only FileMetaDataItem entries are ever marked in this class, so callers can cast the
        // results to that type.
        for (MetaDataItem item : allItems) {
            if (item.selected) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * Saves the album's data in the background to its path under the kernel's backup folder,
     * keeping the new view mode.
     */
    private void toggleHidden() {
        File parentDir = currentDirectory.getPathFile(TorleVoApp.getKernel().getBackupDir());
        currentDirectory.saveAsync(parentDir);
    }

    /**
     * The banner appears only when first install was more than one day ago and the album has at
     * least five items.
     */
    private boolean shouldShowBanner() {
        final long installTime = PrefManager.getInstance().getSystemKernelPref().getFirstInstallTime();
        // The absolute difference means a clock set back before the install time still counts its
        // distance either way.
        final boolean timeEnough = Math.abs(System.currentTimeMillis() - installTime)
                > TimeUnit.DAYS.toMillis(1);
        // With 5 items and an install 2 days ago this returns true; with 4 items it is false.
        final boolean hasEnoughItems = this.items.size() >= 5;
        return timeEnough && hasEnoughItems;
    }

    /**
     * Applies grid or list layout and adds the banner entry only in grid mode when its conditions
     * hold.
     */
    public void setGridMode(boolean gridMode) {
        updateViewModeIcon(gridMode);
        // Removing first keeps the banner from being added twice when the mode is toggled
        // repeatedly.
        this.items.remove(bannerItem);
        // 网格模式下按条件插入广告项
        if (gridMode && shouldShowBanner()) {
            this.items.add(bannerItem);
        }

        adapter.setData(this.items);
        // The spacing decoration is rebuilt only for grid mode, so list mode has none.
        if (itemDecoration != null) {
            binding.rvContent.removeItemDecoration(itemDecoration);
        }
        if (gridMode) {
            itemDecoration = new GridSpacingDecoration(
                    (int) getResources().getDimension(R.dimen.medialFileSpace1),
                    2);
            binding.rvContent.setLayoutManager(gridLayoutManager);
            binding.rvContent.addItemDecoration(itemDecoration);
        } else {
            binding.rvContent.setLayoutManager(listLayoutManager);
        }

        // Set before the adapter is re-attached so items are bound with the view type for the new
        // layout.
        adapter.isGrid = gridMode;
        binding.rvContent.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks only FileMetaDataItem entries when selecting all; every other entry is always cleared.
     */
    private void selectAll(boolean selectAll) {
        if (adapter == null || adapter.getData() == null) return;
        for (MetaDataItem item : adapter.getData()) {
            item.selected = selectAll && item instanceof FileMetaDataItem;
        }
        adapter.notifyDataSetChanged();
    }

    private void setupPlaceholder() {

    }

    private void onLeave() {

    }

    /**
     * Request codes: 1001 is the media picker, 1002 the hiding screen, 50 the move-target picker,
     * and 1 is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                break;
            case 1001:
                // A cancelled or failed pick is only recorded and nothing else happens.
                if (resultCode != Activity.RESULT_OK) {
                    AnalyticsHelper.recordSimpleEvent("new_directorydetail_selectmedia_failure");
                    break;
                }
                AnalyticsHelper.recordSimpleEvent("new_directorydetail_selectmedia_success");
                handleMediaSelected(data);
                break;
            // The hiding screen has finished, so the album is reloaded regardless of its result
            // code.
            case 1002:
                refreshData(); // 刷新目录和选择模式
                trackPrimaryEvent();
                break;
            // A move target arrives only with RESULT_OK; any other result leaves the selection as
            // it was.
            case 50:
                // 用户选择了新的目录进行 move
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                handleMoveResult(data);
                break;
        }
    }

    /**
     * The target album comes from the picker's result, so it may differ from the album shown here.
     */
    private void handleMediaSelected(Intent data) {
        String directoryId = SelectMediaAndDirectoryPVActivity.getResultDirectoryId(data);
        List<MediaInfo> mediaList = SelectMediaAndDirectoryPVActivity.getResultMediaList(data);

        ArrayList<String> mediaPaths = new ArrayList<>();
        // A null media list produces an empty path list rather than an error.
        if (null != mediaList) {
            for (MediaInfo mediaInfo : mediaList) {
                mediaPaths.add(mediaInfo.path);
            }
        }
        // Opens the hiding screen with request code 1002, whose return triggers a reload in
        // onActivityResult.
        DoSecretPVActivity.start(mActivity, mediaPaths, directoryId, 1002);
    }

    /**
     * Resolves the chosen target to an album and moves the current selection into it.
     */
    private void handleMoveResult(Intent data) {
        final MetaDataItem selectedItem = (MetaDataItem) data.getSerializableExtra("extra_select_target");
        if (selectedItem == null) {
            return;
        }

        String pathId = selectedItem.getPathId();
        // The target is looked up again by its path id in the active store; if it is gone, nothing
        // is moved.
        final DirectoryMetaDataItem targetDir = (DirectoryMetaDataItem) KernelManager.getInstance().getActiveStore().getAlbumByName(pathId);
        if (targetDir == null) {
            return;
        }

        // The selection is read before the task starts, because the reload on completion clears
        // it.
        MultiMoveTask multiMoveTask = new MultiMoveTask(getSelectedItems(), targetDir);
        multiMoveTask.setListener(new BaseTask.TaskListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete() {
                // 更新 UI
                refreshData();
                trackPrimaryEvent();
                ToastUtil.showToast(getString(R.string.mv_tip_moving_is_done));
                exitSelectionMode();
            }

            @Override
            public void onItemResult(boolean result, Object o) {
            }
        });
        multiMoveTask.process();
    }

    /**
     * Handles the single-item menu; each case reads the selection before refreshData clears it.
     */
    @Override
    public void onAction(FileMenuPopup.FileMenuAction menuAction) {

        // 关闭弹窗
        if (morePopup != null) {
            // The popup is closed before any action so a dialog or toast does not appear behind
            // it.
            morePopup.getPopupWindow().dismiss();
        }

        switch (menuAction) {

            // ================= 重命名文件 =================
            case RENAME:

                AnalyticsHelper.recordSimpleEvent("directorydetail_rename_click");

                // 打开输入弹窗
                PasswordConfirmDialog dialog = new PasswordConfirmDialog(this);
                // The dialog is shown first and then filled in, with the current name of the
                // single selected item as the starting text.
                dialog.show();

                dialog.setDialogTitle(getString(R.string.mv_directory_rename));
                dialog.setInputHint(getString(R.string.mv_tip_file_name));
                dialog.setDialogMessage(getString(R.string.mv_tip_file_name));
                dialog.setPositiveText(getString(R.string.mv_option_ok));

                // 默认显示原文件名
                dialog.setInputText(getSelectedItems().get(0).name);

                // 点击确认后执行重命名
                dialog.setListener(new PasswordConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String newName) {
                        // The first selected item is read again at confirm time and renamed before
                        // the reload clears the selection.
                        TorleVoApp.getKernel().rename(getSelectedItems().get(0), newName);
                        refreshData();
                        exitSelectionMode();
                    }
                });

                dialog.setCancelText(getString(R.string.mv_option_cancel));
                break;


            // ================= 文件详情 =================
            case DETAIL:

                // Shows the details of the one selected file in a dialog.
                AnalyticsHelper.recordSimpleEvent("directorydetail_detail_click");

                // 显示当前选中文件的详细信息
                DialogUtil.showMediaDialog(this,
                        (FileMetaDataItem) getSelectedItems().get(0), true);

                break;


            // ================= 设置目录封面 =================
            case SET_AS_COVER:

                // Makes the selected file the album's thumbnail; the reload afterwards redraws the
                // header cover.
                AnalyticsHelper.recordSimpleEvent("directorydetail_setcover_click");

                // 将当前图片设置为目录封面
                TorleVoApp.getKernel().setDirectoryThumbnail(
                        currentDirectory,
                        (FileMetaDataItem) getSelectedItems().get(0));

                ToastUtil.showToast(getString(R.string.mv_tip_add_successfully));

                // Reload comes last because the thumbnail has to be set first for the header to
                // show the new cover.
                trackPrimaryEvent();

                // 刷新数据并退出编辑模式
                refreshData();
                exitSelectionMode();

                break;

            default:
                // 其他菜单不处理
                break;
        }
    }

    /**
     * Resumes the add-button pulse each time the screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startFabPulse();
    }

    /**
     * Stops the pulse so no animation keeps running while the screen is not visible.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopFabPulse();
    }

    /**
     * Back leaves selection mode first; a second press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (selectionMode == 2) {
            exitSelectionMode();
        } else {
            super.onBackPressed();
            onLeave();
        }
    }

    /**
     * Runs onLeave after every finish, including the one refreshData triggers when the album is
     * missing.
     */
    @Override
    public void finish() {
        super.finish();
        onLeave();
    }

    /**
     * Counts each visit to this screen, then refreshes the kernel on a new thread so that work
     * stays off the main thread.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //记录目录详情页次数
        AppPreferences.incrementDetailEnterCount(this);

        // 关闭动作
        new Thread(new Runnable() {
            @Override
            public void run() {
                TorleVoApp.getKernel().refresh();
            }
        }).start();
    }
}
