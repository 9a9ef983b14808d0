/*
 * Handles a click on the icon disguise item by recording the click and opening the icon disguise
 * screen for VIP users or when the icon disguise function preference is on. Otherwise it shows a
 * tips dialog offering a rewarded video or a subscription screen. A completed rewarded video turns
 * the function preference on, so later runs open the screen directly. Both the clicked flag and
 * the function preference feed HotToolWidget's change-icon badge, so either one hides it.
 */
package com.torlevo.ui.me3.redalert;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.torlevo.TorleVoApp;
import com.torlevo.activity.IconsDisguisePVActivity;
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

public class IconDisguiseAction extends RewardActionBase {

    public IconDisguiseAction(Fragment fragment, Context context) {
        super(fragment, context);
    }

    @Override
    protected boolean isFunctionEnabled() {
        // Reads the same VIP2 preference that onRewarded writes and that refreshChangeIconBadge
        // checks.
        return PrefManager.getInstance().getVIP2FunctionPref().getIconDisguiseFunctionEnable();
    }

    @Override
    public void run() {
        AnalyticsHelper.recordSimpleEvent("MePage_IconDisguise_Clicked");
        // Set on every run, before the VIP check, so the change-icon badge clears on the next
        // refresh whichever branch follows.
        PrefManager.getInstance().getRedAlertPref().setRedAlertIconDisguiseClicked(true);
        ActionTracker.getInstance().track(13, "");
        boolean isVip = isVipUser();
        boolean isFunctionEnable = isFunctionEnabled();
        logger.debug("IconDisguised onMoreClicked isVip:{},isFunctionEnable:{}", isVip, isFunctionEnable);
        if (isVip) {
            IconsDisguisePVActivity.startActivity(getContext());
        } else {
            if (isFunctionEnable) {
                IconsDisguisePVActivity.startActivity(getContext());
            } else {
                // Locked function: offer a rewarded video or a subscription.
                final FunctionTipsWidget tipsWidget = new FunctionTipsWidget(getContext());
                tipsWidget.setCalcFunction();
                tipsWidget.setOnActionListener(new FunctionTipsWidget.FunctionTipsListener() {
                    @Override
                    public void onFirstActionClicked() {
                        tipsWidget.dismiss();
                        showRewardedVideo();
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_VideoClick_IconDisguise");
                    }

                    @Override
                    public void onSecondActionClicked() {
                        tipsWidget.dismiss();
                        // While GiftView2 reports it is within its duration, both purchase buttons
                        // open the important-user screen; otherwise they open the plan list.
                        if (GiftView2.isWithinDuration()) {
                            ImportantUserPVActivity.launch(getContext());
                        } else {
                            SubscribePlanListPVActivity.start(getContext());
                        }
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockAllClicked_IconDisguise");
                    }

                    @Override
                    public void onThirdActionClicked() {
                        tipsWidget.dismiss();
                        if (GiftView2.isWithinDuration()) {
                            ImportantUserPVActivity.launch(getContext());
                        } else {
                            SubscribePlanListPVActivity.start(getContext());
                        }
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockWith99Clicked_IconDisguise");
                    }
                });
                // The toggle state is true only for the channel string Channel_A.
                tipsWidget.setToggleState("Channel_A".equals(TorleVoApp.getInstance().getChannel()));
                tipsWidget.show();
                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_Show_IconDisguise");
            }
        }
    }

    private void showRewardedVideo() {
        // A missing FirstReward scene ends the method with no feedback.
        RewardedVideoScene videoScene = BambooManager.getInstance().findRewardedVideoAdScene("FirstReward");
        if (videoScene == null) {
            return;
        }
        RewardedLoader loader = videoScene.getRewardedVideoLoader();
        RewardedLoader.RewardedListener rewardedListener = new RewardedLoader.RewardedListener() {
            boolean rewarded = false;
            @Override
            public void onLoaded(RewardedLoader rewardedLoader) {
                // The ad is shown only if the fragment is still attached when loading finishes.
                if (isAdded()) {
                    rewardedLoader.show();
                }
            }

            @Override
            public void onFailed(RewardedLoader rewardedLoader, int errorCode) {
                // Load failures surface only as this toast; the function stays locked.
                showToastRes(R.string.rewardedvideo_load_error);
            }

            @Override
            public void onRewarded() {
                rewarded = true;
                // Unlocks the function for later runs; the disguise screen is not opened from
                // here.
                PrefManager.getInstance().getVIP2FunctionPref().setIconDisguiseFunctionEnable(true);
                AnalyticsHelper.recordSimpleEvent("RewardVideo_Finished");
            }
        };
        // A ready loader is shown at once and the scene prepares the next ad; without one the ad
        // is loaded first, with no preparing toast in this class.
        if (loader != null) {
            loader.setListener(rewardedListener);
            loader.show();
            videoScene.prepare();
        } else {
            videoScene.loadAd(rewardedListener);
        }
    }
}
