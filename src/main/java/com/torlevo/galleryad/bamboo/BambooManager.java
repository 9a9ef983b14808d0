/*
 * Holds the ad setup for the app as four maps of scene objects (banner, interstitial, native,
 * rewarded video) keyed by scene name, plus platform configs keyed by platform name. initialize
 * builds the single instance, and the constructor starts the config service when the stored config
 * is more than five minutes old. A find call on an empty map starts a read on a worker thread.
 * That read takes the stored JSON or the bundled asset and, in debug mode, runs the id setters
 * over it. It then posts to the main thread, where prepareScenes rebuilds every map and clears the
 * configLoading flag.
 */
package com.torlevo.galleryad.bamboo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.torlevo.galleryad.bamboo.catalog.AdPlatform;
import com.torlevo.galleryad.bamboo.config.AdConfig;
import com.torlevo.galleryad.bamboo.config.PlatformConfig;
import com.torlevo.galleryad.bamboo.config.AdSource;
import com.torlevo.galleryad.bamboo.config.SceneConfig;
import com.torlevo.galleryad.bamboo.idsetter.AdIdSetter;
import com.torlevo.galleryad.bamboo.idsetter.AdIdSetterFactory;
import com.torlevo.galleryad.bamboo.scene.BannerScene;
import com.torlevo.galleryad.bamboo.scene.InterstitialScene;
import com.torlevo.galleryad.bamboo.scene.NativeScene;
import com.torlevo.galleryad.bamboo.scene.RewardedVideoScene;
import com.torlevo.galleryad.bamboo.scene.Scene;
import com.torlevo.galleryad.bamboo.scene.SceneFactory;
import com.torlevo.galleryad.bamboo.service.BambooConfigService;
import com.torlevo.galleryad.bamboo.storage.BambooPrefs;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BambooManager {
    private static Logger logger = LoggerFactory.getLogger("BambooSDK-BambooManager");

    private static BambooManager instance;

    /**
     * Each call replaces the previous instance; getInstance returns null until this has run once.
     */
    public static void initialize(Context context,boolean debugMode){
        instance = new BambooManager(context,debugMode);
    }

    public static BambooManager getInstance() {
        return instance;
    }

    private Context context;
    /**
     * Bound to the main looper, so prepareScenes and the reset of configLoading run on the main
     * thread, not on the worker that read the config.
     */
    Handler mHandler;


    boolean debugMode;

    /**
     * BambooPrefs.init has to come before refreshConfigIfStale, which reads the load time through
     * BambooPrefs.getInstance().
     */
    private BambooManager(Context context,boolean debugMode) {
        logger.debug("BambooManager Constructor!");
        this.context = context;
        mHandler = new Handler(Looper.getMainLooper());
        BambooPrefs.init(this.context);
        refreshConfigIfStale();
        setDebugMode(debugMode);
    }

    public void setDebugMode(boolean debugMode) {
        logger.debug("debugMode:{}",debugMode);
        this.debugMode = debugMode;
    }

    public boolean isDebugMode(){
        return this.debugMode;
    }

    /**
     * These maps stay empty until a find call triggers a load and its posted rebuild has run.
     */
    private Map<String, BannerScene> bannerScenes = new ConcurrentHashMap<>();
    private Map<String, InterstitialScene> interstitialScenes = new ConcurrentHashMap<>();
    private Map<String, NativeScene> nativeScenes = new ConcurrentHashMap<>();
    private Map<String, RewardedVideoScene> rewardedScenes = new ConcurrentHashMap<>();
    /**
     * Keyed by PlatformConfig.platformName; a later entry with the same name replaces an earlier
     * one.
     */
    private Map<String, PlatformConfig> placements = new ConcurrentHashMap<>();
    Gson gson = new Gson();

    /**
     * Set while a background read is pending and cleared either when the read yields no config or
     * after the main-thread rebuild, so find calls in between don't start a second read.
     */
    private boolean configLoading = false;

    /**
     * Starts the config service regardless of how old the stored config is, unlike
     * refreshConfigIfStale.
     */
    public void restartConfigService(){
        logger.debug("debugMode:{}",isDebugMode());
        BambooConfigService.startConfigService(this.context);
    }

    private void refreshConfigIfStale() {
        long timestamp = BambooPrefs.getInstance().getConfigLoadTime();
        // Math.abs makes a stored time ahead of the clock count as a gap too; e.g. a config stored
        // 10 minutes ago gives 600000 ms > 300000 and starts the service, 2 minutes ago gives
        // 120000 and does not.
        long gap = Math.abs(System.currentTimeMillis() - timestamp);

        // refresh config if the stored one is older than 300s
        if (gap > 1000 * 60 * 5) {
            BambooConfigService.startConfigService(this.context);
        }
    }

    private void loadConfigInBackground() {
        if(configLoading) return;
        configLoading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                logger.debug("startRead Config.");
                long currentTime = System.currentTimeMillis();
                // The prefs read, JSON parse and asset I/O all happen here on the worker thread.
                AdConfig adConfig = readAdConfig();
                if (adConfig == null) {
                    // a later lookup tries again (the config service may have stored one by then)
                    configLoading = false;
                    return;
                }
                long configReadTime = System.currentTimeMillis() - currentTime;
                logger.debug("Config Read Time:{}",configReadTime);
                // serializeSpecialFloatingPointValues lets Gson write NaN or Infinity fields into
                // this log line instead of throwing IllegalArgumentException.
                logger.debug("Config:"+new com.google.gson.GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(adConfig));

                // Runs before the post, so prepareScenes builds scenes from the sources after the
                // id setters have seen them.
                reprocessAdConfig(adConfig);


                // configLoading is cleared only after the maps are rebuilt, so a find call in the
                // gap sees the flag still set and returns without reading again.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        prepareScenes(adConfig);
                        configLoading = false;
                    }
                });
            }
        }).start();
    }

    /**
     * Only in debug mode: flattens each scene's adSources (a list of levels, each a list of
     * AdSource) into one list and hands every source to the setter for its platform. A scene with
     * levels [[a, b], [c]] yields a, b, c; sources whose platform gets no setter are skipped.
     */
    private void reprocessAdConfig(AdConfig adConfig){
        if(debugMode){
            logger.debug("start reprocess adconfig.");
            List<AdSource> sources = new ArrayList<>();
            if(adConfig!=null && adConfig.scenes!=null){
                for(SceneConfig sceneConfig:adConfig.scenes){
                    if(sceneConfig!=null && sceneConfig.adSources!=null){
                        logger.debug("adScene:{},sourceLevel:{}",sceneConfig.sceneName,sceneConfig.adSources==null?0:sceneConfig.adSources.size());
                        for(List<AdSource> pSource:sceneConfig.adSources){
                            if(pSource!=null){
                                sources.addAll(pSource);
                            }
                        }
                    }
                }
            }
            for(AdSource source:sources){
                AdIdSetter setter = AdIdSetterFactory.create(AdPlatform.fromString(source.platform));
                if(setter!=null){
                    setter.applyAdId(source);
                }
            }
        }
    }

    /**
     * Tries the stored config first. Any exception there, or a null result, falls back to the
     * bundled bamboo_config.json. If that asset can't be opened there is no config (null): no ads
     * until the config service has stored one, rather than an exception that ends the app.
     */
    private AdConfig readAdConfig() {
        AdConfig adConfig = null;
        try{
            String jsonConfig = BambooPrefs.getInstance().getConfig();
            // With no stored config the string is null, and Gson returns null for it, which sends
            // the code to the bundled asset below.
            adConfig = gson.fromJson(jsonConfig, AdConfig.class);

            logger.debug("Init AdConfig From Local! ,adConfig is null???{}",(adConfig == null));
        }catch (Exception ex){
            ex.printStackTrace();
            logger.warn("Read Local Config Error!",ex);
        }

        if (adConfig == null) {
            // try-with-resources closes both the reader and the asset stream whether parsing
            // succeeds or throws.
            try (InputStream is = context.getAssets().open("bamboo_config.json");
                 InputStreamReader reader = new InputStreamReader(is)) {
                adConfig = gson.fromJson(reader, AdConfig.class);
                logger.debug("Init AdConfig From Assets");
            } catch (IOException e) {
                // 如果assets的配置文件都读取失败，不work
                logger.warn("Please make sure bamboo_config.json is avaliable!", e);
                return null;
            }
        }
        return adConfig;
    }

    /**
     * Clears all five maps first, so a reload replaces the previous scenes instead of merging with
     * them. Disabled scenes are skipped, and each built scene is filed by its runtime type; one
     * that matches none of the four types is dropped. A repeated sceneName within one type keeps
     * the later scene.
     */
    private void prepareScenes(AdConfig adConfig) {
        logger.debug("prepareScene.");
        bannerScenes.clear();
        interstitialScenes.clear();
        nativeScenes.clear();
        rewardedScenes.clear();
        placements.clear();

        if (adConfig.scenes != null) {
            for (SceneConfig sceneConfig : adConfig.scenes) {
                if (!sceneConfig.enable) {
                    continue;
                }
                Scene scene = SceneFactory.create(context, sceneConfig);
                if (scene instanceof BannerScene) {
                    BannerScene bannerScene = (BannerScene) scene;
                    bannerScene.setAdSourceLevels(sceneConfig.adSources);
                    bannerScenes.put(sceneConfig.sceneName, bannerScene);
                } else if (scene instanceof InterstitialScene) {
                    InterstitialScene interstitialScene = (InterstitialScene) scene;
                    interstitialScene.setAdSourceLevels(sceneConfig.adSources);
                    interstitialScenes.put(sceneConfig.sceneName, interstitialScene);
                } else if (scene instanceof NativeScene) {
                    NativeScene nativeAdScene = (NativeScene) scene;
                    nativeAdScene.setAdSourceLevels(sceneConfig.adSources);
                    nativeScenes.put(sceneConfig.sceneName, nativeAdScene);
                } else if (scene instanceof RewardedVideoScene) {
                    RewardedVideoScene rewardedVideoScene = (RewardedVideoScene) scene;
                    rewardedVideoScene.setAdSourceLevels(sceneConfig.adSources);
                    rewardedScenes.put(sceneConfig.sceneName, rewardedVideoScene);
                }
            }
        }

        if (adConfig.platformConfigs != null) {
            for (PlatformConfig platformConfig : adConfig.platformConfigs) {
                placements.put(platformConfig.platformName, platformConfig);
            }
        }

        logger.debug("NativeScene:{},BannerScene:{},InterstitialScene:{},RewardedVideoScene:{}",
                nativeScenes.size(),
                bannerScenes.size(),
                interstitialScenes.size(),
                rewardedScenes.size()
                );
    }

    /**
     * Returns whatever the map holds right now. When the map is empty it also starts a background
     * read, so the first call usually returns null and the scene only appears on a call made after
     * the main-thread rebuild. The same pattern holds for the three find methods below, each
     * checking only its own map.
     */
    public BannerScene findBannerScene(String sceneName) {
        if (bannerScenes.size() == 0) {
            loadConfigInBackground();
        }
        BannerScene adScene = bannerScenes.get(sceneName);
        logger.debug("findBannerScene:sceneName:{},BannerAdScene is null?{}",sceneName,adScene==null);
        return adScene;
    }

    public NativeScene findNativeAdScene(String sceneName) {
        if (nativeScenes.size() == 0) {
            loadConfigInBackground();
        }
        NativeScene adScene = nativeScenes.get(sceneName);
        logger.debug("findNativeAdScene:sceneName:{},NativeAdScene is null?{}",sceneName,adScene==null);
        return adScene;
    }

    public InterstitialScene findInterstitialAdScene(String sceneName) {
        if (interstitialScenes.size() == 0) {
            loadConfigInBackground();
        }
        InterstitialScene scene = interstitialScenes.get(sceneName);
        logger.debug("findInterstitialAdScene:sceneName:{},InterstitialAdScene is null?{}",sceneName,scene==null);
        return scene;
    }

    public RewardedVideoScene findRewardedVideoAdScene(String sceneName) {
        if (rewardedScenes.size() == 0) {
            loadConfigInBackground();
        }
        RewardedVideoScene scene = rewardedScenes.get(sceneName);
        logger.debug("findRewardedVideoAdScene:sceneName:{},RewardedVideoAdScene is null?{}",sceneName,scene==null);
        return scene;
    }

    /**
     * Unlike the scene lookups, this never starts a load. Since the map is keyed by platformName,
     * the argument must match a platform name.
     */
    public PlatformConfig findPlacement(String sceneName) {
        return placements.get(sceneName);
    }
}
