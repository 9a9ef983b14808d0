/*
 * An AdCache for interstitial ads that only forwards its constructor arguments and adds no
 * behaviour.
 */
package com.torlevo.galleryad.loader;

import android.content.Context;

public class InterstitialAdCache extends AdCache {

	public InterstitialAdCache(Context context, String adUnitId, int cacheSize) {
		super(context, adUnitId, cacheSize);
	}
}
