/*
 * Keeps a list of live instances of four screen classes and uses the time one of them was last
 * paused to close them after a long absence. Lifecycle callbacks must be forwarded to it: creation
 * registers a tracked screen, destruction unregisters any activity, pausing a tracked screen
 * stores the time through PrefManager, and finishIfExpired compares that time with now. The
 * singleton is created lazily on the first getInstance call.
 */
package com.torlevo.util;

import android.app.Activity;

import com.torlevo.activity.calculator.CalculatePVActivity;
import com.torlevo.activity.main.FakeMainPVActivity;
import com.torlevo.appstate.PrefManager;
import com.torlevo.ui.index.IndexPVActivity;
import com.torlevo.ui.locker.LockPVActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker {
    private static ActivityTracker instance;
    /**
     * Exact classes whose instances are tracked.
     */
    private List<Class<? extends Activity>> activityClasses = new ArrayList<>();
    /**
     * Live tracked instances, in creation order.
     */
    private List<Activity> mActivities = new ArrayList<>();

    public static ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public ActivityTracker() {
        activityClasses.add(LockPVActivity.class);
        activityClasses.add(CalculatePVActivity.class);
        activityClasses.add(IndexPVActivity.class);
        activityClasses.add(FakeMainPVActivity.class);
    }

    public void onActivityCreate(Activity activity){
        Class cls = activity.getClass();
        // The match is on the exact runtime class, so subclasses of these screens are not tracked.
        if (activityClasses.contains(cls)) {
            mActivities.add(activity);
        }
    }
    public void onActivityStarted(Activity activity){
    }

    public void onActivityDestroyed(Activity activity) {
        // Removing an untracked activity changes nothing.
        mActivities.remove(activity);
    }

    public void onActivityPaused(Activity activity) {
        Class cls = activity.getClass();
        if (activityClasses.contains(cls)) {
            long time = System.currentTimeMillis();
            // Each pause of a tracked screen overwrites the previous exit time.
            PrefManager.getInstance().getOtherPref().setAppExitTime(time);
        }
    }

    // Finishes the tracked activities once more than five minutes have passed since exit, all but
    // the screen that is showing (the calculator calls this from its onResume)
    public void finishIfExpired(Activity current) {
        long time = PrefManager.getInstance().getOtherPref().getAppExitTime();
        // Example: paused at 1,000,000 ms and resumed at 1,301,000 ms gives 301,000, which is over
        // the limit, so the others close. A gap of exactly 300,000 keeps them open.
        if (System.currentTimeMillis() - time > 300000L) {
            for (Activity activity : mActivities) {
                if (activity != current) {
                    // The caller's own screen is skipped, so it stays showing while the others
                    // close.
                    activity.finish();
                }
            }
        }
    }
}
