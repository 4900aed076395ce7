/*
 * Opens a hardware camera. A negative id opens the first back-facing camera, or camera 0 when none
 * faces back. A non-negative id opens exactly that camera. It returns null when the device has no
 * camera or the requested id is out of range, and exceptions from Camera.open reach the caller.
 */
package com.sellalin.user.camera;

import android.annotation.SuppressLint;
import android.hardware.Camera;

public final class CameraOpener {

    private CameraOpener() {
    }

    public static Camera openDefault() {
        return open(-1);
    }

    @SuppressLint("NewApi")
    public static Camera open(int cameraId) {
        int numCameras = Camera.getNumberOfCameras();
        Camera camera = null;
        if (numCameras == 0) {
            return null;
        }
        boolean explicitRequest = cameraId >= 0;
        if (!explicitRequest) {
            // Pick the first back-facing camera
            for (cameraId = 0; cameraId < numCameras; cameraId++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
            }
        }

        // With two cameras that both face front, the scan ends with cameraId 2, which fails this
        // test, so camera 0 is opened. An explicit request for id 5 on two cameras returns null.
        if (cameraId < numCameras) {
            camera = Camera.open(cameraId);
        } else if (explicitRequest) {
            // The requested camera does not exist: camera stays null.
        } else {
            camera = Camera.open(0);
        }

        return camera;
    }
}
