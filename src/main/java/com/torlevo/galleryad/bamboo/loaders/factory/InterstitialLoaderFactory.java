/*
 * Turns one configured ad source into an interstitial loader. It returns null for an unknown
 * platform, for a source type other than interstitial, or for any platform but admob, and the
 * interstitial scene treats null as a cue to try the next level.
 */
package com.torlevo.galleryad.bamboo.loaders.factory;

import android.content.Context;

import com.torlevo.galleryad.bamboo.catalog.AdPlatform;
import com.torlevo.galleryad.bamboo.catalog.AdType;
import com.torlevo.galleryad.bamboo.config.AdSource;
import com.torlevo.galleryad.bamboo.loader.InterstitialLoader;
import com.torlevo.galleryad.bamboo.loader.admob.AdmobInterstitialLoader;

public class InterstitialLoaderFactory {

    public static InterstitialLoader create(Context context, AdSource adSource) {
        AdPlatform adPlatform = AdPlatform.fromString(adSource.platform);

        if (adPlatform == null)
            return null;

        if (!AdType.AD_TYPE_INTERSTITIAL.getType().equals(adSource.sourceType))
            return null;

        switch (adPlatform) {
            case AD_PLATEFORM_ADMOB:
                return new AdmobInterstitialLoader(context, adSource.id);
            default:
                return null;
        }
    }
}
