/*
 * Handles a click on the fingerprint item by recording the click, then either toggling fingerprint
 * unlock or showing a tips dialog to a locked non-VIP user. That dialog offers a rewarded video or
 * a subscription screen. Access is granted when isVipUser from the base class is true or when the
 * fingerprint rewarded flag is set. Watching a rewarded video to its reward only sets that flag,
 * so the user must run the action again to turn fingerprint unlock on. The rewarded flag and the
 * clicked flag are the same preferences HotToolWidget reads for its fingerprint badge.
 */
package com.torlevo.ui.me3.redalert;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lanmelix.identify.core.base.VipLevelChecker;
import com.torlevo.TorleVoApp;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.bamboo.loader.RewardedLoader;
import com.torlevo.galleryad.bamboo.scene.RewardedVideoScene;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.index.widget.GiftView2;
import com.torlevo.ui.me2.widget.FunctionTipsWidget;
import com.torlevo.ui.subscribe.SubscribePlanListPVActivity;
import com.torlevo.ui.subscribe.importantuser.ImportantUserPVActivity;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

public class FingerprintAction extends RewardActionBase {

    public FingerprintAction(Fragment fragment, Context context) {
        super(fragment, context);
    }

    @Override
    public void run() {
        // Recorded before any branch so the fingerprint badge goes away on its next refresh, even
        // when the user cancels the dialog.
        PrefManager.getInstance().getRedAlertPref().setRedAlertFingerPrinterClicked(true);
        ActionTracker.getInstance().track(13, "");
        AnalyticsHelper.recordSimpleEvent("MePage_Fingerprint_Clicked");

        boolean isVip = isVipUser();
        boolean isFunctionEnable = isFunctionEnabled();
        logger.debug("Finger printer onSwitchClicked isVip:{},isFunctionEnable:{}", isVip, isFunctionEnable);
        // VIP status is checked first; isFunctionEnable only decides the outcome for non-VIP
        // users.
        if (isVip) {
            enableFingerprintUnlock();
        } else {
            if (isFunctionEnable) {
                enableFingerprintUnlock();
            } else {
                // Locked function: offer a rewarded video or a subscription.
                final FunctionTipsWidget tipsWidget = new FunctionTipsWidget(getContext());
                tipsWidget.setFingerprintFunction();
                tipsWidget.setOnActionListener(new FunctionTipsWidget.FunctionTipsListener() {
                    @Override
                    public void onFirstActionClicked() {
                        tipsWidget.dismiss();
                        showRewardedVideo();
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_VideoClick_Fingerprint");
                    }

                    @Override
                    public void onSecondActionClicked() {
                        tipsWidget.dismiss();
                        // Both purchase buttons share this choice: while GiftView2 reports it is
                        // within its duration the important-user screen opens, otherwise the plan
                        // list.
                        if (GiftView2.isWithinDuration()) {
                            ImportantUserPVActivity.launch(getContext());
                        } else {
                            SubscribePlanListPVActivity.start(getContext());
                        }
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockAllClicked_Fingerprint");
                    }

                    @Override
                    public void onThirdActionClicked() {
                        tipsWidget.dismiss();
                        if (GiftView2.isWithinDuration()) {
                            ImportantUserPVActivity.launch(getContext());
                        } else {
                            SubscribePlanListPVActivity.start(getContext());
                        }
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockWith99Clicked_Fingerprint");
                    }
                });
                // The toggle state is true only when the app channel equals the exact string
                // Channel_A.
                tipsWidget.setToggleState("Channel_A".equals(TorleVoApp.getInstance().getChannel()));
                tipsWidget.show();
                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_Show_Fingerprint");
            }
        }
    }


    /**
     * Toggles the unlock preference rather than only enabling it: false becomes true with a
     * function_opened toast, and true becomes false with function_closed. Without enrolled
     * fingerprints it shows a toast and returns before touching the preference.
     */
    private void enableFingerprintUnlock() {
        VipLevelChecker level2Checker = new VipLevelChecker(getContext());
        if (!level2Checker.hasEnrolledFingerprints()) {
            showToastText(getString(R.string.toast_tips_set_fingerprint));
            return;
        }
        boolean unLockByFingerPrintEnable = PrefManager.getInstance().getSystemKernelPref().getUnLockByFingerPrintEnable();
        if (!unLockByFingerPrintEnable) {
            showToastRes(R.string.function_opened);
            AnalyticsHelper.recordSimpleEvent("MePage_Fingerprint_Enabled");
        } else {
            showToastRes(R.string.function_closed);
        }
        PrefManager.getInstance().getSystemKernelPref().setUnLockByFingerPrintEnable(!unLockByFingerPrintEnable);
    }

    @Override
    protected boolean isFunctionEnabled() {
        // Only the rewarded flag counts here, not any VIP2 function preference.
        return PrefManager.getInstance().getRedAlertPref().getFingerPrinterRewarded();
    }

    private void showRewardedVideo() {
        // Without a scene registered under FirstReward the method returns silently, with no toast.
        RewardedVideoScene videoScene = BambooManager.getInstance().findRewardedVideoAdScene("FirstReward");
        if (videoScene == null) {
            return;
        }
        RewardedLoader loader = videoScene.getRewardedVideoLoader();
        RewardedLoader.RewardedListener rewardedListener = new RewardedLoader.RewardedListener() {
            boolean rewarded = false;

            @Override
            public void onLoaded(RewardedLoader rewardedLoader) {
                // The loaded ad is shown only while the fragment is still attached; if it was
                // detached meanwhile, the ad is left unshown.
                if (isAdded()) {
                    rewardedLoader.show();
                }
            }

            @Override
            public void onFailed(RewardedLoader rewardedLoader, int errorCode) {
                showToastRes(R.string.rewardedvideo_load_error);
            }

            @Override
            public void onRewarded() {
                rewarded = true;
                // Persists the unlock so the next run takes the enabled branch; fingerprint unlock
                // itself is not switched on here.
                PrefManager.getInstance().getRedAlertPref().setFingerPrinterRewarded(true);
                AnalyticsHelper.recordSimpleEvent("RewardVideo_Finished");
            }
        };
        // A cached ad is shown at once and the next one prepared; otherwise one is loaded first.
        if (loader != null) {
            loader.setListener(rewardedListener);
            loader.show();
            videoScene.prepare();
        } else {
            // In this class the user is told an ad is being prepared before loading; onLoaded then
            // shows it if the fragment is still attached.
            showToastRes(R.string.preparing_rewardedvideo_ad);
            videoScene.loadAd(rewardedListener);
        }
    }
}
