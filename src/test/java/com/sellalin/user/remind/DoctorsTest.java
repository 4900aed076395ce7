package com.sellalin.user.remind;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.bean.AppointmentInfoBean;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.chat.ChatActivity;
import com.sellalin.user.ui.consultation.doctorprofile.DoctorProfileActivity;
import com.sellalin.user.ui.doctordetails.consultation.AddInterviewerActivity;
import com.sellalin.user.ui.doctordetails.consultation.ConsultationActivity;
import com.sellalin.user.ui.reminder.mydoctor.MyDoctorListActivity;
import com.sellalin.user.ui.reminder.mydoctor.NewDoctorActivity;
import com.sellalin.user.util.SpUtil;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's doctor screens: my doctors (open a profile), doctor invitations (accept, refuse), a doctor's profile (add as friend). */
@RunWith(RobolectricTestRunner.class)
public class DoctorsTest {

    @After
    public void close() {
        Backend.closeAll();
    }

    @Before
    public void logIn() {
        SpUtil.put("user_id", "1001");
        SpUtil.put("token", "token-1001");
    }

    @Test
    public void myDoctorsOpenADoctorsProfile() {
        int mark = Backend.mark();
        MyDoctorListActivity activity = Backend.open(MyDoctorListActivity.class, null);
        Backend.request(mark, "app/friend/getPatientFriends/v3");
        Backend.text(activity.findViewById(R.id.rv_my_doctor), "李医生");
        Backend.text(activity.findViewById(R.id.rv_my_doctor), "心衰随访管理"); // the first two of 王医生's three managements
        Backend.tapRow(activity.findViewById(R.id.rv_my_doctor), "王医生");
        Intent next = Backend.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(DoctorProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(201, next.getIntExtra("doctorId", 0));
    }

    @Test
    public void aSearchThatFindsNobodyEmptiesTheList() {
        int mark = Backend.mark();
        MyDoctorListActivity activity = Backend.open(MyDoctorListActivity.class, null);
        View list = activity.findViewById(R.id.rv_my_doctor);
        Backend.text(list, "李医生");
        ((EditText) activity.findViewById(R.id.et_search)).setText("周");
        Backend.await(() -> Backend.requests(mark, "app/friend/getPatientFriends/v3").stream().anyMatch(r -> r.body.contains("周")));
        Backend.await(() -> Backend.shown(list, "李医生") == null && Backend.shown(list, "王医生") == null);
    }

    @Test
    public void videoWithADoctorWhoseVideoIsClosedDoesNotOpenTheChat() {
        NewDoctorActivity invitations = Backend.open(NewDoctorActivity.class, null);
        Backend.tap(row(invitations, "赵医生").findViewById(R.id.tv_jj)); // accepted: voice open, video closed
        MyDoctorListActivity activity = Backend.open(MyDoctorListActivity.class, null);
        View row = Backend.text(activity.findViewById(R.id.rv_my_doctor), "赵医生");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Backend.tap(row.findViewById(R.id.ll_sp_wz));
        assertEquals("暂未开通", Backend.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void answeredInvitationsLeaveThePendingOnes() {
        int mark = Backend.mark();
        MyDoctorListActivity doctors = Backend.open(MyDoctorListActivity.class, null);
        TextView pending = doctors.findViewById(R.id.tv_notification);
        Backend.await(() -> "2".contentEquals(pending.getText()) ? true : null);
        NewDoctorActivity activity = Backend.open(NewDoctorActivity.class, null);
        Backend.text(activity.findViewById(R.id.rv_new_doctor), "王医生"); // accepted before: listed, not pending
        Backend.text(activity.findViewById(R.id.rv_new_doctor), "孙医生"); // one without a photo is listed too
        Backend.tap(row(activity, "赵医生").findViewById(R.id.tv_jj));
        String body = Backend.request(mark, "app/friend/updateFriendship/v3").body;
        assertTrue(body, body.contains("\"id\":2") && body.contains("\"status\":2"));
        Backend.await(() -> "1".contentEquals(pending.getText()) ? true : null);
        Backend.text(doctors.findViewById(R.id.rv_my_doctor), "赵医生"); // accepted: among my doctors, with the doctor's fields
        Backend.text(doctors.findViewById(R.id.rv_my_doctor), "第三医院");
        Backend.tap(row(activity, "孙医生").findViewById(R.id.tv_ty));
        Backend.await(() -> pending.getVisibility() == View.GONE ? true : null);
        Backend.await(() -> Backend.shown(activity.findViewById(R.id.rv_new_doctor), "孙医生") == null ? true : null); // refused: gone
        assertEquals(View.GONE, row(activity, "赵医生").findViewById(R.id.tv_jj).getVisibility());
        assertNull(Backend.shown(doctors.findViewById(R.id.rv_my_doctor), "孙医生")); // and not among my doctors
    }

    /** The invitation row that shows the doctor's name. */
    private static View row(NewDoctorActivity activity, String doctor) {
        return (View) Backend.text(activity.findViewById(R.id.rv_new_doctor), doctor).getParent();
    }

    /** A patient added for a consultation at age 0 comes back with the months entered. */
    @Test
    public void anInfantAddedForAConsultationKeepsHisMonths() {
        ConsultationActivity consultation = Backend.open(ConsultationActivity.class, null);
        Backend.tap(consultation.findViewById(R.id.tv_add_patient));
        AddInterviewerActivity form = Backend.open(AddInterviewerActivity.class, Backend.next(consultation));
        ((EditText) form.findViewById(R.id.ed_patient_name)).setText("小明");
        ((EditText) form.findViewById(R.id.ed_patient_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.ed_age)).setText("0");
        ((EditText) form.findViewById(R.id.ed_month)).setText("5");
        Backend.tap(form.findViewById(R.id.tv_next));
        assertEquals("小明  13800000000  5个月", ((TextView) consultation.findViewById(R.id.tv_patient)).getText().toString());
    }

    @Test
    public void aProfileShowsTheDoctorAndAddsAFriend() {
        Intent intent = new Intent().putExtra("WEB_TILENAME", "赵医生").putExtra("doctorId", 203);
        int mark = Backend.mark();
        DoctorProfileActivity activity = Backend.open(DoctorProfileActivity.class, intent);
        Backend.request(mark, "special/doctor/detail/203");
        Backend.text(activity.getWindow().getDecorView(), "第三医院");
        Backend.request(mark, "app/friend/isFriend");
        Backend.settle();
        Backend.tapRow(activity.findViewById(R.id.rc_month_server), "69"); // not a friend yet: a plan asks to add the doctor
        assertEquals(View.GONE, activity.findViewById(R.id.ll_next).getVisibility());
        Backend.tap(activity.findViewById(R.id.ll_add_doctor));
        String body = Backend.request(mark, "app/friend/insertFriendship").body;
        assertTrue(body, body.contains("\"doctorid\":203") && body.contains("\"patientid\":1"));
        Backend.await(() -> Backend.requests(mark, "special/doctor/detail/203").size() > 1 ? true : null); // reloaded on the answer

        MyDoctorListActivity doctors = Backend.open(MyDoctorListActivity.class, null);
        Backend.text(doctors.findViewById(R.id.rv_my_doctor), "赵医生");
        Backend.text(doctors.findViewById(R.id.rv_my_doctor), "第三医院"); // the doctor's fields came with the friend
        DoctorProfileActivity again = Backend.open(DoctorProfileActivity.class, intent);
        Backend.text(again.getWindow().getDecorView(), "第三医院");
        Backend.await(() -> { // a friend now: a plan leads on to its payment, no longer to adding the doctor
            Backend.tapRow(again.findViewById(R.id.rc_month_server), "69");
            return again.findViewById(R.id.ll_next).getVisibility() == View.VISIBLE ? true : null;
        });
    }

    /** A profile shows what the patient's packages with the doctor leave, and that a free doctor's patient is free. */
    @Test
    public void aProfileShowsThePatientsPackageWithTheDoctor() {
        DoctorProfileActivity wang = profile(201, "王医生");
        Backend.text(wang.findViewById(R.id.tv_voice_inquiry_charging_standard), "剩余3次");
        Backend.text(wang.findViewById(R.id.tv_sp_wz_charging_standard), "剩余2次");
        DoctorProfileActivity li = profile(202, "李医生");
        Backend.text(li.findViewById(R.id.tv_voice_inquiry_charging_standard), li.getString(R.string.free));
    }

    /** The chat opened from a doctor's profile offers calls with that doctor's prices and what the patient has left. */
    @Test
    public void theChatsCallItemsAreTheDoctors() {
        DoctorProfileActivity li = profile(202, "李医生");
        int mark = Backend.mark();
        Backend.tap(li.findViewById(R.id.tv_graphic_consultation_off_hand));
        Intent chat = Backend.next(li);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatActivity activity = Backend.open(ChatActivity.class, chat);
        assertTrue(Backend.request(mark, "appointment/info/doctor/base").body.contains("\"doctorId\":\"202\""));
        View voice = Backend.await(() -> activity.findViewById(R.id.extend_item_yp));
        AppointmentInfoBean call = (AppointmentInfoBean) voice.getTag();
        assertTrue(call.isFreeUser && call.isMonthlyUser);
        assertEquals(1, call.voiceNum); // 李医生's package, not 王医生's
        assertEquals("0", call.voicePrice);
    }

    /**
     * A doctor is the patient's exclusive one only while a package with him runs: a new patient who adds 王医生 sees no
     * 专属 on his row or in the chat, to which the row's 语音问诊 leads for a paid call, not to a booking of the package's free ones.
     */
    @Test
    public void aDoctorIsExclusiveOnlyWhileAPackageRuns() {
        Backend.register("13900139038");
        DoctorProfileActivity wang = profile(201, "王医生");
        int mark = Backend.mark();
        Backend.tap(wang.findViewById(R.id.ll_add_doctor));
        Backend.request(mark, "app/friend/insertFriendship");
        MyDoctorListActivity doctors = Backend.open(MyDoctorListActivity.class, null);
        View row = Backend.text(doctors.findViewById(R.id.rv_my_doctor), "王医生");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals(View.GONE, row.findViewById(R.id.iv_exclusive).getVisibility());
        Backend.tap(row.findViewById(R.id.ll_yy_wz));
        Intent chat = Backend.next(doctors);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        int asked = Backend.mark();
        View exclusive = Backend.open(ChatActivity.class, chat).findViewById(R.id.iv_exclusive); // nor in the chat's title
        Backend.request(asked, "app/friend/getDoctorBaseInfo/201");
        Backend.settle();
        assertEquals(View.GONE, exclusive.getVisibility());
    }

    /** The doctor's profile as a package card or my doctors open it, once the patient is known as the doctor's friend. */
    private static DoctorProfileActivity profile(int doctorId, String name) {
        int mark = Backend.mark();
        DoctorProfileActivity activity = Backend.open(DoctorProfileActivity.class,
                new Intent().putExtra("WEB_TILENAME", name).putExtra("doctorId", doctorId));
        Backend.request(mark, "special/doctor/detail/" + doctorId);
        Backend.request(mark, "app/friend/isFriend");
        Backend.settle();
        return activity;
    }
}
