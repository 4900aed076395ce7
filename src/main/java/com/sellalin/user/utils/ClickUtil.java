/*
 * Throttles clicks app-wide with one shared timestamp; all three methods use the same check.
 */
package com.sellalin.user.utils;

public class ClickUtil {

    private static long lastClickTime;

    public static synchronized boolean isClickAllowed() {
        long time = System.currentTimeMillis();
        // Rejected clicks leave lastClickTime unchanged: with clicks at 0, 600 and 1000 ms, only
        // the first and last pass.
        if (time - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    public static boolean canClick() {
        return isClickAllowed();
    }

    public static boolean isValidClick() {
        return isClickAllowed();
    }
}
