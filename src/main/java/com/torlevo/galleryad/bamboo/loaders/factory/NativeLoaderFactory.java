/*
 * Turns one configured ad source into a native loader. It returns null when the platform is
 * unknown, the source type is not native, or the platform is not admob, and the native scene then
 * skips to its next level.
 */
package com.torlevo.galleryad.bamboo.loaders.factory;

import android.content.Context;

import com.torlevo.galleryad.bamboo.catalog.AdPlatform;
import com.torlevo.galleryad.bamboo.catalog.AdType;
import com.torlevo.galleryad.bamboo.config.AdSource;
import com.torlevo.galleryad.bamboo.loader.NativeLoader;
import com.torlevo.galleryad.bamboo.loader.admob.AdmobNativeLoader;

public class NativeLoaderFactory {

    public static NativeLoader create(Context context, AdSource adSource) {
        AdPlatform adPlatform = AdPlatform.fromString(adSource.platform);

        if (adPlatform == null)
            return null;

        if (!AdType.AD_TYPE_NATIVE.getType().equals(adSource.sourceType))
            return null;

        switch (adPlatform) {
            case AD_PLATEFORM_ADMOB:
                // The load count defaults to 1 when the config omits admob_native_load_count.
                return new AdmobNativeLoader(context, adSource.id, adSource.nativeLoadCount);
            case AD_PLATEFORM_FACEBOOK:
                return null;
            default:
                return null;
        }
    }
}
