/*
 * Reads and writes typed values in one private SharedPreferences file named "pref_utils", which
 * each call opens again from the given Context. Every put method commits and returns whether the
 * write reached storage. getString3, getLong3 and getBoolean3 delegate to getString2, getLong2 and
 * getBoolean2 with a fixed default, while those take the default from the caller.
 */
package com.quavetia.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    /**
     * 保存 String
     *
     * @param ctx
     * @param key
     * @param value
     * @return
     */
    public static boolean putString(Context ctx, String key, String value) {
        SharedPreferences pref = ctx.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        // commit() blocks the calling thread until the write finishes, unlike apply(), so the
        // returned boolean reflects the actual outcome.
        return editor.commit();
    }

    /**
     * 获得String
     *
     * @param ctx
     * @param key
     * @return
     */
    public static String getString3(Context ctx, String key) {
        // A missing key returns null.
        return getString2(ctx, key, null);
    }

    public static String getString2(Context ctx, String key, String defaultValue) {
        SharedPreferences pref = ctx.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        // Reading a key that was stored with another type throws ClassCastException instead of
        // returning the default.
        return pref.getString(key, defaultValue);
    }

    /**
     * 保存 int
     *
     * @param ctx
     * @param key
     * @param value
     * @return
     */
    public static boolean putInt(Context ctx, String key, int value) {
        SharedPreferences pref = ctx.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * 获得 int
     *
     * @param ctx
     * @param key
     * @param defaultValue
     * @return
     */
    public static int getInt2(Context ctx, String key, int defaultValue) {
        SharedPreferences pref = ctx.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        // Returns defaultValue only when the key is absent from the file.
        return pref.getInt(key, defaultValue);
    }

    /**
     * 保存 long
     *
     * @param ctx
     * @param key
     * @param value
     * @return
     */
    public static boolean putLong(Context ctx, String key, long value) {
        SharedPreferences pref = ctx.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * 获得long
     *
     * @param ctx
     * @param key
     * @return
     */
    public static long getLong3(Context ctx, String key) {
        // A missing key yields -1, so callers of this method cannot tell a stored -1 from an
        // absent key.
        return getLong2(ctx, key, -1);
    }

    public static long getLong2(Context ctx, String key, long defaultValue) {
        SharedPreferences pref = ctx.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        return pref.getLong(key, defaultValue);
    }

    /**
     * 保存boolean
     *
     * @param ctx
     * @param key
     * @param value
     * @return
     */
    public static boolean putBoolean(Context ctx, String key, boolean value) {
        SharedPreferences pref = ctx.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }


    public static boolean getBoolean3(Context ctx, String key) {
        // A missing key yields false, the same as a stored false.
        return getBoolean2(ctx, key, false);
    }

    public static boolean getBoolean2(Context ctx, String key, boolean defaultValue) {
        SharedPreferences pref = ctx.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
        return pref.getBoolean(key, defaultValue);
    }
}
