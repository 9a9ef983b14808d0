/*
 * Gson-mapped remote configuration covering subscription prompt limits, a photo wallpaper spacing
 * count, weighted alert entries, notification durations, back-navigation switches, a global alert
 * dialog setup and red alert toggles. Config has an implicit no-argument constructor, so Gson
 * keeps each field's initial value whenever the JSON omits that key. Examples are
 * photoWallpaperGapCount at 5 and both back-navigation switches off.
 */
package com.torlevo.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Config {

    @SerializedName("show_subscribe_daily_count")
    public int showSubscribeDailyCount;
    @SerializedName("show_subscribe_gap_time")
    public long showSubscribeGapTime;

    @SerializedName("photo_wallpaper_gap_count")
    public int photoWallpaperGapCount = 5;

    @SerializedName("alerts")
    public List<AlertConfig> alerts;

    @SerializedName("notification")
    public NotificationConfig notification;

    @SerializedName("index_back_inters_enable_state")
    public boolean indexBackInterstitialEnabled = false;
    @SerializedName("index_back_anim_enable_state")
    public boolean indexBackAnimEnabled = false;

    @SerializedName("alert_dialog_config")
    public com.torlevo.globalalert.AlertConfig alertDialogConfig; // not the nested AlertConfig below

    /**
     * Red alert toggles: redAlertIntruder, redAlertShakeClose and redAlertFakePassword default to
     * true, and the other three default to false.
     */
    @SerializedName("red_alert_icon_disguise")
    public boolean redAlertIconDisguise = false;

    @SerializedName("red_alert_intruder")
    public boolean redAlertIntruder = true;
    @SerializedName("read_alert_shake_close")
    public boolean redAlertShakeClose = true;
    @SerializedName("red_alert_fake_password")
    public boolean redAlertFakePassword = true;
    @SerializedName("red_alert_random_passowrd")
    public boolean redAlertRandomPassword = false;
    @SerializedName("red_alert_finger_printer")
    public boolean redAlertFingerPrinter = false;
    @SerializedName("red_alert_cloud_sync")
    public boolean redAlertCloudSync = false;

    /**
     * Prints only the subscription, alert and notification fields, under labels that differ from
     * their JSON keys.
     */
    @Override
    public String toString() {
        return "Config{" +
                "showSubscribePlanListViewDailyCount=" + showSubscribeDailyCount +
                ", showSubscribePlanListGapTime=" + showSubscribeGapTime +
                ", alerts=" + alerts +
                ", notification=" + notification +
                '}';
    }

    /**
     * Nested notification settings; durations arrive as strings and are not parsed here.
     */
    public static class NotificationConfig {
        @SerializedName("durations")
        public List<String> durations;

        @Override
        public String toString() {
            return "notification{" +
                    "durations=" + durations +
                    '}';
        }
    }

    /**
     * One alerts entry: a type code, a weight and a show count, each a plain int that stays 0 when
     * its key is absent.
     */
    public static class AlertConfig {
        @SerializedName("alert_type")
        public int alertType;
        @SerializedName("alert_weight")
        public int alertWeight;
        @SerializedName("alert_should_show_count")
        public int alertShouldShowCount;

        @Override
        public String toString() {
            return "AlertConfig{" +
                    "alertType=" + alertType +
                    ", alertWeight=" + alertWeight +
                    ", shouldShowCount=" + alertShouldShowCount +
                    '}';
        }
    }
}
