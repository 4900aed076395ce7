/*
 * Static checks used by several screens: a click throttle, connectivity, screen size and dp
 * conversion, the app's version name and version comparison, text checks, and whether other apps
 * are installed. Only lastClickTime is shared state. Every other method reads the given Context or
 * strings and keeps nothing. Several install checks for the same package forward to one of three
 * methods that call the private isInstalled.
 */
package com.sellalin.user.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.regex.Pattern;

/**
 * Click, network, screen, version and installed-app checks of the live screens.
 */
public class ClickUtils {
    /**
     * Time of the last accepted click. It is shared by every caller of isFastClick, so a click on
     * one view can drop a click on another within the interval. It starts at 0, so the first call
     * is accepted.
     */
    private static long lastClickTime;

    /** True when the previous accepted click was less than the given time ago; such a click is dropped. */
    public static synchronized boolean isFastClick(long intervalMillis) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < intervalMillis) {
            return true;
        }
        // Only accepted clicks move the window. With a 500 ms interval, clicks at t, t+300 and
        // t+600 give false, true and false, because t+600 is measured from t.
        lastClickTime = now;
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * metrics.density + 0.5f);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if looking up the app's own package fails; the caller then gets an
            // empty string.
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /** 1 when version1 is newer than version2, -1 when older, 0 when equal (dot-separated numbers). */
    public static int compareVersion(String version1, String version2) {
        String[] a = version1.split("\\.");
        String[] b = version2.split("\\.");
        // Runs to the length of the longer version and pads the shorter one with 0. So "1.10"
        // against "1.9" returns 1 at the second part, and "1.0" against "1" returns 0.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            // A part that is not a number counts as 0, so "1.b" compares equal to "1.0".
            return 0;
        }
    }

    public static boolean isPhoneNumber(String phone) {
        // Matches exactly 11 digits starting with 1 against the whole string; null gives false.
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    /** Keeps Chinese characters, letters and the middle dot of names. */
    public static String filterName(String text) {
        return text.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z·]", "");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Throws NameNotFoundException when no package of that name is visible, and the catch
            // turns that into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWechatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isWeChatInstalled(Context context) {
        return isWechatInstalled(context);
    }

    public static boolean isWeixinInstalled(Context context) {
        return isWechatInstalled(context);
    }

    public static boolean isWxInstalled(Context context) {
        return isWechatInstalled(context);
    }

    public static boolean isWeixinAvailable(Context context) {
        return isWechatInstalled(context);
    }

    public static boolean isAlipayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isAliPayInstalled(Context context) {
        return isAlipayInstalled(context);
    }

    public static boolean isAliInstalled(Context context) {
        return isAlipayInstalled(context);
    }

    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }
}
