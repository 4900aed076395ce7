// Stand-in for the Easemob (Hyphenate) chat SDK: one conversation, its messages kept in memory in
// the order they were sent or received.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final List<EMMessage> messages = new ArrayList<>();

    synchronized void add(EMMessage message) {
        messages.add(message);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /** Nothing is received here, so nothing is unread. */
    public void markAllMessagesAsRead() {
    }
}
