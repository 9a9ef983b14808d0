/*
 * Base for the typed scenes, holding the context, the name, the fallback levels of ad sources and
 * a loader cache sized by the config's cacheCount. Subclasses draw sources through pickAdSource
 * and store successes through cacheLoader.
 */
package com.torlevo.galleryad.bamboo.scene;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.bamboo.catalog.AdPlatform;
import com.torlevo.galleryad.bamboo.config.AdSource;
import com.torlevo.galleryad.bamboo.config.PlatformConfig;
import com.torlevo.galleryad.bamboo.config.SceneConfig;
import com.torlevo.galleryad.bamboo.loader.BaseAd;

public abstract class Scene {
    protected SceneConfig sceneConfig;
    protected Context context;
    protected String sceneName;
    protected List<List<AdSource>> adSourceLevels = new ArrayList<>();
    protected LoaderCache cache;

    protected Scene(Context context, SceneConfig config) {
        this.context = context;
        this.sceneConfig = config;
        this.sceneName = config.sceneName;
        this.cache = new LoaderCache(config.sceneName, config.cacheCount);
    }

    /**
     * A null argument keeps the current levels. With none set, the list is empty and every load
     * stops at level 0. The list is kept as given, not copied.
     */
    public void setAdSourceLevels(List<List<AdSource>> adSources) {
        if (adSources != null)
            this.adSourceLevels = adSources;
    }

    /**
     * Example: enabled sources with weights 100 and 300 give a pool of 400 entries and odds of 1/4
     * and 3/4. A weight of 0 or less never enters the pool, and an empty pool returns null.
     */
    protected AdSource pickAdSource(int level) {
        List<AdSource> levelSources = adSourceLevels.get(level);
        List<AdSource> sources = new ArrayList<>();
        for (AdSource source : levelSources) {
            AdPlatform platform = AdPlatform.fromString(source.platform);
            PlatformConfig placement = BambooManager.getInstance().findPlacement(platform.getName());
            if (!source.enable || !placement.enable)
                continue;
            // each enabled source is added weight times, so the random pick follows the weights
            for (int i = 0; i < source.weight; i++) {
                sources.add(source);
            }
        }

        if (sources.size() == 0) {
            return null;
        }

        return sources.get(new Random().nextInt(sources.size()));
    }

    public boolean hasCachedLoader() {
        return cache.hasCachedLoader();
    }

    public void cacheLoader(BaseAd loader) {
        cache.addLoader(loader);
    }
}
