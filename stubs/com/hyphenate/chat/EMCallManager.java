// Stand-in for the Easemob (Hyphenate) chat SDK's call manager. Calls need Easemob's media servers,
// which can't be had here: no call ever rings or connects, so there is no current session and the
// voice of a call can't be paused or resumed. The listeners are kept.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {
    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    public EMCallSession getCurrentCallSession() {
        return null;
    }

    /** Whether the call's media flow peer to peer rather than through a relay server. */
    public boolean isDirectCall() {
        return false;
    }

    public void pauseVoiceTransfer() throws HyphenateException {
        throw new HyphenateException("no call in progress");
    }

    public void resumeVoiceTransfer() throws HyphenateException {
        throw new HyphenateException("no call in progress");
    }
}
