package com.sellalin.user.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sellalin.user.util.ClickUtils;

/**
 * Click, version and size helpers of util.ClickUtils under the names of the v1 classes.
 */
public class AppUtils extends ClickUtils {

    /** True when the previous accepted click was less than the given time ago. */
    public static boolean isFastDoubleClick(long intervalMillis) {
        return isFastClick(intervalMillis);
    }

    public static int getDeviceWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
