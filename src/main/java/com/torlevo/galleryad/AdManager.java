/*
 * Holds a static table of ad specs and a singleton created by init(). Each AdSpec records an ad
 * unit id, a format code, a width and height, and a minimum and maximum count. The four-argument
 * constructor sets both counts to 1.
 */
package com.torlevo.galleryad;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdManager {

	private Context context;
	private static AdManager instance;

	private Map<String,List<Object>> adsByKey;

	/**
	 * Filled once by the static block below when the class is loaded, in the listed order.
	 */
	private static final List<AdSpec> adSpecs = new ArrayList<>();

	static {
		adSpecs.add(new AdSpec("30016", 1, 300, 250,1,2));
		adSpecs.add(new AdSpec("30017", 1, 300, 250,1,2));
		adSpecs.add(new AdSpec("30013", 1, 320, 50,1,2));
		adSpecs.add(new AdSpec("30013", 1, 320, 50,1,2));
		adSpecs.add(new AdSpec("30009", 1, 320, 50));
		adSpecs.add(new AdSpec("30005", 1, 300, 250,1,2));
	}

	public static void init(Context context){
		// There is no null check here, unlike AdCacheManager.init, so each call builds a new
		// instance with the given context.
		instance = new AdManager(context);
	}

	private AdManager(Context context) {
		this.context = context;

		// A concurrent map, so entries can be read and written from several threads without
		// outside locking.
		adsByKey = new ConcurrentHashMap<>();
	}



	public static class AdSpec {
		public  String adUnitId;
		public int format;
		public int width;
		public int height;
		public int minCount = 1;
		public int maxCount = 1;
		public AdSpec(String adUnitId, int format, int width, int height,int minCount, int maxCount) {
			super();
			this.adUnitId = adUnitId;
			this.format = format;
			this.width = width;
			this.height = height;
			this.minCount = minCount;
			this.maxCount = maxCount;
		}
		public AdSpec(String adUnitId, int format, int width, int height) {
			this(adUnitId, format, width, height, 1,1);
		}
	}
}
