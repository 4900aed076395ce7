package com.sellalin.user.remind;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.buymedical.ui.BuyMedicalListActivity;
import com.sellalin.user.ui.reminder.mymedicine.MedicineHistoryActivity;
import com.sellalin.user.ui.reminder.mymedicine.MyMedicalMoreListActivity;
import com.sellalin.user.ui.reminder.mymedicine.MyMedicineActivity;
import com.sellalin.user.ui.reminder.mymedicine.RemindSettingActivity;
import com.sellalin.user.ui.reminder.mymedicine.YyDetailActivity;
import com.sellalin.user.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's medicine screens: my medicine (by status, remaining amount, into the cart), one reminder (take it), reminder settings. */
@RunWith(RobolectricTestRunner.class)
public class RemindTest {

    /** Logged in as the first seed user: the stand-in answers each user his own things. */
    @Before
    public void firstUsersSession() {
        SpUtil.put("token", "token-1001");
        SpUtil.put("user_id", "1001");
    }

    @After
    public void close() {
        Backend.closeAll();
    }

    @Test
    public void historyListsTheMonthsDosesByDay() {
        MedicineHistoryActivity activity = Backend.open(MedicineHistoryActivity.class, null);
        Backend.text(activity.findViewById(R.id.rv_medicine_list), java.time.YearMonth.now() + "-01");
        Backend.text(activity.findViewById(R.id.rv_medicine_list), "阿司匹林肠溶片");
        java.util.ArrayList<android.view.View> other = new java.util.ArrayList<>(); // no dose of another month
        activity.findViewById(R.id.rv_medicine_list).findViewsWithText(other, "维生素C片", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(other.isEmpty());
    }

    @Test
    public void myMedicineFiltersTheDoctorsAdviceByStatus() {
        int mark = Backend.mark();
        MyMedicineActivity activity = Backend.open(MyMedicineActivity.class, null);
        Backend.request(mark, "medical/advice/list/v3");
        RecyclerView list = activity.findViewById(R.id.rv_yw);
        Backend.text(list, "阿莫西林胶囊");
        Backend.text(list, "阿司匹林肠溶片");
        Backend.tap(activity.findViewById(R.id.tv_stop)); // 已停用
        Backend.text(list, "布洛芬缓释胶囊");
        Backend.await(() -> Backend.count(list) == 2); // the stopped advice and the footer
        Backend.text(list, "已停用");
    }

    @Test
    public void aDoctorsAdviceListsItsMedicines() {
        Intent intent = new Intent().putStringArrayListExtra("medicalIds", new java.util.ArrayList<>(java.util.Arrays.asList("12")));
        int mark = Backend.mark();
        MyMedicalMoreListActivity activity = Backend.open(MyMedicalMoreListActivity.class, intent);
        String body = Backend.request(mark, "medical/advice/list/ids").body;
        assertTrue(body, body.contains("[\"12\"]"));
        RecyclerView list = activity.findViewById(R.id.rc_medical_more);
        Backend.text(list, "阿司匹林肠溶片");
        Backend.text(list, "规格：100mg*30片");
        assertEquals(2, Backend.count(list)); // the one advice and the footer
    }

    @Test
    public void changingTheRemainingAmountShowsItInTheList() {
        MyMedicineActivity activity = Backend.open(MyMedicineActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.rv_yw);
        Backend.text(list, "阿莫西林胶囊");
        Backend.tap(Backend.row(list, 0).findViewById(R.id.tv_update));
        Dialog dialog = Backend.dialogWith(R.id.ed_yl);
        assertEquals("10", ((EditText) dialog.findViewById(R.id.ed_yl)).getText().toString());
        ((EditText) dialog.findViewById(R.id.ed_yl)).setText("8");
        Backend.tap(Backend.row(dialog.findViewById(R.id.rc_yl), 4, 1)); // 片
        int mark = Backend.mark();
        Backend.tap(dialog.findViewById(R.id.tv_confirm));
        Backend.request(mark, "medical/advice/margin/update");
        Backend.request(mark, "medical/advice/list/v3");
        Backend.await(() -> "8".contentEquals(((TextView) Backend.row(list, 0).findViewById(R.id.tv_yh)).getText()));
        assertEquals("片", ((TextView) Backend.row(list, 0).findViewById(R.id.tv_yh_dw)).getText().toString());
    }

    @Test
    public void addsAnAdviceToTheCartUnderItsDoctor() {
        MyMedicineActivity activity = Backend.open(MyMedicineActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.rv_yw);
        Backend.text(list, "阿莫西林胶囊");
        TextView badge = activity.findViewById(R.id.num);
        Backend.await(() -> "5".contentEquals(badge.getText())); // the cart's five pieces
        int mark = Backend.mark();
        Backend.tap(Backend.row(list, 0).findViewById(R.id.tv_add_medical));
        Backend.request(mark, "buyercart/goods/save");
        Backend.request(mark, "medical/advice/list/v3");
        Backend.await(() -> "7".contentEquals(badge.getText()) && badge.isShown()); // and the advice's two
        Backend.tap(activity.findViewById(R.id.fl_shopcar));
        BuyMedicalListActivity cart = Backend.open(BuyMedicalListActivity.class, Backend.next(activity));
        RecyclerView rows = cart.findViewById(R.id.recycler);
        Backend.await(() -> Backend.count(rows) == 8); // the two pharmacies' four drugs, and 王医生's advice
        Backend.text(rows, "王医生");
        assertEquals("阿莫西林胶囊", ((TextView) Backend.row(rows, 7).findViewById(R.id.tv_medicine_name)).getText().toString());
    }

    @Test
    public void aReminderShowsItsDrugAndIsMarkedTaken() {
        Intent intent = new Intent().putExtra("id", 11);
        int mark = Backend.mark();
        YyDetailActivity activity = Backend.open(YyDetailActivity.class, intent);
        Backend.request(mark, "medication/reminder/getMedicationReminderDetail/11");
        Backend.text(activity.getWindow().getDecorView(), "阿司匹林肠溶片");
        Backend.text(activity.getWindow().getDecorView(), "还剩1小时15分钟");
        Backend.tap(activity.findViewById(R.id.tv_next));
        String body = Backend.request(mark, "medication/reminder/updateMedicationReminder/v3").body;
        assertTrue(body, body.contains("\"ids\":[\"11\"]") && body.contains("\"status\":4"));
        Backend.await(activity::isFinishing);
    }

    @Test
    public void savingTheMessageSwitchTurnsItOff() {
        SpUtil.put("user_id", "1");
        int mark = Backend.mark();
        RemindSettingActivity activity = Backend.open(RemindSettingActivity.class, null);
        Backend.request(mark, "basics/config/getPatientBasicConfig");
        ImageView msg = activity.findViewById(R.id.iv_switch_msg_tx);
        Backend.await(() -> shadowOf(msg.getDrawable()).getCreatedFromResId() == R.drawable.icon_switch_close);
        Backend.tap(msg);
        String body = Backend.request(mark, "basics/config/updatePatientBasicConfig").body;
        assertTrue(body, body.contains("\"type\":1") && body.contains("\"value\":0"));
        Backend.await(() -> shadowOf(msg.getDrawable()).getCreatedFromResId() == R.drawable.icon_switch_open);
    }
}
