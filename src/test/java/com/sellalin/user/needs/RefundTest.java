package com.sellalin.user.needs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.bean.TicketEventAppealBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.RefundAppealActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.appeal.AppealDetailsActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.refundappeal.refund.RefundActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refunds: the Me tab's "退款/售后" list (and a row's phone), applying for a refund as a need's detail opens the form, an appeal's details. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Test
    public void listsNeedsInRefund() {
        int mark = Backend.mark();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RefundAppealActivity.class).putExtra("name", "退款/售后");
        Activity list = Robolectric.buildActivity(RefundAppealActivity.class, open).setup().get();
        Backend.request(mark, "pd/new/information/list/5");
        RecyclerView rv = Backend.rows(list.findViewById(R.id.rc_needs_list), 2);
        View inHand = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("上门服务", ((TextView) inHand.findViewById(R.id.tv_bf_remark)).getText().toString());
        Backend.tap(inHand.findViewById(R.id.iv_tel)); // the doctor's phone, on a row in hand (办理中)
        Backend.tap(Backend.dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        assertEquals(Intent.ACTION_DIAL, shadowOf(list).getNextStartedActivity().getAction());
    }

    /** An appeal still under way shows what was filed: its text. */
    @Test
    public void anAppealShowsWhatWasFiled() {
        TicketEventAppealBean appeal = new TicketEventAppealBean();
        appeal.setIs_agree(0);
        appeal.setAppeal_content("医生拒绝退款，申请平台介入");
        appeal.setAppeal_img(new ArrayList<>());
        appeal.setFee("200");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppealDetailsActivity.class).putExtra("TicketEventAppealBean", appeal);
        Activity details = Robolectric.buildActivity(AppealDetailsActivity.class, open).setup().get();
        Backend.text(details.getWindow().getDecorView(), "申诉中");
        Backend.text(details.getWindow().getDecorView(), "医生拒绝退款，申请平台介入");
    }

    @Test
    public void appliesForARefundWithItsReason() {
        int mark = Backend.mark();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RefundActivity.class)
                .putExtra("feeUserId", "2002").putExtra("owId", "502").putExtra("userSend", "1002").putExtra("fee", "¥200");
        Activity form = Robolectric.buildActivity(RefundActivity.class, open).setup().get();
        assertEquals("¥200", ((TextView) form.findViewById(R.id.tv_fee)).getText().toString());
        Backend.tap(form.findViewById(R.id.tv_release));
        assertEquals("请填写退款说明", Backend.toast());
        ((EditText) form.findViewById(R.id.et_refund)).setText("医生未按时上门");
        Backend.tap(form.findViewById(R.id.tv_release));
        String body = Backend.request(mark, "pd/new/event/add").body;
        assertTrue(body, body.contains("502") && body.contains("医生未按时上门") && body.contains("\"3\""));
        Backend.await(() -> form.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }
}
