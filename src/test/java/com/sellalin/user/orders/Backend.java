package com.sellalin.user.orders;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for the orders tests. The app reads backend.url once, so one server serves
 * the whole run: the start tests' one when those are compiled, else one started here.
 */
final class Backend {
    static final BackendServer SERVER = server();

    private static BackendServer server() {
        try {
            java.lang.reflect.Field field = Class.forName("com.sellalin.user.start.Backend").getDeclaredField("SERVER");
            field.setAccessible(true);
            return (BackendServer) field.get(null);
        } catch (ReflectiveOperationException e) {
            BackendServer server = BackendServer.start(0);
            System.setProperty("backend.url", server.url());
            return server;
        }
    }

    static int mark() {
        return SERVER.requests().size();
    }

    /** The first request to path sent after mark, waiting for it while the main looper runs. */
    static BackendServer.Request request(int mark, String path) {
        return await(() -> {
            List<BackendServer.Request> all = SERVER.requests();
            for (BackendServer.Request r : all.subList(mark, all.size())) {
                if (r.path.equals(path)) {
                    return r;
                }
            }
            return null;
        });
    }

    /** How many requests to path were sent after mark. */
    static long count(int mark, String path) {
        List<BackendServer.Request> all = SERVER.requests();
        return all.subList(mark, all.size()).stream().filter(r -> r.path.equals(path)).count();
    }

    /** The next activity that the screen starts, waiting for it while the main looper runs. */
    static Intent next(Activity activity) {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** Takes back an answer(path, code, msg), so the path replies from its data file again. */
    @SuppressWarnings("unchecked")
    static void clearAnswer(String path) throws Exception {
        java.lang.reflect.Field answers = BackendServer.class.getDeclaredField("answers");
        answers.setAccessible(true);
        ((java.util.Map<String, ?>) answers.get(SERVER)).remove(path);
    }

    /** The text of the latest toast, a plain one or the app's own (utils.ToastUtil). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            return ((android.widget.TextView) toast.getView().findViewById(com.sellalin.user.R.id.toast_tv)).getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * A click on a ButterKnife-bound view, then the main looper's turn that lets the next one through
     * (ButterKnife drops a click while an earlier one's re-enable still waits on the looper).
     */
    static void click(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets ButterKnife clicks through again after a test that ended before the looper's turn. */
    static void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static final List<org.robolectric.android.controller.ActivityController<?>> OPEN = new java.util.ArrayList<>();

    /** The screen started by intent, as the app starts it; closeAll() destroys it after the test. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = org.robolectric.Robolectric.buildActivity(screen, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** Destroys the test's screens, so their timers and windows don't outlive it, and forgets the pay button's last click. */
    static void closeAll() throws Exception {
        java.lang.reflect.Field lastClick = com.sellalin.user.util.ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        for (org.robolectric.android.controller.ActivityController<?> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
    }

    static <T> T await(Supplier<T> check) {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            T found = check.get();
            if (found != null) {
                return found;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
        return null;
    }
}
