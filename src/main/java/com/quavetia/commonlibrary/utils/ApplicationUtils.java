/*
 * Gathers app identity details (package info, app label, Android ID and a "channel" meta-data
 * value) into one lazily built shared instance. getInstance builds it once and runs the loaders
 * with package info first, because loadChannel looks the package up by the name read from it. Each
 * loader catches its own lookup failure and leaves its field unset rather than failing
 * construction.
 */
package com.quavetia.commonlibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

public class ApplicationUtils {

    private final Context appContext;

    private PackageInfo packageInfo = null;

    /**
     * The first getInstance call creates this; later calls return it and ignore the Context they
     * pass.
     */
    private static ApplicationUtils instance;

    private String androidId;

    private String deviceId;

    private String channel;

    private String applicationName;

    public ApplicationUtils(Context context) {
        // Holding the application context instead of the caller's keeps an Activity passed to
        // getInstance from being retained by the shared instance.
        this.appContext = context.getApplicationContext();
    }

    public static ApplicationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ApplicationUtils(context);
            instance.loadPackageInfo();
            instance.loadApplicationName();
            instance.loadAndroidId();
            instance.loadChannel();
        }
        return instance;
    }

    private void loadPackageInfo() {
        // Once loaded, the PackageInfo is reused, so getPackageName and getVersionName query the
        // PackageManager only until one lookup succeeds.
        if (null != packageInfo) {
            return;
        }
        try {
            packageInfo = appContext.getPackageManager().getPackageInfo(
                    appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
    }

    private void loadChannel() {
        if (!TextUtils.isEmpty(channel)) {
            return;
        }
        try {
            PackageManager packageManager = appContext.getPackageManager();
            // When package info is missing, this lookup fails and the exception is caught, so
            // channel stays null.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager
                    .GET_META_DATA);
            if (applicationInfo.metaData != null) {
                // Reads the "channel" entry from the manifest's application meta-data; if that
                // entry is absent, channel stays null.
                channel = applicationInfo.metaData.getString("channel");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void loadAndroidId() {
        if (!TextUtils.isEmpty(androidId)) {
            return;
        }
        try {
            androidId = Settings.Secure.getString(appContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            if (TextUtils.isEmpty(androidId)) {
                // When the secure setting yields nothing, this falls back to getDeviceId, which
                // returns an empty string instead of null while deviceId is unset.
                androidId = getDeviceId();
            }
        } catch (Exception e) {
            Log.e("ApplicationUtils", "androidId:" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void loadApplicationName() {
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = null;
        try {
            packageManager = appContext.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (applicationInfo != null) {
            this.applicationName = packageManager.getApplicationLabel(applicationInfo).toString();
        }
    }

    public String getPackageName() {
        loadPackageInfo();
        if (null != packageInfo) {
            return packageInfo.packageName;
        }
        return "";
    }

    public String getVersionName() {
        loadPackageInfo();
        if (null != packageInfo) {
            return packageInfo.versionName;
        }
        return "";
    }

    private String getDeviceId() {
        return null == deviceId ? "" : deviceId;
    }

}
