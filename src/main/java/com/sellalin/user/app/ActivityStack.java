/*
 * Keeps a process-wide singleton list of activities in the order callers add them. currentActivity
 * scans from the newest entry down, skipping any that are finishing or destroyed.
 * finishAllActivities asks every activity not yet finishing to finish, then empties the list.
 */
package com.sellalin.user.app;

import android.app.Activity;

import java.util.Stack;

/**
 * The activities of the live screens, in the order they were created.
 */
public class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The newest activity that is still running, or null. */
    public Activity currentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public void finishAllActivities() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied even though finish() only starts teardown, so removeActivity calls
        // that arrive afterwards find nothing and change nothing.
        activities.clear();
    }

    public void clearActivityStack() {
        finishAllActivities();
    }
}
