/*
 * Shows a conversation in a RecyclerView: init stores the conversation id and chat type,
 * refreshMessages reads all messages the chat client holds for that id and gives them to the
 * adapter, and refreshToLatest does that and then scrolls to the last item. init must come before
 * any refresh, since the conversation is looked up by the stored id. The chat type only decides
 * isGroupChat, which the chat layout reads when sending.
 */
package com.sellalin.user.hx.modules.chat;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.sellalin.user.hx.adapter.EaseMessageAdapter;

import java.util.List;

/**
 * The conversation's messages, oldest first, read from the chat client's conversation.
 */
public class EaseChatMessageListLayout extends RelativeLayout {
    /**
     * Chat type of a group chat; 1 is a one-to-one chat.
     */
    private static final int CHAT_TYPE_GROUP = 2;
    private final RecyclerView messageList;
    private final EaseMessageAdapter adapter = new EaseMessageAdapter();
    private String conversationId;
    private int chatType;
    private int avatarShapeType;

    public EaseChatMessageListLayout(Context context) {
        super(context);
        messageList = new RecyclerView(context);
        // The default LinearLayoutManager runs top to bottom, so the last adapter position sits at
        // the bottom.
        messageList.setLayoutManager(new LinearLayoutManager(context));
        messageList.setAdapter(adapter);
        addView(messageList, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    void init(String conversationId, int chatType) {
        this.conversationId = conversationId;
        this.chatType = chatType;
    }

    public void refreshMessages() {
        // The whole list is replaced on each call rather than updated item by item.
        List<EMMessage> messages = EMClient.getInstance().chatManager().getConversation(conversationId).getAllMessages();
        adapter.setData(messages);
    }

    public void refreshToLatest() {
        refreshMessages();
        // An empty conversation skips the scroll, since count minus one would be -1; with 5
        // messages it scrolls to position 4.
        if (adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * 0 draws avatars as they are, 1 round, 2 with rounded corners.
     */
    public void setAvatarShapeType(int type) {
        this.avatarShapeType = type;
    }

    public boolean isGroupChat() {
        // Any other type, including 0 before init, counts as not a group.
        return chatType == CHAT_TYPE_GROUP;
    }

    public RecyclerView getMessageListView() {
        return messageList;
    }

    public interface OnMessageTouchListener {
        boolean onChatTouch(View v, MotionEvent event);

        void onItemTouched(View v, int id);
    }

    public interface OnChatErrorListener {
        void onSendError(int code, String error);

        void onMessageError(EMMessage message, int code, String error);
    }
}
