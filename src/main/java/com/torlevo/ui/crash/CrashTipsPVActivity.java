/*
 * Hosts the crash-warning widget as a screen and turns its answers into actions. Continue
 * schedules the app's launch activity to open again about 100 ms later, shows a toast and
 * finishes. Closing or pressing back clears the stored last-crash username and finishes. The
 * continue path leaves that stored username as it is.
 */
package com.torlevo.ui.crash;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lanbetec.secret.binding.CrashWarningBaseBinding;
import com.torlevo.base.BaseBindingActivity;
import com.torlevo.keepsafe.R;
import com.torlevo.util.AppPreferences;

public class CrashTipsPVActivity extends BaseBindingActivity<CrashWarningBaseBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_tips);

        binding.crashWarningWidget.setOnActionListener(new CrashWarningWidget.CrashWarningListener() {
            @Override
            public void onConfirm() {
                restartApp(CrashTipsPVActivity.this);
                showLongToast(R.string.restaring);
                finish();
            }

            @Override
            public void onClose() {
                AppPreferences.setLastCrashUsername(CrashTipsPVActivity.this, null);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleared after super, so back is handled like the close icon.
        AppPreferences.setLastCrashUsername(this, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // schedules the launcher activity to start again shortly
    private void restartApp(Context context) {
        Intent mStartActivity = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        // If the launch activity is still in the task, CLEAR_TOP closes the activities above it.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int mPendingIntentId = 0;
        PendingIntent mPendingIntent = PendingIntent.getActivity(context,
                mPendingIntentId, mStartActivity,
                0);
        AlarmManager mgr = (AlarmManager) context
                .getSystemService(ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake a sleeping device, so the launch waits for
        // the next wake if the device is asleep.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100,
                mPendingIntent);
    }
}
