/*
 * Main home screen of the vault app: a two-page pager with a directory list and a profile page, a
 * pulsing floating add button with a slide-out menu, and the flows that bring media into vault
 * directories. Selections come back through onActivityResult, which routes each request code to
 * its handler. The picker flow spans two results: handleSelectedItems keeps the chosen media in
 * selectedItems, and addFilesToDirectory reads them once a directory is picked. Background threads
 * or RxJava io work load intruder photos, old vault folders and kernel storage, then hop back to
 * the main thread to touch views. The pulse animation is started and stopped through the shared
 * mHandler and two Runnables as pages change and the activity pauses or resumes.
 */
package com.torlevo.activity.main;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.intruder.capture.MediaFolderQuery;
import com.intruder.capture.model.IntruderPhotoItem;
import com.lanbetec.secret.binding.HomeBindingBase;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.activity.ClickGuidePVActivity;
import com.torlevo.activity.DirectorySelectorPVActivity;
import com.torlevo.activity.DirectorySortPVActivity;
import com.torlevo.activity.TipsOkPVActivity;
import com.torlevo.activity.album.SelectMediaAndDirectoryPVActivity;
import com.torlevo.activity.fileselector.FileSelectorPVActivity;
import com.torlevo.activity.password.ConfirmPasswordPVActivity;
import com.torlevo.activity.recycler.RecyclerbinListPVActivity2;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.dialog.PasswordConfirmDialog;
import com.torlevo.fragment.TimaDirectoryListFragment;
import com.torlevo.fragment.pager.FragmentStateListAdapter;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.dosecret.DoSecretPVActivity;
import com.torlevo.ui.me.MeFragment;
import com.torlevo.util.AnimationUtil;
import com.torlevo.util.AppPreferences;
import com.torlevo.widget.CustomFloatActionButton;
import com.torlevo.widget.MainMenuPopup;
import com.torlevo.widget.MainRecyclerView;
import com.torlevo.widget.TabBadgeView;
import com.evnemex.kernel.backup.MediaStoreHelper;
import com.evnemex.kernel.backup.VaultFinder;
import com.evnemex.kernel.model.AndroidPhotoInfo;
import com.evnemex.kernel.model.MediaInfo;
import com.evnemex.kernel.model.MetaDataBundle;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.media.FileUtils;
import com.evnemex.kernel.media.PermissionChecker;
import com.evnemex.kernel.media.ToastUtils;
import com.evnemex.kernel.task.BaseTask;
import com.evnemex.kernel.task.ParallelFileTask;
import com.quavetia.commonlibrary.lifecycle.ActivityTracker;
import com.evnemex.kernel.media.Logger2;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;
import com.quavetia.commonlibrary.utils.ContentPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Besides its own clicks, this activity receives every action-bar click through onClick and every
 * popup menu action through onAction.
 */
public class MainPVActivity extends BaseBindingActivity<HomeBindingBase> implements View.OnClickListener,
    MainMenuPopup.MainMenuListener {
    /**
     * Request codes are matched by value in onActivityResult's switch, so each one must stay
     * distinct from the others.
     */
    private static final int REQ_CODE_FOR_FILE_SELECTOR = 2;
    private static final int REQ_CODE_FOR_DIRECTORY_SELECTOR = 3;
    private static final int REQ_CODE_FOR_GUIDE = 5;
    private static final int REQ_CODE_FOR_DIRECTORY_SELECTOR_OLDVAULT = 1000;
    private static final int REQ_CODE_FOR_SELECT_PHOTOS_SYSTEM = 1001;
    private static final int REQ_CODE_FOR_DO_SECRET = 1002;

    /**
     * Click listeners and the pager are wired before the checks below run, because
     * checkStorageGuide may launch the guide for a result and checkOldDirectories may show a
     * dialog from a background lookup.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bindClickListeners();
        initViewPager();
        setListeners();
        initOtherFileFinder();

        initFirstInstallInfo();
        checkStorageGuide();
        checkOldDirectories();
        observeRefreshEvents();
    }

    /**
     * Stores the first install time and version code only when the stored value is zero or
     * negative, so later launches keep the original values. If the package lookup fails, the
     * version stays unset and is tried again on the next call.
     */
    private void initFirstInstallInfo() {
        if (PrefManager.getInstance().getSystemKernelPref().getFirstInstallTime() <= 0) {
            PrefManager.getInstance().getSystemKernelPref().setFirstInstallTime(System.currentTimeMillis());
        }
        int firstInstallVersion = PrefManager.getInstance().getSystemKernelPref().getFirstInstallVersion();
        if (firstInstallVersion <= 0) {
            try {
                PrefManager.getInstance().getSystemKernelPref().setFirstInstallVersion(
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The guide opens only while its show counter is zero and storage permission is missing. The
     * counter is advanced right after launching so the zero check does not match on later starts.
     */
    private void checkStorageGuide() {
        if (AppPreferences.getGuideShowTime() == 0
            && !PermissionChecker.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ClickGuidePVActivity.startForResult(mActivity, REQ_CODE_FOR_GUIDE);
            AppPreferences.incrementGuideShowTime();
        }
    }

    /**
     * The badge is refreshed on every resume. The pulse is only scheduled on page 0, because page
     * 1 hides the float button.
     */
    @Override protected void onResume() {
        super.onResume();
        refreshTabBadge();
        if (binding.homePager.getCurrentItem() == 0) {
            scheduleFloatAnimation();
        }
    }

    /**
     * Stops the pulse so that no pending start or running animation outlives the paused screen.
     */
    @Override protected void onPause() {
        super.onPause();
        pauseFloatAnimation();
    }

    /**
     * Only the ft_other_file click branch reads this helper, to log every photo's name and path.
     */
    private MediaStoreHelper otherFileFinder;

    private void initOtherFileFinder() {
        otherFileFinder = new MediaStoreHelper(this);
    }

    private void bindClickListeners() {
        binding.newFileFab.setOnClickListener(this);
        binding.otherFileFab.setOnClickListener(this);
        binding.pictureFab.setOnClickListener(this);
        binding.videoFab.setOnClickListener(this);
        binding.actionBarInclude.secondImage.setOnClickListener(this);
        binding.actionBarInclude.thirdImage.setOnClickListener(this);

        binding.floatMenuLayout.setVisibility(View.GONE);
        initFloatButton();
    }

    private FragmentStateListAdapter pagerAdapter;
    private ArrayList<Fragment> mFragments;

    /**
     * Page order matters: index 0 must stay the directory list, because onClick casts
     * mFragments.get(0) to it, and index 1 is the page whose tab carries the badge. The scroll
     * callbacks are left empty. With two pages, an offscreen limit of 1 keeps both fragments
     * alive.
     */
    private void initViewPager() {
        TimaDirectoryListFragment timaDirectoryListFragment = new TimaDirectoryListFragment();
        timaDirectoryListFragment.setOnCustomScrollListener(new MainRecyclerView.ScrollListener() {
            @Override public void onTouchDown() {
            }

            @Override public void onTouchUp() {
            }

            @Override public void onScrolledDown() {
            }

            @Override public void onScrolledUp() {
            }
        });
        mFragments = new ArrayList<>();
        mFragments.add(timaDirectoryListFragment);
        mFragments.add(new MeFragment());
        pagerAdapter = new FragmentStateListAdapter(getSupportFragmentManager(), mFragments, null);
        binding.homePager.setAdapter(pagerAdapter);
        binding.homePager.setOffscreenPageLimit(1);
        setupTabs();
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * The pending start is removed first, so a delayed post from scheduleFloatAnimation cannot
     * restart the pulse after this stops it.
     */
    private void pauseFloatAnimation() {
        mHandler.removeCallbacks(startFloatAnimation);
        stopFloatAnimation.run();
    }

    /**
     * Removing any pending start before posting leaves at most one queued start. Quick repeated
     * touch-ups therefore collapse into a single start 250 ms after the last one.
     */
    private void scheduleFloatAnimation() {
        mHandler.removeCallbacks(startFloatAnimation);
        mHandler.postDelayed(startFloatAnimation, 250);
    }

    /**
     * setupWithViewPager is called with autoRefresh false, so the tabs are not rebuilt when the
     * adapter changes. Each tab gets a TabBadgeView with the icon at its index. tabIcons has two
     * entries, so more than two pages would run past the array.
     */
    public void setupTabs() {
        binding.homeTabLayout.removeAllTabs();

        int[] tabIcons = new int[] { R.drawable.selector_tab_directory, R.drawable.selector_tab_me };
        binding.homeTabLayout.setupWithViewPager(binding.homePager, false);
        for (int i = 0; i < binding.homeTabLayout.getTabCount(); i++) {
            TabBadgeView badgeView = new TabBadgeView(mActivity);
            badgeView.setIconResource(tabIcons[i]);
            badgeView.clearBadge();
            binding.homeTabLayout.getTabAt(i).setCustomView(badgeView);
        }
    }

    /**
     * Skips the refresh while the kernel reports busy. The intruder query and the filter by last
     * shown time run on a plain thread, and the result is posted to the main looper because the
     * badge view may only be touched on the UI thread.
     */
    private void refreshTabBadge() {
        if (TorleVoApp.getKernel().isBusy()) {
            return;
        }
        ActionTracker.getInstance().post(3);

        // For example, five stored intruder photos of which two are newer than the last shown time
        // give a list of two, and the badge shows 2.
        Thread task = new Thread(new Runnable() {
            @Override public void run() {
                ArrayList<IntruderPhotoItem> allIntruderList = MediaFolderQuery.getInstance().queryAll();
                final List<IntruderPhotoItem> newUnreadList =
                    MediaFolderQuery.getInstance().filterAfter(allIntruderList,
                        AppPreferences.getLastIntruderWidgetShowTime(mActivity));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override public void run() {
                        updateTabBadge(newUnreadList);
                    }
                });
            }
        });
        task.start();
    }

    /**
     * Relies on setupTabs having set a TabBadgeView as tab 1's custom view. Without it, the cast
     * or the call would fail.
     */
    private void setTabBadgeVisible(boolean showDot) {
        TabBadgeView badgeView = (TabBadgeView) binding.homeTabLayout.getTabAt(1).getCustomView();
        if (showDot) {
            badgeView.showDot();
        } else {
            badgeView.hideDot();
        }
    }

    /**
     * A non-empty list shows its size as the badge count, for example 3 items gives 3. An empty
     * list clears the badge.
     */
    private void updateTabBadge(List<IntruderPhotoItem> items) {
        TabBadgeView badgeView = (TabBadgeView) binding.homeTabLayout.getTabAt(1).getCustomView();
        if (items.size() > 0) {
            badgeView.setBadgeCount(items.size());
        } else {
            badgeView.clearBadge();
        }
    }

    /**
     * Listens on the action bus for event 7 carrying a Boolean that shows or hides the dot on tab
     * 1. The subscription is handed to addDisposable.
     */
    private void observeRefreshEvents() {

        addDisposable(ActionTracker.getInstance()
            .toObservable(7, Boolean.class)
            .subscribe(new Consumer<Boolean>() {
                @Override public void accept(Boolean showTabBadge) {
                    onRefresh(showTabBadge);
                }

                public void onRefresh(Boolean showTabBadge) {
                    // While page 1 is showing, events are ignored, because selecting that page
                    // already hides the dot.
                    if (binding.homePager.getCurrentItem() == 1) {
                        return;
                    }
                    // A null payload is treated as false, so the dot is hidden.
                    if (showTabBadge != null) {
                        setTabBadgeVisible(showTabBadge);
                    } else {
                        setTabBadgeVisible(false);
                    }
                }
            }));
    }

    /**
     * 2 means grid and 1 means list. The ivGalleryMode click flips between the two, and the screen
     * starts in grid mode.
     */
    private int galleryMode = 2;

    /**
     * Clearing the view's animation after cancelling lets startFloatAnimation's null check create
     * a fresh one next time.
     */
    private Runnable stopFloatAnimation = new Runnable() {
        @Override public void run() {
            if (binding.floatButton.getAnimation() != null) {
                binding.floatButton.getAnimation().cancel();
                binding.floatButton.setAnimation(null);
            }
        }
    };

    /**
     * Creates an animation only when none is attached, so repeated runs do not stack pulses. The
     * scale grows from 1.0 to 1.2 about the button's centre over 750 ms and then reverses without
     * end, so one full pulse takes 1.5 s.
     */
    private Runnable startFloatAnimation = new Runnable() {
        @Override public void run() {
            if (binding.floatButton.getAnimation() == null) {
                ScaleAnimation scaleAnimation =
                    new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(750);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                binding.floatButton.setAnimation(scaleAnimation);
                binding.floatButton.startAnimation(binding.floatButton.getAnimation());
            }
        }
    };

    private void setListeners() {
        binding.floatButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onFloatButtonClick();
            }
        });

        // Returning true consumes every touch on the overlay, so nothing beneath it receives taps
        // while the menu is open. The menu closes with animation on finger up.
        binding.floatMenuLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    toggleFloatMenu(true);
                }
                return true;
            }
        });

        binding.homePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Page 0 shows the float button and both action-bar icons and reschedules the pulse.
            // Page 1 hides them, stops the pulse and clears the tab dot. The analytics value is
            // 1-based, so page 0 is recorded as "1".
            @Override public void onPageSelected(int position) {
                int visible = View.VISIBLE;
                if (position != 0) {
                    visible = View.GONE;
                }
                if (position == 1) {
                    pauseFloatAnimation();
                    binding.floatButton.setVisibility(View.GONE);
                    setTabBadgeVisible(false);
                } else {
                    binding.floatButton.setVisibility(View.VISIBLE);
                    scheduleFloatAnimation();
                }
                binding.actionBarInclude.secondImage.setVisibility(visible);
                binding.actionBarInclude.thirdImage.setVisibility(visible);
                AnalyticsHelper.recordEvent("tab_click", "" + (position + 1));
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The first back press only closes an open float menu. Otherwise the activity finishes and
     * finishAll is called on the activity tracker.
     */
    @Override public void onBackPressed() {
        if (binding != null && binding.floatMenuLayout.getVisibility() == View.VISIBLE) {
            toggleFloatMenu(true);
        } else {
            super.onBackPressed();
            ActivityTracker.getInstance().finishAll();
        }
    }

    /**
     * The first argument selects the media kind, 1 here and 2 in openPhotoPicker. pendingAddType
     * remembers the kind, and the analytics in handleSelectedItems and addFilesToDirectory read it
     * later.
     */
    private void openVideoPicker() {
        FileSelectorPVActivity.start(this, 1, "FROM_DIRECTORY_LIST", REQ_CODE_FOR_FILE_SELECTOR);
        toggleFloatMenu(false);

        AnalyticsHelper.recordEvent("add_home_page", "2");
        AnalyticsHelper.recordSimpleEvent("directorylist_addvideo_click");
        pendingAddType = PENDING_FOR_ADD_VIDEO;
    }

    private void openPhotoPicker() {
        FileSelectorPVActivity.start(this, 2, "FROM_DIRECTORY_LIST", REQ_CODE_FOR_FILE_SELECTOR);
        AnalyticsHelper.recordEvent("add_home_page", "1");
        toggleFloatMenu(false);
        AnalyticsHelper.recordSimpleEvent("directorylist_addphoto_click");
        pendingAddType = PENDING_FOR_ADD_PHOTO;
    }

    /**
     * Pressing the button pauses the pulse, and releasing it schedules the pulse again 250 ms
     * later.
     */
    private void initFloatButton() {
        binding.floatButton.hideBadge();
        binding.floatButton.setOnMotionEventListener(new CustomFloatActionButton.MotionListener() {
            @Override public void onTouchDown() {
                pauseFloatAnimation();
            }

            @Override public void onTouchUp() {
                scheduleFloatAnimation();
            }
        });
    }

    /**
     * With storage permission, the media and directory selector opens at once. Without it,
     * permission is requested first. Once granted, initKernelStorage runs on an io thread behind a
     * loading dialog, and the selector is opened back on the main thread.
     */
    private void onFloatButtonClick() {
        AnalyticsHelper.recordSimpleEvent("new_main_fbtn_click");

        binding.floatButton.hideBadge();
        AppPreferences.setFirstClickFloatButtonTime(mActivity, System.currentTimeMillis());

        if (PermissionChecker.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AnalyticsHelper.recordSimpleEvent("new_main_selectmedia_show");
            SelectMediaAndDirectoryPVActivity.start(mActivity, REQ_CODE_FOR_SELECT_PHOTOS_SYSTEM, null);
        } else {
            AnalyticsHelper.recordSimpleEvent("new_main_requestsdcardpermission_show");
            requestStoragePermission(new PermissionListener() {
                @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                    AnalyticsHelper.recordSimpleEvent("new_main_requestsdcardpermission_granted");
                    showLoadingDialog();
                    // Kernel storage is set up off the main thread. The emitted 1 is only a token
                    // to drive the chain.
                    io.reactivex.Observable.just(1).subscribeOn(Schedulers.io()).map(new Function<Integer, Integer>() {
                        @Override public Integer apply(Integer t) {
                            TorleVoApp.getInstance().initKernelStorage();
                            return 1;
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                        @Override public void accept(Integer value) {
                            onStorageReady(value);
                        }

                        public void onStorageReady(Integer value) {
                            hideLoadingDialog();
                            trackPrimaryEvent();
                            AnalyticsHelper.recordSimpleEvent("new_main_selectmedia_show");
                            //开始操作
                            SelectMediaAndDirectoryPVActivity.start(mActivity, REQ_CODE_FOR_SELECT_PHOTOS_SYSTEM, null);
                        }
                    }, new Consumer<Throwable>() {
                        @Override public void accept(Throwable value) {
                            onError(value);
                        }

                        // On failure the loading dialog shown above is hidden and a stack trace
                        // is printed.
                        public void onError(Throwable t) {
                            hideLoadingDialog();
                            if (t != null) {
                                t.printStackTrace();
                            }
                        }
                    });
                }

                // A denial only records an event and shows a toast. The selector is not opened.
                @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                    AnalyticsHelper.recordSimpleEvent("new_main_requestsdcardpermission_deny");
                    ToastUtils.show(MainPVActivity.this, getString(R.string.toast_tips_please_grant_permission));
                }

                // Continuing the request straight away shows the system dialog again without an
                // explanation of its own.
                @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                    PermissionToken token) {
                    token.continuePermissionRequest();
                }
            });
        }
    }

    /**
     * The text confirmed in the dialog becomes the new directory's name, created as a user-made
     * directory. The float menu closes when the dialog opens, and the overlay is hidden again on
     * confirm.
     */
    private void showNewFolderDialog() {
        PasswordConfirmDialog dialog = new PasswordConfirmDialog(this);
        dialog.show();
        dialog.setDialogTitle(getString(R.string.mv_float_menu_new_folder));
        dialog.setInputHint(getString(R.string.mv_tip_folder_name));
        dialog.setPositiveText(getString(R.string.mv_option_ok));
        dialog.setListener(new PasswordConfirmDialog.OnConfirmListener() {
            @Override public void onConfirm(String passwordOrFolderName) {
                TorleVoApp.getKernel().createDirectory(null, passwordOrFolderName,
                    DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
                trackPrimaryEvent();
                binding.floatMenuLayout.setVisibility(View.GONE);
                AnalyticsHelper.recordSimpleEvent("directorylist_addfolderok_click");
            }
        });
        dialog.setCancelText(getString(R.string.mv_option_cancel));
        toggleFloatMenu(false);
        AnalyticsHelper.recordEvent("add_home_page", "3");
        AnalyticsHelper.recordSimpleEvent("directorylist_addfolder_click");
    }

    /**
     * Time of the last accepted click on the float button, used to debounce repeated taps.
     */
    private long lastClickTime;

    @Override public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.f_btn:
                long currentTime = System.currentTimeMillis();
                // Only accepted clicks update lastClickTime. For example, after an accepted tap at
                // 1000 ms, a tap at 1300 ms is dropped (300 < 500) and a tap at 1600 ms passes
                // (600 >= 500).
                if (currentTime - lastClickTime < 500) {
                    //防抖动
                    return;
                }
                lastClickTime = currentTime;
                // When the menu is open, this button acts as the photo entry. Otherwise it runs
                // the same flow as the float button's own listener.
                if (binding.floatMenuLayout.getVisibility() == View.VISIBLE) {
                    openPhotoPicker();
                } else {
                    onFloatButtonClick();
                }
                break;
            case R.id.ft_video:
                openVideoPicker();
                break;
            case R.id.ft_new_file:
                showNewFolderDialog();
                break;
            case R.id.ft_other_file:
                // Every photo the media helper returns is logged before the content picker opens
                // with the arguments 3 and 4.
                for (AndroidPhotoInfo photo : otherFileFinder.getAllPhotos()) {
                    String content = String.format("==name:[%s]        path:[%s]", photo.displayName, photo.path);
                    Logger2.logDebug("MainActivity", content);
                }
                ContentPicker.startPicker(this, 3, 4);
                toggleFloatMenu(false);
                break;
            case R.id.ivGalleryMode:
                // Flips 2 to 1 and 1 to 2, then shows the grid icon for mode 2 and the list icon
                // otherwise. The directory list fragment gets grid mode only when the mode is 2.
                galleryMode = (galleryMode == 2) ? 1 : 2;
                int iconResId =
                    (galleryMode == 2) ? R.drawable.icon_gallery_grid : R.drawable.ic_gallery_list;
                binding.actionBarInclude.secondImage.setImageResource(iconResId);
                ((TimaDirectoryListFragment) mFragments.get(0)).setGridMode(galleryMode == 2);
                break;
            case R.id.ivMoreMenu:
                // The popup is created once and reused. It is dismissed before every show so
                // repeated taps never stack windows, and the listener is set again each time.
                if (moreMenu == null) {
                    moreMenu = new MainMenuPopup(this);
                }
                moreMenu.getPopupWindow().dismiss();
                moreMenu.setOnActionListener(this);
                moreMenu.getPopupWindow().showAsDropDown(binding.actionBarInclude.thirdImage);
                break;
        }
    }

    /**
     * Only ever closes the menu, and does nothing when the overlay is already hidden. With
     * animation, the button turns from -180 to -360 degrees over 200 ms and switches to the add
     * icon once past -270, the midpoint. Without animation, the icon switches at once.
     */
    private void toggleFloatMenu(boolean withAnimation) {
        if (binding.floatMenuLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        if (withAnimation) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.floatButton, "rotation", -180f, -360f);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    if (value < -270f) {
                        binding.floatButton.setImageResource(R.drawable.ic_float_add);
                    }
                }
            });
            animator.start();
        } else {
            binding.floatButton.setImageResource(R.drawable.ic_float_add);
        }

        // Animate the circle thing.
        AnimationUtil.hideFabsDelayed(binding.newFileFab, binding.newFolderLabel, 100);
        // The fabs hide in a stagger, the new-file pair after 100 ms and the video pair after 150
        // ms, and then the overlay closes with a circular reveal around the picture fab.
        AnimationUtil.hideFabsDelayed(binding.videoFab, binding.addVideosLabel, 150);
        AnimationUtil.circularHide(binding.floatMenuLayout, binding.menuBackground, binding.pictureFab);
    }

    /**
     * Keeps the picked media between two activity results: it is written when the file selector
     * returns and read when the directory selector returns.
     */
    private List<MediaInfo> selectedItems;
    /**
     * Holds PENDING_FOR_ADD_PHOTO or PENDING_FOR_ADD_VIDEO once a picker is opened, and 0 before
     * that. It only picks which analytics event is recorded.
     */
    private int pendingAddType;
    private static final int PENDING_FOR_ADD_PHOTO = 2;
    private static final int PENDING_FOR_ADD_VIDEO = 1;

    /**
     * The list arrives through the same extra key that addFilesToDirectory later reads as a
     * directory. The directory selector opens only for a non-empty list. The count is recorded in
     * any case, so an empty or missing list is logged as "0".
     */
    private void handleSelectedItems(Intent data) {
        selectedItems = (List<MediaInfo>) data.getSerializableExtra("extra_select_target");
        if (selectedItems != null && selectedItems.size() > 0) {
            DirectorySelectorPVActivity.launchFromActivity(this, null, REQ_CODE_FOR_DIRECTORY_SELECTOR);
        }
        int selectedCount = selectedItems == null ? 0 : selectedItems.size();
        if (pendingAddType == PENDING_FOR_ADD_PHOTO) {
            AnalyticsHelper.recordEvent("directorylist_selectedphoto_state",
                String.valueOf(selectedCount));
        } else if (pendingAddType == PENDING_FOR_ADD_VIDEO) {
            AnalyticsHelper.recordEvent("directorylist_selectedvideo_state",
                String.valueOf(selectedCount));
        }
    }

    /**
     * Each request code is handled independently. Most return early on any result other than
     * RESULT_OK.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_FOR_GUIDE:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // Accepting the guide simulates a float button tap, which starts the permission
                // and selection flow.
                binding.floatButton.performClick();
                break;
            case REQ_CODE_FOR_SELECT_PHOTOS_SYSTEM:
                if (resultCode != Activity.RESULT_OK) {
                    // A cancelled or failed selection reruns the old-directory check, as does the
                    // return from the secret activity below.
                    checkOldDirectories();
                    AnalyticsHelper.recordSimpleEvent("new_main_selectmedia_failure");
                    return;
                }
                AnalyticsHelper.recordSimpleEvent("new_main_selectmedia_success");
                openSecretWithSelection(data);
                break;
            case REQ_CODE_FOR_DO_SECRET:
                checkOldDirectories();
                break;
            case REQ_CODE_FOR_DIRECTORY_SELECTOR_OLDVAULT:
                if (resultCode == Activity.RESULT_OK) {
                    // Uses the bundle stored when the password confirmation was launched from
                    // showOldDirectoryDialog.
                    handleOldDirectory(pendingOldDirectory);
                }
                break;
            case REQ_CODE_FOR_FILE_SELECTOR:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                handleSelectedItems(data);
                break;
            case REQ_CODE_FOR_DIRECTORY_SELECTOR:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                addFilesToDirectory(data);
                break;
        }
    }

    /**
     * Passes only the file paths and the chosen directory id on to the secret activity. A null
     * media list becomes an empty path list.
     */
    private void openSecretWithSelection(Intent data) {
        String directoryId = SelectMediaAndDirectoryPVActivity.getResultDirectoryId(data);
        List<MediaInfo> selectedMedia = SelectMediaAndDirectoryPVActivity.getResultMediaList(data);
        ArrayList<String> filePathList = new ArrayList<>();
        if (selectedMedia != null) {
            for (MediaInfo mediaInfo : selectedMedia) {
                filePathList.add(mediaInfo.path);
            }
        }

        DoSecretPVActivity.start(mActivity, filePathList, directoryId, REQ_CODE_FOR_DO_SECRET);
    }

    /**
     * Runs only with storage permission and while the load flag is unset. The vault lookup runs on
     * a worker thread. The flag is set only after a vault is found and its dialog shown, so while
     * none is found the lookup repeats on each call: from onCreate, after a failed selection and
     * after the secret activity returns.
     */
    private void checkOldDirectories() {
        if (!PermissionChecker.checkPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        if (!AppPreferences.isLoadOk(mActivity)) {
            Thread checkThread = new Thread(new Runnable() {
                @Override public void run() {
                    final MetaDataBundle latestDir = VaultFinder.getInstance().getLatestVault();
                    if (latestDir != null) {
                        runOnUiThread(new Runnable() {
                            @Override public void run() {
                                showOldDirectoryDialog(latestDir);
                                AppPreferences.setLoadOk(mActivity);
                            }
                        });
                    }
                }
            });
            checkThread.start();
        }
    }

    /**
     * Kept in a field so that handleOldDirectory, which may run after the password activity
     * returns, can dismiss it.
     */
    AlertDialog oldDirectoryDialog;

    /**
     * The dialog cannot be cancelled, so one of the two buttons must be chosen. Delete removes the
     * old folder. Confirm imports it directly, unless the bundle carries a non-empty password, in
     * which case that password must be confirmed first.
     */
    private void showOldDirectoryDialog(final MetaDataBundle latestDir) {
        oldDirectoryDialog = new AlertDialog.Builder(mActivity).setCancelable(false)
            .setTitle(R.string.dialog_title_find_old_directory)
            .setMessage(R.string.dialog_message_find_old_directory)
            .setNegativeButton(R.string.dialog_btn_delete_find_old_directory, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    FileUtils.delete(latestDir.directory);
                    oldDirectoryDialog.dismiss();
                }
            })
            .setPositiveButton(R.string.dialog_btn_confirm_find_old_directory, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    if (latestDir.systemItem != null && !TextUtils.isEmpty(latestDir.systemItem.password)) {
                        ConfirmPasswordPVActivity.start(REQ_CODE_FOR_DIRECTORY_SELECTOR_OLDVAULT, mActivity,
                            latestDir.systemItem.password);
                        // Stored so the REQ_CODE_FOR_DIRECTORY_SELECTOR_OLDVAULT result can find
                        // the bundle when it comes back.
                        pendingOldDirectory = latestDir;
                    } else {
                        handleOldDirectory(latestDir);
                    }
                }
            })
            .create();
        oldDirectoryDialog.show();
    }

    MetaDataBundle pendingOldDirectory;

    /**
     * Dismisses the old-directory dialog if it is still showing, then runs the kernel's prepare on
     * an io thread behind a loading dialog. The old folder is deleted only on success. On failure,
     * only the dialog is hidden and the error is printed, so the folder stays.
     */
    private void handleOldDirectory(final MetaDataBundle latestDir) {
        if (oldDirectoryDialog.isShowing()) {
            oldDirectoryDialog.dismiss();
        }

        showLoadingDialog();
        io.reactivex.Observable.just(1).subscribeOn(Schedulers.io()).map(new Function<Integer, Integer>() {
            @Override public Integer apply(Integer t) {
                TorleVoApp.getKernel().prepare();
                return 1;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override public void accept(Integer value) {
                onStorageReady(value);
            }

            public void onStorageReady(Integer value) {
                hideLoadingDialog();
                trackPrimaryEvent();
                // 老目录转化成功后，把老的目录删掉。
                FileUtils.delete(latestDir.directory);
            }
        }, new Consumer<Throwable>() {
            @Override public void accept(Throwable value) {
                onError(value);
            }

            public void onError(Throwable t) {
                hideLoadingDialog();
                t.printStackTrace();
            }
        });
    }

    @Override protected void onStop() {
        super.onStop();
    }

    /**
     * The directory comes from the same extra key that held the media list in the earlier result,
     * here read as a MetaDataItem. Nothing happens without a directory or without media stored by
     * handleSelectedItems.
     */
    private void addFilesToDirectory(Intent data) {

        MetaDataItem dir = (MetaDataItem) data.getSerializableExtra("extra_select_target");
        if (dir == null || selectedItems == null || selectedItems.size() <= 0) {
            return;
        }

        if (pendingAddType == PENDING_FOR_ADD_PHOTO) {
            AnalyticsHelper.recordSimpleEvent("directorylist_selectdirectory_photo_success");
        } else if (pendingAddType == PENDING_FOR_ADD_VIDEO) {
            AnalyticsHelper.recordSimpleEvent("directorylist_selectdirectory_video_success");
        }

        List<File> fileList = new ArrayList<>();
        for (MediaInfo mediaInfo : selectedItems) {
            File file = new File(mediaInfo.path);
            fileList.add(file);
        }
        // Copies the selected files into the chosen directory's path id. Each progress callback
        // shows the loading dialog, completion hides it and opens the tips screen with the number
        // of selected items, and per-item results are ignored.
        ParallelFileTask task = new ParallelFileTask(fileList, dir.getPathId());
        task.setListener(new BaseTask.TaskListener() {
            @Override public void onItemResult(boolean success, Object sourceData) {
            }

            @Override public void onProgress(int progress) {
                showLoadingDialog();
            }

            @Override public void onComplete() {
                hideLoadingDialog();
                AnalyticsHelper.recordEvent("add_successfully_show", "1");
                TipsOkPVActivity.start(MainPVActivity.this, selectedItems.size());
                trackPrimaryEvent();
            }
        });
        task.process();
    }

    private MainMenuPopup moreMenu;

    /**
     * The popup is dismissed before any action is routed. Actions other than the two cases leave
     * the screen as it is.
     */
    @Override public void onAction(MainMenuPopup.MainMenuAction action) {
        moreMenu.getPopupWindow().dismiss();
        switch (action) {
            case RECYCLE_BIN:
                RecyclerbinListPVActivity2.start(this);
                break;
            case DIRECTORY_SORT:
                DirectorySortPVActivity.startSortActivity(this);
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The main-screen enter counter is bumped each time the activity is destroyed.
        AppPreferences.incrementMainEnterCount(this);
    }
}
