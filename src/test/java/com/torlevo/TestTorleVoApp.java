package com.torlevo;

import com.evnemex.kernel.da.database.DatabaseHolder;

import java.lang.reflect.Field;

/**
 * Robolectric starts this instead of TorleVoApp (it looks for Test + the manifest's Application
 * name). Each test has a new data directory, so the database session that the last test opened (and
 * the singletons holding the last application) are dropped before the real start-up runs.
 */
public class TestTorleVoApp extends TorleVoApp {

    @Override
    public void onCreate() {
        try {
            // The prefs manager and the action log writer would keep the last test's application.
            for (Class<?> type : new Class<?>[]{DatabaseHolder.class, com.torlevo.appstate.PrefManager.class,
                    com.torlevo.util.UserActionWriter.class}) {
                Field holder = type.getDeclaredField("instance");
                holder.setAccessible(true);
                holder.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
