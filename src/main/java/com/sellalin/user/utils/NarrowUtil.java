package com.sellalin.user.utils;

import android.content.Context;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class NarrowUtil {
    /**
     * Compresses file and forwards the start, error and success events to listener. A null
     * listener is allowed; the events are then dropped.
     */
    public static void compress(Context context, File file, final narrowInterface listener) {
        Luban.a(context).a(file).a(200).a(new OnCompressListener() {
            @Override
            public void a() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void a(Throwable e) {
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void a(File file) {
                if (listener != null) {
                    listener.onSuccess(file);
                }
            }
        }).a();
    }

    /**
     * onSuccess receives the compressed file, not the input file.
     */
    public interface narrowInterface {
        void onStart();

        void onSuccess(File file);

        void onError();
    }
}
