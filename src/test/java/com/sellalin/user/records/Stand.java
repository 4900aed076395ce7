package com.sellalin.user.records;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.fail;

/** The run's one backend stand-in (the start tests' Backend.SERVER) and the steps the records, follow and home screen tests share. */
public final class Stand {
    public static final BackendServer SERVER = server();

    private static BackendServer server() {
        try {
            java.lang.reflect.Field field = Class.forName("com.sellalin.user.start.Backend").getDeclaredField("SERVER");
            field.setAccessible(true);
            return (BackendServer) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int mark() {
        return SERVER.requests().size();
    }

    /** The first request to path sent after mark, waiting for it while the main looper runs. */
    public static BackendServer.Request request(int mark, String path) {
        return await(() -> {
            List<BackendServer.Request> all = SERVER.requests();
            for (BackendServer.Request r : all.subList(mark, all.size())) {
                if (r.path.equals(path)) return r;
            }
            return null;
        });
    }

    /** A tap, then the main looper runs; the app's fast-click guard is reset first. */
    public static void tap(View view) {
        try {
            java.lang.reflect.Field last = com.sellalin.user.util.ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The latest shown dialog that holds the view id. */
    public static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        throw new AssertionError("no dialog with that view");
    }

    /** Waits until the list holds at least n rows, then lays it out and gives the row at position. */
    public static View row(RecyclerView rv, int n, int position) {
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n ? true : null);
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static <T> T await(Supplier<T> check) {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            T found = check.get();
            if (found != null) return found;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out; requests: " + SERVER.requests());
        return null;
    }
}
