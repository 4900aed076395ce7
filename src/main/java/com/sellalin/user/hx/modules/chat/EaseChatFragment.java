package com.sellalin.user.hx.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.sellalin.user.hx.modules.chat.interfaces.OnChatLayoutListener;

import java.util.List;

/**
 * A conversation screen: reads "conversationId" and "chatType" from its arguments, shows the
 * conversation's messages and sends what is typed. Messages that arrive for the conversation are
 * shown at once and count as read. A subclass that is an OnChatLayoutListener hears the chat area's
 * events.
 */
public class EaseChatFragment extends Fragment {
    protected EaseChatLayout chatLayout;
    protected Activity activity;
    protected String conversationId;
    protected int chatType;

    private final EMMessageListener incomingListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (message.conversationId().equals(conversationId) && activity != null) {
                    activity.runOnUiThread(() -> {
                        if (chatLayout != null) {
                            markAllRead();
                            chatLayout.getChatMessageListLayout().refreshToLatest();
                        }
                    });
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatLayout = new EaseChatLayout(inflater.getContext());
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            conversationId = args.getString("conversationId");
            chatType = args.getInt("chatType", 1);
        }
        initChatViews();
        chatLayout.init(conversationId, chatType);
        if (this instanceof OnChatLayoutListener) {
            chatLayout.setOnChatLayoutListener((OnChatLayoutListener) this);
        }
        registerRecallListener();
        observeEvents();
        markAllRead();
        chatLayout.getChatMessageListLayout().refreshToLatest();
        EMClient.getInstance().chatManager().addMessageListener(incomingListener);
    }

    private void markAllRead() {
        EMClient.getInstance().chatManager().getConversation(conversationId).markAllMessagesAsRead();
    }

    public void initChatViews() {
    }

    public void observeEvents() {
    }

    public void registerRecallListener() {
    }

    public void onChatItemClick(View view, int position) {
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(incomingListener);
        super.onDestroyView();
        onViewDestroyed();
    }

    protected void onViewDestroyed() {
    }
}
