/*
 * Runs the app's home screen. A two-page pager holds the directory list on page 0 and the Me page
 * on page 1, alongside a floating add menu, camera capture, and an import flow that chains
 * activity results by request code. Importing goes from the 1001 media picker to the 1009
 * directory picker to the directory detail screen. Capture goes 1003 or 1004, then 1005 or 1006,
 * carrying photoUri or videoUri between steps. Three presenters call back into the view methods,
 * and event-bus ids 7 and 13 drive the Me ad flag and the Me icon. Back presses walk an ordered
 * chain that ends in an interstitial, a goodbye animation or finish.
 */
package com.torlevo.ui.index;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.lanbetec.secret.binding.HomeScreenBinding;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.torlevo.TorleVoApp;
import com.torlevo.activity.BaseBindingActivity;
import com.torlevo.activity.DirectorySortPVActivity;
import com.torlevo.activity.password.ConfirmPasswordForOldDirectoryPVActivity;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.appstate.SchedulerManager;
import com.torlevo.cloudsync.service.UploadPVService;
import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.bamboo.loader.InterstitialLoader;
import com.torlevo.galleryad.bamboo.scene.InterstitialScene;
import com.torlevo.galleryad.bamboo.scene.NativeScene;
import com.torlevo.globalalert.GlobalAlertDialogHelper;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.torlevo.pref.AnalyticsPref;
import com.torlevo.pref.SubscribePref;
import com.torlevo.service.PullConfigPVService;
import com.torlevo.service.WallPaperService;
import com.torlevo.ui.cloudsync.LocalDownloadContract;
import com.torlevo.ui.directorydetail.DirectoryDetailPVActivityV2;
import com.torlevo.ui.directoryselector.SelectDirectoryPVActivity;
import com.torlevo.ui.feedback.FeedBackV2PVActivity;
import com.torlevo.ui.index.widget.CameraWidget;
import com.torlevo.ui.index.widget.MoreWidget;
import com.torlevo.ui.index.widget.floatwidget.AbstractFloatingWidget;
import com.torlevo.ui.me3.MeFragment;
import com.torlevo.ui.mediaselector.MediaSelectV2PVActivity;
import com.torlevo.ui.others.RequestPermissionPVActivity;
import com.torlevo.ui.trash.TrashPVActivity;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.KernelSystemUtils;
import com.torlevo.widget.IntruderTipsView;
import com.torlevo.widget2.CreateFolderWidget;
import com.torlevo.widget2.FindOldWidget;
import com.evnemex.kernel.backup.MediaStoreHelper;
import com.evnemex.kernel.da.manager.DataManager;
import com.evnemex.kernel.media.FileUtils;
import com.evnemex.kernel.media.PermissionChecker;
import com.evnemex.kernel.media.ToastUtils;
import com.evnemex.kernel.model.MetaDataBundle;
import com.evnemex.kernel.d.info.DirectoryMetaDataItem;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import io.reactivex.functions.Consumer;

/**
 * Implements both presenter view contracts, so the IndexStats and SdCardCopy presenters, once
 * attached in onCreate and initSubscriptions, report back through the show* and on* methods below.
 */
public class IndexPVActivity extends BaseBindingActivity<HomeScreenBinding> implements SdCardCopyContract.SdCardCopyView, IndexStatsContract.IndexStatsView {

    /**
     * Logger under a fixed tag. It carries debug traces of the greeting string, the ad gating
     * flags, the red-dot conditions and the goodbye animation.
     */
    private static final Logger logger = LoggerFactory.getLogger("IndexActivity");

    /**
     * Created and attached in onCreate before initViews and initSubscriptions, because their
     * listeners call it. It is detached in onDestroy.
     */
    IndexStatsContract.IndexStatsPresenter mainPresenter;
    /**
     * Created in initSubscriptions with false and then immediately asked to check for leftover
     * local downloads.
     */
    LocalDownloadContract.LocalDownloadPresenter cloudSyncPresenter;
    SdCardCopyContract.SdCardCopyPresenter sdCardCopyPresenter;

    /**
     * Popup behind the more button. Its first option opens sorting, the second opens trash and the
     * third toggles gridMode.
     */
    MoreWidget moreMenu;
    CameraWidget cameraPopup;
    /**
     * Starts in grid mode. The more menu toggles it and it is broadcast on event id 8. It is also
     * handed back to the menu each time the menu opens, so the menu shows the current mode.
     */
    private boolean gridMode = true;

    /**
     * Raised when storage permission is granted for the add flow. showCopyStatus consumes it by
     * opening the media picker once and clearing it.
     */
    private boolean mediaPermissionGranted;
    /**
     * Bound in initViews to one of two layout widgets depending on the channel. Back presses close
     * it first when it is visible.
     */
    private AbstractFloatingWidget floatWidget;


    /**
     * SD-card directory last offered by showSdCardDirectory. showSdCardCopyResult deletes its
     * directory after a successful copy, so this must be set before that callback arrives.
     */
    MetaDataBundle pendingDirectory;

    /**
     * Paths picked in the media selector (1001). They are held until the directory picker (1009)
     * returns, then passed to the detail screen.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Output URIs created in launchCamera and read back in the 1005 and 1006 handlers to find the
     * captured file. Each new capture overwrites the previous value.
     */
    Uri photoUri, videoUri;

    /**
     * Pages 0 and 1 of the pager. switchTab calls into both directly, so they are created in
     * initViews before the first switchTab(0).
     */
    DirectoryListFragment directoryFragment;
    MeFragment meFragment;
    /**
     * Static so it can be set before this activity exists. openPendingUrl consumes it once, from
     * onCreate or onNewIntent, and leaves it null, which TextUtils.isEmpty treats as empty on
     * later checks.
     */
    public static String pendingUrl = "";


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context such as the application
     * context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, IndexPVActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Secret mode is switched on for the lifetime of this screen; onDestroy switches it off
        // again as its first step.
        TorleVoApp.getInstance().setSecretModeOn(true);

        setContentView(R.layout.activity_new_main);

        mainPresenter = new IndexStatsContract.IndexStatsPresenter();
        mainPresenter.attach(this, this);

        initViews();
        initSubscriptions();

        // One second after creation, fills in the VIP import install time and duration only while
        // they still hold -1, so later launches keep the first values. The duration is 24 * 60 *
        // 60 * 1000 = 86,400,000 ms, one day.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SubscribePref pref = PrefManager.getInstance().getSubscribePref();
                if (pref.getImportVipVersionInstallTime() == -1) {
                    pref.setImportVipVersionInstallTime(System.currentTimeMillis());
                }

                if (pref.getImportVipVersionDuration() == -1) {
                    pref.setImportVipVersionDuration(24 * 60 * 60 * 1000);
                }
            }
        }, 1000);
        initExtras();

        // Upload and wallpaper services are started on every creation of this screen.
        UploadPVService.startUploadService(mActivity);

        openPendingUrl();

        WallPaperService.startWallpaperService(this);

        logger.debug("GoodDay:{},GoodDay:{}", getString(R.string.good_day), TorleVoApp.getInstance().getResources().getString(R.string.good_day));


        // Same three-way gate as onBackPressed: the HomeBack interstitial is prepared only when
        // the back interstitial is enabled in config and the user is neither VIP nor device VIP. A
        // missing scene is simply skipped.
        boolean isVip = User.isCurrentUserVip(mActivity);
        boolean isDeviceAdmin = PrefManager.getInstance().getSubscribePref().getDeviceVIP();
        boolean isInterstopn = PrefManager.getInstance().getConfigPref().getIndexBackInterstitialState();

        logger.debug("isVip:{},isDeviceAdmin:{},isInterstopn:{}", isVip, isDeviceAdmin, isInterstopn);
        if (isInterstopn && !isVip && !isDeviceAdmin) {
            InterstitialScene scene = BambooManager.getInstance().findInterstitialAdScene("HomeBack");
            if (scene != null) {
                scene.prepare();
            }
        }

        // Pulls remote config when it is due. The global alert is then shown only when its helper
        // reports that it should be.
        PullConfigPVService.pullConfigIfDue(mActivity);

        GlobalAlertDialogHelper globalAlertDialogHelper = new GlobalAlertDialogHelper(this);
        if (globalAlertDialogHelper.shouldShowAlert()) {
            globalAlertDialogHelper.showAlert();
        }
    }

    private void initSubscriptions() {
        // Event id 7 carries whether the Me page is active. The ad flag is set true only when the
        // event says true and the pager is on page 0; a false event, or being on page 1, clears
        // it. switchTab posts false on this id when moving to the Me page. The empty state is
        // refreshed after either branch.
        addDisposable(ActionTracker.getInstance().toObservable(7, Boolean.class).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                onFragmentStateChanged((Boolean) o);
            }

            private void onFragmentStateChanged(Boolean isInMeFragment) {
                if (!isInMeFragment) {
                    AppPreferences.setMeFragmentAdState(mActivity, false);
                } else {
                    if (binding.vpHome.getCurrentItem() == 0) {
                        AppPreferences.setMeFragmentAdState(mActivity, true);
                    } else {
                        AppPreferences.setMeFragmentAdState(mActivity, false);
                    }
                }
                mainPresenter.updateEmptyState();
            }
        }));

        // Event id 13 carries a string whose content is not used. Any such event recomputes the Me
        // tab icon.
        addDisposable(ActionTracker.getInstance().toObservable(13, String.class).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                onEventString((String) o);
            }

            private void onEventString(String eventMessage) {
                updateMeIcon();

            }

        }));

        // Attached before checkLocalDownloadLeftover runs, so the presenter already holds this
        // activity as both context and view when the check starts.
        cloudSyncPresenter = new LocalDownloadContract.LocalDownloadPresenter(false);
        cloudSyncPresenter.attach(this, this);
        cloudSyncPresenter.checkLocalDownloadLeftover();



        // sdCardCopyPresenter is created here rather than in onCreate. It must exist before onResume
        // calls checkAndCopyToSdCard and before onPause and onDestroy use it.
        sdCardCopyPresenter = new SdCardCopyContract.SdCardCopyPresenter();
        sdCardCopyPresenter.attach(this, this);


        // Recorded once per creation, because initSubscriptions is only called from onCreate.
        AnalyticsHelper.recordSimpleEvent("home_show");
    }

    /**
     * Chooses between the plain and the red-dot Me icon. When the global red-alert switch is off,
     * the plain icon is set and nothing else is read. Otherwise it gathers, per feature, a remote
     * enable flag, a clicked flag, the feature's own on-state and a rewarded flag, and shows the
     * red dot if any one feature's condition holds. Called from onResume and on event id 13.
     */
    private void updateMeIcon() {
        boolean redAlertEnable = PrefManager.getInstance().getRedAlertPref().getRedAlertConditionEnabled();
        if (!redAlertEnable) {
            binding.ivRight.setImageResource(R.drawable.ic_me2);
            return;
        }

        boolean remoteIconDisGuiseRedAlertEnable = PrefManager.getInstance().getConfigPref().getRedAlertIconDisguiseEnable();
        boolean remoteFakePasswordRedAlertEnable = PrefManager.getInstance().getConfigPref().getRedAlertFakePassword();
        boolean remoteShakeCloseRedAlertEnable = PrefManager.getInstance().getConfigPref().getRedAlertShakecloseEnable();
        boolean remoteIntruderRedAlertEnable = PrefManager.getInstance().getConfigPref().getRedAlertIntruderEnable();
        boolean remoteRandomPasswordRedAlertEnable = PrefManager.getInstance().getConfigPref().getRedAlertRandomPassword();
        boolean remoteFingerPrinterRedAlertEnable = PrefManager.getInstance().getConfigPref().getRedAlertFingerPrinter();
        boolean remoteCloudSyncRedAlertEnable = PrefManager.getInstance().getConfigPref().getRedAlertCloudSync();

        boolean iconDisguiseRedAlertClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertIconDisguiseClicked();
        boolean fakePasswordRedAlertClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertFakePasswordClicked();
        boolean shakeRedAlertClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertShakeCloseClicked();
        boolean intruderRedAlertClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertIntruderClicked();
        boolean randomPasswordClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertRandomPasswordClicked();
        boolean fingerPrinterClicked = PrefManager.getInstance().getRedAlertPref().getRedAlertFingerPrinterClicked();
        boolean cloudSyncClicked = PrefManager.getInstance().getRedAlertPref().getCloudSynClicked();

        boolean fakePasswordEnable = PrefManager.getInstance().getSystemKernelPref().getFakePasswordEnable();
        boolean shakeFunctionEnable = PrefManager.getInstance().getSystemKernelPref().getShakeEngineState();
        boolean randomKeyboardEnable = PrefManager.getInstance().getSystemKernelPref().getRandomKeyboard();
        boolean fingerPrinterEnable = PrefManager.getInstance().getSystemKernelPref().getUnLockByFingerPrintEnable();
        boolean iconDisguiseFunctionEnable = PrefManager.getInstance().getVIP2FunctionPref().getIconDisguiseFunctionEnable();
        boolean intruderFunctionEnable = PrefManager.getInstance().getVIP2FunctionPref().getIntruderFunctionEnable();

        boolean fakePasswordFunctionEnabled = PrefManager.getInstance().getRedAlertPref().getFakePasswordRewarded();
        boolean shakeCloseFunctionEnabled = PrefManager.getInstance().getRedAlertPref().getShakeCloseRewarded();
        boolean randomPasswordFunctionEnabled = PrefManager.getInstance().getRedAlertPref().getRandomPasswordRewarded();
        boolean fingerPrinterFunctionEnabled = PrefManager.getInstance().getRedAlertPref().getFingerPrinterRewarded();

        // Hardware fingerprint support feeds only the fingerprint condition.
        com.lanmelix.identify.core.base.VipLevelChecker checker = new com.lanmelix.identify.core.base.VipLevelChecker(mActivity);
        boolean deviceSupportFingerPrinter = checker.isHardwareSupported();

        // Icon disguise and intruder need the remote flag, no click, and the feature still off.
        // Fake password and shake close also need the feature off and their rewarded flag false.
        // Random password and fingerprint need their rewarded flag true. Cloud sync needs only the
        // remote flag and no click. Example: remote fake password on, not clicked, not rewarded
        // and fake password not enabled gives fakeCondition true and the red icon.
        boolean iconDisguiseCondition = remoteIconDisGuiseRedAlertEnable && !iconDisguiseRedAlertClicked && !iconDisguiseFunctionEnable;
        boolean intruderCondition = remoteIntruderRedAlertEnable && !intruderRedAlertClicked && !intruderFunctionEnable;
        boolean fakeCondition = !fakePasswordEnable && remoteFakePasswordRedAlertEnable && !fakePasswordRedAlertClicked && !fakePasswordFunctionEnabled;
        boolean shakeCondition = !shakeFunctionEnable && remoteShakeCloseRedAlertEnable && !shakeRedAlertClicked && !shakeCloseFunctionEnabled;
        boolean randomCondition = !randomKeyboardEnable && remoteRandomPasswordRedAlertEnable && !randomPasswordClicked && randomPasswordFunctionEnabled;
        boolean fingerPrinterCondition = deviceSupportFingerPrinter && !fingerPrinterEnable && remoteFingerPrinterRedAlertEnable && !fingerPrinterClicked && fingerPrinterFunctionEnabled;
        boolean cloudSyncCondition = remoteCloudSyncRedAlertEnable && !cloudSyncClicked;

        // Logs each condition next to the inputs that produced it, in the same order the
        // conditions are built above.
        logger.debug("setMeIcon condition start ----------");
        logger.debug("setMeIcon iconDisguiseFlag:{},是否开启红点:{},是否被点击:{},是否被奖励：{}", iconDisguiseCondition, remoteIconDisGuiseRedAlertEnable, iconDisguiseRedAlertClicked, iconDisguiseFunctionEnable);
        logger.debug("setMeIcon intruderFlag:{},是否开启红点：{},是否被点击：{},是否被奖励:{}", intruderCondition, remoteIntruderRedAlertEnable, intruderRedAlertClicked, intruderFunctionEnable);
        logger.debug("setMeIcon fakePasswordFlag:{},是否开启红点：{},是否被点击：{},是否被奖励:{},是否已开启：{}", fakeCondition, remoteFakePasswordRedAlertEnable, fakePasswordRedAlertClicked, fakePasswordFunctionEnabled,fakePasswordEnable);
        logger.debug("setMeIcon randomPasswordFlag:{},是否开启红点：{},是否被点击：{},是否被奖励:{},是否已开启：{}", randomCondition, remoteRandomPasswordRedAlertEnable, randomPasswordClicked, randomPasswordFunctionEnabled,randomKeyboardEnable);
        logger.debug("setMeIcon fingerPrinterFlag:{},硬件是否支持{},是否开启红点：{},是否被点击：{},是否被奖励:{},是否已开启：{}", fingerPrinterCondition,deviceSupportFingerPrinter, remoteFingerPrinterRedAlertEnable, fingerPrinterClicked, fingerPrinterFunctionEnabled,fingerPrinterEnable);
        logger.debug("setMeIcon shakeCloseFlag:{},是否开启红点：{},是否被点击：{},是否被奖励:{},是否被开启:{}", shakeCondition, remoteShakeCloseRedAlertEnable, shakeRedAlertClicked, shakeCloseFunctionEnabled,shakeFunctionEnable);
        logger.debug("setMeIcon cloudSyncFlag:{},是否开启红点：{},是否被点击：{}", cloudSyncCondition, remoteCloudSyncRedAlertEnable, cloudSyncClicked);
        logger.debug("setMeIcon condition stop ----------");

        // One true condition is enough for the red icon. When all are false the plain icon is
        // restored, so a red dot clears on the next call once its feature is clicked or enabled.
        if (iconDisguiseCondition || intruderCondition || fakeCondition || shakeCondition || randomCondition || fingerPrinterCondition || cloudSyncCondition) {
            binding.ivRight.setImageResource(R.drawable.ic_me2_red_alert);
        } else {
            binding.ivRight.setImageResource(R.drawable.ic_me2);
        }
    }

    /**
     * A new intent delivered to the running instance may come with a fresh pendingUrl, so it is
     * consumed here as well as in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        openPendingUrl();

    }

    /**
     * Opens the pending URL with ACTION_VIEW and clears it, so each URL opens once. An empty or
     * null value skips everything.
     */
    private void openPendingUrl() {
        if (!TextUtils.isEmpty(pendingUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(pendingUrl));
            startActivity(intent);

            pendingUrl = null;

        }

    }

    /**
     * Sends storage and settings statistics at most once per calendar day: the last report day is
     * stored as a yyyyMMdd string and compared with today's. Runs on the background executor
     * started in onDestroy. If the kernel returns no stats, nothing is sent and the day is not
     * saved, so the next exit tries again.
     */
    private void reportUsageStats() {

        AnalyticsPref analyticsPref = PrefManager.getInstance().getAnalyticsPref();

        String lastReportTime = analyticsPref.getLastReportPhotoVideoNumberTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        String currentTime = format.format(new Date());

        // Plain string comparison. A stored value that is null or from another day never equals
        // today's string, so the report runs.
        if (!currentTime.equals(lastReportTime)) {
            DataManager.DirectoryStats stats = TorleVoApp.getKernel().getStorageOption();
            if (stats == null) {
                return;
            }
            int

                    photoCount = stats.photoCount;
            int videoCount = stats.videoCount;
            int totalDirectoryCount = stats.getTotalDirectoryCount();

            int nonEmptyDirectoryCount = stats.nonEmptyDirectoryCount;
            int emptyDirectoryCount = stats.emptyDirectoryCount;

            // Raw counts and bucketed counts go out as separate events; countBucket builds the
            // bucket labels.
            AnalyticsHelper.reportEventWithParams("Photo_Nums", AnalyticsHelper.createParamMap("photo", photoCount + ""));
            AnalyticsHelper.reportEventWithParams("Video_Nums", AnalyticsHelper.createParamMap("video", videoCount + ""));
            AnalyticsHelper.reportEventWithParams("Photo_Nums_New", AnalyticsHelper.createParamMap("photo", countBucket(photoCount)));
            AnalyticsHelper.reportEventWithParams("Video_Nums_New", AnalyticsHelper.createParamMap("video", countBucket(videoCount)));

            // The day is saved after the four count events but before the status events. If a
            // later line throws, the exception is caught in onDestroy's task and the count events
            // are not sent again that day.
            analyticsPref.setLastReportPhotoVideoNumberTime(currentTime);

            boolean isOpenIntruder = AppPreferences.isIntruderOpenState(mActivity);
            boolean isOpenFakePassword = PrefManager.getInstance().getSystemKernelPref().getFakePasswordEnable();
            boolean isForceEnabled = AppPreferences.isPretendEnabled();
            boolean isDeletePwdFromConfig = PrefManager.getInstance().getSystemKernelPref().getEncryptTypeRemoveAndEncryption();

            AnalyticsHelper.recordEvent("user_intruder_status", isOpenIntruder ? "1" : "0"); //是否开启入侵者模式 true false
            AnalyticsHelper.recordEvent("user_fakepassword_status", isOpenFakePassword ? "1" : "0"); //是否开启假密码 true false
            AnalyticsHelper.recordEvent("user_icondis_status", isForceEnabled ? "1" : "0"); //是否开启改图标
            AnalyticsHelper.recordEvent("user_album_num", totalDirectoryCount + ""); //相册数量
            AnalyticsHelper.recordEvent("user_emptyalbum_num", emptyDirectoryCount + ""); //空相册数量
            AnalyticsHelper.recordEvent("user_photo_num", photoCount + ""); //图片数量
            AnalyticsHelper.recordEvent("user_video_num", videoCount + ""); //视频数量
            // Sends 0 when the encrypt-type-remove flag is on and 1 otherwise, the reverse
            // polarity of the status events above it.
            AnalyticsHelper.recordEvent("user_security_setting", isDeletePwdFromConfig ? "0" : "1");
            // The kernel value is divided by 1024 twice and cast to long. For example, 5,242,880
            // becomes 5.
            AnalyticsHelper.recordEvent("user_mega_bytes", (long) (TorleVoApp.getKernel().getProgress() / 1024 / 1024) + ""); //占用空间
        }
    }

    /**
     * Turns a count into a coarse label. 0 gives Count0 and anything above 500 gives CountMT500.
     * Otherwise count / 5 + 1 is multiplied by 5: 4 gives Count5, 5 and 7 give Count10, and 500
     * gives Count505. An exact multiple of five therefore lands in the next bucket up.
     */
    private String countBucket(int count) {

        if (count == 0) {
            return "Count" + 0;
        } else if (count > 500) {
            return "CountMT" + 500;
        } else {
            int bucket = count / 5 + 1;
            return "Count" + bucket * 5;
        }
    }


    /**
     * In the fake user space the bottom bar is hidden and swipe paging is turned off. The normal
     * owner gets both back, so this runs on every resume to follow owner changes.
     */
    private void updateNavVisibility() {
        boolean enterFakeSpace = TorleVoApp.getKernel().getOwner() == MetaDataItem.UserType.USER_FAKEER;
        if (enterFakeSpace) {
            binding.rlBottom.setVisibility(View.GONE);
            binding.vpHome.setScrollEnable(false);
        } else {
            binding.rlBottom.setVisibility(View.VISIBLE);
            binding.vpHome.setScrollEnable(true);
        }
    }

    /**
     * Runs each time the screen returns. It exports settings, refreshes navigation for the current
     * owner, and has the presenter record the open and reload the storage warning, directory list
     * and empty state, then schedules the page report.
     */
    @Override
    protected void onResume() {
        super.onResume();
        KernelSystemUtils.exportSettingsToSdCard();
        updateNavVisibility();
        mainPresenter.recordAppOpen();
        mainPresenter.refreshStorageWarning();
        mainPresenter.loadDirectoryList();
        mainPresenter.updateEmptyState();
        // The report fires after 500 ms. onPause removes it, so a screen left within that window
        // reports nothing.
        postPageReport();

        // The FAQ button follows the same fake-owner rule as updateNavVisibility.
        if (TorleVoApp.getKernel().getOwner() == MetaDataItem.UserType.USER_FAKEER) {
            binding.ivFaq.setVisibility(View.GONE);
        } else {
            binding.ivFaq.setVisibility(View.VISIBLE);
        }
        // Relies on sdCardCopyPresenter having been created in initSubscriptions during onCreate.
        sdCardCopyPresenter.checkAndCopyToSdCard();


        PrefManager.getInstance().getNotificationPref().setLastActiveTime(System.currentTimeMillis());

        // Prepares the AlbumTop native ad scene on each resume when the scene exists. No VIP gate
        // is applied here.
        NativeScene scene = BambooManager.getInstance().findNativeAdScene("AlbumTop");
        if (scene != null) {
            scene.prepare();
        }

        // Recomputed on every resume, so feature settings changed on other screens are reflected
        // in the icon.
        updateMeIcon();
    }

    private void postPageReport() {
        mHandler.postDelayed(reportPageTask, 500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter saves its last active time on stop. This is separate from the notification
        // preference's last active time written in onResume.
        mainPresenter.saveLastActiveTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // SD-card permission state is recorded on pause, and the pending page report is cancelled
        // so it cannot fire while another screen is in front.
        sdCardCopyPresenter.recordSdCardPermission();
        mHandler.removeCallbacks(reportPageTask);
    }

    /**
     * Records the granted event and raises mediaPermissionGranted. showCopyStatus later opens the
     * media picker and clears the flag.
     */
    private void onMediaPermissionGranted(boolean granted) {
        AnalyticsHelper.recordSimpleEvent("main_add_click_permission_granted");
        mediaPermissionGranted = true;
    }

    /**
     * Entry for the add flow from the floating menu's left item. The source parameter is home on
     * page 0 and me otherwise. With storage permission it goes straight to the media picker under
     * 1001. Without it, it requests the permission; on denial it shows a toast and opens the
     * permission screen under 1008.
     */
    private void onAddClicked() {

        if (binding.vpHome.getCurrentItem() == 0) {
            AnalyticsHelper.reportEventWithParams("Photo_Added_Clicked", AnalyticsHelper.createParamMap("source", "home"));
        } else {
            AnalyticsHelper.reportEventWithParams("Photo_Added_Clicked", AnalyticsHelper.createParamMap("source", "me"));
        }

        AnalyticsHelper.recordSimpleEvent("home_add_click");
        AnalyticsHelper.recordSimpleEvent("add_click");
        AnalyticsHelper.recordSimpleEvent("main_add_click");

        if (PermissionChecker.checkPermission(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            AnalyticsHelper.recordSimpleEvent("main_add_click_mediaselect_show");
            MediaSelectV2PVActivity.start(mActivity, 1001);
        } else {
            AnalyticsHelper.recordSimpleEvent("main_add_click_permission");
            requestStoragePermission(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                    onMediaPermissionGranted(true);
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {
                    AnalyticsHelper.recordSimpleEvent("main_add_click_permission_deny");
                    ToastUtils.show(IndexPVActivity.this, getString(R.string.toast_tips_please_grant_permission));
                    RequestPermissionPVActivity.start(mActivity, 1008);
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    // Continues the request without showing a rationale first.
                    token.continuePermissionRequest();
                }
            });

        }
    }

    /**
     * Builds the pager, wires the tab, add, FAQ, more and camera buttons, and connects the
     * floating menu. It ends up selecting page 0 through switchTab(0), so the tab visuals are set
     * before any page change.
     */
    private void initViews() {
        // Channel_A uses floatWidget and every other channel uses floatWidgetV2. The rest of the
        // class touches only the chosen widget.
        String channel = TorleVoApp.getInstance().getChannel();
        if ("Channel_A".equals(channel)) {
            floatWidget = binding.floatWidget;
        } else {
            floatWidget = binding.floatWidgetV2;
        }

        directoryFragment = new DirectoryListFragment();
        meFragment = new MeFragment();

        // Page order is fixed: index 0 is directories and index 1 is Me. Every getCurrentItem
        // check in this class depends on that order.
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(directoryFragment);
        fragments.add(meFragment);
        adapter.setFragments(fragments);
        binding.vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // On each page change, updates the tab visuals, clears the Me ad flag, refreshes the
            // empty state and schedules a page report. The add button is shown only on page 0, and
            // both branches request a light status bar.
            @Override
            public void onPageSelected(int position) {
                switchTab(position);
                AppPreferences.setMeFragmentAdState(mActivity, false);
                mainPresenter.updateEmptyState();
                postPageReport();
                if (position == 0) {
                    binding.flAdd.setVisibility(View.VISIBLE);
                    setLightStatusBar(true);
                } else {
                    binding.flAdd.setVisibility(View.GONE);
                    setLightStatusBar(true);
                    AnalyticsHelper.recordSimpleEvent("MeTab_Clicked");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.vpHome.setAdapter(adapter);

        // The left and right tab containers jump to pages 0 and 1; onPageSelected then updates the
        // UI.
        binding.flLeftContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.vpHome.setCurrentItem(0);
            }
        });
        binding.flRightContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.vpHome.setCurrentItem(1);
            }
        });

        // Opens the floating menu. Its onMenuOpened and onDismiss callbacks hide and show this
        // button.
        binding.flAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordSimpleEvent("MainPage_BtnAdd_Clicked");
                floatWidget.show();
            }
        });

        binding.ivFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackV2PVActivity.launch(mActivity);
            }
        });

        moreMenu = new MoreWidget(mActivity);
        moreMenu.setOnActionListener(new MoreWidget.MoreActionListener() {
            @Override
            public void onFirstOptionTap() {
                DirectorySortPVActivity.startSortActivity(mActivity);
            }

            @Override
            public void onSecondOptionTap() {
                TrashPVActivity.start(mActivity);
            }

            // Flips gridMode and posts the new value on event id 8.
            @Override
            public void onThirdOptionTap() {
                gridMode = !gridMode;
                ActionTracker.getInstance().post(8, gridMode);
                AnalyticsHelper.recordSimpleEvent("main_top_gallerystayle_click");
            }
        });
        // Toggles the more popup. The third option, the grid toggle, is shown only while page 0 is
        // current.
        binding.flMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreMenu.isShowing()) {
                    moreMenu.dismiss();
                } else {
                    moreMenu.setGridType(gridMode);
                    moreMenu.setThirdOptionVisible(binding.vpHome.getCurrentItem() == 0);
                    moreMenu.showPopup(binding.ivMore);
                }

                AnalyticsHelper.recordSimpleEvent("main_top_more_click");
            }
        });

        // Camera popup items map photo to openCapture(true) and video to openCapture(false).
        cameraPopup = new CameraWidget(mActivity);
        cameraPopup.setOnCameActionListener(new CameraWidget.CameraActionListener() {
            @Override
            public void onTakePhoto() {
                openCapture(true);
            }

            @Override
            public void onRecordVideo() {
                openCapture(false);
            }
        });
        binding.flCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraPopup.isShowing()) {
                    cameraPopup.dismiss();
                } else {
                    cameraPopup.showPopup(binding.ivCamera);
                }
                AnalyticsHelper.recordSimpleEvent("main_top_camera_click");
                AnalyticsHelper.recordSimpleEvent("HomePage_Camera_Clicked");
            }
        });

        switchTab(0);
        // Tapping the tips banner counts a guide view, then calls showStorageWarning(false). That
        // hides the banner and makes ivAdd visible before the simulated tap on ivAdd.
        binding.clTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.incrementGuideShowTime();
                showStorageWarning(false);
                binding.ivAdd.performClick();
            }
        });

        // The Lottie view loads its image assets from the images folder.
        binding.lottieAnimationView.setImageAssetsFolder("images");

        // Floating menu items: left starts the add flow, middle and right capture photo and video,
        // and bottom opens the create-folder dialog.
        floatWidget.setOnActionListener(new AbstractFloatingWidget.FloatingWidgetListener() {
            @Override
            public void onItemLeftTap() {
                onAddClicked();
            }

            @Override
            public void onItemMiddleTap() {
                openCapture(true);
            }

            @Override
            public void onItemRightTap() {
                openCapture(false);
            }

            @Override
            public void onItemBottomTap() {
                CreateFolderWidget createFolderWidget = new CreateFolderWidget(mActivity);
                createFolderWidget.setOnCreateFolderListener(new CreateFolderWidget.CreateFolderListener() {
                    @Override
                    public void onCreate(String name) {
                        AnalyticsHelper.recordSimpleEvent("creatFolder_OK");
                        // Creates a user-created directory with the entered name, passing null as
                        // the first argument, and then calls trackPrimaryEvent.
                        TorleVoApp.getKernel().createDirectory(null, name, DirectoryMetaDataItem.CreatorType.CREAT_BY_USER);
                        trackPrimaryEvent();
                    }
                });
                createFolderWidget.setFrom(CreateFolderWidget.FromSource.FROM_MAGIC_PAGE);
                createFolderWidget.show();
            }

            @Override
            public void onMenuOpened() {
                hideAddButton();
            }

            @Override
            public void onDismiss() {
                showAddButton();
            }
        });
    }


    /**
     * The presenter sees every result first, then the switch routes by request code. 1001 is the
     * media picker and 1002 reloads the SD-card directory. 1003/1004 are capture results and
     * 1005/1006 are the directory picked for a capture. 1007 is the old-directory password check,
     * 1008 the permission screen and 1009 the directory picked for imported media. Other codes do
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        mainPresenter.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1001: {
                handleMediaSelected(resultCode, data);
            }
            break;
            case 1002: {
                handleSelectCanceled(resultCode, data);
            }
            break;

            //|========CAMERA
            case 1003: {
                handlePhotoTaken(resultCode, data);
            }
            break;
            case 1004: {
                handleVideoTaken(resultCode, data);
            }
            break;
            case 1005: {
                handlePhotoFromCamera(resultCode, data);
            }
            break;

            case 1006: {
                handleVideoFromCamera(resultCode, data);
            }
            break;
            case 1007: {
                handleCameraCancel(resultCode, data);
            }
            break;
            case 1008: {
                grantAddPermission();
            }
            break;
            case 1009: {
                handleDirectoryResult(resultCode, data);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Second half of the import. Only on RESULT_OK is the picked directory name looked up, and the
     * detail screen opens with the selectedPaths kept from 1001.
     */
    private void handleDirectoryResult(int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            String path = SelectDirectoryPVActivity.getSelectedPath(data);
            DirectoryMetaDataItem item = (DirectoryMetaDataItem) TorleVoApp.getKernel().getAlbumByName(path);
            DirectoryDetailPVActivityV2.startWithFiles(mActivity, item, selectedPaths);
        }
    }

    /**
     * Back from the permission screen (1008). Storage permission is checked again, and
     * mediaPermissionGranted is raised only if it is now granted.
     */
    private void grantAddPermission() {
        if (PermissionChecker.checkPermission(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            onMediaPermissionGranted(true);
        }
    }

    /**
     * Result 1007 from the password check started by showSdCardDirectory. Only RESULT_OK tells the
     * presenter to add the SD-card directory.
     */
    private void handleCameraCancel(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            mainPresenter.addSdCardDirectory();
        }
    }

    /**
     * Capture succeeded, so the directory picker opens under 1005. photoUri stays set for
     * handlePhotoFromCamera.
     */
    private void handlePhotoTaken(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            SelectDirectoryPVActivity.start(mActivity, null, 1005);
            AnalyticsHelper.recordEvent("main_camera_taked", "photo");
        }
    }

    private void handleVideoTaken(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            SelectDirectoryPVActivity.start(mActivity, null, 1006);
            AnalyticsHelper.recordEvent("main_camera_taked", "video");
        }
    }

    /**
     * Resolves the file behind photoUri first so it can be either imported or removed. On
     * RESULT_OK the single path opens the detail screen for the chosen directory. Otherwise, when
     * the path resolved, the captured file is deleted so it does not stay behind.
     */
    private void handlePhotoFromCamera(int resultCode, Intent data) {
        String photoPath = new MediaStoreHelper(mActivity).getPathFromUri(photoUri);
        if (resultCode == RESULT_OK) {
            AnalyticsHelper.recordEvent("main_camera_selected_directory", "photo");
            ArrayList<String> list = new ArrayList<>();
            list.add(photoPath);
            String path = SelectDirectoryPVActivity.getSelectedPath(data);
            DirectoryMetaDataItem item = (DirectoryMetaDataItem) TorleVoApp.getKernel().getAlbumByName(path);
            DirectoryDetailPVActivityV2.startWithFiles(mActivity, item, list);
        } else if (photoPath != null) {
            File file = new File(photoPath);
            file.delete();
        }
    }

    /**
     * Video counterpart of handlePhotoFromCamera, using videoUri and result 1006.
     */
    private void handleVideoFromCamera(int resultCode, Intent data) {
        String videoPath = new MediaStoreHelper(mActivity).getPathFromUri(videoUri);
        if (resultCode == RESULT_OK) {
            ArrayList<String> list = new ArrayList<>();
            list.add(videoPath);

            AnalyticsHelper.recordEvent("main_camera_selected_directory", "video");
            String path = SelectDirectoryPVActivity.getSelectedPath(data);
            DirectoryMetaDataItem item = (DirectoryMetaDataItem) TorleVoApp.getKernel().getAlbumByName(path);
            DirectoryDetailPVActivityV2.startWithFiles(mActivity, item, list);
        } else if (videoPath != null) {
            File file = new File(videoPath);
            file.delete();
        }
    }

    /**
     * RESULT_OK replaces the previous selection with the new list and opens the directory picker
     * under 1009. Any other result asks the presenter to load the SD-card directory.
     */
    private void handleMediaSelected(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            ArrayList<String> list = MediaSelectV2PVActivity.getResultMediaInfos(data);
            selectedPaths.clear();
            selectedPaths.addAll(list);
            SelectDirectoryPVActivity.start(mActivity, null, 1009);
        } else {
            mainPresenter.loadSdCardDirectory();
        }
    }

    /**
     * Result 1002 reloads the SD-card directory whatever the result code is.
     */
    private void handleSelectCanceled(int resultCode, Intent data) {
        mainPresenter.loadSdCardDirectory();
    }

    /**
     * Updates the title, tab selection and add-button visibility for the page. Page 0 calls
     * onFragmentStop on the directory fragment. Any other page posts false on event id 7 and
     * refreshes the Me fragment.
     */
    private void switchTab(int position) {
        if (position == 0) {
            binding.flAdd.setVisibility(View.VISIBLE);
            binding.txtLeft.setSelected(true);
            binding.txtRight.setSelected(false);
            binding.ivLeft.setSelected(true);
            binding.ivRight.setSelected(false);


            binding.txtViewTitle.setText(R.string.app_name);
            directoryFragment.onFragmentStop();
        } else {
            binding.flAdd.setVisibility(View.GONE);
            binding.txtLeft.setSelected(false);
            binding.txtRight.setSelected(true);
            binding.ivLeft.setSelected(false);
            binding.ivRight.setSelected(true);

            binding.txtViewTitle.setText(R.string.me_me);

            ActionTracker.getInstance().post(7, false);
            meFragment.refresh();

        }
    }


    /**
     * Records which page is showing. postPageReport posts it with a 500 ms delay and onPause
     * removes it.
     */
    private Runnable reportPageTask = new Runnable() {
        @Override
        public void run() {
            if (binding.vpHome.getCurrentItem() == 0) {
                AnalyticsHelper.recordSimpleEvent("HomePage_Show");
            } else {
                AnalyticsHelper.recordSimpleEvent("MePage_Show");
            }
        }
    };

    /**
     * Cancels and detaches any pulse running on ivAdd. It does nothing when no animation is
     * attached.
     */
    private Runnable stopPulseTask = new Runnable() {
        @Override
        public void run() {
            if (binding.ivAdd.getAnimation() != null) {
                binding.ivAdd.getAnimation().cancel();
                binding.ivAdd.setAnimation(null);
            }
        }
    };

    /**
     * Starts a pulse on ivAdd only if none is attached, so repeated posts do not stack. The pulse
     * scales from 1 to 1.2 around the view centre over 750 ms and reverses forever.
     */
    private Runnable startPulseTask = new Runnable() {
        @Override
        public void run() {
            if (binding.ivAdd.getAnimation() == null) {
                ScaleAnimation animation = new ScaleAnimation(1, 1.2f, 1, 1.2f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(750);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE);
                binding.ivAdd.setAnimation(animation);
                binding.ivAdd.startAnimation(binding.ivAdd.getAnimation());
            }
        }
    };

    /**
     * Serves a fixed fragment list by position. setFragments appends rather than replaces, so it
     * is called once, from initViews.
     */
    public static class PageAdapter extends FragmentStatePagerAdapter {


        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        private List<Fragment> mFragments = new ArrayList<>();

        public void setFragments(List<Fragment> fragments) {
            mFragments.addAll(fragments);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * Needs both storage and camera permission. It launches at once when both are held; otherwise
     * it requests them and launches only if all are granted, showing a toast on denial. The photo
     * flag chooses photo or video both for the capture and for the event parameters.
     */
    void openCapture(final boolean photo) {

        AnalyticsHelper.recordSimpleEvent(photo ? "BtnAdd_Video_Clicked" : "BtnAdd_Camera_Clicked");

        boolean permissionCheck =
                PermissionChecker.checkPermission(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE") &&
                        PermissionChecker.checkPermission(mActivity, "android.permission.CAMERA");

        if (permissionCheck) {
            launchCamera(photo);
        } else {

            AnalyticsHelper.recordEvent("main_camera_requestpermission", photo ? "photo" : "video");

            requestCameraPermission(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    if (report.areAllPermissionsGranted()) {

                        AnalyticsHelper.recordEvent("main_camera_requestpermission_granted", photo ? "photo" : "video");

                        launchCamera(photo);
                    } else {
                        ToastUtils.show(mActivity, getString(R.string.toast_tips_please_grant_camera_permission));

                        AnalyticsHelper.recordSimpleEvent("new_selectmedia_camera_requestpermission_deny");
                        AnalyticsHelper.recordEvent("main_camera_requestpermission_deny", photo ? "photo" : "video");
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    token.continuePermissionRequest();
                }
            }, photo ? "photo" : "video");
        }
    }

    /**
     * Creates an output URI named with the current millisecond time plus .jpg or .mp4, then starts
     * capture with 1003 or 1004. The URI is kept in a field because the later 1005 or 1006 result
     * needs it.
     */
    private void launchCamera(boolean photo) {
        if (photo) {
            photoUri = PermissionChecker.createImageUri(mActivity, System.currentTimeMillis() + ".jpg");
            PermissionChecker.startImageCapture(mActivity, 1003, photoUri);
        } else {
            videoUri = PermissionChecker.createVideoUri(mActivity, System.currentTimeMillis() + ".mp4");
            PermissionChecker.startVideoCapture(mActivity, 1004, videoUri);
        }
    }


    @Override
    public boolean isFullScreenStatusBar() {
        return true;
    }

    @Override
    public void showDirectoryCount(boolean isEncrypted, int count) {
    }

    @Override
    public void showEmptyState() {
    }


    /**
     * Always hides the tips banner. A full disk swaps the add icon for the Lottie animation;
     * otherwise the add icon comes back.
     */
    @Override
    public void showStorageWarning(final boolean diskFull) {
        binding.clTips.setVisibility(View.GONE);
        if (diskFull) {
            binding.ivAdd.setVisibility(View.GONE);
            binding.lottieAnimationView.setVisibility(View.VISIBLE);
        } else {
            binding.ivAdd.setVisibility(View.VISIBLE);
            binding.lottieAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Offers a found SD-card directory for restore. If its system item has a password, restore
     * goes through the password screen under 1007, where a successful result adds the directory.
     * With no password it is added right away. The delete action does nothing.
     */
    @Override
    public void showSdCardDirectory(final MetaDataBundle metaDataBundle) {
        pendingDirectory = metaDataBundle;

        FindOldWidget findOldWidget = new FindOldWidget(mActivity);
        findOldWidget.setOnActionListener(new FindOldWidget.FindOldListener() {
            @Override
            public void onRestore() {
                if (metaDataBundle.systemItem != null && !TextUtils.isEmpty(metaDataBundle.systemItem.password)) {
                    ConfirmPasswordForOldDirectoryPVActivity.start(1007, mActivity, metaDataBundle.systemItem.password, metaDataBundle);
                    pendingDirectory = metaDataBundle;
                } else {
                    mainPresenter.addSdCardDirectory();
                }
            }

            @Override
            public void onDelete() {
            }
        });
        findOldWidget.show();
    }


    /**
     * Calls trackPrimaryEvent, then, only on success, deletes the source directory of
     * pendingDirectory. On failure the files stay.
     */
    @Override
    public void showSdCardCopyResult(boolean success) {
        trackPrimaryEvent();
        if (success) {
            FileUtils.delete(pendingDirectory.directory);
        }
    }

    /**
     * Receives intruder photo items. A non-empty list shows the tips dialog, and the list size,
     * zero included, is posted on event id 3.
     */
    @Override
    public void showDirectoryList(List<com.intruder.capture.model.IntruderPhotoItem> result) {

        if (result.size() > 0) {
            IntruderTipsView tipsView = new IntruderTipsView(mActivity);
            tipsView.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            tipsView.showIntruderTips(result);
        }

        ActionTracker.getInstance().post(3, result.size());
    }


    @Override
    public void onClearResult(boolean remove) {
        trackPrimaryEvent();
    }

    /**
     * Secret mode is cleared before super.onDestroy. Then the presenter reports and cleans up, and
     * both presenters are detached. Statistics and last-quit values are written on the background
     * executor, so the activity does not wait for them; any exception there is printed and
     * dropped.
     */
    @Override
    protected void onDestroy() {
        TorleVoApp.getInstance().setSecretModeOn(false);
        super.onDestroy();
        mainPresenter.reportDirectories();
        mainPresenter.reportPushToken();
        mainPresenter.onDestroyCleanup();
        mainPresenter.detach();
        sdCardCopyPresenter.detach();

        SchedulerManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    reportUsageStats();
                    // Stores the backup directory's file count, the current storage permission
                    // state and the old-user flag in the application preferences.
                    List<File> files = FileUtils.listAllFiles(TorleVoApp.getKernel().getBackupDir());
                    PrefManager.getInstance().getApplicationPref().setLastQuitFilesCount(files.size());
                    PrefManager.getInstance().getApplicationPref().setLastSdCardPermissionState(PermissionChecker.checkPermission(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE"));
                    PrefManager.getInstance().getApplicationPref().setOldUserState(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Calls trackPrimaryEvent. If the add-flow permission was granted earlier, it opens the media
     * picker under 1001 once and clears the flag.
     */
    @Override
    public void showCopyStatus(boolean copying) {
        trackPrimaryEvent();

        if (mediaPermissionGranted) {
            MediaSelectV2PVActivity.start(mActivity, 1001);
            mediaPermissionGranted = false;
        }
    }

    /**
     * Back handling in order: close the floating menu if it is visible, move from page 1 to page
     * 0, then show the HomeBack interstitial when a loader exists and the same gate as onCreate
     * passes. Otherwise it plays the goodbye animation when enabled, or finishes. The interstitial
     * branch returns without calling finish.
     */
    @Override
    public void onBackPressed() {
        AnalyticsHelper.recordSimpleEvent("Home_Back_Clicked");

        if (floatWidget.getVisibility() == View.VISIBLE) {
            floatWidget.hide(null);
            return;
        }
        if (binding.vpHome.getCurrentItem() == 1) {
            binding.vpHome.setCurrentItem(0, true);
            return;
        }

        boolean isVip = User.isCurrentUserVip(mActivity);
        boolean isDeviceAdmin = PrefManager.getInstance().getSubscribePref().getDeviceVIP();
        boolean isInterstopnOpen = PrefManager.getInstance().getConfigPref().getIndexBackInterstitialState();
        boolean isAnimationOpen = PrefManager.getInstance().getConfigPref().getIndexBackAnimationState();
        InterstitialScene scene = BambooManager.getInstance().findInterstitialAdScene("HomeBack");
        if (scene != null) {
            InterstitialLoader loader = scene.getInterstitialLoader();
            logger.debug("isVip {},isDeviceAdmin:{},isInterstition Open:{},isAnimationOpen:{},hasAd:{}", isVip, isDeviceAdmin, isInterstopnOpen, isAnimationOpen, loader != null);
            if (loader != null && isInterstopnOpen && !isVip && !isDeviceAdmin) {
                // All listener callbacks are empty, so nothing here reacts to ad clicks, loads or
                // failures.
                loader.setListener(new InterstitialLoader.InterstitialListener() {
                    @Override
                    public void onClicked() {
                    }

                    @Override
                    public void onLoaded(InterstitialLoader loader) {
                    }

                    @Override
                    public void onFailed(InterstitialLoader loader, int i) {
                    }

                    @Override
                    public void onLeftApplication() {
                    }
                });
                loader.show();
                AnalyticsHelper.recordSimpleEvent("Home_Back_IntersitialAd_Show");
                return;
            }
        }
        if (isAnimationOpen) {
            showGoodbyeAnimation();
        } else {
            finish();
        }
    }

    /**
     * A second back press while the animation container is visible finishes at once. Otherwise it
     * shows the container and plays the animation. The update listener finishes the activity when
     * the animated fraction reaches 1, and the isFinishing check stops finish from running again
     * on later updates.
     */
    private void showGoodbyeAnimation() {
        if (binding.backAnimContainer.getVisibility() == View.VISIBLE) {
            finish();
            return;
        }
        AnalyticsHelper.recordSimpleEvent("Goodbye_Show");
        // 显示动画内容
        binding.backAnimContainer.setVisibility(View.VISIBLE);

        binding.backAnimationView.setImageAssetsFolder("back_anim_images");

        binding.backAnimationView.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(com.airbnb.lottie.LottieComposition lottieComposition) {
                logger.debug("onCompositionLoaded,");
            }
        });

        binding.backAnimationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = animation.getAnimatedFraction();
                if (progress == 1 && !isFinishing()) {
                    AnalyticsHelper.recordSimpleEvent("Goodbye_Finished");
                    finish();
                }
            }
        });
        binding.backAnimationView.playAnimation();
    }


    /**
     * Hidden while the floating menu is open and shown again when it is dismissed.
     */
    private void hideAddButton() {
        binding.flAdd.setVisibility(View.GONE);
    }

    private void showAddButton() {
        binding.flAdd.setVisibility(View.VISIBLE);
    }

    private void initExtras() {
    }

}
