/*
 * Stores the ad configuration JSON and its save time in a private SharedPreferences file named
 * bamboo. getInstance returns null until init has run.
 */
package com.torlevo.galleryad.bamboo.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class BambooPrefs {
    private static BambooPrefs instance;

    private Context context;
    private SharedPreferences preferences;

    public static void init(Context context){
        // Each call replaces the instance.
        instance=new BambooPrefs(context);
    }

    public static BambooPrefs getInstance(){
        return instance;
    }


    protected BambooPrefs(Context context){
        this.context=context;
        preferences=this.context.getSharedPreferences("bamboo",Context. MODE_PRIVATE);
    }

    public void setConfigLoadTime(long time){
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences.edit().putLong("KEY_LONG_CONFIG_LOAD_TIME",time).apply();
    }

    public long getConfigLoadTime(){
        // Returns 0 when no config has ever been saved.
        return preferences.getLong("KEY_LONG_CONFIG_LOAD_TIME",0);
    }

    public void setConfig(String config){
        preferences.edit().putString("KEY_STRING_CONFIG",config).apply();
    }

    public String getConfig(){
        // Returns null when no config has been saved yet.
        return preferences.getString("KEY_STRING_CONFIG",null);
    }
}
