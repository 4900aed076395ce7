/*
 * Sends one preview frame to a handler as a message that carries the camera resolution and the raw
 * frame bytes. After a send it drops the handler, so setHandler must be called again before each
 * frame that should be delivered.
 */
package com.sellalin.user.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * 通过Camera.PreviewCallback接口获取预览帧数据，交给Handler处理
 */
final class PreviewFrameCallback implements Camera.PreviewCallback {
    private static final String TAG = PreviewFrameCallback.class.getSimpleName();
    private final CameraManager cameraManager;

    private Handler handler;
    private int message;

    PreviewFrameCallback(CameraManager cameraManager) {//相机管理
        this.cameraManager = cameraManager;
    }

    /**
     * message is the "what" code used for every frame sent to this handler.
     */
    void setHandler(Handler handler, int message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = this.cameraManager.getCameraResolution();//相机分辨率
        // The handler is copied so that the null check and the send use the same reference.
        Handler thePreviewHandler = handler;
        // The frame is dropped when the resolution is unknown or no handler is set.
        if (cameraResolution != null && thePreviewHandler != null) {
            // arg1 carries the width, arg2 the height, and obj the frame array itself.
            Message message = thePreviewHandler.obtainMessage(this.message, cameraResolution.x, cameraResolution.y, data);
            message.sendToTarget();
            handler = null;
        }
    }
}
