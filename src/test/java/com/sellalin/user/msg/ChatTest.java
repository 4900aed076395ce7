package com.sellalin.user.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.sellalin.user.R;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.chat.ChatActivity;
import com.sellalin.user.ui.chat.ChatReportActivity;
import com.sellalin.user.ui.chat.ChatVoiceCallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The chat with a doctor, opened as the Messages tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void conversation() {
        Backend.mark();
        AppConstants.avatarUrl = "201";
        AppConstants.cardNo = "d201";
        AppConstants.department = "";
    }

    private ChatActivity open() {
        Intent intent = new Intent().putExtra("conversationId", "d201").putExtra("chatType", 1)
                .putExtra("username", "王医生").putExtra("headUrl", "");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        Backend.settle();
        return controller.get();
    }

    @Test
    public void logsInAndSendsATextIntoTheConversation() {
        ChatActivity chat = open();
        assertTrue(EMClient.getInstance().isConnected());
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("Hello doctor");
        chat.findViewById(R.id.btn_send).performClick();
        List<EMMessage> messages = EMClient.getInstance().chatManager().getConversation("d201").getAllMessages();
        EMMessage last = messages.get(messages.size() - 1);
        assertEquals("Hello doctor", ((EMTextMessageBody) last.getBody()).getMessage());
        assertEquals(EMMessage.Status.SUCCESS, last.status());
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
    }

    /** The doctor has an appointment, so the menu offers calls; the voice item opens the call screen. */
    @Test
    public void voiceCallItemOpensTheCallScreen() {
        ChatActivity chat = open();
        View voice = chat.findViewById(R.id.extend_item_yp);
        assertNotNull(voice);
        voice.performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatVoiceCallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("王医生", started.getStringExtra("username"));
    }

    @Test
    public void noCallItemsForARecordOnlyChat() {
        AppConstants.department = "BLZ_FLAG";
        ChatActivity chat = open();
        assertNull(chat.findViewById(R.id.extend_item_yp));
        assertNotNull(chat.findViewById(R.id.extend_item_picture));
    }

    @Test
    public void reportPopupOpensTheReportWithTheDoctor() {
        ChatActivity chat = open();
        chat.findViewById(R.id.tv_bq).performClick();
        shadowOf(chat.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_smp).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatReportActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("张三", started.getStringExtra("reportUserName"));
        assertEquals("王医生", started.getStringExtra("doctorName"));
    }

    @Test
    public void aNegativeDoctorIdHidesTheReport() {
        AppConstants.avatarUrl = "-1";
        assertEquals(View.GONE, open().findViewById(R.id.rl_bq).getVisibility());
    }
}
