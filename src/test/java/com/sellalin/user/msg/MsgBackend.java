package com.sellalin.user.msg;

import backend.BackendServer;

/**
 * The run's one backend stand-in (start.Backend.SERVER): the app reads backend.url once per sandbox.
 */
final class MsgBackend {
    private static BackendServer server;

    static synchronized BackendServer server() {
        if (server == null) {
            try {
                java.lang.reflect.Field field = Class.forName("com.sellalin.user.start.Backend").getDeclaredField("SERVER");
                field.setAccessible(true);
                server = (BackendServer) field.get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Runs the main looper 200 ms at a time, with a real pause for the stand-in's replies, until check gives a value. */
    static <T> T await(java.util.function.Supplier<T> check) {
        for (int i = 0; i < 250; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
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
        throw new AssertionError("timed out");
    }

    /** Lets the requests sent so far be answered and their replies reach the screen. */
    static void settle() {
        int[] rounds = {0};
        await(() -> ++rounds[0] == 25 ? rounds : null);
    }

    /** The text of the latest toast, a plain one or the app's own (utils.ToastUtil). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            return ((android.widget.TextView) toast.getView().findViewById(com.sellalin.user.R.id.toast_tv)).getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The paths the app called, in order. */
    static String paths() {
        StringBuilder paths = new StringBuilder();
        for (BackendServer.Request request : server().requests()) {
            paths.append(request.path).append(' ');
        }
        return paths.toString();
    }
}
