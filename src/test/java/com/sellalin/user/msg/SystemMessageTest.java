package com.sellalin.user.msg;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.vip.SystemMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The system notices screen. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    @Before
    public void backend() {
        Backend.mark();
    }

    @Test
    public void noticesAreListedReadAndClearedAll() {
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_system_message);
        Backend.await(200, () -> list.getAdapter().getItemCount() == 2 ? list : null);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        Backend.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_message));
        Backend.tap(activity.findViewById(R.id.tv_save));
        Backend.await(200, () -> Backend.paths().contains("sys/notify/read/n1 ") ? "" : null);
        Backend.await(200, () -> Backend.paths().contains("sys/notify/read/all ") ? "" : null);
    }
}
