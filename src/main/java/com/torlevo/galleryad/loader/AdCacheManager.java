/*
 * Process-wide holder for nine ad caches of four kinds: native, banner, interstitial and video,
 * each with a target size of 1. init() builds the single instance once, and its constructor fills
 * every cache from the first set of unit ids. createTestCaches() can later replace all nine with
 * caches for a second set. getInstance() returns null until init() has run, and getNativeCache()
 * is the one accessor.
 */
package com.torlevo.galleryad.loader;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

/**
 * 广告缓存管理器
 */

public class AdCacheManager {

	private static AdCacheManager instance;

	/**
	 * Later calls are ignored, so the context from the first call is the one kept.
	 */
	public static void init(Context ctx){
		if(instance == null){
			instance = new AdCacheManager(ctx);
		}
	}

	public static AdCacheManager getInstance(){
		return instance;
	}

	private Context context;

	private NativeAdCache nativeCache;

	private BannerAdCache bannerCache;

	private InterstitialAdCache interstitialCache;

    private BannerAdCache mediumBannerCache;
    private InterstitialAdCache secondInterstitialCache;

    private NativeAdCache secondNativeCache;
    private NativeAdCache thirdNativeCache;
    private InterstitialAdCache thirdInterstitialCache;
	private VideoAdCache videoCache;

	private AdCacheManager(Context ctx) {
		this.context = ctx;
		// Runs during construction, so every cache field is non-null once init() returns.
		createLiveCaches();
	}

	private void createLiveCaches(){
		nativeCache = new NativeAdCache(context,"YOUR_AD_UNIT_ID_1",1);
		bannerCache = new BannerAdCache(context,"YOUR_AD_UNIT_ID_2", 1, AdSize.BANNER);
		interstitialCache= new InterstitialAdCache(context,"YOUR_AD_UNIT_ID_3", 1);


        // Same banner cache type, sized 300x250 instead of the standard banner size.
        mediumBannerCache = new BannerAdCache(context,"YOUR_AD_UNIT_ID_4", 1, new AdSize(300,250));
        secondInterstitialCache = new InterstitialAdCache(context,"YOUR_AD_UNIT_ID_5", 1);

        secondNativeCache = new NativeAdCache(context,"YOUR_AD_UNIT_ID_6",1);
        thirdNativeCache = new NativeAdCache(context,"YOUR_AD_UNIT_ID_7",1);
        thirdInterstitialCache= new InterstitialAdCache(context,"YOUR_AD_UNIT_ID_8", 1);
		videoCache = new VideoAdCache(context,"YOUR_AD_UNIT_ID_9",1);
	}

	/**
	 * Replaces each field with a new cache, so ads already loaded into the old ones are dropped,
	 * and callers still holding an old NativeAdCache keep using it.
	 */
	public void createTestCaches(){
        nativeCache = new NativeAdCache(context, "ca-app-pub-3940256099942544/2247696110",1);
        bannerCache = new BannerAdCache(context,"ca-app-pub-3940256099942544/6300978111", 1, AdSize.BANNER);
        interstitialCache= new InterstitialAdCache(context,"ca-app-pub-3940256099942544/1033173712", 1);

        mediumBannerCache = new BannerAdCache(context,"ca-app-pub-3940256099942544/6300978111", 1, new AdSize(300,250));
        secondInterstitialCache = new InterstitialAdCache(context,"ca-app-pub-3940256099942544/1033173712", 1);

        secondNativeCache = new NativeAdCache(context,"ca-app-pub-3940256099942544/2247696110",1);
        thirdNativeCache = new NativeAdCache(context,"ca-app-pub-3940256099942544/2247696110",1);
        thirdInterstitialCache= new InterstitialAdCache(context,"ca-app-pub-3940256099942544/1033173712", 1);
		videoCache = new VideoAdCache(context,"ca-app-pub-3940256099942544/5224354917",1);
	}

	public NativeAdCache getNativeCache(){
		return nativeCache;
	}

}
