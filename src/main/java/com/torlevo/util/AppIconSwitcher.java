/*
 * Switches the app's launcher entry between two component names, then ends the background
 * processes of every home-screen app installed. After each call, exactly one of the two components
 * is enabled. DONT_KILL_APP keeps this app's own process running through the change.
 */
package com.torlevo.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.List;

public class AppIconSwitcher {
    /**
     * 切换Launcher图标
     * @param enableToDisguise true：切换到计算器图标,false：切换到默认图标
     */
    public static void switchLauncherIcon(Context context, boolean enableToDisguise) {
        Context applicationContext = context.getApplicationContext();
        PackageManager packageManager = applicationContext.getPackageManager();
        // The default entry takes the opposite of the flag. Passing true disables it and enables
        // the calculate entry; passing false does the reverse.
        setComponentState(applicationContext, packageManager, "com.lanbetec.secret.lunch.default", !enableToDisguise);
        setComponentState(applicationContext, packageManager, "com.lanbetec.secret.lunch.calculate", enableToDisguise);

        Log.e("TAG", "setIcon----success!!");
        ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        final Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // Every package with an activity that answers a HOME intent is targeted.
        // killBackgroundProcesses only affects processes not in the foreground and needs the
        // KILL_BACKGROUND_PROCESSES permission.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(homeIntent, 0);
        for (ResolveInfo res : resolveInfos) {
            if (res.activityInfo != null) {
                activityManager.killBackgroundProcesses(res.activityInfo.packageName);
            }
        }
    }

    /**
     * Maps the flag to an explicit enabled or disabled state, never back to the manifest default.
     */
    public static void setComponentState(Context context, PackageManager pm, String componentName, boolean enabled) {
        pm.setComponentEnabledSetting(new ComponentName(context, componentName), enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

}
