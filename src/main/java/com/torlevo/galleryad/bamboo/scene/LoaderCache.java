/*
 * Holds loaded ads for one scene in arrival order, with a capacity taken from the scene config.
 * Scenes check isFull before requesting and add successes with addLoader. takeLoader removes the
 * oldest entry, and both it and hasCachedLoader first run clearExpired, which drops loaders past
 * their platform's expiry window or already marked used.
 */
package com.torlevo.galleryad.bamboo.scene;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.bamboo.catalog.AdPlatform;
import com.torlevo.galleryad.bamboo.config.PlatformConfig;
import com.torlevo.galleryad.bamboo.loader.BaseAd;

public class LoaderCache {
    private static Logger logger =  LoggerFactory.getLogger("BambooSDK");
    public List<BaseAd> loaders = new ArrayList<>();

    private int cacheCount;
    private String sceneName;

    public LoaderCache(String sceneName, int cacheCount) {
        this.sceneName = sceneName;
        this.cacheCount = cacheCount;
    }

    public boolean isFull() {
        // Capacity is only compared here, and addLoader accepts entries past it. A cacheCount of 0
        // or less makes the cache always full.
        return loaders.size() >= cacheCount;
    }

    public boolean hasCachedLoader() {
        clearExpired();
        return loaders.size() > 0;
    }

    public BaseAd takeLoader() {
        clearExpired();
        logger.debug(logTag() + "getCache.cacheCount:{}", loaders.size());
        // Index 0 is the oldest entry, so loaders leave in the order they were added.
        return loaders.size() > 0 ? loaders.remove(0) : null;
    }

    public void addLoader(BaseAd loader) {
        // A native loader that asked for several ads reports each one: it is cached once.
        if (!loaders.contains(loader)) {
            loaders.add(loader);
        }
    }

    public void clearExpired() {

        logger.debug(logTag() + "clearExpire.start");

        Iterator<BaseAd> iterator = loaders.iterator();
        int clearCount = 0;
        int clearStateCount = 0;
        while (iterator.hasNext()) {
            BaseAd loader = iterator.next();
            AdPlatform platform = AdPlatform.fromString(loader.getPlatformName());
            PlatformConfig placement = BambooManager.getInstance().findPlacement(platform.getName());
            // expire time is in seconds, one hour unless the platform config sets it
            int expiredInterval = 3600;
            if (placement != null && placement.expireTime > 0) {
                expiredInterval = (int) placement.expireTime;
            }
            // Example: with no platform expiry set, a loader loaded 3,700,000 ms ago exceeds 3600
            // * 1000 = 3,600,000 and is removed. Math.abs also counts a timestamp in the future as
            // age.
            if (Math.abs(System.currentTimeMillis() - loader.getLoadTimestamp()) > expiredInterval * 1000) {
                iterator.remove();
                clearCount++;
                // continue keeps the used-state check below from calling remove a second time on
                // the same element, which the iterator would reject.
                continue;
            }
            if (loader.getLoadState().equals(BaseAd.LoadState.LOAD_STATE_USED)) {
                iterator.remove();
                clearStateCount++;
            }
        }
        logger.debug(logTag() + "clearExpire.end.clear expire count:{},clear errorstate count:{}", clearCount, clearStateCount);
    }

    private String logTag() {
        return String.format("LoadCache[%s]-CacheCount[%d]-Current[%d]-", sceneName, cacheCount, loaders.size());
    }

    public String getCacheInfo() {
        return String.format("CacheCount[%d]-CurrentCount[%d]", cacheCount, loaders.size());
    }
}
