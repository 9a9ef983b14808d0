/*
 * Pairs a native ad with the time it was created and a used time that starts at -1, which AdCache
 * reads to expire entries.
 */
package com.torlevo.galleryad.loader;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class CachedNativeAd {
	public UnifiedNativeAd ad;
	public long loadTime;
	public long usedTime = -1;

	public CachedNativeAd(UnifiedNativeAd ad){
		this.ad = ad;
		this.loadTime = System.currentTimeMillis();
	}
}
