/*
 * Robolectric tests of the chat report screen against the test backend. report() opens the screen
 * with a reported user name, doctor id 201 and doctor name, then waits until the reason tags are
 * laid out. Each test taps through the screen and then checks what reached the backend. One picks
 * a reason and text and expects a save request before the screen finishes; the other submits with
 * no reason and expects a toast, no save request and a screen still open.
 */
package com.sellalin.user.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.chat.ChatReportActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The report of a chat. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Before
    public void backend() {
        // The mark is taken before each test; tests that check requests take their own mark later.
        Backend.mark();
    }

    private ChatReportActivity report() {
        Intent intent = new Intent().putExtra("reportUserName", "张三").putExtra("doctorId", 201)
                .putExtra("doctorName", "王医生");
        ChatReportActivity activity = Robolectric.buildActivity(ChatReportActivity.class, intent).setup().get();
        TagFlowLayout tags = activity.findViewById(R.id.ed_jb_content);
        // The lambda yields null until the flow layout holds three reason tags, which arrive
        // asynchronously, so no test taps before the reasons exist.
        return Backend.await(200, () -> tags.getChildCount() == 3 ? activity : null);
    }

    @Test
    public void reportSendsTheChosenReasonAndText() {
        ChatReportActivity activity = report();
        TagFlowLayout tags = activity.findViewById(R.id.ed_jb_content);
        // The second tag is the reason the body must carry as reportType; choosing it also shows
        // the free-text field that is checked next.
        Backend.tap(tags.getChildAt(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_word).getVisibility());
        ((EditText) activity.findViewById(R.id.et_word)).setText("Asked for money");
        Backend.tap(activity.findViewById(R.id.tv_submit));
        Backend.await(200, () -> activity.isFinishing() ? activity : null);
        // reduce((a, b) -> b) keeps the last matching save request, so an older report in the
        // shared request log is not read instead.
        String body = Backend.SERVER.requests().stream().filter(r -> r.path.equals("report/record/save"))
                .reduce((a, b) -> b).get().body;
        assertTrue(body, body.contains("\"reportType\":\"诈骗\"") && body.contains("Asked for money") && body.contains("201"));
        assertTrue(Backend.SERVER.log().contains("backend: POST /report/record/save -> add report/record/save")); // kept
    }

    @Test
    public void reportNeedsAReason() {
        ChatReportActivity activity = report();
        // A mark taken once the screen is up, so only requests caused by the submit tap are
        // counted.
        int before = Backend.mark();
        Backend.tap(activity.findViewById(R.id.tv_submit));
        Backend.settle();
        assertEquals("请选择举报原因", Backend.toast());
        assertTrue(Backend.requests(before, "report/record/save").isEmpty()); // no report (other tests' screens may still poll)
        assertFalse(activity.isFinishing());
    }
}
