package com.sellalin.user.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.sellalin.user.util.FileUtils;

/**
 * Image paths of the v1 profile and chat screens.
 */
public class BitmapUtil {

    public String getTempPath(String name) {
        return FileUtils.getTempPath(name);
    }

    public String getImagePath(String name) {
        return FileUtils.getImagePath(name);
    }

    /** The file path of a picked image: the media store's data column, else the uri's path. */
    public String getPathFromUri(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        return path;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }
}
