package com.torlevo;

import com.evnemex.kernel.da.database.DatabaseHolder;

import java.lang.reflect.Field;

/**
 * Robolectric starts this instead of TorleVoApp (it looks for Test + the manifest's Application
 * name). Each test has a new data directory, so the database session that the last test opened is
 * dropped before the real start-up runs.
 */
public class TestTorleVoApp extends TorleVoApp {

    @Override
    public void onCreate() {
        try {
            Field holder = DatabaseHolder.class.getDeclaredField("instance");
            holder.setAccessible(true);
            holder.set(null, null);
            // and the singletons that keep the first context they are given (preferences, action log)
            for (Class<?> single : new Class<?>[]{com.torlevo.appstate.PrefManager.class, com.torlevo.util.UserActionWriter.class}) {
                Field field = single.getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
