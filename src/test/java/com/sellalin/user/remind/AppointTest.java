package com.sellalin.user.remind;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.adapter2.AppointmentAdapter;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.consultation.myappointment.AppointmentSuccessActivity;
import com.sellalin.user.ui.consultation.myappointment.appointment.AppointmentOfTimeActivity;
import com.sellalin.user.ui.consultation.myappointment.myappointment.MyAppointRecordActivity;
import com.sellalin.user.ui.consultation.myappointment.myappointment.MyAppointmentActivity;
import com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail.AppointmentDetailActivity;
import com.sellalin.user.ui.consultation.payment.PaymentMethodActivity;
import com.sellalin.user.ui.reminder.mydoctor.MyDoctorListActivity;
import com.sellalin.user.util.SpUtil;

import backend.BackendServer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's appointments: my appointments (open one), an appointment's detail (cancel it, mark it complete), booking a slot with a doctor, a paid one. */
@RunWith(RobolectricTestRunner.class)
public class AppointTest {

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
    public void myAppointmentsOpenOnesDetail() {
        MyAppointmentActivity activity = Backend.open(MyAppointmentActivity.class, null);
        Backend.tapRow(activity.findViewById(R.id.rc_appointment_list), "待支付");
        Intent next = Backend.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(AppointmentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("scheduleId", 0)); // the record's own id: the list is built from the records
        AppointmentDetailActivity detail = Backend.open(AppointmentDetailActivity.class, next);
        Backend.text(detail.getWindow().getDecorView(), "问诊订单待支付");
    }

    /** A waiting appointment with an hour left turns to the countdown to its visit: it no longer says 待问诊 and shows 剩余. */
    @Test
    public void aWaitingAppointmentAnHourAwayCountsDown() {
        MyAppointmentActivity activity = Backend.open(MyAppointmentActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.rc_appointment_list);
        Backend.text(list, "待问诊");
        AppointmentAdapter adapter = (AppointmentAdapter) list.getAdapter();
        int wait = 0;
        while (adapter.getData().get(wait).isHeader || !"wait".equals(adapter.getData().get(wait).t.status)) wait++;
        adapter.getData().get(wait).t.countdown = 60 * 60;
        adapter.notifyDataSetChanged();
        View row = Backend.row(list, wait);
        assertNull(Backend.shown(row, "待问诊"));
        assertNotNull(Backend.shown(row, "剩余"));
    }

    /** Leaving my appointments ends its list's ticker: no thread of the closed screen keeps running. */
    @Test
    public void leavingMyAppointmentsEndsItsListsTicker() throws InterruptedException {
        MyAppointmentActivity activity = Backend.open(MyAppointmentActivity.class, null);
        Thread ticker = ((AppointmentAdapter) ((RecyclerView) activity.findViewById(R.id.rc_appointment_list)).getAdapter()).tickThread;
        Backend.closeAll();
        ticker.join(3000);
        assertFalse(ticker.isAlive());
    }

    /**
     * An unpaid appointment's detail counts down the 15 minutes to pay from its making (the seed's: as the stand-in
     * starts, at the test's start), in minutes before 分 and seconds before 秒.
     */
    @Test
    public void anUnpaidAppointmentCountsDownFromItsMaking() throws InterruptedException {
        Thread.sleep(2000); // 2 s of the seed's 15 minutes are gone
        LocalDateTime before = LocalDateTime.now();
        AppointmentDetailActivity detail = Backend.open(AppointmentDetailActivity.class, new Intent().putExtra("scheduleId", 12));
        Backend.text(detail.getWindow().getDecorView(), "问诊订单待支付");
        LocalDateTime after = LocalDateTime.now();
        LocalDateTime made = LocalDateTime.parse(((TextView) detail.findViewById(R.id.tv_pay_time)).getText(),
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        ViewGroup line = (ViewGroup) detail.findViewById(R.id.tv_seconds2).getParent();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < line.getChildCount(); i++) {
            shown.append(((TextView) line.getChildAt(i)).getText());
        }
        Matcher left = Pattern.compile("剩余(\\d\\d)分(\\d\\d)秒").matcher(shown);
        assertTrue(shown.toString(), left.matches());
        long seconds = Long.parseLong(left.group(1)) * 60 + Long.parseLong(left.group(2));
        // read between before and after, the timer's first tick a moment later (its seconds cut down)
        assertTrue(shown.toString(), 900 - Duration.between(made, after).getSeconds() - 1 <= seconds
                && seconds <= 900 - Duration.between(made, before).getSeconds());
    }

    @Test
    public void anAppointmentIsCancelledWithAReason() {
        Intent intent = new Intent().putExtra("scheduleId", 11);
        int mark = Backend.mark();
        AppointmentDetailActivity activity = Backend.open(AppointmentDetailActivity.class, intent);
        Backend.request(mark, "appointment/detail/11");
        Backend.text(activity.getWindow().getDecorView(), "语音问诊");
        Backend.tap(Backend.text(activity.getWindow().getDecorView(), "取消预约"));
        String reason = "Busy" + "x".repeat(27); // 31 characters: the field takes 30
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText(reason);
        assertEquals("30/30", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_num)).getText().toString());
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        String body = Backend.request(mark, "appointment/status").body;
        assertTrue(body, body.contains("\"scheduleId\":11") && body.contains("\"status\":\"cancel\"") && body.contains("\"" + reason.substring(0, 30) + "\""));
        Backend.await(() -> Backend.requests(mark, "appointment/detail/11").size() > 1 ? true : null); // reloaded on the answer
        MyAppointmentActivity mine = Backend.open(MyAppointmentActivity.class, null);
        RecyclerView list = Backend.rows(mine.findViewById(R.id.rc_appointment_list), 1);
        Backend.text(list, "12月19日");
        assertNull(Backend.shown(list, "12月18日")); // 11 was the only one of that day
    }

    @Test
    public void anAppointmentIsMarkedComplete() {
        int mark = Backend.mark();
        AppointmentDetailActivity activity = Backend.open(AppointmentDetailActivity.class, new Intent().putExtra("scheduleId", 11));
        Backend.text(activity.getWindow().getDecorView(), "您有一个问诊订单"); // the reply shown: 是否完成 is the layout's before it
        Backend.tap(Backend.text(activity.getWindow().getDecorView(), "是否完成"));
        Dialog asked = Backend.dialogWith(R.id.tv_yes);
        Backend.text(asked.getWindow().getDecorView(), "是否完成？"); // the question above 否 and 是
        Backend.tap(asked.findViewById(R.id.tv_yes));
        String body = Backend.request(mark, "appointment/status").body;
        assertTrue(body, body.contains("\"scheduleId\":11") && body.contains("\"status\":\"complete\""));
    }

    /** A completed appointment whose time has passed (the seed's 13) reads 已完成 and asks nothing. */
    @Test
    public void aPastCompletedAppointmentReadsCompleted() {
        AppointmentDetailActivity detail = Backend.open(AppointmentDetailActivity.class, new Intent().putExtra("scheduleId", 13));
        Backend.text(detail.getWindow().getDecorView(), "问诊订单已完成");
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.tv_yes) != null));
    }

    /** A slot picked on one day is not booked once another day is chosen: that day asks for its own slot. */
    @Test
    public void anotherDayAsksForItsOwnSlot() {
        int mark = Backend.mark();
        AppointmentOfTimeActivity activity = Backend.open(AppointmentOfTimeActivity.class,
                new Intent().putExtra("flag", "singleVoice").putExtra("doctorId", 202));
        Backend.tap(Backend.text(activity.findViewById(R.id.rcNight), "19:30"));
        Backend.tap(((RecyclerView) activity.findViewById(R.id.rc_time)).getChildAt(1).findViewById(R.id.ll_date));
        Backend.tap(activity.findViewById(R.id.tv_next));
        assertEquals("请选择预约时间", Backend.toast());
        assertTrue(Backend.requests(mark, "appointment/free/initiate").isEmpty());
    }

    @Test
    public void bookingAFreeSlotConfirmsIt() {
        Intent intent = new Intent().putExtra("flag", "singleVoice").putExtra("doctorId", 202);
        int mark = Backend.mark();
        AppointmentOfTimeActivity activity = Backend.open(AppointmentOfTimeActivity.class, intent);
        Backend.request(mark, "appointment/info/doctor");
        Backend.tap(Backend.text(activity.findViewById(R.id.rcNight), "19:30")); // the last slot, below the others
        Backend.tap(activity.findViewById(R.id.tv_next));
        BackendServer.Request booked = Backend.request(mark, "appointment/free/initiate");
        assertTrue(booked.body, booked.body.contains("\"doctorId\":\"202\"") && booked.body.contains("\"startTime\":\"19:30\""));
        Intent next = Backend.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(AppointmentSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(16, next.getIntExtra("sId", 0)); // the new appointment, after the five of the seed
        MyAppointmentActivity mine = Backend.open(MyAppointmentActivity.class, null);
        Backend.text(mine.findViewById(R.id.rc_appointment_list), "李医生·内分泌科");
        AppointmentOfTimeActivity again = Backend.open(AppointmentOfTimeActivity.class, intent);
        Backend.text(again.findViewById(R.id.rcNight), "已满"); // the booked slot is no longer offered
        assertNull(Backend.shown(again.findViewById(R.id.rcNight), "19:30"));
    }

    /**
     * 我的医生's 视频问诊 with 王医生, whose package runs, books the package's two video consultations, and no third: the
     * doctor is not free, so it is refused (服务次数已用完) and its slot stays open.
     */
    @Test
    public void aPackageBooksNoMoreThanItsCount() {
        MyDoctorListActivity doctors = Backend.open(MyDoctorListActivity.class, null);
        String[][] slots = {{"14:00", "booked"}, {"14:30", "booked"}, {"19:00", "refused"}};
        for (String[] slot : slots) {
            View row = Backend.text(doctors.findViewById(R.id.rv_my_doctor), "王医生");
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            Backend.tap(row.findViewById(R.id.ll_sp_wz));
            AppointmentOfTimeActivity booking = Backend.open(AppointmentOfTimeActivity.class, Backend.next(doctors));
            int mark = Backend.mark();
            Backend.tap(Backend.text(booking.getWindow().getDecorView(), slot[0]));
            Backend.tap(booking.findViewById(R.id.tv_next));
            Backend.request(mark, "appointment/free/initiate");
            if (slot[1].equals("booked")) {
                assertEquals(AppointmentSuccessActivity.class.getName(), Backend.next(booking).getComponent().getClassName());
            } else {
                Backend.await(() -> "服务次数已用完".equals(Backend.toast()));
                assertNull(shadowOf(booking).getNextStartedActivity());
            }
        }
        Intent again = new Intent().putExtra("flag", "singleVideo").putExtra("doctorId", 201);
        Backend.text(Backend.open(AppointmentOfTimeActivity.class, again).findViewById(R.id.rcNight), "19:00");
    }

    /** 全部 of the appointment records lists the latest booking first (under its year). */
    @Test
    public void aNewBookingHeadsTheRecords() {
        Intent intent = new Intent().putExtra("flag", "singleVoice").putExtra("doctorId", 202);
        AppointmentOfTimeActivity booking = Backend.open(AppointmentOfTimeActivity.class, intent);
        Backend.tap(Backend.text(booking.findViewById(R.id.rcNight), "19:30"));
        Backend.tap(booking.findViewById(R.id.tv_next));
        Backend.next(booking);
        MyAppointRecordActivity records = Backend.open(MyAppointRecordActivity.class, null);
        Fragment all = records.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("arg") == 0).findFirst().get();
        View first = Backend.row(all.getView().findViewById(com.luck.picture.lib.R.id.recyclerView), 2, 1);
        assertEquals("李医生·内分泌科", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * A paid appointment (a re-booking with 赵医生, whose voice consultation costs 40) goes on to payment at the doctor's
     * price, waits for its payment (WeChat is not here), and its detail offers to pay again.
     */
    @Test
    public void aPaidAppointmentWaitsForPaymentAndIsPaidAgain() {
        AppConstants.position = 0;
        Intent intent = new Intent().putExtra("resetFlag", "reset").putExtra("flag", "voice").putExtra("doctorId", 203);
        int mark = Backend.mark();
        AppointmentOfTimeActivity booking = Backend.open(AppointmentOfTimeActivity.class, intent);
        Backend.tap(Backend.text(booking.findViewById(R.id.rcAfternoon), "14:00"));
        assertEquals("下一步(1/2 )", ((TextView) booking.findViewById(R.id.tv_next)).getText().toString());
        Backend.tap(booking.findViewById(R.id.tv_next));
        Intent toPay = Backend.next(booking);
        assertEquals("40", toPay.getStringExtra("price"));
        PaymentMethodActivity pay = Backend.open(PaymentMethodActivity.class, toPay);
        Backend.tap(pay.findViewById(R.id.tv_pay));
        Backend.request(mark, "appointment/simple/initiate");
        int scheduleId = Backend.await(() -> AppConstants.position > 0 ? AppConstants.position : null);
        AppointmentDetailActivity detail = Backend.open(AppointmentDetailActivity.class, new Intent().putExtra("scheduleId", scheduleId));
        Backend.text(detail.getWindow().getDecorView(), "问诊订单待支付");
        assertEquals("¥40元", ((TextView) detail.findViewById(R.id.tv_order_pay)).getText().toString());
        String orderNo = ((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString();
        assertTrue(orderNo, orderNo.startsWith("A"));

        AppConstants.position = 0;
        Backend.tap(detail.findViewById(R.id.tv_pay));
        Intent again = Backend.next(detail);
        assertEquals("resetPay", again.getStringExtra("flag"));
        PaymentMethodActivity repay = Backend.open(PaymentMethodActivity.class, again);
        Backend.tap(repay.findViewById(R.id.tv_pay));
        assertTrue(Backend.request(mark, "special/submit").body.contains(orderNo));
        assertEquals(scheduleId, (int) Backend.await(() -> AppConstants.position > 0 ? AppConstants.position : null));
    }
}
