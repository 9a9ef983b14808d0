/* Stand-in for UMeng analytics' MobclickAgent (com.umeng.umsdk:analytics 8.0.0 is served, but it needs the
   umeng common SDK of its time, whose served 2.0.0 jar fails JVM verification under Robolectric
   (VerifyError: no stack-map frames) and whose newer 9.x lacks the calls 8.0.0 makes). Logs the custom
   events and the page/session calls it is given. No network. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        record("event:" + eventId, params);
    }

    public static void onPageStart(String page) {
        record("page_start:" + page, null);
    }

    public static void onPageEnd(String page) {
        record("page_end:" + page, null);
    }

    public static void onResume(Context context) {
        record("resume:" + context.getClass().getSimpleName(), null);
    }

    public static void onPause(Context context) {
        record("pause:" + context.getClass().getSimpleName(), null);
    }

    private static void record(String name, Map<String, String> params) {
        Map<String, String> copy = params != null ? new HashMap<>(params) : new HashMap<String, String>();
        Log.i("MobclickAgent", name + " " + copy);
    }
}
