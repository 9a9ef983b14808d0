/*
 * Handles a click on the intruder selfie item by recording the click and opening the intruder
 * settings screen for VIP users or when the intruder function preference is on. Otherwise it shows
 * a tips dialog offering a rewarded video or a subscription screen. A completed rewarded video
 * turns the intruder function preference on, which unlocks later runs and hides the intruder badge
 * in HotToolWidget. The click flag set at the start hides that badge as well.
 */
package com.torlevo.ui.me3.redalert;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.torlevo.TorleVoApp;
import com.torlevo.analytics.AnalyticsHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.bamboo.loader.RewardedLoader;
import com.torlevo.galleryad.bamboo.scene.RewardedVideoScene;
import com.torlevo.keepsafe.R;
import com.torlevo.ui.index.widget.GiftView2;
import com.torlevo.ui.me2.widget.FunctionTipsWidget;
import com.torlevo.ui.settings.intruder.IntruderSettingPVActivity;
import com.torlevo.ui.subscribe.SubscribePlanListPVActivity;
import com.torlevo.ui.subscribe.importantuser.ImportantUserPVActivity;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;

public class IntruderAction extends RewardActionBase {

    public IntruderAction(Fragment fragment, Context context) {
        super(fragment, context);
    }

    @Override
    public void run() {
        // Set before any branch, so the badge clears on the next refresh even if the user backs
        // out of the dialog.
        PrefManager.getInstance().getRedAlertPref().setRedAlertIntruderClicked(true);
        ActionTracker.getInstance().track(13, "");
        AnalyticsHelper.recordSimpleEvent("MePage_Intruder_Clicked");
        boolean isVip = isVipUser();
        boolean isFunctionEnable = isFunctionEnabled();
        logger.debug("Intruder onMoreClicked isVip:{},isFunctionEnable:{}", isVip, isFunctionEnable);
        // VIP users skip the function check entirely.
        if (isVip) {
            IntruderSettingPVActivity.start(getContext());
        } else {
            if (isFunctionEnabled()) {
                IntruderSettingPVActivity.start(getContext());
            } else {
                // Locked function: offer a rewarded video or a subscription.
                final FunctionTipsWidget tipsWidget = new FunctionTipsWidget(getContext());
                tipsWidget.setIntruderFunction();
                tipsWidget.setOnActionListener(new FunctionTipsWidget.FunctionTipsListener() {
                    @Override
                    public void onFirstActionClicked() {
                        tipsWidget.dismiss();
                        showRewardedVideo();
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_VideoClick_Intruder");
                    }

                    @Override
                    public void onSecondActionClicked() {
                        tipsWidget.dismiss();
                        // While GiftView2 reports it is within its duration the important-user
                        // screen opens, otherwise the subscription plan list; the third button
                        // does the same.
                        if (GiftView2.isWithinDuration()) {
                            ImportantUserPVActivity.launch(getContext());
                        } else {
                            SubscribePlanListPVActivity.start(getContext());
                        }
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockAllClicked_Intruder");
                    }

                    @Override
                    public void onThirdActionClicked() {
                        tipsWidget.dismiss();
                        if (GiftView2.isWithinDuration()) {
                            ImportantUserPVActivity.launch(getContext());
                        } else {
                            SubscribePlanListPVActivity.start(getContext());
                        }
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockWith99Clicked_Intruder");
                    }
                });
                // The toggle state is true only when the channel equals Channel_A.
                tipsWidget.setToggleState("Channel_A".equals(TorleVoApp.getInstance().getChannel()));
                tipsWidget.show();
                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_Show_Intruder");
            }
        }
    }

    @Override
    protected boolean isFunctionEnabled() {
        // This is the flag onRewarded sets and refreshIntruderBadge reads.
        return PrefManager.getInstance().getVIP2FunctionPref().getIntruderFunctionEnable();
    }

    private void showRewardedVideo() {
        // Returns silently when no FirstReward scene is registered.
        RewardedVideoScene videoScene = BambooManager.getInstance().findRewardedVideoAdScene("FirstReward");
        if (videoScene == null) {
            return;
        }
        RewardedLoader loader = videoScene.getRewardedVideoLoader();
        RewardedLoader.RewardedListener rewardedListener = new RewardedLoader.RewardedListener() {
            boolean rewarded = false;
            @Override
            public void onLoaded(RewardedLoader rewardedLoader) {
                // Shows the ad only if the fragment is still attached when the load completes.
                if (isAdded()) {
                    rewardedLoader.show();
                }
            }

            @Override
            public void onFailed(RewardedLoader rewardedLoader, int errorCode) {
                // Failure leaves the function locked; the user can run the action again.
                showToastRes(R.string.rewardedvideo_load_error);
            }

            @Override
            public void onRewarded() {
                rewarded = true;
                // Unlocks the intruder function for later runs; the settings screen is not opened
                // from here.
                PrefManager.getInstance().getVIP2FunctionPref().setIntruderFunctionEnable(true);
                AnalyticsHelper.recordSimpleEvent("RewardVideo_Finished");
            }
        };
        // A ready loader is shown at once and the scene prepares the next one; otherwise the ad is
        // loaded first and shown from onLoaded.
        if (loader != null) {
            loader.setListener(rewardedListener);
            loader.show();
            videoScene.prepare();
        } else {
            videoScene.loadAd(rewardedListener);
        }
    }
}
