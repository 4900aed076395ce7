/*
 * Keeps the camera refocusing in a loop. The constructor starts one autofocus, and the camera's
 * completion callback then schedules a background task that waits one second and starts the next.
 * stop breaks the loop. stopped, focusing and outstandingTask are shared between the camera
 * callback and the task thread, so every method that touches them is synchronized on the manager.
 */
package com.sellalin.user.camera;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.RejectedExecutionException;

final class AutoFocusManager implements Camera.AutoFocusCallback {
    private static final String TAG = AutoFocusManager.class.getSimpleName();
    private static final long AUTO_FOCUS_INTERVAL_MS = 1000L;
    private static final Collection<String> FOCUS_MODES = new ArrayList<>();
    /**
     * Set by stop and never cleared, so a manager cannot be restarted once stopped.
     */
    private boolean stopped;
    /**
     * True while an autoFocus request is in flight, which keeps startFocus from issuing a second
     * one.
     */
    private boolean focusing;
    private final boolean useAutoFocus;
    private final Camera camera;
    /**
     * At most one delay task is pending at a time.
     */
    private AsyncTask<?, ?, ?> outstandingTask;

    static {
        FOCUS_MODES.add(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        FOCUS_MODES.add(Camera.Parameters.FOCUS_MODE_AUTO);
        FOCUS_MODES.add(Camera.Parameters.FOCUS_MODE_MACRO);
    }

    AutoFocusManager(Camera camera) {
        this.camera = camera;

        useAutoFocus = true;
        startFocus();
    }

    @SuppressLint("NewApi")
    private synchronized void scheduleAutoFocusTask() {
        // If onAutoFocus fires twice before the task runs, the second call sees outstandingTask
        // set and schedules nothing.
        if (!stopped && this.outstandingTask == null) {
            AutoFocusTask task = new AutoFocusTask();
            try {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // The task is recorded only after it was accepted. If the pool rejects it,
                // outstandingTask stays null and the loop pauses until startFocus is called again.
                this.outstandingTask = task;
            } catch (RejectedExecutionException ree) {
                // Ignore
            }
        }
    }

    private synchronized void cancelOutstandingTask() {
        if (this.outstandingTask != null) {
            if (this.outstandingTask.getStatus() != AsyncTask.Status.FINISHED) {
                this.outstandingTask.cancel(true);
            }
            this.outstandingTask = null;
        }
    }

    synchronized void startFocus() {
        if (this.useAutoFocus) {
            // startFocus is reached from the task that is just finishing, so clearing the field
            // here lets the next completion schedule a fresh task.
            outstandingTask = null;
            if (!stopped && !focusing) {
                // If autoFocus throws a RuntimeException, focusing stays false and a retry is
                // scheduled one second later.
                try {
                    this.camera.autoFocus(this);
                    focusing = true;
                } catch (RuntimeException e) {
                    // Try again later
                    scheduleAutoFocusTask();
                }
            }
        }
    }

    synchronized void stop() {
        // It is set before cancelling, so a task that is waiting for the lock enters startFocus
        // afterwards and finds stopped true.
        stopped = true;
        if (useAutoFocus) {
            cancelOutstandingTask();
            try {
                this.camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                // Continue
            }
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera camera) {
        // Clearing focusing before scheduling lets the delayed startFocus issue the next request.
        focusing = false;
        scheduleAutoFocusTask();
    }

    private final class AutoFocusTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... voids) {
            try {
                // An interrupt from cancel(true) still reaches startFocus, where stopped blocks a
                // new focus.
                Thread.sleep(AUTO_FOCUS_INTERVAL_MS);
            } catch (InterruptedException e) {
                // Continue
            }

            startFocus();
            return null;
        }
    }
}
