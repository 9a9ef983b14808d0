/*
 * Fills an AdSource's id with the AdMob unit id that matches its sourceType string, using one
 * fixed id per ad format.
 */
package com.torlevo.galleryad.bamboo.idsetter;

import com.torlevo.galleryad.bamboo.catalog.AdType;
import com.torlevo.galleryad.bamboo.config.AdSource;

public class AdmobIdSetter implements AdIdSetter {
    /**
     * Package-private, so same-package code can swap an id.
     */
    String nativeId = "<ADMOB_NATIVE_AD_UNIT_ID>";
    String bannerId = "<ADMOB_BANNER_AD_UNIT_ID>";
    String interstitialId = "<ADMOB_INTERSTITIAL_AD_UNIT_ID>";
    String rewardedId = "<ADMOB_REWARDED_AD_UNIT_ID>";
    @Override
    public void applyAdId(AdSource adSource) {
        // A sourceType that fromString does not recognise, or null, matches no branch and leaves
        // adSource.id unchanged.
        AdType adType = AdType.fromString(adSource.sourceType);
        if(AdType.AD_TYPE_BANNER.equals(adType)){
            adSource.id = bannerId;
        }
        else if(AdType.AD_TYPE_INTERSTITIAL.equals(adType)){
            adSource.id = interstitialId;
        }
        else if(AdType.AD_TYPE_NATIVE.equals(adType)){
            adSource.id = nativeId;
        }
        else if(AdType.AD_TYPE_REWARDED_VIDEO.equals(adType)){
            adSource.id = rewardedId;
        }
    }
}
