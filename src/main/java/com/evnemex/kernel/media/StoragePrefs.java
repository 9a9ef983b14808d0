/*
 * Named getters and setters over PrefsStore for storage settings: a directory suffix, a primary
 * and a fallback file path, a one-time default-directory flag and per-path copy flags. Each call
 * opens a fresh PrefsStore on the same ad_sdk file, so separate instances stay in step. When
 * nothing is stored, string getters return null and boolean getters return false.
 */
package com.evnemex.kernel.media;

import android.content.Context;

public class StoragePrefs {

    private Context appContext;

    public StoragePrefs(Context context){
        this.appContext = context;
    }

    public String getDirectorySuffix() {
        PrefsStore prefsStore = new PrefsStore(appContext);
        return prefsStore.getString("KEY_STRING_DIRECTORIE_SUFFIX", null);
    }

    public void setDirectorySuffix(String value) {
        PrefsStore prefsStore = new PrefsStore(appContext);
        prefsStore.setString("KEY_STRING_DIRECTORIE_SUFFIX", value);
    }

    public String getKernelFilePath() {
        return new PrefsStore(appContext).getString("KEY_STRING_SYSTEM_KENEL_FILE_PATH", null);
    }

    public void setKernelFilePath(String value){
        new PrefsStore(appContext).setString("KEY_STRING_SYSTEM_KENEL_FILE_PATH", value);
    }

    public String getKernelFilePathFallback() {
        return new PrefsStore(appContext).getString("KEY_STRING_SYSTEM_KENEL_FILE_PATH_FALLBACK", null);
    }

    public void setKernelFilePathFallback(String value){
        new PrefsStore(appContext).setString("KEY_STRING_SYSTEM_KENEL_FILE_PATH_FALLBACK", value);
    }

    public boolean isDefaultDirectoryAdded() {
        PrefsStore prefsStore = new PrefsStore(appContext);
        return prefsStore.getBoolean("KEY_BOOLEAN_ISADD_DEFAULT_DIRECTORY", false);
    }

    /**
     * Only ever sets the flag to true; nothing here clears it.
     */
    public void markDefaultDirectoryAdded() {
        PrefsStore prefsStore = new PrefsStore(appContext);
        prefsStore.setBoolean("KEY_BOOLEAN_ISADD_DEFAULT_DIRECTORY", true);
    }

    /**
     * The key is the path with a fixed suffix appended, so every path has its own flag. For
     * example, /a/b gives /a/bKEY_BOOLEAN_IS_COPY_TO_DB, and paths that differ by case or a
     * trailing slash get separate flags.
     */
    public boolean isCopyToDb(String path) {
        return new PrefsStore(appContext).getBoolean(path + "KEY_BOOLEAN_IS_COPY_TO_DB", false);
    }

    public void setCopyToDb(String path, boolean value) {
        new PrefsStore(appContext).setBoolean(path + "KEY_BOOLEAN_IS_COPY_TO_DB", value);
    }
}
