package com.sellalin.user.needs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail.MyNeedsDetailActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer.MyOfferRefundActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.RefundAppealActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.appeal.AppealActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.appeal.AppealDetailsActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.refund.RefundActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.refund.RefundDetailsActivity;
import com.sellalin.user.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refunds and appeals: the Me tab's "退款/售后" lists (publisher and quoter, a row's phone), a refund and an appeal filed from a need's detail. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    /** Logged in as the first seed user: the stand-in answers each user his own things. */
    @Before
    public void firstUsersSession() {
        SpUtil.put("token", "token-1001");
        SpUtil.put("user_id", "1001");
    }

    private static ActivityController<MyNeedsDetailActivity> detail(String id) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyNeedsDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(MyNeedsDetailActivity.class, open).setup();
    }

    /** The refund bar's text once the need's events have come (the detail asks for them half a second after the need). */
    private static TextView refundBar(Activity screen, String text) {
        TextView bar = screen.findViewById(R.id.tv_refund);
        Backend.await(100, () -> bar.isShown() && bar.getText().toString().equals(text));
        return bar;
    }

    @Test
    public void listsNeedsInRefundAndOpensOne() {
        int mark = Backend.mark();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RefundAppealActivity.class).putExtra("name", "退款/售后");
        Activity list = Robolectric.buildActivity(RefundAppealActivity.class, open).setup().get();
        Backend.request(mark, "pd/new/information/list/5");
        RecyclerView rv = Backend.rows(list.findViewById(R.id.rc_needs_list), 3);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("上门服务", ((TextView) row.findViewById(R.id.tv_bf_remark)).getText().toString());
        Backend.text(row, "建国路88号");
        Backend.tap(row.findViewById(R.id.iv_tel)); // the doctor's phone, on a row in hand (办理中)
        Backend.tap(Backend.dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        assertEquals(Intent.ACTION_DIAL, shadowOf(list).getNextStartedActivity().getAction());
        Backend.tap(row);
        Activity screen = Robolectric.buildActivity(MyNeedsDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        refundBar(screen, "申诉中"); // its refund was refused and appealed
        Backend.text(screen.getWindow().getDecorView(), "北京市-北京市-朝阳区");
    }

    @Test
    public void appliesForARefundOnAServiceInProgress() {
        int mark = Backend.mark();
        ActivityController<MyNeedsDetailActivity> controller = detail("505");
        MyNeedsDetailActivity screen = controller.get();
        View apply = screen.findViewById(R.id.tv_tk_sh);
        Backend.await(100, () -> apply.isShown());
        Backend.tap(apply);
        Activity form = Robolectric.buildActivity(RefundActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("￥150", ((TextView) form.findViewById(R.id.tv_fee)).getText().toString());
        Backend.tap(form.findViewById(R.id.tv_release));
        assertEquals("请填写退款说明", Backend.toast());
        ((EditText) form.findViewById(R.id.et_refund)).setText("医生未按时挂号");
        Backend.tap(form.findViewById(R.id.tv_release));
        String body = Backend.request(mark, "pd/new/event/add").body;
        assertTrue(body, body.contains("505") && body.contains("医生未按时挂号") && body.contains("\"3\""));
        Backend.await(() -> form.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        controller.pause().resume(); // back on the need's detail
        Backend.tap(refundBar(screen, "退款中"));
        Activity refund = Robolectric.buildActivity(RefundDetailsActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        TextView fee = refund.findViewById(R.id.tv_fee);
        Backend.await(() -> fee.length() > 0);
        assertEquals("￥150", fee.getText().toString());
        assertEquals("医生未按时挂号", ((TextView) refund.findViewById(R.id.tv_txt)).getText().toString());
        assertTrue(((TextView) refund.findViewById(R.id.tv_create_date)).getText().toString().startsWith(LocalDate.now() + " "));
    }

    @Test
    public void appealsARefusedRefund() {
        int mark = Backend.mark();
        ActivityController<MyNeedsDetailActivity> controller = detail("504");
        MyNeedsDetailActivity screen = controller.get();
        refundBar(screen, "退款失败");
        Backend.text(screen.getWindow().getDecorView(), "2024-05-15(上午)");
        Backend.tap(screen.findViewById(R.id.tv_appeal));
        Intent appeal = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppealActivity.class.getName(), appeal.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(AppealActivity.class, appeal).setup().get();
        ((EditText) form.findViewById(R.id.et_refund)).setText("陪诊人员迟到有记录");
        Backend.tap(form.findViewById(R.id.tv_release));
        assertTrue(Backend.request(mark, "pd/new/appeal/add").body.contains("陪诊人员迟到有记录"));
        Backend.await(() -> form.isFinishing() ? true : null);

        controller.pause().resume();
        Backend.tap(refundBar(screen, "申诉中"));
        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppealDetailsActivity.class.getName(), shown.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(AppealDetailsActivity.class, shown).setup().get();
        Backend.text(details.getWindow().getDecorView(), "陪诊人员迟到有记录"); // what was filed shows while the appeal is under way
        assertEquals("￥200", ((TextView) details.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("￥200", ((TextView) details.findViewById(R.id.tv_fee)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.tv_time)).getText().toString().startsWith(LocalDate.now() + " "));
    }

    @Test
    public void listsTheQuotersRefunds() {
        int mark = Backend.mark();
        Activity list = Robolectric.buildActivity(MyOfferRefundActivity.class).setup().get();
        Backend.await(() -> Backend.requests(mark, "pd/new/about/me/ow").stream().anyMatch(r -> r.body.contains("\"types\":\"3\"")));
        RecyclerView rv = Backend.rows(list.findViewById(R.id.rc_needs_list), 2);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("赵六", ((TextView) row.findViewById(R.id.tv_doc_name)).getText().toString());
        View tel = row.findViewById(R.id.iv_tel); // the publisher's phone, on a row in service
        assertTrue(tel.isShown() && tel.getWidth() > 0);
    }
}
