package com.sellalin.user.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sellalin.user.R;

import backend.BackendServer;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The backend stand-in for this package's tests, started once, with the setting set before the app's network classes load. */
final class Backend {
    static final BackendServer SERVER = BackendServer.start(0);

    static {
        System.setProperty("backend.url", SERVER.url());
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

    /** The next activity that the screen starts, waiting for it while the main looper runs. */
    static Intent next(Activity activity) {
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** A tap, then the main looper runs (ButterKnife's click debouncing lets the next tap through only then). */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the latest toast, a plain one or the app's own (utils.ToastUtil). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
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

    /** Takes back an answer(path, code, msg), so the path replies from its data file again. */
    @SuppressWarnings("unchecked")
    static void clearAnswer(String path) throws Exception {
        Field answers = BackendServer.class.getDeclaredField("answers");
        answers.setAccessible(true);
        ((Map<String, ?>) answers.get(SERVER)).remove(path);
    }
}
