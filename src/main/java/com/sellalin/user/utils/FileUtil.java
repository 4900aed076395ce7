package com.sellalin.user.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.sellalin.user.util.FileUtils;

import java.io.File;

/**
 * The storage paths of util.FileUtils under the names of the v1 screens.
 */
public class FileUtil extends FileUtils {

    public static String getFilePath(String fileName) {
        return getAudioPath(fileName);
    }

    public static String getApkFilePath(String fileName) {
        return getApkPath(fileName);
    }

    public static String getCacheFilePath(String fileName) {
        return getTempPath(fileName);
    }

    public static String getCacheDir() {
        return getTempPath(null);
    }

    public static boolean deleteDir(String dirPath) {
        return deleteFile(dirPath);
    }

    /** A camera intent that writes the photo to the given path. */
    public static Intent getCameraIntent(Context context, String path) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        return intent;
    }
}
