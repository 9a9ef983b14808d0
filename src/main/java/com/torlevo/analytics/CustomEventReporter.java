/*
 * Copies the string map into a new Map<String, Object> and passes it with the event key to
 * StatsAgent's shared instance, leaving the caller's map unchanged.
 */
package com.torlevo.analytics;

import android.content.Context;

import com.statsagent.StatsAgent;

import java.util.HashMap;
import java.util.Map;

public class CustomEventReporter {
    public static void sendToCustomAnalytics(Context context, String key, Map<String, String> hashMap) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.putAll(hashMap);
        StatsAgent.getInstance().onEvent(context, key, objectMap);
    }
}
