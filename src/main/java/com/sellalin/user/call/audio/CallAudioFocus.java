/*
 * Shares one audio-focus request among any number of call listeners. The first listener added
 * requests transient focus on the voice-call stream, and removing the last one abandons it. Each
 * focus change from AudioManager is mapped to resume or pause and passed to every registered
 * listener. The singleton keeps the application context, so it never holds an activity.
 */
package com.sellalin.user.call.audio;

import android.content.Context;
import android.media.AudioManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the audio focus for a call while it has listeners. When another app takes the focus the
 * listeners hear status 2 (pause the call's voice); when it comes back, status 0 (resume).
 */
public class CallAudioFocus implements AudioManager.OnAudioFocusChangeListener {
    public static final int STATUS_RESUME = 0;
    public static final int STATUS_PAUSE = 2;
    private static CallAudioFocus instance;
    private final AudioManager audioManager;
    /**
     * Copy-on-write lets a focus callback iterate while listeners are added or removed, without
     * ConcurrentModificationException.
     */
    private final List<AudioTransferListener> listeners = new CopyOnWriteArrayList<>();

    private CallAudioFocus(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized CallAudioFocus getInstance(Context context) {
        if (instance == null) {
            instance = new CallAudioFocus(context.getApplicationContext());
        }
        return instance;
    }

    public void addTransferListener(AudioTransferListener listener) {
        // Checked before adding, so focus is requested only when the list goes from empty to one.
        // The list keeps duplicates, so a listener added twice must be removed twice before focus
        // is abandoned.
        if (listeners.isEmpty()) {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        listeners.add(listener);
    }

    public void removeTransferListener(AudioTransferListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            audioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only AUDIOFOCUS_GAIN resumes; every other value, including transient and duck losses,
        // pauses.
        int status = focusChange == AudioManager.AUDIOFOCUS_GAIN ? STATUS_RESUME : STATUS_PAUSE;
        for (AudioTransferListener listener : listeners) {
            listener.onAudioTransfer(status, "focus change " + focusChange);
        }
    }

    public interface AudioTransferListener {
        void onAudioTransfer(int status, String message);
    }
}
