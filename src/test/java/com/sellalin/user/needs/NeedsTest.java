/*
 * Robolectric tests of the needs side against the test backend: the my-needs list and detail, each
 * need type's publish form, the date and time pickers, and a publisher and a quoter seeing what
 * the other did. Shared steps are helpers: department() and hospital() feed picker results, time()
 * picks a calendar day, publish() and publishAnonymously() go through the real-name/anonymous
 * dialog, and album() opens the photo album. published(type) reads the newest of six needs in the
 * list. Several tests switch users by writing the session token into SpUtil. Every test closes its
 * screens afterwards.
 */
package com.sellalin.user.needs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellalin.user.R;
import com.sellalin.user.bean.HospitalsListBean;
import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.MyReleaseDemandHallMyQuotationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.bean.NeedReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.MyNeedListReq;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.MyNeedsListActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail.MyNeedsDetailActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer.MyOfferNeedsDetailActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.accompanydiagnosis.AccompanyDiagnosisActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.buymedicine.BuyMedicineActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname.DepartmentNameActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.doortodoorservice.DoorToDoorServiceActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.hospitalization.HospitalizationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.inspect.InspectActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation.OnlineConsultationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.other.OtherActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.register.RegisterActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.refund.RefundDetailsActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.main.MainActivity;
import com.sellalin.user.util.SpUtil;

import cn.qqtheme.framework.widget.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My needs (the Me tab's "全部" entry and counts), a need's detail with its offers, publishing needs that the list then
 * shows, and an "其他" one that says so; what passes between a need's publisher and its quoter.
 */
@RunWith(RobolectricTestRunner.class)
public class NeedsTest {

    @After
    public void close() {
        // Screens are closed after each test, so they stop polling the backend whose request log
        // later tests read.
        Backend.closeAll();
    }

    @Test
    public void listsMyNeedsAndOpensOnesDetail() {
        int mark = Backend.mark();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyNeedsListActivity.class).putExtra("name", "全部");
        Activity list = Robolectric.buildActivity(MyNeedsListActivity.class, open).setup().get();
        // The 全部 entry asks for the list with status 0 in the path.
        Backend.request(mark, "pd/new/information/list/0");
        RecyclerView rv = Backend.rows(list.findViewById(R.id.rc_needs_list), 2);
        // The first row is need 501, which has two offers.
        View quoted = rv.findViewHolderForAdapterPosition(0).itemView; // 已报价: its two bidders' avatars and count
        assertEquals("在线问诊", ((TextView) quoted.findViewById(R.id.tv_bf_remark)).getText().toString());
        View second = quoted.findViewById(R.id.iv_bj2);
        // A width above zero shows the second avatar is laid out and not only marked visible; with
        // two bidders the third avatar stays hidden.
        assertTrue(second.isShown() && second.getWidth() > 0 && !quoted.findViewById(R.id.iv_bj3).isShown());
        assertEquals("2", ((TextView) quoted.findViewById(R.id.tv_bj_num)).getText().toString());
        Backend.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MyNeedsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row tap starts the detail with the need id as a string extra.
        assertEquals("501", detail.getStringExtra("id"));

        Activity screen = Robolectric.buildActivity(MyNeedsDetailActivity.class, detail).setup().get();
        TextView name = screen.findViewById(R.id.tv_doc_name);
        Backend.await(() -> name.getText().length() > 0 ? true : null);
        assertEquals("张三", name.getText().toString());
        TextView bidderCount = screen.findViewById(R.id.tv_bj_rs); // filled with the need's events, half a second on
        // The bidder count fills in with the need's events, which come after the detail itself.
        Backend.await(100, () -> bidderCount.getText().toString().equals("报价人(2)"));
        RecyclerView bidders = Backend.rows(screen.findViewById(R.id.rc_bidder_list), 2); // the need's two offers
        Backend.text(bidders.findViewHolderForAdapterPosition(1).itemView, "刘医生");
        // The physician level is shown as its name on the detail.
        Backend.text(screen.getWindow().getDecorView(), "专家"); // 医师级别
    }

    /** A need's detail and the needs of a status, asked with the id or status in the path as well as in the body. */
    @Test
    public void theNeedRequestsWithABodyFillTheirPaths() {
        int mark = Backend.mark();
        // The first two calls go to ApiClient's service and the next two to RetrofitUtils'.
        // toBlocking().first() makes each call synchronous, so every request is logged before the
        // counts are checked.
        ApiClient.getService1().getDsbwCheckInfor("501", new NeedReq("501")).toBlocking().first();
        ApiClient.getService1().getHzjChecks("0", new MyNeedListReq("0")).toBlocking().first();
        RetrofitUtils.getService().getNeedsDetail("501", new NeedReq("501")).toBlocking().first(); // the v1 service's
        RetrofitUtils.getService().getNeedsList("0", new MyNeedListReq("0")).toBlocking().first();
        // Each path is hit twice, once per service, so both services put the id or status into the
        // path as well as the body.
        assertEquals(2, Backend.requests(mark, "pd/new/information/detail/501").size());
        assertEquals(2, Backend.requests(mark, "pd/new/information/list/0").size());
    }

    /** Completed and rated from its detail, the need leaves the Me tab's 办理中 count. */
    @Test
    public void completesAServiceInProgressAndRatesIt() {
        // Seed user 1001's token and id are written straight into SpUtil, so MainActivity starts
        // signed in without a login screen.
        SpUtil.put("token", "token-1001");
        SpUtil.put("user_id", "1001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Tapping the account tab shows the Me page with its 办理中 count.
        Backend.tap(main.get().findViewById(R.id.rbt_account));
        TextView inHand = main.get().findViewById(R.id.tv_blz_num);
        Backend.await(() -> inHand.isShown() && "2".contentEquals(inHand.getText())); // 502 and 505
        // MainActivity is paused and stopped while the detail is in front, so its later restart
        // and resume reload the count.
        main.pause().stop();
        int mark = Backend.mark();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyNeedsDetailActivity.class).putExtra("id", "505");
        Activity screen = Robolectric.buildActivity(MyNeedsDetailActivity.class, open).setup().get();
        TextView confirm = screen.findViewById(R.id.tv_confirm);
        // 服务完成 appears only once the need's offers and events have loaded.
        Backend.await(100, () -> confirm.getText().toString().equals("服务完成"));
        // The chosen bidder is the only row, 刘医生.
        Backend.text(Backend.rows(screen.findViewById(R.id.rc_bidder_list), 1), "刘医生"); // the chosen bidder
        Backend.tap(confirm);
        // Completing sends pd/new/ok with the need id 505; the rating dialog follows.
        Backend.request(mark, "pd/new/ok/505");
        // The rating dialog is found among the shown dialogs by its fifth star, because other
        // dialogs may also be showing.
        Dialog rating = Backend.await(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.iv_pj_xx5) != null).findFirst().orElse(null));
        Backend.tap(rating.findViewById(R.id.iv_pj_xx5));
        // The first tag in fl_jj is the phrase the body must carry, 服务态度很好.
        Backend.tap(((ViewGroup) rating.findViewById(R.id.fl_jj)).getChildAt(0));
        Backend.tap(rating.findViewById(R.id.tv_confirm));
        String body = Backend.request(mark, "pd/new/comment/add").body;
        // The fifth star gives the body's grade "5".
        assertTrue(body, body.contains("服务态度很好") && body.contains("\"grade\":\"5\""));
        View bar = screen.findViewById(R.id.rl_pj); // 评价 is offered until the need holds its rating
        Backend.await(100, () -> !bar.isShown());
        // The bottom button's text changes to 评价 once the rating has been sent.
        assertEquals("评价", confirm.getText().toString());
        main.restart().start().resume(); // back on the Me tab
        // Back on the Me tab, the 办理中 count has dropped from 2 to 1 after need 505 was completed.
        Backend.await(() -> "1".contentEquals(inHand.getText()));
        main.pause().stop().destroy();
    }

    /** 调整时间 on a service in progress: the date wheels open on today, which 确定 sends; last year is refused. */
    @Test
    public void adjustingTheTimeOpensOnToday() {
        int mark = Backend.mark();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyNeedsDetailActivity.class).putExtra("id", "505");
        Activity screen = Backend.open(MyNeedsDetailActivity.class, open);
        View adjust = screen.findViewById(R.id.tv_tz_time);
        Backend.await(100, () -> adjust.isShown());
        Backend.tap(adjust);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The year wheel is the first WheelView in a depth-first search of the dialog's views.
        View year = find(picker, WheelView.class);
        long t = SystemClock.uptimeMillis();
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        // Dragging down from y=200 to y=260 turns the year wheel back to last year.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 260, 0)); // last year
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 260, 0));
        Backend.tap(Backend.text(picker, "确定"));
        // The picker refuses a time earlier than now with a toast and sends nothing.
        assertEquals("预期时间不可小于当前时间", Backend.toast());
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        // The reverse drag, up to y=140, returns the wheel to this year.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 140, 0)); // back to this year
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 140, 0));
        Backend.tap(Backend.text(picker, "确定"));
        String body = Backend.request(mark, "pd/new/event/add").body;
        // Today's date appears twice, joined by "-", as the start and end of the adjusted range
        // the body carries.
        assertTrue(body, body.contains(java.time.LocalDate.now() + "-" + java.time.LocalDate.now()));
    }

    /** The chosen offer of a need in hand shows its price and service time, on the publisher's detail and on the quoter's. */
    @Test
    public void theChosenOfferShowsItsPrice() {
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MyNeedsDetailActivity.class).putExtra("id", "505");
        Activity screen = Backend.open(MyNeedsDetailActivity.class, mine);
        // Need 505's chosen offer is 刘医生's ￥150 for 2024-05-20 on the publisher's detail.
        priced(screen, "刘医生", "￥150", "2024-05-20");
        Intent quoted = new Intent(RuntimeEnvironment.getApplication(), MyOfferNeedsDetailActivity.class).putExtra("id", "201");
        // The quoter's detail for need 201 shows 张三's ￥80 for 2026-12-20.
        priced(Backend.open(MyOfferNeedsDetailActivity.class, quoted), "张三", "￥80", "2026-12-20");
    }

    /** A need's detail closed before its offers come: their late reply no longer reaches the closed screen, which asks nothing more. */
    @Test
    public void aDetailClosedBeforeItsOffersComeAsksNothingMore() {
        // The offers' reply is held back 2000 ms, so the screen can be destroyed while that
        // request is still pending.
        Backend.SERVER.delay("pd/new/offer/list/505", 2000);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyNeedsDetailActivity.class).putExtra("id", "505");
        ActivityController<MyNeedsDetailActivity> screen = Robolectric.buildActivity(MyNeedsDetailActivity.class, open).setup();
        TextView name = screen.get().findViewById(R.id.tv_doc_name);
        // The name shows that the need's detail has come back, while the delayed offers are still
        // pending.
        Backend.await(() -> name.getText().length() > 0); // the need came, its offers not yet
        screen.pause().stop().destroy();
        // The mark is taken after destroy, so only requests sent after the screen closed are
        // counted.
        int mark = Backend.mark();
        // Waits until the backend has logged the offers request before the event-find count is
        // checked.
        Backend.await(() -> Backend.SERVER.log().stream().anyMatch(line -> line.contains("/pd/new/offer/list/505")));
        Backend.settle(); // the offers' reply has come by then, had it not been cancelled
        assertEquals(0, Backend.requests(mark, "pd/new/event/find").size()); // an open screen asks for the offer's events
    }

    /** Waits for the offer's row (built with the need's events, half a second on), then for its price and 服务时间. */
    private static void priced(Activity screen, String bidder, String price, String time) {
        View offers = screen.findViewById(R.id.rc_bidder_list);
        // Backend.shown returns null until a view shows the bidder's name, which comes only after
        // the events have loaded.
        Backend.await(100, () -> Backend.shown(offers, bidder) != null);
        Backend.text(offers, price);
        Backend.text(offers, time);
    }

    @Test
    public void theDoorToDoorFormShowsItsTitleAndItsRows() {
        // Opened without an intent; the title and the service-type row come from the form itself.
        Activity form = Backend.open(DoorToDoorServiceActivity.class, null);
        assertEquals("上门服务", ((TextView) form.findViewById(R.id.title_name)).getText().toString());
        Backend.text(form.findViewById(R.id.ll_service_type), "服务类型");
    }

    /** The accompany form's period starts unchosen and is chosen where its word is; the date row says what it holds. */
    @Test
    public void theAccompanyPeriodIsTappedOnItsWord() {
        Activity form = Backend.open(AccompanyDiagnosisActivity.class, null);
        ImageView[] periods = {form.findViewById(R.id.iv_sw), form.findViewById(R.id.iv_xw), form.findViewById(R.id.iv_qt)};
        for (ImageView period : periods) {
            // Each of the three period icons (上午, 下午, other) starts as the unpressed drawable, so
            // none is chosen.
            assertEquals(R.drawable.icon_free_nomarl, shadowOf(period.getDrawable()).getCreatedFromResId());
        }
        TextView word = Backend.text(form.getWindow().getDecorView(), "下午");
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // x and y are the centre of the 下午 word in window coordinates. The touch goes through the
        // decor view, so the period is chosen by whatever view lies under the word and not by a
        // direct click on the icon.
        float x = at[0] + word.getWidth() / 2f, y = at[1] + word.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        form.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up event 50 ms after the down event at the same point makes a tap.
        form.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The second icon, 下午, turns to the pressed drawable.
        Backend.await(() -> shadowOf(periods[1].getDrawable()).getCreatedFromResId() == R.drawable.icon_free_press);
        Backend.text(form.findViewById(R.id.ll_billing_time), "陪诊日期");
    }

    @Test
    public void theInspectFormAsksForTheItem() {
        Activity form = Backend.open(InspectActivity.class, null);
        Backend.text(form.findViewById(R.id.ll_department_name), "检查项目");
        Backend.tap(form.findViewById(R.id.ll_billing_time)); // its wheels open on today
        Backend.tap(Backend.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The chosen date appears in yyyy-MM-dd, matching LocalDate.toString() for today.
        assertEquals(java.time.LocalDate.now().toString(), ((TextView) form.findViewById(R.id.tv_billingtime)).getText().toString());
    }

    @Test
    public void theHospitalizationBillingTimeOpensOnToday() {
        Activity form = Backend.open(HospitalizationActivity.class, null);
        Backend.tap(form.findViewById(R.id.ll_billing_time));
        Backend.tap(Backend.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(java.time.LocalDate.now().toString(), ((TextView) form.findViewById(R.id.tv_billing_time)).getText().toString());
    }

    /** The list's rows for needs as the publish forms store them, the newest last. */
    private static View published(String type) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyNeedsListActivity.class).putExtra("name", "全部");
        Activity list = Robolectric.buildActivity(MyNeedsListActivity.class, open).setup().get();
        // The list holds six needs once one has been published; the newest is the last, at
        // position 5.
        RecyclerView rv = Backend.rows(list.findViewById(R.id.rc_needs_list), 6);
        View row = rv.findViewHolderForAdapterPosition(5).itemView;
        assertEquals(type, ((TextView) row.findViewById(R.id.tv_bf_remark)).getText().toString());
        // A newly published need, with no offers yet, reads 已发布.
        assertEquals("已发布", ((TextView) row.findViewById(R.id.tv_bf_status)).getText().toString());
        return row;
    }

    /** The department as its picker hands it back. */
    private static void department(Activity form) {
        Backend.tap(form.findViewById(R.id.ll_department_name));
        // The department row starts the picker for a result; that intent is returned with the
        // chosen department.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(DepartmentNameActivity.class.getName(), pick.getComponent().getClassName());
        // DepartmentNameBean("内科") is the department every publish body is checked for.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("DepartmentNameBean", new DepartmentNameBean("内科")));
    }

    /** A day some months on, from the expected-time calendar. */
    private static void time(Activity form) {
        Backend.tap(form.findViewById(R.id.ll_time));
        Dialog time = Backend.dialogWith(R.id.calendarList);
        // Waits until the calendar's list has at least 60 cells before picking one.
        RecyclerView days = Backend.rows(time.findViewById(R.id.calendarList).findViewById(com.luck.picture.lib.R.id.recyclerView), 60);
        // Starts at the middle cell and steps forward past cells with no day number, so a real day
        // some months ahead is picked.
        int day = days.getAdapter().getItemCount() / 2;
        for (TextView t; (t = days.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.tv_day)) == null || t.length() == 0; ) day++;
        Backend.tap(days.findViewHolderForAdapterPosition(day).itemView);
        // The calendar dialog's own release button confirms the chosen day.
        Backend.tap(time.findViewById(R.id.tv_release));
    }

    /** The expected-time calendar marks today (今天); its cell, reused for another day as the list scrolls, shows that day's number. */
    @Test
    public void theCalendarMarksTodayAndEveryDayKeepsItsNumber() {
        OnlineConsultationActivity form = Robolectric.buildActivity(OnlineConsultationActivity.class).setup().get();
        Backend.tap(form.findViewById(R.id.ll_time));
        RecyclerView days = Backend.dialogWith(R.id.calendarList).findViewById(com.luck.picture.lib.R.id.recyclerView);
        // The holder of the cell showing 今天, which is today.
        RecyclerView.ViewHolder today = days.findContainingViewHolder(Backend.text(days, "今天"));
        int position = today.getLayoutPosition();
        // Rebinding today's cell to a day a week away keeps it in the same month: 7 back when past
        // position 20, otherwise 7 ahead. The day number must then be shown again instead of
        // staying hidden as it was for 今天.
        days.getAdapter().bindViewHolder(today, position > 20 ? position - 7 : position + 7); // a day of the same month
        assertTrue(today.itemView.findViewById(R.id.tv_day).isShown());
    }

    /** Publish, under the real name. */
    private static void publish(Activity form) {
        Backend.tap(form.findViewById(R.id.tv_release));
        // The real-name row is the dialog's default, so only its release is tapped.
        Backend.tap(Backend.dialogWith(R.id.ll_real_name).findViewById(R.id.tv_release));
    }

    /** Publish (a need, or an offer from its screen), under 匿名. */
    private static void publishAnonymously(Activity form) {
        Backend.tap(form.findViewById(R.id.tv_release));
        Dialog how = Backend.dialogWith(R.id.ll_nm);
        // The anonymous row is chosen before the dialog's release is tapped.
        Backend.tap(how.findViewById(R.id.ll_nm));
        Backend.tap(how.findViewById(R.id.tv_release));
    }

    @Test
    public void publishesAnOnlineConsultationOnceItsFieldsAreFilled() {
        int mark = Backend.mark();
        OnlineConsultationActivity form = Robolectric.buildActivity(OnlineConsultationActivity.class).setup().get();
        // Publishing is refused, first for the missing department and then for the missing
        // expected time.
        Backend.tap(form.findViewById(R.id.tv_release));
        assertEquals("请选择科室", Backend.toast());
        department(form);
        Backend.tap(form.findViewById(R.id.tv_release));
        assertEquals("请选择预期时间", Backend.toast());
        time(form);
        publish(form);
        String body = Backend.request(mark, "pd/new/owadd/online").body;
        // The body must carry the department and a begin date that starts with "20", the start of
        // a four-digit year.
        assertTrue(body, body.contains("\"department\":\"内科\"") && body.contains("\"begin\":\"20"));
        Backend.await(() -> form.isFinishing() ? true : null);
        // The published need is the list's newest row and shows its department.
        Backend.text(published("在线问诊"), "内科");
    }

    @Test
    public void publishesABuyMedicineNeed() {
        int mark = Backend.mark();
        BuyMedicineActivity form = Robolectric.buildActivity(BuyMedicineActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_drugName)).setText("阿莫西林胶囊");
        ((EditText) form.findViewById(R.id.et_quantity_of_drugs)).setText("2");
        Backend.tap(form.findViewById(R.id.tv_release));
        // The pickup method is checked first, before the quantity.
        assertEquals("请选择取药方式", Backend.toast());
        Backend.tap(form.findViewById(R.id.iv_nm)); // 现场
        ((EditText) form.findViewById(R.id.et_quantity_of_drugs)).setText("99999999999"); // more than an int holds
        Backend.tap(form.findViewById(R.id.tv_release));
        // A quantity too large for an int is refused instead of being sent.
        assertEquals("请输入正确的购买数量", Backend.toast());
        ((EditText) form.findViewById(R.id.et_quantity_of_drugs)).setText("2");
        department(form);
        Backend.tap(form.findViewById(R.id.tv_release));
        Dialog mode = Backend.dialogWith(R.id.ll_real_name);
        // Here the real-name row is tapped explicitly before release.
        Backend.tap(mode.findViewById(R.id.ll_real_name));
        Backend.tap(mode.findViewById(R.id.tv_release));
        String body = Backend.request(mark, "pd/new/owadd/bugdrug").body;
        assertTrue(body, body.contains("阿莫西林胶囊") && body.contains("\"department\":\"内科\""));
        Backend.await(() -> form.isFinishing() ? true : null);
        View row = published("买药");
        Backend.text(row, "阿莫西林胶囊");
        // The row shows the pickup method chosen with iv_nm.
        Backend.text(row, "现场");
    }

    /** A registration (挂号) as its form sends it: the level chosen by name, the dates, 门诊; list and detail read them. */
    @Test
    public void publishesARegistrationWithItsLevelAndDates() {
        int mark = Backend.mark();
        RegisterActivity form = Backend.open(RegisterActivity.class, null);
        Backend.tap(form.findViewById(R.id.ll_designated_hospital));
        // The hospital picker's start intent is answered with a HospitalsListBean, as hospital()
        // does.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("HospitalsListInfo", new HospitalsListBean("协和医院")));
        department(form);
        Backend.tap(form.findViewById(R.id.ll_physician_level));
        // 专家 is sent as doctorLevel "200" and 门诊 as treatmentMethod "301", as the body check below
        // requires.
        Backend.tap(Backend.dialogWith(R.id.tv_expert).findViewById(R.id.tv_expert)); // 专家
        Backend.tap(form.findViewById(R.id.ll_treatment_method));
        Backend.tap(Backend.dialogWith(R.id.tv_outpatient_department).findViewById(R.id.tv_outpatient_department)); // 门诊
        time(form);
        // The form's date text is read, so the list and the detail can be matched against the same
        // string.
        String dates = ((TextView) form.findViewById(R.id.tv_time)).getText().toString();
        publish(form);
        String body = Backend.request(mark, "pd/new/owadd/register").body;
        assertTrue(body, body.contains("\"doctorLevel\":\"200\"") && body.contains("\"treatmentMethod\":\"301\""));
        Backend.await(() -> form.isFinishing() ? true : null);
        View row = published("挂号");
        Backend.text(row, dates);
        Backend.tap(row);
        // The detail is built from the intent the row tap started on the list's activity.
        Activity detail = Backend.open(MyNeedsDetailActivity.class, shadowOf((Activity) row.getContext()).getNextStartedActivity());
        Backend.text(detail.getWindow().getDecorView(), "专家");
        Backend.text(detail.getWindow().getDecorView(), dates);
    }

    /** An accompany form opened with a patient (ptId) publishes its need for him, with its department and 住院证明 photo. */
    @Test
    public void aPatientHandedToTheAccompanyFormIsTheOnePublishedFor() throws Exception {
        int mark = Backend.mark();
        // ptId 1002 is handed in the intent; the body must then name that patient.
        Activity form = Backend.open(AccompanyDiagnosisActivity.class, new Intent().putExtra("ptId", "1002"));
        hospital(form);
        department(form);
        // The 住院证明 switch is turned on by a touch and not by a click call.
        View on = form.findViewById(R.id.switch_bt); // 住院证明, switched on by a touch
        long now = SystemClock.uptimeMillis();
        on.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        on.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        RecyclerView certificates = form.findViewById(R.id.rv_ll_is_hospitalization_certificate);
        // The certificate photo list appears only once the switch is on.
        Backend.await(() -> certificates.isShown());
        // The first tile of the certificate list opens the album.
        Intent album = album(form, Backend.row(certificates, 0));
        File photo = File.createTempFile("certificate", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(photo.getPath());
        // The album's result carries a real three-byte file, so its upload succeeds.
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
        // The list grows to two rows once the uploaded photo is in.
        Backend.await(() -> Backend.count(certificates) == 2);
        Backend.tap(form.findViewById(R.id.ll_billing_time));
        Backend.tap(Backend.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // 下午 is chosen on the icon itself here.
        Backend.tap(form.findViewById(R.id.iv_xw)); // 下午
        publish(form);
        String body = Backend.request(mark, "pd/new/owadd/accompany").body;
        // patientId is sent as the string "1002", and billPic is a list of uploaded file paths.
        assertTrue(body, body.contains("\"patientId\":\"1002\"") && body.contains("\"department\":\"内科\"") && body.contains("\"billPic\":[\"") && body.contains("files/"));
    }

    /** A registration form opened with a patient (ptId) publishes its need for him. */
    @Test
    public void aPatientHandedToTheRegistrationFormIsTheOnePublishedFor() {
        int mark = Backend.mark();
        Activity form = Backend.open(RegisterActivity.class, new Intent().putExtra("ptId", "1002"));
        hospital(form);
        department(form);
        Backend.tap(form.findViewById(R.id.ll_physician_level));
        Backend.tap(Backend.dialogWith(R.id.tv_expert).findViewById(R.id.tv_expert));
        Backend.tap(form.findViewById(R.id.ll_treatment_method));
        Backend.tap(Backend.dialogWith(R.id.tv_outpatient_department).findViewById(R.id.tv_outpatient_department));
        time(form);
        publish(form);
        String body = Backend.request(mark, "pd/new/owadd/register").body;
        // The registration form sends patientId as the number 1002, unlike the accompany form's
        // string.
        assertTrue(body, body.contains("\"patientId\":1002"));
    }

    /** The album that a form's photo tile opens (the picker opens one in 800 ms of the real clock, which the tests share). */
    private static Intent album(Activity form, View tile) {
        // Each try taps the tile and 从手机相册选择 again; a null result keeps the wait going until a
        // start for result appears.
        return Backend.await(() -> {
            Backend.tap(tile);
            Backend.tap(Backend.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择"));
            ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
            return started == null ? null : started.intent;
        });
    }

    /** The hospital as its picker hands it back. */
    private static void hospital(Activity form) {
        // The hospital row starts its picker for a result, which is answered with 协和医院.
        Backend.tap(form.findViewById(R.id.ll_designated_hospital));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("HospitalsListInfo", new HospitalsListBean("协和医院")));
    }

    /** 上门服务 as its form sends it: the service type chosen by name (401 护理), a time a year on; the list reads the name. */
    @Test
    public void publishesADoorToDoorServiceWithItsType() {
        int mark = Backend.mark();
        DoorToDoorServiceActivity form = Backend.open(DoorToDoorServiceActivity.class, null);
        Backend.tap(form.findViewById(R.id.ll_service_type));
        // tv_ordinary is the 护理 choice, which the body must carry as serviceType "401".
        Backend.tap(Backend.dialogWith(R.id.tv_ordinary).findViewById(R.id.tv_ordinary)); // 护理
        Backend.tap(form.findViewById(R.id.ll_home_address));
        // Each level's list dialog is waited for, since the next one shows only after the previous
        // choice. Item 0 is taken at each of the three levels.
        for (int level = 0; level < 3; level++) { // the region picker's province, city and district
            AlertDialog areas = Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing() ? ShadowAlertDialog.getLatestAlertDialog() : null);
            shadowOf(areas).clickOnItem(0);
        }
        ((EditText) form.findViewById(R.id.et_address)).setText("建国路88号");
        ((EditText) form.findViewById(R.id.et_contacts)).setText("李四");
        ((EditText) form.findViewById(R.id.et_contacts_tel)).setText("13800000000");
        Backend.tap(form.findViewById(R.id.ll_time));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View year = Backend.await(() -> find(picker, WheelView.class)); // opens on now, which it refuses at hour 0 or minute 59
        long t = SystemClock.uptimeMillis();
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 140, 0)); // a later year, valid at any time of day
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 140, 0));
        Backend.tap(Backend.text(picker, "确定"));
        Intent album = album(form, Backend.row(form.findViewById(com.luck.picture.lib.R.id.recyclerView), 0));
        LocalMedia gone = new LocalMedia(); // a photo that can't be sent (its file gone)
        // A path in the temp directory where no file is written, so its upload fails.
        gone.setCompressPath(new File(System.getProperty("java.io.tmpdir"), "gone.png").getPath());
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(gone))));
        Backend.await(() -> "连接错误".equals(Backend.toast())); // the failed upload says so
        publish(form);
        // The need is published even though its photo upload failed.
        assertTrue(Backend.request(mark, "pd/new/owadd/door").body.contains("\"serviceType\":\"401\""));
        Backend.await(() -> form.isFinishing() ? true : null);
        // The list shows the service type by its name, 护理.
        Backend.text(published("上门服务"), "护理");
    }

    /** The door-to-door time picker refuses a year before this one. */
    @Test
    public void theDoorToDoorTimeRefusesAnEarlierYear() {
        DoorToDoorServiceActivity form = Backend.open(DoorToDoorServiceActivity.class, null);
        Backend.tap(form.findViewById(R.id.ll_time));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View year = Backend.await(() -> find(picker, WheelView.class));
        long t = SystemClock.uptimeMillis();
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 140, 0));
        // Dragging down from y=140 to y=200 turns the year wheel to an earlier year.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 200, 0)); // an earlier year
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 200, 0));
        Backend.tap(Backend.text(picker, "确定"));
        assertEquals("预期时间不可小于当前时间", Backend.toast());
        // A refused time leaves the time row empty.
        assertEquals("", ((TextView) form.findViewById(R.id.tv_time)).getText().toString());
    }

    /**
     * Depth-first and pre-order: the root itself is returned if it is of the type, and otherwise
     * each child subtree is searched in order. A view that is not a ViewGroup has no children to
     * search, and null means no match was found.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void publishesAnOtherNeedAndSaysSo() {
        int mark = Backend.mark();
        OtherActivity form = Robolectric.buildActivity(OtherActivity.class).setup().get();
        department(form);
        time(form);
        publish(form);
        assertTrue(Backend.request(mark, "pd/new/owadd/other").body.contains("内科"));
        Backend.await(() -> form.isFinishing() ? true : null);
        // The success toast comes once the form is finishing.
        assertEquals("发布成功", Backend.toast());
    }

    /** The demand hall, as the quoter opens it. */
    private static Intent hall() {
        // The same extras as HallTest.hall(), so the hall opens as the quoter sees it.
        return new Intent(RuntimeEnvironment.getApplication(), MyReleaseDemandHallMyQuotationActivity.class)
                .putExtra("isNeed", true).putExtra("flag", "myWyBj");
    }

    /** Taps 我要报价 on the need just published (其他), the hall's third after 1001's 501 and 503: the screen it starts. */
    private static Intent quoteTheNewNeed(int mark) {
        Activity hall = Backend.open(MyReleaseDemandHallMyQuotationActivity.class, hall());
        // Waits for three needs in the hall and takes the third, the new 其他 need.
        View need = Backend.row(hall.findViewById(R.id.recyclerView), 3, 2);
        assertEquals("其他", ((TextView) need.findViewById(R.id.tv_class_name_type)).getText().toString());
        // The user info must have been requested before 我要报价 decides where to go.
        Backend.request(mark, "app/user/getUser");
        // The tap is repeated until the hall starts a screen.
        return Backend.await(() -> {
            Backend.tap(need.findViewById(R.id.tv_i_want_an_offer));
            return shadowOf(hall).getNextStartedActivity();
        });
    }

    /** The session user's 我的报价 → 已报价, as the quoter opens it: its list, once it has asked for the rows. */
    private static RecyclerView quoted(int mark) {
        Intent offers = new Intent(RuntimeEnvironment.getApplication(), MyReleaseDemandHallMyQuotationActivity.class)
                .putExtra("isOffer", true).putExtra("flag", "myBj").putExtra("name", "已报价");
        FragmentActivity his = Backend.open(MyReleaseDemandHallMyQuotationActivity.class, offers);
        Backend.request(mark, "pd/new/about/me/ow");
        View page = his.getSupportFragmentManager().findFragmentByTag("MyOfferFragment").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView();
        // Unlike HallTest.quoted(n), this waits for no rows; callers pick the row they need with
        // Backend.row.
        return page.findViewById(R.id.rc_needs_list);
    }

    /** Logs in as the seed user 1003, a registered quoter and the publisher of 203. */
    private static void logInAs1003() {
        Backend.logIn(Backend.open(NewLoginActivity.class, null), "13800000003");
        // The login counts as done only once token-1003 is stored.
        Backend.await(() -> "token-1003".equals(SpUtil.get("token", "")));
    }

    /**
     * A new user's need is in another user's hall, his offer there marks it 已报价 and its row is in his 我的报价, and the
     * offer is in the publisher's list and detail; both made 匿名, each reads 匿名 to the other side, the publisher's own
     * name to him.
     */
    @Test
    public void aNewUsersNeedTakesAnotherUsersOfferFromTheHall() {
        Backend.register("13900137001");
        // The new user's token is kept, so the test can switch back to the publisher later.
        String publisher = (String) SpUtil.get("token", "");
        OtherActivity form = Backend.open(OtherActivity.class, null);
        department(form);
        time(form);
        publishAnonymously(form);
        Backend.await(() -> form.isFinishing() ? true : null);

        logInAs1003();
        int mark = Backend.mark();
        Intent quote = quoteTheNewNeed(mark);
        Activity offer = Backend.open(MyOfferNeedsDetailActivity.class, quote);
        // The quoter sees 匿名 for the anonymous publisher.
        Backend.await(() -> "匿名".contentEquals(((TextView) offer.findViewById(R.id.tv_doctor_name)).getText()));
        ((EditText) offer.findViewById(R.id.et_money)).setText("166");
        Backend.tap(offer.findViewById(R.id.ll_time));
        Backend.tap(Backend.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        publishAnonymously(offer);
        Backend.request(mark, "pd/new/fee/add");
        // A newly opened hall must mark the need 已报价 for this quoter.
        View again = Backend.row(Backend.open(MyReleaseDemandHallMyQuotationActivity.class, hall()).findViewById(R.id.recyclerView), 3, 2);
        Backend.await(() -> "已报价".contentEquals(((TextView) again.findViewById(R.id.tv_i_want_an_offer)).getText())); // his offer
        View quoted = Backend.row(quoted(mark), 1, 0); // the new need
        // The quoter's 已报价 row for the new need shows its publisher as 匿名.
        assertEquals("匿名", ((TextView) quoted.findViewById(R.id.tv_doc_name)).getText().toString());

        // Writing the kept token back makes the publisher the session user again, with no login.
        SpUtil.put("token", publisher);
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MyNeedsListActivity.class).putExtra("name", "全部");
        Activity list = Backend.open(MyNeedsListActivity.class, mine);
        View row = Backend.row(list.findViewById(R.id.rc_needs_list), 1, 0);
        Backend.await(() -> "已报价".contentEquals(((TextView) row.findViewById(R.id.tv_bf_status)).getText()));
        // The publisher's row counts the one offer.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_bj_num)).getText().toString());
        // The publisher sees his own name 王五 on his need.
        assertEquals("王五", ((TextView) row.findViewById(R.id.tv_doc_name)).getText().toString()); // his own name
        Backend.tap(row);
        Activity detail = Backend.open(MyNeedsDetailActivity.class, shadowOf(list).getNextStartedActivity());
        TextView bidderCount = detail.findViewById(R.id.tv_bj_rs);
        Backend.await(100, () -> bidderCount.getText().toString().equals("报价人(1)"));
        Backend.text(Backend.rows(detail.findViewById(R.id.rc_bidder_list), 1), "￥166");
        // The anonymous quoter appears as 匿名 to the publisher.
        Backend.text(detail.findViewById(R.id.rc_bidder_list), "匿名");
        assertEquals("王五", ((TextView) detail.findViewById(R.id.tv_doc_name)).getText().toString());
    }

    /**
     * 1003 chooses 1001's offer on his 203 and pays it (by WeChat, unpaid here): 203 stays 已报价 on both sides; his
     * 调整时间 on 201, in hand with 1001 (once his refund is withdrawn), reaches 1001's detail.
     */
    @Test
    public void theChoiceAndAnAdjustedTimeReachTheQuoter() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A package named com.tencent.mm is installed in the shadow package manager, so WeChat is
        // present for the payment choice.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        logInAs1003();
        int mark = Backend.mark();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyNeedsDetailActivity.class).putExtra("id", "203");
        RecyclerView bidders = Backend.open(MyNeedsDetailActivity.class, open).findViewById(R.id.rc_bidder_list);
        // Waits until the first bidder's row shows its pay button, and hands that button back.
        View pay = Backend.await(100, () -> Backend.count(bidders) > 0 && Backend.row(bidders, 0).findViewById(R.id.tv_to_pay).isShown()
                ? Backend.row(bidders, 0).findViewById(R.id.tv_to_pay) : null);
        Backend.tap(pay); // 1001's ￥150
        Backend.tap(Backend.dialogWith(R.id.tv_pay).findViewById(R.id.tv_pay));
        // The order body carries owFeeId "909", 1001's offer on 203.
        assertTrue(Backend.request(mark, "pd/new/submit").body.contains("\"owFeeId\":\"909\""));
        TextView count = Backend.open(MyNeedsDetailActivity.class, open).findViewById(R.id.tv_bj_rs);
        // Reopened, 203 still counts one bidder, because the unpaid order leaves it open for
        // offers.
        Backend.await(100, () -> "报价人(1)".contentEquals(count.getText())); // still open for offers
        Intent inHand = new Intent(RuntimeEnvironment.getApplication(), MyNeedsDetailActivity.class).putExtra("id", "201");
        Activity refunding = Backend.open(MyNeedsDetailActivity.class, inHand); // his refund 304 withdrawn first
        // The refund row showing 退款中 is tapped to open the refund details.
        Backend.tap(Backend.await(100, () -> Backend.shown(refunding.findViewById(R.id.rl_refund), "退款中")));
        Backend.tap(Backend.open(RefundDetailsActivity.class, Backend.next(refunding)).findViewById(R.id.dismiss_refund));
        // The withdrawal's path holds refund 304 and need 201.
        Backend.request(mark, "pd/new/event/del/304/201");
        // Reopened once the refund is withdrawn, the detail offers 调整时间.
        View adjust = Backend.open(MyNeedsDetailActivity.class, inHand).findViewById(R.id.tv_tz_time);
        Backend.await(100, () -> adjust.isShown());
        Backend.tap(adjust);
        // The wheels open on today, so 确定 sends today as both ends of the range.
        Backend.tap(Backend.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Backend.request(mark, "pd/new/event/add");

        // Switching the token to 1001 shows the quoter's side.
        SpUtil.put("token", "token-1001");
        Backend.text(Backend.rows(quoted(mark), 1), "王五"); // his open offer on 203
        Intent quoted = new Intent(RuntimeEnvironment.getApplication(), MyOfferNeedsDetailActivity.class).putExtra("id", "201");
        View rows = Backend.open(MyOfferNeedsDetailActivity.class, quoted).findViewById(R.id.rc_needs_detail);
        String today = java.time.LocalDate.now().toString();
        // 1001's offer detail for need 201 shows the adjusted range, today to today.
        Backend.await(100, () -> Backend.shown(rows, today + "-" + today));
    }
}
