/*
 * Callbacks from a chat presenter to its view as a message is sent, progresses, is resent,
 * acknowledged, updated or removed, plus the start and end of a list refresh; getHostContext gives
 * the presenter a Context.
 */
package com.sellalin.user.hx.modules.chat.presenter;

import android.content.Context;

import com.hyphenate.chat.EMMessage;

/**
 * What happens to the conversation's messages: sending, updates, removal and refreshes.
 */
public interface ChatPresenterView {
    Context getHostContext();

    void onMessageSendStart(EMMessage message);

    void onMessageSent(EMMessage message);

    void onMessageProgress(EMMessage message, int progress);

    void onMessageResend(EMMessage message);

    void onMessageAck(EMMessage message);

    void onMessageLogged(EMMessage message);

    void onMessageUpdated(EMMessage message);

    void onMessageRemoved(EMMessage message);

    void onMessageSelected(EMMessage message);

    void onDataRefresh();

    void onRefreshComplete();
}
