package com.torlevo.galleryad.bamboo.config;

import com.google.gson.annotations.SerializedName;

public class AdSource {

    /**
     * Ad platform name.
     */
    @SerializedName("plateform")
    public String platform;

    /**
     * Is current ad source enable.
     */
    @SerializedName("enable")
    public boolean enable;

    /**
     * Ad source id
     */
    @SerializedName("id")
    public String id;

    /**
     * Ad source weight.Used for pick a ads source.
     */
    @SerializedName("weight")
    public int weight = 100;

    /**
     * Ad source type.
     */
    @SerializedName("source_type")
    public String sourceType;

    /**
     * Number of ads to load for an admob native source.
     */
    @SerializedName("admob_native_load_count")
    public int nativeLoadCount = 1;

    /**
     * Only the banner factory reads these two. Gson keeps the defaults when the keys are absent.
     */
    @SerializedName("admob_banner_w")
    public int bannerWidth = 300;

    @SerializedName("admob_banner_h")
    public int bannerHeight = 250;

    @SerializedName("admob_clickable_all")
    public boolean clickableAll = true;

    @Override
    public String toString() {
        return "AdSource{" +
                "plateform='" + platform + '\'' +
                ", enable=" + enable +
                ", id='" + id + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", weight=" + weight +
                ", admobNativLoadCount=" + nativeLoadCount +
                ", admobBannerWidth=" + bannerWidth +
                ", admobBannerHeight=" + bannerHeight +
                '}';
    }
}
