// Stand-in for Umeng analytics (the served jar's classes fail bytecode verification under
// Robolectric). An analytics service is not rebuilt: the page and session reports go nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
