/*
 * Picks the AdIdSetter for a platform; only AdMob has one, so Facebook yields null, and a null
 * platform throws NullPointerException at the switch.
 */
package com.torlevo.galleryad.bamboo.idsetter;

import com.torlevo.galleryad.bamboo.catalog.AdPlatform;

public class AdIdSetterFactory {
    static public AdIdSetter create(AdPlatform platform){
        AdIdSetter adIdSetter = null;
        switch (platform){
            case AD_PLATEFORM_ADMOB:
                adIdSetter = new AdmobIdSetter();
                break;
            default:
                break;
        }
        return adIdSetter;
    }
}
