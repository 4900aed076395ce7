package com.sellalin.user.app;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;

/**
 * Application of the v1 screens: keeps the activities that pushed themselves, so they can be
 * finished together.
 */
public class BaseApp extends Application {
    private static final String MAIN = "com.sellalin.user.ui.MainActivity";
    private final LinkedList<Activity> activities = new LinkedList<>();

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    public void finishAllActivities() {
        for (Activity activity : new LinkedList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public void finishActivities() {
        finishAllActivities();
    }

    /** Finishes every activity above the v1 main screen. */
    public void finishToMain() {
        for (Activity activity : new LinkedList<>(activities)) {
            if (!MAIN.equals(activity.getClass().getName())) {
                finishActivity(activity);
            }
        }
    }
}
