/* Stand-in for the "statsagent" analytics SDK (com.statsagent, not served): records each event it is given
   (name + a copy of its parameters), in order, and writes it to the log. No network.
   getRecordedEvents() lets a test read what was recorded. */
package com.statsagent;

import android.content.Context;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatsAgent {
    private static final StatsAgent INSTANCE = new StatsAgent();

    private final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();

    public static StatsAgent getInstance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String eventId, Map<String, Object> params) {
        Map<String, Object> copy = params != null ? new HashMap<>(params) : new HashMap<String, Object>();
        synchronized (events) {
            events.add(new AbstractMap.SimpleImmutableEntry<>(eventId, Collections.unmodifiableMap(copy)));
        }
        Log.i("StatsAgent", eventId + " " + copy);
    }

    /** The recorded events, oldest first (a copy). */
    public List<Map.Entry<String, Map<String, Object>>> getRecordedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
