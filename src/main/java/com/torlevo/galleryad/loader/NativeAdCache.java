/*
 * Keeps native ads ready: prepare() drops expired entries and starts one load if the cache is
 * below its size, and loadAd() requests one ad with a freshly chosen unit id. A per-request
 * listener adds each loaded ad to the cache and then tells an optional callback whether the load
 * worked.
 */
package com.torlevo.galleryad.loader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdCache extends AdCache{

	public NativeAdCache(Context context, String adUnitId, int cacheSize) {
		super(context, adUnitId, cacheSize);
	}

	public void prepare(){
		removeExpiredAds();
		// Only ads already stored count; a request still in flight does not, so calling prepare
		// twice before it finishes starts a second load.
		if(isCacheFull()){
			return;
		}
		// No callback, so the result is only visible through the cached ads.
		loadAd(null);
	}

	public void loadAd(AdLoadCallback callback){
		log.debug("loadAd start!");

		// A new listener per request keeps each callback tied to its own load.
		NativeAdListener listener = new NativeAdListener();
		listener.setCallback(callback);

		// The same listener serves as the native-ad handler and the AdListener, so both success
		// and failure reach it.
		AdLoader adLoader = new AdLoader.Builder(context, getId()).forUnifiedNativeAd(listener).withAdListener(listener).
				withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
		adLoader.loadAd(new AdRequest.Builder().build());
	}

	private class NativeAdListener extends AdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener{
		private AdLoadCallback callback;

		public void setCallback(AdLoadCallback callback){
			this.callback = callback;
		}

		@Override
		public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
			CachedNativeAd cachedNativeAd = new CachedNativeAd(ad);
			// Added without checking isCacheFull, so a load that completes always lands in the
			// cache, even past cacheSize.
			addAd(cachedNativeAd);
			if (callback != null) {
				callback.onAdLoaded();
			}
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			super.onAdFailedToLoad(errorCode);
			// The error code is forwarded unchanged; nothing is added to the cache on failure.
			if(callback != null) {
				callback.onAdFailed(errorCode);
			}
		}

	}


	public interface AdLoadCallback {
		void onAdLoaded();
		void onAdFailed(int errorCode);
	}
}
