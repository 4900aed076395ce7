package com.sellalin.user.call;

/**
 * Call state shared across the app: whether a call screen is open.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    public volatile boolean callActive;

    public static AppManager getInstance() {
        return INSTANCE;
    }
}
