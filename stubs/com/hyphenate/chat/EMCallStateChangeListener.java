// Stand-in for the Easemob (Hyphenate) chat SDK: told when the state of a voice or video call changes.
package com.hyphenate.chat;

public interface EMCallStateChangeListener {
    enum CallState { RINGING, CONNECTING, CONNECTED, ACCEPTED, NETWORK_UNSTABLE, NETWORK_NORMAL, DISCONNECTED }

    enum CallError {
        REJECTED, ERROR_TRANSPORT, ERROR_UNAVAILABLE, ERROR_BUSY, ERROR_NORESPONSE, ERROR_NO_DATA,
        ERROR_LOCAL_SDK_VERSION_OUTDATED, ERROR_REMOTE_SDK_VERSION_OUTDATED,
        ERROR_SERVICE_NOT_ENABLE, ERROR_SERVICE_ARREARAGES, ERROR_SERVICE_FORBIDDEN
    }

    void onCallStateChanged(CallState callState, CallError error);
}
