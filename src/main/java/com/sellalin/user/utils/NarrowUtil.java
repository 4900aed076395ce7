/*
 * Compresses an image file through Luban and passes its start, success and error callbacks on to a
 * listener that may be null.
 */
package com.sellalin.user.utils;

import android.content.Context;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class NarrowUtil {
    public static void compress(Context context, File file, final narrowInterface listener) {
        // ignoreBy(200) sets the size under which Luban leaves the file uncompressed.
        Luban.with(context).load(file).ignoreBy(200).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    // The Throwable is not passed on, so the listener learns only that compression
                    // failed.
                    listener.onError();
                }
            }

            @Override
            public void onSuccess(File file) {
                if (listener != null) {
                    listener.onSuccess(file);
                }
            }
        }).launch();
    }

    public interface narrowInterface {
        void onStart();

        void onSuccess(File file);

        void onError();
    }
}
