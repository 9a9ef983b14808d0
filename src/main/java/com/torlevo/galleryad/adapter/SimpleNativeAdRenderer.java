/*
 * Same flow as NativeAdViewRenderer but with a PhotoPreviewAdView as the container: each
 * createView call wraps the given ad in a fresh view through NativeAdViewBuilder.
 */
package com.torlevo.galleryad.adapter;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.torlevo.galleryad.bamboo.loader.NativeViewBinder;
import com.torlevo.galleryad.nativead.NativeAdViewBuilder;
import com.torlevo.galleryad.nativead.PhotoPreviewAdView;

public class SimpleNativeAdRenderer extends NativeViewBinder {

	Context mContext;

	public SimpleNativeAdRenderer(Context ctx) {
		mContext = ctx;
	}

	@Override
	public View createView(UnifiedNativeAd ad) {
		// Created per call, so each ad gets its own view.
		PhotoPreviewAdView adView = new PhotoPreviewAdView(mContext);
		NativeAdViewBuilder builder = new NativeAdViewBuilder(mContext,ad,adView);
		return builder.build();
	}
}
