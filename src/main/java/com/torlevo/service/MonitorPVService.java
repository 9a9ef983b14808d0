/*
 * Runs a sticky background service that turns a shake detector on or off to match the stored
 * shake-engine preference. Static helpers start or stop the service, or ask it through an intent
 * extra to recheck the preference. onCreate builds the detector, wires its finish callback to
 * ActivityTracker, and applies the preference once. Later start commands carrying the shake action
 * apply it again, and onDestroy stops the detector.
 */
package com.torlevo.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.torlevo.appstate.PrefManager;
import com.evnemex.kernel.ServiceController;
import com.evnemex.kernel.backup.ShakeDetector;
import com.evnemex.kernel.media.Logger2;
import com.quavetia.commonlibrary.lifecycle.ActivityTracker;

public class MonitorPVService extends Service {


    private static long monitorIntervalMs = 120000;

    private static String actionExtraKey = "KEY_STRING_ACTION";
    private static String shakeActionValue = "VALUE_STRING_ACTION_SHAKE_ENGINE";
    private ServiceController shakeDetector;

    public static void startMonitor(Context context) {
        Intent intent = new Intent(context, MonitorPVService.class);
        // startService can throw on some platform versions when the app is in the background, and
        // this helper swallows that failure so callers never see it.
        try {
            context.startService(intent);
        } catch (Exception e) {
            // ignored
        }
    }

    public static void stopMonitor(Context context) {
        Intent intent = new Intent(context, MonitorPVService.class);
        context.stopService(intent);
    }


    public static void requestShakeCheck(Context context) {
        Intent intent = new Intent(context, MonitorPVService.class);
        // The extra marks this start as a request to apply the shake preference again, and
        // onStartCommand ignores starts that lack it.
        intent.putExtra(actionExtraKey, shakeActionValue);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.logDebug("MonitorService", "onCreate()");

        shakeDetector = new ShakeDetector(this);
        shakeDetector.setListener(new ServiceController.Listener() {
            @Override
            public void onFinished() {
                ActivityTracker.getInstance().onShakeDetected();
            }
        });
        // The preference is applied here as well because a plain startMonitor intent carries no
        // action and would otherwise leave the detector in its initial state.
        applyShakeState();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Logger2.logDebug("MonitorService", "MonitorService 启动");
        // A sticky restart can deliver a null intent, so the extra is read only when an intent is
        // present.
        if (intent !=null){
            String action = intent.getStringExtra(actionExtraKey);
            if (shakeActionValue.equals(action)) {
                applyShakeState();
            }
        }

        return START_STICKY;
    }


    private void applyShakeState() {
        boolean shakeEngineEnabled = PrefManager.getInstance().getSystemKernelPref().getShakeEngineState();
        if (shakeEngineEnabled) {
            shakeDetector.start();
        } else {
            shakeDetector.stop();
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shakeDetector.stop();
    }

}
