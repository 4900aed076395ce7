/*
 * Reports whether an Activity can no longer be used for UI work: true when it is null, finishing
 * or already destroyed, and false otherwise.
 */
package com.sellalin.user.utils;

import android.app.Activity;

public class CurrentActivityIsDestroyUtils {
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }
}
