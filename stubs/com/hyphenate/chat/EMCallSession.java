// Stand-in for the Easemob (Hyphenate) chat SDK: a voice or video call with another user.
package com.hyphenate.chat;

public class EMCallSession {
    public enum Type { VOICE, VIDEO }

    private final String ext;
    private final Type type;
    private final String remoteName;

    EMCallSession(String ext, Type type, String remoteName) {
        this.ext = ext;
        this.type = type;
        this.remoteName = remoteName;
    }

    public Type getType() {
        return type;
    }

    /** The user name of the other side of the call. */
    public String getRemoteName() {
        return remoteName;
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
