/*
 * Per-platform settings looked up by platform name: an on/off switch and a cache expiry in
 * seconds, where zero or less means one hour.
 */
package com.torlevo.galleryad.bamboo.config;

import com.google.gson.annotations.SerializedName;

public class PlatformConfig {
    @SerializedName("plateform_name")
    public String platformName;

    @SerializedName("enable")
    public boolean enable;

    @SerializedName("expire_time")
    public long expireTime;
}
