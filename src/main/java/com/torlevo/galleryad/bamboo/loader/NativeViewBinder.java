/*
 * Turns a loaded AdMob UnifiedNativeAd into an app-specific view for NativeLoader.buildView.
 */
package com.torlevo.galleryad.bamboo.loader;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class NativeViewBinder {
    abstract public View createView(UnifiedNativeAd unifiedNativeAd);
}
