/*
 * Robolectric test of the system notices screen against the test backend. It waits for two seeded
 * notices, reads the first, deletes the second by a long press, and marks all as read. After each
 * step it checks the request path the screen sent and the list it reloaded.
 */
package com.sellalin.user.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.vip.SystemMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The system notices screen. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    @Before
    public void backend() {
        Backend.mark();
    }

    /** Each change is followed by a fresh list: a notice read loses its dot, a deleted one goes, all read reloads it. */
    @Test
    public void noticesAreListedReadDeletedAndClearedAll() {
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_system_message);
        // No row is tapped until the adapter holds both notices.
        Backend.await(200, () -> list.getAdapter().getItemCount() == 2 ? list : null);
        Backend.tap(Backend.row(list, 0).findViewById(R.id.tv_message));
        // The first row's unread dot must become INVISIBLE (not GONE) once the reloaded list is
        // bound after the read call.
        Backend.await(200, () -> Backend.row(list, 0).findViewById(R.id.tv_cicle).getVisibility() == View.INVISIBLE);
        // The logged path carries the notice id n1, followed by a trailing space.
        assertTrue(Backend.paths().contains("sys/notify/read/n1 "));
        // A long press on the second row deletes notice n2, and the list then drops to one item.
        Backend.row(list, 1).performLongClick();
        Backend.await(200, () -> list.getAdapter().getItemCount() == 1 ? list : null);
        assertTrue(Backend.paths().contains("sys/notify/delMsg/n2 "));
        // A fresh mark, so the read-all request and the reload below must be ones sent after the
        // 全部已读 tap.
        int mark = Backend.mark();
        Backend.tap(activity.findViewById(R.id.tv_save));
        Backend.request(mark, "sys/notify/read/all");
        Backend.request(mark, "sys/notify/list"); // and the list again
    }
}
