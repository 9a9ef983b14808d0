/*
 * Root of the ad configuration as read by Gson: platform settings and per-scene ad setups, both
 * empty by default.
 */
package com.torlevo.galleryad.bamboo.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {
    @SerializedName("plateform_configs")
    public List<PlatformConfig> platformConfigs = new ArrayList<>();

    @SerializedName("scenes")
    public List<SceneConfig> scenes = new ArrayList<>();
}
