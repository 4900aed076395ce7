// Stand-in for ZlwAudioRecorder's RecordManager, a device: no microphone is read here. From start()
// to stop() it counts the recording's length; stop() writes a silent MPEG audio file of that length
// (44.1 kHz, 128 kbit/s frames) into the app's files and hands it to the result listener on the main
// thread, so a listener set right after stop() still gets it.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();
    // One MPEG-1 Layer III frame (1152 samples at 44.1 kHz, 128 kbit/s) is 417 bytes; a frame whose
    // side information is all zero decodes to silence.
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0x64};
    private static final int FRAME_BYTES = 417;
    private static final double FRAME_MILLIS = 1152 * 1000.0 / 44100;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.MP3;
    private RecordResultListener resultListener;
    private long startedAt = -1;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
        this.application = application;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startedAt < 0 || application == null) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1;
        final File file = write(millis);
        if (file != null) {
            mainHandler.post(() -> {
                if (resultListener != null) {
                    resultListener.onResult(file);
                }
            });
        }
    }

    private File write(long millis) {
        File dir = new File(application.getFilesDir(), "Record");
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss_SSS", Locale.US).format(new Date());
        File file = new File(dir, name + format.getExtension());
        int frames = Math.max(1, (int) Math.ceil(millis / FRAME_MILLIS));
        byte[] frame = new byte[FRAME_BYTES];
        System.arraycopy(FRAME_HEADER, 0, frame, 0, FRAME_HEADER.length);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < frames; i++) {
                out.write(frame);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
