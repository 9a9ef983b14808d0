/*
 * Base for rewarded video ads: a subclass requests the video in loadAd, reports through
 * notifyLoaded, notifyFailed and notifyRewarded, and plays it with show. Each notify method
 * forwards to the optional RewardedListener.
 */
package com.torlevo.galleryad.bamboo.loader;

import android.content.Context;

import com.torlevo.galleryad.bamboo.catalog.AdType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RewardedLoader extends BaseAd {
    public interface RewardedListener{
        void onLoaded(RewardedLoader loader);
        void onFailed(RewardedLoader loader,int errorCode);
        void onRewarded();
    }

    protected static Logger logger = LoggerFactory.getLogger("BambooSDK");
    protected Context context;
    private RewardedListener listener;

    public RewardedLoader(Context context){
        this.context = context;
    }

    public void setListener(RewardedListener listener){
        this.listener = listener;
    }

    public abstract void loadAd();

    /**
     * Like the other loaders, a load stamps loadTimestamp, so a cached video is not dropped as
     * expired by the scene's cache.
     */
    protected void notifyLoaded(){
        this.setLoadTimestamp(System.currentTimeMillis());
        if(null!=listener){
            listener.onLoaded(this);
        }
    }

    /**
     * Unlike the other loaders, failure leaves loadTimestamp untouched, so a stamp from an earlier
     * successful load stays in place.
     */
    protected void notifyFailed(int errorCode){
        if(null != listener){
            listener.onFailed(this,errorCode);
        }
    }

    /**
     * Carries no reward details; the listener only learns that a reward was earned.
     */
    protected void notifyRewarded(){
        if(null != listener){
            listener.onRewarded();
        }
    }

    public abstract void show();

    public String getAdType(){
        return AdType.AD_TYPE_REWARDED_VIDEO.getType();
    }

    /**
     * For example "[RewardedLoader]admob-rewardedvideo-null-" when unitId is unset.
     */
    public String getLogPrefix(){
        return String.format("[RewardedLoader]%s-%s-%s-",getPlatformName(),getAdType(),unitId);
    }
}
