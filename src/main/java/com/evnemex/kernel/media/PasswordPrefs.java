/*
 * Reads a stored password string from the shared PrefsStore, returning null when none has been
 * saved.
 */
package com.evnemex.kernel.media;

import android.content.Context;

public class PasswordPrefs{

    private Context appContext;

    public PasswordPrefs(Context context){
        this.appContext = context;
    }

    public String getPassword() {
        PrefsStore prefsStore = new PrefsStore(appContext);
        return prefsStore.getString("ADAPTER_PREF_KEY_PASSWORD", null);
    }


}
