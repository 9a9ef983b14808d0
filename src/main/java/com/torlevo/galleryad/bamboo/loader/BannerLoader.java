/*
 * Base for banner ads: subclasses start the request in loadAd and report back through the notify
 * methods, which update loadTimestamp and forward to the optional BannerListener.
 */
package com.torlevo.galleryad.bamboo.loader;

import android.content.Context;
import android.view.View;

import com.torlevo.galleryad.bamboo.catalog.AdType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BannerLoader extends BaseAd{
    public interface BannerListener{
        void onLoaded(BannerLoader loader);
        void onFailed(BannerLoader loader,int errorCode);
        void onClicked();
    }

    protected static Logger logger = LoggerFactory.getLogger("BambooSDK");

    protected Context context;
    private BannerListener listener;

    protected BannerLoader(Context context){
        this.context = context;
    }

    public void setListener(BannerListener listener){
        this.listener = listener;
    }

    public abstract void loadAd();

    /**
     * Stamps the load time in epoch milliseconds before the listener runs, so the listener already
     * sees the new timestamp.
     */
    public void notifyLoaded(){
        this.setLoadTimestamp(System.currentTimeMillis());
        if(null != listener){
            this.listener.onLoaded(this);
        }
    }

    /**
     * Resets loadTimestamp to -1, the same value BaseAd starts with, before telling the listener.
     */
    public void notifyFailed(int errorCode){
        this.setLoadTimestamp(-1);
        if(null != listener){
            this.listener.onFailed(this,errorCode);
        }
    }

    public void notifyClicked(){
        if(null != listener){
            this.listener.onClicked();
        }
    }

    public abstract View getBannerView();

    public String getAdType(){return AdType.AD_TYPE_BANNER.getType();}

    /**
     * With platform "admob" and no unit id set, this yields "[BannerLoader]admob-banner-null-".
     */
    public String getLogPrefix(){
        return String.format("[BannerLoader]%s-%s-%s-",getPlatformName(),getAdType(),getUnitId());
    }
}
