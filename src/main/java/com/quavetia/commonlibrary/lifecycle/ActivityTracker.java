package com.quavetia.commonlibrary.lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the app's live activities, fed by the activities' lifecycle calls. The current
 * activity is the last one resumed, until it is destroyed: a pause (e.g. the screen going off)
 * leaves it current, since the screen-off lock asks which activity was showing. finishAll (also named
 * finishAllActivities and onExit by callers) finishes every tracked activity; exitApp does that
 * and ends the process; onShakeDetected is the shake-to-close feature and finishes them all.
 */
public class ActivityTracker {

    private static volatile ActivityTracker instance;

    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;

    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    public synchronized void onActivityCreated(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void onActivityResumed(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
        currentActivity = activity;
    }

    /** Keeps the paused activity as the current one (see the class comment). */
    public synchronized void onActivityPaused(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public synchronized Activity getCurrentActivity() {
        return currentActivity;
    }

    public void finishAll() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
            activities.clear();
            currentActivity = null;
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivities() {
        finishAll();
    }

    public void onExit() {
        finishAll();
    }

    public void exitApp() {
        finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void onShakeDetected() {
        finishAll();
    }
}
