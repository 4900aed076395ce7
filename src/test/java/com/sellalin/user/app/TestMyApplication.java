package com.sellalin.user.app;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * Robolectric takes this class for the app under test. The app's click guards are process-wide
 * (ButterKnife's debounce, ClickUtils' last click): a test that ends with one still set would swallow
 * the first taps of the next, so each test starts with them cleared, and with the backend stand-in's items as seeded
 * and a fresh Picasso. Each test starts logged in as the seed user 1001, kept as a log-in keeps it (a test of the
 * logged-out app removes the token). After each test the screens it left resumed are paused, so that no timer of theirs
 * (the main screen's 20 s poll, which a session lets through) sends requests within the next test.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field last = com.sellalin.user.util.ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            com.sellalin.user.start.Backend.SERVER.reset();
            com.sellalin.user.util.SpUtil.put("token", "token-1001");
            com.sellalin.user.util.SpUtil.put("user_id", "1001");
            com.sellalin.user.util.SpUtil.put("mobile", "13800000000");
            com.sellalin.user.util.SpUtil.put("login", "1");
            // Picasso's singleton would keep the images a past test left in flight (their replies never reach this test's looper)
            Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
            picasso.setAccessible(true);
            picasso.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        for (android.app.Activity left : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)) {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(left);
        }
    }
}
