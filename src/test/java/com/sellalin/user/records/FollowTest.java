package com.sellalin.user.records;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.ui.reminder.myfocus.AddMyCareActivity;
import com.sellalin.user.ui.reminder.myfocus.HisMedicationActivity;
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
        Backend.mark();
    }

    @Test
    public void addsAScannedPatientToMyCare() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MyCareActivity care = Robolectric.buildActivity(MyCareActivity.class).setup().get();
        TextView first = Backend.row(care.findViewById(R.id.rv_my_flower), 3, 1).findViewById(R.id.tv_doctor_name);
        assertEquals("王芳", first.getText().toString());
        Backend.tap(care.findViewById(R.id.iv_scan));
        Intent scan = Backend.await(() -> shadowOf(care).getNextStartedActivityForResult()).intent;
        shadowOf(care).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", AesCrypter.getInstance().encrypt("{\"patientid\":12}")));
        Intent add = shadowOf(care).getNextStartedActivity();
        assertEquals(12, add.getIntExtra("patientId", 0));

        int mark = Backend.mark();
        Activity screen = Robolectric.buildActivity(AddMyCareActivity.class, add).setup().get();
        TextView name = screen.findViewById(R.id.tv_name);
        Backend.await(() -> name.getText().length() > 0 ? true : null);
        assertEquals("孙丽", name.getText().toString());
        ((EditText) name).setText("孙阿姨"); // the remark name, which can be changed
        Backend.tap(screen.findViewById(R.id.ll_next));
        String body = Backend.request(mark, "follow/save").body;
        assertTrue(body, body.contains("\"followedId\":12") && body.contains("孙阿姨"));
        Backend.await(() -> screen.isFinishing() ? true : null);
    }

    /** The new-invitations count on my care, and a cared person's page with today's reminders and their medicines. */
    @Test
    public void opensACaredPersonsPage() {
        MyCareActivity care = Robolectric.buildActivity(MyCareActivity.class).setup().get();
        TextView invitations = Backend.row(care.findViewById(R.id.rv_my_flower), 3, 0).findViewById(R.id.tv_notification);
        Backend.await(() -> "2".equals(invitations.getText().toString()));
        Backend.tapRow(care.getWindow().getDecorView(), "王芳");
        Intent open = Backend.next(care);
        assertEquals(HisMedicationActivity.class.getName(), open.getComponent().getClassName());

        int mark = Backend.mark();
        Activity page = Robolectric.buildActivity(HisMedicationActivity.class, open).setup().get();
        assertTrue(Backend.request(mark, "follow/followed/medication/list/v3").body.contains("201"));
        RecyclerView today = page.findViewById(R.id.rc_medical_today);
        Backend.await(() -> Backend.count(today) == 1);
        Backend.text(page.getWindow().getDecorView(), "阿莫西林胶囊"); // the page of their medicines
    }

    @Test
    public void acceptsAFollowInvitation() {
        Activity invitations = Robolectric.buildActivity(NewInvitationActivity.class).setup().get();
        TextView accept = Backend.row(invitations.findViewById(R.id.rv_new_invitation), 4, 1).findViewById(R.id.tv_ty);
        Backend.tap(accept);
        Intent open = shadowOf(invitations).getNextStartedActivity();
        assertEquals(InvitationDetailsActivity.class.getName(), open.getComponent().getClassName());

        int mark = Backend.mark();
        Activity detail = Robolectric.buildActivity(InvitationDetailsActivity.class, open).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        Backend.await(() -> name.getText().length() > 0 ? true : null);
        assertEquals("张敏", name.getText().toString());
        Backend.tap(detail.findViewById(R.id.ll_next));
        String body = Backend.request(mark, "follow/update").body;
        assertTrue(body, body.contains("\"followId\":21") && body.contains("\"status\":\"1\""));
        Backend.await(() -> detail.isFinishing() ? true : null);
    }
}
