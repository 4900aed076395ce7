package com.sellalin.user.ui.chat;

import android.content.Context;

/**
 * The video call screen. The chat stand-in carries no video, so it runs the call like a voice call.
 */
public class ChatVideoCallActivity extends ChatVoiceCallActivity {

    public static void start(Context context, String conversationId, String username, String headUrl) {
        context.startActivity(intent(context, ChatVideoCallActivity.class, conversationId, username, headUrl));
    }
}
