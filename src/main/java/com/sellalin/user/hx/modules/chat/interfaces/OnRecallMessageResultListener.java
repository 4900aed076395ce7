package com.sellalin.user.hx.modules.chat.interfaces;

import com.hyphenate.chat.EMMessage;

/**
 * Told how recalling a message ended.
 */
public interface OnRecallMessageResultListener {
    void onItemRecalled(EMMessage message);

    void onErrorReceived(int code, String error);
}
