/*
 * Keeps one vault's settings in memory and writes them back to disk in the background. The
 * constructor loads a SystemMetaDataItem from the given file; each getter and setter then reads or
 * writes string entries in that item's stores map, converting booleans, ints and longs to and from
 * text. Nothing reaches disk until save() is called, which queues a write of the whole item to the
 * shared executor. Password fields sit directly on the item rather than in the map.
 */
package com.evnemex.kernel.backup;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.evnemex.kernel.device.metadata.MetaDataFileAccessor;
import com.evnemex.kernel.d.info.SystemMetaDataItem;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SettingsManager {
    private static ThreadFactory threadFactory;

    static {
        // Gives every pool thread the same name so background saves are easy to spot in thread
        // dumps.
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                final Thread t = new Thread(r);
                t.setName("KernelSystemStoreV2");
                return t;
            }
        };
        SettingsManager.threadFactory = threadFactory;
    }

    /**
     * With a core size of zero and an unbounded queue, ThreadPoolExecutor queues every task and
     * only starts a worker when none is running, so in practice one thread runs saves one after
     * another in submit order. The maximum pool size is never reached, and the idle worker exits
     * after 30 seconds.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Runtime.getRuntime().availableProcessors(), 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), SettingsManager.threadFactory);


    private File settingsFile;
    private SystemMetaDataItem settings;


    /**
     * If reading fails for any reason, a new item built from the same file is used instead, so a
     * missing or unreadable file starts with empty settings rather than failing construction.
     */
    public SettingsManager(final File settingsFile) {
        try {
            this.settings = (SystemMetaDataItem) MetaDataFileAccessor.getInstance().readMetaData(settingsFile);
        } catch (Exception e) {
            e.printStackTrace();
            this.settings = new SystemMetaDataItem(settingsFile);
        }
        this.settingsFile = settingsFile;
    }


    /**
     * Values are stored as text; true becomes "true". With no loaded item the write is silently
     * dropped.
     */
    private void setBoolean(final String key, final boolean value) {
        if (this.settings == null) {
            return;
        }
        this.settings.stores.put(key, String.valueOf(value));
    }

    /**
     * A missing or empty entry gives the default. A stored value other than "true" (any case),
     * such as "yes" or "1", gives false, not the default.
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

    private void setString(final String key, final String value) {
        if (this.settings == null) {
            return;
        }
        this.settings.stores.put(key, value);
    }

    /**
     * An empty stored string counts as unset, so setting "" and reading it back returns the
     * default.
     */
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

    private void setInt(final String key, final int value) {
        if (this.settings == null) {
            return;
        }
        this.settings.stores.put(key, String.valueOf(value));
    }

    /**
     * Unparseable or out-of-range text falls back to the default: "12a" or "3000000000" both
     * return defaultValue.
     */
    private int getInt(final String key, final int defaultValue) {
        if (this.settings == null) {
            return defaultValue;
        }
        final String stringValue = this.settings.stores.get(key);
        if (TextUtils.isEmpty(stringValue)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(stringValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private void setLong(final String key, final long value) {
        if (this.settings == null) {
            return;
        }
        this.settings.stores.put(key, String.valueOf(value));
    }

    /**
     * Missing or empty text gives the default; any other text is passed straight to
     * Long.parseLong.
     */
    private long getLong(final String key, final long defaultValue) {
        if (this.settings == null) {
            return defaultValue;
        }
        final String stringValue = this.settings.stores.get(key);
        if (TextUtils.isEmpty(stringValue)) {
            return defaultValue;
        }
        return Long.parseLong(stringValue);
    }

    public void setPassword(final String password) {
        this.settings.password = password;
    }

    /**
     * Returns null when no item is loaded, as does getFakePassword.
     */
    public String getPassword() {
        if (this.settings == null) {
            return null;
        }
        return this.settings.password;
    }

    public void setFakePassword(final String fakePassword) {
        this.settings.fakePassword = fakePassword;
    }

    public String getFakePassword() {
        if (this.settings == null) {
            return null;
        }
        return this.settings.fakePassword;
    }


    public boolean isShakeEngine() {
        return this.getBoolean("KEY_BOOLEAN_SHAKE_ENGINE", false);
    }

    public void setShakeEngineState(final boolean enable) {
        this.setBoolean("KEY_BOOLEAN_SHAKE_ENGINE", enable);
    }


    public boolean isUnLockByFingerPrintEnable() {
        return this.getBoolean("KEY_BOOLEAN_UNLOCK_BY_FINGER_PRINT", false);
    }

    public void setUnLockByFingerPrintEnable(final boolean enable) {
        this.setBoolean("KEY_BOOLEAN_UNLOCK_BY_FINGER_PRINT", enable);
    }

    /**
     * Unlike the other flags, sharing defaults to enabled when never set.
     */
    public boolean isShareToEnable() {
        return this.getBoolean("KEY_BOOLEAN_SHARE_COMPONENT_STATE", true);
    }

    public void setShareToEnable(final boolean enable) {
        this.setBoolean("KEY_BOOLEAN_SHARE_COMPONENT_STATE", enable);
    }


    public void setFakePasswordEnable(final boolean enable) {
        this.setBoolean("KEY_BOOLEAN_FAKE_PASSWORD_ENABLE", enable);
    }

    public boolean isFakePasswordEnable() {
        return this.getBoolean("KEY_BOOLEAN_FAKE_PASSWORD_ENABLE", false);
    }


    public boolean isRandomKeyboard() {
        return this.getBoolean("KEY_BOOLEAN_RANDOM_PASSWORD_KEYBOARD", false);
    }

    public void setRandomKeyboard(final boolean enable) {
        this.setBoolean("KEY_BOOLEAN_RANDOM_PASSWORD_KEYBOARD", enable);
    }


    /**
     * -1 marks "never recorded", since a real install time is not negative.
     */
    public long getFirstInstallTime() {
        return this.getLong("KEY_LONG_FIRST_INSTALL_TIME", -1L);
    }

    public void setFirstInstallTime(final long firstTime) {
        this.setLong("KEY_LONG_FIRST_INSTALL_TIME", firstTime);
    }

    public void setFirstInstallVersion(final int version) {
        this.setInt("KEY_INT_FIRST_INSTALL_VERSION", version);
    }

    public String getSecurityEmail() {
        return this.getString("KEY_STRING_SECURITY_EMAIL", "");
    }

    public void setSecurityEmail(final String email) {
        this.setString("KEY_STRING_SECURITY_EMAIL", email);
    }

    public boolean isEncryptTypeRemoveAndEncryption() {
        return this.getBoolean("KEY_BOOLEAN_SECRYPTION_REMOVE_AND_COPY", false);
    }

    public void setEncryptTypeRemoveAndEncryption(final boolean value) {
        this.setBoolean("KEY_BOOLEAN_SECRYPTION_REMOVE_AND_COPY", value);
    }

    /**
     * 0 marks "never recorded".
     */
    public int getFirstInstallVersion() {
        return this.getInt("KEY_INT_FIRST_INSTALL_VERSION", 0);
    }

    /**
     * Changes made before the worker runs are included in the write, because the task reads the
     * settings field when it runs, not when it is submitted. The method returns at once, without
     * waiting for the write to finish.
     */
    public void save() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                MetaDataFileAccessor.getInstance().saveMetaData(SettingsManager.this.settingsFile, SettingsManager.this.settings);
            }
        });
    }

    /**
     * Returns the live item, not a copy, so edits through it are written by the next save().
     */
    public SystemMetaDataItem getSettings() {
        return this.settings;
    }

}
