/* Stand-in for the "eventsdk" event-log SDK (com.eventsdk, not served; shaped like Flurry's logEvent):
   records each event it is given (name + a copy of its parameters), in order, and writes it to the log.
   No network. getRecordedEvents() lets a test read what was recorded. */
package com.eventsdk.report;

import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventLogReporter {
    private static final List<Map.Entry<String, Map<String, String>>> events = new ArrayList<>();

    public static void logEvent(String eventName, Map<String, String> params) {
        Map<String, String> copy = params != null ? new HashMap<>(params) : new HashMap<String, String>();
        synchronized (events) {
            events.add(new AbstractMap.SimpleImmutableEntry<>(eventName, Collections.unmodifiableMap(copy)));
        }
        Log.i("EventLogReporter", eventName + " " + copy);
    }

    /** The recorded events, oldest first (a copy). */
    public static List<Map.Entry<String, Map<String, String>>> getRecordedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
