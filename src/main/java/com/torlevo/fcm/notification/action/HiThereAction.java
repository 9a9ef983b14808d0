/*
 * Another always-eligible greeting action: it keeps the inherited shouldPerform, so when its
 * stored priority is the highest it wins selection outright. Title, description and button text
 * come from string resources through the base locale lookup, and the priority is kept in its own
 * notification preference.
 */
package com.torlevo.fcm.notification.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;

public class HiThereAction extends BaseNotificationAction {

    public HiThereAction(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return getString(R.string.hi_there);
    }

    @Override
    public String getDescription() {
        return getString(R.string.lets_meet_in_photo);
    }

    @Override
    public String getActionText() {
        return getString(R.string.go);
    }

    @Override
    public int getPriority() {
        return PrefManager.getInstance().getNotificationPref().getHiThereActionPriority();
    }


    @Override
    public void incrementPriority(int incPriority) {
        logger.debug("incPriority valueis:{}", incPriority);
        // Adds to the current stored priority, so repeated calls accumulate; for example a stored
        // 3 plus 2 becomes 5.
        int p = PrefManager.getInstance().getNotificationPref().getHiThereActionPriority();
        PrefManager.getInstance().getNotificationPref().setHiThereActionPriority(p + incPriority);
    }

    @Override
    public Intent createIntent() {
        Bundle bundle = new Bundle();
        bundle.putString("remote_action", getClass().getName());
        // Opens the app's own launcher activity, and the extra only records which action class
        // fired.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public String getName() {
        return "HiThere";
    }
}
