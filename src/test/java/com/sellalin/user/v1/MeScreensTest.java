/*
 * Robolectric tests that open the v1 me screens one at a time against Backend.SERVER. They tap
 * rows and buttons, then check what each screen shows and which requests it sent. Each test starts
 * logged in through HomePagesTest.logIn and ends by closing every open screen and resetting
 * Backend.SERVER. A screen reached from another goes through next, which opens the activity with
 * the intent the first screen started, so extras such as orderid arrive as the first screen set
 * them. A test that checks requests takes Backend.mark first and passes that mark to
 * Backend.request or Backend.requests.
 */
package com.sellalin.user.v1;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.MainActivity;
import com.sellalin.user.ui.third.ChatDetailActivity;
import com.sellalin.user.ui.third.DepartmentDetailActivity;
import com.sellalin.user.ui.third.FeedBackActivity;
import com.sellalin.user.ui.third.HealthFileActivity;
import com.sellalin.user.ui.third.IntegralDetailActivity;
import com.sellalin.user.ui.third.NewsListActivity;
import com.sellalin.user.ui.third.OrderActivity;
import com.sellalin.user.ui.third.PrescripDetailActivity;
import com.sellalin.user.ui.third.PrescripRecordListActivity;
import com.sellalin.user.ui.third.SetupActivity;
import com.sellalin.user.utils.SPUtils;
import com.sellalin.user.view.customview.dialog.IDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.sellalin.user.v1.ConsultOrderTest.opened;
import static com.sellalin.user.v1.ConsultOrderTest.tapLater;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The v1 me screens as the me tab and its settings open them: orders, messages, points, health file, settings. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    @Before
    public void logIn() {
        HomePagesTest.logIn();
    }

    @After
    public void close() {
        Backend.closeAll();
        Backend.SERVER.reset();
    }

    /**
     * Takes the intent that from started for type, as ConsultOrderTest.opened returns it, and
     * opens that activity with it, so the new screen gets the same extras; MeWalletTest imports
     * this method too.
     */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        return Backend.open(type, opened(from, type));
    }

    /**
     * The root of the whole window, under which Backend.text and Backend.tapRow look for the
     * screen's text.
     */
    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The app's message dialog once it shows (not the loading spinner before it). */
    private static View dialog() {
        // Backend.await keeps asking until this gives a view: it gets null while the latest dialog
        // is of another class, such as the loading one, or is an IDialog not yet showing.
        return Backend.await(() -> ShadowDialog.getLatestDialog() instanceof IDialog && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
    }

    /** The view under root that reads text and nothing more (a dialog's button, not its message). */
    static View button(View root, String text) {
        // Whole-text match: a TextView whose text holds these words among others is passed over,
        // so a dialog's message is not taken for its button.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // Searches depth first in child order, and the first match wins; the instanceof check in
        // the condition lets a leaf view skip the loop.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = button(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Null when no view under root reads exactly text.
        return null;
    }

    @Test
    public void listsOrdersByKindAndOpensThem() {
        // Requests after this mark are searched below for the second tab's list request.
        int mark = Backend.mark();
        OrderActivity orders = Backend.open(OrderActivity.class, null);
        // The first tab's row opens the chat with the order's id.
        Backend.tapRow(screen(orders), "病症：头痛、发热");
        assertEquals("A1001", next(orders, ChatDetailActivity.class).getIntent().getStringExtra("orderid"));
        // The second tab shows its own list on the pager's next page, and its row with the same
        // symptom text opens the phone-consultation detail instead.
        Backend.tap(orders.findViewById(R.id.tab_layout2));
        ViewPager pager = orders.findViewById(R.id.pager);
        // A tap only starts the pager's smooth scroll; each computeScroll steps it on, and the
        // wait ends once scrollX equals the pager width, which is the second page's left edge.
        Backend.await(16, () -> { // the frames that draw the pager's move to its second page
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth();
        });
        // Child order need not follow page order: the child at left 0 is the first page, so the
        // other child is taken; with lefts 0 and width, child 1 is taken.
        View second = pager.getChildAt(pager.getChildAt(0).getLeft() == 0 ? 1 : 0);
        Backend.tapRow(second, "病症：头痛、发热");
        next(orders, DepartmentDetailActivity.class);
        // anyMatch, since more than one list request can follow the mark and only the second tab's
        // request carries ordertype=2.
        assertTrue(Backend.requests(mark, "v1/my/answer/order/list").stream().anyMatch(r -> r.body.contains("ordertype=2")));
    }

    @Test
    public void showsAPhoneConsultationOrder() {
        // Opened straight with an orderid extra, as a list row would pass it; the phone shows
        // masked and the pay type shows as loaded.
        DepartmentDetailActivity order = Backend.open(DepartmentDetailActivity.class, new Intent().putExtra("orderid", "D1001"));
        Backend.text(screen(order), "轻度高血压");
        assertEquals("138****0000", ((TextView) order.findViewById(R.id.order_phone_txt)).getText().toString());
        assertEquals("钱包", ((TextView) order.findViewById(R.id.order_paytype_txt)).getText().toString());
    }

    @Test
    public void listsMessagesAndOpensOneMarkingItRead() {
        int mark = Backend.mark();
        NewsListActivity news = Backend.open(NewsListActivity.class, null);
        Backend.tapRow(screen(news), "王明医生回复了您的问诊");
        assertEquals("A1001", next(news, ChatDetailActivity.class).getIntent().getStringExtra("orderid"));
        // Opening the message also sends its read status, with the message id in the body.
        assertTrue(Backend.request(mark, "v1/update/message/read/status").body.contains("id=m1"));
    }

    @Test
    public void showsPointsAndTheirDetail() {
        IntegralDetailActivity points = Backend.open(IntegralDetailActivity.class, null);
        Backend.text(screen(points), "每日签到");
        // The total sits in its own view with a unit suffix, and detail rows such as the +15 one
        // load below it.
        assertEquals("120分", ((TextView) points.findViewById(R.id.integral_count)).getText().toString());
        Backend.text(screen(points), "+15");
    }

    @Test
    public void listsPrescriptionsAndOpensOne() {
        PrescripRecordListActivity list = Backend.open(PrescripRecordListActivity.class, null);
        Backend.tapRow(screen(list), "诊断：上呼吸道感染");
        // The tapped prescription opens its detail, which shows its number and dosage.
        PrescripDetailActivity detail = next(list, PrescripDetailActivity.class);
        Backend.text(screen(detail), "编号：CF20251206001");
        Backend.text(screen(detail), "用法：口服，一次2粒，一日3次");
    }

    @Test
    public void anotherUserHasNoneOfThesePrescriptions() {
        // Another account: its list is empty, and opening prescription p1 by id still gets only
        // the not-found dialog.
        HomePagesTest.logIn("1003");
        Backend.text(screen(Backend.open(PrescripRecordListActivity.class, null)), "暂无数据");
        Backend.open(PrescripDetailActivity.class, new Intent().putExtra("prescriptionid", "p1"));
        Backend.text(dialog(), "记录不存在");
    }

    @Test
    public void savesThePickedHeightAndKeepsTheWeight() throws Exception {
        int mark = Backend.mark();
        HealthFileActivity health = Backend.open(HealthFileActivity.class, null);
        // Waits for the loaded height before touching anything.
        Backend.text(screen(health), "172.50");
        // Switching this off hides the second edit block.
        Backend.tap(health.findViewById(R.id.switchbtn2));
        assertFalse(health.findViewById(R.id.healthfile_edit_layout2).isShown());
        Backend.tap(health.findViewById(R.id.third_height_layout));
        // Confirming the picker without turning it keeps the loaded height in whole units: 172.50
        // shows as 172 and is sent as 172.0.
        Backend.tap(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("172", ((TextView) health.findViewById(R.id.third_height_txt)).getText().toString());
        tapLater(health.findViewById(R.id.healthfile_btn));
        String sent = Backend.request(mark, "v1/update/health").body;
        // The assertion message is the whole body, so a failure shows what was sent; height comes
        // from the picker, while weight and the lifestyle field keep their loaded values.
        assertTrue(sent, sent.contains("height=172.0") && sent.contains("weight=65.0") && sent.contains("habitlife=%E4%B8%8D%E5%90%B8%E7%83%9F"));
        // A successful save closes the screen.
        Backend.await(health::isFinishing);
    }

    @Test
    public void eachUserHasAHealthFileOfHisOwn() throws Exception {
        HomePagesTest.logIn("1003"); // an account with no health file yet
        HealthFileActivity health = Backend.open(HealthFileActivity.class, null);
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing()); // loaded: the loading box gone
        // With no health file yet, the height text stays empty.
        assertEquals("", ((TextView) health.findViewById(R.id.third_height_txt)).getText().toString());
        Backend.tap(health.findViewById(R.id.third_height_layout));
        Backend.tap(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")); // 100, the first
        Backend.tap(health.findViewById(R.id.third_weight_layout));
        Backend.tap(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")); // 30
        tapLater(health.findViewById(R.id.healthfile_btn));
        Backend.await(health::isFinishing);
        // Reopened, the saved picker value comes back with two decimals, 100 as 100.00, while the
        // first account's file still shows 172.50.
        Backend.text(screen(Backend.open(HealthFileActivity.class, null)), "100.00");
        HomePagesTest.logIn("1001");
        Backend.text(screen(Backend.open(HealthFileActivity.class, null)), "172.50");
    }

    @Test
    public void aHealthFileWithoutHeightIsNotSaved() throws Exception {
        int mark = Backend.mark();
        // The reply to v1/get/health is set to 0 with this message, so the screen opens with a
        // dialog that must be dismissed first.
        Backend.SERVER.answer("v1/get/health", 0, "暂无健康档案");
        HealthFileActivity health = Backend.open(HealthFileActivity.class, null);
        Backend.tap(button(dialog(), "确定"));
        tapLater(health.findViewById(R.id.healthfile_btn));
        // With no height picked, saving stops at a prompt and nothing goes to v1/update/health.
        Backend.text(dialog(), "请选择身高");
        assertTrue(Backend.requests(mark, "v1/update/health").isEmpty());
    }

    @Test
    public void sendsFeedbackFromTheSettingsAndNotWhenEmpty() {
        int mark = Backend.mark();
        SetupActivity setup = Backend.open(SetupActivity.class, null);
        // The first settings entry opens feedback.
        Backend.tap(setup.findViewById(R.id.setup_btn_layout1));
        FeedBackActivity feedback = next(setup, FeedBackActivity.class);
        // Sending an empty text only brings up a prompt and makes no request.
        Backend.tap(feedback.findViewById(R.id.feedkback_btn));
        Backend.text(dialog(), "请输入反馈意见");
        assertTrue(Backend.requests(mark, "v1/add/feedback").isEmpty());
        // The prompt is dismissed, then text is typed and sent again.
        Backend.tap(button(dialog(), "确定"));
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("希望增加夜间问诊");
        Backend.tap(feedback.findViewById(R.id.feedkback_btn));
        // The typed text goes out percent-encoded in the content field, and only its start is
        // checked.
        assertTrue(Backend.request(mark, "v1/add/feedback").body.contains("content=%E5%B8%8C%E6%9C%9B"));
        Backend.await(feedback::isFinishing);
    }

    @Test
    public void settingsCheckForUpdatesAndLogOut() {
        // An opened SetupActivity serves as the Context for setting the login flag before the
        // screen under test opens.
        SPUtils.setLogin(Backend.open(SetupActivity.class, null), true);
        SetupActivity setup = Backend.open(SetupActivity.class, null);
        // The fourth entry checks for updates and answers with a dialog.
        Backend.tap(setup.findViewById(R.id.setup_btn_layout4));
        Backend.text(dialog(), "已经是最新版本哦~");
        Backend.tap(button(dialog(), "确定"));
        // Signing out asks for confirmation; once confirmed, the login flag is cleared and the
        // main screen is started.
        Backend.tap(setup.findViewById(R.id.sign_out_btn));
        Backend.tap(button(dialog(), "确定"));
        assertFalse(SPUtils.isLogin(setup));
        assertEquals(MainActivity.class.getName(), Backend.next(setup).getComponent().getClassName());
    }
}
