/*
 * Downloads one audio URL with OkHttp, passes the response stream to AudioUtil to save under that
 * URL, and then notifies a listener on the main thread. The constructor fixes the URL, the
 * listener and the timeouts. load starts the request and can be called again to repeat it.
 */
package com.sellalin.user.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ThreadAudioLoader {
    private OkHttpClient client;
    private Handler handler;
    private AudioUtil audioUtil;
    private String url;
    private AudioComplete listener;

    public ThreadAudioLoader(String url, AudioComplete listener){
        this.url = url;
        this.listener = listener;
        audioUtil = new AudioUtil();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10L,TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L,TimeUnit.SECONDS);
        client = builder.build();
        // Bound to the main looper so onComplete runs on the UI thread, not on OkHttp's callback
        // thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public void load(){
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response){
                // A response outside the 2xx range is closed and dropped without calling the
                // listener.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                InputStream stream = response.body().byteStream();
                // The save runs on OkHttp's callback thread and returns before the callback is
                // posted, so onComplete comes only after saveStreamToFile has returned.
                audioUtil.saveStreamToFile(url, stream);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete();
                    }
                });
            }
        });
    }

    public interface AudioComplete{
        void onComplete();
    }
}
