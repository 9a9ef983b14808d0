/*
 * Loads an AdMob banner into a fresh AdView of a fixed size and exposes it as the banner view.
 * loadAd builds the AdView, attaches a listener that relays load, failure and click events to the
 * BannerLoader notify methods and lifecycle state, then sends the request; getBannerView returns
 * the view and marks it used.
 */
package com.torlevo.galleryad.bamboo.loader.admob;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.torlevo.galleryad.bamboo.catalog.AdPlatform;
import com.torlevo.galleryad.bamboo.loader.BannerLoader;
import com.torlevo.galleryad.bamboo.loader.BaseAd.LoadState;

public class AdmobBannerLoader extends BannerLoader {
    private AdView adView;
    private String mId;
    private AdSize adSize;

    public AdmobBannerLoader(Context context,String id,int width,int height){
        super(context);
        this.adSize = new AdSize(width,height);
        this.mId = id;
        this.setLoadState(LoadState.LOAD_STATE_IDLE);
    }

    @Override
    public void loadAd() {
        logger.debug("loadAd");
        // Each call builds a new AdView, so an earlier view from this loader is no longer
        // referenced here.
        adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(mId);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                logger.debug(getLogPrefix()+"onAdLoaded");
                // The listener runs before the state moves to LOADED, so getLoadState() inside
                // onLoaded still reports LOADING.
                notifyLoaded();
                setLoadState(AdmobBannerLoader.LoadState.LOAD_STATE_LOADED);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                logger.debug(getLogPrefix()+"onAdFailedToLoad:{}",i);
                notifyFailed(i);
                setLoadState(AdmobBannerLoader.LoadState.LOAD_STATE_LOAD_FAILED);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                logger.debug("onAdClicked");
                notifyClicked();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // State is set after the request is handed off; results arrive later through the listener.
        this.setLoadState(LoadState.LOAD_STATE_LOADING);
    }

    @Override
    public View getBannerView() {
        this.setLoadState(LoadState.LOAD_STATE_USED);
        return adView;
    }

    @Override
    public String getPlatformName() {
        return AdPlatform.AD_PLATEFORM_ADMOB.getName();
    }

}
