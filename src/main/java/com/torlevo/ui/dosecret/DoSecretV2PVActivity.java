/*
 * Screen that runs the presenter's file task for the paths and directory id passed in the intent,
 * then plays a completion sequence and may delete the originals. The presenter's counts go to
 * ProgressUpdater, which animates the ring. When the ring reaches 100%, the icon slides out, the
 * ring fades, the done icon appears, the banner may slide up, and the done text fades in, after
 * which checkDeleteDialog runs. Closing is blocked until onTransferSucceed sets finishAllowed.
 * Banner and interstitial ads appear only for users who are not VIP.
 */
package com.torlevo.ui.dosecret;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

import com.lanbetec.secret.binding.AdContainerBinding;
import com.torlevo.TorleVoApp;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.bamboo.loader.BannerLoader;
import com.torlevo.galleryad.bamboo.loader.InterstitialLoader;
import com.torlevo.galleryad.bamboo.scene.BannerScene;
import com.torlevo.galleryad.bamboo.scene.InterstitialScene;
import com.torlevo.model2.User;
import com.torlevo.keepsafe.R;
import com.torlevo.util.DisplayUtils;
import com.torlevo.widget.AdContainerFrameLayout;
import com.torlevo.widget.DeleteSourceFileView;
import com.torlevo.widget2.CircleProgressWidget;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoSecretV2PVActivity extends BaseBindingActivity<AdContainerBinding> implements DoSecretContract.DoSecretView {
    private static Logger logger = LoggerFactory.getLogger("DoSecretActivity");
    private ArrayList<String> filePaths;
    private String directoryId;

    DoSecretContract.DoSecretPresenter presenter;
    /**
     * Stays false until onTransferSucceed. finish(), the back button and taps on the root layout
     * all check it, so even direct finish() calls do nothing while the task runs.
     */
    private boolean finishAllowed = false;

    ProgressUpdater progressUpdater = new ProgressUpdater();
    /**
     * Non-null only while the delete prompt is showing; checkDeleteDialog uses it so the prompt is
     * not shown twice.
     */
    DeleteSourceFileView deleteDialog;

    public static void preloadAd(Context context) {

    }

    /**
     * Shows the interstitial only when the scene and its loader both exist and neither the account
     * nor the device has VIP status.
     */
    public static void showInterstitialAd() {
        InterstitialScene interstitialScene = BambooManager.getInstance().findInterstitialAdScene("PhotoBack");
        if (interstitialScene != null) {
            InterstitialLoader interstitialLoader = interstitialScene.getInterstitialLoader();
            if (interstitialLoader != null) {
                boolean isVIPUser = User.isCurrentUserVip(TorleVoApp.getContext());
                boolean isDeviceVIP = PrefManager.getInstance().getSubscribePref().getDeviceVIP();
                if (!isVIPUser && !isDeviceVIP) {
                    interstitialLoader.show();
                    AnalyticsHelper.recordSimpleEvent("HideSucceed_InterstitialAd_Show");
                }
            }
        }
    }

    /**
     * The caller gets requestId back in onActivityResult. The path list and directory id use the
     * same extra keys that readIntentExtras reads.
     */
    public static void startForResultWithBackTarget(Activity activity, ArrayList<String> doneFiles, String directoryId, int requestId, int backtarget) {
        Intent intent = new Intent(activity, DoSecretV2PVActivity.class);
        intent.putExtra("KEY_DIRECTORY_ID", directoryId);
        intent.putExtra("KEY_FILE_PATHES", doneFiles);
        intent.putExtra("KEY_BACKPRESS_TARGET", backtarget);
        activity.startActivityForResult(intent, requestId);
    }

    /**
     * Uses 0 as the back target.
     */
    public static void startForResult(Activity activity, ArrayList<String> doneFiles, String directoryId, int requestId) {
        startForResultWithBackTarget(activity, doneFiles, directoryId, requestId, 0);
    }

    public static void start(Context context, ArrayList<String> doneFiles, String directoryId) {
        Intent intent = new Intent(context, DoSecretV2PVActivity.class);
        intent.putExtra("KEY_DIRECTORY_ID", directoryId);
        intent.putExtra("KEY_FILE_PATHES", doneFiles);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doscret_v2);
        AnalyticsHelper.recordSimpleEvent("DOSecretV2_Show");
        // Extras must be read before setupViews, which uses filePaths.size(). The presenter must
        // be attached before encryptFiles so that task callbacks reach this view.
        readIntentExtras();
        setupViews();
        initPresenter();
        showStartAd();
        loadAd();
        presenter.encryptFiles(filePaths, directoryId);
    }

    private void showStartAd() {
        if (!User.isCurrentUserVip(mActivity)) {
            preloadAd(mActivity);
        }

    }

    /**
     * Checks only account VIP here; showInterstitialAd also checks device VIP before showing
     * anything.
     */
    private void showInterstitialAdIfNeeded(){
        if (!User.isCurrentUserVip(mActivity)){
            showInterstitialAd();
        }
    }

    /**
     * Loads the banner ad unless the user is VIP.
     */
    private void loadAd() {
        boolean isDeviceVIP = PrefManager.getInstance().getSubscribePref().getDeviceVIP();

        // The banner needs both the account and the device to be non-VIP. A cached loader is added
        // at once; otherwise the view is added when loading finishes.
        if (!User.isCurrentUserVip(mActivity) && !isDeviceVIP) {
            BannerScene bannerScene = BambooManager.getInstance().findBannerScene("AddPhoto");
            if (bannerScene != null) {
                if (bannerScene.hasCachedLoader()) {
                    addBannerView(bannerScene);
                } else {
                    bannerScene.prepareWithListener(new BannerLoader.BannerListener() {
                        @Override
                        public void onLoaded(BannerLoader bannerLoader) {
                            // The load can finish after the screen started closing, so no view is
                            // added then.
                            if (isFinishing()) {
                                return;
                            }
                            addBannerView(bannerScene);
                        }

                        @Override
                        public void onClicked() {

                        }

                        @Override
                        public void onFailed(BannerLoader bannerLoader, int errorCode) {

                        }
                    });
                }
            }
        }
    }

    private void addBannerView(BannerScene bannerScene) {
        BannerLoader bannerLoader = bannerScene.getBannerLoader();
        if (bannerLoader != null) {
            // hasBannerViews later counts these children to decide whether the content slides up.
            binding.realAdContainer.addView(bannerLoader.getBannerView());
        }
    }

    private void setupViews() {
        binding.realAdContainer.setOnActionListener(new AdContainerFrameLayout.OnActionListener() {
            @Override
            public void onViewAdded() {
                AnalyticsHelper.recordSimpleEvent("PhotoAdd_Success_AdShow");
            }
        });

        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishAllowed) {
                    finish();
                }
            }
        });
        // The count is taken at creation, before failed items are removed from the list, so it
        // matches the number of paths received.
        binding.doneText.setText(filePaths.size() + " " + getString(R.string.do_secret_ok_tips));
        // The ring starts empty on a 0 to 100 scale.
        binding.secretWidget.update(0, 100);
    }

    private void readIntentExtras() {
        // These keys must match the ones written by the start methods.
        filePaths = this.getIntent().getStringArrayListExtra("KEY_FILE_PATHES");
        directoryId = this.getIntent().getStringExtra("KEY_DIRECTORY_ID");
    }

    private void initPresenter() {
        presenter = new DoSecretContract.DoSecretPresenter();
        //connect view and presenter
        presenter.attach(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detach, presenter callbacks that arrive later see no view and are dropped. The
        // interstitial is shown as the screen closes.
        presenter.detach();
        showInterstitialAdIfNeeded();
    }

    @Override
    public void onBackPressed() {
        if (finishAllowed) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        if (finishAllowed) {
            super.finish();
        }
    }


    @Override
    public void onProcessStart() {

    }

    @Override
    public void onTransferSucceed() {
        // This only unlocks closing. The completion animation is started by the ring reaching 1,
        // not by this callback.
        finishAllowed = true;
        AnalyticsHelper.recordSimpleEvent("GalleryPage_TransferSucceed");
    }

    @Override
    public void updateProgress(int totalCount, int processCount) {
        // ProgressUpdater takes the processed count first, so the arguments are swapped here.
        progressUpdater.updateProcessedCount(processCount, totalCount);
    }

    private void animateIconOut() {
        // Moves the icon up 100 px and halves its scale over 500 ms. showResultView and
        // fadeInProgress(250) then start together.
        ViewCompat.animate(binding.encryptIndicator).translationYBy(-100).scaleX(0.5f).scaleY(0.5f).
                setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        showResultView();
                        fadeInProgress(250);
                    }
                })
                .setDuration(500)
                .start();

    }

    private void showResultView(){
        ViewCompat.animate(binding.secretWidget).alpha(0).setDuration(250).setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                super.onAnimationEnd(view);
                // GONE is set only after the fade ends, so the ring does not vanish mid-fade.
                binding.secretWidget.setVisibility(View.GONE);
            }
        }).start();
        binding.doneIcon.setAlpha(0);
        binding.doneIcon.setVisibility(View.VISIBLE);
        ViewCompat.animate(binding.doneIcon).alpha(1).setDuration(250).setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                super.onAnimationEnd(view);
                // With a banner, the events are tracked after the slide-up; without one, they are
                // tracked as soon as the done icon is visible.
                if (hasBannerViews()) {
                    slideUpBanner(250);
                } else {
                    trackPrimaryEvent();
                    trackSecondaryEvent();
                }
            }
        }).start();
    }

    private boolean hasBannerViews() {
        return binding.realAdContainer.getChildCount() > 0;
    }

    private void slideUpBanner(int duration) {
        // 150 dp is converted to pixels, so the slide distance is the same on any screen density.
        float offset = DisplayUtils.dpToPx(this, 150);
        ViewCompat.animate(binding.contentLayout).translationYBy(-offset).setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                super.onAnimationEnd(view);
                trackPrimaryEvent();
                trackSecondaryEvent();
            }
        }).setDuration(duration).start();
    }

    private void fadeInProgress(int duration) {
        // Alpha is set to 0 before the view becomes visible, so the text fades in instead of
        // flashing.
        binding.doneText.setAlpha(0);
        binding.doneText.setVisibility(View.VISIBLE);

        ViewCompat.animate(binding.doneText).alpha(1).setDuration(duration).setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
                super.onAnimationEnd(view);
                // The delete prompt waits until the done text is fully visible.
                checkDeleteDialog();
            }
        }).start();
        // The ad container is made visible when the fade starts, not when it ends.
        binding.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeleteDone(boolean allDeleted) {
        // A partial or failed deletion shows nothing; only full success shows the message.
        if (allDeleted) {
            showErrorCode(R.string.delete_file_ok);
        }
    }

    private void checkDeleteDialog() {

        boolean isDelete = PrefManager.getInstance().getSystemKernelPref().getEncryptTypeRemoveAndEncryption();
        boolean isRemenberOption = PrefManager.getInstance().getSettingsPref().isRemenberOptionState();
        logger.info("checkDeleteWidget isDelete:{},isRemenberOption:{}", isDelete, isRemenberOption);
        // If the remember option is on, the last saved choice is reused without a prompt. If it is
        // off and the removal setting is off, the prompt is shown. If it is off and the removal
        // setting is on, nothing happens here.
        if (isRemenberOption) {
            boolean isLastDeleteSourceSelect = PrefManager.getInstance().getSettingsPref().getLastDeleteSourceFileState();
            if (isLastDeleteSourceSelect) {
                presenter.deleteSourceFiles(filePaths);
            }
        } else if (!isDelete) {
            // Guards against a second prompt while one is open.
            if (deleteDialog != null) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            deleteDialog = new DeleteSourceFileView(mActivity);
            deleteDialog.setOnActionListener(new DeleteSourceFileView.DeleteSourceListener() {
                @Override
                public void onSecondaryClick() {
                    deleteDialog.dismiss();
                    deleteDialog = null;
                }

                @Override
                public void onPrimaryClick() {
                    deleteDialog.dismiss();
                    deleteDialog = null;
                    presenter.deleteSourceFiles(filePaths);
                    // With remember checked, pressing delete turns the removal setting on and
                    // clears the remember flag. A later run then takes neither branch, so no
                    // prompt appears and no deletion starts from here.
                    if (PrefManager.getInstance().getSettingsPref().isRemenberOptionState()) {
                        PrefManager.getInstance().getSystemKernelPref().setEncryptTypeRemoveAndEncryption(true);
                        PrefManager.getInstance().getSettingsPref().setRemenberOptionState(false);
                    }
                    AnalyticsHelper.recordSimpleEvent("GalleryPage_Transfer_Succeed_DelAlert_Delete_Clicked");
                }

                @Override
                public void onCheckChanged(boolean checked) {
                    // The checkbox is saved immediately, so pressing the secondary button
                    // afterwards still leaves remember on, and later runs reuse the last saved
                    // choice.
                    PrefManager.getInstance().getSettingsPref().setRemenberOptionState(checked);
                    AnalyticsHelper.recordSimpleEvent("Gallery_Save_SucceedAlert_RememberChoice_Clicked");
                }
            });
            deleteDialog.show(false);
            AnalyticsHelper.recordSimpleEvent("GalleryPage_Transfer_Succeed_DelAlert_Show");
        }
    }

    /**
     * Updater for the progress icon
     */
    class ProgressUpdater implements CircleProgressWidget.ProgressListener {
        /**
         * processedCount and totalCount hold the latest target. lastAnimatedCount is the count the
         * ring has already been animated to. progressAnimation is non-null while a run is active.
         */
        private int processedCount;
        private int totalCount;
        private int lastAnimatedCount = 0;
        private CircleProgressWidget.UpdateRunnable progressAnimation;

        public void updateProcessedCount(int processCount, int totalCount) {

            logger.debug("updateProcessedCount processCount:{},totalCount:{}", processCount, totalCount);
            this.processedCount = processCount;
            this.totalCount = totalCount;
            // While a run is active, new counts are only stored; onComplete picks them up when the
            // run ends.
            if (progressAnimation == null) {
                animateProgress();
            }
        }

        public void animateProgress() {
            // For example, with lastAnimatedCount 0, processedCount 3 and totalCount 5, the ring
            // animates from 0.0 to 0.6 over 1000 ms, and lastAnimatedCount becomes 3. Counts at or
            // below the last animated one start nothing.
            if (lastAnimatedCount < processedCount) {
                progressAnimation = new CircleProgressWidget.UpdateRunnable(
                        lastAnimatedCount / (totalCount * 1.0f),
                        processedCount / (totalCount * 1.0f),
                        1000);
                progressAnimation.setListener(this);
                progressAnimation.notifyAndReschedule();
                lastAnimatedCount = processedCount;
            }
        }

        @Override
        public void onProgress(float percentage) {
            logger.debug("onUpdate progress:{}", percentage);
            binding.secretWidget.update((int) ((percentage) * 100), 100);
            // The check uses exact equality, which holds when processed equals total, for example
            // 5 / 5.0f = 1.0. That is what starts the exit animation.
            if (percentage == 1f) {
                animateIconOut();
            }
        }

        @Override
        public void onComplete() {
            logger.debug("onEnded....");
            // If newer counts arrived during the run, another run is chained. Otherwise the field
            // is cleared so the next update starts a fresh run.
            if (lastAnimatedCount >= processedCount) {
                progressAnimation = null;
            } else {
                animateProgress();
            }
        }
    }
}
