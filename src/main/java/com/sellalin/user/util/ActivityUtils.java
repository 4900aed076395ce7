/*
 * Reports whether an Activity can no longer be used for UI work: it is null, finishing, or already
 * destroyed.
 */
package com.sellalin.user.util;

import android.app.Activity;

/**
 * @Description: Activity utils
 */
public class ActivityUtils {
    /**
     * 判断是否无效
     *
     * @param activity
     * @return
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null
                || activity.isFinishing()
                || activity.isDestroyed();
    }
}
