package com.torlevo;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.evnemex.kernel.VaultKernel;
import com.facebook.FacebookSdk;
import com.evnemex.kernel.backup.KernelManager;
import com.evnemex.kernel.backup.VaultFinder;
import com.evnemex.kernel.d.info.MetaDataItem;
import com.evnemex.kernel.da.database.DatabaseHolder;
import com.evnemex.kernel.media.PermissionChecker;
import com.torlevo.appstate.BackStateManager;
import com.torlevo.appstate.PrefManager;
import com.torlevo.fcm.notification.NotificationHelper;
import com.torlevo.galleryad.AdManager;
import com.torlevo.galleryad.bamboo.BambooManager;
import com.torlevo.galleryad.loader.AdCacheManager;
import com.torlevo.logging.DebugLogManager;
import com.torlevo.network.HttpClientManager;
import com.torlevo.receiver.BackdoorReceiver;
import com.torlevo.ui.crash.CrashTipsPVActivity;
import com.torlevo.util.AppPreferences;
import com.torlevo.util.UserActionWriter;

/**
 * The Application: sets up the process-wide singletons (prefs, database, kernel stores, network,
 * screen-off relock, action log, notifications, ads) before any screen runs, and hands out the
 * kernel's active store.
 */
public class TorleVoApp extends Application {

    private static TorleVoApp instance;

    private volatile boolean secretModeOn;

    public static TorleVoApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    /**
     * The primary store once storage is granted (initKernelStorage), the fallback store before.
     */
    public static VaultKernel getKernel() {
        KernelManager manager = KernelManager.getInstance();
        return manager == null ? null : manager.getActiveStore();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        boolean debug = isDebuggable();

        DebugLogManager.init("TorleVo");
        PrefManager.init(this);
        DatabaseHolder.init(this);
        KernelManager.init(this);
        KernelManager.getInstance().initFallbackStore();
        // With storage already granted (a later start), the vault on external storage is the one
        // in use; otherwise the callers run initKernelStorage after the grant.
        if (PermissionChecker.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            initKernelStorage();
        }
        VaultFinder.init(this);
        HttpClientManager.init();
        BackStateManager.init(this);
        UserActionWriter.init(this);
        NotificationHelper.init(this);
        BambooManager.initialize(this, debug);
        AdCacheManager.init(this);
        AdManager.init(this);
        BackdoorReceiver.init();
        // The backdoor actions (log, server switch, ad debug) are for debug builds only.
        if (debug) {
            BackdoorReceiver.getInstance().registerReceiver(this);
        }
        initFacebookSdk();
        installCrashHandler();
    }

    // Facebook login needs the SDK started, which needs the app id set as manifest meta-data; no
    // id, no start.
    private void initFacebookSdk() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(FacebookSdk.APPLICATION_ID_PROPERTY) != null) {
                FacebookSdk.sdkInitialize(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once storage is granted: opens the vault on external storage, which getKernel then
     * returns.
     */
    public void initKernelStorage() {
        KernelManager manager = KernelManager.getInstance();
        boolean opening = manager.getPrimaryStore() == null;
        manager.initPrimaryStore();
        // After a grant mid-session the vault on storage opens for the fallback store's user.
        VaultKernel fallback = manager.getFallbackStore();
        if (opening && fallback != null && fallback.isOpen()) {
            manager.getPrimaryStore().setOwner(fallback.getOwner());
        }
    }

    /**
     * Manifest meta-data "channel", kept in the preferences once read.
     */
    public String getChannel() {
        String channel = AppPreferences.getChannelName(this);
        if (TextUtils.isEmpty(channel)) {
            try {
                ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null && metaData.get("channel") != null) {
                    channel = String.valueOf(metaData.get("channel"));
                    AppPreferences.setChannelName(this, channel);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return channel;
    }

    public boolean isSecretModeOn() {
        return secretModeOn;
    }

    public void setSecretModeOn(boolean secretModeOn) {
        this.secretModeOn = secretModeOn;
    }

    private boolean isDebuggable() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    // A crash remembers whose vault was open and opens the crash screen before the process ends.
    private void installCrashHandler() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    // A crash screen not yet dismissed (its name is still stored) means a crash
                    // loop: record only.
                    boolean crashPending = AppPreferences.getLastCrashUsername(TorleVoApp.this) != null;
                    VaultKernel kernel = getKernel();
                    MetaDataItem.UserType owner = kernel == null ? null : kernel.getOwner();
                    AppPreferences.setLastCrashUsername(TorleVoApp.this, owner == null ? "" : owner.getUserName());
                    if (!crashPending) {
                        Intent intent = new Intent(TorleVoApp.this, CrashTipsPVActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                } catch (Throwable ignored) {
                    // the original handler still runs
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
