/*
 * Action for a nearly empty library: it becomes eligible once the storage statistics report five
 * or fewer photos and videos combined. Like the other actions, it takes its text from string
 * resources and its priority from its own notification preference.
 */
package com.torlevo.fcm.notification.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torlevo.TorleVoApp;
import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;
import com.evnemex.kernel.da.manager.DataManager;

public class PhotoCountLT5Action extends BaseNotificationAction {


    public PhotoCountLT5Action(Context context) {
        super(context);
    }


    @Override
    public int getPriority() {
       return PrefManager.getInstance().getNotificationPref().getPhotoCountLT5ActionPriority();
    }


    @Override
    public void incrementPriority(int incPriority) {
        logger.debug("incPriority valueis:{}", incPriority);
        // The new value is written back through the preferences, so a later sort reads it.
        int p = PrefManager.getInstance().getNotificationPref().getPhotoCountLT5ActionPriority();
        PrefManager.getInstance().getNotificationPref().setPhotoCountLT5ActionPriority(p + incPriority);
    }

    @Override
    public String getTitle() {
        return getString(R.string.have_any_private_photos);
    }


    @Override
    public String getDescription() {
        return getString(R.string.hide_private_photos_into_pk);
    }

    @Override
    public String getActionText() {
        return getString(R.string.add);
    }


    @Override
    public Intent createIntent() {
        Bundle bundle = new Bundle();
        bundle.putString("remote_action", getClass().getName());
        // Unlike MostPopular and UnViewed, no deeplink extra is added; only the action class name
        // travels with the launch intent.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public boolean shouldPerform() {
        DataManager dataManager = TorleVoApp.getKernel().getStorageConfig();
        // Photos and videos are added together; for example 3 photos and 2 videos give 5, which
        // still qualifies, while 6 does not.
        int libraryCount = dataManager.getStatistics().videoCount + dataManager.getStatistics().photoCount;
        return libraryCount <= 5;
    }

    @Override
    public String getName() {
        return "PhotoCountLT5";
    }
}
