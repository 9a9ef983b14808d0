/* Stand-in for the "statsagent" analytics SDK (com.statsagent, not served): writes each event it is given
   (name + its parameters) to the log. No network. */
package com.statsagent;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class StatsAgent {
    private static final StatsAgent INSTANCE = new StatsAgent();

    public static StatsAgent getInstance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String eventId, Map<String, Object> params) {
        Map<String, Object> copy = params != null ? new HashMap<>(params) : new HashMap<String, Object>();
        Log.i("StatsAgent", eventId + " " + copy);
    }
}
