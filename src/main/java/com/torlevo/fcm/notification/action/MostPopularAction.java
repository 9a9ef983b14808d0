/*
 * Points the user at their most viewed files. It is eligible only when the storage layer's
 * view-count listing is non-empty, and its description reports how many entries that listing
 * returned. The launch intent carries a deeplink extra alongside the action class name.
 */
package com.torlevo.fcm.notification.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;

public class MostPopularAction extends BaseNotificationAction {

    public MostPopularAction(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return getString(R.string.your_favorite_person);
    }

    @Override
    public String getDescription() {
        // Queries storage on every call, passing 10, and the size of the returned list fills the
        // format placeholder.
        int size = TorleVoApp.getKernel().getStorageConfig().listFilesSortedByViewCount(10).size();
        // Uses the context's own resources rather than the base getString, so this text follows
        // the context's configuration instead of the LocaleUtils locale.
        return context.getResources().getString(R.string.which_10_photos_ar_viewed_most, size);
    }

    @Override
    public String getActionText() {
        return getString(R.string.check);
    }


    @Override
    public int getPriority() {
       return PrefManager.getInstance().getNotificationPref().getMostPopularActionPriority();
    }

    @Override
    public void incrementPriority(int incPriority) {
        logger.debug("incPriority valueis:{}", incPriority);
        int p = PrefManager.getInstance().getNotificationPref().getMostPopularActionPriority();
        PrefManager.getInstance().getNotificationPref().setMostPopularActionPriority(p + incPriority);
    }

    @Override
    public Intent createIntent() {
        Bundle bundle = new Bundle();
        bundle.putString("remote_action", getClass().getName());
        // Unlike the greeting actions, this adds a deeplink extra next to remote_action.
        bundle.putString("deeplink", "evnemex://mostpopular.evnemex");
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public boolean shouldPerform() {
        int size = TorleVoApp.getKernel().getStorageConfig().listFilesSortedByViewCount(10).size();

        // An empty listing makes the action ineligible, so selection moves on to the next action
        // by priority.
        return size > 0;
    }

    @Override
    public String getName() {
        return "MostPopular";
    }
}
