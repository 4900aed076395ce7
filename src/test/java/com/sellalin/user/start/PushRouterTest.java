/*
 * Tests the push-click router: click wraps given fields in a body whose extra says NATIVE_SKIP,
 * opens the router, idles the main looper and returns the intent the router started. Each test
 * closes every opened screen afterwards. Reminder pushes are followed onto MainActivity, where the
 * home tab's dialog must list the two pushed drugs, both on a cold start and when the app runs in
 * the background. A message of any other skip type must start nothing.
 */
package com.sellalin.user.start;

import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;

import com.sellalin.user.config.AppConstants;
import com.sellalin.user.start.MipushTestActivity;
import com.sellalin.user.ui.main.MainActivity;
import com.sellalin.user.ui.main.ReminderFragment;
import com.sellalin.user.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push-click router: each NATIVE_SKIP message opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushRouterTest {

    /**
     * For example, click("\"scheduleId\":\"7\"") sends
     * {"extra":{"skipType":"NATIVE_SKIP","scheduleId":"7"}}; the 2000 ms idle lets delayed routing
     * run before the started intent is read.
     */
    private static Intent click(String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MipushTestActivity.class)
                .putExtra("body", "{\"extra\":{\"skipType\":\"NATIVE_SKIP\"," + extra + "}}");
        MipushTestActivity router = Backend.open(MipushTestActivity.class, intent);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        return Backend.next(router);
    }

    @After
    public void close() {
        Backend.closeAll();
    }

    /** The main screen's home tab with no reminder due of its own, its reminder dialog free to open. */
    private static void nothingDue() throws Exception {
        Backend.SERVER.answer("medication/reminder/listCurrentReminder", 0, "success");
        Field shown = ReminderFragment.class.getDeclaredField("lastClickTime"); // its dialog opens at most once a second
        shown.setAccessible(true);
        // Reset to 0 so the once-a-second guard never blocks the dialog, whatever an earlier test
        // left in the static.
        shown.set(null, 0L);
    }

    /** The dialog of main's home tab shows the pushed reminders, those two drugs. */
    private static void showsThePushed(MainActivity main) {
        // Only a showing dialog of this very main screen with exactly two rows counts, so dialogs
        // of screens opened earlier in the run are passed over; null keeps await polling.
        RecyclerView rows = Backend.await(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.rc_tx) != null
                && ((ContextWrapper) d.getContext()).getBaseContext() == main).map(d -> (RecyclerView) d.findViewById(R.id.rc_tx)).filter(rv -> rv.getChildCount() == 2).findFirst().orElse(null));
        assertEquals("二甲双胍片", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_drug_name)).getText().toString());
        assertEquals("氨氯地平片", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_drug_name)).getText().toString());
    }

    private static String target(String extra) {
        // The short name is relative to the app package, such as
        // ".ui.reminder.mydoctor.NewDoctorActivity".
        return click(extra).getComponent().getShortClassName();
    }

    @Test
    public void opensEachTarget() throws Exception {
        Field main = MainActivity.class.getDeclaredField("instance"); // the push starts the app: no main screen yet
        main.setAccessible(true);
        // Cleared so the router finds no running main screen.
        main.set(null, null);
        nothingDue();
        int remindMark = Backend.mark();
        Intent reminders = click("\"remindIds\":\"[12,13]\"");
        assertEquals(MainActivity.class.getName(), reminders.getComponent().getClassName());
        assertEquals(2, reminders.getIntegerArrayListExtra("RemindIdsInfo").size());
        // The string "[12,13]" in the push arrives as the integer list [12, 13].
        assertEquals(Arrays.asList(12, 13), reminders.getIntegerArrayListExtra("RemindIdsInfo"));
        // its home tab asks for the reminders of the ids the router left
        showsThePushed(Backend.open(MainActivity.class, reminders));
        // The ids go to the server as a JSON array, hence the match on "remindIds":[12.
        assertTrue(Backend.request(remindMark, "medication/reminder/listMedicationReminderByRemindIds").body.contains("\"remindIds\":[12"));
        Backend.closeAll();
        Backend.SERVER.reset();
        SpUtil.remove("token");
        AppConstants.serverUrl = null;
        assertEquals(".ui.reminder.mymedicine.MyMedicineActivity", target("\"nativeSkipPage\":\"marginReminder\""));
        Intent appointment = click("\"nativeSkipPage\":\"APPOINTMENT_DETAIL\",\"scheduleId\":\"7\"");
        assertEquals(7, appointment.getIntExtra("scheduleId", 0));
        assertEquals(".ui.reminder.mydoctor.NewDoctorActivity", target("\"nativeSkipPage\":\"friendApply\""));
        assertEquals("A100", click("\"nativeSkipPage\":\"orderLogistics\",\"orderNo\":\"A100\"").getStringExtra("orderNo"));
        int mark = Backend.mark();
        Intent chat = click("\"nativeSkipPage\":\"chat\",\"fromUser\":\"201\"");
        // The chat route first asks for the doctor's info of fromUser 201, and the conversation id
        // is "d" followed by that id: 201 gives "d201".
        assertEquals("app/friend/getDoctorBaseInfo/201", Backend.request(mark, "app/friend/getDoctorBaseInfo/201").path);
        assertEquals("d201", chat.getStringExtra("conversationId"));
    }

    /** A reminder push while the app runs in the background on another tab reaches its main screen (singleTask) as a new intent. */
    @Test
    public void aReminderPushReachesTheRunningApp() throws Exception {
        nothingDue();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.tap(main.get().findViewById(R.id.rbt_shopping_cart));
        // Switched to another tab, then paused and stopped as when the app goes to the background.
        main.pause().stop();
        int mark = Backend.mark();
        // The router's intent is delivered as a new intent to the same controller, which is then
        // brought back to the front.
        main.newIntent(click("\"remindIds\":\"[12,13]\"")).restart().start().resume();
        showsThePushed(main.get());
        assertTrue(Backend.request(mark, "medication/reminder/listMedicationReminderByRemindIds").body.contains("\"remindIds\":[12"));
        main.pause().stop().destroy(); // off the event bus
    }

    @Test
    public void otherMessagesOpenNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MipushTestActivity.class)
                .putExtra("body", "{\"extra\":{\"skipType\":\"H5_SKIP\",\"nativeSkipPage\":\"chat\"}}");
        MipushTestActivity router = Backend.open(MipushTestActivity.class, intent);
        // Idled 3000 ms, longer than click waits, so a late start would also be seen.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(router).getNextStartedActivity());
    }
}
