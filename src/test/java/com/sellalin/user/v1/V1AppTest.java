/*
 * Robolectric tests of the older v1 app as a whole: the guide pages, the main screen's three tabs
 * and the fragments behind them, the daily sign-in, the simple home and the expired session.
 * Before each test, signedIn puts a logged-in user with id 1001 and today's sign-in date into
 * SPUtils; after each test, close resets Backend.SERVER and closes every screen. Tabs are switched
 * through tab, which sets the TabHost directly and waits for the wanted fragment to be visible.
 * Screens a tap would start are read from shadowOf(...).getNextStartedActivity; where the flow
 * goes on, they are opened with Backend.open and their results fed back with receiveResult. Two
 * helpers read the main looper's queue and the shown dialogs for the cancelled-reply test.
 */
package com.sellalin.user.v1;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.HomeBetaFragment;
import com.sellalin.user.ui.HomeFragment;
import com.sellalin.user.ui.MainActivity;
import com.sellalin.user.ui.SecondFragment;
import com.sellalin.user.ui.SimpleHomeActivity;
import com.sellalin.user.ui.ThirdFragment;
import com.sellalin.user.ui.WebViewActivity;
import com.sellalin.user.ui.home.DepartmentActivity;
import com.sellalin.user.ui.home.DoctorDetailActivity;
import com.sellalin.user.ui.home.SignInActivity;
import com.sellalin.user.ui.login.LoginActivity;
import com.sellalin.user.ui.start.BootPageActivity;
import com.sellalin.user.ui.third.IntegralDetailActivity;
import com.sellalin.user.ui.third.MoneyActivity;
import com.sellalin.user.ui.third.NewsListActivity;
import com.sellalin.user.ui.third.OrderActivity;
import com.sellalin.user.utils.DateUtil;
import com.sellalin.user.utils.HttpUtil;
import com.sellalin.user.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older v1 app: its guide pages, main screen and tabs, simple home, and the expired session. */
@RunWith(RobolectricTestRunner.class)
public class V1AppTest {
    /**
     * Application context used for SPUtils reads and writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        // Storage and audio permissions are granted before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Phone, user id 1001 and token are saved, then the login flag is set; the URL checks
        // below expect 1001 in them.
        SPUtils.saveUserInfo(app, "13800000000", "1001", "token");
        SPUtils.setLogin(app, true);
        // today's sign-in is done, so the main screen asks for none
        SPUtils.saveSignInTime(app, DateUtil.getTodayString());
    }

    @After
    public void close() {
        Backend.SERVER.reset();
        Backend.closeAll();
    }

    /** Logs in a phone of no account on the v1 log-in, and registers it as 王晓梅, 30, woman, in the dialog that comes. */
    static void registerInTheDialog(String phone) {
        // Opened as the v1 log-in with isRetrun set; logging in a phone with no account brings up
        // the registration dialog.
        LoginActivity login = Backend.open(LoginActivity.class, new Intent().putExtra("isRetrun", true));
        Backend.logIn(login, phone);
        // The dialog is found by its register button among all shown dialogs, not only the latest,
        // and is awaited until it exists.
        Dialog register = Backend.await(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.btn_now_register) != null).findFirst().orElse(null));
        ((EditText) register.findViewById(R.id.ed_name)).setText("王晓梅");
        ((EditText) register.findViewById(R.id.ed_age)).setText("30");
        // Sex is picked by tapping the woman choice, and the log-in screen closes once
        // registration is done.
        Backend.tap(register.findViewById(R.id.tv_sex_woman));
        Backend.tap(register.findViewById(R.id.btn_now_register));
        Backend.await(login::isFinishing);
    }

    /** Picks a bottom tab (Robolectric's TabHost keeps the tab views out of the window, so no tap). */
    private static <F extends Fragment> F tab(MainActivity main, int index, Class<F> type) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        // Waits until a fragment of type is attached and visible; the cast cannot fail, since only
        // such a fragment passes the filter.
        return type.cast(Backend.await(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.isVisible()).findFirst().orElse(null)));
    }

    @Test
    public void theLastGuidePageOpensTheMainScreen() {
        BootPageActivity boot = Backend.open(BootPageActivity.class, null);
        ViewPager pager = boot.findViewById(R.id.pager);
        // Four guide pages: the last, index 3, is reached without animation, and its button is the
        // text view's parent.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        Backend.tap((View) Backend.text(pager, "立即体验").getParent());
        // The main screen's start is awaited, and the guide finishes itself.
        Intent next = Backend.await(200, () -> shadowOf(boot).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(boot.isFinishing());

        // With simple mode on, the same button opens SimpleHomeActivity; the flag is turned off
        // again at the end.
        SPUtils.setSimpleMode(app, true);
        BootPageActivity simple = Backend.open(BootPageActivity.class, null);
        ((ViewPager) simple.findViewById(R.id.pager)).setCurrentItem(3, false);
        Backend.tap((View) Backend.text(simple.findViewById(R.id.pager), "立即体验").getParent());
        assertEquals(SimpleHomeActivity.class.getName(),
                Backend.await(200, () -> shadowOf(simple).getNextStartedActivity()).getComponent().getClassName());
        SPUtils.setSimpleMode(app, false);
    }

    @Test
    public void aTurnedGuideKeepsItsLastPageAndOneTapOpensTheMainScreenOnce() {
        // turned on the last page: the re-created page keeps its entry button
        ActivityController<BootPageActivity> turned = Robolectric.buildActivity(BootPageActivity.class).setup();
        ((ViewPager) turned.get().findViewById(R.id.pager)).setCurrentItem(3, false);
        // Re-created on the last page, the guide still shows its entry button.
        BootPageActivity boot = turned.recreate().get();
        View enter = (View) Backend.text(boot.findViewById(R.id.pager), "立即体验").getParent();
        // a double tap opens the main screen once
        Backend.tap(enter);
        Backend.tap(enter);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(boot).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(boot).getNextStartedActivity());
        turned.pause().stop().destroy();

        // a tap, then back within the second: nothing opens and nothing breaks
        ActivityController<BootPageActivity> left = Robolectric.buildActivity(BootPageActivity.class).setup();
        ((ViewPager) left.get().findViewById(R.id.pager)).setCurrentItem(3, false);
        Backend.tap((View) Backend.text(left.get().findViewById(R.id.pager), "立即体验").getParent());
        // A tap, then back and destroy within the second; after that second has passed, nothing
        // has been started.
        left.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void theMainScreenSwitchesItsThreeTabs() {
        MainActivity main = Backend.open(MainActivity.class, null);
        // The main screen starts on tab 1; each switch sets main.currentTab to the index and shows
        // its fragment: SecondFragment at 0, ThirdFragment at 2, HomeBetaFragment at 1.
        assertEquals(1, ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());
        tab(main, 0, SecondFragment.class);
        assertEquals(0, main.currentTab);
        tab(main, 2, ThirdFragment.class);
        assertEquals(2, main.currentTab);
        tab(main, 1, HomeBetaFragment.class);
        assertEquals(1, main.currentTab);
    }

    @Test
    public void theDailySignInOpensOncePerDay() {
        // An empty saved date means no sign-in today, so the main screen starts SignInActivity.
        SPUtils.saveSignInTime(app, "");
        int mark = Backend.mark();
        MainActivity main = Backend.open(MainActivity.class, null);
        Intent signIn = Backend.next(main);
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // The sign-in data carries 5 points, and today's date is stored at once.
        assertTrue(signIn.getStringExtra("data").contains("\"integral\":\"5\""));
        assertEquals(DateUtil.getTodayString(), SPUtils.getSignInTime(app));
        Backend.request(mark, "v1/user/sign/in");
        IntegralDetailActivity points = Backend.open(IntegralDetailActivity.class, null);
        // After the sign-in, the points screen shows the total and this month's 5.
        Backend.text(points.findViewById(R.id.integral_count), "125分");
        Backend.text(points.findViewById(R.id.integral_time_count), "本月获取：5分");

        // the same day again (a second phone keeps no date): answered -1, no screen, no second +5
        SPUtils.saveSignInTime(app, "");
        // Clearing the date again acts as a second phone on the same day: the sign-in request
        // still goes out, but nothing opens and the total stays 125.
        int second = Backend.mark();
        MainActivity secondPhone = Backend.open(MainActivity.class, null);
        Backend.request(second, "v1/user/sign/in");
        // settle runs what is pending before the check that no screen was started.
        Backend.settle();
        assertNull(shadowOf(secondPhone).getNextStartedActivity());
        Backend.text(Backend.open(IntegralDetailActivity.class, null).findViewById(R.id.integral_count), "125分");

        // refused: no screen opens and the date stays unset, so the next start asks again
        SPUtils.saveSignInTime(app, "");
        // The sign-in reply is set to 0 with a failure message.
        Backend.SERVER.answer("v1/user/sign/in", 0, "签到失败");
        int again = Backend.mark();
        MainActivity refused = Backend.open(MainActivity.class, null);
        Backend.request(again, "v1/user/sign/in");
        Backend.settle();
        assertNull(shadowOf(refused).getNextStartedActivity());
        // The date stays empty, so the next start asks again.
        assertEquals("", SPUtils.getSignInTime(app));
    }

    /** A phone whose date is not Shanghai's keeps Shanghai's day of the sign-in, the day the stand-in counts. */
    @Test
    public void theSignInKeepsShanghaisDayOnAPhoneInAnotherZone() {
        SPUtils.saveSignInTime(app, "");
        // Shanghai's time is read before the default zone changes.
        ZonedDateTime shanghai = ZonedDateTime.now(ZoneId.of("Asia/Shanghai"));
        TimeZone zone = TimeZone.getDefault();
        // The chosen zone always gives the phone a different date than Shanghai: at 10:00 in
        // Shanghai it is 02:00 UTC and 14:00 the day before at GMT-12, and at 21:00 it is 13:00
        // UTC and 03:00 the next day at GMT+14.
        TimeZone.setDefault(TimeZone.getTimeZone(shanghai.getHour() < 20 ? "GMT-12:00" : "GMT+14:00"));
        try {
            Backend.next(Backend.open(MainActivity.class, null)); // the sign-in screen opens
        } finally {
            // The default zone is restored even if opening fails, so later tests keep it.
            TimeZone.setDefault(zone);
        }
        // The stored date is Shanghai's, in yyyyMMdd form.
        assertEquals(shanghai.toLocalDate().format(DateTimeFormatter.BASIC_ISO_DATE), SPUtils.getSignInTime(app));
    }

    @Test
    public void theHomeTabListsHeadlinesAndCoursesAndARowOpensIt() {
        MainActivity main = Backend.open(MainActivity.class, null);
        // The home tab's fragment is awaited among the attached fragments, since it loads at
        // start.
        HomeBetaFragment home = (HomeBetaFragment) Backend.await(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeBetaFragment).findFirst().orElse(null));
        View root = home.getView();
        // A headline row opens the web screen at the headline address, filled with user id 1001
        // and the article id.
        Backend.tapRow(root.findViewById(R.id.homebeta_article_recyclerview), "春季养生从饮食开始");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.format(Config.URL.WEBLOADURL.headlineDetailUrl, "1001", "31"), open.getStringExtra("url"));

        // The course list is awaited with 2 rows, and the teacher text view's parent takes the
        // tap.
        RecyclerView courses = Backend.rows(root.findViewById(R.id.homebeta_university_recyclerview), 2);
        Backend.tap((View) Backend.text(courses, "赵强").getParent());
        assertEquals(String.format(Config.URL.WEBLOADURL.courseDetailUrl, "1001", "12"),
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void theOlderHomePageListsExpertsAndARowOpensTheExpert() {
        MainActivity main = Backend.open(MainActivity.class, null);
        // HomeFragment is not one of the tabs here, so it is added by hand into the tab content
        // with commitNow, which builds its view before the next line.
        HomeFragment home = new HomeFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.realtabcontent, home).commitNow();
        // An expert row opens the doctor's detail with that expert's id.
        Backend.tapRow(home.getView().findViewById(R.id.home_doctor_recyclerview), "李明");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("301", open.getStringExtra("doctorid"));
        assertEquals("会员卡号：V1000008", ((TextView) home.getView().findViewById(R.id.home_vip_count)).getText().toString());

        // a banner of a web page: the user id goes where the address holds $$
        ViewPager banner = home.getView().findViewById(R.id.home_banner);
        // The first banner page's address is checked whole, query included.
        Backend.tap(banner.getChildAt(0));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.clinic.example/spring?uid=1001&isApp=1", page.getStringExtra("url"));
    }

    @Test
    public void theCoursesTabListsEachCategorysCourses() {
        int mark = Backend.mark();
        MainActivity main = Backend.open(MainActivity.class, null);
        SecondFragment courses = tab(main, 0, SecondFragment.class);
        ViewPager pager = courses.getView().findViewById(R.id.pager);
        // The categories arrive after the tab opens, and the pager has one page per category.
        Backend.await(() -> pager.getAdapter().getCount() == 2);
        assertEquals("中医养生", pager.getAdapter().getPageTitle(1).toString());
        // The first category's list is requested with id 1, page 1.
        assertTrue(Backend.requests(mark, "v1/course/list").stream().anyMatch(r -> r.body.contains("id=1&pageindex=1")));
        // A course row opens the web screen at the course address for user 1001 and that course.
        RecyclerView list = Backend.rows(pager.findViewById(R.id.recyclerview), 2);
        Backend.tap((View) Backend.text(list, "主讲人：孙丽").getParent());
        assertEquals(String.format(Config.URL.WEBLOADURL.courseDetailUrl, "1001", "13"),
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void theMeTabShowsTheProfileAndItsEntriesOpenTheirScreens() {
        MainActivity main = Backend.open(MainActivity.class, null);
        ThirdFragment me = tab(main, 2, ThirdFragment.class);
        // Logged in, the me tab shows the profile and member number, and an entry opens its
        // screen.
        assertEquals("张三", Backend.text(me.getView(), "张三").getText().toString());
        assertEquals("会员编号：V1000008", ((TextView) me.getView().findViewById(R.id.third_vip_count)).getText().toString());
        Backend.tap(me.getView().findViewById(R.id.third_money_layout));
        assertEquals(MoneyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // signed out, an entry asks for the log-in
        SPUtils.setLogin(app, false);
        // With the login flag cleared, the same tab's entries start the log-in instead.
        Backend.tap(me.getView().findViewById(R.id.third_order_layout));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLogInFromTheMeTabSignsTheV1AppIn() {
        SPUtils.setLogin(app, false);
        MainActivity main = Backend.open(MainActivity.class, null);
        ThirdFragment me = tab(main, 2, ThirdFragment.class);
        Backend.tap(me.getView().findViewById(R.id.third_order_layout));
        Intent open = shadowOf(main).getNextStartedActivity();
        // The log-in is opened with the intent the me tab started, and its result code is handed
        // back to the main screen.
        LoginActivity login = Backend.open(LoginActivity.class, open);
        int mark = Backend.mark();
        Backend.logIn(login, "13800000000");
        Backend.await(login::isFinishing);
        shadowOf(main).receiveResult(open, shadowOf(login).getResultCode(), null);

        Backend.text(me.getView(), "张三");
        // Back from the log-in, the me tab reloads the user with id 1001, and the order entry now
        // opens the orders.
        assertTrue(Backend.request(mark, "v1/get/home/user").body.contains("userid=1001"));
        Backend.tap(me.getView().findViewById(R.id.third_order_layout));
        assertEquals(OrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewAccountHasAV1UserWalletOrdersPointsAndMessagesOfItsOwn() {
        // Before registering, the signed-in account's balance is 128.50; after registering, every
        // me screen shows the new account's own empty data.
        Backend.text(Backend.open(MoneyActivity.class, null).findViewById(R.id.money_count_txt), "128.50");
        // a phone of no account, registered from the v1 log-in's dialog
        registerInTheDialog("13900139001");

        MainActivity main = Backend.open(MainActivity.class, null);
        ThirdFragment me = tab(main, 2, ThirdFragment.class);
        Backend.text(me.getView(), "王晓梅");
        assertEquals("会员编号：V1001004", ((TextView) me.getView().findViewById(R.id.third_vip_count)).getText().toString());
        assertEquals("0", ((TextView) me.getView().findViewById(R.id.title_msg_count)).getText().toString()); // no unread messages
        Backend.text(Backend.open(MoneyActivity.class, null).findViewById(R.id.money_count_txt), "0.00");
        Backend.text(Backend.open(OrderActivity.class, null).getWindow().getDecorView(), "暂无数据");
        Backend.text(Backend.open(NewsListActivity.class, null).getWindow().getDecorView(), "暂无数据");
        Backend.text(Backend.open(IntegralDetailActivity.class, null).findViewById(R.id.integral_count), "0分");
    }

    @Test
    public void theMeTabCountsTheUnreadMessages() {
        MainActivity main = Backend.open(MainActivity.class, null);
        ThirdFragment me = tab(main, 2, ThirdFragment.class);
        TextView count = me.getView().findViewById(R.id.title_msg_count);
        // One unread message shows before the list opens.
        Backend.text(count, "1");
        Backend.tap(me.getView().findViewById(R.id.title_msg_layput));
        Intent open = shadowOf(main).getNextStartedActivity();
        NewsListActivity news = Backend.open(NewsListActivity.class, open);
        int mark = Backend.mark();
        Backend.tapRow(news.getWindow().getDecorView(), "王明医生回复了您的问诊");
        // Opening the message sends its read status; returning hands the list's result back, and
        // the count then reads 0.
        Backend.request(mark, "v1/update/message/read/status");
        Backend.tap(news.findViewById(R.id.title_return_btn));
        shadowOf(main).receiveResult(open, shadowOf(news).getResultCode(), null);
        Backend.text(count, "0");
    }

    @Test
    public void leavingTheHomeTabCancelsItsReplyWithoutAMessage() throws InterruptedException {
        // the reply already read, waiting for the main thread, when the tab is left
        MainActivity first = Backend.open(MainActivity.class, null);
        // The me tab's profile loads first, so the only home-page request after the mark is the
        // one the tab switch sends.
        Backend.text(tab(first, 2, ThirdFragment.class).getView(), "张三");
        int read = Backend.mark();
        ((TabHost) first.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        first.getSupportFragmentManager().executePendingTransactions(); // the home page's view made, its request sent
        // Real time passes while the reply is read: up to 250 waits of 20 ms, five seconds in all,
        // for HttpUtil's callback to sit in the main queue.
        for (int i = 0; i < 250 && !replyWaiting(); i++) {
            Thread.sleep(20);
        }
        assertTrue(replyWaiting()); // the home page's, the one request of HttpUtil sent since
        assertEquals(1, Backend.requests(read, "v1/home/page").size());
        ((TabHost) first.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        first.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertNoAlert();

        // the reply not yet come
        Backend.SERVER.delay("v1/home/page", 1500);
        int mark = Backend.mark();
        MainActivity main = Backend.open(MainActivity.class, null);
        // The second main screen opens on the home tab, and its request is seen before the tab is
        // left.
        Backend.request(mark, "v1/home/page");
        tab(main, 2, ThirdFragment.class);
        long replied = System.currentTimeMillis() + 2000; // the delayed reply has come by then, had it not been cancelled
        // Waits until 2000 ms have passed, beyond the 1500 ms delay.
        Backend.await(() -> System.currentTimeMillis() > replied);
        assertNoAlert();
    }

    /** Whether the main thread's queue holds a reply that utils.HttpUtil posted there and that hasn't run yet. */
    private static boolean replyWaiting() {
        StringBuilder queue = new StringBuilder();
        Looper.getMainLooper().dump(line -> queue.append(line).append('\n'), "");
        // A Message's dump names its callback's class, and a callback declared in HttpUtil has a
        // class name starting with HttpUtil's, such as HttpUtil$1, so a plain contains finds it.
        return queue.toString().contains("callback=" + HttpUtil.class.getName());
    }

    private static void assertNoAlert() {
        // Both error texts are gathered into one list per dialog; FIND_VIEWS_WITH_TEXT matches
        // views whose text contains the words, ignoring case.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> {
            ArrayList<View> found = new ArrayList<>();
            for (String text : new String[]{"数据异常", "网络异常,请稍后再试"}) {
                d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            }
            return !found.isEmpty();
        }));
    }

    @Test
    public void theSimpleHomesTilesOpenTheirScreens() {
        SimpleHomeActivity simple = Backend.open(SimpleHomeActivity.class, null);
        // After loading, the greeting holds the user's name.
        Backend.text(simple.findViewById(R.id.simple_name_txt), "下午好！张三");
        // The first tile opens DepartmentActivity; the switch tile opens the main screen and turns
        // simple mode off.
        Backend.tap(simple.findViewById(R.id.simple_item_layout1));
        assertEquals(DepartmentActivity.class.getName(), shadowOf(simple).getNextStartedActivity().getComponent().getClassName());
        Backend.tap(simple.findViewById(R.id.simple_switch_layout));
        assertEquals(MainActivity.class.getName(), shadowOf(simple).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPUtils.isSimpleMode(app));
    }

    @Test
    public void anExpiredSessionOpensTheLogIn() {
        // The home page's reply is set to -100 with the expired message.
        Backend.SERVER.answer("v1/home/page", -100, "登录已过期，请重新登录");
        MainActivity main = Backend.open(MainActivity.class, null);
        // Waits until the latest dialog, after the loading one, shows the log-in button.
        View login = Backend.await(() -> ShadowDialog.getLatestDialog() == null ? null // 加载中 first, till the reply comes
                : Backend.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即登录"));
        // Tapping it starts the log-in, clears the login flag and finishes the main screen.
        Backend.tap(login);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        assertFalse(SPUtils.isLogin(main));
        assertTrue(main.isFinishing());

        // every screen finished: the log-in opens the v1 main screen again
        LoginActivity again = Backend.open(LoginActivity.class, open);
        // Logged in again from that intent, the log-in starts the v1 main screen.
        Backend.logIn(again, "13800000000");
        Backend.await(again::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
