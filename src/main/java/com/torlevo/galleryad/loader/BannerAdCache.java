/*
 * An AdCache that also records the AdSize its banners are requested at; it adds no loading or
 * expiry logic of its own.
 */
package com.torlevo.galleryad.loader;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class BannerAdCache extends AdCache {

	protected AdSize adSize;

	public BannerAdCache(Context context, String adUnitId, int cacheSize, AdSize size) {
		super(context, adUnitId, cacheSize);
		adSize = size;
	}
}
