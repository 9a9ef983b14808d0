/*
 * Loads and shows an AdMob interstitial. loadAd creates a new InterstitialAd, attaches a listener
 * that updates the lifecycle state and relays click, load, failure and leave-application events to
 * the InterstitialLoader notify methods, and then requests an ad; show displays it and marks it
 * used.
 */
package com.torlevo.galleryad.bamboo.loader.admob;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torlevo.galleryad.bamboo.catalog.AdPlatform;
import com.torlevo.galleryad.bamboo.loader.BaseAd.LoadState;
import com.torlevo.galleryad.bamboo.loader.InterstitialLoader;

public class AdmobInterstitialLoader extends InterstitialLoader {
    private InterstitialAd interstitialAd;
    private String mId;

    public AdmobInterstitialLoader(Context context,String id){
        super(context);
        mId = id;
        this.setLoadState(LoadState.LOAD_STATE_IDLE);
    }

    /**
     * loadAd must run first, since interstitialAd stays null until then; the state becomes USED
     * right after show is called.
     */
    @Override
    public void show() {
        interstitialAd.show();
        this.setLoadState(LoadState.LOAD_STATE_USED);
    }

    @Override
    public void loadAd() {
        logger.debug(getLogPrefix() + "loadAd");
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(mId);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                logger.debug(getLogPrefix() + "onAdClicked");
                notifyClicked();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                logger.debug(getLogPrefix() + "onAdLoaded");
                // Here the state changes before the listener runs, so a listener checking
                // getLoadState() sees LOADED.
                setLoadState(LoadState.LOAD_STATE_LOADED);
                notifyLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                logger.debug(getLogPrefix()+"onAdFailedToLoad,errorCode:{}",i);
                // LOAD_FAILED is set first, then notifyFailed resets loadTimestamp to -1 and
                // informs the listener.
                setLoadState(LoadState.LOAD_STATE_LOAD_FAILED);
                notifyFailed(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                logger.debug(getLogPrefix()+"onAdLeftApplication");
                notifyLeftApplication();
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // Recorded after the request is sent; the listener later replaces it with LOADED or
        // LOAD_FAILED.
        setLoadState(LoadState.LOAD_STATE_LOADING);
    }

    @Override
    public String getPlatformName() {
        return AdPlatform.AD_PLATEFORM_ADMOB.getName();
    }
}
