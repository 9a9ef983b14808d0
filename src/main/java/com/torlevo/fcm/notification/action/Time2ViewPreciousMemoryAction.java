/*
 * Reminder action with fixed resource text. It inherits shouldPerform's true, so, like GoodDay and
 * HiThere, it is always eligible. It is therefore selected whenever no action sorted ahead of it
 * qualifies.
 */
package com.torlevo.fcm.notification.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;

public class Time2ViewPreciousMemoryAction extends BaseNotificationAction {

    public Time2ViewPreciousMemoryAction(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return getString(R.string.time_to_view_precious_memory);
    }

    @Override
    public String getDescription() {
        return getString(R.string.view_more_feel_more);
    }

    @Override
    public String getActionText() {
        return getString(R.string.go);
    }


    @Override
    public int getPriority() {
       return PrefManager.getInstance().getNotificationPref().getTime2ViewActionPriority();
    }

    @Override
    public void incrementPriority(int incPriority) {
        logger.debug("incPriority valueis:{}", incPriority);
        // Adds the argument to the stored value; for example 4 plus 1 stores 5, which can raise
        // this action in the next sort.
        int p = PrefManager.getInstance().getNotificationPref().getTime2ViewActionPriority();
        PrefManager.getInstance().getNotificationPref().setTime2ViewActionPriority(p + incPriority);
    }

    @Override
    public Intent createIntent() {
        Bundle bundle = new Bundle();
        bundle.putString("remote_action", getClass().getName());
        // Launches the app's own entry activity with the action class name as its only extra.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public String getName() {
        return "Time2ViewPricousMemory";
    }
}
