/*
 * Drives the voice call screen and the XG push receiver under Robolectric. The call helper opens
 * an outgoing call (isComingCall false) to a doctor conversation. The timing tests advance the
 * main looper's clock to reach the hang-up and ring-timeout states without real delays. The
 * receiver tests call its callbacks directly, then check the notification manager and the stored
 * push channel id.
 */
package com.sellalin.user.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.call.AppManager;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.chat.ChatVoiceCallActivity;
import com.sellalin.user.ui.receiver.XGMessageReceiver;
import com.sellalin.user.utils.SPUtils;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The call screen the chat opens, and the XG push receiver. */
@RunWith(RobolectricTestRunner.class)
public class CallAndPushTest {

    private static ChatVoiceCallActivity call() {
        Intent intent = new Intent().putExtra("conversationId", "d201").putExtra("username", "王医生")
                .putExtra("isComingCall", false);
        return Robolectric.buildActivity(ChatVoiceCallActivity.class, intent).setup().get();
    }

    /**
     * Advances the main looper's clock by millis, running every task posted for that window, so
     * delayed callbacks fire deterministically.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String state(ChatVoiceCallActivity call) {
        return ((TextView) call.findViewById(R.id.tv_call_state)).getText().toString();
    }

    @Test
    public void hangingUpBeforeAnswerCancelsTheCallAndClosesTheScreen() {
        ChatVoiceCallActivity call = call();
        assertEquals("王医生", ((TextView) call.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals(View.VISIBLE, call.findViewById(R.id.btn_hangup_call).getVisibility());
        // The call screen must have marked a call active on the shared AppManager singleton by the
        // end of setup.
        assertTrue(AppManager.getInstance().callActive);
        Backend.tap(call.findViewById(R.id.btn_hangup_call));
        // The cancelled state and finishing are expected only once the work posted within the next
        // 300 ms has run.
        wait(300);
        assertEquals(call.getString(R.string.Has_been_cancelled), state(call));
        assertTrue(call.isFinishing());
    }

    @Test
    public void anUnansweredCallEndsAfterFiftySeconds() {
        ChatVoiceCallActivity call = call();
        // At 49 s the call is still ringing; 1.5 s more reaches 50.5 s, past the fifty-second
        // limit, so the not-answered state and finish must follow.
        wait(49_000);
        assertTrue(!call.isFinishing());
        wait(1_500);
        assertEquals(call.getString(R.string.The_other_party_did_not_answer_new), state(call));
        assertTrue(call.isFinishing());
    }

    @Test
    public void clickingAPushClearsTheNotifications() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(1, new Notification());
        new XGMessageReceiver().onNotifactionClickedResult(context, new XGPushClickedResult(XGPushClickedResult.NOTIFACTION_CLICKED_TYPE));
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void onlyASuccessfulRegistrationKeepsThePushToken() {
        Context context = RuntimeEnvironment.getApplication();
        // A nonzero result code, 10 here, must leave the stored channel id empty; only code 0
        // stores the token.
        new XGMessageReceiver().onRegisterResult(context, 10, new XGPushRegisterResult("bad"));
        assertEquals("", SPUtils.getPushChannelId(context));
        new XGMessageReceiver().onRegisterResult(context, 0, new XGPushRegisterResult("xg-1"));
        assertEquals("xg-1", SPUtils.getPushChannelId(context));
    }
}
