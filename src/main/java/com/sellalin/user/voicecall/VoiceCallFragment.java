/*
 * Runs the screen for a one-to-one voice call on the Hyphenate call manager, for both outgoing and
 * incoming calls. Setup picks the path: an outgoing call loads and plays a ringback sound, while
 * an incoming call shows caller details from the session's ext JSON and plays the system ringtone.
 * Button clicks and a 50 s timeout hand work to the base class handler as MSG_* messages. The call
 * state listener updates the views on the UI thread: acceptance starts the timer and a monitor
 * thread, and disconnection maps the error and the refused, remoteHangup and hangingUp flags to an
 * endReason and a status text before closing the activity. The fields muted, handsfreeOn, callMode
 * and monitoring are shared between the click handler, the listeners and the monitor thread.
 */
package com.sellalin.user.voicecall;

import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMCallSession;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.sellalin.user.R;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.call.AppManager;
import com.sellalin.user.call.audio.CallAudioFocus;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.hx.conference.CallFloatWindow;
import com.sellalin.user.hx.widget.EaseImageView;

import java.util.UUID;

/**
 *
 * voice call page
 *
 */
public class VoiceCallFragment extends BaseCallFragment implements View.OnClickListener{

    private Group comingCallGroup;
    private Group hangUpGroup;
    private TextView callStateText;
    private EaseImageView avatarView;
    private ImageButton refuseButton, answerButton, hangupButton, smallWindowButton;
    private ImageView muteButton;
    private ImageView handsfreeButton;
    private Chronometer callTimer;
    private TextView networkStatusText;
    private String username, headUrl;
    private boolean handsfreeOn, muted;
    /**
     * Set only by the hang-up button, so that a later remote-hangup disconnect keeps the "hanging
     * up" text instead of replacing it with the other party's hang-up message.
     */
    private boolean hangingUp = false;
    /**
     * Volatile because the CallMonitor thread polls it while onCleanup clears it from the UI
     * thread, and the thread's loop ends only when it reads false.
     */
    private volatile boolean monitoring = false;

    /**
     * Assigned only for outgoing calls in setupCallState, and shown on the CONNECTING state.
     */
    String connectingText;
    /**
     * Starts at 1 and drops to 0 only when the user refuses; finishCallDelayed passes it to
     * applyCallState as the second argument.
     */
    private int callMode = 1;

    /**
     * Stores the listener in callStateListener so unregisterCallListener can remove the same
     * instance. Callbacks are switched to the UI thread with runOnUiThread because every branch
     * touches views, and they are dropped once the fragment is gone so no view is touched after
     * teardown.
     */
    void registerCallListener() {
        callStateListener = new EMCallStateChangeListener() {

            @Override
            public void onCallStateChanged(final CallState callState, final CallError error) {
                EMLog.d("EMCallManager", "onCallStateChanged:" + callState);
                if (isFragmentGone()) {
                    return;
                }
                activity.runOnUiThread(() -> {

                    switch (callState) {

                        case CONNECTING: // is connecting
                            callStateText.setText(connectingText);
                            break;
                        case CONNECTED: // connected
                            getString(R.string.em_call_voice_request, username);
                            if (!isComingCall) {
                                callStateText.setText(getString(R.string.em_call_voice_calling));
                            }
                            break;

                        case ACCEPTED: // call is accepted
                            // Cancels the 50 s timeout posted in setupCallState, since the call
                            // has been answered.
                            handler.removeCallbacks(timeoutRunnable);
                            try {
                                // Stops the ringback stream started by playRingback. On an
                                // incoming call soundPool is null, and any exception from stop is
                                // ignored.
                                if (soundPool != null)
                                    soundPool.stop(streamId);
                            } catch (Exception e) {
                            }
                            // The call starts on the earpiece unless the user switched handsfree
                            // on while it was ringing.
                            if (!handsfreeOn) {
                                routeToEarpiece();
                            }
                            TextView is_p2p = findView(R.id.tv_is_p2p);
                            is_p2p.setText(EMClient.getInstance().callManager().isDirectCall() ? R.string.direct_call : R.string.relay_call);
                            callTimer.setVisibility(View.VISIBLE);
                            // Setting the base to the current elapsedRealtime makes the
                            // chronometer count from 0:00 at the moment of acceptance.
                            callTimer.setBase(SystemClock.elapsedRealtime());
                            callTimer.start();
                            String st = getResources().getString(R.string.In_the_call);
                            callStateText.setText(st);

                            // NORMAL here marks the call as once accepted. The DISCONNECTED branch
                            // later relies on it to tell an outgoing call cancelled before answer
                            // from one that was hung up after talking.
                            endReason = CallEndReason.NORMAL;

                            // The audio transfer listener is registered only after acceptance and
                            // removed again in finishCallDelayed.
                            startRecordMonitor();
                            CallAudioFocus.getInstance(activity).addTransferListener(audioTransferListener);
                            break;
                        case NETWORK_UNSTABLE:
                            networkStatusText.setVisibility(View.VISIBLE);
                            // ERROR_NO_DATA gets its own message, and every other unstable cause
                            // shares the generic one.
                            if(error == CallError.ERROR_NO_DATA){
                                networkStatusText.setText(R.string.no_call_data);
                            }else{
                                networkStatusText.setText(R.string.network_unstable);
                            }
                            break;
                        case NETWORK_NORMAL:
                            networkStatusText.setVisibility(View.INVISIBLE);
                            break;

                        case DISCONNECTED: // call is disconnected
                            handler.removeCallbacks(timeoutRunnable);
                            callTimer.stop();
                            // The duration text is captured after stopping the timer so the base
                            // class can report how long the call lasted.
                            elapsedText = callTimer.getText().toString();
                            String s1 = getResources().getString(R.string.Refused);
                            String s2 = getResources().getString(R.string.The_other_party_refused_to_accept);
                            String s3 = getResources().getString(R.string.Connection_failure);
                            String s4 = getResources().getString(R.string.The_other_party_is_not_online);
                            String s5 = getResources().getString(R.string.The_other_is_on_the_phone_please);
                            String s6 = getResources().getString(R.string.The_other_party_did_not_answer_new);
                            String s7 = getResources().getString(R.string.has_been_hang_up);
                            String s8 = getResources().getString(R.string.The_other_is_hang_up);
                            String s9 = getResources().getString(R.string.did_not_answer);
                            String s10 = getResources().getString(R.string.Has_been_cancelled);

                            String s13 = getResources().getString(R.string.has_been_hang_up);

                            // Error codes are checked first and the local flags only after them.
                            // ERROR_TRANSPORT changes the text but leaves endReason as it was, and
                            // ERROR_SERVICE_FORBIDDEN is reported as SERVICE_NOT_ENABLE.
                            if (error == CallError.REJECTED) {
                                endReason = CallEndReason.BEREFUSED;
                                callStateText.setText(s2);
                            } else if (error == CallError.ERROR_TRANSPORT) {
                                callStateText.setText(s3);
                            } else if (error == CallError.ERROR_UNAVAILABLE) {
                                endReason = CallEndReason.OFFLINE;
                                callStateText.setText(s4);
                            } else if (error == CallError.ERROR_BUSY) {
                                endReason = CallEndReason.BUSY;
                                callStateText.setText(s5);
                            } else if (error == CallError.ERROR_NORESPONSE) {
                                endReason = CallEndReason.NO_RESPONSE;
                                callStateText.setText(s6);
                            } else if (error == CallError.ERROR_LOCAL_SDK_VERSION_OUTDATED || error == CallError.ERROR_REMOTE_SDK_VERSION_OUTDATED) {
                                endReason = CallEndReason.VERSION_NOT_SAME;
                                callStateText.setText(R.string.call_version_inconsistent);
                            } else if (error == CallError.ERROR_SERVICE_NOT_ENABLE) {
                                endReason = CallEndReason.SERVICE_NOT_ENABLE;
                                callStateText.setText("service not enable");
                            }else if (error == CallError.ERROR_SERVICE_ARREARAGES) {
                                endReason = CallEndReason.SERVICE_ARREARAGES;
                                callStateText.setText("service arrearages");
                            } else if (error == CallError.ERROR_SERVICE_FORBIDDEN) {
                                endReason = CallEndReason.SERVICE_NOT_ENABLE;
                                callStateText.setText("service forbidden");
                            } else {
                                // refused is set by the refuse button and remoteHangup by the base
                                // class; both are read only when the error matched none of the
                                // codes above.
                                if (refused) {
                                    endReason = CallEndReason.REFUSED;
                                    callStateText.setText(s1);
                                } else if (remoteHangup) {
                                    endReason = CallEndReason.NORMAL;
                                    if(!hangingUp) {
                                        callStateText.setText(s8);
                                    }
                                } else {
                                    // An incoming call that ends with no error, no refusal and no
                                    // remote hangup is recorded as missed.
                                    if (isComingCall) {
                                        endReason = CallEndReason.UNANSWERED;
                                        callStateText.setText(s9);
                                    } else {
                                        // Example: an outgoing call ended before acceptance still
                                        // holds a non-NORMAL endReason, so it becomes CANCELLED
                                        // with the cancelled text. After ACCEPTED set NORMAL, the
                                        // same path instead shows the plain hung-up text.
                                        if (endReason != CallEndReason.NORMAL) {
                                            endReason = CallEndReason.CANCELLED;
                                            callStateText.setText(s10);
                                        } else {
                                            callStateText.setText(s13);
                                        }
                                    }
                                }
                            }
                            // The floating call window shown during setup is hidden before the
                            // screen closes.
                            CallFloatWindow.getInstance(MyApplication.getInstance()).hide();
                            finishCallDelayed();
                            break;
                        default:
                            break;
                    }

                });
            }
        };
        EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
    }

    /**
     * Waits 200 ms and then, on the UI thread, detaches both listeners, reports the final state
     * through applyCallState(0, callMode), starts an 800 ms fade on the root view and finishes the
     * host activity. It does nothing if the fragment is already gone.
     */
    private void finishCallDelayed() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // make sure activity will be finished
                if (isFragmentGone()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        unregisterCallListener();
                        CallAudioFocus.getInstance(activity).removeTransferListener(audioTransferListener);
                        applyCallState(0, VoiceCallFragment.this.callMode);

                        Animation mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
                        mHiddenAction.setDuration(800);
                        View rootView = VoiceCallFragment.this.findView(R.id.root_layout);
                        rootView.startAnimation(mHiddenAction);

                        activity.finish();
                    }
                });
            }
        }, 200);
    }

    /**
     * Removes the instance stored by registerCallListener, so it must run after that method has
     * set callStateListener.
     */
    void unregisterCallListener() {
        EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        // Every read generates a new random callId, so re-reading the arguments yields a different
        // id.
        callId = UUID.randomUUID().toString();

        Bundle args = getArguments();

        // With no arguments the fields keep their values, and isComingCall defaults to false,
        // which is the outgoing path.
        if(args != null) {
            username = args.getString("username");
            conversationId = args.getString("conversationId");
            headUrl = args.getString("headUrl");
            isComingCall = args.getBoolean("isComingCall", false);
        }
    }

    @Override
    protected void setupCallState() {
        super.setupCallState();
        if (!isComingCall) { // outgoing call
            // A pool of at most one stream on the ring stream holds the outgoing tone.
            // SoundPool.load returns before the sample is decoded, and the tone is played only
            // after a 300 ms delay.
            soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
            outgoingSoundId = soundPool.load(activity, R.raw.em_outgoing, 1);
            comingCallGroup.setVisibility(View.INVISIBLE);
            hangUpGroup.setVisibility(View.VISIBLE);
            connectingText = getResources().getString(R.string.Are_connected_to_each_other);
            callStateText.setText(connectingText);
            // Sends MSG_CALL_OUT to the base class handler right away, while the ringback starts
            // separately after its delay.
            handler.sendEmptyMessage(MSG_CALL_OUT);
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    streamId = playRingback();
                }
            }, 300);
        } else { // incoming call
            EMCallSession callSession = EMClient.getInstance().callManager().getCurrentCallSession();
            if(callSession != null){
                // An ext that parses to null is replaced by an empty object, so the lookups below
                // return null and the text falls back to the username argument.
                JSONObject jsonObject = JSON.parseObject(callSession.getExt());
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }
                jsonObject.toString();
                // When the ext carries a name, the hxName value goes into AppConstants.remark, and
                // the caller's name and headUrl from ext replace the avatar loaded from the
                // arguments in bindViews.
                if (TextUtils.isEmpty(jsonObject.getString("name"))) {
                    callStateText.setText(getString(R.string.em_call_voice_request, username));
                } else {
                    AppConstants.remark = jsonObject.getString("hxName");
                    callStateText.setText(getString(R.string.em_call_voice_request, jsonObject.getString("name")));
                    Glide.with(avatarView)
                            .load(jsonObject.getString("headUrl"))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(7)))
                            .into(avatarView);
                }
            }
            comingCallGroup.setVisibility(View.VISIBLE);
            hangUpGroup.setVisibility(View.INVISIBLE);
            Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            // The ringing mode and speakerphone let the default ringtone sound through the
            // loudspeaker. Answering then routes audio to the earpiece.
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            audioManager.setSpeakerphoneOn(true);

            ringtone = RingtoneManager.getRingtone(activity, ringUri);
            ringtone.play();
        }
        // Any pending timeout is removed first so that only one is ever queued. It fires 50,000 ms
        // later unless ACCEPTED or DISCONNECTED cancels it.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, 50000);
        CallFloatWindow.getInstance(MyApplication.getInstance()).show(CallFloatWindow.CallWindowType.VOICECALL);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        refuseButton.setOnClickListener(this);
        answerButton.setOnClickListener(this);
        hangupButton.setOnClickListener(this);
        smallWindowButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        handsfreeButton.setOnClickListener(this);

        registerCallListener();
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        AppManager.getInstance().callActive = true;
        callStatus = 0;
        comingCallGroup = findView(R.id.ll_coming_call);
        refuseButton = findView(R.id.btn_refuse_call);
        answerButton = findView(R.id.btn_answer_call);
        hangupButton = findView(R.id.btn_hangup_call);
        smallWindowButton = findView(R.id.btn_small_call);
        muteButton = findView(R.id.iv_mute);
        avatarView = findView(R.id.swing_card);
        handsfreeButton = findView(R.id.iv_handsfree);
        callStateText = findView(R.id.tv_call_state);
        TextView nickTextView = findView(R.id.tv_nick);
        callTimer = findView(R.id.chronometer);
        networkStatusText = findView(R.id.tv_network_status);
        hangUpGroup = findView(R.id.group_hang_up);

        nickTextView.setText(username);
        Glide.with(avatarView)
                .load(headUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(7)))
                .into(avatarView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_refuse_call) {
            // Refusing sets callMode to 0 for applyCallState, and refused makes a plain disconnect
            // end as REFUSED.
            callMode = 0;
            refused = true;
            refuseButton.setEnabled(false);
            handler.sendEmptyMessage(MSG_REFUSE);
        } else if (id == R.id.btn_answer_call) {
            answerButton.setEnabled(false);
            // Answering switches the buttons from the answer/refuse group to the hang-up group
            // before MSG_ANSWER is handled.
            routeToEarpiece();
            callStateText.setText(R.string.answering);
            comingCallGroup.setVisibility(View.INVISIBLE);
            hangUpGroup.setVisibility(View.VISIBLE);
            comingCallGroup.requestLayout();
            hangUpGroup.requestLayout();
            handler.sendEmptyMessage(MSG_ANSWER);
        } else if (id == R.id.btn_hangup_call) {
            hangupButton.setEnabled(false);
            callTimer.stop();
            // Stopping the timer here freezes the displayed duration at the tap, ahead of the
            // DISCONNECTED callback.
            hangingUp = true;
            callStateText.setText(getResources().getString(R.string.hanging_up));
            handler.sendEmptyMessage(MSG_HANG_UP);
        } else if (id == R.id.btn_small_call) {
            // floatMode is set to 0 before showing the window so the base class knows which
            // floating mode was requested.
            floatMode = 0;
            showFloatWindow();
        } else if (id == R.id.iv_mute) {
            // The icon and the muted flag flip even when pausing or resuming throws, since the
            // exception is only printed.
            if (muted) {
                // switch icon
                muteButton.setImageResource(R.drawable.em_icon_mute_normal);
                // resume voice transfer
                try {
                    EMClient.getInstance().callManager().resumeVoiceTransfer();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                muted = false;
            } else {
                // switch icon
                muteButton.setImageResource(R.drawable.em_icon_mute_on);
                // pause voice transfer
                try {
                    EMClient.getInstance().callManager().pauseVoiceTransfer();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                muted = true;
            }

        } else if (id == R.id.iv_handsfree) {
            // Toggles the audio route and keeps handsfreeOn in step, and ACCEPTED reads that flag
            // to choose the route.
            if (handsfreeOn) {
                handsfreeButton.setImageResource(R.drawable.em_icon_speaker_normal);
                routeToEarpiece();
                handsfreeOn = false;
            } else {
                handsfreeButton.setImageResource(R.drawable.em_icon_speaker_on);
                routeToSpeaker();
                handsfreeOn = true;
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            activity.finish();
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root takes no layout params from the
        // container.
        return inflater.inflate(R.layout.demo_activity_voice_call, null);
    }

    @Override
    public void onDestroy() {
        // The active-call flag is cleared before cleanup so it is already false while the monitor
        // stops.
        AppManager.getInstance().callActive = false;
        onCleanup();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A new intent only hides the floating window, so returning to the screen removes the overlay.
     */
    public void onNewIntent(Intent intent) {
        CallFloatWindow.getInstance(MyApplication.getInstance()).hide();
    }

    /**
     * Reads server-recording info from the current session, which the code requires to be present
     * once the call is accepted. A thread named CallMonitor then posts one label update and sleeps
     * in 1.5 s steps until onCleanup clears monitoring.
     */
    void startRecordMonitor() {
        monitoring = true;
        EMCallSession session = EMClient.getInstance().callManager().getCurrentCallSession();
        boolean record = session.isRecordOnServer();
        final String recordID = session.getServerRecordId();
        EMLog.e("CallActivity", "server record: " + record);
        if (record) {
            EMLog.e("CallActivity", "server record id: " + recordID);
        }
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                if (isFragmentGone()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a relay call recorded with id R shows the relay text followed
                        // by " record? true id: R", replacing the label set on ACCEPTED.
                        String s2 = activity.getString(EMClient.getInstance().callManager().isDirectCall() ? R.string.direct_call : R.string.relay_call);
                        s2 += " record? " + record;
                        if (record) {
                            s2 += " id: " + recordID;
                        }
                        TextView is_p2p = findView(R.id.tv_is_p2p);
                        is_p2p.setText(s2);

                    }
                });
                // An interrupt is swallowed and the loop goes on, so only the monitoring flag
                // stops this thread.
                while (VoiceCallFragment.this.monitoring) {
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }, "CallMonitor");
        t.start();
    }

    /**
     * Clearing monitoring ends the CallMonitor loop within one 1.5 s sleep.
     */
    void onCleanup() {
        monitoring = false;
    }

    @Override
    public void saveElapsedTime() {
        elapsedText = callTimer.getText().toString();
    }

    /**
     * Lets audio focus changes pause and resume sending the local voice, but only while the user
     * has not muted. A manual mute therefore survives a focus loss and regain.
     */
    CallAudioFocus.AudioTransferListener audioTransferListener = new CallAudioFocus.AudioTransferListener() {
        @Override
        public void onAudioTransfer(int status, String message) {
            // Neither branch changes muted or the mute icon. Other statuses are ignored.
            switch (status) {
                case CallAudioFocus.STATUS_RESUME:
                    // resume voice transfer
                    if (!muted) {
                        try {
                            EMClient.getInstance().callManager().resumeVoiceTransfer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case CallAudioFocus.STATUS_PAUSE:
                    // When muted, sending is already paused by the mute button, so nothing needs
                    // to be done.
                    if (muted) {
                        break;
                    }
                    try {
                        // pause voice transfer
                        EMClient.getInstance().callManager().pauseVoiceTransfer();
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
}
