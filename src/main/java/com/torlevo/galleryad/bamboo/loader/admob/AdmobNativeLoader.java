/*
 * Loads one or more AdMob unified native ads, queues them, and renders them one at a time. loadAd
 * builds an AdLoader whose native-ad callback appends each ad to pendingAds and notifies success,
 * while its AdListener reports failures and clicks; buildView takes the oldest queued ad and hands
 * it to a NativeViewBinder.
 */
package com.torlevo.galleryad.bamboo.loader.admob;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.torlevo.galleryad.bamboo.catalog.AdPlatform;
import com.torlevo.galleryad.bamboo.loader.BaseAd.LoadState;
import com.torlevo.galleryad.bamboo.loader.NativeLoader;
import com.torlevo.galleryad.bamboo.loader.NativeViewBinder;

import java.util.ArrayList;
import java.util.List;

public class AdmobNativeLoader extends NativeLoader {
    private String mId;
    /**
     * Queue of loaded ads awaiting buildView.
     */
    private List<UnifiedNativeAd> pendingAds = new ArrayList<>();
    /**
     * Number of ads to ask for per loadAd; values of 1 or less request a single ad.
     */
    private int adCount;

    public AdmobNativeLoader(Context context,String mId,int adCount){
        super(context);
        this.mId = mId;
        this.adCount = adCount;
        this.setLoadState(LoadState.LOAD_STATE_IDLE);
    }

    @Override
    public void loadAd() {
        logger.debug(getLogPrefix() + "loadAd");
        AdLoader.Builder builder = new AdLoader.Builder(context,mId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                logger.debug(getLogPrefix() + "onUnifiedNativeAdLoaded");
                // Each delivered ad fires this callback, so a request for three ads can notify the
                // listener up to three times and leave up to three entries queued.
                pendingAds.add(unifiedNativeAd);
                setLoadState(LoadState.LOAD_STATE_LOADED);
                notifyLoaded();
            }
        });
        AdLoader adLoader = builder.withAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                logger.debug(getLogPrefix()+"onAdFailedToLoad,errorCode:{}",i);
                setLoadState(LoadState.LOAD_STATE_LOAD_FAILED);
                notifyFailed(i);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                logger.debug(getLogPrefix()+"onAdClicked");
                notifyClicked();
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        // For example adCount 3 calls loadAds(request, 3), while 1, 0 or a negative count calls
        // loadAd for one ad.
        if (adCount > 1) {
            adLoader.loadAds(new AdRequest.Builder().build(), adCount);
        } else {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        this.setLoadState(LoadState.LOAD_STATE_LOADING);
    }

    @Override
    public View buildView(NativeViewBinder viewBinder) {
        this.setLoadState(LoadState.LOAD_STATE_USED);
        // Removes from the front, so ads come out in arrival order; with an empty queue remove(0)
        // throws IndexOutOfBoundsException.
        return viewBinder.createView(pendingAds.remove(0));
    }

    @Override
    public String getPlatformName() {
        return AdPlatform.AD_PLATEFORM_ADMOB.getName();
    }
}
