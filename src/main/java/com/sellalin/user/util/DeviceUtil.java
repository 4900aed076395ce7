/*
 * Returns the device brand, model and Android release string straight from the Build fields.
 */
package com.sellalin.user.util;

import android.os.Build;

public class DeviceUtil {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
