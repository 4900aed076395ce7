/*
 * Starts a call screen with the call's extras and shows the call fragment in the content area.
 * start and ChatVideoCallActivity.start both build their intent through intent. On first creation
 * the fragment is added with the intent's extras as its arguments. After a re-creation the
 * fragment manager restores the fragment, so onCreate looks it up again instead of adding a second
 * one.
 */
package com.sellalin.user.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sellalin.user.voicecall.VoiceCallFragment;

/**
 * The call screen: hosts VoiceCallFragment, which reads this screen's extras ("conversationId",
 * "username", "headUrl", "isComingCall") as its arguments. Coming back to it from the call's
 * small window hands the intent to the fragment.
 */
public class ChatVoiceCallActivity extends AppCompatActivity {
    private VoiceCallFragment callFragment;

    public static void start(Context context, String conversationId, String username, String headUrl) {
        context.startActivity(intent(context, ChatVoiceCallActivity.class, conversationId, username, headUrl));
    }

    /**
     * Package-private so the video call screen can reuse it with its own class. isComingCall is
     * false here, which marks a call placed from this side.
     */
    static Intent intent(Context context, Class<?> screen, String conversationId, String username, String headUrl) {
        return new Intent(context, screen)
                .putExtra("conversationId", conversationId)
                .putExtra("username", username)
                .putExtra("headUrl", headUrl)
                .putExtra("isComingCall", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            callFragment = new VoiceCallFragment();
            callFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, callFragment).commit();
        } else {
            callFragment = (VoiceCallFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (callFragment != null) {
            callFragment.onNewIntent(intent);
        }
    }
}
