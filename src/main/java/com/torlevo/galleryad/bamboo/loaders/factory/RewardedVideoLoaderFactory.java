/*
 * Turns one configured ad source, here called placement, into a rewarded video loader. It returns
 * null for an unknown platform, a non-rewarded source type, or a platform other than admob.
 */
package com.torlevo.galleryad.bamboo.loaders.factory;

import android.content.Context;

import com.torlevo.galleryad.bamboo.catalog.AdPlatform;
import com.torlevo.galleryad.bamboo.catalog.AdType;
import com.torlevo.galleryad.bamboo.config.AdSource;
import com.torlevo.galleryad.bamboo.loader.RewardedLoader;
import com.torlevo.galleryad.bamboo.loader.admob.AdmobRewardedLoader;

public class RewardedVideoLoaderFactory {

    public static RewardedLoader create(Context context, AdSource placement) {
        AdPlatform adPlatform = AdPlatform.fromString(placement.platform);

        if (adPlatform == null)
            return null;

        if (!AdType.AD_TYPE_REWARDED_VIDEO.getType().equals(placement.sourceType))
            return null;

        switch (adPlatform) {
            case AD_PLATEFORM_ADMOB:
                return new AdmobRewardedLoader(context, placement.id);
            // Facebook is recognized as a platform but has no rewarded loader, so it gets null
            // like the default branch.
            case AD_PLATEFORM_FACEBOOK:
                return null;
            default:
                return null;
        }
    }
}
