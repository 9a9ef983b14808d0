/*
 * Sends each analytics event to four sinks, StatsAgent through CustomEventReporter, Firebase
 * Analytics, MobclickAgent and EventLogReporter, after adding a shared set of device parameters.
 * Single-value calls build a one-entry map keyed by the event key, while map calls send the
 * caller's own map. Both paths go through addCommonParams, which reads DeviceInfo, and they take
 * the application context from TorleVoApp, so that context must be ready before any event is sent.
 */
package com.torlevo.analytics;

import android.content.Context;

import com.eventsdk.report.EventLogReporter;
import com.torlevo.TorleVoApp;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnalyticsHelper {

    private static final Logger logger = LoggerFactory.getLogger("AnalyticsHelper");

    /**
     * 上报   String 类型
     */
    public static void recordEvent( String key, String name) {
       // The value is stored under the event key itself: recordEvent("share", "photo") sends event
       // "share" with share=photo plus the common params.
       dispatchEvent(TorleVoApp.getContext(), key, name);
    }

    /**
     * 上报  key, 值固定为 "1"
     *
     * @param key 需要上报的key
     */
    public static void recordSimpleEvent(String key) {
        recordFlagEvent(TorleVoApp.getContext(), key);
    }

    private static void recordFlagEvent(Context context, String key) {
        // Example: recordSimpleEvent("open") sends event "open" with open=1 plus the common
        // params.
        dispatchEvent(context, key, "1");
    }

    private static void dispatchEvent(Context context, String key, String name) {
        logger.debug("send event,key:{},value:{}", key, name);
        // A fresh map is built here, so unlike reportEvent no caller map is changed.
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(key, name);
        // Common keys are written after the event's own entry, so an event key equal to one of
        // them, such as "net", would have its value replaced.
        addCommonParams(hashMap);
        CustomEventReporter.sendToCustomAnalytics(context, key, hashMap);
        FirebaseEventReporter.logFirebaseEvent(context, key, hashMap);
        MobclickAgent.onEvent(context, key, hashMap);
        EventLogReporter.logEvent(key, hashMap);
    }

    /**
     * 上报  Map 类型
     *
     * @param key  eventId
     * @param map  需要上报的数据
     */
    public static void reportEvent(Context context, String key, Map<String, String> map) {
        // formatParams runs before addCommonParams, so the debug line shows only the caller's
        // entries.
        logger.debug("send event,key:{},params:{}", key, formatParams(map));
        // Writes the common keys into the caller's map itself, so the caller sees them afterwards,
        // and any of its entries with the same names are overwritten.
        addCommonParams(map);
        MobclickAgent.onEvent(context, key, map);
        FirebaseEventReporter.logFirebaseEvent(context, key, map);
        CustomEventReporter.sendToCustomAnalytics(context, key, map);
        EventLogReporter.logEvent(key, map);
    }

    public static void reportEventWithParams(String key, Map<String, String> map) {
        reportEvent(TorleVoApp.getContext(), key, map);
    }

    /**
     * Adds six entries. brandmodel joins brand and model with an underscore, net is "" when no
     * network is active, and is_new is "1" only during the local calendar day of installation.
     */
    private static void addCommonParams(Map<String, String> map) {
        map.put("net", DeviceInfo.getNetworkType());
        map.put("brandmodel", DeviceInfo.getDeviceBrand() + "_" + DeviceInfo.getDeviceModel());
        map.put("os_ver", DeviceInfo.getOsVersion());
        map.put("app_ver", DeviceInfo.getVersionName());
        map.put("language", Locale.getDefault().getLanguage());
        map.put("is_new", DeviceInfo.isNewInstall() ? "1" : "0");
    }

    /**
     * Returns "" for null. Otherwise each entry becomes "|key:value" in the map's iteration order,
     * so {a=1, b=2} can give "|a:1|b:2".
     */
    private static String formatParams(Map<String, String> params) {
        StringBuilder paramString = new StringBuilder();
        if (params != null) {
            for (String s : params.keySet()) {
                paramString.append(String.format("|%s:%s", s, params.get(s)));
            }
        }
        return paramString.toString();
    }

    public static Map<String, String> createParamMap(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
