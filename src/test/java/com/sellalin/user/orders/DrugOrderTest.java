/*
 * Robolectric tests that drive the drug-order list and its logistics, prescription and payment
 * screens against the Backend server. Each test opens the list through open, which waits until the
 * list holds its expected count. It reaches order cards through card, which lays out the list
 * first. It then takes a Backend mark, taps a view and checks which request paths were sent after
 * that mark. The four orders sit in a fixed order: unpaid D1001, paid D1002, shipped D1003 and
 * completed D1004.
 */
package com.sellalin.user.orders;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.drugorder.DrugOrderActivity;
import com.sellalin.user.ui.account.drugorder.ImagePreViewActivity;
import com.sellalin.user.ui.account.drugorder.LogisticsDetailsActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My drug orders (opened from the Me tab): list by status, countdown, cancel, delete, confirm receipt, logistics, prescription, pay. */
@RunWith(RobolectricTestRunner.class)
public class DrugOrderTest {

    @After
    public void close() {
        // Runs after every test so that screens opened by one test do not carry over into the
        // next.
        Backend.closeAll();
    }

    /** The orders screen as the Me tab opens it on a status tab, once its list (of 1 order, or all 4) has arrived. */
    private static DrugOrderActivity open(int status) {
        // The status extra chooses the tab the screen opens on: 0 shows all orders, 10 the unpaid
        // ones, and 30 is asked for by the shipped tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrugOrderActivity.class).putExtra("status", status);
        DrugOrderActivity activity = Backend.open(DrugOrderActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.rc_drug_order);
        // Status 0 expects all 4 orders and any other status expects 1, so open(10) waits for a
        // count of 1. Like the other waits here, the lambda returns null rather than false while
        // the count still differs.
        Backend.await(() -> list.getAdapter().getItemCount() == (status == 0 ? 4 : 1) ? true : null);
        return activity;
    }

    /** Order card at position (wait, paid, deli, cmpe in the stand-in's data). */
    private static View card(DrugOrderActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rc_drug_order);
        // A RecyclerView has no view holders until it is measured and laid out. The 8000-pixel
        // height lets all four cards be bound, so that position 3 is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm() {
        // Taps the confirm button of the dialog shown most recently, which is the question the
        // previous tap raised.
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /** 待付款 lists the unpaid seed D1001, counting down the 15 minutes to pay from its making (the stand-in's start). */
    @Test
    public void listsOrdersByStatus() throws InterruptedException {
        // With at least 2 of the 900 seconds gone, at most 898 s remain when the card reads its
        // time. That shows as 14 min 58 s or less, which the pattern below accepts.
        Thread.sleep(2000); // 2 s of D1001's 15 minutes are gone
        // The mark is taken before the screen opens so that its first list request can be found.
        int mark = Backend.mark();
        DrugOrderActivity activity = open(10);
        assertTrue(Backend.request(mark, "medical/advice/order/list").body.contains("\"status\":10"));
        TextView badge = activity.findViewById(R.id.tv_notification);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        assertEquals("待支付", status(activity));
        assertEquals("倒计时：", ((TextView) card(activity, 0).findViewById(R.id.tv_djs)).getText().toString());
        String left = ((TextView) card(activity, 0).findViewById(R.id.tv_time)).getText().toString();
        assertTrue(left, left.matches("00 时 14 分 ([0-4]\\d|5[0-8]) 秒 ")); // 900 read now would tick to 14 分 59 秒

        // A new mark separates the shipped tab's list request from the one sent when the screen
        // opened.
        int tab = Backend.mark();
        Backend.tap(activity.findViewById(R.id.ll_have_fh));
        assertTrue(Backend.request(tab, "medical/advice/order/list").body.contains("\"status\":30"));
        Backend.await(() -> "已发货".equals(status(activity)) ? activity : null);
    }

    /** The status label of the first order shown. */
    private static String status(DrugOrderActivity activity) {
        // The status label is not on the card itself but inside the first row of the card's nested
        // shop list.
        return ((TextView) ((RecyclerView) card(activity, 0).findViewById(R.id.rc_shop_list)).getChildAt(0)
                .findViewById(R.id.tv_order_status)).getText().toString();
    }

    @Test
    public void cancelsAWaitingOrder() {
        DrugOrderActivity activity = open(0);
        int mark = Backend.mark();
        Backend.tap(card(activity, 0).findViewById(R.id.tv_add_medical));
        confirm();
        // Cancelling must send the cancel for D1001 and then reload the list.
        Backend.request(mark, "medical/advice/order/cancel/D1001");
        Backend.request(mark, "medical/advice/order/list");
        RecyclerView list = activity.findViewById(R.id.rc_drug_order);
        Backend.await(() -> list.getAdapter().getItemCount() == 3 ? true : null); // no list shows it any more
        // Once D1001 is gone, the paid D1002 moves to the first position.
        assertEquals("已支付", status(activity));
    }

    @Test
    public void deletesACompletedOrder() {
        DrugOrderActivity activity = open(0);
        int mark = Backend.mark();
        // On the completed card, the view that reads 确认收货 on a shipped card asks whether to delete
        // the order.
        Backend.tap(card(activity, 3).findViewById(R.id.tv_qrsh));
        TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("是否删除订单？", question.getText().toString());
        confirm();
        Backend.request(mark, "medical/advice/order/del/D1004");
    }

    @Test
    public void confirmsReceiptOfAShippedOrder() {
        DrugOrderActivity activity = open(0);
        int mark = Backend.mark();
        View card = card(activity, 2);
        assertEquals("确认收货", ((TextView) card.findViewById(R.id.tv_qrsh)).getText().toString());
        Backend.tap(card.findViewById(R.id.tv_qrsh));
        // On the shipped D1003, the same button sends the confirm request with no dialog, then
        // reloads the list.
        Backend.request(mark, "medical/advice/order/confim/D1003");
        Backend.request(mark, "medical/advice/order/list");
    }

    @Test
    public void showsTheLogisticsOfACompletedOrder() {
        DrugOrderActivity activity = open(0);
        Backend.tap(card(activity, 3).findViewById(R.id.tv_wl_xq_new));
        // Backend.next gives the intent the tap started, so its target and extras can be checked
        // before the screen is opened.
        Intent next = Backend.next(activity);
        assertEquals(LogisticsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D1004", next.getStringExtra("orderNo"));

        int mark = Backend.mark();
        LogisticsDetailsActivity logistics = Backend.open(LogisticsDetailsActivity.class, next);
        Backend.request(mark, "medical/advice/order/logistics/track/D1004");
        Backend.request(mark, "medical/advice/order/logistics/D1004");
        TextView number = logistics.findViewById(R.id.tv_delivery_number);
        // The number and the header are filled by two separate requests, so the wait holds until
        // both show.
        Backend.await(() -> number.getText().length() > 0 && logistics.findViewById(R.id.ve_wl_head).getVisibility() == View.VISIBLE ? true : null);
        assertEquals("运送单号:ZT7700112233", number.getText().toString());
        assertEquals("中通快递", ((TextView) logistics.findViewById(R.id.tv_express)).getText().toString());
        assertEquals(3, ((RecyclerView) logistics.findViewById(R.id.rc_logistics_detail)).getAdapter().getItemCount());
    }

    @Test
    public void logisticsWithoutAnOrderNumberAsksNothing() {
        int mark = Backend.mark();
        // The intent has no orderNo extra.
        Backend.open(LogisticsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailsActivity.class));
        assertEquals("订单编号不能为空", Backend.toast());
        // An unchanged mark shows that no request reached the server.
        assertEquals(mark, Backend.mark());
    }

    @Test
    public void viewsThePrescriptionOfAPaidOrder() throws Exception {
        DrugOrderActivity activity = open(0);
        int mark = Backend.mark();
        Backend.tap(card(activity, 1).findViewById(R.id.tv_look_cfj));
        Backend.request(mark, "medical/advice/order/pres/list/D1002");
        Intent next = Backend.next(activity);
        assertEquals(ImagePreViewActivity.class.getName(), next.getComponent().getClassName());
        // The prescription image is sent as a URL through the local file proxy, not as a server
        // path.
        assertEquals(Arrays.asList(ApiEndpoints.localFileProxyUrl + "files/pres/P13.png"), next.getStringArrayListExtra("images")); // its advice's
        // Opening the URL proves the proxy actually serves the file that the preview will load.
        assertEquals(200, ((HttpURLConnection) new URL(next.getStringArrayListExtra("images").get(0)).openConnection()).getResponseCode());

        ImagePreViewActivity preview = Backend.open(ImagePreViewActivity.class, next);
        assertEquals("查看处方笺", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.tv_page)).getText().toString());
    }

    @Test
    public void payingWithoutWeChatInstalledSendsNothing() {
        DrugOrderActivity activity = open(0);
        int mark = Backend.mark();
        Backend.tap(card(activity, 0).findViewById(R.id.tv_update));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The pay dialog shows D1001's amount with two decimals.
        assertEquals("21.00", ((TextView) pay.findViewById(R.id.tv_pay_price)).getText().toString());
        Backend.tap(pay.findViewById(R.id.tv_pay));
        assertEquals("请安装微信后支付!", Backend.toast());
        // Without WeChat installed, the tap ends at the toast and sends no submit.
        assertEquals(0, Backend.requests(mark, "medical/advice/order/submit").size());
    }

    @Test
    public void payingHandsTheOrderToWeChatAndItStaysUnpaid() {
        // Registering the com.tencent.mm package lets the app's WeChat check pass.
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        DrugOrderActivity activity = open(0);
        int mark = Backend.mark();
        Backend.tap(card(activity, 0).findViewById(R.id.tv_update));
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        // The version request comes first, and its answer appears as the v2 version header on the
        // submit that follows.
        Backend.request(mark, "medical/advice/order/version");
        BackendServer.Request submit = Backend.request(mark, "medical/advice/order/submit");
        assertEquals("v2", submit.headers.get("version"));
        assertTrue(submit.body, submit.body.contains("\"orderNo\":\"D1001\"") && submit.body.contains("\"payType\":\"wechat\""));
        // Running the queued main-thread work shows that no list reload follows the hand-off, so
        // the order stays in its unpaid state.
        ShadowLooper.idleMainLooper();
        assertEquals(0, Backend.requests(mark, "medical/advice/order/list").size());
    }

    @Test
    public void aRefusedCancelShowsTheServersWordAndKeepsTheList() throws Exception {
        DrugOrderActivity activity = open(0);
        String path = "medical/advice/order/cancel/{orderNo}";
        // Scripts the server's answer for the templated cancel path with the code 2 and the
        // refusal text. The app is expected to show that text as a toast.
        Backend.SERVER.answer(path, 2, "订单已发货，不能取消");
        try {
            int mark = Backend.mark();
            Backend.tap(card(activity, 0).findViewById(R.id.tv_add_medical));
            confirm();
            Backend.request(mark, "medical/advice/order/cancel/D1001");
            Backend.await(() -> "订单已发货，不能取消".equals(Backend.toast()) ? true : null);
            // After a refused cancel, the list is not fetched again.
            assertEquals(0, Backend.requests(mark, "medical/advice/order/list").size());
        } finally {
            // Reset in finally so the scripted answer does not affect later tests, even when an
            // assertion above fails.
            Backend.SERVER.reset();
        }
    }
}
