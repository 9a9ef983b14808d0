/*
 * Loads native ads into the scene cache, trying ad source levels one after another until one
 * loads. prepareWithListener returns early when the cache is full; otherwise it starts level 0
 * with a fresh UUID request id. loadLevel draws a source by weight, asks the native factory for a
 * loader and starts it. It moves on after a failure, a level with no enabled source or a rejected
 * source. getNativeLoader takes the oldest cached loader.
 */
package com.torlevo.galleryad.bamboo.scene;

import android.content.Context;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.torlevo.galleryad.bamboo.config.AdSource;
import com.torlevo.galleryad.bamboo.config.SceneConfig;
import com.torlevo.galleryad.bamboo.loader.NativeLoader;
import com.torlevo.galleryad.bamboo.loaders.factory.NativeLoaderFactory;

public class NativeScene extends Scene {
    private static final Logger logger = LoggerFactory.getLogger("BambooSDK");

    public NativeScene(Context context, SceneConfig config) {
        super(context, config);
    }

    private String logTag() {
        return String.format("NativeAdScene[%s]-", sceneName);
    }

    public void prepare() {
        prepareWithListener(null);
    }

    public void prepareWithListener(final NativeLoader.NativeListener listener) {

        // This runs before isFull so that expired or used loaders do not block a new request.
        cache.clearExpired();

        boolean cacheFull = cache.isFull();

        logger.debug(logTag() + "prepare,cacheInfo:{}", cache.getCacheInfo());

        if (cacheFull) {
            return;
        }

        String requestId = UUID.randomUUID().toString();

        logger.debug(logTag() + "prepare,start prepare requestId:{}", requestId);

        loadLevel(0, requestId, new NativeLoader.NativeListener() {
            @Override
            public void onLoaded(NativeLoader loader) {
                // If a loader calls onLoaded more than once, addLoader keeps one entry, but the
                // caller's listener still hears every call.
                cacheLoader(loader);
                if (listener != null)
                    listener.onLoaded(loader);
            }


            @Override
            public void onFailed(NativeLoader loader, int errorCode) {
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
     * Each call handles one level and returns at once when level is not below the number of
     * levels, so an empty level list loads nothing.
     */
    private void loadLevel(final int level, final String requestId, final NativeLoader.NativeListener listener) {
        logger.debug(logTag() + "loadLevel,level:{},AdSourceLevel:{}", level, adSourceLevels.size());
        if (level >= adSourceLevels.size()) {
            return;
        }

        AdSource adSource = pickAdSource(level);

        logger.debug(logTag() + "loadLevel,level:{},pickAdSource:{}", level, adSource);

        // Null means no source at this level is enabled on an enabled platform.
        if (adSource == null) {
            logger.debug(logTag() + "find invalid adsource.return.");

            loadLevel(level + 1, requestId, listener);
            return;
        }


        NativeLoader loader = NativeLoaderFactory.create(context, adSource);
        if (loader != null) {
            loader.setUnitId(requestId);
            loader.setListener(new NativeLoader.NativeListener() {
                @Override
                public void onLoaded(NativeLoader loader) {
                    logger.debug(logTag() + "loadLevel,level:{},load ad success.", level);
                    if (listener != null)
                        listener.onLoaded(loader);
                }


                @Override
                public void onFailed(NativeLoader loader, int errorCode) {
                    logger.debug(logTag() + "loadLevel,level:{},load ad error.", level);
                    // Each failing level notifies the caller, so onFailed does not mean the whole
                    // chain has ended.
                    if (listener != null)
                        listener.onFailed(loader,errorCode);
                    loadLevel(level + 1, requestId, listener);
                }


                @Override
                public void onClicked() {
                    if (listener != null)
                        listener.onClicked();
                }
            });
            // loadAd runs after setListener, so the callbacks above are in place before any result
            // can arrive.
            loader.loadAd();
            logger.debug(logTag() + "load level,level:{},create {} success.start loadAd", level, loader.getClass().getSimpleName());
        } else {
            // Covers a source whose platform or type the native factory rejects, and no onFailed
            // is sent for it.
            logger.debug(logTag() + "loadLevel,level:{},create loader null.please check adsource.", level);
            loadLevel(level + 1, requestId, listener);
        }
    }


    /**
     * Casts what the shared cache holds, and returns null when nothing valid is cached.
     */
    public NativeLoader getNativeLoader() {
        NativeLoader nativeLoader = (NativeLoader) cache.takeLoader();
        logger.debug(logTag() + "getNativeAdLoader:{}", nativeLoader == null ? "null" : nativeLoader.getClass().getSimpleName());
        return nativeLoader;
    }
}
