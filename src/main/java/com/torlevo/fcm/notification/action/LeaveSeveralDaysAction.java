/*
 * Tells the user how long they have been away. The action is eligible only after more than three
 * days since the last active time stored in the notification preferences. Its description counts
 * the calendar days of that absence, and both checks read the same stored timestamp against the
 * current clock.
 */
package com.torlevo.fcm.notification.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torlevo.appstate.PrefManager;
import com.torlevo.keepsafe.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LeaveSeveralDaysAction extends BaseNotificationAction {
    /**
     * Day-only pattern used to cut timestamps down to local midnight; it is static and shared by
     * every instance.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    public LeaveSeveralDaysAction(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return getString(R.string.how_long_have_you_dont_view_photos);
    }

    @Override
    public String getDescription() {
        long lastActiveTime = PrefManager.getInstance().getNotificationPref().getLastActiveTime();
        long currentTime = System.currentTimeMillis();
        // Formatting to a day string and parsing it back drops the time of day, so the difference
        // counts calendar days: 23:00 on one day to 01:00 two days later gives 2, not 1.
        String lastActiveDateStr = dateFormat.format(new Date(lastActiveTime));
        String currentDateStr = dateFormat.format(new Date(currentTime));
        try {
            long lastActiveTs = dateFormat.parse(lastActiveDateStr).getTime();
            long currentTs = dateFormat.parse(currentDateStr).getTime();
            // Rounding covers days of 23 or 25 hours around daylight-saving changes, so a 23-hour
            // gap still counts as 1 instead of truncating to 0.
            int days = (int) Math.round((currentTs - lastActiveTs) / (1000.0 * 86400));
            // Formats the pattern from getString, so it uses the same LocaleUtils locale as the
            // title.
            return String.format(getString(R.string.it_has_been_days), days);
        } catch (Exception e) {
            // Any parse failure falls back to a message that has no number in it.
            return getString(R.string.it_has_been_serval_days);
        }
    }

    @Override
    public String getActionText() {
        return getString(R.string.view);
    }

    @Override
    public int getPriority() {
       return PrefManager.getInstance().getNotificationPref().getLeaveSeveralDaysActionPriority();
    }


    @Override
    public void incrementPriority(int incPriority) {
        logger.debug("incPriority valueis:{}", incPriority);
        int p = PrefManager.getInstance().getNotificationPref().getLeaveSeveralDaysActionPriority();
        PrefManager.getInstance().getNotificationPref().setLeaveSeveralDaysActionPriority(p + incPriority);
    }

    @Override
    public Intent createIntent() {
        Bundle bundle = new Bundle();
        bundle.putString("remote_action", getClass().getName());
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public boolean shouldPerform() {
        long lastActiveTime = PrefManager.getInstance().getNotificationPref().getLastActiveTime();
        // A zero or negative stored timestamp makes the action ineligible.
        if (lastActiveTime <=0 ) return false;
        long current = System.currentTimeMillis();

        // Three days is 259,200,000 ms, which fits in an int, and the absence must be strictly
        // longer than that.
        return (current - lastActiveTime) > 1 * 3 * 86400 * 1000;
    }

    @Override
    public String getName() {
        return "LeaveSeveralDays";
    }
}
