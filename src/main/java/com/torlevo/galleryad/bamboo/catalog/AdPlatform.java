/*
 * Names the two ad networks; getName gives each one's lowercase key, and fromString maps a key
 * back to its constant.
 */
package com.torlevo.galleryad.bamboo.catalog;

public enum AdPlatform {
    AD_PLATEFORM_ADMOB("admob"),
    AD_PLATEFORM_FACEBOOK("facebook");

    private String platformName;

    AdPlatform(String platformName) {
        this.platformName = platformName;
    }
    public String getName(){return platformName;}

    /**
     * Exact, case-sensitive match; null or unknown text, such as "AdMob", returns null.
     */
    static public AdPlatform fromString(String platformString){
        if(AD_PLATEFORM_ADMOB.platformName.equals(platformString)){
            return AD_PLATEFORM_ADMOB;
        }
        else if(AD_PLATEFORM_FACEBOOK.platformName.equals(platformString)){
            return AD_PLATEFORM_FACEBOOK;
        }
        else {
            return null;
        }
    }
}
