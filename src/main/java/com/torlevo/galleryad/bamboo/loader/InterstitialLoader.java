/*
 * Base for full-screen interstitial ads: a subclass requests the ad in loadAd, reports through the
 * protected notify methods, and displays it with show. The notify methods update loadTimestamp and
 * forward to the optional InterstitialListener, which also hears onLeftApplication.
 */
package com.torlevo.galleryad.bamboo.loader;

import android.content.Context;

import com.torlevo.galleryad.bamboo.catalog.AdType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class InterstitialLoader extends BaseAd{
    protected static Logger logger = LoggerFactory.getLogger("BambooSDK");
    protected Context context;
    private InterstitialListener listener;

    public InterstitialLoader(Context context){
        this.context = context;
    }

    public void setListener(InterstitialListener listener){
        this.listener = listener;
    }

    public abstract void loadAd();

    /**
     * Stamps the current epoch-millisecond time before calling the listener.
     */
    protected void notifyLoaded(){
        this.setLoadTimestamp(System.currentTimeMillis());
        if(null != listener){
            listener.onLoaded(this);
        }
    }

    /**
     * Sets loadTimestamp back to -1, so a failed load no longer carries an earlier stamp.
     */
    protected void notifyFailed(int errorCode){
        this.setLoadTimestamp(-1);
        if(null != listener){
            listener.onFailed(this,errorCode);
        }
    }

    protected void notifyLeftApplication(){
        if(null!=listener){
            listener.onLeftApplication();
        }
    }

    protected void notifyClicked(){
        if(null!=listener){
            listener.onClicked();
        }
    }

    public abstract void show();

    public interface InterstitialListener{
        void onLoaded(InterstitialLoader loader);
        void onFailed(InterstitialLoader loader,int errorCode);
        void onClicked();
        void onLeftApplication();
    }

    public String getAdType(){
        return AdType.AD_TYPE_INTERSTITIAL.getType();
    }

    /**
     * For example "[InterstitialLoader]admob-interstitial-null-" when no unit id was set.
     */
    public String getLogPrefix(){
        return String.format("[InterstitialLoader]%s-%s-%s-",getPlatformName(),getAdType(),getUnitId());
    }
}
