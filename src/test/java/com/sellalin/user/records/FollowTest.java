package com.sellalin.user.records;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sellalin.user.bean.FlowerConfigList;
import com.sellalin.user.remind.RemindTest;
import com.sellalin.user.ui.adapter.HisMoreYzNewAdapter;
import com.sellalin.user.ui.adapter.HisYzNewAdapter;
import com.sellalin.user.ui.adapter.MedicalNewListAdapter;
import com.sellalin.user.ui.buymedical.ui.MedicalListActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.reminder.myfocus.AddMyCareActivity;
import com.sellalin.user.ui.reminder.myfocus.HisMedicationActivity;
import com.sellalin.user.ui.reminder.myfocus.InvitationDetailsActivity;
import com.sellalin.user.ui.reminder.myfocus.MyCareActivity;
import com.sellalin.user.ui.reminder.myfocus.NewInvitationActivity;
import com.sellalin.user.util.AesCrypter;
import com.sellalin.user.util.SpUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My care (the home tab's and messages' entry): add a scanned patient, a cared person's page, accept a follow invitation and set its switches. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    @BeforeClass
    public static void pointTheAppAtTheStandIn() {
        Backend.mark();
    }

    @After
    public void close() {
        Backend.closeAll();
    }

    @Test
    public void addsAScannedPatientToMyCare() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ActivityController<MyCareActivity> controller = Robolectric.buildActivity(MyCareActivity.class).setup();
        MyCareActivity care = controller.get();
        TextView first = Backend.row(care.findViewById(R.id.rv_my_flower), 3, 1).findViewById(R.id.tv_doctor_name);
        assertEquals("王芳", first.getText().toString());
        Backend.tap(care.findViewById(R.id.iv_scan));
        Intent scan = Backend.await(() -> shadowOf(care).getNextStartedActivityForResult()).intent;
        shadowOf(care).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", AesCrypter.getInstance().encrypt("{\"patientid\":12}")));
        Intent add = shadowOf(care).getNextStartedActivity();
        assertEquals(12, add.getIntExtra("patientId", 0));

        int mark = Backend.mark();
        Activity screen = Backend.open(AddMyCareActivity.class, add);
        TextView name = screen.findViewById(R.id.tv_name);
        Backend.await(() -> name.getText().length() > 0 ? true : null);
        assertEquals("孙丽", name.getText().toString());
        ((EditText) name).setText("孙阿姨"); // the remark name, which can be changed
        Backend.tap(screen.findViewById(R.id.ll_next));
        String body = Backend.request(mark, "follow/save").body;
        assertTrue(body, body.contains("\"followedId\":12") && body.contains("孙阿姨"));
        Backend.await(() -> screen.isFinishing() ? true : null);
        controller.pause().resume(); // back in my care
        TextView added = Backend.row(care.findViewById(R.id.rv_my_flower), 4, 3).findViewById(R.id.tv_doctor_name);
        assertEquals("孙阿姨", added.getText().toString());
        controller.pause().stop().destroy();
    }

    /** The new-invitations count on my care, and a cared person's page: today's reminders, their medicines, health data, doctors. */
    @Test
    public void opensACaredPersonsPage() {
        Activity page = caredPersonsPage("王芳");
        assertEquals(4, ((ViewPager) page.findViewById(R.id.vp)).getAdapter().getCount());
        RecyclerView today = page.findViewById(R.id.rc_medical_today);
        Backend.await(() -> Backend.count(today) == 1);
        Backend.text(page.getWindow().getDecorView(), "阿莫西林胶囊"); // the page of their medicines
        Backend.text(page.getWindow().getDecorView(), "王医生"); // and of their doctors
    }

    /** 李强 shares his reminders, health data and doctors, but not his medicines. */
    @Test
    public void aCaredPersonsPageShowsOnlyWhatTheyShare() {
        Activity page = caredPersonsPage("李强");
        assertEquals(3, ((ViewPager) page.findViewById(R.id.vp)).getAdapter().getCount());
        assertEquals("健康数据", ((ViewPager) page.findViewById(R.id.vp)).getAdapter().getPageTitle(1).toString());
        Backend.text(page.getWindow().getDecorView(), "阿司匹林肠溶片"); // today's reminder
    }

    /** Their health data is the web side's page of them (uid=), asked with my token: her name and health values, which she shares with me. */
    @Test
    public void aCaredPersonsHealthDataIsAWebPage() {
        Activity page = caredPersonsPage("王芳");
        String url = Backend.await(() -> shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(url, url.startsWith(Backend.SERVER.url() + "#/?token=token-1001&uid="));
        String data = Backend.webData(url);
        assertTrue(data, data.contains("\"name\":\"王芳\"") && data.contains("\"seriesData\":[\"82\",\"85\",\"88\",\"86\",\"90\",\"92\",\"94\"]"));
    }

    /** TA的用药's 加入购物车 puts the cared person's advice into my cart. */
    @Test
    public void addsACaredPersonsAdviceToMyCart() {
        Activity page = caredPersonsPage("王芳");
        Backend.tap(Backend.text(page.findViewById(R.id.indicator), "TA的用药"));
        ViewPager tabs = page.findViewById(R.id.vp);
        Backend.await(16, () -> { // the frames that draw the pager's move to the medicines' page
            tabs.computeScroll();
            return tabs.getScrollX() == tabs.getWidth();
        });
        View medicines = ((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView();
        TextView badge = medicines.findViewById(R.id.num);
        Backend.await(() -> "5".contentEquals(badge.getText())); // the pieces in my cart
        int mark = Backend.mark();
        Backend.tap(Backend.row(medicines.findViewById(R.id.rc_his_medical), 1, 0).findViewById(R.id.tv_add_medical));
        assertTrue(Backend.request(mark, "buyercart/goods/save").body.contains("\"goodsId\":14"));
        Backend.await(() -> "6".contentEquals(badge.getText())); // and her 阿莫西林胶囊
    }

    /** A new user who follows 张三, who shares his medicines with him, adds 张三's advice to his cart: it stays unbought for 张三. */
    @Test
    public void aFollowersCartLeavesMyAdviceUnbought() {
        Activity page = 张三sPageForANewFollower("13900139380", 1); // 我的药物 on: TA的用药 alone
        int mark = Backend.mark();
        View medicines = ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":0").getView();
        Backend.tap(Backend.row(medicines.findViewById(R.id.rc_his_medical), 1, 0).findViewById(R.id.tv_add_medical));
        Backend.request(mark, "buyercart/goods/save");

        SpUtil.put("token", "token-1001"); // 张三's chat card of his advices 11 and 12 puts both into his cart
        Intent card = new Intent().putStringArrayListExtra("medicalIds", new ArrayList<>(Arrays.asList("11", "12")));
        MedicalListActivity advices = Backend.open(MedicalListActivity.class, card);
        Backend.await(() -> Backend.count(advices.findViewById(R.id.rv_medical_shop)) == 3);
        int saved = Backend.mark();
        Backend.tap(advices.findViewById(R.id.tv_next));
        String body = Backend.request(saved, "buyercart/goods/save").body;
        assertTrue(body, body.contains("\"goodsId\":11") && body.contains("\"goodsId\":12"));
    }

    /** 张三 (1001) shares 今日提醒 and TA的医生 with a new follower: the follower's page of him shows his own reminders of today and his doctors. */
    @Test
    public void aFollowedUsersPageShowsHisOwnRemindersAndDoctors() {
        Activity page = 张三sPageForANewFollower("13900139381", 0, 3);
        RecyclerView today = page.findViewById(R.id.rc_medical_today);
        Backend.await(() -> Backend.count(today) == 3); // as his home page's 今日提醒
        Backend.text(today, "二甲双胍片");
        RecyclerView doctors = ((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView().findViewById(R.id.rc_doctor_list);
        Backend.await(() -> Backend.count(doctors) == 2); // as his 我的医生
        Backend.text(Backend.rows(doctors, 2), "李医生");
    }

    /**
     * A new user (phone) follows 张三 (1001), 张三 turns the switches at rows on for him (今日提醒 0, 我的药物 1, 健康数据 2,
     * TA的医生 3), and the follower opens his page from my care.
     */
    private static Activity 张三sPageForANewFollower(String phone, int... rows) {
        Backend.register(phone);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the log-in's profile completion
        String follower = (String) SpUtil.get("user_id", "");
        Activity add = Backend.open(AddMyCareActivity.class, new Intent().putExtra("patientId", 1001)); // as his scan of 张三's card
        Backend.await(() -> "张三".contentEquals(((TextView) add.findViewById(R.id.tv_name)).getText()) ? true : null);
        Backend.tap(add.findViewById(R.id.ll_next));
        Backend.await(() -> add.isFinishing() ? true : null);
        SpUtil.put("token", "token-1001"); // 张三 turns the switches on for him
        Activity invitations = Backend.open(NewInvitationActivity.class, null);
        View row = Backend.text(invitations.findViewById(R.id.rv_new_invitation), "王五");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Backend.tap(row.findViewById(R.id.tv_ty));
        RecyclerView switches = Backend.open(InvitationDetailsActivity.class, Backend.next(invitations)).findViewById(R.id.rv_focus_config);
        for (int at : rows) {
            int mark = Backend.mark();
            ((Checkable) Backend.row(switches, 4, at).findViewById(R.id.switch_loan)).toggle();
            Backend.request(mark, "follow/config/update");
        }
        SpUtil.put("token", "token-" + follower);
        MyCareActivity care = Backend.open(MyCareActivity.class, null);
        Backend.tapRow(care.getWindow().getDecorView(), "张三");
        return Backend.open(HisMedicationActivity.class, Backend.next(care));
    }

    private static Activity caredPersonsPage(String name) {
        MyCareActivity care = Backend.open(MyCareActivity.class, null);
        TextView invitations = Backend.row(care.findViewById(R.id.rv_my_flower), 3, 0).findViewById(R.id.tv_notification);
        Backend.await(() -> "2".equals(invitations.getText().toString()));
        Backend.tapRow(care.getWindow().getDecorView(), name);
        Intent open = Backend.next(care);
        assertEquals(HisMedicationActivity.class.getName(), open.getComponent().getClassName());
        int mark = Backend.mark();
        Activity page = Backend.open(HisMedicationActivity.class, open);
        Backend.request(mark, "follow/followed/medication/list/v3");
        return page;
    }

    @Test
    public void acceptsAFollowInvitation() {
        Activity invitations = Backend.open(NewInvitationActivity.class, null);
        TextView accept = Backend.row(invitations.findViewById(R.id.rv_new_invitation), 4, 1).findViewById(R.id.tv_ty);
        Backend.tap(accept);
        Intent open = shadowOf(invitations).getNextStartedActivity();
        assertEquals(InvitationDetailsActivity.class.getName(), open.getComponent().getClassName());

        int mark = Backend.mark();
        Activity detail = Backend.open(InvitationDetailsActivity.class, open);
        TextView name = detail.findViewById(R.id.tv_name);
        Backend.await(() -> name.getText().length() > 0 ? true : null);
        assertEquals("张敏", name.getText().toString());
        Backend.tap(detail.findViewById(R.id.ll_next));
        String body = Backend.request(mark, "follow/update").body;
        assertTrue(body, body.contains("\"followId\":21") && body.contains("\"status\":\"1\""));
        Backend.await(() -> detail.isFinishing() ? true : null);
        RecyclerView list = invitations.findViewById(R.id.rv_new_invitation);
        Backend.await(() -> Backend.row(list, 1).findViewById(R.id.tv_yty).getVisibility() == View.VISIBLE); // the list reloads: 张敏's reads 已接受
        assertEquals(View.GONE, Backend.row(list, 1).findViewById(R.id.tv_ty).getVisibility());
    }

    @Test
    public void anInvitationsSwitchIsKept() {
        Intent open = new Intent().putExtra("id", 21);
        Activity detail = Backend.open(InvitationDetailsActivity.class, open);
        RecyclerView switches = detail.findViewById(R.id.rv_focus_config);
        Checkable medicines = Backend.row(switches, 4, 1).findViewById(R.id.switch_loan); // TA的用药, off
        assertFalse(medicines.isChecked());
        int mark = Backend.mark();
        medicines.toggle(); // the switch's own slide
        String body = Backend.request(mark, "follow/config/update").body;
        assertTrue(body, body.contains("\"id\":32") && body.contains("\"value\":1"));
        ((Checkable) Backend.row(switches, 0).findViewById(R.id.switch_loan)).toggle(); // 今日提醒, on: off
        Backend.await(() -> Backend.SERVER.log().stream().filter(line -> line.contains(" /follow/config/update -> ")).count() == 2);

        Activity again = Backend.open(InvitationDetailsActivity.class, open);
        RecyclerView kept = again.findViewById(R.id.rv_focus_config);
        Backend.await(() -> Backend.count(kept) == 4);
        assertTrue(((Checkable) Backend.row(kept, 1).findViewById(R.id.switch_loan)).isChecked());
        assertFalse(((Checkable) Backend.row(kept, 0).findViewById(R.id.switch_loan)).isChecked());
        assertEquals("今日提醒", ((TextView) Backend.row(kept, 0).findViewById(R.id.tv_config_name)).getText().toString()); // the titles stay
        assertEquals("我的药物", ((TextView) Backend.row(kept, 1).findViewById(R.id.tv_config_name)).getText().toString());
    }

    /** 张三 (1001) follows the user 1003 by his card: 1003's 新的邀请 holds 张三's invitation, unread, which he accepts. */
    @Test
    public void aFollowedUserAcceptsTheFollowersInvitation() {
        followUser1003().pause().stop().destroy();
        logIn1003();
        MyCareActivity his = Backend.open(MyCareActivity.class, null);
        TextView unread = Backend.row(his.findViewById(R.id.rv_my_flower), 1, 0).findViewById(R.id.tv_notification);
        Backend.await(() -> "1".contentEquals(unread.getText()));
        Activity invitations = Backend.open(NewInvitationActivity.class, null);
        Activity detail = invitationOf张三(invitations);
        int mark = Backend.mark();
        Backend.tap(detail.findViewById(R.id.ll_next));
        assertTrue(Backend.request(mark, "follow/update").body.contains("\"status\":\"1\""));
        RecyclerView list = invitations.findViewById(R.id.rv_new_invitation);
        Backend.await(() -> Backend.row(list, 1).findViewById(R.id.tv_yty).getVisibility() == View.VISIBLE); // 已接受
    }

    /** The pair's configs start off: 张三 sees nothing of 1003's until 1003 turns 今日提醒 on for him, then that alone, which reads 暂无药物 (no reminders of 1003's today). */
    @Test
    public void aFollowerSeesOnlyWhatTheSharerTurnsOn() {
        ActivityController<MyCareActivity> care = followUser1003();
        assertEquals(0, pageOf李四(care).getParcelableArrayListExtra("FlowerConfigList").size());
        logIn1003();
        Activity detail = invitationOf张三(Backend.open(NewInvitationActivity.class, null));
        RecyclerView switches = detail.findViewById(R.id.rv_focus_config);
        Backend.await(() -> Backend.count(switches) == 4);
        for (int i = 0; i < 4; i++) {
            assertFalse(((Checkable) Backend.row(switches, i).findViewById(R.id.switch_loan)).isChecked());
        }
        int mark = Backend.mark();
        ((Checkable) Backend.row(switches, 0).findViewById(R.id.switch_loan)).toggle(); // 今日提醒
        Backend.request(mark, "follow/config/update");
        SpUtil.put("token", "token-1001"); // 张三's session again
        SpUtil.put("user_id", "1001");
        Intent open = pageOf李四(care);
        ArrayList<FlowerConfigList> shared = open.getParcelableArrayListExtra("FlowerConfigList");
        assertEquals(1, shared.size());
        assertEquals(2, shared.get(0).type);
        Activity page = Backend.open(HisMedicationActivity.class, open);
        Backend.text(page.findViewById(R.id.vp), "暂无药物");
        assertEquals(0, Backend.count(page.findViewById(R.id.rc_medical_today)));
        care.pause().stop().destroy();
    }

    /** As 1001, my care's scan of user 1003's card adds him as 李四, and my care shows him. */
    private static ActivityController<MyCareActivity> followUser1003() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ActivityController<MyCareActivity> controller = Robolectric.buildActivity(MyCareActivity.class).setup();
        MyCareActivity care = controller.get();
        Backend.tap(care.findViewById(R.id.iv_scan));
        shadowOf(care).receiveResult(Backend.next(care), Activity.RESULT_OK,
                new Intent().putExtra("codedContent", AesCrypter.getInstance().encrypt("{\"patientid\":\"1003\"}")));
        Activity add = Backend.open(AddMyCareActivity.class, Backend.next(care));
        TextView name = add.findViewById(R.id.tv_name);
        Backend.await(() -> name.getVisibility() == View.VISIBLE ? true : null);
        ((EditText) name).setText("李四");
        Backend.tap(add.findViewById(R.id.ll_next));
        Backend.await(() -> add.isFinishing() ? true : null);
        controller.pause().resume();
        Backend.await(() -> Backend.count(care.findViewById(R.id.rv_my_flower)) == 4);
        return controller;
    }

    /** 1003 logs in: the main screen opens, and his profile's completion over it. */
    private static void logIn1003() {
        NewLoginActivity login = Backend.open(NewLoginActivity.class, null);
        Backend.logIn(login, "13800000003");
        Backend.next(login);
        Backend.next(login);
    }

    /** 张三's row of the new invitations (today's, the only one), not accepted yet: its 同意 opens the detail. */
    private static Activity invitationOf张三(Activity invitations) {
        View row = Backend.row(invitations.findViewById(R.id.rv_new_invitation), 2, 1);
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_doctor_name)).getText().toString());
        Backend.tap(row.findViewById(R.id.tv_ty));
        Activity detail = Backend.open(InvitationDetailsActivity.class, Backend.next(invitations));
        TextView name = detail.findViewById(R.id.tv_name);
        Backend.await(() -> "张三".contentEquals(name.getText()) ? true : null);
        return detail;
    }

    /** A cared-for person's advice lists show an advice of another type than long-term or temporary as a fresh row. */
    @Test
    public void aCaredPersonsAdviceOfAnotherTypeKeepsNoneOfTheRowsLast() {
        RemindTest.anotherTypeKeepsNoneOfTheRowsLast(new MedicalNewListAdapter(R.layout.item_drug_yw_list, RemindTest.groups(RemindTest.advice(1), RemindTest.advice(3))));
        RemindTest.anotherTypeKeepsNoneOfTheRowsLast(new HisYzNewAdapter(R.layout.item_drug_yw_list, RemindTest.groups(RemindTest.advice(1), RemindTest.advice(3))));
        RemindTest.anotherTypeKeepsNoneOfTheRowsLast(new HisMoreYzNewAdapter(R.layout.item_drug_yw_list, Arrays.asList(RemindTest.advice(1), RemindTest.advice(3))));
    }

    /** My care's opening of the page of 李四, with what his follow configs share (its rows' 2 s guard cleared, as a later tap finds it). */
    private static Intent pageOf李四(ActivityController<MyCareActivity> care) {
        try {
            java.lang.reflect.Field last = com.sellalin.user.util.ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Backend.tapRow(care.get().getWindow().getDecorView(), "李四");
        return Backend.next(care.get());
    }
}
