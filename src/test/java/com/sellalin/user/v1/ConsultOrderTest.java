/*
 * Drives the v1 consultation screens under Robolectric against the Backend server: each test opens
 * activities through Backend.open, taps views, then checks the form bodies the app posted and the
 * intents it started. The static helpers are also imported by the other v1 test classes: form
 * decodes a posted body, opened checks the next started screen, tapText and tapLater tap by label
 * or past the click debounce, dialog finds a shown dialog by its text and position finds a list
 * row. Every test runs signed in as user 1001, and afterwards the server is reset and Backend
 * closes its screens, so a test does not see another's scripted answers.
 */
package com.sellalin.user.v1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.home.DepartmentActivity;
import com.sellalin.user.ui.home.DoctorDetailActivity;
import com.sellalin.user.ui.home.DoctorListActivity;
import com.sellalin.user.ui.home.OutpatientActivity;
import com.sellalin.user.ui.home.PayErrorfulActivity;
import com.sellalin.user.ui.home.PayOrderActivity;
import com.sellalin.user.ui.home.PaySuccessfulActivity;
import com.sellalin.user.ui.login.PersonalDataActivity;
import com.sellalin.user.ui.third.ChatDetailActivity;
import com.sellalin.user.ui.third.DepartmentDetailActivity;
import com.sellalin.user.ui.third.MoneyActivity;
import com.sellalin.user.ui.third.MoneyTransacDetailsActivity;
import com.sellalin.user.ui.third.MoneyTransacListActivity;
import com.sellalin.user.ui.third.OrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The v1 consultation orders: by department tags, with an expert, text and image; paying them from the wallet or (unpaid) by WeChat, and the result screens. */
@RunWith(RobolectricTestRunner.class)
public class ConsultOrderTest {

    @Before
    public void logIn() {
        // Runs before every test, so each screen opens with a signed-in session for user 1001, and
        // the order ids asserted below belong to that account.
        HomePagesTest.logIn();
    }

    @After
    public void close() {
        // Resetting the server drops answers a test scripted, such as the refusal set in
        // aConsultationWithNoSymptomIsRefusedWithTheBackendsWord, before the next test runs.
        Backend.SERVER.reset();
        Backend.closeAll();
    }

    /**
     * Returns the URL-decoded body of the latest request to path that Backend recorded after mark,
     * so asserts can match readable text such as diseaselist=["1","2"] instead of percent escapes.
     */
    static String form(int mark, String path) {
        try {
            // The String-named decode overload declares UnsupportedEncodingException; every Java
            // platform must support UTF-8, so the catch exists only to meet the checked-exception
            // rule.
            return URLDecoder.decode(Backend.latest(mark, path).body, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Takes the next activity start made by from and fails unless its component's class name is
     * type's; the intent is returned so callers can read its extras or hand it to Backend.open.
     */
    static Intent opened(Activity from, Class<?> type) {
        Intent next = Backend.next(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Lets a tag or row be tapped by its caption even when the caption's own view is not the
     * clickable one.
     */
    static void tapText(View root, String text) {
        View view = Backend.text(root, text);
        // Climbing stops at the first clickable view or at the top of the hierarchy, where the
        // parent is no longer a View; in the latter case the topmost view gets the tap.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Backend.tap(view);
    }

    /** A tap a second after the last one, which the v1 screens' ClickUtil lets through. */
    static void tapLater(View view) {
        try {
            // lastClickTime is a static long, hence the null target of setLong; zeroing it means
            // the next interval check sees a long gap, so a tap made right after another in the
            // same test is not dropped.
            java.lang.reflect.Field last = com.sellalin.user.utils.ClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Backend.tap(view);
    }

    /** The shown dialog that holds text (not the loading box that may stand above it), waiting for it. */
    static View dialog(String text) {
        // Each shown dialog's decor view is searched with findViewsWithText and the first one with
        // a match is returned; null means no dialog matches yet, and Backend.await keeps waiting
        // in that case.
        return Backend.await(() -> ShadowDialog.getShownDialogs().stream().map(d -> d.getWindow().getDecorView())
                .filter(v -> {
                    ArrayList<View> found = new ArrayList<>();
                    v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                    return !found.isEmpty();
                }).findFirst().orElse(null));
    }

    @Test
    public void ordersAPhoneConsultationByDepartmentTags() {
        // The mark taken before the screen opens limits form to requests made from here on.
        int mark = Backend.mark();
        DepartmentActivity department = Backend.open(DepartmentActivity.class, null);
        View root = department.getWindow().getDecorView();
        tapText(root, "头痛");
        tapText(root, "失眠");
        tapLater(department.findViewById(R.id.department_btn));
        // Worked example: 头痛 and 失眠 go out in the diseaselist field as the ids 1 and 2.
        assertTrue(form(mark, "v1/add/phone/order").contains("diseaselist=[\"1\",\"2\"]"));
        Intent pay = opened(department, PayOrderActivity.class);
        // Phone orders hand PayOrderActivity ordertype 2 and text orders hand it 1; the 0 default
        // only shows up if the extra is missing.
        assertEquals(2, pay.getIntExtra("ordertype", 0));
        assertEquals("D1003", pay.getStringExtra("orderid"));
        // Opening the pay screen with the very intent that was started checks that it renders this
        // order: the phone title and the 30.00 price.
        View order = Backend.open(PayOrderActivity.class, pay).getWindow().getDecorView();
        Backend.text(order, "电话问诊");
        Backend.text(order, "¥30.00");
    }

    @Test
    public void picksAnOnDutyExpertAndOrdersHisPhoneConsultation() {
        DoctorListActivity list = Backend.open(DoctorListActivity.class, null);
        Backend.tapRow(list.findViewById(R.id.recyclerview), "王明");
        // Tapping 王明's row opens his detail screen with his id 7 as a string extra.
        Intent detail = opened(list, DoctorDetailActivity.class);
        assertEquals("7", detail.getStringExtra("doctorid"));

        int mark = Backend.mark();
        DoctorDetailActivity doctor = Backend.open(DoctorDetailActivity.class, detail);
        View root = doctor.getWindow().getDecorView();
        Backend.text(root, "市第一医院");
        // The detail screen asks the backend for the doctor by the id it was given.
        assertTrue(form(mark, "v1/doctor/detail").contains("doctorid=7"));
        Backend.text(root, "图文问诊（30.00元/次）");
        // This card is not offered for 王明: the tap shows a not-yet-open dialog, which is dismissed
        // before the test goes on.
        Backend.tap(doctor.findViewById(R.id.doctordetail_img_layout3));
        dialog("尚未开通");
        ShadowDialog.getLatestDialog().dismiss();
        // Switching to the second card changes the price line from 30.00 to 50.00, and the submit
        // then posts a phone order.
        Backend.tap(doctor.findViewById(R.id.doctordetail_img_layout2));
        Backend.text(root, "电话问诊（50.00元/次）");
        tapText(root, "失眠");
        tapLater(doctor.findViewById(R.id.doctordetail_btn));
        String sent = form(mark, "v1/phone/order");
        // Only the one tapped tag, 失眠 with id 2, is sent along with doctor 7.
        assertTrue(sent, sent.contains("doctorid=7") && sent.contains("diseaselist=[\"2\"]"));
        Intent pay = opened(doctor, PayOrderActivity.class);
        assertEquals(2, pay.getIntExtra("ordertype", 0));
        assertEquals("D1003", pay.getStringExtra("orderid"));
        // The 50.00 of the chosen card is what the pay screen charges.
        Backend.text(Backend.open(PayOrderActivity.class, pay).getWindow().getDecorView(), "¥50.00");
    }

    /** A doctor without text consultations: his phone card, preselected, is what the order asks for. */
    @Test
    public void aDoctorWithoutTextConsultationsTakesAPhoneOrder() {
        int mark = Backend.mark();
        // Doctor 9 is opened directly by extra rather than through the list.
        DoctorDetailActivity doctor = Backend.open(DoctorDetailActivity.class, new Intent().putExtra("doctorid", "9"));
        View root = doctor.getWindow().getDecorView();
        Backend.text(root, "电话问诊（40.00元/次）");
        tapText(root, "失眠");
        // No card is tapped: the submit goes straight to v1/phone/order and then to a pay screen
        // with ordertype 2.
        tapLater(doctor.findViewById(R.id.doctordetail_btn));
        assertTrue(form(mark, "v1/phone/order").contains("doctorid=9"));
        assertEquals(2, opened(doctor, PayOrderActivity.class).getIntExtra("ordertype", 0));
    }

    /** A doctor with video consultations alone: his video card, preselected, has no order to place, and no text order is made. */
    @Test
    public void aDoctorWithVideoConsultationsAloneTakesNoTextOrder() {
        DoctorDetailActivity doctor = Backend.open(DoctorDetailActivity.class, new Intent().putExtra("doctorid", "10"));
        Backend.text(doctor.getWindow().getDecorView(), "视频问诊（60.00元/次）");
        // The mark is taken after the screen has loaded, so the requests it made while opening are
        // not counted.
        int mark = Backend.mark();
        tapLater(doctor.findViewById(R.id.doctordetail_btn));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no 加载中 box: no order is on its way
        // Neither a text order request nor a next screen follows the tap.
        assertTrue(Backend.requests(mark, "v1/graphic/order").isEmpty());
        assertNull(shadowOf(doctor).getNextStartedActivity());
    }

    /** The position in its list of the row that shows text. */
    static int position(View root, String text) {
        // The text must sit inside a RecyclerView row: the loop climbs to the view whose parent is
        // the list, and the adapter position of that row, not its on-screen index, is returned.
        View row = Backend.text(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return ((RecyclerView) row.getParent()).getChildAdapterPosition(row);
    }

    @Test
    public void anOpenConsultationWithTheDoctorIsAnsweredInsteadOfANewOne() {
        DoctorDetailActivity doctor = Backend.open(DoctorDetailActivity.class, new Intent().putExtra("doctorid", "7"));
        View root = doctor.getWindow().getDecorView();
        Backend.text(root, "图文问诊（30.00元/次）");
        tapText(root, "失眠");
        // 王明's text consultation A1001 waits for his reply
        tapLater(doctor.findViewById(R.id.doctordetail_btn));
        // The open-order dialog's 查看详情 opens the chat of the order already running instead of
        // creating another.
        Backend.tap(MeScreensTest.button(dialog("您有图文订单还未结束"), "查看详情"));
        assertEquals("A1001", opened(doctor, ChatDetailActivity.class).getStringExtra("orderid"));

        // his phone consultation: a new order, paid from the wallet; asked again, that order
        Backend.tap(doctor.findViewById(R.id.doctordetail_img_layout2));
        Backend.text(root, "电话问诊（50.00元/次）");
        tapLater(doctor.findViewById(R.id.doctordetail_btn));
        Intent pay = opened(doctor, PayOrderActivity.class);
        assertEquals("D1003", pay.getStringExtra("orderid"));
        PayOrderActivity order = Backend.open(PayOrderActivity.class, pay);
        Backend.text(order.getWindow().getDecorView(), "¥50.00");
        // No payment method is tapped, so the pay button pays from the wallet and success opens
        // PaySuccessfulActivity.
        tapLater(order.findViewById(R.id.pay_btn));
        opened(order, PaySuccessfulActivity.class);
        // Submitting again once D1003 is paid brings up the waiting dialog, whose 进入订单 opens
        // D1003's detail rather than placing a new order.
        tapLater(doctor.findViewById(R.id.doctordetail_btn));
        Backend.tap(MeScreensTest.button(dialog("等待过程1-7分钟"), "进入订单"));
        assertEquals("D1003", opened(doctor, DepartmentDetailActivity.class).getStringExtra("orderid"));
    }

    /** The tiles' orders, asked while one of that kind is open, answer it: its dialog, and a phone order with his phone. */
    @Test
    public void theTilesAnswerAnOpenOrderAgain() {
        // Paying the text order A1002 first makes it the running text order, which the 头痛 tile
        // below then meets.
        PayOrderActivity text = Backend.open(PayOrderActivity.class, new Intent().putExtra("ordertype", 1).putExtra("orderid", "A1002"));
        Backend.text(text.getWindow().getDecorView(), "¥30.00");
        tapLater(text.findViewById(R.id.pay_btn));
        opened(text, PaySuccessfulActivity.class);
        OutpatientActivity outpatient = Backend.open(OutpatientActivity.class, null);
        tapText(outpatient.getWindow().getDecorView(), "头痛");
        tapLater(outpatient.findViewById(R.id.outpatient_btn));
        Backend.tap(MeScreensTest.button(dialog("您有图文订单还未结束"), "查看详情"));
        assertEquals("A1002", opened(outpatient, ChatDetailActivity.class).getStringExtra("orderid"));

        // The department tile behaves the same for phone orders: first a new order paid at 30.00,
        // then the waiting dialog on a second submit.
        DepartmentActivity department = Backend.open(DepartmentActivity.class, null);
        tapText(department.getWindow().getDecorView(), "失眠");
        tapLater(department.findViewById(R.id.department_btn));
        PayOrderActivity phone = Backend.open(PayOrderActivity.class, opened(department, PayOrderActivity.class));
        Backend.text(phone.getWindow().getDecorView(), "¥30.00");
        tapLater(phone.findViewById(R.id.pay_btn));
        opened(phone, PaySuccessfulActivity.class);
        tapLater(department.findViewById(R.id.department_btn));
        Backend.tap(MeScreensTest.button(dialog("等待过程1-7分钟"), "进入订单"));
        DepartmentDetailActivity order = Backend.open(DepartmentDetailActivity.class, opened(department, DepartmentDetailActivity.class));
        // Worked example: the signed-in number 13800000000 shows with its middle four digits
        // hidden, as 138****0000.
        Backend.text(order.findViewById(R.id.order_phone_txt), "138****0000");
    }

    /** A new account's order asks for his profile first, and makes none: the sex he registered with, the ID number to type. */
    @Test
    public void aNewAccountsOrderAsksForHisProfileFirst() {
        // Registers a fresh number, so the session belongs to a new account.
        V1AppTest.registerInTheDialog("13900139007");

        OutpatientActivity outpatient = Backend.open(OutpatientActivity.class, null);
        tapText(outpatient.getWindow().getDecorView(), "头痛");
        tapLater(outpatient.findViewById(R.id.outpatient_btn));
        PersonalDataActivity profile = Backend.open(PersonalDataActivity.class, opened(outpatient, PersonalDataActivity.class));
        // The profile shows the sex given at registration, the ID card field still accepts typing,
        // and the orders list shows 暂无数据, so no order was placed.
        Backend.text(profile.findViewById(R.id.user_sex), "女");
        assertTrue(profile.findViewById(R.id.user_id_card).onCheckIsTextEditor());
        Backend.text(Backend.open(OrderActivity.class, null).getWindow().getDecorView(), "暂无数据");
    }

    @Test
    public void placesATextAndImageConsultation() {
        int mark = Backend.mark();
        OutpatientActivity outpatient = Backend.open(OutpatientActivity.class, null);
        View root = outpatient.getWindow().getDecorView();
        tapText(root, "头痛");
        tapText(root, "咳嗽");
        tapLater(outpatient.findViewById(R.id.outpatient_btn));
        // Worked example: 头痛 and 咳嗽 go out as ids 1 and 3; the text order then gets ordertype 1
        // and id A1003.
        assertTrue(form(mark, "v1/add/answer/order").contains("diseaselist=[\"1\",\"3\"]"));
        Intent pay = opened(outpatient, PayOrderActivity.class);
        assertEquals(1, pay.getIntExtra("ordertype", 0));
        assertEquals("A1003", pay.getStringExtra("orderid"));
        OrderActivity orders = Backend.open(OrderActivity.class, null);
        assertEquals(0, position(orders.getWindow().getDecorView(), "病症：头痛、咳嗽")); // newest first
    }

    /** A turned orders screen asks each tab for its own kind of orders again. */
    @Test
    public void aTurnedOrdersScreenListsEachTabsOwnOrders() {
        // Built with a controller rather than through Backend.open, so the test can recreate the
        // activity as a configuration change would.
        ActivityController<OrderActivity> orders = Robolectric.buildActivity(OrderActivity.class).setup();
        int mark = Backend.mark();
        orders.recreate();
        Backend.settle();
        // Worked example: each body starts with its ordertype field; sorting those first fields
        // and comparing with a two-item list demands exactly one request for ordertype 1 and one
        // for 2, so a tab that asks twice or asks for the other tab's kind fails.
        assertEquals(Arrays.asList("ordertype=1", "ordertype=2"), Backend.requests(mark, "v1/my/answer/order/list").stream()
                .map(r -> r.body.split("&")[0]).sorted().collect(Collectors.toList()));
        // The activity is taken down through its own controller's lifecycle.
        orders.pause().stop().destroy();
    }

    @Test
    public void aConsultationWithNoSymptomIsRefusedWithTheBackendsWord() {
        // Scripts the order endpoint to answer with code 0 and the message that the screen must
        // show.
        Backend.SERVER.answer("v1/add/answer/order", 0, "请选择症状");
        int mark = Backend.mark();
        OutpatientActivity outpatient = Backend.open(OutpatientActivity.class, null);
        // Waiting for the tag without tapping it leaves the symptom list empty.
        Backend.text(outpatient.getWindow().getDecorView(), "头痛");
        tapLater(outpatient.findViewById(R.id.outpatient_btn));
        // An empty list is still sent as a field: diseaselist= is followed directly by the next
        // field's separator.
        assertTrue(form(mark, "v1/add/answer/order").contains("diseaselist=&"));
        dialog("请选择症状");
        // A refused order opens no pay screen.
        assertNull(shadowOf(outpatient).getNextStartedActivity());
    }

    @Test
    public void paysByWeChatAndStaysUnpaidWithoutWeChat() {
        int mark = Backend.mark();
        PayOrderActivity pay = Backend.open(PayOrderActivity.class, new Intent().putExtra("ordertype", 1).putExtra("orderid", "A1002"));
        View root = pay.getWindow().getDecorView();
        Backend.text(root, "¥30.00");
        // The wallet balance, 128.50, loads with the order's 30.00 price from v1/pay/order/info.
        Backend.text(root, "余额128.50元");
        assertTrue(form(mark, "v1/pay/order/info").contains("orderid=A1002"));
        // With WeChat chosen, the pay button goes through the WeChat pay request and then a status
        // check, both for A1002.
        tapText(root, "微信支付");
        tapLater(pay.findViewById(R.id.pay_btn));
        assertTrue(form(mark, "v1/chat/wechat/pay").contains("orderid=A1002"));
        assertTrue(form(mark, "v1/chat/pay/status").contains("orderid=A1002"));
        // Without WeChat installed the payment ends in a plain 支付失败 toast, and a custom-view
        // toast, found by the text in its toast_tv, asks to install WeChat first.
        assertEquals("支付失败", Backend.await(() -> ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> t.getView() != null
                && "请安装微信后支付!".equals(((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString())));
        // The screen stays put and the order stays unpaid.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void aWalletShortOfMoneyOffersARecharge() {
        // Worked example: D1002 costs 200.00 while the wallet holds 128.50, so paying offers 去充值
        // instead, and that button opens MoneyActivity.
        PayOrderActivity pay = Backend.open(PayOrderActivity.class, new Intent().putExtra("ordertype", 2).putExtra("orderid", "D1002"));
        Backend.text(pay.getWindow().getDecorView(), "¥200.00");
        tapLater(pay.findViewById(R.id.pay_btn));
        tapText(dialog("去充值"), "去充值");
        opened(pay, MoneyActivity.class);
    }

    /** A consultation with a doctor, paid from the wallet: its record's detail shows his card, his photo from the stand-in. */
    @Test
    public void aWalletPaidConsultationsRecordShowsItsDoctor() {
        DoctorDetailActivity doctor = Backend.open(DoctorDetailActivity.class, new Intent().putExtra("doctorid", "8"));
        // Doctor 8's preselected card is charged at 60.00; 咳嗽 is the tag sent with the order.
        tapText(doctor.getWindow().getDecorView(), "咳嗽");
        tapLater(doctor.findViewById(R.id.doctordetail_btn));
        PayOrderActivity pay = Backend.open(PayOrderActivity.class, opened(doctor, PayOrderActivity.class));
        Backend.text(pay.getWindow().getDecorView(), "¥60.00");
        tapLater(pay.findViewById(R.id.pay_btn));
        opened(pay, PaySuccessfulActivity.class);
        MoneyTransacListActivity list = Backend.open(MoneyTransacListActivity.class, null);
        // The paid order shows in the transaction list as 图文问诊, and its detail carries the doctor
        // card.
        Backend.tapRow(list.getWindow().getDecorView(), "图文问诊");
        MoneyTransacDetailsActivity detail = Backend.open(MoneyTransacDetailsActivity.class, opened(list, MoneyTransacDetailsActivity.class));
        View card = detail.findViewById(R.id.moneydetail_doctor_layout);
        Backend.text(card, "李华");
        Backend.text(card, "副主任医师 耳鼻喉科");
        Backend.text(card, "市中医院");
        // The expected colour is read from the photo file on disk; the shown image is matched by
        // one pixel's colour rather than as a whole bitmap.
        int photo = BitmapFactory.decodeFile("stubs/backend/files/doc/8.png").getPixel(0, 0);
        ImageView shown = detail.findViewById(R.id.moneydetail_doctor_img);
        Backend.await(() -> ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(5, 5) == photo);
    }

    @Test
    public void paysFromTheWalletAndShowsTheResults() {
        PayOrderActivity pay = Backend.open(PayOrderActivity.class, new Intent().putExtra("ordertype", 1).putExtra("orderid", "A1002"));
        Backend.text(pay.getWindow().getDecorView(), "¥30.00");
        tapLater(pay.findViewById(R.id.pay_btn));
        Intent result = opened(pay, PaySuccessfulActivity.class);
        // Success finishes the pay screen, so going back does not return to it.
        assertTrue(pay.isFinishing());
        // Worked example: the wallet held 128.50, and paying A1002's 30.00 leaves 98.50; the new
        // 图文问诊 record sits at position 0.
        Backend.text(Backend.open(MoneyActivity.class, null).getWindow().getDecorView(), "98.50");
        assertEquals(0, position(Backend.open(MoneyTransacListActivity.class, null).getWindow().getDecorView(), "图文问诊"));

        // The result screen's follow-up depends on ordertype: 1 offers 立即沟通 into the order's chat,
        // 2 offers 查看订单 into the order's detail.
        PaySuccessfulActivity chat = Backend.open(PaySuccessfulActivity.class, result);
        tapText(chat.getWindow().getDecorView(), "立即沟通");
        assertEquals("A1002", opened(chat, ChatDetailActivity.class).getStringExtra("orderid"));

        PaySuccessfulActivity phone = Backend.open(PaySuccessfulActivity.class, new Intent().putExtra("ordertype", 2).putExtra("orderid", "D1001"));
        Backend.text(phone.getWindow().getDecorView(), "支付成功，请稍等片刻");
        tapText(phone.getWindow().getDecorView(), "查看订单");
        assertEquals("D1001", opened(phone, DepartmentDetailActivity.class).getStringExtra("orderid"));

        int mark = Backend.mark();
        // A failed-payment screen holds what is needed to place the order again, the doctor and
        // the selected tags as a JSON list in selectValue, and its submit posts both to the WeChat
        // phone endpoint.
        PayErrorfulActivity error = Backend.open(PayErrorfulActivity.class, new Intent().putExtra("ordertype", 2)
                .putExtra("selectType", 1).putExtra("doctorid", "7").putExtra("selectValue", "[\"2\"]"));
        tapLater(error.findViewById(R.id.pay_error_submit));
        String sent = form(mark, "v1/phone/we/chat/pay");
        assertTrue(sent, sent.contains("doctorid=7") && sent.contains("diseaselist=[\"2\"]"));
    }
}
