/*
 * Lets a host reach the chat area's parts and actions without depending on EaseChatLayout: its
 * list and input, the input text and enabled state, the long-press menu items, recall and delete
 * rules, and video sending. The two setters register the listeners for popup-menu choices and
 * recall results.
 */
package com.sellalin.user.hx.modules.chat.interfaces;

import android.net.Uri;

import com.hyphenate.chat.EMMessage;
import com.sellalin.user.hx.modules.chat.EaseChatInputMenu;
import com.sellalin.user.hx.modules.chat.EaseChatMessageListLayout;
import com.sellalin.user.hx.modules.menu.MenuHelper;
import com.sellalin.user.hx.modules.menu.MenuItemBean;

/**
 * The chat area: the message list above the input menu.
 */
public interface IChatLayout {
    EaseChatMessageListLayout getChatMessageListLayout();

    EaseChatInputMenu getChatInputMenu();

    String getInputContent();

    void setInputEnabled(boolean enable);

    MenuHelper getMenuHelper();

    MenuItemBean findItem(int id);

    boolean canRecall(EMMessage message);

    boolean canDelete(EMMessage message);

    void recallChatMessage(EMMessage message);

    void sendVideoMessage(Uri videoUri, int duration);

    void setOnPopupWindowItemClickListener(OnPopupWindowItemClickListener listener);

    void setOnRecallMessageResultListener(OnRecallMessageResultListener listener);
}
