package com.sellalin.user.remind;

import android.content.Intent;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.consultation.doctorprofile.DoctorProfileActivity;
import com.sellalin.user.ui.reminder.mydoctor.MyDoctorListActivity;
import com.sellalin.user.ui.reminder.mydoctor.NewDoctorActivity;
import com.sellalin.user.util.SpUtil;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's doctor screens: my doctors (open a profile), doctor invitations (accept), a doctor's profile (add as friend). */
@RunWith(RobolectricTestRunner.class)
public class DoctorsTest {

    @After
    public void close() {
        Backend.closeAll();
    }

    @Before
    public void logIn() {
        SpUtil.put("user_id", "1");
        SpUtil.put("token", "t1");
    }

    @Test
    public void myDoctorsOpenADoctorsProfile() {
        int mark = Backend.mark();
        MyDoctorListActivity activity = Backend.open(MyDoctorListActivity.class, null);
        Backend.request(mark, "app/friend/getPatientFriends/v3");
        Backend.text(activity.findViewById(R.id.rv_my_doctor), "李医生");
        Backend.tapRow(activity.findViewById(R.id.rv_my_doctor), "王医生");
        Intent next = Backend.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(DoctorProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(201, next.getIntExtra("doctorId", 0));
    }

    @Test
    public void acceptingAnInvitationTellsTheServer() {
        int mark = Backend.mark();
        NewDoctorActivity activity = Backend.open(NewDoctorActivity.class, null);
        Backend.text(activity.findViewById(R.id.rv_new_doctor), "李医生");
        Backend.tap(((android.view.View) Backend.text(activity.findViewById(R.id.rv_new_doctor), "王医生").getParent())
                .findViewById(R.id.tv_jj));
        String body = Backend.request(mark, "app/friend/updateFriendship/v3").body;
        assertTrue(body, body.contains("\"id\":1") && body.contains("\"status\":2"));
    }

    @Test
    public void aProfileShowsTheDoctorAndAddsAFriend() {
        Intent intent = new Intent().putExtra("WEB_TILENAME", "王医生").putExtra("doctorId", 201);
        int mark = Backend.mark();
        DoctorProfileActivity activity = Backend.open(DoctorProfileActivity.class, intent);
        Backend.request(mark, "special/doctor/detail/201");
        Backend.text(activity.getWindow().getDecorView(), "市人民医院");
        Backend.text(activity.findViewById(R.id.rc_month_server), "199");
        Backend.tap(activity.findViewById(R.id.ll_add_doctor));
        String body = Backend.request(mark, "app/friend/insertFriendship").body;
        assertTrue(body, body.contains("\"doctorid\":201") && body.contains("\"patientid\":1"));
    }
}
