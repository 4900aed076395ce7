/*
 * Stacks the message list over the input menu and wires them: the input's send goes to
 * sendTextMessage, extend-menu clicks and every text change go to the one OnChatLayoutListener,
 * and each send builds an EMMessage for the current conversation, hands it to the chat client and
 * refreshes the list to its end. init must run before anything is sent, since both this layout and
 * the list take the conversation id from it. The menu helper and the popup and recall listeners
 * are held for callers.
 */
package com.sellalin.user.hx.modules.chat;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.sellalin.user.hx.modules.chat.interfaces.IChatLayout;
import com.sellalin.user.hx.modules.chat.interfaces.OnChatLayoutListener;
import com.sellalin.user.hx.modules.chat.interfaces.OnPopupWindowItemClickListener;
import com.sellalin.user.hx.modules.chat.interfaces.OnRecallMessageResultListener;
import com.sellalin.user.hx.modules.menu.MenuHelper;
import com.sellalin.user.hx.modules.menu.MenuItemBean;

/**
 * The chat area: the message list above the input menu. A sent text or picture goes to the chat
 * client and the list shows the conversation up to it.
 */
public class EaseChatLayout extends LinearLayout implements IChatLayout {
    private final EaseChatMessageListLayout messageListLayout;
    private final EaseChatInputMenu inputMenu;
    /**
     * findItem searches this helper's items.
     */
    private final MenuHelper menuHelper = new MenuHelper();
    private String conversationId;
    private OnChatLayoutListener listener;
    private OnPopupWindowItemClickListener popupListener;
    private OnRecallMessageResultListener recallListener;

    public EaseChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        messageListLayout = new EaseChatMessageListLayout(context);
        inputMenu = new EaseChatInputMenu(context);
        // Height 0 with weight 1 gives the list all the height the input menu does not take.
        addView(messageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputMenu, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        inputMenu.setOnSendListener(this::sendTextMessage);
        // Before setOnChatLayoutListener is called, extend-menu clicks are dropped.
        inputMenu.getExtendMenu().setOnItemClickListener((itemId, view) -> {
            if (listener != null) {
                listener.onExtendMenuItemClick(itemId, view);
            }
        });
        // Passes each TextWatcher callback on; afterTextChanged hands over the whole text as a
        // string.
        inputMenu.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (listener != null) {
                    listener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onInputTextChanged(s.toString());
                }
            }
        });
    }

    public void init(String conversationId, int chatType) {
        this.conversationId = conversationId;
        messageListLayout.init(conversationId, chatType);
    }

    public void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Group status comes from the list's chat type; any other type leaves the message with the
     * chat type it was created with.
     */
    public void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
        if (messageListLayout.isGroupChat()) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // The list is refreshed right after the message is handed to the client, which also
        // scrolls it to the last message.
        EMClient.getInstance().chatManager().sendMessage(message);
        messageListLayout.refreshToLatest();
    }

    public void sendImageMessage(Uri imageUri) {
        // false is passed as the send-original-image flag; the group handling and refresh match
        // sendTextMessage.
        EMMessage message = EMMessage.createImageSendMessage(imageUri, false, conversationId);
        if (messageListLayout.isGroupChat()) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        messageListLayout.refreshToLatest();
    }

    /**
     * Puts "@name " into the input, where the cursor is.
     */
    public void inputAtUsername(String username, boolean autoAddAtSymbol) {
        inputMenu.getEditText().getText().insert(inputMenu.getEditText().getSelectionStart(),
                (autoAddAtSymbol ? "@" : "") + username + " ");
    }

    @Override
    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    @Override
    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    @Override
    public String getInputContent() {
        return inputMenu.getEditText().getText().toString();
    }

    @Override
    public void setInputEnabled(boolean enable) {
        inputMenu.getEditText().setEnabled(enable);
    }

    @Override
    public MenuHelper getMenuHelper() {
        return menuHelper;
    }

    @Override
    public MenuItemBean findItem(int id) {
        // Linear search; returns the first item with that id, or null when none matches.
        for (MenuItemBean item : menuHelper.getItems()) {
            if (item.getItemId() == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * Only one's own messages can be recalled.
     */
    @Override
    public boolean canRecall(EMMessage message) {
        // Received messages give false; no time limit is checked.
        return message.direct() == EMMessage.Direct.SEND;
    }

    @Override
    public boolean canDelete(EMMessage message) {
        // Every message may be deleted.
        return true;
    }

    /**
     * The chat stand-in keeps no recall service, so a recall is reported as failed.
     */
    @Override
    public void recallChatMessage(EMMessage message) {
        if (recallListener != null) {
            // Without a recall listener the request is dropped with no report.
            recallListener.onErrorReceived(-1, "recall is not available");
        }
    }

    /**
     * The chat stand-in carries text and custom messages only, so a video is reported as not sent.
     */
    @Override
    public void sendVideoMessage(Uri videoUri, int duration) {
        if (listener != null) {
            // Without a chat layout listener nothing is reported.
            listener.onNotify("video messages are not available");
        }
    }

    @Override
    public void setOnPopupWindowItemClickListener(OnPopupWindowItemClickListener listener) {
        this.popupListener = listener;
    }

    @Override
    public void setOnRecallMessageResultListener(OnRecallMessageResultListener listener) {
        this.recallListener = listener;
    }
}
