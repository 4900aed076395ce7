package com.sellalin.user.utils;

import com.sellalin.user.util.DeviceUtil;

/**
 * The device information of util.DeviceUtil under the names of the v1 http classes.
 */
public class SystemUtil extends DeviceUtil {

    public static String getDeviceBrand() {
        return getBrand();
    }

    public static String getSystemModel() {
        return getModel();
    }

    public static String getSystemVersion() {
        return getOsVersion();
    }
}
