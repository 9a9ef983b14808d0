/*
 * Fetches the remote app configuration at most once per five-minute window and writes its fields
 * into several preference stores. pullConfigIfDue compares the stored last-pull time with the
 * current time and only then starts this IntentService. The service's worker thread performs the
 * request and, for a non-null result, copies subscription, wallpaper, notification, alert and
 * red-alert settings into preferences. The last-pull time is written only inside the non-null
 * branch, so a null result lets the next call try again.
 */
package com.torlevo.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.torlevo.alert.AlertChecker;
import com.torlevo.alert.AlertHelper;
import com.torlevo.appstate.PrefManager;
import com.torlevo.model2.Config;
import com.torlevo.network.HttpClientManager;
import com.torlevo.pref.ConfigPref;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PullConfigPVService extends IntentService {

    private static Logger logger = LoggerFactory.getLogger("PullConfigService");
    /**
     * 1000 ms × 60 × 5 = 300000 ms, or five minutes.
     */
    private static long pullIntervalMs = 1000 * 60 * 5;

    public static void pullConfigIfDue(Context context) {
        ConfigPref configPref = PrefManager.getInstance().getConfigPref();
        // The value stays 0 if reading fails, which makes the elapsed time very large and forces a
        // pull.
        long pullConfigTime = 0;
        try {
            pullConfigTime = configPref.getLastPullConfigTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Math.abs also counts a stored time in the future as elapsed. For example, a stored time
        // 400000 ms ahead of now gives 400000 > 300000, so a pull still happens.
        boolean needPull = Math.abs(System.currentTimeMillis() - pullConfigTime) > pullIntervalMs;
        if (!needPull) {
            logger.debug("didnot pull config!");
            return;
        }

        try {
            Intent intent = new Intent(context, PullConfigPVService.class);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public PullConfigPVService() {
        super("PullConfigService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        logger.debug("start 2 pull config!");
        // This runs on the IntentService worker thread, so the blocking request does not hold up
        // the main thread. A null result skips all saving.
        Config config = HttpClientManager.getInstance().getAppConfigRequest().pullConfig();

        logger.debug("config result is {}", config);

        if (config != null) {
            PrefManager.getInstance().getSubscribePref().setDailyShowCount(config.showSubscribeDailyCount);
            PrefManager.getInstance().getSubscribePref().setShowTimeGap(config.showSubscribeGapTime);

            // A gap count of zero or less leaves the previously stored value in place.
            if (config.photoWallpaperGapCount > 0) {
                PrefManager.getInstance().getConfigPref().setWallpaperGapCount(config.photoWallpaperGapCount);
            }

            //save notification duration
            if (config.notification != null) {

                // Only the durations list is serialized to JSON and stored as a single string.
                String notificationStr = new com.google.gson.Gson().toJson(config.notification.durations);

                if (!TextUtils.isEmpty(notificationStr)) {

                    PrefManager.getInstance().getNotificationPref().setNotificationDuration(notificationStr);
                }
            }

            PrefManager.getInstance().getConfigPref().setLastPullConfigTime(System.currentTimeMillis());
//          save alert config
            List<Config.AlertConfig> configList = config.alerts;
            if (configList != null) {
                for (Config.AlertConfig alertConfig : configList) {
                    // Alert types with no registered checker are skipped without any error.
                    AlertChecker checker = AlertHelper.getChecker(alertConfig.alertType);
                    if (checker != null) {
                        checker.onConfig(alertConfig.alertWeight, alertConfig.alertShouldShowCount);
                    }
                }
            }
            // These flags and the red-alert flags below are overwritten on every successful pull,
            // whatever their previous values.
            PrefManager.getInstance().getConfigPref().setIndexBackAnimationState(config.indexBackAnimEnabled);
            PrefManager.getInstance().getConfigPref().setIndexBackInterstitialState(config.indexBackInterstitialEnabled);

            // refresh red alert config
            PrefManager.getInstance().getConfigPref().setRedAlertFakePassword(config.redAlertFakePassword);
            PrefManager.getInstance().getConfigPref().setRedAlertFingerPrinter(config.redAlertFingerPrinter);
            PrefManager.getInstance().getConfigPref().setRedAlertIconDisguiseEnable(config.redAlertIconDisguise);
            PrefManager.getInstance().getConfigPref().setRedAlertIntruderEnable(config.redAlertIntruder);
            PrefManager.getInstance().getConfigPref().setRedAlertRandomPassword(config.redAlertRandomPassword);
            PrefManager.getInstance().getConfigPref().setRedAlertShakecloseEnable(config.redAlertShakeClose);
            PrefManager.getInstance().getConfigPref().setRedAlertCloudSync(config.redAlertCloudSync);
            // Unlike the flags above, the global alert config is replaced only when the response
            // includes one.
            if(config.alertDialogConfig!=null) {
                PrefManager.getInstance().getConfigPref().setGlobalAlertConfig(new com.google.gson.Gson().toJson(config.alertDialogConfig));
            }
        }
    }
}
