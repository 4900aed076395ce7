/*
 * Camera scanner built on ScanActivity. Once the preview surface exists, it opens the camera,
 * starts the preview and asks CameraManager for one frame at a time. handleMessage reads each
 * frame from a DECODE message, with the bytes in obj and the width and height in arg1 and arg2. A
 * hit returns the text through onScanned, and a miss asks for the next frame. hasSurface records
 * whether the surface is ready, so onResume either starts the camera at once or waits for
 * surfaceCreated.
 */
package com.sellalin.user.ui.home.scan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.sellalin.user.R;
import com.sellalin.user.camera.CameraManager;

/**
 * QR code scanner: the camera preview (CameraManager) is decoded frame by frame with ZXing until
 * a code is read; its text goes back as the "codedContent" extra with RESULT_OK.
 */
public class ScanQrCodeActivity extends ScanActivity implements SurfaceHolder.Callback, Handler.Callback {
    private static final int DECODE = 1;
    private final CameraManager cameraManager = new CameraManager();
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private SurfaceView surfaceView;
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code);
        ButterKnife.bind(this);
        tvTitle.setText("扫一扫");
        surfaceView = findViewById(R.id.surface_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasSurface) {
            startCamera(surfaceView.getHolder());
        } else {
            surfaceView.getHolder().addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // Pending frames are dropped before the camera closes, so handleMessage does not decode or
        // ask for another frame after the camera is closed.
        handler.removeMessages(DECODE);
        cameraManager.stopPreview();
        cameraManager.closeDriver();
        // The callback is removed only when the surface never arrived; otherwise it stays
        // registered so surfaceDestroyed can clear the flag.
        if (!hasSurface) surfaceView.getHolder().removeCallback(this);
        super.onPause();
    }

    private void startCamera(SurfaceHolder holder) {
        try {
            cameraManager.openDriver(holder);
            cameraManager.startPreview();
            cameraManager.requestPreviewFrame(handler, DECODE);
        } catch (Exception e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != DECODE) return false;
        int width = msg.arg1, height = msg.arg2;
        // The frame is read as a planar YUV buffer covering its full width and height from the
        // top-left corner, not mirrored.
        String text = decode(new PlanarYUVLuminanceSource((byte[]) msg.obj, width, height, 0, 0, width, height, false));
        if (text != null) {
            onScanned(text);
        } else {
            cameraManager.requestPreviewFrame(handler, DECODE);
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for surfaceCreated again.
        hasSurface = false;
    }
}
