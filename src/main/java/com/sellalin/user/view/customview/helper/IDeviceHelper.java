package com.sellalin.user.view.customview.helper;

import android.content.res.Resources;

/**
 * What kind of device this is.
 */
public class IDeviceHelper {

    /** True when the system is configured to show a navigation bar. */
    public static boolean isNavigationBarDevice() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }
}
