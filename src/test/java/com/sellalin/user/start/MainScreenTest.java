package com.sellalin.user.start;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.sellalin.user.R;
import com.sellalin.user.ui.account.coupon.CouponListActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.main.MainActivity;
import com.sellalin.user.ui.main.ReminderFragment;
import com.sellalin.user.ui.reminder.mymedicine.RemindSettingActivity;
import com.sellalin.user.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's jobs: its tabs, today's reminders and health rings on the home tab, the version check, the location upload, the new-user coupon. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void backend() {
        Backend.mark();
    }

    @After
    public void close() {
        Backend.closeAll();
    }

    @Before
    public void reminderDialogMayOpen() throws Exception {
        // the home tab opens the reminder dialog at most once a second, across all its instances
        Field last = ReminderFragment.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    private static MainActivity loggedIn() {
        SpUtil.put("token", "token-1001");
        SpUtil.put("user_id", "1001");
        return Backend.open(MainActivity.class, null);
    }

    /** The latest shown dialog that holds the view id, waiting for it. */
    private static Dialog dialogWith(int id) {
        return Backend.await(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(id) != null).reduce((a, b) -> b).orElse(null));
    }

    @Test
    public void tabsSwitchAndALoggedOutTapOpensTheLogIn() {
        MainActivity main = loggedIn();
        FragmentManager fragments = main.getSupportFragmentManager();
        Backend.tap(main.findViewById(R.id.rbt_shopping_cart));
        assertTrue(fragments.findFragmentByTag("BuyMedicalListFragment").isVisible());
        assertTrue(fragments.findFragmentByTag("ReminderFragment").isHidden());
        Backend.tap(main.findViewById(R.id.rbt_reminder));
        assertTrue(fragments.findFragmentByTag("ReminderFragment").isVisible());
        assertTrue(fragments.findFragmentByTag("BuyMedicalListFragment").isHidden());

        SpUtil.remove("token");
        View messages = main.findViewById(R.id.rbt_shop);
        long now = SystemClock.uptimeMillis();
        messages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        messages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(((RadioButton) main.findViewById(R.id.rbt_reminder)).isChecked());
    }

    @Test
    public void todaysRemindersAreTakenAndSkipped() {
        int mark = Backend.mark();
        MainActivity main = loggedIn();
        RecyclerView times = main.findViewById(R.id.rc_medical_list_new);
        RecyclerView drugs = Backend.await(() -> times.getChildCount() > 0 ? times.getChildAt(0).findViewById(R.id.rc_my_drug_list) : null);
        assertEquals("阿司匹林肠溶片", ((TextView) drugs.getChildAt(0).findViewById(R.id.tv_drug_name)).getText().toString());
        Backend.tap(drugs.getChildAt(0).findViewById(R.id.tv_zx));
        String taken = Backend.request(mark, "medication/reminder/updateMedicationReminder/v3").body;
        assertTrue(taken, taken.contains("\"ids\":[\"11\"]") && taken.contains("\"status\":4"));
        // the home, asked again, shows it taken and offers no skip for it: the next one, 12:00's, is skipped
        Backend.await(() -> {
            RecyclerView list = times.getChildCount() > 0 ? times.getChildAt(0).findViewById(R.id.rc_my_drug_list) : null;
            View first = list == null ? null : list.getChildAt(0);
            return first != null && "已执行".contentEquals(((TextView) first.findViewById(R.id.tv_zx)).getText());
        });
        Backend.tap(main.findViewById(R.id.ll_more_date)); // 查看更多: the later times' reminders
        View next = Backend.await(() -> {
            RecyclerView.ViewHolder group = Backend.count(times) > 1 ? times.findViewHolderForAdapterPosition(1) : null;
            RecyclerView list = group == null ? null : group.itemView.findViewById(R.id.rc_my_drug_list);
            return list == null ? null : list.getChildAt(0);
        });
        assertEquals("二甲双胍片", ((TextView) next.findViewById(R.id.tv_drug_name)).getText().toString());
        int skipMark = Backend.mark();
        Backend.tap(next.findViewById(R.id.tv_jf));
        String skipped = Backend.request(skipMark, "medication/reminder/updateMedicationReminder/v3").body;
        assertTrue(skipped, skipped.contains("\"ids\":[\"12\"]") && skipped.contains("\"status\":3"));
    }

    /**
     * The due reminders' dialog and today's list are one set: the dialog lists the reminders due by the time it shows
     * and not taken (00:00's, and 12:00's and 20:00's once come), and the drug taken in it is the one the list shows taken.
     */
    @Test
    public void theDueDialogTakesTheDrugItShows() {
        int mark = Backend.mark();
        MainActivity main = loggedIn();
        Dialog due = dialogWith(R.id.tv_yfy);
        String now = ((TextView) due.findViewById(R.id.tv_time)).getText().toString();
        RecyclerView rows = due.findViewById(R.id.rc_tx);
        View first = Backend.await(() -> rows.getChildAt(0));
        assertEquals(now.compareTo("20:00") >= 0 ? 3 : now.compareTo("12:00") >= 0 ? 2 : 1, Backend.count(rows));
        assertEquals("阿司匹林肠溶片", ((TextView) first.findViewById(R.id.tv_drug_name)).getText().toString());
        if (Backend.count(rows) > 1) {
            Backend.tap(due.findViewById(R.id.check_box)); // all of them
        }
        Backend.tap(due.findViewById(R.id.tv_yfy));
        String taken = Backend.request(mark, "medication/reminder/updateMedicationReminder/v3").body;
        assertTrue(taken, taken.contains("\"ids\":[\"11\"") && taken.contains("\"status\":4"));
        RecyclerView times = main.findViewById(R.id.rc_medical_list_new);
        Backend.await(() -> {
            RecyclerView list = times.getChildCount() > 0 ? times.getChildAt(0).findViewById(R.id.rc_my_drug_list) : null;
            View row = list == null ? null : list.getChildAt(0);
            return row != null && "阿司匹林肠溶片".contentEquals(((TextView) row.findViewById(R.id.tv_drug_name)).getText())
                    && "已执行".contentEquals(((TextView) row.findViewById(R.id.tv_zx)).getText());
        });
        Backend.await(() -> due.isShowing() ? null : true); // its reminders taken, the dialog closes
    }

    /** The home tab's health rings and doctors' invitations are the session user's: a new user has none, the first user his. */
    @Test
    public void theHealthRingsAndInvitationsAreTheSessionUsers() {
        Backend.register("13900139005");
        int mark = Backend.mark();
        MainActivity main = Backend.open(MainActivity.class, null);
        TextView ring = main.findViewById(R.id.tv_progress1);
        Backend.request(mark, "home");
        Backend.settle();
        assertEquals("", ring.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_doctor_num).getVisibility()); // 医生邀请: none for him

        Backend.logIn(Backend.open(NewLoginActivity.class, null), "13800000000");
        Backend.await(() -> "token-1001".equals(SpUtil.get("token", "")));
        MainActivity his = Backend.open(MainActivity.class, null);
        Backend.text(his.findViewById(R.id.tv_progress1), "95");
        assertEquals("85", ((TextView) his.findViewById(R.id.tv_progress3)).getText().toString());
        assertEquals("2", ((TextView) his.findViewById(R.id.tv_doctor_num)).getText().toString()); // 赵医生's and 孙医生's
    }

    /** The home's 健康数据 is the web side's page of the session's user (the token=): his name and the health values of his rings. */
    @Test
    public void theHealthDataPageIsTheSessionUsers() {
        MainActivity main = loggedIn();
        Backend.tap(main.findViewById(R.id.ll_xx));
        String data = Backend.webData(Backend.next(main).getStringExtra("WEB_URL"));
        assertTrue(data, data.contains("\"name\":\"张三\"") && data.contains("\"seriesData\":[\"60\",\"70\",\"75\",\"80\",\"85\",\"90\",\"95\"]"));
    }

    /** 我的关注's badge counts the invitations not read yet. */
    @Test
    public void theCareBadgeCountsTheUnreadInvitations() {
        TextView care = loggedIn().findViewById(R.id.tv_care_num);
        Backend.await(() -> care.getVisibility() == View.VISIBLE && "2".contentEquals(care.getText()));
    }

    /** The Me tab's badge counts the user's open needs and his drug orders waiting for payment. */
    @Test
    public void theMeBadgeCountsTheOpenNeedsAndOrders() {
        TextView mine = loggedIn().findViewById(R.id.tv_my_num);
        Backend.await(() -> mine.getVisibility() == View.VISIBLE && "8".contentEquals(mine.getText()));
    }

    @Test
    public void aNewerVersionOffersItsDownload() {
        loggedIn();
        Dialog update = dialogWith(R.id.versionchecklib_version_dialog_commit);
        assertEquals("V 4.9.0", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        Backend.tap(update.findViewById(R.id.versionchecklib_version_dialog_commit));
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("https://download.example/sellalin-4.9.0.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void theLocationIsUploaded() throws Exception {
        int mark = Backend.mark();
        MainActivity main = Backend.open(MainActivity.class, null);
        // a fix with an address, as the location SDK hands it to the listener that the screen registered
        Constructor<BDLocation> fix = BDLocation.class.getDeclaredConstructor(String.class, String.class, String.class);
        fix.setAccessible(true);
        Field receiver = MainActivity.class.getDeclaredField("locationReceiver");
        receiver.setAccessible(true);
        ((BDAbstractLocationListener) receiver.get(main)).onReceiveLocation(fix.newInstance("上海市", "上海市", "黄浦区"));
        String body = Backend.request(mark, "patient/base/info/location/info").body;
        assertTrue(body, body.contains("\"city\":\"上海市\"") && body.contains("\"district\":\"黄浦区\""));
    }

    /** Logged out, an own-data entry of the home tab (提醒设置) leads to the log-in: its screen's request answers code 4. */
    @Test
    public void loggedOutAnOwnDataEntryOfTheHomeLeadsToTheLogIn() {
        SpUtil.remove("token");
        MainActivity main = Backend.open(MainActivity.class, null);
        Backend.tap(main.findViewById(R.id.ll_wd_yw));
        RemindSettingActivity settings = Backend.open(RemindSettingActivity.class, Backend.next(main));
        assertEquals(NewLoginActivity.class.getName(), Backend.next(settings).getComponent().getClassName());
    }

    /** A new user is offered the new-user coupons once, and they join his coupons; the next launch offers none. */
    @Test
    public void aNewUserIsOfferedTheCouponsOnce() {
        Backend.register("13900139002");
        MainActivity main = Backend.open(MainActivity.class, null);
        Dialog coupons = dialogWith(R.id.rc_coupon);
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.ll_coupon2).getVisibility());
        assertEquals(2, ((RecyclerView) coupons.findViewById(R.id.rc_coupon)).getAdapter().getItemCount());
        Backend.tap(coupons.findViewById(R.id.ll_coupon));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("CouponListActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertTrue(!coupons.isShowing());
        CouponListActivity mine = Backend.open(CouponListActivity.class, next);
        RecyclerView unused = Backend.rows(mine.findViewById(R.id.rc_coupon_list), 3); // his two and the footer
        assertEquals("新用户", ((TextView) Backend.row(unused, 0).findViewById(R.id.tv_coupon_title)).getText().toString());
        assertEquals("¥5", ((TextView) Backend.row(unused, 1).findViewById(R.id.tv_price)).getText().toString());
        assertEquals(3, Backend.count(unused));

        int mark = Backend.mark();
        Backend.open(MainActivity.class, null);
        Backend.request(mark, "coupon/grant/newuser");
        Backend.settle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.rc_coupon) != null));
    }
}
