package com.torlevo;

import com.evnemex.kernel.da.database.DatabaseHolder;

import java.lang.reflect.Field;

/**
 * Robolectric starts this instead of TorleVoApp (it looks for Test + the manifest's Application
 * name). Each test has a new data directory, so the database session and the preference manager
 * that the last test opened are dropped before the real start-up runs.
 */
public class TestTorleVoApp extends TorleVoApp {

    @Override
    public void onCreate() {
        try {
            Field holder = DatabaseHolder.class.getDeclaredField("instance");
            holder.setAccessible(true);
            holder.set(null, null);
            // PrefManager keeps the first context it is given: the last test's preferences.
            Field prefs = com.torlevo.appstate.PrefManager.class.getDeclaredField("instance");
            prefs.setAccessible(true);
            prefs.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
