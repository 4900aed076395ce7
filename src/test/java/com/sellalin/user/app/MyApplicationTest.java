/*
 * Checks the application-wide helpers under Robolectric. It covers the application singleton and
 * its static context, and round trips through the SpUtil preference store. It also covers the two
 * activity registries, MyApplication's push/pop list and ActivityStack, and ClickUtils' fast-click
 * guard and version comparison. Each test relies on the state TestMyApplication's beforeTest sets
 * up, such as a zeroed last-click time and a seeded session.
 */
package com.sellalin.user.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void manifestApplicationStartsAndKeepsSettings() {
        // The cast holds because the runner's application extends MyApplication. Both asserts
        // require the instance accessor and the static context to point at this same object.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        assertSame(app, MyApplication.mContext);

        // The default passed to get picks the type read back: a String default returns the stored
        // token, and a boolean default returns the stored flag.
        SpUtil.put("token", "abc");
        SpUtil.put("isFirst", false);
        assertEquals("abc", SpUtil.get("token", ""));
        assertFalse(SpUtil.get("isFirst", true));
        // After remove, get falls back to its default, so the empty string comes back.
        SpUtil.remove("token");
        assertEquals("", SpUtil.get("token", ""));
    }

    @Test
    public void finishAllActivitiesFinishesThePushedScreensOnly() {
        MyApplication app = MyApplication.getInstance();
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        app.pushActivity(first);
        app.pushActivity(second);
        // Popping second takes it off the list, so finishAllActivities only finishes first; second
        // is never finished.
        app.popActivity(second);
        app.finishAllActivities();
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
    }

    @Test
    public void activityStackFinishesEveryScreenAndForgetsThem() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        ActivityStack.getInstance().addActivity(controller.get());
        assertSame(controller.get(), ActivityStack.getInstance().currentActivity());
        // currentActivity returning null afterwards shows the stack both finished its activity and
        // dropped it.
        ActivityStack.getInstance().finishAllActivities();
        assertTrue(controller.get().isFinishing());
        assertNull(ActivityStack.getInstance().currentActivity());
    }

    @Test
    public void fastClicksAndVersionsCompare() {
        // The first call is not fast because beforeTest reset lastClickTime to 0. The second, made
        // at once within the 1000 ms window, is.
        assertFalse(ClickUtils.isFastClick(1000));
        assertTrue(ClickUtils.isFastClick(1000));
        // The comparison is numeric per segment: 10 > 9 gives 1, though "4.10.0" sorts before
        // "4.9.3" as a string. "4.8" equalling "4.8.0" means a missing segment counts as 0.
        assertEquals(1, ClickUtils.compareVersion("4.10.0", "4.9.3"));
        assertEquals(0, ClickUtils.compareVersion("4.8", "4.8.0"));
        assertEquals(-1, ClickUtils.compareVersion("4.8.2", "4.8.3"));
    }
}
