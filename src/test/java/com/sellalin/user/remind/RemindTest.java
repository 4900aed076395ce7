package com.sellalin.user.remind;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.user.R;
import com.sellalin.user.bean.DrugDetailBjList;
import com.sellalin.user.bean.FlowerConfigList;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.adapter.CqYzNewAdapter;
import com.sellalin.user.ui.adapter.MedicalAdviceAdapter;
import com.sellalin.user.ui.adapter.MedicalListAdapter2;
import com.sellalin.user.ui.adapter.MoreYzNewAdapter;
import com.sellalin.user.ui.buymedical.ui.BuyMedicalListActivity;
import com.sellalin.user.ui.main.MainActivity;
import com.sellalin.user.ui.main.ReminderFragment;
import com.sellalin.user.ui.reminder.myfocus.HisMedicationActivity;
import com.sellalin.user.ui.reminder.mymedicine.MedicineHistoryActivity;
import com.sellalin.user.ui.reminder.mymedicine.MyMedicalMoreListActivity;
import com.sellalin.user.ui.reminder.mymedicine.MyMedicineActivity;
import com.sellalin.user.ui.reminder.mymedicine.RemindSettingActivity;
import com.sellalin.user.ui.reminder.mymedicine.YyDetailActivity;
import com.sellalin.user.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab's medicine screens: my medicine (by status, remaining amount, into the cart, an advice of several
 * medicines), one reminder (take it), the due reminders (snooze them), a cared-for person's reminders, reminder
 * settings. The stand-in counts on the real clock: the expected countdowns and due reminders are computed from it.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindTest {

    @After
    public void close() {
        Backend.closeAll();
    }

    /** The countdown that the app shows the given minutes after a reminder's time (before it: negative). */
    private static String countdown(long minutes) {
        long m = Math.abs(minutes);
        return (minutes > 0 ? "超时" : "还剩") + (m == 0 ? "1分钟" : m < 60 ? m + "分钟" : m / 60 + "小时" + (m % 60 == 0 ? "" : m % 60 + "分钟"));
    }

    /** The countdowns that a reminder at time (HH:mm) today may show now: counted this minute or in the one before. */
    private static List<String> countdowns(String time) {
        long m = Duration.between(LocalDate.now().atTime(LocalTime.parse(time)), LocalDateTime.now()).toMinutes();
        return Arrays.asList(countdown(m), countdown(m - 1));
    }

    /** The home tab (the main screen of a logged-in user), its reminder dialog free to open. */
    private static MainActivity home() throws Exception {
        dialogMayOpen();
        return Backend.open(MainActivity.class, null);
    }

    /** The home tab opens its reminder dialog at most once a second, across all its instances: now it may. */
    private static void dialogMayOpen() throws Exception {
        Field last = ReminderFragment.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    /** The latest dialog shown that holds the view id, or null. */
    private static Dialog shown(int id) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null).reduce((a, b) -> b).orElse(null);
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

    /** A user without doses this month (1003) is told so in place of an empty list. */
    @Test
    public void historyOfAMonthWithoutDosesSaysSo() {
        SpUtil.put("token", "token-1003");
        SpUtil.put("user_id", "1003");
        MedicineHistoryActivity activity = Backend.open(MedicineHistoryActivity.class, null);
        Backend.await(() -> activity.findViewById(R.id.ll_no_drug).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_medicine_list).getVisibility());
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

    /** A herbal advice's reminder joins its taboos and times, and adds no supplement it lacks. */
    @Test
    public void aHerbalAdvicesReminderShowsOnlyWhatItHas() {
        Intent intent = new Intent().putStringArrayListExtra("medicalIds", new java.util.ArrayList<>(java.util.Arrays.asList("18")));
        RecyclerView list = Backend.open(MyMedicalMoreListActivity.class, intent).findViewById(R.id.rc_medical_more);
        Backend.tap((View) Backend.text(list, "共7剂").getParent()); // the header opens its details
        assertEquals("忌辛辣;饭后", Backend.text(list, "忌辛辣").getText().toString());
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
        TextView left = activity.findViewById(R.id.tv_sj); // counted from its time today, 00:00
        Backend.await(() -> countdowns("00:00").contains(left.getText().toString()));
        Backend.tap(activity.findViewById(R.id.tv_next));
        String body = Backend.request(mark, "medication/reminder/updateMedicationReminder/v3").body;
        assertTrue(body, body.contains("\"ids\":[\"11\"]") && body.contains("\"status\":4"));
        Backend.await(activity::isFinishing);
    }

    /** A switch that is on shows the green picture, as 消息推送 and the message reminder are here. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSwitchThatIsOnIsGreen() {
        SpUtil.put("user_id", "1");
        RemindSettingActivity activity = Backend.open(RemindSettingActivity.class, null);
        ImageView msg = activity.findViewById(R.id.iv_switch_msg_tx);
        Backend.await(() -> msgSwitchLoaded(activity) && shadowOf(msg.getDrawable()).getCreatedFromResId() == R.drawable.icon_switch_close); // on, as saved
        assertEquals(0xFF0FB884, centre(activity.findViewById(R.id.iv_switch_msg_push)));
        assertEquals(0xFF0FB884, centre(msg));
    }

    /** Whether the saved message reminder switch has reached the screen (the layout shows "on"'s picture before it). */
    private static boolean msgSwitchLoaded(RemindSettingActivity activity) {
        try {
            Field flag = RemindSettingActivity.class.getDeclaredField("msgTxFlag");
            flag.setAccessible(true);
            return flag.get(activity) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int centre(View view) {
        Bitmap seen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(seen));
        return seen.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void savingTheMessageSwitchTurnsItOff() {
        SpUtil.put("user_id", "1");
        int mark = Backend.mark();
        RemindSettingActivity activity = Backend.open(RemindSettingActivity.class, null);
        ImageView msg = activity.findViewById(R.id.iv_switch_msg_tx);
        Backend.await(() -> msgSwitchLoaded(activity) && shadowOf(msg.getDrawable()).getCreatedFromResId() == R.drawable.icon_switch_close);
        Backend.tap(msg);
        String body = Backend.request(mark, "basics/config/updatePatientBasicConfig").body;
        assertTrue(body, body.contains("\"type\":1") && body.contains("\"value\":0"));
        Backend.await(() -> shadowOf(msg.getDrawable()).getCreatedFromResId() == R.drawable.icon_switch_open);
    }

    /** Both switches turned off before either save answers: each ends as saved, not as the last tap would flip it. */
    @Test
    public void twoSwitchesSavedAtOnceEachShowTheirSave() {
        SpUtil.put("user_id", "1");
        int mark = Backend.mark();
        RemindSettingActivity activity = Backend.open(RemindSettingActivity.class, null);
        ImageView msg = activity.findViewById(R.id.iv_switch_msg_tx);
        ImageView phone = activity.findViewById(R.id.iv_switch_phone_tx);
        Backend.await(() -> Backend.requests(mark, "basics/config/getPatientBasicConfig").size() == 2);
        Backend.settle();
        assertEquals(R.drawable.icon_switch_close, shadowOf(phone.getDrawable()).getCreatedFromResId()); // both on, as saved
        assertEquals(R.drawable.icon_switch_close, shadowOf(msg.getDrawable()).getCreatedFromResId());
        Backend.SERVER.delay("basics/config/updatePatientBasicConfig", 300);
        Backend.tap(msg);
        Backend.tap(phone);
        Backend.await(() -> Backend.requests(mark, "basics/config/updatePatientBasicConfig").size() == 2);
        Backend.settle();
        Backend.settle();
        assertEquals(R.drawable.icon_switch_open, shadowOf(msg.getDrawable()).getCreatedFromResId()); // both off, as saved
        assertEquals(R.drawable.icon_switch_open, shadowOf(phone.getDrawable()).getCreatedFromResId());
    }

    /** An advice of two medicines made at once is one row of my medicine, the way into the list of its medicines. */
    @Test
    public void anAdviceOfTwoMedicinesOpensTheirList() {
        MyMedicineActivity activity = Backend.open(MyMedicineActivity.class, null);
        RecyclerView list = Backend.rows(activity.findViewById(R.id.rv_yw), 4); // 11's, 12's, 王医生's two of 2024-03-08, the footer
        View row = Backend.text(list, "共2件");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        View strip = row.findViewById(R.id.rc_drug_list); // a tap on the strip of its pictures, beside them
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, strip.getWidth() - 10, 5, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, strip.getWidth() - 10, 5, 0));
        Intent open = Backend.next(activity);
        assertEquals(Arrays.asList("16", "17"), open.getStringArrayListExtra("medicalIds"));
        RecyclerView medicines = Backend.open(MyMedicalMoreListActivity.class, open).findViewById(R.id.rc_medical_more);
        Backend.text(medicines, "阿司匹林肠溶片");
        Backend.text(medicines, "维生素C片");
    }

    /** The home's reminder of a doctor's advice offers the cart: the advice goes in under its doctor. */
    @Test
    public void aRemindersAdviceGoesIntoTheCartFromTheHome() throws Exception {
        MainActivity main = home();
        RecyclerView times = main.findViewById(R.id.rc_medical_list_new);
        View first = Backend.await(() -> {
            RecyclerView drugs = times.getChildCount() > 0 ? times.getChildAt(0).findViewById(R.id.rc_my_drug_list) : null;
            return drugs == null ? null : drugs.getChildAt(0);
        });
        assertEquals("阿司匹林肠溶片", ((TextView) first.findViewById(R.id.tv_drug_name)).getText().toString());
        TextView badge = main.findViewById(R.id.tv_shop_car_num);
        Backend.await(() -> "5".contentEquals(badge.getText())); // the cart's five pieces
        int mark = Backend.mark();
        Backend.tap(first.findViewById(R.id.iv_buy_car));
        String body = Backend.request(mark, "buyercart/goods/save").body;
        assertTrue(body, body.contains("\"goodsId\":16") && body.contains("\"businessId\":201") && body.contains("\"quantity\":1.0"));
        Backend.await(() -> "6".contentEquals(badge.getText()));
    }

    /**
     * The home's dialog lists the reminders whose time has come today (by the time it shows: 00:00's, then 12:00's and
     * 20:00's), and 稍后提醒 keeps them out of it: back on the home tab, it doesn't come again.
     */
    @Test
    public void theDueRemindersComeUpUntilSnoozed() throws Exception {
        int mark = Backend.mark();
        MainActivity main = home();
        Dialog due = Backend.await(() -> shown(R.id.tv_sh_tx));
        String now = ((TextView) due.findViewById(R.id.tv_time)).getText().toString();
        List<String> drugs = new ArrayList<>(Arrays.asList("阿司匹林肠溶片", "二甲双胍片", "氨氯地平片").subList(0,
                now.compareTo("20:00") >= 0 ? 3 : now.compareTo("12:00") >= 0 ? 2 : 1));
        RecyclerView rows = due.findViewById(R.id.rc_tx);
        Backend.await(() -> rows.getChildCount() == drugs.size());
        for (int i = 0; i < drugs.size(); i++) {
            assertEquals(drugs.get(i), ((TextView) rows.getChildAt(i).findViewById(R.id.tv_drug_name)).getText().toString());
        }
        if (drugs.size() > 1) {
            Backend.tap(due.findViewById(R.id.check_box)); // all of them
        }
        Backend.tap(due.findViewById(R.id.tv_sh_tx));
        View ok = Backend.await(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).map(d -> { // the delay picker's, at 5分钟
            ArrayList<View> found = new ArrayList<>();
            d.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
            return found.isEmpty() ? null : found.get(0);
        }).filter(v -> v != null).reduce((a, b) -> b).orElse(null));
        Backend.tap(ok);
        String later = Backend.request(mark, "medication/reminder/laterMedicationReminder").body;
        assertTrue(later, later.contains("\"11\"") && later.contains("\"remindLater\":\"5\""));
        Backend.await(() -> !due.isShowing());
        dialogMayOpen();
        int back = Backend.mark();
        Backend.tap(main.findViewById(R.id.rbt_shopping_cart));
        Backend.tap(main.findViewById(R.id.rbt_reminder)); // back on the home tab, which asks again
        Backend.request(back, "medication/reminder/listCurrentReminder");
        Backend.settle();
        assertNull(shown(R.id.tv_sh_tx));
    }

    /** A push of reminders (their ids, as the push router hands them on) opens the home's dialog of them at the time it came. */
    @Test
    public void pushedRemindersShowTheTimeTheyCame() throws Exception {
        Backend.SERVER.answer("medication/reminder/listCurrentReminder", 0, "success"); // no reminder due of its own
        home();
        Intent push = new Intent().putExtra("push", "miPush").putIntegerArrayListExtra("RemindIdsInfo", new ArrayList<>(Arrays.asList(12, 13)));
        String before = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        Backend.open(MainActivity.class, push);
        String shown = ((TextView) Backend.await(() -> shown(R.id.tv_sh_tx)).findViewById(R.id.tv_time)).getText().toString();
        String after = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        assertTrue(shown, shown.compareTo(before) >= 0 && shown.compareTo(after) <= 0);
    }

    /** 今日提醒 of a person I care for: their reminders at today's times, counted from now. */
    @Test
    public void aCaredForPersonsRemindersAreTodays() {
        Parcel config = Parcel.obtain();
        for (int field : new int[]{31, 21, 2, 1}) { // id, followid, type 2 (今日提醒), value
            config.writeInt(field);
        }
        config.setDataPosition(0);
        Intent intent = new Intent().putExtra("name", "王芳").putExtra("id", 201)
                .putParcelableArrayListExtra("FlowerConfigList", new ArrayList<>(Arrays.asList(FlowerConfigList.CREATOR.createFromParcel(config))));
        HisMedicationActivity page = Backend.open(HisMedicationActivity.class, intent);
        View row = Backend.row(page.findViewById(R.id.rc_medical_today), 1, 0);
        assertEquals("08:00", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        String status = ((TextView) row.findViewById(R.id.tv_fy_status)).getText().toString();
        assertTrue(status, countdowns("08:00").contains(status));
    }

    /** A western advice of the type given, stopped if long-term (type 1) else active, of one medicine taken twice a day. */
    public static MedicalListV3Bean advice(int type) {
        DrugDetailBjList drug = new DrugDetailBjList();
        drug.drugName = "阿司匹林肠溶片";
        drug.frequencyStr = "每日2次";
        drug.frequency = new DrugDetailBjList.frequencyBean();
        drug.frequency.value = "2";
        MedicalListV3Bean advice = new MedicalListV3Bean();
        advice.type = type;
        advice.status = type == 1 ? 0 : 1;
        advice.disableTime = "2024-03-08";
        advice.drugList = new ArrayList<>(Arrays.asList(drug));
        return advice;
    }

    /** The row of one advice of each list's type, grouped (each item one advice) or not. */
    public static List<MedicalNewListV3Bean> groups(MedicalListV3Bean... advices) {
        List<MedicalNewListV3Bean> items = new ArrayList<>();
        for (MedicalListV3Bean advice : advices) {
            MedicalNewListV3Bean item = new MedicalNewListV3Bean();
            item.data = new ArrayList<>(Arrays.asList(advice));
            items.add(item);
        }
        return items;
    }

    /**
     * An adapter's row that showed a stopped long-term advice (its first item), bound to an active advice of another
     * type (its second), keeps none of its buttons, stop time, days-left badge or times, as a fresh row shows none.
     */
    public static void anotherTypeKeepsNoneOfTheRowsLast(BaseQuickAdapter<?, BaseViewHolder> adapter) {
        FrameLayout list = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.getView(R.id.tv_disable_time).getVisibility());
        adapter.bindViewHolder(row, 1); // the same row, now the other type's
        for (int id : new int[]{R.id.rl_yz, R.id.tv_yty, R.id.tv_disable_time, R.id.tv_add_medical, R.id.iv_remaining, R.id.tv_sy_ts}) {
            assertEquals(adapter.getClass().getSimpleName(), View.GONE, row.getView(id).getVisibility());
        }
        assertEquals("", ((TextView) row.getView(R.id.tv_yy_pl)).getText().toString());
        assertEquals("", ((TextView) row.getView(R.id.tv_yl)).getText().toString());
    }

    /** My medicine's advice lists, by their doctor's advice or one by one, show an advice of another type than long-term or temporary as a fresh row. */
    @Test
    public void anAdviceOfAnotherTypeKeepsNoneOfTheRowsLastAdvice() {
        anotherTypeKeepsNoneOfTheRowsLast(new CqYzNewAdapter(R.layout.item_drug_yw_list, groups(advice(1), advice(3))));
        anotherTypeKeepsNoneOfTheRowsLast(new MedicalListAdapter2(R.layout.item_drug_yw_list, groups(advice(1), advice(3))));
        anotherTypeKeepsNoneOfTheRowsLast(new MedicalAdviceAdapter(R.layout.item_drug_yw_list, Arrays.asList(advice(1), advice(3))));
        anotherTypeKeepsNoneOfTheRowsLast(new MoreYzNewAdapter(R.layout.item_drug_yw_list, Arrays.asList(advice(1), advice(3))));
    }
}
