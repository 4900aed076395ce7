/*
 * Robolectric tests of the v1 wallet. Each test opens MoneyActivity through openWallet, taps one
 * of its entries, follows the started intent with MeScreensTest.next, and fills the recharge
 * screen through recharge. Checks cover what the screens show and the requests sent after a
 * Backend.mark, including requests that must not be sent. Each test starts logged in through
 * HomePagesTest.logIn and ends by closing the screens and resetting Backend.SERVER.
 */
package com.sellalin.user.v1;

import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.third.MoneyActivity;
import com.sellalin.user.ui.third.MoneyRechargeActivity;
import com.sellalin.user.ui.third.MoneyResultActivity;
import com.sellalin.user.ui.third.MoneyTransacDetailsActivity;
import com.sellalin.user.ui.third.MoneyTransacListActivity;
import com.sellalin.user.view.progress.CustomProgress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.sellalin.user.v1.ConsultOrderTest.tapLater;
import static com.sellalin.user.v1.MeScreensTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The v1 wallet, as the me tab opens it: balance, recharge (unpaid here) and its result, transactions. */
@RunWith(RobolectricTestRunner.class)
public class MeWalletTest {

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
     * Waits until the balance has loaded as 128.50, so every test starts from the same loaded
     * wallet and later balances can be compared with it.
     */
    private static MoneyActivity openWallet() {
        MoneyActivity wallet = Backend.open(MoneyActivity.class, null);
        Backend.text(wallet.getWindow().getDecorView(), "128.50");
        return wallet;
    }

    /** The recharge button takes one tap a second (utils.ClickUtil, on the real clock). */
    private static void recharge(MoneyRechargeActivity recharge, String amount) {
        ((EditText) recharge.findViewById(R.id.recharge_amount_txt)).setText(amount);
        tapLater(recharge.findViewById(R.id.recharge_amount_btn));
    }

    @Test
    public void rechargesByWeChatWhichStaysUnpaidWithoutWeChat() throws Exception {
        int mark = Backend.mark();
        MoneyActivity wallet = openWallet();
        // The second entry opens recharge with the WeChat payment label.
        Backend.tap(wallet.findViewById(R.id.money_item2_layout));
        MoneyRechargeActivity recharge = next(wallet, MoneyRechargeActivity.class);
        assertEquals("微信充值", ((TextView) recharge.findViewById(R.id.recharge_item6_txt)).getText().toString());
        recharge(recharge, "50");
        // With 50 entered, the order is created with amountmoney=50 and then fetched again by its
        // id R1002.
        assertTrue(Backend.request(mark, "v1/add/wechat/app/order").body.contains("amountmoney=50"));
        assertTrue(Backend.request(mark, "v1/get/rechargeable/order").body.contains("orderid=R1002"));
        // Without the WeChat app installed, payment stops at a toast.
        assertEquals("请安装微信后支付!", Backend.toast());
        // After the pending work has run, no result screen has been started, so the order stays
        // unpaid.
        Backend.settle();
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void anAmountUnderTenIsNotSent() throws Exception {
        int mark = Backend.mark();
        MoneyActivity wallet = openWallet();
        Backend.tap(wallet.findViewById(R.id.money_item3_layout));
        MoneyRechargeActivity recharge = next(wallet, MoneyRechargeActivity.class);
        // Five is under the ten minimum: the tip shows, a dialog repeats the minimum, no loading
        // spinner stays up and no order is created.
        recharge(recharge, "5");
        assertTrue(recharge.findViewById(R.id.recharge_amount_tips).isShown());
        Backend.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入金额（最低10元）");
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof CustomProgress && d.isShowing()));
        assertTrue(Backend.requests(mark, "v1/add/ali/app/order").isEmpty());
    }

    @Test
    public void redeemsACardAndShowsTheResult() throws Exception {
        int mark = Backend.mark();
        MoneyActivity wallet = openWallet();
        Backend.tap(wallet.findViewById(R.id.money_item1_layout));
        MoneyRechargeActivity recharge = next(wallet, MoneyRechargeActivity.class);
        // On the card entry, the text is a redeem code and goes out as redeemcode.
        recharge(recharge, "6666-8888");
        assertTrue(Backend.request(mark, "v1/add/redeem/order").body.contains("redeemcode=6666-8888"));
        // The result screen shows the code and the success title.
        MoneyResultActivity result = next(recharge, MoneyResultActivity.class);
        Backend.text(result.getWindow().getDecorView(), "6666-8888");
        assertEquals("充值成功", ((TextView) result.findViewById(R.id.title_txt)).getText().toString());
        Backend.tap(result.findViewById(R.id.moneyresult_btn));
        assertTrue(result.isFinishing());
        // Reopened, the wallet shows the card's value added: 128.50 before and 228.50 after, a
        // rise of 100.00.
        Backend.text(Backend.open(MoneyActivity.class, null).getWindow().getDecorView(), "228.50");
    }

    @Test
    public void aCardAlreadyUsedFailsWithoutAskingForTheOrder() throws Exception {
        int mark = Backend.mark();
        MoneyActivity wallet = openWallet();
        Backend.tap(wallet.findViewById(R.id.money_item1_layout));
        MoneyRechargeActivity recharge = next(wallet, MoneyRechargeActivity.class);
        // This code is already used: the result screen shows the failure title and the card's
        // name, and the rechargeable-order request is never sent.
        recharge(recharge, "8888-6666");
        MoneyResultActivity result = next(recharge, MoneyResultActivity.class);
        assertEquals("充值失败", ((TextView) result.findViewById(R.id.title_txt)).getText().toString());
        Backend.text(result.getWindow().getDecorView(), "百元充值卡");
        assertTrue(Backend.requests(mark, "v1/get/rechargeable/order").isEmpty());
    }

    @Test
    public void listsTransactionsByTypeAndOpensOne() {
        int mark = Backend.mark();
        MoneyActivity wallet = openWallet();
        Backend.tap(wallet.findViewById(R.id.money_item4_layout));
        MoneyTransacListActivity list = next(wallet, MoneyTransacListActivity.class);
        Backend.text(list.getWindow().getDecorView(), "充值卡充值");
        // The second tab moves the pager to page 1 and loads the list with moneytype=1.
        Backend.tap(list.findViewById(R.id.tab_layout2));
        assertEquals(1, ((ViewPager) list.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(Backend.requests(mark, "v1/transaction/record/list").stream().anyMatch(r -> r.body.contains("moneytype=1")));
        Backend.tapRow(list.getWindow().getDecorView(), "电话问诊");
        // A row opens its detail, which shows the amount with sign and unit, the masked phone, and
        // the doctor block for this phone-consultation row.
        MoneyTransacDetailsActivity detail = next(list, MoneyTransacDetailsActivity.class);
        Backend.text(detail.getWindow().getDecorView(), "-30.00元");
        assertEquals("138****0000", ((TextView) detail.findViewById(R.id.moneydetail_item3)).getText().toString());
        assertTrue(detail.findViewById(R.id.moneydetail_doctor_layout).isShown());
    }
}
