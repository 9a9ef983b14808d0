/*
 * An AdCache for video ads that only forwards its constructor arguments.
 */
package com.torlevo.galleryad.loader;

import android.content.Context;

public class VideoAdCache extends AdCache{
	public VideoAdCache(Context context, String adUnitId, int cacheSize) {
		super(context, adUnitId, cacheSize);
	}
}
