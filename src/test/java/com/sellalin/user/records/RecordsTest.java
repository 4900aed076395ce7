/*
 * Robolectric tests that drive the records screens against the Backend test server: each test
 * opens activities, taps their views, then checks what the screens show and the request bodies
 * they send. A test reads only the requests sent after it took an int from Backend.mark, so the
 * mark is taken just before the action under test, and a fresh one is taken when an earlier
 * request to the same path must not match. Screens kept as ActivityController are paused and
 * resumed to stand for a return to them, and destroyed, or shut by Backend.closeAll, before a
 * later screen opens, so that the old screen no longer gets its events. The served helper waits
 * both for a request and for the server's log of its answer.
 */
package com.sellalin.user.records;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.consultation.doctorprofile.DoctorProfileActivity;
import com.sellalin.user.ui.account.familymedical.MedicalRecordFileActivity;
import com.sellalin.user.ui.account.familymedical.basic.MedicalBasicActivity;
import com.sellalin.user.ui.account.familymedical.freedoctor.SelectFreeDoctorActivity;
import com.sellalin.user.ui.account.familymedical.medicaldetail.MedicalDepictionActivity;
import com.sellalin.user.ui.account.familymedical.medicaldetail.MedicalDetailActivity;
import com.sellalin.user.ui.account.familymedical.medicaldetail.hospital.HospitalsActivity;
import com.sellalin.user.ui.account.familymedical.member.FamilyMemberActivity;
import com.sellalin.user.ui.account.myrecord.MyMedicalRecordActivity;
import com.sellalin.user.ui.reminder.mymedicine.MyMedicineActivity;

import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's records: my records by doctor; family members' archives (add one, its doctors' visibility, a visit's illness descriptions). */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Runs after every test, including failing ones, so no activity of one test is still open when
     * the next starts.
     */
    @After
    public void close() {
        Backend.closeAll();
    }

    @BeforeClass
    public static void pointTheAppAtTheStandIn() {
        // Runs once before the class's first test; the returned mark is dropped, and each test
        // takes its own where it reads requests.
        Backend.mark();
    }

    @Test
    public void addsAFamilyMembersArchive() {
        Activity family = Backend.open(FamilyMemberActivity.class, null);
        // With the family list at two rows, the first row's name is the seeded 陈静.
        TextView name = Backend.row(family.findViewById(R.id.rc_family_member), 2, 0).findViewById(R.id.tv_name);
        assertEquals("陈静", name.getText().toString());
        Backend.tap(family.findViewById(R.id.ll_add_bl));
        // The add button's dialog offers the relations; its tv_my_fm choice starts the archive
        // screen with relationFlag "parent", checked below.
        Backend.tap(Backend.dialogWith(R.id.tv_my_fm).findViewById(R.id.tv_my_fm));
        Intent open = shadowOf(family).getNextStartedActivity();
        assertEquals("parent", open.getStringExtra("relationFlag"));

        // Taken before the archive screen is built, so its draft-generating request falls after
        // the mark.
        int mark = Backend.mark();
        // Built through a controller instead of Backend.open so the test can later pause, resume
        // and destroy this exact screen.
        ActivityController<MedicalRecordFileActivity> controller = Robolectric.buildActivity(MedicalRecordFileActivity.class, open).setup();
        // The archive screen generates a draft archive on opening; the test waits for that request
        // before going on.
        Backend.request(mark, "medical/record/archive/generate");
        Activity file = controller.get();
        Backend.tap(file.findViewById(R.id.rl_basic_info));
        // Opens the basic-info form with the intent the archive screen itself started, so the form
        // saves against the new draft.
        Activity basic = Backend.open(MedicalBasicActivity.class, shadowOf(file).getNextStartedActivity());
        ((EditText) basic.findViewById(R.id.ed_patient_name)).setText("陈红");
        ((EditText) basic.findViewById(R.id.ed_card_no)).setText("330102196203080021"); // the age follows from it
        Backend.tap(basic.findViewById(R.id.ll_woman));
        Backend.tap(basic.findViewById(R.id.bt_save));
        // Only after this save does the form finish, so the next wait would time out if the save
        // were never sent.
        Backend.request(mark, "medical/record/archive/patient/info/save");
        Backend.await(() -> basic.isFinishing() ? true : null); // the form closes on the new patient info's id
        // The name check that follows depends on this reload; without it tv_name keeps its empty
        // state.
        controller.pause().resume(); // back from the basic-info form: the new archive's detail loads
        TextView patient = file.findViewById(R.id.tv_name);
        Backend.await(() -> "陈红".contentEquals(patient.getText()) ? true : null);
        Backend.tap(file.findViewById(R.id.rl_doctor_kj));
        // Choosing tv_select_all sets the archive open to all doctors before the save.
        Backend.tap(Backend.dialogWith(R.id.tv_select_all).findViewById(R.id.tv_select_all));
        Backend.tap(file.findViewById(R.id.bt_save));
        String body = Backend.request(mark, "medical/record/archive/update").body;
        // The update must keep the relation chosen at the start and name the archive id the draft
        // received, 503.
        assertTrue(body, body.contains("\"relation\":\"parent\"") && body.contains("\"medicalRecordArchiveId\":\"503\""));
        Backend.await(() -> file.isFinishing() ? true : null);
        controller.pause().stop().destroy(); // off the event bus, so no later screen's events reach it
        // Waiting for the answer, not just the request, means the family list opened next is built
        // after the draft cleanup.
        served(mark, "medical/record/archive/remove/temp"); // sent after the save: the saved archive is no longer a draft
        RecyclerView members = Backend.open(FamilyMemberActivity.class, null).findViewById(R.id.rc_family_member);
        // Four rows are 陈静, 陈晨, the new 陈红 and the footer; index 2 is the newly saved member.
        assertEquals("陈红", ((TextView) Backend.row(members, 4, 2).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aNewArchiveLeftUnsavedLeavesTheFamilyList() {
        FamilyMemberActivity family = Backend.open(FamilyMemberActivity.class, null);
        // Waiting for all three rows first means the tap below hits a fully loaded list.
        Backend.rows(family.findViewById(R.id.rc_family_member), 3); // 陈静, 陈晨 and the footer
        Backend.tap(family.findViewById(R.id.ll_add_bl));
        Backend.tap(Backend.dialogWith(R.id.tv_my_fm).findViewById(R.id.tv_my_fm));
        int mark = Backend.mark();
        MedicalRecordFileActivity file = Backend.open(MedicalRecordFileActivity.class, Backend.next(family));
        // Reads the screen's private field by reflection; leaving before the id arrives would give
        // the removal request nothing to remove.
        Backend.await(() -> ReflectionHelpers.getField(file, "medicalRecordArchiveId") != null); // the new archive's id came
        Backend.tap(file.findViewById(R.id.bt_back)); // nothing chosen: it closes at once
        // The removal must be answered before the list is reopened, or the draft could still be
        // listed.
        served(mark, "medical/record/archive/remove/temp");
        RecyclerView members = Backend.open(FamilyMemberActivity.class, null).findViewById(R.id.rc_family_member);
        Backend.rows(members, 3);
        // Still three rows: no member row was added for the abandoned draft.
        assertEquals(3, Backend.count(members));
    }

    /** 陈晨's archive, open to all doctors, made visible to 王医生 only (his row's box turns green): reopened, it shows that doctor and saves unchanged. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anArchivesChosenDoctorsAreKept() {
        FamilyMemberActivity family = Backend.open(FamilyMemberActivity.class, null);
        // Index 1 of the two member rows is 陈晨.
        Backend.tap(Backend.row(family.findViewById(R.id.rc_family_member), 2, 1)); // 陈晨
        // Kept so the same archive can be reopened after saving.
        Intent open = Backend.next(family);
        MedicalRecordFileActivity file = Backend.open(MedicalRecordFileActivity.class, open);
        // Waiting for the loaded visibility text keeps the later choice from being overwritten by
        // the detail's arrival.
        Backend.await(() -> "所有医生".contentEquals(((TextView) file.findViewById(R.id.tv_all_kj)).getText()));
        Backend.tap(file.findViewById(R.id.rl_doctor_kj));
        Backend.tap(Backend.dialogWith(R.id.tv_select_doctor).findViewById(R.id.tv_select_doctor));
        SelectFreeDoctorActivity doctors = Backend.open(SelectFreeDoctorActivity.class, Backend.next(file));
        Backend.tapRow(doctors.getWindow().getDecorView(), "王医生");
        // The box sits three parents above the doctor's name text, in the row that holds the tv
        // and the cb_patient check box.
        View box = ((View) Backend.text(doctors.getWindow().getDecorView(), "王医生").getParent().getParent().getParent()).findViewById(R.id.cb_patient);
        Bitmap seen = Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888);
        box.draw(new Canvas(seen));
        // The box's centre pixel must equal a pixel of icon_select; the NATIVE graphics mode on
        // this test makes draw produce real pixels to compare.
        assertEquals(BitmapFactory.decodeResource(doctors.getResources(), R.drawable.icon_select).getPixel(1, 1), seen.getPixel(box.getWidth() / 2, box.getHeight() / 2));
        Backend.tap(doctors.findViewById(R.id.tv_save));
        // Marked after the doctor choice so only the save's update request is read.
        int mark = Backend.mark();
        Backend.tap(file.findViewById(R.id.bt_save));
        String body = Backend.request(mark, "medical/record/archive/update").body;
        // Chosen doctors are sent as a list of id strings with visibleDoctorType "selected"; 王医生's
        // id appears as "201".
        assertTrue(body, body.contains("\"visibleDoctorIds\":[\"201\"]") && body.contains("\"visibleDoctorType\":\"selected\""));
        Backend.await(() -> file.isFinishing() ? true : null);
        Backend.closeAll(); // off the event bus

        MedicalRecordFileActivity again = Backend.open(MedicalRecordFileActivity.class, open);
        // The reloaded archive shows one chosen doctor, in the second head slot, with the first
        // slot gone.
        Backend.await(() -> again.findViewById(R.id.iv_doctor_head_2).isShown());
        assertEquals(View.GONE, again.findViewById(R.id.iv_doctor_head_1).getVisibility());
        // A new mark, so the first save's update cannot satisfy the wait below.
        int saved = Backend.mark();
        Backend.tap(again.findViewById(R.id.bt_save));
        body = Backend.request(saved, "medical/record/archive/update").body;
        assertTrue(body, body.contains("\"visibleDoctorIds\":[\"201\"]"));
    }

    /** 陈静's archive, open to two chosen doctors, opened to all: back on the screen after a while, it saves that choice. */
    @Test
    public void anArchiveOpenedToAllDoctorsKeepsItOnReturn() {
        Activity family = Backend.open(FamilyMemberActivity.class, null);
        Backend.tap(Backend.row(family.findViewById(R.id.rc_family_member), 2, 0)); // 陈静
        ActivityController<MedicalRecordFileActivity> controller = Robolectric.buildActivity(MedicalRecordFileActivity.class, Backend.next(family)).setup();
        MedicalRecordFileActivity file = controller.get();
        // The first head is shown once the detail with its two chosen doctors has loaded.
        Backend.await(() -> file.findViewById(R.id.iv_doctor_head_1).isShown());
        Backend.tap(file.findViewById(R.id.rl_doctor_kj));
        Backend.tap(Backend.dialogWith(R.id.tv_select_all).findViewById(R.id.tv_select_all));
        // Marked before the resume, so the detail reload and the save that follows are both found
        // after it.
        int mark = Backend.mark();
        controller.pause().resume(); // the detail loads again
        // Saving only once the reload is answered checks that the reloaded detail does not replace
        // the all-doctors choice.
        served(mark, "medical/record/archive/detail/501");
        Backend.tap(file.findViewById(R.id.bt_save));
        String body = Backend.request(mark, "medical/record/archive/update").body;
        // An archive open to all doctors is saved with visibleDoctorType "friend".
        assertTrue(body, body.contains("\"visibleDoctorType\":\"friend\""));
        controller.pause().stop().destroy(); // off the event bus
    }

    /** With 刘医生 added beside 李医生, the choice of an archive's doctors lists both under their one initial. */
    @Test
    public void theDoctorChoiceListsDoctorsOfOneInitial() {
        int mark = Backend.mark();
        // The profile is opened for doctor 401 with the title extra it reads, 刘医生.
        DoctorProfileActivity liu = Backend.open(DoctorProfileActivity.class, new Intent().putExtra("WEB_TILENAME", "刘医生").putExtra("doctorId", 401));
        // The friendship check must be done before the add button is tapped.
        Backend.request(mark, "app/friend/isFriend");
        Backend.settle();
        Backend.tap(liu.findViewById(R.id.ll_add_doctor));
        // Waiting for this request makes 刘医生 one of the user's doctors before the doctor choice is
        // opened.
        Backend.request(mark, "app/friend/insertFriendship");
        FamilyMemberActivity family = Backend.open(FamilyMemberActivity.class, null);
        Backend.tap(Backend.row(family.findViewById(R.id.rc_family_member), 2, 1)); // 陈晨
        MedicalRecordFileActivity file = Backend.open(MedicalRecordFileActivity.class, Backend.next(family));
        Backend.tap(file.findViewById(R.id.rl_doctor_kj));
        Backend.tap(Backend.dialogWith(R.id.tv_select_doctor).findViewById(R.id.tv_select_doctor));
        SelectFreeDoctorActivity doctors = Backend.open(SelectFreeDoctorActivity.class, Backend.next(file));
        // Backend.text is called only for its lookup: both names must be found on the choice
        // screen.
        Backend.text(doctors.getWindow().getDecorView(), "刘医生");
        Backend.text(doctors.getWindow().getDecorView(), "李医生");
    }

    /** Waits until the stand-in has answered the first request to path after mark. */
    private static void served(int mark, String path) {
        Backend.request(mark, path);
        // The log line for an answered request holds the path after " /" and before " -> ".
        Backend.await(() -> Backend.SERVER.log().stream().anyMatch(line -> line.contains(" /" + path + " -> ")));
    }

    @Test
    public void editsAVisitsIllnessDescription() {
        // The visit is passed as a string extra, 601, which the detail screen loads.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MedicalDetailActivity.class).putExtra("medicalRecordArchiveInfoId", "601");
        ActivityController<MedicalDetailActivity> controller = Robolectric.buildActivity(MedicalDetailActivity.class, open).setup();
        Activity detail = controller.get();
        RecyclerView illness = detail.findViewById(R.id.rc_bq_ms);
        // Tapping the first illness description starts the edit form, taken from the started
        // activities further down.
        Backend.tap(Backend.row(illness, 2, 0));
        // Row index 1 of the medication list must still show its text though its record carries no
        // pictures.
        View noPictures = Backend.row(detail.findViewById(R.id.rc_yy_qk), 2, 1); // 822 comes without a pictures list
        assertEquals("用药情况: 阿司匹林 100mg 每日一次", ((TextView) noPictures.findViewById(R.id.tv_course_content)).getText().toString());
        assertEquals("市第一人民医院", ((TextView) detail.findViewById(R.id.tv_hospital)).getText().toString());
        // Reads the activity started by the tap on the illness row; the checks in between start
        // none.
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(MedicalDepictionActivity.class.getName(), edit.getComponent().getClassName());

        int mark = Backend.mark();
        // Marked before the form opens, so its update request falls after the mark.
        Activity depiction = Backend.open(MedicalDepictionActivity.class, edit);
        EditText text = depiction.findViewById(R.id.ed_basic_info);
        assertEquals("头晕两周", text.getText().toString());
        text.setText("头晕两周，晨起加重");
        Backend.tap(depiction.findViewById(R.id.tv_save));
        String body = Backend.request(mark, "medical/record/archive/info/basic/illness/state/update").body;
        // The update carries the edited text and the description's own id, 801.
        assertTrue(body, body.contains("晨起加重") && body.contains("\"basicIllnessStateId\":\"801\""));
        Backend.await(() -> depiction.isFinishing() ? true : null);
        controller.pause().resume(); // back on the visit
        // After the resume the first illness row must show the edited text with its 病程描述 prefix.
        Backend.await(() -> "病程描述: 头晕两周，晨起加重".contentEquals(((TextView) Backend.row(illness, 0).findViewById(R.id.tv_course_content)).getText()));
        controller.pause().stop().destroy(); // off the event bus
    }

    @Test
    public void addsAnIllnessDescriptionWithItsTime() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MedicalDetailActivity.class).putExtra("medicalRecordArchiveInfoId", "601");
        ActivityController<MedicalDetailActivity> controller = Robolectric.buildActivity(MedicalDetailActivity.class, open).setup();
        Activity detail = controller.get();
        // Waits for the two seeded descriptions, so the new one is the third row.
        RecyclerView illness = Backend.rows(detail.findViewById(R.id.rc_bq_ms), 2);
        Backend.tap(detail.findViewById(R.id.rl_add_bq_ms));
        // The form is kept as a controller so it can be destroyed at the end.
        ActivityController<MedicalDepictionActivity> form = Robolectric.buildActivity(MedicalDepictionActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        Activity depiction = form.get();
        ((EditText) depiction.findViewById(R.id.ed_basic_info)).setText("心悸三天");
        // Marked after the text is typed and just before the save, so the save request is the one
        // read.
        int mark = Backend.mark();
        Backend.tap(depiction.findViewById(R.id.tv_save));
        Backend.request(mark, "medical/record/archive/info/basic/illness/state/save");
        Backend.await(() -> depiction.isFinishing() ? true : null);
        controller.pause().resume();
        View added = Backend.row(illness, 3, 2);
        assertEquals("病程描述: 心悸三天", ((TextView) added.findViewById(R.id.tv_course_content)).getText().toString());
        // The creation time starts with today's date in LocalDate's yyyy-MM-dd form after the 创建时间
        // prefix.
        assertTrue(((TextView) added.findViewById(R.id.tv_course_time)).getText().toString().startsWith("创建时间: " + LocalDate.now()));
        form.pause().stop().destroy(); // off the event bus
        controller.pause().stop().destroy();
    }

    /** A visit's illness description, inspection or medication given a photo and no text asks, on 返回, whether to save it. */
    @Test
    public void aPhotoWithoutTextAsksToBeSavedOnLeaving() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MedicalDetailActivity.class).putExtra("medicalRecordArchiveInfoId", "601");
        ActivityController<MedicalDetailActivity> controller = Robolectric.buildActivity(MedicalDetailActivity.class, open).setup();
        Activity detail = controller.get();
        // The photo is a real 40 by 40 PNG file, so the path handed to the form points to a
        // readable image.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The same LocalMedia is given to all three forms, as a picker result would be.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The three add buttons start the illness description, inspection and medication forms in
        // turn.
        for (int add : new int[]{R.id.rl_add_bq_ms, R.id.rl_jc_jy, R.id.rl_yy_qk}) {
            Backend.tap(detail.findViewById(add));
            Intent next = Backend.next(detail);
            // The form's class is taken from the started intent, so one loop serves all three
            // forms.
            Activity form = Backend.open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            Thread.sleep(800); // the picker opens once in 800 ms
            Backend.tap(form.findViewById(R.id.ll_add_bq));
            // Delivers the picker result to the form under the key extra_result_media, as a
            // single-item list.
            shadowOf(form).receiveResult(Backend.next(form), Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra("extra_result_media", new ArrayList<>(Collections.singletonList(media))));
            RecyclerView grid = form.findViewById(R.id.rc_depiction);
            Backend.await(() -> Backend.count(grid) == 2 ? true : null); // the photo and the add tile
            // The form holds a photo and no text when 返回 is tapped.
            Backend.tap(form.findViewById(R.id.ll_back));
            Dialog asked = Backend.dialogWith(R.id.tv_content);
            // The dialog must be showing and the form still open; the failure message names the
            // form's class.
            assertTrue(form.getClass().getSimpleName(), asked.isShowing() && !form.isFinishing());
            assertEquals("是否保存编辑内容？", ((TextView) asked.findViewById(R.id.tv_content)).getText().toString());
            // Dismissed before the next add button is tapped on the detail screen.
            asked.dismiss();
        }
        controller.pause().stop().destroy(); // off the event bus
    }

    @Test
    public void aChildsArchiveIsOpenToAllDoctors() {
        Activity family = Backend.open(FamilyMemberActivity.class, null);
        Backend.tap(Backend.row(family.findViewById(R.id.rc_family_member), 2, 1)); // 陈晨
        ActivityController<MedicalRecordFileActivity> controller = Robolectric.buildActivity(MedicalRecordFileActivity.class, Backend.next(family)).setup();
        TextView visible = controller.get().findViewById(R.id.tv_all_kj);
        // 陈晨's archive loads with visibility 所有医生 without any choice being made.
        Backend.await(() -> "所有医生".contentEquals(visible.getText()) ? true : null);
        controller.pause().stop().destroy(); // off the event bus
    }

    /** A doctor's advice in my medicine offers no 删除, nor a doctor's course rows 修改 or 删除: the patient can change neither. */
    @Test
    public void aDoctorsAdviceAndCourseOfferNoChange() {
        View advices = Backend.open(MyMedicineActivity.class, null).findViewById(R.id.rv_yw);
        Backend.text(advices, "阿莫西林胶囊");
        // Backend.shown returns null when the text is not shown, so the advice row has no 删除.
        assertNull(Backend.shown(advices, "删除"));
        View courses = Backend.open(MyMedicalRecordActivity.class, null).findViewById(R.id.xr_patient_bc);
        Backend.text(courses, "血压偏高，调整用药");
        // The doctor's course row must offer neither 修改 nor 删除.
        assertNull(Backend.shown(courses, "修改"));
        assertNull(Backend.shown(courses, "删除"));
    }

    /** The visit form's hospital search lists the hospitals whose name holds what was typed. */
    @Test
    public void theHospitalSearchListsTheNamesThatHoldIt() {
        HospitalsActivity activity = Backend.open(HospitalsActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.rv_hospital);
        // Before typing, the unfiltered list shows 市第一人民医院.
        Backend.text(list, "市第一人民医院");
        ((EditText) activity.findViewById(R.id.ed_hospital)).setText("中医");
        // Typing 中医 filters the list; the wait ends once 市第一人民医院, whose name lacks it, is gone.
        Backend.await(() -> Backend.shown(list, "市第一人民医院") == null);
        Backend.text(list, "市中医院");
    }

    @Test
    public void showsMyRecordsByDoctor() {
        int mark = Backend.mark();
        Activity records = Backend.open(MyMedicalRecordActivity.class, null);
        // The record of the first doctor, 401, is requested as the screen opens.
        Backend.request(mark, "app/illness/info/401");
        TextView illness = records.findViewById(R.id.tv_basic_bq);
        Backend.await(() -> illness.getText().length() > 0 ? true : null);
        assertEquals("反复头晕两周", illness.getText().toString());
        // Index 1 of two doctor rows selects the second doctor, whose record is requested as 402.
        Backend.tap(Backend.row(records.findViewById(R.id.rc_doctor_list), 2, 1));
        Backend.request(mark, "app/illness/info/402");
        // The illness text is replaced by the second doctor's record.
        Backend.await(() -> "饭后胃胀一月".contentEquals(illness.getText()) ? true : null); // 周医生's record
    }
}
