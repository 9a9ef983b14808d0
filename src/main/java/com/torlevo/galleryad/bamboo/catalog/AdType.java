/*
 * Lists the four ad formats with their lowercase keys, which getType returns and fromString reads
 * back into a constant.
 */
package com.torlevo.galleryad.bamboo.catalog;

public enum AdType {
    AD_TYPE_BANNER("banner"),
    AD_TYPE_INTERSTITIAL("interstitial"),
    AD_TYPE_REWARDED_VIDEO("rewardedvideo"),
    AD_TYPE_NATIVE("native");

    private String mType;

    AdType(String type) {
        mType = type;
    }

    public String getType(){
        return mType;
    }

    /**
     * Exact, case-sensitive match, checked from the constant side so null input does not throw:
     * "rewardedvideo" gives AD_TYPE_REWARDED_VIDEO, while "Banner" or null gives null.
     */
    static public AdType fromString(String adTypeString){
        if(AD_TYPE_BANNER.getType().equals(adTypeString)){
            return AD_TYPE_BANNER;
        }
        else if (AD_TYPE_INTERSTITIAL.getType().equals(adTypeString)){
            return AD_TYPE_INTERSTITIAL;
        }
        else if (AD_TYPE_NATIVE.getType().equals(adTypeString)){
            return AD_TYPE_NATIVE;
        }
        else if (AD_TYPE_REWARDED_VIDEO.getType().equals(adTypeString)){
            return AD_TYPE_REWARDED_VIDEO;
        }
        else return null;
    }
}
