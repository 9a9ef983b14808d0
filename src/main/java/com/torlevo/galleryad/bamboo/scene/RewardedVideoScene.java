/*
 * Loads rewarded video ads for one scene by walking its ad source levels in order, and reports
 * results through a RewardedListener. prepareAd drops expired cache entries and, if the cache has
 * room, starts a chain whose loaded loader is cached before the caller is told. loadAd starts the
 * same chain without touching the cache. getRewardedVideoLoader later takes a cached loader out.
 * Each chain carries one random UUID that every level's loader receives.
 */
package com.torlevo.galleryad.bamboo.scene;

import android.content.Context;

import com.torlevo.galleryad.bamboo.config.AdSource;
import com.torlevo.galleryad.bamboo.config.SceneConfig;
import com.torlevo.galleryad.bamboo.loader.RewardedLoader;
import com.torlevo.galleryad.bamboo.loaders.factory.RewardedVideoLoaderFactory;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RewardedVideoScene extends Scene {
    private static final Logger logger = LoggerFactory.getLogger("BambooSDK");


    public RewardedVideoScene(Context context, SceneConfig sceneConfig) {
        super(context, sceneConfig);
    }

    private String getLogPrefix(){
        return String.format("RewardedVideoAdScene[%s]-",sceneName);
    }


    /**
     * Fills the cache when it has room, with no caller to notify.
     */
    public void prepare() {
        prepareAd(null);
    }

    public void prepareAd(final RewardedLoader.RewardedListener listener) {
        cache.clearExpired();
        boolean isFull=cache.isFull();
        logger.debug(getLogPrefix()+"prepare,cacheInfo:{}",cache.getCacheInfo());
        // A full cache skips loading entirely, and the listener is then never called.
        if (!isFull) {
            String requestId=UUID.randomUUID().toString();
            logger.debug(getLogPrefix()+"prepare,start prepare requestId:{}",requestId);
            loadLevel(0, requestId, new RewardedLoader.RewardedListener() {
                @Override
                public void onLoaded(RewardedLoader loader) {
                    // Cached first, so the loader is already in the cache when the caller's
                    // onLoaded runs.
                    cacheLoader(loader);
                    if (listener != null) {
                        listener.onLoaded(loader);
                    }
                }

                @Override
                public void onFailed(RewardedLoader loader, int errorCode) {
                    if (listener != null) {
                        listener.onFailed(loader, errorCode);
                    }
                }

                @Override
                public void onRewarded() {
                    if(listener!=null){
                        listener.onRewarded();
                    }
                }
            });
        }
    }

    /**
     * Skips the cache completely: there is no fullness check, and the loaded loader goes only to
     * the listener.
     */
    public void loadAd(final RewardedLoader.RewardedListener listener){
        String requestId=UUID.randomUUID().toString();
        logger.debug(getLogPrefix()+"loadAd,start load requestId:{}",requestId);
        loadLevel(0, requestId, listener);
    }

    /**
     * Levels at or past the end stop the chain with no callback at all. A null ad source, a null
     * loader or a failed load moves on to the next level, and a failed load at the last level
     * reaches the listener.
     */
    private void loadLevel(final int level, final String requestId, final RewardedLoader.RewardedListener listener) {
        logger.debug(getLogPrefix()+"loadLevel,level:{},AdSourceLevel:{}",level,adSourceLevels.size());
        if(level>=adSourceLevels.size()){
            return;
        }
        AdSource adSource=pickAdSource(level);
        logger.debug(getLogPrefix()+"loadLevel,level:{},pickAdSource:{}",level,adSource);
        // Example with two levels: level 0 has no source, so level 1 is tried; if level 1 fails,
        // level + 1 equals 2, so the listener's onFailed receives level 1's loader.
        if(adSource!=null){
            RewardedLoader loader= RewardedVideoLoaderFactory.create(this.context,adSource);
            if(loader!=null){
                // The chain's request id goes to setUnitId, so every level tried for one request
                // receives the same value.
                loader.setUnitId(requestId);
                // The listener is attached before loadAd so callbacks fired during loadAd are not
                // lost.
                loader.setListener(new RewardedLoader.RewardedListener() {
                    @Override
                    public void onLoaded(RewardedLoader loader) {
                        logger.debug(getLogPrefix()+"loadLevel,level:{},load ad success.",level);
                        if (listener != null) {
                            listener.onLoaded(loader);
                        }
                    }

                    @Override
                    public void onFailed(RewardedLoader loader, int errorCode) {
                        logger.debug(getLogPrefix()+"loadLevel,level:{},load ad error.",level);
                        if (level + 1 < adSourceLevels.size()) {
                            // The next level reuses the same request id and listener, so the
                            // caller sees one outcome per chain.
                            loadLevel(level + 1, requestId, listener);
                        } else if (listener != null) {
                            listener.onFailed(loader, errorCode);
                        }
                    }

                    @Override
                    public void onRewarded() {
                        if(listener!=null){
                            listener.onRewarded();
                        }
                    }
                });
                loader.loadAd();
                logger.debug(getLogPrefix()+"load level,level:{},create {} success.start loadAd",level,loader.getClass().getSimpleName());
            }else{
                logger.debug(getLogPrefix()+"loadLevel,level:{},create loader null.please check adsource.",level);
                // The skip is a direct recursive call, so consecutive unusable levels each add one
                // stack frame.
                loadLevel(level + 1, requestId, listener);
            }
        }else{
            logger.debug(getLogPrefix()+"find invalid adsource.return.");
            loadLevel(level+1,requestId,listener);
        }
    }

    public RewardedLoader getRewardedVideoLoader(){
        // Removes the loader from the cache, so a second call does not return the same loader. The
        // cast throws if the cache holds a loader of another type. A null result is logged as
        // "null" and returned to the caller.
        RewardedLoader loader= (RewardedLoader) cache.takeLoader();
        logger.debug(getLogPrefix()+"getRewardedVideoLoader:{}",loader==null? "null":loader.getClass().getSimpleName());
        return loader;
    }
}
