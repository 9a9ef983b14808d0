/*
 * Copies each map entry into a Bundle as a string and logs it to Firebase Analytics under the
 * event key. A null map still sends the event, with an empty Bundle.
 */
package com.torlevo.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class FirebaseEventReporter {
    public static void logFirebaseEvent(Context context, String key, Map<String, String> hashMap) {
        Bundle params = new Bundle();
        if(hashMap != null) {
            for (String s : hashMap.keySet()) {
                params.putString(s, hashMap.get(s));
            }
        }
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent(key, params);
    }
}
