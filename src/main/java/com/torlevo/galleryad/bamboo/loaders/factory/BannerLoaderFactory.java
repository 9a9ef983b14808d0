/*
 * Turns one configured ad source into a banner loader. Null means the source cannot be used, and
 * the banner scene then falls back to the next level.
 */
package com.torlevo.galleryad.bamboo.loaders.factory;

import android.content.Context;

import com.torlevo.galleryad.bamboo.catalog.AdPlatform;
import com.torlevo.galleryad.bamboo.catalog.AdType;
import com.torlevo.galleryad.bamboo.config.AdSource;
import com.torlevo.galleryad.bamboo.loader.BannerLoader;
import com.torlevo.galleryad.bamboo.loader.admob.AdmobBannerLoader;

public class BannerLoaderFactory {

    public static BannerLoader create(Context context, AdSource adSource) {
        AdPlatform adPlatform = AdPlatform.fromString(adSource.platform);

        if (adPlatform == null)
            return null;

        // A source of any other type yields null, even on a known platform.
        if (!AdType.AD_TYPE_BANNER.getType().equals(adSource.sourceType))
            return null;

        switch (adPlatform) {
            case AD_PLATEFORM_ADMOB:
                // Size comes from the source and is 300 by 250 unless the config sets
                // admob_banner_w and admob_banner_h.
                return new AdmobBannerLoader(context, adSource.id, adSource.bannerWidth, adSource.bannerHeight);
            case AD_PLATEFORM_FACEBOOK:
                return null;
            default:
                return null;
        }
    }
}
