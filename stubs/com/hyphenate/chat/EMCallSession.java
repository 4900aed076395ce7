// Stand-in for the Easemob (Hyphenate) chat SDK: a voice or video call with another user.
package com.hyphenate.chat;

public class EMCallSession {
    private final String ext;

    EMCallSession(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }

    /** Calls are not recorded on a server here. */
    public boolean isRecordOnServer() {
        return false;
    }

    public String getServerRecordId() {
        return null;
    }
}
