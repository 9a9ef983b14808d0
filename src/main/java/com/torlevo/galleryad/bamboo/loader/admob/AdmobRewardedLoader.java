/*
 * Loads and plays an AdMob rewarded video through the Mobile Ads rewarded video instance for the
 * context. loadAd attaches a listener that maps load, failure and reward events to the
 * RewardedLoader notify methods and lifecycle state, then requests the video for mId; show plays
 * it and marks it used.
 */
package com.torlevo.galleryad.bamboo.loader.admob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.torlevo.galleryad.bamboo.catalog.AdPlatform;
import com.torlevo.galleryad.bamboo.loader.BaseAd.LoadState;
import com.torlevo.galleryad.bamboo.loader.RewardedLoader;

public class AdmobRewardedLoader extends RewardedLoader {

    private String mId;
    private RewardedVideoAd rewardedAd;

    public AdmobRewardedLoader(Context context,String id){
        super(context);
        this.mId = id;
        this.setLoadState(LoadState.LOAD_STATE_IDLE);
    }
    @Override
    public void loadAd() {
        logger.debug(getLogPrefix() + "loadAd");
        // Fetched on each loadAd, and the listener below is set on it before the request goes out
        // so no callback is missed.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                logger.debug(getLogPrefix() + "onRewardedVideoAdLoaded");
                setLoadState(LoadState.LOAD_STATE_LOADED);
                notifyLoaded();
            }

            // Open, start, close, leave-application and completion events are received but not
            // passed on.
            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // The reward reaches the listener only through notifyRewarded; the RewardItem's
                // type and amount are not forwarded.
                logger.debug(getLogPrefix() + "onRewarded");
                notifyRewarded();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                logger.debug(getLogPrefix() + "onRewardedVideoAdFailedToLoad:ErrorCode:{}",i);
                setLoadState(LoadState.LOAD_STATE_LOAD_FAILED);
                notifyFailed(i);
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        rewardedAd.loadAd(mId,adRequest);
        this.setLoadState(LoadState.LOAD_STATE_LOADING);
    }

    @Override
    public void show() {
        rewardedAd.show();
        this.setLoadState(LoadState.LOAD_STATE_USED);
    }

    @Override
    public String getPlatformName() {
        return AdPlatform.AD_PLATEFORM_ADMOB.getName();
    }
}
