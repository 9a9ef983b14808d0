/*
 * Greeting notification whose text comes from string resources. It keeps the inherited
 * shouldPerform, so it is always eligible, and no action sorted below it can be picked while it
 * ranks higher. Its priority is read from and written to its own notification preference.
 */
package com.torlevo.fcm.notification.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;

public class GoodDayAction extends BaseNotificationAction {

    public GoodDayAction(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return getString(R.string.good_day);
    }

    @Override
    public String getDescription() {
        return getString(R.string.view_goreous_photos_to_start);
    }

    @Override
    public String getActionText() {
        return getString(R.string.view);
    }

    @Override
    public int getPriority() {
       return PrefManager.getInstance().getNotificationPref().getGoodDayActionPriority();
    }

    @Override
    public Intent createIntent() {
        Bundle bundle = new Bundle();
        // The class name under remote_action lets the launched app tell which action the user
        // tapped.
        bundle.putString("remote_action", getClass().getName());
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void incrementPriority(int incPriority) {
        logger.debug("incPriority valueis:{}", incPriority);
        // Reads, adds and writes back the stored value, so a negative argument lowers the
        // priority.
        int p = PrefManager.getInstance().getNotificationPref().getGoodDayActionPriority();
        PrefManager.getInstance().getNotificationPref().setGoodDayActionPriority(p + incPriority);
    }

    @Override
    public String getName() {
        return "GoodDay";
    }
}
