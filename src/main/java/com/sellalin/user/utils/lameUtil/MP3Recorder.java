package com.sellalin.user.utils.lameUtil;

import com.sellalin.user.app.MyApplication;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import java.io.File;
import java.io.IOException;

/**
 * Records an MP3 into the given file, through the app's audio recorder (RecordManager): the
 * recording it hands back is moved to that file.
 */
public class MP3Recorder {
    private final File file;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        RecordManager manager = RecordManager.getInstance();
        manager.init(MyApplication.getInstance(), false);
        manager.changeFormat(RecordConfig.RecordFormat.MP3);
        manager.setRecordResultListener(result -> {
            file.getParentFile().mkdirs();
            result.renameTo(file);
        });
        manager.start();
    }

    public void stop() {
        RecordManager.getInstance().stop();
    }

    /** The recorder reports no level. */
    public int getVolume() {
        return 0;
    }
}
