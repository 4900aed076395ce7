package com.sellalin.user.shop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The shop screens against the backend stand-in. The app reads backend.url once, so one server serves the whole run:
 * the start tests' one when those are compiled, else one started here; each test reads the requests sent after it began.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ShopTestBase {
    protected static final BackendServer server = server();
    private int mark;

    private static BackendServer server() {
        try {
            java.lang.reflect.Field field = Class.forName("com.sellalin.user.start.Backend").getDeclaredField("SERVER");
            field.setAccessible(true);
            return (BackendServer) field.get(null);
        } catch (ReflectiveOperationException e) {
            BackendServer started = BackendServer.start(0);
            System.setProperty("backend.url", started.url());
            return started;
        }
    }

    @Before
    public void mark() throws Exception {
        mark = server.requests().size();
        // ClickUtils.isFastClick keeps the last tap in a static: a tap of the test before must not swallow this one's
        java.lang.reflect.Field last = com.sellalin.user.util.ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // ButterKnife's taps stay off until a posted runnable runs: one left queued when another class's test ended must not
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only then). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast, a plain one or the app's own (its view's toast_tv). */
    protected static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            return ((android.widget.TextView) toast.getView().findViewById(com.sellalin.user.R.id.toast_tv)).getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The latest shown dialog that holds the view id (the app's dialogs, not its loading spinner). */
    protected static android.app.Dialog dialogWith(int id) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        throw new AssertionError("no dialog with that view");
    }

    /** Runs the main looper until the condition holds (the app's calls go out on Rx io threads). */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; requests: " + server.requests());
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected List<BackendServer.Request> requests(String path) {
        List<BackendServer.Request> out = new ArrayList<>();
        List<BackendServer.Request> all = server.requests();
        for (BackendServer.Request r : all.subList(mark, all.size())) {
            if (r.path.equals(path)) out.add(r);
        }
        return out;
    }

    /** Waits for a request to path and returns the latest one. */
    protected BackendServer.Request awaitRequest(String path) {
        await(() -> !requests(path).isEmpty());
        List<BackendServer.Request> all = requests(path);
        return all.get(all.size() - 1);
    }

    protected static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Lays out a list so that its rows exist as views. */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
