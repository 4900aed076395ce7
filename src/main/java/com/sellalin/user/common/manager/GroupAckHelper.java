package com.sellalin.user.common.manager;

import com.hyphenate.chat.EMMessage;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Group read receipts: which messages ask for them, and who hears when a message's readers change.
 */
public class GroupAckHelper {
    private static final GroupAckHelper INSTANCE = new GroupAckHelper();
    private final Map<EMMessage, AckListener> listeners = new WeakHashMap<>();

    public static GroupAckHelper getInstance() {
        return INSTANCE;
    }

    /**
     * A message asks for read receipts through its "em_need_group_ack" attribute.
     */
    public boolean isAckMessage(EMMessage message) {
        return "true".equals(message.getStringAttribute("em_need_group_ack", null));
    }

    public synchronized void setAckListener(EMMessage message, AckListener listener) {
        listeners.put(message, listener);
    }

    public interface AckListener {
        void onUpdate(List<String> ackList);
    }
}
