/*
 * Caches audio streams in files named by the MD5 of their URL and plays files through one lazily
 * created MediaPlayer. saveStreamToFile and getCachedFile map a URL to the same cache path through
 * MD5Transfer and FileUtil, so a file saved by one is found by the other. The playback methods all
 * share mediaPlayer; release frees it and sets it to null, after which the next play or
 * setCompletionListener builds a new player without the earlier completion listener.
 */
package com.sellalin.user.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class AudioUtil {

    /**
     * Created on first use by play or setCompletionListener, so a listener can be set before the
     * first play.
     */
    private MediaPlayer mediaPlayer;
    /**
     * 存储文件到本地
     *
     * @param url 其MD5值作为保存到本地的缓存文件名
     */
    public File saveStreamToFile(String url, InputStream inputStream) {
        String filePath = FileUtil.getCacheFilePath(MD5Transfer.md5(url));
        File file = null;
        BufferedSource bufferedSource = null;
        BufferedSink bufferedSink = null;
        // An empty cache path skips writing and returns null.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                file = new File(filePath);
                bufferedSource = Okio.buffer(Okio.source(inputStream));
                bufferedSink = Okio.buffer(Okio.sink(file));
                // writeAll copies until the source is exhausted; both buffers are closed in
                // finally, and closing the source also closes the caller's InputStream.
                bufferedSink.writeAll(bufferedSource);
            } catch (IOException e) {
                file.delete();//防止出现文件内容不完整
                e.printStackTrace();
            } finally {
                try {
                    if (bufferedSource != null) {
                        bufferedSource.close();
                    }
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * 获取缓存的语音文件
     *
     * @param url 其MD5值为缓存文件名
     */
    public File getCachedFile(String url) {
        String fileName = MD5Transfer.md5(url);
        File file = null;
        try {
            String filePath = FileUtil.getCacheFilePath(fileName);
            // Returns the file only if it already exists; a missing file or an empty path both
            // give null.
            if (!TextUtils.isEmpty(filePath)) {
                file = new File(filePath);
                if (file.exists()) {
                    return file;
                }
                return null;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return file;
    }

    public void setCompletionListener(MediaPlayer.OnCompletionListener listener){
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setOnCompletionListener(listener);
    }

    public void play(Context context, File sourceFile) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (sourceFile == null) {
            return;
        }
        // reset returns the player to the idle state, which setDataSource requires when a file was
        // loaded before.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(context,Uri.fromFile(sourceFile));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation runs asynchronously and start() is called from onPrepared, so play
            // returns before sound begins.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (IllegalArgumentException e) {
            // Resetting keeps the same player, along with the listener set through
            // setCompletionListener.
            mediaPlayer.reset();
            e.printStackTrace();
        } catch (IllegalStateException e) {
            mediaPlayer.reset();
            e.printStackTrace();
        } catch (IOException e) {
            mediaPlayer.reset();
            e.printStackTrace();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (mediaPlayer != null) {
            try {
                // start() after pause continues from the paused position; an IllegalStateException
                // from a player in the wrong state is logged and ignored.
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isPlaying(){
        return (mediaPlayer != null && mediaPlayer.isPlaying());
    }

    public void release() {
        if (mediaPlayer != null) {
            // Stopping only while playing, then releasing and nulling the field, lets release be
            // called repeatedly.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
