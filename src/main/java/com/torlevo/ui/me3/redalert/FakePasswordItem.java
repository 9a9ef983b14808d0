/*
 * Handles a tap on the fake-password entry by first marking it as clicked, then choosing what to
 * open. It opens FakePasswordSettingPVActivity directly when the user is VIP or has already
 * unlocked the feature with a rewarded video. Otherwise it shows a FunctionTipsWidget that offers
 * a video or a subscription screen. A finished video stores the fake-password rewarded flag that
 * isFunctionEnabled reads, so the next tap skips the dialog.
 */
package com.torlevo.ui.me3.redalert;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.torlevo.TorleVoApp;
import com.torlevo.activity.settings.FakePasswordSettingPVActivity;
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

public class FakePasswordItem extends RewardActionBase {

    public FakePasswordItem(Fragment fragment, Context context) {
        super(fragment, context);
    }

    @Override
    public void run() {
        // The clicked flag is written before any gating, so it is set even when the user only sees
        // the tips dialog and leaves.
        PrefManager.getInstance().getRedAlertPref().setRedAlertFakePasswordClicked(true);
        ActionTracker.getInstance().sendEvent(13,"");
        boolean isVip = isVipUser();
        boolean isFunctionEnable = isFunctionEnabled();

        logger.debug("FakePassword onMoreClicked isVip:{},isFunctionEnable:{}",isVip,isFunctionEnable);
        // VIP status is checked first and wins on its own: VIP true with the reward flag false
        // still opens the settings screen, the same as a non-VIP user whose flag is true.
        if (isVip) {
            FakePasswordSettingPVActivity.start(getContext());
        } else {
            if (isFunctionEnable){
                FakePasswordSettingPVActivity.start(getContext());
            }else {
                FunctionTipsWidget tipsWidget = new FunctionTipsWidget(getContext());
                tipsWidget.setFakePasswordFunction();
                // Each callback dismisses the dialog before acting. The second and third actions
                // behave the same: ImportantUserPVActivity while GiftView2.isWithinDuration() is
                // true, SubscribePlanListPVActivity otherwise. They differ only in the analytics
                // event they record.
                tipsWidget.setOnActionListener(new FunctionTipsWidget.FunctionTipsListener() {
                    @Override
                    public void onFirstActionClicked() {
                        tipsWidget.dismiss();
                        showRewardedVideo();
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_VideoClick_FakePassword");
                    }

                    @Override
                    public void onSecondActionClicked() {
                        tipsWidget.dismiss();
                        if (GiftView2.isWithinDuration()) {
                            ImportantUserPVActivity.launch(getContext());
                        } else {
                            SubscribePlanListPVActivity.start(getContext());
                        }
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockAllClicked_FakePassword");
                    }

                    @Override
                    public void onThirdActionClicked() {
                        tipsWidget.dismiss();
                        if (GiftView2.isWithinDuration()) {
                            ImportantUserPVActivity.launch(getContext());
                        } else {
                            SubscribePlanListPVActivity.start(getContext());
                        }
                        AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_UnlockWith99Clicked_FakePassword");
                    }
                });
                // The toggle state is true only for an exact match with "Channel_A"; equals is
                // called on the literal, so a null channel gives false instead of throwing.
                tipsWidget.setToggleState("Channel_A".equals(TorleVoApp.getInstance().getChannel()));
                tipsWidget.show();
                AnalyticsHelper.recordSimpleEvent("RewardVideoAlert_Show_FakePassword");
            }
        }
    }

    @Override
    protected boolean isFunctionEnabled() {
        // No expiry is checked here; once onRewarded sets the flag it stays true until something
        // else clears it.
        return PrefManager.getInstance().getRedAlertPref().getFakePasswordRewarded();
    }

    private void showRewardedVideo(){
        // With no "FirstReward" scene the method returns without a toast, so the tap that
        // dismissed the dialog has no visible result.
        RewardedVideoScene scene=BambooManager.getInstance().findRewardedVideoAdScene("FirstReward");
        if (scene==null) return;

        RewardedLoader loader = scene.getRewardedVideoLoader();
        RewardedLoader.RewardedListener listener = new RewardedLoader.RewardedListener() {
            boolean rewarded=false;

            @Override
            public void onLoaded(RewardedLoader rewardedLoader) {
                // The ad is shown from onLoaded only while isAdded() is true, so a load that
                // completes later is dropped.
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
                // Only this callback writes the unlock flag; onLoaded and onFailed leave it
                // unchanged, so the dialog appears again on the next tap.
                rewarded=true;
                PrefManager.getInstance().getRedAlertPref().setFakePasswordRewarded(true);
                AnalyticsHelper.recordSimpleEvent("RewardVideo_Finished");
            }
        };
        // An existing loader gets the listener and is shown at once, then scene.prepare() runs.
        // Without one, a "preparing" toast is shown and loadAd(listener) leads to onLoaded, which
        // shows the ad.
        if (loader!=null){
            loader.setListener(listener);
            loader.show();
            scene.prepare();
        }else{
            showToastRes(R.string.preparing_rewardedvideo_ad);
            scene.loadAd(listener);
        }
    }
}
