/*
 * Reads and writes single app settings, counters and timestamps through PreferenceUtils, with one
 * fixed string key per value, so a getter and setter pair only agree while both use the same key
 * literal. Methods with no Context parameter use the global TorleVoApp context; the rest use the
 * caller's. saveUser and getUser keep the signed-in User as JSON under one key, and saveUser also
 * copies some User fields into PrefManager's cloud sync, user and system kernel prefs. The default
 * value in getLanguage is the same resource text that LocaleUtils treats as keeping the system
 * locale.
 */
package com.torlevo.util;

import android.content.Context;
import android.text.TextUtils;

import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.torlevo.model2.User;
import com.quavetia.commonlibrary.utils.PreferenceUtils;

public class AppPreferences {

    public static boolean isPretendEnabled() {
        return PreferenceUtils.getBoolean3(TorleVoApp.getContext()
                , "PRE_KEY_ENABLE_PRETEND");
    }

    public static void setPretendEnabled(boolean enabled) {
        PreferenceUtils.putBoolean(TorleVoApp.getContext()
                , "PRE_KEY_ENABLE_PRETEND"
                , enabled);
    }

    public static boolean isTrackUserInfoEnabled() {
        return PreferenceUtils.getBoolean3(TorleVoApp.getContext(),
                                           "pre_key_enable_track_user_info");
    }

    public static void setTrackUserInfoEnabled(boolean enabled) {
        PreferenceUtils.putBoolean(TorleVoApp.getContext()
                , "pre_key_enable_track_user_info"
                , enabled);
    }

    /**
     * The video name is appended to the prefix with no separator, so each name gets its own key:
     * "clip.mp4" is stored under "pre_video_last_play_timeclip.mp4". Names are compared as exact
     * strings, so one file passed once by full path and once by bare name gets two entries.
     */
    public static void setVideoLastPlayTime(String videoName, Long currentPostion) {
        PreferenceUtils.putLong(TorleVoApp.getContext()
                , "pre_video_last_play_time" + videoName
                , currentPostion);

    }

    /**
     * Builds the same key as setVideoLastPlayTime and passes 0L as the default, so a video with no
     * saved position comes back as 0.
     */
    public static Long getVideoLastPlayTime(String videoName) {
        return PreferenceUtils.getLong2(TorleVoApp.getContext()
                , "pre_video_last_play_time" + videoName
                , 0L);

    }

    public static void setVideoLastPlayTimeEnabled(boolean enable) {
        PreferenceUtils.putBoolean(TorleVoApp.getContext()
                , "pre_enable_video_last_play_time"
                , enable);
    }

    public static boolean isVideoLastPlayTimeEnabled() {
        return PreferenceUtils.getBoolean3(TorleVoApp.getContext()
                , "pre_enable_video_last_play_time");
    }

    public static int getGuideShowTime() {
        return PreferenceUtils.getInt2(TorleVoApp.getContext(), "PRE_KEY_INT_SHOW_GUIDE_TIME", 0);
    }

    /**
     * Counts up from the stored value with a separate read and write: a stored 3 becomes 4, and a
     * key never written starts from the 0 default in getGuideShowTime, giving 1.
     */
    public static void incrementGuideShowTime() {
        int time = getGuideShowTime();
        PreferenceUtils.putInt(TorleVoApp.getContext(), "PRE_KEY_INT_SHOW_GUIDE_TIME", time + 1);
    }

    public static String getLanguage(Context context) {
        // The fallback is the localized R.string.language_default text, and LocaleUtils.getLocale
        // compares the stored value with that same resource, so storing that text means following
        // the system locale.
        return PreferenceUtils.getString2(context, "PRE_KEY_SETTING_LANGUAGE", context.getResources().getString(R.string.language_default));
    }

    public static void setLanguage(Context context, String language) {
        PreferenceUtils.putString(context, "PRE_KEY_SETTING_LANGUAGE", language);
    }

    public static boolean isLoadOk(Context context) {
        return PreferenceUtils.getBoolean3(context, "PRE_KEY_BOOLEAN_ISLOAD_OK");
    }

    /**
     * Only ever stores true; nothing in this class sets the flag back to false.
     */
    public static void setLoadOk(Context context) {
        PreferenceUtils.putBoolean(context, "PRE_KEY_BOOLEAN_ISLOAD_OK", true);
    }

    public static void setChannelName(Context context, String channelName) {
        PreferenceUtils.putString(context, "PRE_KEY_STRING_CHANNEL_NAME", channelName);
    }

    public static String getChannelName(Context context) {
        return PreferenceUtils.getString3(context, "PRE_KEY_STRING_CHANNEL_NAME");
    }

    public static void setLastIntruderWidgetShowTime(Context context, long timeMillis) {
        PreferenceUtils.putLong(context, "PRE_KEY_LONG_LAST_SHOW_INTURDER_WIDGET_TIME", timeMillis);
    }

    public static long getLastIntruderWidgetShowTime(Context context) {
        return PreferenceUtils.getLong3(context, "PRE_KEY_LONG_LAST_SHOW_INTURDER_WIDGET_TIME");
    }

    public static void setIntruderOpenState(Context context, boolean siChecked) {
        PreferenceUtils.putBoolean(context, "KEY_BOOLEAN_INTRUDER_OPEN_STATE", siChecked);
    }

    public static boolean isIntruderOpenState(Context context) {
        return PreferenceUtils.getBoolean3(context, "KEY_BOOLEAN_INTRUDER_OPEN_STATE");
    }

    /**
     * Stamps the wall-clock time of the call in milliseconds since the epoch, not a
     * caller-supplied value, so the stored time moves with device clock changes.
     */
    public static void updateIntruderLastAccessTime(Context context) {
        long currentMillis = System.currentTimeMillis();
        PreferenceUtils.putLong(context, "KEY_LONG_INTRUDER_LAST_ACCESS_TIME", currentMillis);
    }

    public static long getIntruderLastAccessTime(Context context) {
        return PreferenceUtils.getLong3(context, "KEY_LONG_INTRUDER_LAST_ACCESS_TIME");
    }

    public static void setIntruderLastJpgFile(Context context, String fileSantPath) {
        PreferenceUtils.putString(context, "KEY_STRING_INTRUDER_LAST_JPG_FILE", fileSantPath);
    }

    public static String getIntruderLastJpgFile(Context context) {
        return PreferenceUtils.getString3(context, "KEY_STRING_INTRUDER_LAST_JPG_FILE");
    }

    public static void setFirstClickFloatButtonTime(Context context, long time) {
        PreferenceUtils.putLong(context, "KEY_LONG_FIRST_CLICK_FLOAT_BUTTON_TIME", time);
    }

    public static void setLastShowSetPasswordTime(Context context, long time) {
        PreferenceUtils.putLong(context, "KEY_LONG_LAST_SHOW_SETPASSWORD_TIME", time);
    }

    /**
     * Uses the same read-then-write counting as incrementDetailEnterCount and
     * incrementLockEnterCount, each on its own key. The lock counter reads through
     * getLockEnterCount instead of calling PreferenceUtils directly, which gives the same result.
     */
    public static void incrementMainEnterCount(Context context) {
        long mainEnterCount = PreferenceUtils.getLong3(context, "KEY_LONG_ENTER_MAIN_COUNT");
        PreferenceUtils.putLong(context, "KEY_LONG_ENTER_MAIN_COUNT", mainEnterCount + 1);
    }

    public static void incrementDetailEnterCount(Context context) {
        long detailEnterCount = PreferenceUtils.getLong3(context, "KEY_LONG_ENTER_DITAIL_COUNT");
        PreferenceUtils.putLong(context, "KEY_LONG_ENTER_DITAIL_COUNT", detailEnterCount + 1);
    }

    public static long getDetailEnterCount(Context context) {
        return PreferenceUtils.getLong3(context, "KEY_LONG_ENTER_DITAIL_COUNT");
    }

    public static long getLockEnterCount(Context context) {
        return PreferenceUtils.getLong3(context, "KEY_LONG_ENTER_LOCK_COUNT");
    }

    public static void incrementLockEnterCount(Context context) {
        long lockEnterCount = getLockEnterCount(context);
        PreferenceUtils.putLong(context, "KEY_LONG_ENTER_LOCK_COUNT", lockEnterCount + 1);

    }

    public static void setLastGeneratedVerifyCode(Context context, String verifyCode) {
        PreferenceUtils.putString(context, "KEY_STRING_LAST_GENERATED_VERIFYCODE", verifyCode);
    }

    public static String getLastGeneratedVerifyCode(Context context) {
        // Passes null as the default, so callers must handle a null code when none has been saved
        // yet.
        return PreferenceUtils.getString2(context, "KEY_STRING_LAST_GENERATED_VERIFYCODE", null);
    }

    public static boolean isSecurityEmailClicked(Context context) {
        return PreferenceUtils.getBoolean2(context, "KEY_BOOLEAN_CLICK_SET_SECURITY_EMAIL", false);
    }

    public static void setSecurityEmailClicked(Context context) {
        PreferenceUtils.putBoolean(context, "KEY_BOOLEAN_CLICK_SET_SECURITY_EMAIL", true);
    }

    public static void setMeFragmentAdState(Context context, boolean adState) {
        PreferenceUtils.putBoolean(context, "KEY_BOOLEAN_ME_FRAGMENT_ADSTATE", adState);
    }

    public static boolean isMeFragmentAdState(Context context) {
        return PreferenceUtils.getBoolean2(context, "KEY_BOOLEAN_ME_FRAGMENT_ADSTATE", false);
    }

    /**
     * Passing null stores an empty string, which getUser reads back as no user, so this call also
     * clears the saved account.
     */
    public static void saveUser(Context context, User user) {
        String json = "";
        if (user != null) {
            // updateAt is set on the caller's object before toJson runs, so both the stored JSON
            // and the caller's User carry the save time.
            user.updateAt = System.currentTimeMillis();
            json = user.toJson();

            // Each of the four mirrors below runs only for a non-empty field. An empty or null
            // value leaves the earlier bucket, region, user id or security email unchanged in the
            // other prefs, even though the JSON itself is overwritten.
            if(!TextUtils.isEmpty(user.bucket)) {
                PrefManager.getInstance().getCloudSyncPref().setBucketName(user.bucket);
            }
            if(!TextUtils.isEmpty(user.region)) {
                PrefManager.getInstance().getCloudSyncPref().setRegionName(user.region);
            }
            if(!TextUtils.isEmpty(user.authId)) {
                PrefManager.getInstance().getUserPref().setUserId(user.authId);
            }
            if(!TextUtils.isEmpty(user.getDisplayEmail())) {
                PrefManager.getInstance().getSystemKernelPref().setSecurityEmail(user.getDisplayEmail());
            }
        }
        // Written last, after the mirrored prefs, and also in the null case.
        PreferenceUtils.putString(context, "KEY_STRING_USER", json);

    }

    /**
     * Returns null for a null context or for a missing or empty stored string; otherwise the
     * result is whatever User.fromJson makes of the stored text.
     */
    public static User getUser(Context context) {
        if (context == null) {
            return null;
        }

        String json = PreferenceUtils.getString2(context, "KEY_STRING_USER", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        return User.fromJson(json);
    }

    public static String getOrderInfo(Context context) {
        return PreferenceUtils.getString3(context, "KEY_STRING_ORDER_INFO");
    }

    public static void setUserGetVipClickFlag(Context context, boolean flag) {
        PreferenceUtils.putBoolean(context, "KEY_BOOLEAN_USER_GET_VIP_CLICK_FLAG", flag);
    }

    public static boolean isUserGetVipClickFlag(Context context) {
        return PreferenceUtils.getBoolean2(context, "KEY_BOOLEAN_USER_GET_VIP_CLICK_FLAG", false);
    }

    public static void setLastCrashUsername(Context context, String username) {
        PreferenceUtils.putString(context, "KEY_STRING_LAST_CRASH_USERNAME", username);
    }

    public static String getLastCrashUsername(Context context) {
        return PreferenceUtils.getString3(context, "KEY_STRING_LAST_CRASH_USERNAME");
    }

    public static void setLastNormalUsername(Context context, String username) {
        PreferenceUtils.putString(context, "KEY_STRING_LAST_NORMAL_USERNAME", username);
    }

    public static String getLastNormalUsername(Context context) {
        return PreferenceUtils.getString3(context, "KEY_STRING_LAST_NORMAL_USERNAME");
    }

    public static int getLastUserLoginType(Context context) {
        // Defaults to User.STATUS_PENDING when no login type has been stored.
        return PreferenceUtils.getInt2(context, "KEY_LAST_USER_LOGIN_TYPE", User.STATUS_PENDING);
    }

    public static void setLastUserLoginType(Context context, int type) {
        PreferenceUtils.putInt(context, "KEY_LAST_USER_LOGIN_TYPE", type);
    }

    public static void setDirectoryStyleGrid(Context context, boolean isGrid) {
        PreferenceUtils.putBoolean(context, "KEY_BOOL_DIRECTORY_STYLE_ISGRID", isGrid);
    }

    public static boolean isDirectoryStyleGrid(Context context) {
        // Grid is the default layout: true is passed as the fallback, unlike the other getBoolean2
        // calls here, which fall back to false.
        return PreferenceUtils.getBoolean2(context, "KEY_BOOL_DIRECTORY_STYLE_ISGRID", true);
    }

    public static boolean isUserLogout(Context context) {
        return PreferenceUtils.getBoolean2(context, "KEY_BOOL_ISUSER_LOGOUT", false);
    }

    public static void setUserLogout(Context context, boolean userLogout) {
        PreferenceUtils.putBoolean(context, "KEY_BOOL_ISUSER_LOGOUT", userLogout);
    }

    public static void setLastEventFromService(Context context, long timeMillis) {
        PreferenceUtils.putLong(context, "KEY_LONG_LAST_EVENT_FROM_SERVICE", timeMillis);
    }

    public static long getLastEventFromService(Context context) {
        return PreferenceUtils.getLong3(context, "KEY_LONG_LAST_EVENT_FROM_SERVICE");
    }

}
