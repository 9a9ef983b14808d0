/*
 * Settings for one ad scene: its ad type, how many loaders to cache, and ad sources grouped into
 * ordered fallback levels, each picked from by weight.
 */
package com.torlevo.galleryad.bamboo.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SceneConfig {

    @SerializedName("scene_name")
    public String sceneName;

    @SerializedName("ad_type")
    public String adType;

    @SerializedName("enable")
    public boolean enable;

    @SerializedName("cache_count")
    public int cacheCount;

    @SerializedName("ad_sources")
    public List<List<AdSource>> adSources = new ArrayList<>();
}
