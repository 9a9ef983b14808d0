/*
 * Points the user at files that have never been viewed. It is eligible only when the storage
 * layer's never-viewed listing is non-empty, and its intent adds a deeplink extra next to the
 * action class name. Title, description and button text are fixed resources.
 */
package com.torlevo.fcm.notification.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;

public class UnViewedAction extends BaseNotificationAction {


    public UnViewedAction(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return getString(R.string.you_have_those);
    }

    @Override
    public String getDescription() {
        return getString(R.string.those_photos_are_never_viewed);
    }

    @Override
    public String getActionText() {
        return getString(R.string.check);
    }

    @Override
    public int getPriority() {
       return PrefManager.getInstance().getNotificationPref().getUnViewActionPriority();
    }

    @Override
    public void incrementPriority(int incPriority) {
        logger.debug("incPriority valueis:{}", incPriority);
        int p = PrefManager.getInstance().getNotificationPref().getUnViewActionPriority();
        // Stored priority accumulates across calls, and a negative increment lowers it.
        PrefManager.getInstance().getNotificationPref().setUnViewActionPriority(p + incPriority);
    }

    @Override
    public Intent createIntent() {
        Bundle bundle = new Bundle();
        bundle.putString("remote_action", getClass().getName());
        // A deeplink extra, like MostPopular's, goes with remote_action, so the launch carries a
        // destination as well as the action's identity.
        bundle.putString("deeplink", "evnemex://unviewd.evnemex");
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public boolean shouldPerform() {
        // The listing is fetched on each selection pass that reaches this action, only to check
        // that it is non-empty.
        int size = TorleVoApp.getKernel().getStorageConfig().listNeverViewedFiles().size();

        return size > 0;
    }

    @Override
    public String getName() {
        return "UnViewed";
    }
}
