/*
 * Exercises the doctor chat screen under Robolectric, with the Backend test helper driving it and
 * recording requests. Each test starts from conversation(), which sets the shared AppConstants the
 * Messages tab sets before a chat. open() then builds ChatActivity with the conversation intent
 * and settles it. Tests tap views and inspect the EMClient conversation's messages, started
 * intents and popups, or read back a request captured after Backend.mark. The helpers last,
 * assertOnTheRight and messages find the newest message and check that a sent bubble sits in the
 * right half of the message list.
 */
package com.sellalin.user.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.sellalin.user.R;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.hx.modules.chat.EaseChatMessageListLayout;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.chat.ChatActivity;
import com.sellalin.user.ui.chat.ChatFragment;
import com.sellalin.user.ui.chat.ChatReportActivity;
import com.sellalin.user.ui.chat.ChatVoiceCallActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/** The chat with a doctor, opened as the Messages tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void conversation() {
        // The int that mark returns is what later request lookups start from; here it is
        // discarded.
        Backend.mark();
        // avatarUrl holds the doctor id, 201 for conversation d201; the negative-id and
        // record-only tests overwrite these fields before open().
        AppConstants.avatarUrl = "201";
        AppConstants.cardNo = "d201";
        AppConstants.department = "";
    }

    private ChatActivity open() {
        // chatType 1 is a one-to-one chat; aGroupConversationSendsGroupMessages uses 2 for a
        // group.
        Intent intent = new Intent().putExtra("conversationId", "d201").putExtra("chatType", 1)
                .putExtra("username", "王医生").putExtra("headUrl", "");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // Settling after setup lets queued startup work run before the test reads views or the
        // chat client's state.
        Backend.settle();
        return controller.get();
    }

    @Test
    public void logsInAndSendsATextIntoTheConversation() {
        ChatActivity chat = open();
        assertTrue(EMClient.getInstance().isConnected());
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("Hello doctor");
        Backend.tap(chat.findViewById(R.id.btn_send));
        List<EMMessage> messages = EMClient.getInstance().chatManager().getConversation("d201").getAllMessages();
        // The sent text is the conversation's newest message, the last entry of getAllMessages.
        EMMessage last = messages.get(messages.size() - 1);
        assertEquals("Hello doctor", ((EMTextMessageBody) last.getBody()).getMessage());
        assertEquals(EMMessage.Status.SUCCESS, last.status());
        assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
        // n is the message count, so the check targets the newest row.
        assertOnTheRight(chat, messages.size());
    }

    /** A text in a group conversation goes out as a group message. */
    @Test
    public void aGroupConversationSendsGroupMessages() {
        Intent intent = new Intent().putExtra("conversationId", "g301").putExtra("chatType", 2)
                .putExtra("username", "王医生").putExtra("headUrl", "");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        Backend.settle();
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("Hello all");
        Backend.tap(chat.findViewById(R.id.btn_send));
        List<EMMessage> messages = EMClient.getInstance().chatManager().getConversation("g301").getAllMessages();
        assertEquals(EMMessage.ChatType.GroupChat, messages.get(messages.size() - 1).getChatType());
    }

    /** The album's photo and the camera's picture go out as image messages. */
    @Test
    public void albumAndCameraSendPictures() throws Exception {
        ChatActivity chat = open();
        Backend.tap(chat.findViewById(R.id.extend_item_picture));
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real temporary file, so the image body points at an existing local path.
        Uri photo = Uri.fromFile(File.createTempFile("photo", ".png"));
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, ((EMImageMessageBody) last().getBody()).getLocalUri());

        Backend.tap(chat.findViewById(R.id.extend_item_take_picture));
        ShadowActivity.IntentForResult take = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());
        Uri output = take.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the camera app writes its picture there
        // Writes three bytes where the camera would, under the app's external Pictures dir with
        // the same file name, so the length check of 3 proves the message uses that file.
        Files.write(new File(chat.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        // A capture result carries no data Intent; the activity must rely on the output URI it
        // chose itself.
        shadowOf(chat).receiveResult(take.intent, Activity.RESULT_OK, null);
        EMMessage taken = last();
        assertEquals(EMMessage.Type.IMAGE, taken.getType());
        assertEquals(3, new File(((EMImageMessageBody) taken.getBody()).getLocalUri().getPath()).length());
        // After both sends the conversation ends with the taken picture, which must be drawn as a
        // sent message.
        assertOnTheRight(chat, EMClient.getInstance().chatManager().getConversation("d201").getAllMessages().size());
    }

    private static EMMessage last() {
        List<EMMessage> messages = EMClient.getInstance().chatManager().getConversation("d201").getAllMessages();
        return messages.get(messages.size() - 1);
    }

    /** The last of n messages, a sent one, is drawn on the right of the list. */
    private static void assertOnTheRight(ChatActivity chat, int n) {
        // The list is reached by searching the decor view tree for the layout that owns it.
        RecyclerView list = messages(chat.getWindow().getDecorView());
        // Backend.row is given the expected count and position n-1, the newest row.
        View bubble = Backend.row(list, n, n - 1).findViewById(R.id.bubble);
        int left = bubble.getLeft();
        // A view's left is relative to its parent, so each ancestor's left is added up to the
        // list; for example, a bubble at 40 in a row at 600 gives 640.
        for (View parent = (View) bubble.getParent(); parent != list; parent = (View) parent.getParent()) {
            left += parent.getLeft();
        }
        // A sent bubble's left edge must pass the list's midpoint, which is 540 on a list 1080
        // wide; the failure message shows the measured value.
        assertTrue(left + " of " + list.getWidth(), left > list.getWidth() / 2);
    }

    private static RecyclerView messages(View view) {
        if (view instanceof EaseChatMessageListLayout) {
            return ((EaseChatMessageListLayout) view).getMessageListView();
        }
        // Depth-first search; the loop runs only for ViewGroups, so a leaf falls through to return
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = messages(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The doctor has an appointment, so the menu offers calls; the voice item opens the call screen. */
    @Test
    public void voiceCallItemOpensTheCallScreen() {
        ChatActivity chat = open();
        View voice = chat.findViewById(R.id.extend_item_yp);
        assertNotNull(voice);
        Backend.tap(voice);
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatVoiceCallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("王医生", started.getStringExtra("username"));
    }

    /** A turn of the phone recreates the chat; its restored fragment still calls the doctor by name. */
    @Test
    public void theChatCallsTheDoctorAfterARotation() {
        Intent intent = new Intent().putExtra("conversationId", "d201").putExtra("chatType", 1)
                .putExtra("username", "王医生").putExtra("headUrl", "");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        Backend.settle();
        // recreate destroys and re-creates the activity as a rotation does, and the new instance
        // is read back from the controller.
        ChatActivity chat = controller.recreate().get();
        Backend.settle();
        assertEquals(1, chat.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ChatFragment).count()); // one chat, not two stacked
        // The voice item must still start the call with the doctor's name after the fragment is
        // restored.
        Backend.tap(chat.findViewById(R.id.extend_item_yp));
        assertEquals("王医生", shadowOf(chat).getNextStartedActivity().getStringExtra("username"));
    }

    /** The doctor's typing notice gives way to his name again when he stops typing. */
    @Test
    public void theTitleShowsTheDoctorAgainWhenHeStopsTyping() {
        ChatActivity chat = open();
        // The chat fragment is registered under the tag chat.
        ChatFragment fragment = (ChatFragment) chat.getSupportFragmentManager().findFragmentByTag("chat");
        TextView title = chat.findViewById(R.id.title_text);
        // onNotify is called directly with the typing events, and the title text must follow them.
        fragment.onNotify("TypingBegin");
        assertEquals(chat.getString(R.string.alert_during_typing), title.getText().toString());
        fragment.onNotify("TypingEnd");
        assertEquals("王医生", title.getText().toString());
    }

    /** A closed chat no longer listens to the chat client, which outlives it. */
    @Test
    public void aClosedChatLeavesTheChatClient() throws Exception {
        Intent intent = new Intent().putExtra("conversationId", "d201").putExtra("chatType", 1)
                .putExtra("username", "王医生").putExtra("headUrl", "");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        Backend.settle();
        // The full teardown runs so onDestroy has had its chance to unregister the activity.
        controller.pause().stop().destroy();
        // multiDeviceListeners is a private field of EMClient, read by reflection to see the
        // registered listeners; the destroyed activity must not be among them.
        Field listeners = EMClient.class.getDeclaredField("multiDeviceListeners");
        listeners.setAccessible(true);
        assertFalse(((List<?>) listeners.get(EMClient.getInstance())).contains(controller.get()));
    }

    @Test
    public void noCallItemsForARecordOnlyChat() {
        // BLZ_FLAG as the department drops the call items but keeps the picture item.
        AppConstants.department = "BLZ_FLAG";
        ChatActivity chat = open();
        assertNull(chat.findViewById(R.id.extend_item_yp));
        assertNotNull(chat.findViewById(R.id.extend_item_picture));
    }

    @Test
    public void reportPopupOpensTheReportWithTheDoctor() {
        ChatActivity chat = open();
        Backend.tap(chat.findViewById(R.id.tv_bq));
        // The report popup is taken from the application's shadow as the latest popup window
        // shown; tv_smp inside it opens the report screen.
        Backend.tap(shadowOf(chat.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_smp));
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatReportActivity.class.getName(), started.getComponent().getClassName());
        // reportUserName is the session user's name and is not among the chat intent's extras.
        assertEquals("张三", started.getStringExtra("reportUserName"));
        assertEquals("王医生", started.getStringExtra("doctorName"));
    }

    /** The report names the session's user: 1001's phone, and logged in as 1003, that user's. */
    @Test
    public void theReportSendsTheSessionUsersPhone() {
        String sent = reported();
        assertTrue(sent, sent.contains("\"reportUserName\":\"张三\"") && sent.contains("\"reportPhone\":\"13800000000\""));
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // Logging in with another phone number switches the session, so the next report must carry
        // that number.
        Backend.logIn(login, "13800000003");
        Backend.next(login);
        sent = reported();
        assertTrue(sent, sent.contains("\"reportPhone\":\"13800000003\""));
    }

    /** The body of the report sent from a chat's report popup, its first reason chosen. */
    private String reported() {
        ChatActivity chat = open();
        Backend.tap(chat.findViewById(R.id.tv_bq));
        Backend.tap(shadowOf(chat.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_smp));
        ChatReportActivity report = Robolectric.buildActivity(ChatReportActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        TagFlowLayout tags = report.findViewById(R.id.ed_jb_content);
        // The lambda returns null until the three reason tags are laid out, so the tap below has a
        // child to hit.
        Backend.await(200, () -> tags.getChildCount() == 3 ? true : null);
        // Marking after setup leaves only the submit's requests to search.
        int mark = Backend.mark();
        Backend.tap(tags.getChildAt(0));
        Backend.tap(report.findViewById(R.id.tv_submit));
        // The report/record/save request made after the mark is looked up and its body returned
        // for the string checks.
        return Backend.request(mark, "report/record/save").body;
    }

    @Test
    public void aNegativeDoctorIdHidesTheReport() {
        // A negative doctor id in avatarUrl hides the whole report row rl_bq.
        AppConstants.avatarUrl = "-1";
        assertEquals(View.GONE, open().findViewById(R.id.rl_bq).getVisibility());
    }
}
