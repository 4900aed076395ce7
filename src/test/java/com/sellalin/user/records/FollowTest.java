package com.sellalin.user.records;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.bean.FlowerConfigList;
import com.sellalin.user.start.Backend;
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

import android.os.Parcel;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My care (the home tab's and messages' entry): add a scanned patient to my care, accept a follow invitation, see a followed person's medicines. */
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
        Backend.tap(screen.findViewById(R.id.ll_next));
        String body = Backend.request(mark, "follow/save").body;
        assertTrue(body, body.contains("\"followedId\":12") && body.contains("孙丽"));
        Backend.await(() -> screen.isFinishing() ? true : null);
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

    @Test
    public void showsAFollowedPersonsMedicines() {
        Parcel shared = Parcel.obtain(); // the one part that the person shares: 3, their medicines
        shared.writeInt(1);
        shared.writeInt(21);
        shared.writeInt(3);
        shared.writeInt(1);
        shared.setDataPosition(0);
        ArrayList<FlowerConfigList> config = new ArrayList<>();
        config.add(FlowerConfigList.CREATOR.createFromParcel(shared));
        Intent open = new Intent().putExtra("name", "张敏").putExtra("id", 301).putParcelableArrayListExtra("FlowerConfigList", config);
        int mark = Backend.mark();
        Activity screen = Robolectric.buildActivity(HisMedicationActivity.class, open).setup().get();
        assertTrue(Backend.request(mark, "follow/followed/medical/list/v3").body.contains("301"));
        Backend.text(screen.getWindow().getDecorView(), "二甲双胍片");
    }
}
