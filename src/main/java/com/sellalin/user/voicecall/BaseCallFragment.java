package com.sellalin.user.voicecall;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.sellalin.user.common.bus.LiveDataBus;
import com.sellalin.user.hx.conference.CallFloatWindow;

/**
 * Base of the call screens. The arguments are read in onCreate; once the view exists the subclass
 * binds its views, then its listeners, then sets up the call. The handler takes the user's call
 * actions: 1 call out, 2 answer, 3 refuse, 4 hang up. The chat stand-in has no media server, so
 * no call connects: refusing, hanging up and the timeout end the call at once, as the call
 * service does, by a DISCONNECTED state for the call listener.
 */
public abstract class BaseCallFragment extends Fragment {
    protected static final int MSG_CALL_OUT = 1;
    protected static final int MSG_ANSWER = 2;
    protected static final int MSG_REFUSE = 3;
    protected static final int MSG_HANG_UP = 4;

    enum CallEndReason {
        NORMAL, REFUSED, BEREFUSED, OFFLINE, BUSY, NO_RESPONSE, UNANSWERED, CANCELLED,
        VERSION_NOT_SAME, SERVICE_NOT_ENABLE, SERVICE_ARREARAGES
    }

    protected Activity activity;
    protected String callId;
    protected String conversationId;
    protected boolean isComingCall;
    protected boolean refused;
    protected boolean remoteHangup;
    protected CallEndReason endReason;
    protected String elapsedText;
    protected int callStatus;
    protected int floatMode;
    protected AudioManager audioManager;
    protected SoundPool soundPool;
    protected int outgoingSoundId;
    protected int streamId;
    protected Ringtone ringtone;
    protected EMCallStateChangeListener callStateListener;

    protected final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFUSE:
                case MSG_HANG_UP:
                    endCall(null);
                    break;
                default:
                    break;
            }
        }
    };

    protected final Runnable timeoutRunnable = () -> endCall(EMCallStateChangeListener.CallError.ERROR_NORESPONSE);

    private void endCall(EMCallStateChangeListener.CallError error) {
        stopSounds();
        if (callStateListener != null) {
            callStateListener.onCallStateChanged(EMCallStateChangeListener.CallState.DISCONNECTED, error);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        readArguments();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        bindListeners();
        setupCallState();
    }

    protected void readArguments() {
    }

    protected void bindViews() {
    }

    protected void bindListeners() {
    }

    protected void setupCallState() {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) getView().findViewById(id);
    }

    protected boolean isFragmentGone() {
        return !isAdded() || activity == null || activity.isFinishing();
    }

    protected int playRingback() {
        return soundPool.play(outgoingSoundId, 0.3f, 0.3f, 1, -1, 1);
    }

    protected void routeToEarpiece() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
    }

    protected void routeToSpeaker() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * Keeps the call going in a small window and leaves the screen.
     */
    protected void showFloatWindow() {
        saveElapsedTime();
        CallFloatWindow.getInstance(activity).show(CallFloatWindow.CallWindowType.VOICECALL);
        activity.moveTaskToBack(false);
    }

    public void saveElapsedTime() {
    }

    /**
     * Records how the call ended; a call that was not refused (mode 1) tells the chat to show its
     * call record.
     */
    protected void applyCallState(int state, int mode) {
        callStatus = state;
        LiveDataBus.get().with("message_call_save", Boolean.class).postValue(mode == 1);
    }

    private void stopSounds() {
        if (soundPool != null) {
            soundPool.stop(streamId);
        }
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        stopSounds();
        if (soundPool != null) {
            soundPool.release();
        }
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);
        super.onDestroy();
    }
}
