/*
 * Robolectric tests of the service-package screen and of paying for a service, run as user 1001
 * against the `Backend` helper. `Backend.mark` is taken before a screen opens, so that
 * `Backend.request` can pick out the requests sent from then on by path and the test can read
 * their bodies and headers. The payment tests first set the `AppConstants` statics that the
 * payment and WeChat screens read. They then hand a WeChat answer to the entry screen and open the
 * result screen that it starts.
 */
package com.sellalin.user.remind;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.consultation.myappointment.appointment.AppointmentOfTimeActivity;
import com.sellalin.user.ui.consultation.myneedsservice.MySpecialNeedsActivity;
import com.sellalin.user.ui.consultation.payment.AliPayResultActivity;
import com.sellalin.user.ui.consultation.payment.PaymentMethodActivity;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import backend.BackendServer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's service packages and their payment: book from a package, pay a monthly or a management service (unpaid here), WeChat's answer and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

    @After
    public void close() {
        // Runs after every test, so no screen or backend state carries over into the next test.
        Backend.closeAll();
    }

    @Before
    public void logIn() {
        // Each screen under test reads the logged-in user from these stored preferences.
        SpUtil.put("user_id", "1001");
        SpUtil.put("token", "token-1001");
    }

    @Test
    public void aServicePackageBooksWithItsDoctor() {
        MySpecialNeedsActivity activity = Backend.open(MySpecialNeedsActivity.class, null);
        assertEquals("剩余3次", ((TextView) card(activity, "王医生").findViewById(R.id.tv_yy_cs)).getText().toString());
        assertEquals("去预约", ((TextView) card(activity, "王医生").findViewById(R.id.tv_go_buy)).getText().toString());
        Backend.tap(card(activity, "王医生").findViewById(R.id.tv_go_buy));
        Intent next = Backend.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(AppointmentOfTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("All", next.getStringExtra("flag"));
        assertEquals(201, next.getIntExtra("doctorId", 0));
        // Taken before the booking screen opens, so the doctor-info request sent while it opens is
        // counted.
        int mark = Backend.mark();
        AppointmentOfTimeActivity booking = Backend.open(AppointmentOfTimeActivity.class, next);
        Backend.request(mark, "appointment/info/doctor");
        Backend.tap(booking.findViewById(R.id.rl_voice));
        Backend.tap(Backend.text(booking.findViewById(R.id.rcMorning), "09:30"));
        Backend.tap(booking.findViewById(R.id.tv_next));
        Backend.request(mark, "appointment/free/initiate");
        // Waiting for the next screen shows that the free-appointment request was answered and the
        // booking went through.
        Backend.await(() -> shadowOf(booking).getNextStartedActivity()); // booked
        // A freshly opened package screen loads again, so it shows the count after the booking.
        MySpecialNeedsActivity again = Backend.open(MySpecialNeedsActivity.class, null);
        assertEquals("剩余2次", ((TextView) card(again, "王医生").findViewById(R.id.tv_yy_cs)).getText().toString());
    }

    @Test
    public void runningPackagesAreOfThisMonthTheLatestFirst() {
        MySpecialNeedsActivity activity = Backend.open(MySpecialNeedsActivity.class, null);
        // The expected period runs from the first day of the current month to the same day three
        // months on.
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        assertEquals("到期时间：" + first + "至" + first.plusMonths(3), // three months from when it was bought
                ((TextView) card(activity, "王医生").findViewById(R.id.tv_period_time)).getText().toString());
        // The banner's first child is the list of package cards.
        RecyclerView cards = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.banner_view)).getChildAt(0);
        assertEquals("王医生", ((TextView) Backend.row(cards, 2, 0).findViewById(R.id.tv_doctor_name)).getText().toString()); // bought after 李医生's
    }

    /** The package card that shows the doctor's name. */
    private static View card(MySpecialNeedsActivity activity, String doctor) {
        // Climbs from the name's text view up to the first ancestor that holds the booking button,
        // which is the whole card; the caller can then read any field in it.
        View card = (View) Backend.text(activity.findViewById(R.id.banner_view), doctor).getParent();
        while (card.findViewById(R.id.tv_go_buy) == null) {
            card = (View) card.getParent();
        }
        return card;
    }

    @Test
    public void payingAMonthlyServiceCreatesAndSubmitsTheOrder() {
        AppConstants.pageIndex = 1; // as the doctor's profile leaves it for a monthly plan
        // Together with `pageIndex`, this is what the payment screen reads to pick the
        // monthly-plan order path.
        AppConstants.pageSize = 0;
        Intent intent = new Intent().putExtra("type", "one").putExtra("doctorId", 201).putExtra("price", "199").putExtra("flagType", "MonthUser");
        int mark = Backend.mark();
        PaymentMethodActivity activity = Backend.open(PaymentMethodActivity.class, intent);
        Backend.text(activity.getWindow().getDecorView(), "199");
        Backend.tap(activity.findViewById(R.id.tv_pay));
        String order = Backend.request(mark, "special/create/order").body;
        // The body is passed as the failure message, so a mismatch shows what was actually sent.
        assertTrue(order, order.contains("\"doctorId\":\"201\"") && order.contains("\"type\":\"one\""));
        BackendServer.Request submit = Backend.request(mark, "special/submit");
        // Pulls the `orderNo` value out of the JSON body, for example `"orderNo":"SP…"` gives
        // `SP…`. It must be `SP`, then today's date as yyyyMMdd, then six digits.
        String orderNo = submit.body.replaceFirst(".*\"orderNo\":\"(\\w+)\".*", "$1");
        assertTrue(submit.body, orderNo.matches("SP" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "\\d{6}") && submit.body.contains("wechat"));
        // The submit call must carry the `version` header set to `v2`.
        assertEquals("v2", submit.headers.get("version"));
        assertNull(shadowOf(activity).getNextStartedActivity()); // no WeChat here: the order stays unpaid

        AliPayResultActivity result = paidByWeChat(orderNo);
        Backend.text(result.findViewById(R.id.tv_pay_money), "¥199.00"); // the doctor's plan of that type
        assertEquals("1个月", ((TextView) result.findViewById(R.id.tv_zq_package)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.tv_pay_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void aManagementServiceOrderShowsOnItsResult() {
        AppConstants.pageIndex = 1; // as the doctor's profile leaves them for a management service
        AppConstants.pageSize = 1;
        Intent intent = new Intent().putExtra("price", "299").putExtra("flagType", "ManagerServer").putExtra("specialManagementId", 1);
        int mark = Backend.mark();
        PaymentMethodActivity activity = Backend.open(PaymentMethodActivity.class, intent);
        Backend.tap(activity.findViewById(R.id.tv_pay));
        // The management order's number, `SM1`, is what its WeChat answer then carries as
        // `extData`.
        assertTrue(Backend.request(mark, "special/management/order/submit").body.contains("SM1"));

        AliPayResultActivity result = paidByWeChat("SM1");
        Backend.text(result.findViewById(R.id.tv_pay_money), "¥299");
        assertEquals("王医生", ((TextView) result.findViewById(R.id.tv_doc_name)).getText().toString());
        assertEquals("3个月", ((TextView) result.findViewById(R.id.tv_zq_package)).getText().toString());
    }

    /** WeChat's answer that the order is paid (the one place a test sets it paid), and the result screen it opens. */
    private static AliPayResultActivity paidByWeChat(String orderNo) {
        AppConstants.totalCount = 1; // as the payment screen leaves it for a service order
        WXPayEntryActivity wx = Backend.open(WXPayEntryActivity.class, null);
        PayResp resp = new PayResp();
        // In the WeChat SDK, error code 0 means the payment succeeded.
        resp.errCode = 0;
        // The order number travels back in `extData`; the result screen uses it to load what it
        // shows.
        resp.extData = orderNo;
        wx.onResp(resp);
        // Opens the screen that the WeChat entry activity started, with the intent it built.
        return Backend.open(AliPayResultActivity.class, shadowOf(wx).getNextStartedActivity());
    }

    @Test
    public void aCancelledWeChatPaymentOffersToPayAgain() {
        AppConstants.totalCount = 1; // as the payment screen leaves it for a service order
        WXPayEntryActivity wx = Backend.open(WXPayEntryActivity.class, null);
        PayResp resp = new PayResp();
        // In the WeChat SDK, error code -2 means the user cancelled the payment.
        resp.errCode = -2;
        resp.extData = "SP20261217001";
        wx.onResp(resp);
        Intent result = shadowOf(wx).getNextStartedActivity();
        assertEquals(AliPayResultActivity.class.getName(), result.getComponent().getClassName());
        AliPayResultActivity activity = Backend.open(AliPayResultActivity.class, result);
        Backend.text(activity.getWindow().getDecorView(), "支付失败");
        // On a failed payment, this button leads back to the payment method screen rather than to
        // an appointment.
        Backend.tap(activity.findViewById(R.id.tv_look_appoint));
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentMethodActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("SP20261217001", again.getStringExtra("orderNo"));
        // The order number and the `resetPay` flag together make the payment screen pay the
        // existing order again, not create a new one.
        assertEquals("resetPay", again.getStringExtra("flag"));
    }
}
