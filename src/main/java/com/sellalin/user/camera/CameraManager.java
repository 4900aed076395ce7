/*
 * Runs the camera for frame decoding in this order: openDriver, startPreview, repeated
 * requestPreviewFrame, then stopPreview and closeDriver. The methods that change state are
 * synchronized on the instance, so one thread can request frames while another stops the preview.
 * The preview callback is one-shot, so each decoded frame must be followed by a new request to get
 * the next one.
 */
package com.sellalin.user.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the default camera onto a preview surface, keeps it focusing while the preview runs and
 * hands single preview frames to a Handler (through PreviewFrameCallback) for decoding.
 */
public final class CameraManager {
    private final PreviewFrameCallback previewCallback = new PreviewFrameCallback(this);
    private Camera camera;
    private AutoFocusManager autoFocusManager;
    private Point cameraResolution;
    private boolean previewing;

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // Calling openDriver again reuses the open camera and only rebinds the surface.
        if (camera == null) {
            camera = CameraOpener.openDefault();
            if (camera == null) {
                throw new IOException("No camera");
            }
        }
        camera.setPreviewDisplay(holder);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // This is the camera's current preview size, left unchanged; it stays null until
        // openDriver succeeds.
        cameraResolution = new Point(size.width, size.height);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * Releasing frees the camera for other apps; nulling the field makes isOpen report false and
     * lets openDriver open it again.
     */
    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
            // Autofocus starts only once the preview is running.
            autoFocusManager = new AutoFocusManager(camera);
        }
    }

    public synchronized void stopPreview() {
        // Autofocus is stopped first, while the preview is still running.
        if (autoFocusManager != null) {
            autoFocusManager.stop();
            autoFocusManager = null;
        }
        if (camera != null && previewing) {
            camera.stopPreview();
            // Resets the callback to no handler and message 0, so a later requestPreviewFrame must
            // supply a handler again.
            previewCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /** The next preview frame goes to handler as message what (arg1/arg2 = width/height, obj = bytes). */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        // Ignored when no preview runs, so the caller then gets no message at all.
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, what);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }
}
