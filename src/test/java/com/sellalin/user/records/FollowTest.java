package com.sellalin.user.records;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.ui.reminder.myfocus.AddMyCareActivity;
import com.sellalin.user.ui.reminder.myfocus.InvitationDetailsActivity;
import com.sellalin.user.ui.reminder.myfocus.MyCareActivity;
import com.sellalin.user.ui.reminder.myfocus.NewInvitationActivity;
import com.sellalin.user.util.AesCrypter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My care (the home tab's and messages' entry): add a scanned patient to my care, accept a follow invitation. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    @BeforeClass
    public static void pointTheAppAtTheStandIn() {
        Stand.mark();
    }

    @Test
    public void addsAScannedPatientToMyCare() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MyCareActivity care = Robolectric.buildActivity(MyCareActivity.class).setup().get();
        TextView first = Stand.row(care.findViewById(R.id.rv_my_flower), 3, 1).findViewById(R.id.tv_doctor_name);
        assertEquals("王芳", first.getText().toString());
        Stand.tap(care.findViewById(R.id.iv_scan));
        Intent scan = Stand.await(() -> shadowOf(care).getNextStartedActivityForResult()).intent;
        shadowOf(care).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", AesCrypter.getInstance().encrypt("{\"patientid\":12}")));
        Intent add = shadowOf(care).getNextStartedActivity();
        assertEquals(12, add.getIntExtra("patientId", 0));

        int mark = Stand.mark();
        Activity screen = Robolectric.buildActivity(AddMyCareActivity.class, add).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        Stand.await(() -> name.getText().length() > 0 ? true : null);
        assertEquals("孙丽", name.getText().toString());
        Stand.tap(screen.findViewById(R.id.ll_next));
        String body = Stand.request(mark, "follow/save").body;
        assertTrue(body, body.contains("\"followedId\":12") && body.contains("孙丽"));
        Stand.await(() -> screen.isFinishing() ? true : null);
    }

    @Test
    public void acceptsAFollowInvitation() {
        Activity invitations = Robolectric.buildActivity(NewInvitationActivity.class).setup().get();
        TextView accept = Stand.row(invitations.findViewById(R.id.rv_new_invitation), 4, 1).findViewById(R.id.tv_ty);
        Stand.tap(accept);
        Intent open = shadowOf(invitations).getNextStartedActivity();
        assertEquals(InvitationDetailsActivity.class.getName(), open.getComponent().getClassName());

        int mark = Stand.mark();
        Activity detail = Robolectric.buildActivity(InvitationDetailsActivity.class, open).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        Stand.await(() -> name.getText().length() > 0 ? true : null);
        assertEquals("张敏", name.getText().toString());
        Stand.tap(detail.findViewById(R.id.ll_next));
        String body = Stand.request(mark, "follow/update").body;
        assertTrue(body, body.contains("\"followId\":21") && body.contains("\"status\":\"1\""));
        Stand.await(() -> detail.isFinishing() ? true : null);
    }
}
