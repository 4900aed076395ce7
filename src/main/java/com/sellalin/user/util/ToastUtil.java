package com.sellalin.user.util;

import android.content.Context;

/**
 * The toasts of the live screens, under the names they call; the work is done by
 * utils.ToastUtil.
 */
public class ToastUtil extends com.sellalin.user.utils.ToastUtil {

    public static void showAppToast(String str) {
        show(str);
    }

    public static void showToast(Context context, String str) {
        show(context, str);
    }

    public static void showToastRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showDelayedToast(String str, int time) {
        showDuration(str, time);
    }
}
