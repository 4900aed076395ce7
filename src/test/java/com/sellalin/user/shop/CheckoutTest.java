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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.ui.buymedical.ui.OrderPayActivity;
import com.sellalin.user.ui.account.drugorder.ImagePreViewActivity;
import com.sellalin.user.ui.buymedical.ui.WxPayResultActivity;
import com.sellalin.user.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Checkout with an address and a coupon, payment (unpaid here), the pay result's re-pay. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private final int mark = mark();

    static OrderBean order() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend/data/medical/advice/order/create.json")),
                StandardCharsets.UTF_8);
        return new Gson().fromJson(json, OrderBean.class);
    }

    static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    private OrderPayActivity checkout() throws Exception {
        Intent intent = new Intent().putExtra("orderBean", order());
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        assertTrue(latest(mark, "medical/advice/order/update").body.contains("\"addressId\":\"5\""));
        return activity;
    }

    @Test
    public void checksOutWithTheAddressAndACoupon() throws Exception {
        OrderPayActivity activity = checkout();
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        Backend.tap(activity.findViewById(R.id.rl_yhq));
        Dialog coupons = dialogWith(R.id.rc_coupon);
        RecyclerView list = coupons.findViewById(R.id.rc_coupon);
        Backend.tap(row(list, 2, 0));
        Backend.tap(coupons.findViewById(R.id.tv_confirm));
        await(() -> requests(mark, "medical/advice/order/update").size() >= 2);
        String body = latest(mark, "medical/advice/order/update").body;
        assertTrue(body, body.contains("\"couponId\":\"31\""));
    }

    @Test
    public void payingWithWeChatEndsUnpaid() throws Exception {
        installWeChat();
        OrderPayActivity activity = checkout();
        Backend.tap(activity.findViewById(R.id.to_pay));
        Backend.tap(dialogWith(R.id.tv_pay).findViewById(R.id.tv_pay));
        assertEquals("v2", latest(mark, "medical/advice/order/submit").headers.get("version"));
        await(() -> true);
        // No WeChat app answers here, so no result screen opens and the order stays unpaid.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void theResultScreenOffersToPayAgain() {
        installWeChat();
        Intent intent = new Intent().putExtra("payFlag", 1).putExtra("orderNo", "D202208010001").putExtra("price", "24.0");
        WxPayResultActivity activity = Robolectric.buildActivity(WxPayResultActivity.class, intent).setup().get();
        TextView repay = activity.findViewById(R.id.tv2);
        assertEquals("重新支付", repay.getText().toString());
        Backend.tap(repay);
        Dialog dialog = dialogWith(R.id.tv_pay);
        assertEquals("24.0", ((TextView) dialog.findViewById(R.id.tv_pay_price)).getText().toString());
        Backend.tap(dialog.findViewById(R.id.tv_pay));
        String body = latest(mark, "medical/advice/order/submit").body;
        assertTrue(body, body.contains("D202208010001"));
    }

    @Test
    public void aCancelledWeChatPaymentOpensTheFailedResult() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp(); // as WeChat answers the checkout's request, its extData as the app wrote it
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.extData = "{\"orderNo\":\"D202208010001\",\"price\":\"24.0\"}";
        entry.onResp(cancelled);
        assertEquals("支付取消", toast());
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("payFlag", 0));
        WxPayResultActivity result = Robolectric.buildActivity(WxPayResultActivity.class, next).setup().get();
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("重新支付", ((TextView) result.findViewById(R.id.tv2)).getText().toString());
    }

    @Test
    public void thePaidResultShowsThePrescription() throws Exception {
        checkout(); // the order holds prescribed drugs
        Intent intent = new Intent().putExtra("payFlag", 0).putExtra("orderNo", "D202208010001").putExtra("price", "24.0");
        WxPayResultActivity activity = Robolectric.buildActivity(WxPayResultActivity.class, intent).setup().get();
        TextView prescription = activity.findViewById(R.id.tv1);
        assertEquals(View.VISIBLE, prescription.getVisibility());
        Backend.tap(prescription);
        latest(mark, "medical/advice/order/pres/list/D202208010001");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getStringArrayListExtra("images").size());
    }
}
