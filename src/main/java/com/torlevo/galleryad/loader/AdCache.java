/*
 * Base for the per-format ad caches: it holds loaded ads with their load times, a target size, and
 * the ad unit ids a request may use. NativeAdCache, for one, calls removeExpiredAds before
 * isCacheFull so that stale or used entries don't count toward the size. It adds results through
 * addAd and asks getId for the unit to request.
 */
package com.torlevo.galleryad.loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AdCache {
	protected Context context;

	protected List<CachedNativeAd> ads = new ArrayList<>();

	protected int cacheSize;

	protected List<String> adUnitIds;

	protected Logger log;

	protected AdCache(Context context, List<String> adUnitIds, int cacheSize){
		this.context = context;
		this.adUnitIds = adUnitIds;
		this.cacheSize = cacheSize;
		log = LoggerFactory.getLogger(getClass().getName());
	}

	protected AdCache(Context context, String adUnitId, int cacheSize){
		// Arrays.asList gives a fixed-size list, which getId can still shuffle since shuffling
		// only swaps elements.
		this(context,Arrays.asList(adUnitId), cacheSize);
	}


	protected boolean isCacheFull(){

		// The cache counts as full when its size reaches or exceeds cacheSize.
		boolean isFull = (ads.size() >= cacheSize);
		// A cacheSize of 0 or less makes this true even when the list is empty.
		log.debug("isCacheFull:{}", isFull);
		return isFull;
	}

	public void addAd(CachedNativeAd ad){
		this.ads.add(ad);
	}

	public String getId(){
		if(adUnitIds.size() > 0) {
			// Shuffles the stored list in place and takes its first entry, picking a random id;
			// with one id it always returns that id, and with none it returns null.
			Collections.shuffle(adUnitIds);
			return adUnitIds.get(0);
		}
		return null;
	}


	// Drops ads that were already used or loaded more than 25 minutes ago.
	protected void removeExpiredAds(){
		Iterator<CachedNativeAd> iterator = ads.iterator();
		while(iterator.hasNext()){
			CachedNativeAd ad = iterator.next();
			// Any usedTime other than -1 counts as used. The age limit is 25*60*1000 = 1,500,000
			// ms, and Math.abs also drops ads whose loadTime lies that far in the future.
			if(ad.usedTime != -1 || Math.abs(System.currentTimeMillis() - ad.loadTime) > 25 * 60 * 1000){
				iterator.remove();
			}
		}
	}
}
