/*
 * Hosts MyMessageFragment in a bare FragmentActivity and checks the Messages tab list, with a
 * session token stored first. open() adds the fragment, finds its RecyclerView and settles it.
 * settle and the inline waits repeatedly measure and lay out the list, so posted adapter updates
 * produce view holders. Tests then tap rows, long-press them and confirm the delete dialog. They
 * check the intents started, the AppConstants set for the chat, and the request paths or queries
 * Backend captured after a mark.
 */
package com.sellalin.user.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.chat.ChatActivity;
import com.sellalin.user.ui.main.MyMessageFragment;
import com.sellalin.user.ui.vip.SystemMessageActivity;
import com.sellalin.user.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


/** The Messages tab: the doctor conversations from the stand-in, opening one (which reads it), deleting one. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {
    /**
     * host is kept so tests can pause and resume the tab around opening a chat.
     */
    private ActivityController<FragmentActivity> host;
    private FragmentActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        Backend.mark();
        // Stored before the fragment is added, so its first load already has a token.
        SpUtil.put("token", "token-1001");
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = host.get();
        // commitNow attaches the fragment synchronously, so its views exist for the findViewById
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyMessageFragment()).commitNow();
        list = activity.findViewById(R.id.recyclerView);
        settle();
    }

    @After
    public void close() {
        // Closes activities Backend opened, such as the chat in openingAChatReadsItsConversation,
        // so none outlive the test.
        Backend.closeAll();
    }

    private void settle() {
        // A one-element array serves as a counter the lambda can change, since captured locals
        // must be effectively final.
        int[] rounds = {0};
        Backend.await(200, () -> {
            // RecyclerView creates view holders during layout, so each round measures it and lays
            // it out at 1080 by 4000.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            // Returning null keeps Backend.await polling; the list is returned on the 25th round,
            // so queued work gets 25 rounds to land.
            return ++rounds[0] == 25 ? list : null;
        });
    }

    /** Row 0 is the header (the newest system notice and the unread ones' count); the two conversations follow, with the unread badge on the first. */
    @Test
    public void listsConversationsWithUnreadCounts() {
        assertEquals(3, list.getAdapter().getItemCount());
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("您的包月服务将在3天后到期。", ((TextView) header.findViewById(R.id.tv_message_system)).getText().toString());
        assertEquals("2026-12-16 09:00", ((TextView) header.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("1", ((TextView) header.findViewById(R.id.tv_message_num)).getText().toString());
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("王医生", ((TextView) first.findViewById(R.id.tv_doctor_name)).getText().toString());
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_notification)).getText().toString());
        // The second conversation has no unread count, so its badge is GONE.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_notification).getVisibility());
    }

    @Test
    public void tappingAConversationOpensItsChat() {
        // Position 1 is the first conversation, since 0 is the header.
        Backend.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("d201", started.getStringExtra("conversationId"));
        // Opening a chat also stores the doctor id and conversation id in the shared AppConstants,
        // which ChatTest sets by hand before opening a chat.
        assertEquals("201", AppConstants.avatarUrl);
        assertEquals("d201", AppConstants.cardNo);
    }

    /** The chat, on each resume, tells the server it is open: back on the tab, its unread count is gone. */
    @Test
    public void openingAChatReadsItsConversation() {
        Backend.tap(list.findViewHolderForAdapterPosition(1).itemView);
        int mark = Backend.mark();
        // Pausing the tab mirrors the chat covering it, so the resume below reloads the list as
        // returning to the tab does.
        host.pause();
        Backend.open(ChatActivity.class, shadowOf(activity).getNextStartedActivity());
        // The chat's resume sends websocket/sendMessage with the doctor id as toUser and the
        // conversation id as hxUserName.
        String sent = Backend.request(mark, "websocket/sendMessage").query;
        assertTrue(sent, sent.contains("toUser=201") && sent.contains("hxUserName=d201"));
        Backend.closeAll();
        host.resume(); // the tab asks for the conversations again
        // Polls until the first conversation's badge is gone, laying out again each round so the
        // reloaded rows are bound.
        View first = Backend.await(200, () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            View row = list.findViewHolderForAdapterPosition(1).itemView;
            return row.findViewById(R.id.tv_notification).getVisibility() == View.GONE ? row : null;
        });
        assertEquals("王医生", ((TextView) first.findViewById(R.id.tv_doctor_name)).getText().toString());
    }

    @Test
    public void deletingAConversationAsksThenTellsTheServer() {
        // Position 2 is the second conversation, d202; performLongClick runs the long-click
        // handler that shows the confirm dialog.
        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        settle();
        String paths = Backend.paths();
        // The delete path carries the doctor id, then the conversation id: 202 and d202.
        assertTrue(paths, paths.contains("websocket/delPatientList/202/d202"));
        assertTrue(paths, paths.contains("websocket/unread/empty"));
        assertEquals(2, list.getAdapter().getItemCount()); // the list again, without it
        assertEquals("王医生", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_doctor_name)).getText().toString());
    }

    /** A long press on a conversation asks to delete it and opens no chat. */
    @Test
    public void longPressAsksToDeleteWithoutOpeningTheChat() {
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        long down = SystemClock.uptimeMillis();
        // A real press at (5,5) is held for the long-press timeout plus 100 ms and then released,
        // so the framework's own long-press and click handling decide what runs.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(); // a click runs posted after the release
        // The long press must show the delete dialog, and the click that follows the release must
        // start no chat.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** After another conversation was opened, a delete clears the unread of the deleted one. */
    @Test
    public void deletingAConversationClearsItsOwnUnread() {
        Backend.tap(list.findViewHolderForAdapterPosition(1).itemView); // 王医生's chat, d201
        // The mark comes after d201 is opened, so the clear request found is the one the delete
        // sends.
        int mark = Backend.mark();
        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        String cleared = Backend.request(mark, "websocket/unread/empty").query;
        // The clear must name 202 and d202, the deleted conversation, not d201, which was opened
        // before.
        assertTrue(cleared, cleared.contains("fromUser=202") && cleared.contains("hxUserName=d202"));
    }

    @Test
    public void systemMessagesEntryOpensTheNotices() {
        // ll_new_system is the system notices entry inside the header row.
        Backend.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_new_system));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SystemMessageActivity.class.getName(), started.getComponent().getClassName());
    }
}
