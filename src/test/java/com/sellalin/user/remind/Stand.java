package com.sellalin.user.remind;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.fail;

/** The shared backend stand-in (start.Backend's when compiled, else one of its own) and waits for these tests. */
final class Stand {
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

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Starts the screen with intent's extras (null: none), as its opener does. */
    static <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** Destroys the screens a test opened, so no late reply of theirs reaches the next test. */
    static void closeAll() {
        OPEN.forEach(c -> c.pause().stop().destroy());
        OPEN.clear();
    }

    static int mark() {
        return SERVER.requests().size();
    }

    /** The first request to path sent after mark. */
    static BackendServer.Request request(int mark, String path) {
        return await(() -> {
            List<BackendServer.Request> all = SERVER.requests();
            return all.subList(mark, all.size()).stream().filter(r -> r.path.equals(path)).findFirst().orElse(null);
        });
    }

    /** Waits until a shown TextView under root holds text. */
    static TextView text(View root, String text) {
        return await(() -> find(root, text));
    }

    /** Taps the list row that shows text (its child of the RecyclerView). */
    static void tapRow(View root, String text) {
        View row = text(root, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T> T await(Supplier<T> check) {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            T found = check.get();
            if (found != null && !Boolean.FALSE.equals(found)) {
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
