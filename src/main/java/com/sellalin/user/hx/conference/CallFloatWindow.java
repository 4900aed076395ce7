/*
 * Keeps one process-wide floating window that tells the user a call is still running and reopens
 * the call screen when tapped. getInstance builds the single object, show attaches a text view to
 * the window manager, and hide detaches it. floatView is the shared state: it is non-null exactly
 * while a view is attached, so repeated show or hide calls neither add nor remove twice.
 */
package com.sellalin.user.hx.conference;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.ui.chat.ChatVideoCallActivity;
import com.sellalin.user.ui.chat.ChatVoiceCallActivity;

/**
 * A small window over other apps while a call runs in the background; a tap brings the call
 * screen back. It shows only when the app may draw over other apps.
 */
public class CallFloatWindow {
    public enum CallWindowType {
        VOICECALL, VIDEOCALL
    }

    private static CallFloatWindow instance;
    private final Context context;
    private final WindowManager windowManager;
    private TextView floatView;

    private CallFloatWindow(Context context) {
        // The application context is kept, not the caller's, so the singleton holds no activity
        // after that activity closes.
        this.context = context.getApplicationContext();
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Synchronized so two first calls at once cannot build two instances; the context argument
     * only matters on the first call.
     */
    public static synchronized CallFloatWindow getInstance(Context context) {
        if (instance == null) {
            instance = new CallFloatWindow(context);
        }
        return instance;
    }

    public void show(CallWindowType type) {
        // Does nothing if a window is already shown, below API 26 (TYPE_APPLICATION_OVERLAY needs
        // it) or without overlay permission; the caller is not told which.
        if (floatView != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !Settings.canDrawOverlays(context)) {
            return;
        }
        floatView = new TextView(context);
        floatView.setText(R.string.In_the_call);
        floatView.setBackgroundResource(R.color.white);
        // The target screen is fixed when the view is built; show with another type while shown
        // keeps the old target.
        Class<?> screen = type == CallWindowType.VIDEOCALL ? ChatVideoCallActivity.class : ChatVoiceCallActivity.class;
        // NEW_TASK is needed to start an activity from an application context; SINGLE_TOP reuses
        // the call screen if it is already on top.
        floatView.setOnClickListener(v -> context.startActivity(new Intent(context, screen)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        windowManager.addView(floatView, params);
    }

    public void hide() {
        if (floatView != null) {
            windowManager.removeView(floatView);
            // Clearing the field lets a later show build and add a fresh view.
            floatView = null;
        }
    }
}
