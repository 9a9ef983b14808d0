/*
 * Turns a loaded UnifiedNativeAd into a view by handing it, together with a new
 * DirectoryListTopAdView, to NativeAdViewBuilder and returning what build() produces.
 */
package com.torlevo.galleryad.adapter;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.torlevo.galleryad.bamboo.loader.NativeViewBinder;
import com.torlevo.galleryad.nativead.DirectoryListTopAdView;
import com.torlevo.galleryad.nativead.NativeAdViewBuilder;

public class NativeAdViewRenderer extends NativeViewBinder {

	private Context context;

	public NativeAdViewRenderer(Context ctx) {
		this.context = ctx;
	}

	@Override
	public View createView(UnifiedNativeAd ad) {
		// A new container per call, so no view is shared between two ads.
		DirectoryListTopAdView topAdView = new DirectoryListTopAdView(context);
		NativeAdViewBuilder builder = new NativeAdViewBuilder(context, ad, topAdView);
		return builder.build();
	}

}
