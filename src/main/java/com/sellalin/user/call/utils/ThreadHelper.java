package com.sellalin.user.call.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work from SDK callback threads to the main thread, where views and dialogs may be touched.
 */
public class ThreadHelper {
    private static final ThreadHelper INSTANCE = new ThreadHelper();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ThreadHelper getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
