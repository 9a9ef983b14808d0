package com.torlevo;

import com.evnemex.kernel.backup.VaultFinder;
import com.evnemex.kernel.da.database.DatabaseHolder;
import com.quavetia.commonlibrary.lifecycle.ActivityTracker;
import com.quavetia.commonlibrary.rx.bus.ActionTracker;
import com.torlevo.appstate.PrefManager;
import com.torlevo.galleryad.loader.AdCacheManager;
import com.torlevo.util.UserActionWriter;

import java.lang.reflect.Field;

/**
 * Robolectric starts this instead of TorleVoApp (it looks for Test + the manifest's Application
 * name). Each test has a new data directory, so the database session that the last test opened is
 * dropped before the real start-up runs, and so are the other singletons made only once.
 */
public class TestTorleVoApp extends TorleVoApp {

    @Override
    public void onCreate() {
        // The singletons that init() keeps once made hold the last test's context and prefs; the event
        // bus and the activity stack hold the last test's screens, which no test destroys.
        for (Class<?> singleton : new Class<?>[]{DatabaseHolder.class, PrefManager.class, VaultFinder.class,
                UserActionWriter.class, AdCacheManager.class, ActionTracker.class, ActivityTracker.class}) {
            try {
                Field holder = singleton.getDeclaredField("instance");
                holder.setAccessible(true);
                holder.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        super.onCreate();
    }
}
