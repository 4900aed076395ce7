/*
 * Converts dp to pixels and measures the screen height, adding the navigation bar height when the
 * device has a navigation bar and it is shown.
 */
package com.sellalin.user.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.sellalin.user.view.customview.helper.IDeviceHelper;

public class SizeUtil {
    private static float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is
        // 27.5, plus 0.5 gives 28px, where a bare cast would give 27.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = getDisplayMetrics2(context);
        int screenHeight = dm.heightPixels;
        // include the navigation bar height when it is shown on a supported device
        if (IDeviceHelper.isNavigationBarDevice() && DeviceUtil.isNavigationBarShow(context)) {
            screenHeight += DeviceUtil.getNavigationBarHeight(context);
        }
        return screenHeight;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm;
    }
}
