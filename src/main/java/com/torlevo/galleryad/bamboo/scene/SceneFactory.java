/*
 * Builds the scene subclass that matches the config's ad type string as parsed by
 * AdType.fromString. A type without a case here yields null instead of a scene.
 */
package com.torlevo.galleryad.bamboo.scene;

import android.content.Context;

import com.torlevo.galleryad.bamboo.catalog.AdType;
import com.torlevo.galleryad.bamboo.config.SceneConfig;

public class SceneFactory {
    public static Scene create(Context context, SceneConfig sceneConfig) {
        AdType type = AdType.fromString(sceneConfig.adType);
        switch (type) {
            case AD_TYPE_BANNER:
                return new BannerScene(context, sceneConfig);
            case AD_TYPE_NATIVE:
                return new NativeScene(context, sceneConfig);
            case AD_TYPE_INTERSTITIAL:
                return new InterstitialScene(context, sceneConfig);
            case AD_TYPE_REWARDED_VIDEO:
                return new RewardedVideoScene(context, sceneConfig);
            default:
                return null;
        }
    }
}
