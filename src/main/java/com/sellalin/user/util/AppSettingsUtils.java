/*
 * Asks NotificationManagerCompat whether this app may post notifications, and starts a system
 * settings Intent that opens either the app's details page or its notification page. The
 * push-named methods call these directly.
 */
package com.sellalin.user.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Opens the system settings of the app and reads whether it may post notifications.
 */
public class AppSettingsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isPushEnabled(Context context) {
        return isNotificationEnabled(context);
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI names this app, so the details page opens for it and not a list of
        // apps.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Needed to start an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openPushSetting(Context context) {
        openNotificationSettings(context);
    }
}
