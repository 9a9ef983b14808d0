/*
 * Thin wrapper over the private SharedPreferences file named ad_sdk. It is opened through the
 * application context, so instances built from any context share one file.
 */
package com.evnemex.kernel.media;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore{

    private SharedPreferences prefs;

    public PrefsStore(Context context){
        prefs = context.getApplicationContext().getSharedPreferences("ad_sdk", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue){
        return prefs.getString(key, defaultValue);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * following get sees the new value.
     */
    public void setString(String key, String value){
        prefs.edit().putString(key, value).apply();
    }

    public void setBoolean(String key, boolean value){
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue){
        return prefs.getBoolean(key, defaultValue);
    }
}
