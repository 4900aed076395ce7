// Stand-in for the Easemob (Hyphenate) chat SDK: told when the client connects to or leaves the chat server.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
