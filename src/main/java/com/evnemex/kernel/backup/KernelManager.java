/*
 * Holds one process-wide manager of two vault stores, set by init and read through getInstance,
 * which returns null until init has run. Each store is built lazily, once per manager, and callers
 * get the primary store when it exists and the fallback otherwise.
 */
package com.evnemex.kernel.backup;

import android.content.Context;
import android.text.TextUtils;

import com.evnemex.kernel.VaultKernel;
import com.evnemex.kernel.media.StoragePrefs;

public class KernelManager {

    private static KernelManager instance;

    /**
     * Each call replaces the shared instance with a fresh manager, dropping any stores the
     * previous one had built.
     */
    public static void init(Context context) {
        instance = new KernelManager(context);
    }

    public static KernelManager getInstance() {
        return instance;
    }

    private Context context;

    private StoragePrefs settings;

    private VaultKernel primaryStore;
    private VaultKernel fallbackStore;

    public KernelManager(Context context) {
        this.context = context;
        settings = new StoragePrefs(this.context);
    }

    /**
     * True when the stored directory suffix is neither null nor empty.
     */
    public boolean hasSettingsToken() {
        return !TextUtils.isEmpty(settings.getDirectorySuffix());
    }

    /**
     * Returns the fallback, which may itself be null, until initPrimaryStore has run.
     */
    public VaultKernel getActiveStore() {
        return primaryStore != null ? primaryStore : fallbackStore;
    }

    public VaultKernel getFallbackStore() {
        return fallbackStore;
    }

    public VaultKernel getPrimaryStore() {
        return primaryStore;
    }

    public void initFallbackStore() {
        if (fallbackStore == null) {
            fallbackStore = new LocalVault(context);
        }
    }

    public void initPrimaryStore() {
        if (primaryStore == null) {
            primaryStore = new SecretFileEngine(context);
        }
    }

    public void onForeground() {
        // do nothing now
    }

    public void onBackground() {
        // do nothing now
    }
}
