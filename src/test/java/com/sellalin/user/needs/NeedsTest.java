package com.sellalin.user.needs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.MyNeedsListActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.detail.MyNeedsDetailActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DepartmentNameBean;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.departmentname.DepartmentNameActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation.OnlineConsultationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.other.OtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My needs (the Me tab's "全部" entry), a need's detail, and publishing an online-consultation need and an "其他" one. */
@RunWith(RobolectricTestRunner.class)
public class NeedsTest {

    @Test
    public void listsMyNeedsAndOpensOnesDetail() {
        int mark = Backend.mark();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyNeedsListActivity.class).putExtra("name", "全部");
        Activity list = Robolectric.buildActivity(MyNeedsListActivity.class, open).setup().get();
        Backend.request(mark, "pd/new/information/list/0");
        RecyclerView rv = Backend.rows(list.findViewById(R.id.rc_needs_list), 2);
        assertEquals("在线问诊", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bf_remark)).getText().toString());
        Backend.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MyNeedsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", detail.getStringExtra("id"));

        Activity screen = Robolectric.buildActivity(MyNeedsDetailActivity.class, detail).setup().get();
        TextView name = screen.findViewById(R.id.tv_doc_name);
        Backend.await(() -> name.getText().length() > 0 ? true : null);
        assertEquals("李四", name.getText().toString());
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
