/*
 * Opens the order checkout from the cart, from the search's buy-now and from a prescription's buy,
 * and checks the totals, the coupon choice, and what the submit and the pay result screens send
 * and start. Each test reads the backend's requests from mark, so only its own requests count;
 * latest and request wait for a path while the main looper runs. checkout() is the shared way in:
 * it settles the cart, builds OrderPayActivity from the started intent and clears ClickUtils'
 * last-tap time. Screens opened by Backend.open are destroyed after each test, but those built
 * here with Robolectric.buildActivity are not.
 */
package com.sellalin.user.shop;

import static com.sellalin.user.start.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.util.ClickUtils;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.coupon.CouponListActivity;
import com.sellalin.user.ui.account.drugorder.DrugOrderActivity;
import com.sellalin.user.ui.buymedical.ui.BuyMedicalListActivity;
import com.sellalin.user.ui.buymedical.ui.MedicalListActivity;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.ui.buymedical.ui.OrderPayActivity;
import com.sellalin.user.ui.account.drugorder.ImagePreViewActivity;
import com.sellalin.user.ui.buymedical.ui.WxPayResultActivity;
import com.sellalin.user.ui.search.DrugSearchNewActivity;
import com.sellalin.user.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Checkout as the cart's settle opens it: its amounts, the address, a coupon kept by the order; payment (unpaid here), the pay result. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * Counted when JUnit creates the instance for a test, so the request lists below start at that
     * test's own calls.
     */
    private final int mark = mark();

    @After
    public void close() {
        // Only controllers registered by Backend.open are destroyed here; activities built
        // directly with Robolectric.buildActivity stay alive.
        Backend.closeAll();
    }

    /**
     * Registers a package named com.tencent.mm with Robolectric's package manager, so for the rest
     * of that test the app finds it installed; the pay tests call it before the pay dialog opens.
     */
    static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The cart's drugs, all selected but 维生素C片 (no room left this month), settled: the checkout that opens, once it has the default address. */
    private OrderPayActivity checkout() {
        BuyMedicalListActivity cart = CartTest.openCart();
        Backend.tap(cart.findViewById(R.id.checkbox_all));
        // After select-all, a second tap on the row at position 4 unticks that one drug, so it
        // stays out of the order.
        Backend.tap(row(cart.findViewById(R.id.recycler), 4).findViewById(R.id.checkbox));
        Backend.tap(cart.findViewById(R.id.btn_go_to_pay));
        // Waits while the main looper runs until the settle reply has started the next screen,
        // then consumes that intent.
        Intent next = Backend.next(cart);
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class, next).setup().get();
        // The update sent after checkout opens must carry the default address, id 5; latest fails
        // on a timeout if no update comes.
        assertTrue(latest(mark, "medical/advice/order/update").body.contains("\"addressId\":\"5\""));
        try { // the next tap comes more than the two seconds after settling that ClickUtils holds taps back
            java.lang.reflect.Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // The field is static, so null is the target; zero makes the last tap look long past.
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return activity;
    }

    /**
     * Throws if the id is missing or its view is not a TextView, so a wrong id fails the test at
     * once.
     */
    private static String text(OrderPayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrderOfTheCartsDrugs() {
        OrderPayActivity activity = checkout();
        // the order's coupons come with the stand-in's answer alone (the rest shows the settled order before it)
        await(() -> "1张可用".equals(text(activity, R.id.tv_ky))); // 满100减15 is out of reach
        assertEquals("合计 ：￥47.0", text(activity, R.id.tv_price_total)); // 42.00 of drugs, 康泰药店's delivery 5
        assertEquals("¥42.00", text(activity, R.id.tv_shop_price));
        assertEquals("¥5.0", text(activity, R.id.tv_kuaidi));
        // tv_num is looked up under to_pay's parent, because findViewById on the activity returns
        // the first match in the tree.
        assertEquals("共4件", ((TextView) ((View) activity.findViewById(R.id.to_pay).getParent()).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("张三", text(activity, R.id.tv_name));
        assertEquals(2, count(activity.findViewById(R.id.rc_medical_list))); // the two pharmacies
    }

    @Test
    public void aCouponLowersTheTotalAndTheOrderKeepsIt() {
        OrderPayActivity activity = checkout();
        // The tap opens the coupon dialog; dialogWith takes the latest shown dialog that holds
        // rc_coupon.
        Backend.tap(activity.findViewById(R.id.rl_yhq));
        Dialog coupons = dialogWith(R.id.rc_coupon);
        // row(rv, 1, 0) waits for at least one coupon row, scrolls to position 0 and lays the list
        // out, so the row exists as a view before the tap.
        Backend.tap(row(coupons.findViewById(R.id.rc_coupon), 1, 0)); // 新人券, 10 off
        Backend.tap(coupons.findViewById(R.id.tv_confirm));
        // Two updates are expected since mark: the one from opening checkout and the one carrying
        // the chosen coupon.
        await(() -> requests(mark, "medical/advice/order/update").size() >= 2);
        assertTrue(latest(mark, "medical/advice/order/update").body.contains("\"couponId\":\"1\""));
        // 47.0 less the coupon's 10 gives 37.0.
        await(() -> "合计 ：￥37.0".equals(text(activity, R.id.tv_price_total)));
        assertEquals("-￥10", text(activity, R.id.tv_coupon));

        // Built directly, so closeAll does not destroy this list screen.
        Intent unpaid = new Intent(RuntimeEnvironment.getApplication(), DrugOrderActivity.class).putExtra("status", 10);
        DrugOrderActivity orders = Robolectric.buildActivity(DrugOrderActivity.class, unpaid).setup().get();
        RecyclerView list = orders.findViewById(R.id.rc_drug_order);
        await(() -> count(list) == 2); // D1001 and the new order
        // Row 1 is the new order; its 37.00 shows the coupon kept by the saved order.
        assertEquals("￥37.00", ((TextView) row(list, 1).findViewById(R.id.tv_total_price)).getText().toString());
    }

    /** A drug that the new user's coupon pays in full: the submit pays it without a pay SDK, and the coupon is used. */
    @Test
    public void anOrderTheCouponCoversIsPaidBySubmitting() {
        // AppConstants.couponId is static and outlives a test, so it is set to "0" before this
        // checkout opens.
        AppConstants.couponId = "0";
        DrugSearchNewActivity shop = Backend.open(DrugSearchNewActivity.class, null);
        ((EditText) shop.findViewById(R.id.ed_search)).setText("布洛芬");
        RecyclerView found = shop.findViewById(R.id.rv_drug_search);
        await(() -> count(found) == 1);
        Backend.tap(row(found, 0).findViewById(R.id.bt_now_buy));
        // Opened with Backend.open, so close() destroys it after the test.
        OrderPayActivity activity = Backend.open(OrderPayActivity.class, Backend.next(shop));
        await(() -> "1张可用".equals(text(activity, R.id.tv_ky)));
        Backend.tap(activity.findViewById(R.id.rl_yhq));
        Dialog coupons = dialogWith(R.id.rc_coupon);
        Backend.tap(row(coupons.findViewById(R.id.rc_coupon), 1, 0)); // 新人券, 10 off 3.00 and 康泰药店's delivery 5
        Backend.tap(coupons.findViewById(R.id.tv_confirm));
        // 3.00 of drug plus 5 delivery is 8.00; the 10 coupon covers all of it, so the total shows
        // 0.0.
        await(() -> "合计 ：￥0.0".equals(text(activity, R.id.tv_price_total)));
        // WeChat is not installed here, and the tap sends the submit with no pay dialog.
        Backend.tap(activity.findViewById(R.id.to_pay));
        assertTrue(latest(mark, "medical/advice/order/submit").body.contains("D1005"));
        Intent result = Backend.next(activity);
        assertEquals(WxPayResultActivity.class.getName(), result.getComponent().getClassName());
        // The default of 1 makes a missing payFlag fail; 0 marks the paid result.
        assertEquals(0, result.getIntExtra("payFlag", 1));

        // The list opened with status 20, where the submitted order must now appear.
        Intent paidTab = new Intent(RuntimeEnvironment.getApplication(), DrugOrderActivity.class).putExtra("status", 20);
        RecyclerView paid = Backend.open(DrugOrderActivity.class, paidTab).findViewById(R.id.rc_drug_order);
        await(() -> count(paid) == 2); // D1002 and this one
        RecyclerView unused = Backend.open(CouponListActivity.class, null).findViewById(R.id.rc_coupon_list);
        await(() -> count(unused) == 2); // 满100减15 and the footer
    }

    @Test
    public void aNewCheckoutStartsFromItsOwnOrdersCoupon() {
        OrderPayActivity first = checkout();
        Backend.tap(first.findViewById(R.id.rl_yhq));
        Dialog coupons = dialogWith(R.id.rc_coupon);
        Backend.tap(row(coupons.findViewById(R.id.rc_coupon), 1, 0)); // 新人券 on the first order
        Backend.tap(coupons.findViewById(R.id.tv_confirm));
        await(() -> "-￥10".equals(text(first, R.id.tv_coupon)));
        // Leaving the first checkout before making a second one from the same cart.
        Backend.tap(first.findViewById(R.id.ll_back));
        // A new mark, so request() below returns the second checkout's first update and not the
        // first one's.
        int again = mark();
        OrderPayActivity next = checkout();
        String body = request(again, "medical/advice/order/update").body;
        // couponId "0" means the second checkout did not take over the first order's coupon.
        assertTrue(body, body.contains("\"couponId\":\"0\""));
        await(() -> "1张可用".equals(text(next, R.id.tv_ky)));
        // Without a coupon the total is back to 42.00 of drugs plus 5 delivery.
        assertEquals("合计 ：￥47.0", text(next, R.id.tv_price_total));
    }

    @Test
    public void payingWithWeChatEndsUnpaid() {
        installWeChat();
        OrderPayActivity activity = checkout();
        Backend.tap(activity.findViewById(R.id.to_pay));
        // The pay button inside the pay dialog, found as the latest shown dialog holding tv_pay.
        Backend.tap(dialogWith(R.id.tv_pay).findViewById(R.id.tv_pay));
        // The submit must go with a version header of v2.
        assertEquals("v2", latest(mark, "medical/advice/order/submit").headers.get("version"));
        // true returns on the first round, so this runs the main looper once and lets the submit's
        // reply be handled before the check below.
        await(() -> true);
        // No WeChat app answers here, so no result screen opens and the order stays unpaid.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void theResultScreenOffersToPayAgain() {
        installWeChat();
        // payFlag 1 opens the result screen in its unpaid form; price is the amount the pay-again
        // dialog shows.
        Intent intent = new Intent().putExtra("payFlag", 1).putExtra("orderNo", "D1001").putExtra("price", "21.0");
        WxPayResultActivity activity = Robolectric.buildActivity(WxPayResultActivity.class, intent).setup().get();
        TextView repay = activity.findViewById(R.id.tv2);
        assertEquals("重新支付", repay.getText().toString());
        Backend.tap(repay);
        Dialog dialog = dialogWith(R.id.tv_pay);
        assertEquals("21.0", ((TextView) dialog.findViewById(R.id.tv_pay_price)).getText().toString());
        Backend.tap(dialog.findViewById(R.id.tv_pay));
        // The pay-again submit must name the order from the intent, D1001.
        String body = latest(mark, "medical/advice/order/submit").body;
        assertTrue(body, body.contains("D1001"));
    }

    @Test
    public void aCancelledWeChatPaymentOpensTheFailedResult() {
        // Built directly, with no pay request; onResp below is called the way the pay SDK would
        // call it.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp(); // as WeChat answers the checkout's request, its extData as the app wrote it
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.extData = "{\"orderNo\":\"D1001\",\"price\":\"21.0\"}";
        entry.onResp(cancelled);
        assertEquals("支付取消", toast());
        Intent next = shadowOf(entry).getNextStartedActivity();
        // Default 0, so only an explicit 1 passes: the cancel opens the result screen as unpaid.
        assertEquals(1, next.getIntExtra("payFlag", 0));
        // The started intent is fed to a real result screen to check what it shows for payFlag 1.
        WxPayResultActivity result = Robolectric.buildActivity(WxPayResultActivity.class, next).setup().get();
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("重新支付", ((TextView) result.findViewById(R.id.tv2)).getText().toString());
    }

    /** A chat prescription's drug bought at once: its checkout, then the paid result shows the order's prescription. */
    @Test
    public void thePaidResultShowsThePrescription() {
        // The prescription's drug ids, as the intent of the drug list screen carries them.
        Intent card = new Intent().putStringArrayListExtra("medicalIds", new ArrayList<>(Arrays.asList("11")));
        MedicalListActivity advice = Robolectric.buildActivity(MedicalListActivity.class, card).setup().get();
        // Waits for at least two pharmacy rows, then taps the buy button on the row at position 0.
        Backend.tap(row(advice.findViewById(R.id.rv_medical_shop), 2, 0).findViewById(R.id.tv_buy_shop));
        latest(mark, "medical/advice/order/buy/now");
        Intent next = Backend.next(advice);
        AppConstants.couponId = "0";
        // The order number comes from the order in the started intent; the paid result and the
        // prescription path below use it.
        String orderNo = ((OrderBean) next.getSerializableExtra("orderBean")).orderNo;
        // couponId was reset just before, so this checkout starts with no coupon.
        OrderPayActivity checkout = Robolectric.buildActivity(OrderPayActivity.class, next).setup().get();
        await(() -> "1张可用".equals(text(checkout, R.id.tv_ky))); // the order as the stand-in priced it
        assertEquals("合计 ：￥21.0", text(checkout, R.id.tv_price_total)); // 阿莫西林胶囊, the two prescribed

        // payFlag 0 opens the paid result for the same order and price.
        Intent paid = new Intent().putExtra("payFlag", 0).putExtra("orderNo", orderNo).putExtra("price", "21.0");
        WxPayResultActivity activity = Robolectric.buildActivity(WxPayResultActivity.class, paid).setup().get();
        TextView prescription = activity.findViewById(R.id.tv1);
        assertEquals(View.VISIBLE, prescription.getVisibility());
        Backend.tap(prescription);
        // The prescription list is fetched by the order's number, carried in the path.
        latest(mark, "medical/advice/order/pres/list/" + orderNo);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent images = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreViewActivity.class.getName(), images.getComponent().getClassName());
        // The image list must be the one prescription file, under ApiEndpoints.localFileProxyUrl.
        assertEquals(Arrays.asList(ApiEndpoints.localFileProxyUrl + "files/pres/P11.png"), images.getStringArrayListExtra("images"));
    }
}
