/*
 * Loads banner ads into the scene's cache by trying its ad source levels in order.
 * prepareWithListener checks capacity, makes one UUID request id and starts loadLevel at level 0.
 * loadLevel draws a source by weight, has the banner factory build a loader and starts it. A
 * failed load, a level with no enabled source or a rejected source moves on to the next level.
 * getBannerLoader hands out cached loaders oldest first.
 */
package com.torlevo.galleryad.bamboo.scene;

import android.content.Context;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.torlevo.galleryad.bamboo.config.AdSource;
import com.torlevo.galleryad.bamboo.config.SceneConfig;
import com.torlevo.galleryad.bamboo.loader.BannerLoader;
import com.torlevo.galleryad.bamboo.loaders.factory.BannerLoaderFactory;

public class BannerScene extends Scene {

    private static final Logger logger =  LoggerFactory.getLogger("BambooSDK");

    public BannerScene(Context context, SceneConfig config) {
        super(context, config);
    }

    private  String logTag() {
        return String.format("BannerScene[%s]-", sceneName);
    }

    public void prepare() {
        prepareWithListener(null);
    }

    public void prepareWithListener(final BannerLoader.BannerListener listener) {
        // Expired and used loaders are removed first, so they do not count toward a full cache.
        cache.clearExpired();

        boolean cacheFull = cache.isFull();

        logger.debug(logTag() + "prepare,cacheInfo:{}",  cache.getCacheInfo());

        // A full cache ends the call with no request and no listener callback.
        if (cacheFull) {
            return;
        }

        String requestId = UUID.randomUUID().toString();

        logger.debug(logTag() + "prepare,start prepare requestId:{}", requestId);

        loadLevel(0, requestId, new BannerLoader.BannerListener() {
            @Override
            public void onLoaded(BannerLoader loader) {
                logger.debug(logTag() + "prepare,onBannerLoaded loader is {}", loader.getClass().getSimpleName());
                // The loader enters the cache before the caller's onLoaded runs.
                cacheLoader(loader);
                if (listener != null)
                    listener.onLoaded(loader);
            }

            @Override
            public void onFailed(BannerLoader loader,int errorCode) {
                if (listener != null)
                    listener.onFailed(loader,errorCode);
            }

            @Override
            public void onClicked() {
                if (listener != null)
                    listener.onClicked();
            }
        });
    }

    /**
     * Example: with two levels where level 0 fails and level 1 has no enabled source, the caller
     * sees one onFailed and then nothing, because reaching the level count ends the chain without
     * a callback.
     */
    private void loadLevel(final int level, final String requestId, final BannerLoader.BannerListener listener) {
        logger.debug(logTag() + "loadLevel,level:{},AdSourceLevel:{}",level,adSourceLevels.size());

        if (level >= adSourceLevels.size()) {
            return;
        }

        final AdSource adSource = pickAdSource(level);

        logger.debug(logTag() + "loadLevel,level:{},pickAdSource:{}", level, adSource);


        // Skipping this level sends no onFailed to the listener.
        if (adSource == null) {
            logger.debug(logTag() + "find invalid adsource.return.");
            loadLevel(level +1,requestId,listener);
            return;
        }

        BannerLoader loader = BannerLoaderFactory.create(context, adSource);

        if (loader != null) {
            loader.setUnitId(requestId);
            loader.setListener(new BannerLoader.BannerListener() {
                @Override
                public void onLoaded(BannerLoader loader) {
                    logger.debug(logTag() + "loadLevel,level:{},load ad success.", level);
                    if (listener != null)
                        listener.onLoaded(loader);
                }

                @Override
                public void onFailed(BannerLoader loader,int errorCode) {
                    logger.debug(logTag() + "loadLevel,level:{},load ad error.", level);
                    if (listener != null)
                        listener.onFailed(loader,errorCode);
                    // Every failed level is reported before the next one is tried, so a caller may
                    // get several onFailed calls before an onLoaded.
                    loadLevel(level + 1, requestId,listener);
                }

                @Override
                public void onClicked() {
                    if (listener != null)
                        listener.onClicked();
                }
            });
            loader.loadAd();
            logger.debug(logTag() + "load level,level:{},create {} success.start loadAd", level, loader.getClass().getSimpleName());
        } else {
            // Null here means the factory rejected the source's platform or type.
            logger.debug(logTag() + "load level,level:{},create target loader null.please check adsource.", level);
            loadLevel(level + 1, requestId, listener);
        }
    }


    /**
     * Removes and returns the oldest valid cached loader, or null when none is left, so each
     * loader is handed out once.
     */
    public BannerLoader getBannerLoader() {
        BannerLoader loader = (BannerLoader) cache.takeLoader();
        logger.debug(logTag() + "getBannerAdLoader:{}",
                loader == null ? "null" : loader.getClass().getSimpleName());
        return loader;
    }
}
