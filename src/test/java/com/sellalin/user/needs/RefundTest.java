/*
 * Drives the refund and appeal screens under Robolectric, building each activity from a real
 * intent and checking what it shows and what it sends. Screens hand off through started intents: a
 * test reads the next started activity from the current screen's shadow and builds the following
 * screen from that intent, so extras flow as they would on device. Backend supplies the taps,
 * waits and request lookups. Tests that check outgoing requests take Backend.mark() before any
 * screen is built and pass it to later lookups, and close() ends every test with
 * Backend.closeAll().
 */
package com.sellalin.user.needs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.myneeds.bean.TicketEventAppealBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail.MyNeedsDetailActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer.MyOfferNeedsDetailActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer.MyOfferRefundActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer.MyOfferRefundDetailsActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer.MyOfferRefuseRefundActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.RefundAppealActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.appeal.AppealActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.appeal.AppealDetailsActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.refund.RefundActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.refund.RefundDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refunds and appeals: the Me tab's "退款/售后" lists (publisher and quoter, a row's phone), a refund and an appeal filed from a need's detail. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    public void close() {
        Backend.closeAll();
    }

    /**
     * Returns the controller rather than the activity so a test can later pause and resume the
     * same screen, as a user returning to it would.
     */
    private static ActivityController<MyNeedsDetailActivity> detail(String id) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyNeedsDetailActivity.class).putExtra("id", id);
        // setup() takes the activity through create, start and resume, so the screen is resumed
        // when the caller gets it.
        return Robolectric.buildActivity(MyNeedsDetailActivity.class, open).setup();
    }

    /** The refund bar's text once the need's events have come (the detail asks for them half a second after the need). */
    private static TextView refundBar(Activity screen, String text) {
        TextView bar = screen.findViewById(R.id.tv_refund);
        // Waits, with the longer 100 form of await, until the bar is both shown and reads exactly
        // the given text, so one call checks a status and returns a bar ready to tap.
        Backend.await(100, () -> bar.isShown() && bar.getText().toString().equals(text));
        return bar;
    }

    @Test
    public void listsNeedsInRefundAndOpensOne() {
        // Taken before the list is built, so the mark precedes every request the list sends.
        int mark = Backend.mark();
        // The "name" extra carries the list's title.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RefundAppealActivity.class).putExtra("name", "退款/售后");
        Activity list = Robolectric.buildActivity(RefundAppealActivity.class, open).setup().get();
        // The test goes on only once the list has asked for its rows at this path.
        Backend.request(mark, "pd/new/information/list/5");
        // Waits for three rows first: findViewHolderForAdapterPosition gives null for a row not
        // yet laid out, so reading row 0 earlier would fail.
        RecyclerView rv = Backend.rows(list.findViewById(R.id.rc_needs_list), 3);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("上门服务", ((TextView) row.findViewById(R.id.tv_bf_remark)).getText().toString());
        Backend.text(row, "建国路88号");
        Backend.tap(row.findViewById(R.id.iv_tel)); // the doctor's phone, on a row in hand (办理中)
        // The call goes through a confirm dialog; only after its confirm is tapped does the dial
        // intent start.
        Backend.tap(Backend.dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        assertEquals(Intent.ACTION_DIAL, shadowOf(list).getNextStartedActivity().getAction());
        Backend.tap(row);
        // Built from the intent the row tap started, so the detail gets its extras from the list
        // rather than from the test.
        Activity screen = Robolectric.buildActivity(MyNeedsDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        refundBar(screen, "申诉中"); // its refund was refused and appealed
        // Backend.text searches the whole window, so the address may sit in any view.
        Backend.text(screen.getWindow().getDecorView(), "北京市-北京市-朝阳区");
    }

    @Test
    public void appliesForARefundOnAServiceInProgress() {
        int mark = Backend.mark();
        ActivityController<MyNeedsDetailActivity> controller = detail("505");
        MyNeedsDetailActivity screen = controller.get();
        View apply = screen.findViewById(R.id.tv_tk_sh);
        // The apply button is waited for because it only shows once the need has loaded.
        Backend.await(100, () -> apply.isShown());
        Backend.tap(apply);
        // The apply tap starts the form for a result; the form is built from that intent so it
        // carries the need's fee.
        Activity form = Robolectric.buildActivity(RefundActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("￥150", ((TextView) form.findViewById(R.id.tv_fee)).getText().toString());
        Backend.tap(form.findViewById(R.id.tv_release));
        // Submitting with an empty explanation is rejected with a toast, before any request is
        // made.
        assertEquals("请填写退款说明", Backend.toast());
        ((EditText) form.findViewById(R.id.et_refund)).setText("医生未按时挂号");
        Backend.tap(form.findViewById(R.id.tv_release));
        String body = Backend.request(mark, "pd/new/event/add").body;
        // The body is passed as the assertion message so a failure prints what was actually sent.
        assertTrue(body, body.contains("505") && body.contains("医生未按时挂号") && body.contains("\"3\""));
        Backend.await(() -> form.isFinishing() ? true : null);
        // The form must set RESULT_OK before finishing, so the detail that started it is told the
        // refund was filed.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Pausing and resuming the same controller shows the detail again; its bar is then
        // expected to read 退款中.
        controller.pause().resume(); // back on the need's detail
        Backend.tap(refundBar(screen, "退款中"));
        Activity refund = Robolectric.buildActivity(RefundDetailsActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        TextView fee = refund.findViewById(R.id.tv_fee);
        // The fee is filled in after the screen loads, so the test waits for any text before
        // comparing.
        Backend.await(() -> fee.length() > 0);
        assertEquals("￥150", fee.getText().toString());
        assertEquals("医生未按时挂号", ((TextView) refund.findViewById(R.id.tv_txt)).getText().toString());
        // LocalDate.now() prints as yyyy-MM-dd, so this checks the created time starts with
        // today's date followed by a space and a time.
        assertTrue(((TextView) refund.findViewById(R.id.tv_create_date)).getText().toString().startsWith(LocalDate.now() + " "));
    }

    /** The quoter's need in hand under a refund: the offer's row opens the refund, to accept or refuse it. */
    @Test
    public void theQuoterOpensARefundFromTheOffer() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyOfferNeedsDetailActivity.class).putExtra("id", "201");
        Activity screen = Backend.open(MyOfferNeedsDetailActivity.class, open);
        RecyclerView offers = screen.findViewById(R.id.rc_bidder_list);
        // The row is read only once the list has at least one row, and the refund button is
        // returned only when shown; until then the lambda gives null and the wait goes on.
        View refund = Backend.await(100, () -> {
            View shown = Backend.count(offers) > 0 ? Backend.row(offers, 0).findViewById(R.id.tv_refund) : null;
            return shown != null && shown.isShown() ? shown : null;
        });
        Backend.tap(refund);
        // Waits for the started intent, since the tap may not start the next screen at once.
        Intent next = Backend.await(() -> shadowOf(screen).getNextStartedActivityForResult()).intent;
        assertEquals(MyOfferRefundDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The refund's event id must travel in the extras for the details screen to load it.
        assertEquals("304", next.getStringExtra("eventId"));
    }

    @Test
    public void appealsARefusedRefund() {
        int mark = Backend.mark();
        ActivityController<MyNeedsDetailActivity> controller = detail("504");
        MyNeedsDetailActivity screen = controller.get();
        // Need 504 holds a refused refund, which is what lets it be appealed.
        refundBar(screen, "退款失败");
        Backend.text(screen.getWindow().getDecorView(), "2024-05-15(上午)");
        Backend.tap(screen.findViewById(R.id.tv_appeal));
        // The appeal form is started plainly, not for a result.
        Intent appeal = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppealActivity.class.getName(), appeal.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(AppealActivity.class, appeal).setup().get();
        ((EditText) form.findViewById(R.id.et_refund)).setText("陪诊人员迟到有记录");
        Backend.tap(form.findViewById(R.id.tv_release));
        // The filed text must reach the appeal request.
        assertTrue(Backend.request(mark, "pd/new/appeal/add").body.contains("陪诊人员迟到有记录"));
        Backend.await(() -> form.isFinishing() ? true : null);

        // Showing the detail again should move its bar to 申诉中.
        controller.pause().resume();
        Backend.tap(refundBar(screen, "申诉中"));
        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppealDetailsActivity.class.getName(), shown.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(AppealDetailsActivity.class, shown).setup().get();
        Backend.text(details.getWindow().getDecorView(), "陪诊人员迟到有记录"); // what was filed shows while the appeal is under way
        // The refunded amount and the fee both read ￥200 for this need.
        assertEquals("￥200", ((TextView) details.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("￥200", ((TextView) details.findViewById(R.id.tv_fee)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.tv_time)).getText().toString().startsWith(LocalDate.now() + " "));

        TicketEventAppealBean filed = new TicketEventAppealBean(); // the older 申诉详情 of ui.account.refundappeal
        filed.setAppeal_content("陪诊人员迟到有记录");
        // An empty image list is set rather than none, so the screen has a list to show.
        filed.setAppeal_img(new ArrayList<>());
        Activity older = Backend.open(com.sellalin.user.ui.account.refundappeal.appeal.AppealDetailsActivity.class,
                new Intent().putExtra("TicketEventAppealBean", filed));
        Backend.tap(older.findViewById(R.id.ll_back)); // its 返回
        // Tapping back must finish this screen.
        assertTrue(older.isFinishing());
    }

    /** The quoter's 退款/售后 list; its row's 电话 and the need's detail's call the other side, the publisher 1003. */
    @Test
    public void listsTheQuotersRefunds() {
        int mark = Backend.mark();
        Activity list = Backend.open(MyOfferRefundActivity.class, null);
        // Waits for a list request whose body carries "types":"3", not just any request to that
        // path.
        Backend.await(() -> Backend.requests(mark, "pd/new/about/me/ow").stream().anyMatch(r -> r.body.contains("\"types\":\"3\"")));
        // One row is expected, and the count check below confirms there is no more than one.
        RecyclerView rv = Backend.rows(list.findViewById(R.id.rc_needs_list), 1);
        assertEquals(1, Backend.count(rv)); // 201 with its refund; 202, done without one, is no 退款/售后
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("赵六", ((TextView) row.findViewById(R.id.tv_doc_name)).getText().toString());
        Backend.tap(row.findViewById(R.id.iv_tel)); // the publisher's phone, on a row in service
        Backend.tap(Backend.dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        // Backend.next gives the next started intent; the dial must target the publisher's number.
        assertEquals("tel:13800000003", Backend.next(list).getDataString());
        Backend.tap(row);
        Activity detail = Backend.open(MyOfferNeedsDetailActivity.class, Backend.next(list));
        RecyclerView offers = detail.findViewById(R.id.rc_bidder_list);
        // The detail's phone button is tapped only after the offers have loaded.
        Backend.await(100, () -> Backend.count(offers) > 0);
        Backend.tap(detail.findViewById(R.id.iv_tel));
        Backend.tap(Backend.dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        assertEquals("tel:13800000003", Backend.next(detail).getDataString());
    }

    /** The quoter's screen of the refund 304 on need 201, as the need's detail opens it while the refund is under way. */
    private static MyOfferRefundDetailsActivity refundToAnswer() {
        // The extras match those the need's detail passes: the fee's user, the need, the sender,
        // the shown fee and the refund's event id.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyOfferRefundDetailsActivity.class).putExtra("feeUserId", "1001")
                .putExtra("owId", "201").putExtra("userSend", "1003").putExtra("fee", "￥80").putExtra("eventId", "304");
        MyOfferRefundDetailsActivity screen = Backend.open(MyOfferRefundDetailsActivity.class, open);
        // Waiting for 退款中 also ensures the refund has loaded before any tap.
        refundBar(screen, "退款中");
        return screen;
    }

    /** The refund's details as the quoter's need detail opens them once the refund is decided. */
    private static Activity decided() {
        // The same extras as the screen to answer, plus "offer" set to true.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RefundDetailsActivity.class).putExtra("feeUserId", "1001")
                .putExtra("owId", "201").putExtra("userSend", "1003").putExtra("fee", "￥80").putExtra("offer", true).putExtra("eventId", "304");
        return Backend.open(RefundDetailsActivity.class, open);
    }

    @Test
    public void theQuoterRefusesARefundWithPhotos() throws Exception {
        int mark = Backend.mark();
        MyOfferRefundDetailsActivity screen = refundToAnswer();
        // Refusing opens a separate form, started for a result.
        Backend.tap(screen.findViewById(R.id.dismiss_refund));
        Activity refuse = Backend.open(MyOfferRefuseRefundActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent);
        List<LocalMedia> picked = new ArrayList<>();
        // Two temporary three-byte PNG files stand for the picked photos; each is deleted when the
        // JVM exits.
        for (int i = 0; i < 2; i++) {
            File photo = File.createTempFile("proof", ".png");
            photo.deleteOnExit();
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            LocalMedia media = new LocalMedia();
            // The compress path points each picked item at a real file, so the form has a file to
            // send.
            media.setCompressPath(photo.getPath());
            picked.add(media);
        }
        RecyclerView photos = refuse.findViewById(com.luck.picture.lib.R.id.recyclerView);
        Backend.tap(Backend.row(photos, 1, 0)); // the add tile
        Backend.tap(Backend.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择"));
        // The picked items are handed back as the gallery's OK result to the request the add tile
        // started.
        shadowOf(refuse).receiveResult(shadowOf(refuse).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(picked)); // as the gallery hands them back
        Backend.await(() -> Backend.count(photos) == 3); // two photos and the add tile
        ((EditText) refuse.findViewById(R.id.et_refund)).setText("已按约定时间挂号");
        Backend.tap(refuse.findViewById(R.id.tv_release));
        // The confirm request must refer to the uploaded photos, whose references contain
        // "files/".
        assertTrue(Backend.request(mark, "pd/new/event/confirm").body.contains("files/"));
        // The form finishes once the refusal has gone through.
        Backend.await(() -> refuse.isFinishing());

        Activity details = decided();
        refundBar(details, "退款失败");
        // The decided refund shows the two refusal photos.
        assertEquals(2, Backend.count(Backend.rows(details.findViewById(R.id.recyclerView2), 2)));
    }

    @Test
    public void theQuoterAgreesToARefund() {
        int mark = Backend.mark();
        MyOfferRefundDetailsActivity screen = refundToAnswer();
        Backend.tap(screen.findViewById(R.id.agree_refund));
        // Agreeing sends the same confirm request as refusing, without a refusal form.
        Backend.request(mark, "pd/new/event/confirm");
        Backend.await(() -> screen.isFinishing());

        Activity details = decided();
        // Once agreed, the details read 退款成功.
        refundBar(details, "退款成功");
        assertTrue(((TextView) details.findViewById(R.id.tv_agree_date)).getText().toString().startsWith(LocalDate.now() + " ")); // 同意时间
    }
}
