/*
 * Reads a few settings from a SystemMetaDataItem that has already been loaded, keeping the file it
 * came from. VaultFinder builds one for each vault it finds so callers can look at a vault's name,
 * security email and encryption mode without opening it with a SettingsManager. The keys and
 * parsing rules match SettingsManager's, so both classes read the same stored values the same way.
 */
package com.evnemex.kernel.backup;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.evnemex.kernel.d.info.SystemMetaDataItem;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SettingsStore {
    private static ThreadFactory threadFactory;

    static {
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                final Thread t = new Thread(r);
                t.setName("KernelSystemStoreV2");
                return t;
            }
        };
        SettingsStore.threadFactory = threadFactory;
    }
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Runtime.getRuntime().availableProcessors(), 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);


    private File settingsFile;
    private SystemMetaDataItem settings;


    /**
     * Takes the item as given; no file is read here.
     */
    public SettingsStore(final SystemMetaDataItem settings, final File settingsFile) {
        this.settings = settings;
        this.settingsFile = settingsFile;
    }

    public File getSettingsFile() {
        return this.settingsFile;
    }

    /**
     * Uses the item's pathId as the vault's name.
     */
    public String getVaultName() {
        return settings.pathId;
    }

    /**
     * A missing or empty entry gives the default; any text other than "true" (any case) gives
     * false.
     */
    private boolean getBoolean(final String key, final boolean defaultValue) {
        if (this.settings == null) {
            return defaultValue;
        }
        final String boolString = this.settings.stores.get(key);
        if (TextUtils.isEmpty(boolString)) {
            return defaultValue;
        }
        try {
            return Boolean.parseBoolean(boolString);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }


    private String getString(final String key, final String defaultValue) {
        if (this.settings == null) {
            return defaultValue;
        }
        final String stringValue = this.settings.stores.get(key);
        if (TextUtils.isEmpty(stringValue)) {
            return defaultValue;
        }
        return stringValue;
    }

    /**
     * Returns "" when no email is stored or it is empty.
     */
    public String getSecurityEmail() {
        return this.getString("KEY_STRING_SECURITY_EMAIL", "");
    }

    public boolean isEncryptTypeRemoveAndEncryption() {
        return this.getBoolean("KEY_BOOLEAN_SECRYPTION_REMOVE_AND_COPY", false);
    }
}
