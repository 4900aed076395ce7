package com.sellalin.user.app;

/**
 * Finishes the screens of the app, for the http/ subscribers.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void finishAllActivity() {
        ActivityStack.getInstance().finishAllActivities();
        MyApplication.getInstance().finishAllActivities();
    }

    public void closeAllActivity() {
        finishAllActivity();
    }
}
