/*
 * Base for native ads: a subclass requests ads in loadAd, reports through the protected notify
 * methods, and turns a loaded ad into a view with buildView. Results update loadTimestamp and go
 * to the optional NativeListener.
 */
package com.torlevo.galleryad.bamboo.loader;

import android.content.Context;
import android.view.View;

import com.torlevo.galleryad.bamboo.catalog.AdType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NativeLoader extends BaseAd {
    public interface NativeListener{
        void onLoaded(NativeLoader loader);
        void onFailed(NativeLoader loader,int errorCode);
        void onClicked();
    }
    protected static Logger logger = LoggerFactory.getLogger("BambooSDK");
    protected Context context;
    private NativeListener listener;

    public NativeLoader(Context context){
        this.context = context;
    }

    public void setListener(NativeListener listener){
        this.listener =listener;
    }

    public abstract void loadAd();

    /**
     * The epoch-millisecond stamp is set before the listener runs; this can run once per ad when a
     * subclass loads several.
     */
    protected void notifyLoaded(){
        this.setLoadTimestamp(System.currentTimeMillis());
        if(null != listener){
            listener.onLoaded(this);
        }
    }

    /**
     * Failure clears loadTimestamp to -1.
     */
    protected void notifyFailed(int errorCode){
        this.setLoadTimestamp(-1);
        if(null != listener){
            listener.onFailed(this,errorCode);
        }
    }

    protected void notifyClicked(){
        if(null!=listener){
            listener.onClicked();
        }
    }

    public String getAdType(){
        return AdType.AD_TYPE_NATIVE.getType();
    }

    public String getLogPrefix(){
        return String.format("[NativeAdLoader]%s-%s-%s-",getPlatformName(),getAdType(),unitId);
    }

    /**
     * Rendering is left to the NativeViewBinder passed in.
     */
    public abstract View buildView(NativeViewBinder viewBinder);
}
