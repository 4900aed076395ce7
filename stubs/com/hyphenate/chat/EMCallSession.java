// Stand-in for the Easemob (Hyphenate) chat SDK: a voice or video call with another user.
package com.hyphenate.chat;

public class EMCallSession {
    public enum Type { VOICE, VIDEO }

    private final String remoteName;
    private final Type type;
    private final String ext;

    EMCallSession(String remoteName, Type type, String ext) {
        this.remoteName = remoteName;
        this.type = type;
        this.ext = ext;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public Type getType() {
        return type;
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
