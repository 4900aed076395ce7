/*
 * Checks and requests the permission to draw over other apps. Below Android M that permission
 * comes with install, so the check passes without asking.
 */
package com.sellalin.user.call.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The "draw over other apps" permission that the appointment-accepted popup needs.
 */
public class PermissionUtils {
    /** The request code MainActivity checks in onActivityResult. */
    public static final int FLOAT_PERMISSION_REQUEST_CODE = 1006;

    public static boolean hasFloatPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static void requestFloatPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        // From an activity, the settings screen is started for a result so the caller can check
        // again under FLOAT_PERMISSION_REQUEST_CODE. Other contexts cannot receive results and
        // need NEW_TASK to start an activity outside a task.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, FLOAT_PERMISSION_REQUEST_CODE);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
