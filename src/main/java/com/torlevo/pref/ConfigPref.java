/*
 * Caches remotely pulled configuration in Favor-generated preferences. It covers pull timestamps,
 * the raw global-alert and wallpaper config strings, index-back animation and interstitial
 * switches, a wallpaper gap count, and per-feature red-dot enable flags. The configs are stored as
 * plain strings, so any parsing happens in the code that reads them.
 */
package com.torlevo.pref;

import com.cocosw.favor.AllFavor;
import com.cocosw.favor.Default;

@AllFavor
public interface ConfigPref {

    /**
     * Defaults to 0 until the first pull time is recorded.
     */
    @Default("0")
    long getLastPullConfigTime();

    void setLastPullConfigTime(long time);

    @Default("false")
    boolean getIndexBackAnimationState();

    void setIndexBackAnimationState(boolean indexBackAnimationState);


    boolean getIndexBackInterstitialState();

    @Default("false")
    void setIndexBackInterstitialState(boolean indexBackInterstitialState);

    /**
     * The gap count defaults to 5.
     */
    @Default("5")
    int getWallpaperGapCount();

    void setWallpaperGapCount(int count);

    /**
     * 全局弹窗配置
     */
    String getGlobalAlertConfig();

    void setGlobalAlertConfig(String config);


    /**
     * 上次拉取壁纸列表的时间
     */
    long getLastPullWallpaperConfigTime();

    void setLastPullWallpaperConfigTime(long time);

    /**
     * Holds the last fetched wallpaper config body, kept alongside its pull time above.
     */
    String getLastWallpaperConfigContent();

    void setLastWallpaperConfigContent(String content);


    /**
     * 红点配置
     */
    @Default("true")
    boolean getRedAlertFakePassword();
    void  setRedAlertFakePassword(boolean enable);

    /**
     * Together with the fake password flag above, red dots default on for intruder and
     * shake-close. They default off for random password, icon disguise, cloud sync and
     * fingerprint.
     */
    @Default("true")
    boolean getRedAlertIntruderEnable();
    void  setRedAlertIntruderEnable(boolean enable);

    @Default("false")
    boolean getRedAlertRandomPassword();
    void  setRedAlertRandomPassword(boolean enable);

    @Default("false")
    boolean getRedAlertIconDisguiseEnable();
    void  setRedAlertIconDisguiseEnable(boolean enable);

    @Default("true")
    boolean getRedAlertShakecloseEnable();
    void  setRedAlertShakecloseEnable(boolean enable);

    @Default("false")
    boolean getRedAlertCloudSync();
    void  setRedAlertCloudSync(boolean enable);

    @Default("false")
    boolean getRedAlertFingerPrinter();
    void  setRedAlertFingerPrinter(boolean enable);
}
