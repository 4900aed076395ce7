/*
 * Checks how the network layer handles a reply, using the friend-request call that a tap on
 * MainActivity's reminder tab triggers. A stored token and user id go out in the headers and body;
 * a code-0 style success updates the badge, code 4 clears the token and opens login, and any other
 * code shows the reply's message as a toast. Each test scripts the server's answer before tapping,
 * and the after-hook resets the server so one test's scripted answer doesn't reach another.
 */
package com.sellalin.user.network;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.main.MainActivity;
import com.sellalin.user.util.SpUtil;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.sellalin.user.start.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tap on the reminder tab makes MainActivity's presenter ask for the doctors' friend requests; the reply is routed by its code. */
@RunWith(RobolectricTestRunner.class)
public class ResultRoutingTest {
    static final String PATH = "app/friend/getPatientFriendRequests";

    @After
    public void reset() {
        closeAll();
        SERVER.reset();
    }

    private MainActivity tapReminderTab() {
        // The token and user id are stored before the screen opens, so the request built on the
        // tap can read them.
        SpUtil.put("token", "token-1001");
        SpUtil.put("user_id", "1001");
        MainActivity main = open(MainActivity.class, null);
        View tab = main.findViewById(R.id.rbt_reminder);
        // A down and an up event at the same time and point form a tap the tab's own touch
        // handling sees.
        long now = SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        return main;
    }

    @Test
    public void successReachesTheScreenWithTheHeaders() throws Exception {
        // The request log's size before the tap, so requests(mark, PATH) only looks at what the
        // tap caused.
        int mark = SERVER.requests().size();
        MainActivity main = tapReminderTab();
        TextView badge = main.findViewById(R.id.tv_repay_count_dot);
        // The server's default answer leads to a badge count of 2.
        await(() -> "2".contentEquals(badge.getText()));
        BackendServer.Request sent = requests(mark, PATH).get(0);
        assertEquals("token-1001", sent.headers.get("token"));
        // The device info header is a JSON text holding a model field.
        assertTrue(sent.headers.get("deviceInfo"), sent.headers.get("deviceInfo").contains("\"model\""));
        assertTrue(sent.body, sent.body.contains("\"patientid\":\"1001\""));
    }

    @Test
    public void code4OpensTheLoginScreen() throws Exception {
        SERVER.answer(PATH, 4, "login expired");
        MainActivity main = tapReminderTab();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda hand the started intent back out.
        await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(NewLoginActivity.class.getName(), next[0].getComponent().getClassName());
        // Code 4 also clears the stored token, read back here with an empty default.
        assertEquals("", SpUtil.get("token", ""));
    }

    @Test
    public void otherCodeToastsItsMsg() throws Exception {
        SERVER.answer(PATH, 500, "server busy");
        tapReminderTab();
        await(() -> "server busy".equals(ShadowToast.getTextOfLatestToast()));
    }
}
