/*
 * Keeps a scene's cache stocked with interstitial ads through a chain of fallback levels. A
 * prepare call makes one UUID request id and runs loadLevel from level 0, building each loader
 * with the interstitial factory. A success is cached and then passed to the caller along with
 * click and left-application events. getInterstitialLoader hands out cached loaders oldest first.
 */
package com.torlevo.galleryad.bamboo.scene;

import android.content.Context;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.torlevo.galleryad.bamboo.config.AdSource;
import com.torlevo.galleryad.bamboo.config.SceneConfig;
import com.torlevo.galleryad.bamboo.loader.InterstitialLoader;
import com.torlevo.galleryad.bamboo.loaders.factory.InterstitialLoaderFactory;

public class InterstitialScene extends Scene {
    private static final Logger logger = LoggerFactory.getLogger("BambooSDK");

    public InterstitialScene(Context context, SceneConfig config) {
        super(context, config);
    }

    private String logTag() {
        return String.format("InterstitialAdScene[%s]-", sceneName);
    }

    public void prepare() {
        prepareWithListener(null);
    }

    public void prepareWithListener(final InterstitialLoader.InterstitialListener listener) {

        // Clearing first lets stale or used entries free room before the capacity check.
        cache.clearExpired();

        boolean cacheFull = cache.isFull();

        logger.debug(logTag() + "prepare,cacheInfo:{}", cache.getCacheInfo());

        // When the cache is full, nothing loads and the optional listener is never called.
        if (cacheFull) {
            return;
        }

        String requestId = UUID.randomUUID().toString();

        logger.debug(logTag() + "prepare,start prepare requestId:{}", requestId);

        loadLevel(0, requestId, new InterstitialLoader.InterstitialListener() {
            @Override
            public void onLoaded(InterstitialLoader loader) {
                // The loader is cached before the caller's onLoaded, so the cache already holds it
                // when that callback runs.
                cacheLoader(loader);
                if (listener != null)
                    listener.onLoaded(loader);
            }

            @Override
            public void onFailed(InterstitialLoader loader, int errorCode) {
                if (listener != null)
                    listener.onFailed(loader,errorCode);
            }

            @Override
            public void onLeftApplication() {
                if (listener != null)
                    listener.onLeftApplication();
            }

            @Override
            public void onClicked() {
                if (listener != null)
                    listener.onClicked();
            }
        });
    }

    /**
     * Recursive fallback step. Example: with levels [A] and [B, C], if A fails the caller gets
     * onFailed, then B or C is drawn by weight at level 1. If that also fails, level 2 equals the
     * size and the chain ends with no final callback.
     */
    public void loadLevel(final int level, final String requestId, final InterstitialLoader.InterstitialListener listener) {
        logger.debug(logTag() + "loadLevel,level:{},AdSourceLevel:{}", level, adSourceLevels.size());
        if (level >= adSourceLevels.size()) {
            return;
        }

        AdSource adSource = pickAdSource(level);

        logger.debug(logTag() + "loadLevel,level:{},pickAdSource:{}", level, adSource);

        // Skipping a level with no source reports nothing to the listener, unlike a load failure.
        if (adSource == null) {
            logger.debug(logTag() + "find invalid adsource.return.");
            loadLevel(level + 1, requestId, listener);
            return;
        }

        InterstitialLoader loader = InterstitialLoaderFactory.create(context, adSource);

        if (loader != null) {
            loader.setUnitId(requestId);
            loader.setListener(new InterstitialLoader.InterstitialListener() {
                @Override
                public void onLoaded(InterstitialLoader loader) {
                    logger.debug(logTag() + "loadLevel,level:{},load ad success.", level);
                    if (listener != null)
                        listener.onLoaded(loader);
                }

                @Override
                public void onFailed(InterstitialLoader loader, int errorCode) {
                    logger.debug(logTag() + "loadLevel,level:{},load ad error.", level);
                    // The failure is passed on before the next level starts, so one prepare can
                    // produce several onFailed calls.
                    if (listener != null)
                        listener.onFailed(loader,errorCode);
                    loadLevel(level + 1, requestId, listener);
                }

                @Override
                public void onLeftApplication() {
                    if (listener != null)
                        listener.onLeftApplication();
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
            // The factory returns null for an unknown platform, a wrong source type or a non-admob
            // platform, and the level is then skipped without a callback.
            logger.debug(logTag() + "loadLevel,level:{},create loader null.please check adsource.", level);
            loadLevel(level + 1, requestId, listener);
        }
    }

    /**
     * Returns null when the cache is empty once expired and used loaders are removed. A returned
     * loader is no longer in the cache.
     */
    public InterstitialLoader getInterstitialLoader() {
        InterstitialLoader interstitialLoader = (InterstitialLoader) cache.takeLoader();
        logger.debug(logTag() + "getInterstitialLoader:{}", interstitialLoader == null ? "null" : interstitialLoader.getClass().getSimpleName());
        return interstitialLoader;
    }
}
