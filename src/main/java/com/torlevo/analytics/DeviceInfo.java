/*
 * Reads the device facts used as common analytics parameters: build model, brand and OS release,
 * the app's version name, a coarse network label, and whether the app was installed on the current
 * local day. Every package and system-service lookup goes through TorleVoApp's application
 * context.
 */
package com.torlevo.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.torlevo.TorleVoApp;

import java.util.TimeZone;

public class DeviceInfo {

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }


    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getVersionName() {
        PackageManager pm = TorleVoApp.getContext()
                .getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(TorleVoApp.getContext()
                    .getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup of the app's own package yields an empty version instead of
            // throwing.
            return "";
        }

        if (pi != null) {
            return pi.versionName;
        }
        return "";
    }

    /**
     * Returns "WIFI", a cellular generation label, or "" when there is no active network or its
     * type is neither Wi-Fi nor mobile.
     */
    public static String getNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) TorleVoApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if(null == netInfo) {
            return "";
        }
        if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        else if(netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            int networkType = netInfo.getSubtype();
            TelephonyManager tm = (TelephonyManager) TorleVoApp.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Roaming changes the label for some subtypes, as traced in the cases below.
            boolean isRoaming = tm.isNetworkRoaming();
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_LTE:
                    // LTE reports "4G" at home but "2G" while roaming.
                    if (!isRoaming)
                    {
                        return "4G";
                    }
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    // EVDO_A reports "3G" at home. While roaming it falls through the cases below
                    // and ends as "2G".
                    if (!isRoaming)
                    {
                        return "3G";
                    }
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    if (!isRoaming)
                    {
                        return "2G";
                    }
                // Any other subtype, and any case that reaches here by fall-through, reports "2G".
                default:
                    return "2G";
            }
        }
        return "";
    }

    public static boolean isNewInstall() {
        final PackageManager pm = TorleVoApp.getContext()
                .getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(TorleVoApp.getContext()
                    .getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // Rounds the install time down to local midnight using the zone's raw offset, which
        // ignores daylight saving. With offset 3600000, an install at 90000000 ms gives (93600000
        // / 86400000) * 86400000 - 3600000 = 82800000.
        long firstInstallDay = (pi.firstInstallTime + TimeZone.getDefault().getRawOffset()) / 86400000 * 86400000 - TimeZone.getDefault().getRawOffset();

        long current = System.currentTimeMillis();

        // True while fewer than 86400000 ms have passed since that midnight, which is only during
        // the local day of installation. In the example above that lasts until 169200000.
        if (current - firstInstallDay < 1 * 24 * 3600 * 1000) {
            return true;
        }

        return false;
    }
}
