package com.sellalin.user.needs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.MyNeedsListActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail.MyNeedsDetailActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.buymedicine.BuyMedicineActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname.DepartmentNameActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation.OnlineConsultationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.other.OtherActivity;
import com.sellalin.user.ui.main.MainActivity;
import com.sellalin.user.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My needs (the Me tab's "全部" entry and counts), a need's detail with its offers, publishing needs that the list then shows, and an "其他" one that says so. */
@RunWith(RobolectricTestRunner.class)
public class NeedsTest {

    /** Logged in as the first seed user: the stand-in answers each user his own things. */
    @Before
    public void firstUsersSession() {
        SpUtil.put("token", "token-1001");
        SpUtil.put("user_id", "1001");
    }

    @Test
    public void listsMyNeedsAndOpensOnesDetail() {
        int mark = Backend.mark();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyNeedsListActivity.class).putExtra("name", "全部");
        Activity list = Robolectric.buildActivity(MyNeedsListActivity.class, open).setup().get();
        Backend.request(mark, "pd/new/information/list/0");
        RecyclerView rv = Backend.rows(list.findViewById(R.id.rc_needs_list), 2);
        View quoted = rv.findViewHolderForAdapterPosition(0).itemView; // 已报价: its two bidders' avatars and count
        assertEquals("在线问诊", ((TextView) quoted.findViewById(R.id.tv_bf_remark)).getText().toString());
        View second = quoted.findViewById(R.id.iv_bj2);
        assertTrue(second.isShown() && second.getWidth() > 0 && !quoted.findViewById(R.id.iv_bj3).isShown());
        assertEquals("2", ((TextView) quoted.findViewById(R.id.tv_bj_num)).getText().toString());
        Backend.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MyNeedsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", detail.getStringExtra("id"));

        Activity screen = Robolectric.buildActivity(MyNeedsDetailActivity.class, detail).setup().get();
        TextView name = screen.findViewById(R.id.tv_doc_name);
        Backend.await(() -> name.getText().length() > 0 ? true : null);
        assertEquals("张三", name.getText().toString());
        TextView bidderCount = screen.findViewById(R.id.tv_bj_rs); // filled with the need's events, half a second on
        Backend.await(100, () -> bidderCount.getText().toString().equals("报价人(2)"));
        RecyclerView bidders = Backend.rows(screen.findViewById(R.id.rc_bidder_list), 2); // the need's two offers
        Backend.text(bidders.findViewHolderForAdapterPosition(1).itemView, "刘医生");
    }

    /** Completed and rated from its detail, the need leaves the Me tab's 办理中 count. */
    @Test
    public void completesAServiceInProgressAndRatesIt() {
        SpUtil.put("token", "t-1");
        SpUtil.put("user_id", "1001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.tap(main.get().findViewById(R.id.rbt_account));
        TextView inHand = main.get().findViewById(R.id.tv_blz_num);
        Backend.await(() -> inHand.isShown() && "2".contentEquals(inHand.getText())); // 502 and 505
        main.pause().stop();
        int mark = Backend.mark();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyNeedsDetailActivity.class).putExtra("id", "505");
        Activity screen = Robolectric.buildActivity(MyNeedsDetailActivity.class, open).setup().get();
        TextView confirm = screen.findViewById(R.id.tv_confirm);
        Backend.await(100, () -> confirm.getText().toString().equals("服务完成"));
        Backend.text(Backend.rows(screen.findViewById(R.id.rc_bidder_list), 1), "刘医生"); // the chosen bidder
        Backend.tap(confirm);
        Backend.request(mark, "pd/new/ok/505");
        Dialog rating = Backend.await(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.iv_pj_xx5) != null).findFirst().orElse(null));
        Backend.tap(rating.findViewById(R.id.iv_pj_xx5));
        Backend.tap(((ViewGroup) rating.findViewById(R.id.fl_jj)).getChildAt(0));
        Backend.tap(rating.findViewById(R.id.tv_confirm));
        String body = Backend.request(mark, "pd/new/comment/add").body;
        assertTrue(body, body.contains("服务态度很好") && body.contains("\"grade\":\"5\""));
        View bar = screen.findViewById(R.id.rl_pj); // 评价 is offered until the need holds its rating
        Backend.await(100, () -> !bar.isShown());
        assertEquals("评价", confirm.getText().toString());
        main.restart().start().resume(); // back on the Me tab
        Backend.await(() -> "1".contentEquals(inHand.getText()));
        main.pause().stop().destroy();
    }

    /** The list's rows for needs as the publish forms store them, the newest last. */
    private static View published(String type) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyNeedsListActivity.class).putExtra("name", "全部");
        Activity list = Robolectric.buildActivity(MyNeedsListActivity.class, open).setup().get();
        RecyclerView rv = Backend.rows(list.findViewById(R.id.rc_needs_list), 6);
        View row = rv.findViewHolderForAdapterPosition(5).itemView;
        assertEquals(type, ((TextView) row.findViewById(R.id.tv_bf_remark)).getText().toString());
        assertEquals("已发布", ((TextView) row.findViewById(R.id.tv_bf_status)).getText().toString());
        return row;
    }

    /** The department as its picker hands it back. */
    private static void department(Activity form) {
        Backend.tap(form.findViewById(R.id.ll_department_name));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(DepartmentNameActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("DepartmentNameBean", new DepartmentNameBean("内科")));
    }

    /** A day some months on, from the expected-time calendar. */
    private static void time(Activity form) {
        Backend.tap(form.findViewById(R.id.ll_time));
        Dialog time = Backend.dialogWith(R.id.calendarList);
        RecyclerView days = Backend.rows(time.findViewById(R.id.calendarList).findViewById(com.luck.picture.lib.R.id.recyclerView), 60);
        int day = days.getAdapter().getItemCount() / 2;
        for (TextView t; (t = days.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.tv_day)) == null || t.length() == 0; ) day++;
        Backend.tap(days.findViewHolderForAdapterPosition(day).itemView);
        Backend.tap(time.findViewById(R.id.tv_release));
    }

    /** Publish, under the real name. */
    private static void publish(Activity form) {
        Backend.tap(form.findViewById(R.id.tv_release));
        Backend.tap(Backend.dialogWith(R.id.ll_real_name).findViewById(R.id.tv_release));
    }

    @Test
    public void publishesAnOnlineConsultationOnceItsFieldsAreFilled() {
        int mark = Backend.mark();
        OnlineConsultationActivity form = Robolectric.buildActivity(OnlineConsultationActivity.class).setup().get();
        Backend.tap(form.findViewById(R.id.tv_release));
        assertEquals("请选择科室", Backend.toast());
        department(form);
        Backend.tap(form.findViewById(R.id.tv_release));
        assertEquals("请选择预期时间", Backend.toast());
        time(form);
        publish(form);
        String body = Backend.request(mark, "pd/new/owadd/online").body;
        assertTrue(body, body.contains("\"department\":\"内科\"") && body.contains("\"begin\":\"20"));
        Backend.await(() -> form.isFinishing() ? true : null);
        Backend.text(published("在线问诊"), "内科");
    }

    @Test
    public void publishesABuyMedicineNeed() {
        int mark = Backend.mark();
        BuyMedicineActivity form = Robolectric.buildActivity(BuyMedicineActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_drugName)).setText("阿莫西林胶囊");
        ((EditText) form.findViewById(R.id.et_quantity_of_drugs)).setText("2");
        Backend.tap(form.findViewById(R.id.tv_release));
        assertEquals("请选择取药方式", Backend.toast());
        Backend.tap(form.findViewById(R.id.iv_nm)); // 现场
        Backend.tap(form.findViewById(R.id.tv_release));
        Dialog mode = Backend.dialogWith(R.id.ll_real_name);
        Backend.tap(mode.findViewById(R.id.ll_real_name));
        Backend.tap(mode.findViewById(R.id.tv_release));
        assertTrue(Backend.request(mark, "pd/new/owadd/bugdrug").body.contains("阿莫西林胶囊"));
        Backend.await(() -> form.isFinishing() ? true : null);
        View row = published("买药");
        Backend.text(row, "阿莫西林胶囊");
        Backend.text(row, "现场");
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
        assertEquals("发布成功", Backend.toast());
    }
}
