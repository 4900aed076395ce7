/*
 * Tests the delivery-address screens end to end under Robolectric against the test backend: the
 * checkout's no-address prompt leading to the editor, validation, adding, editing and deleting,
 * and the address list as plain list or as checkout picker. Helpers open each screen the way the
 * app reaches it and wait for its data, and tests then check request bodies and the intents or
 * EventBus events that follow. The region picker is driven through its three successive dialogs,
 * and the region ids those choices produce appear in the saved body.
 */
package com.sellalin.user.orders;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.AddAddressActivity;
import com.sellalin.user.ui.account.address.AddressEditActivity;
import com.sellalin.user.ui.account.address.AddressManagerActivity;
import com.sellalin.user.ui.buymedical.ui.OrderPayActivity;
import com.sellalin.user.util.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses: the no-address prompt before checkout, the editor, and the list / picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Closes screens opened by each test; Backend.open is used throughout, so nothing is left
     * running into the next test.
     */
    @After
    public void close() {
        Backend.closeAll();
    }

    /** Collects the events that the screens post. */
    public static class Events {
        /**
         * Holds only the most recent event, so a test checks the last one posted while registered.
         */
        EventMessage last;

        @Subscribe
        public void on(EventMessage message) {
            last = message;
        }
    }

    /**
     * The region ids sent for 四川省 / 成都市 / 武侯区 when picked through pickRegion.
     */
    private static final String REGION_IDS = "\"addresslist\":[\"510000\",\"510100\",\"510107\"]";

    /** 四川省 / 成都市 / 武侯区 through the region picker, which lists all provinces, cities and districts. */
    public static void pickRegion(AddressEditActivity editor) {
        // Opens the first of three list dialogs; each pick opens the next level, province then
        // city then district.
        Backend.tap(editor.findViewById(R.id.ll_select_address));
        for (String name : new String[]{"四川省", "成都市", "武侯区"}) {
            // The supplier returns null until the newest alert dialog is showing, which after a
            // pick is the next level's dialog.
            AlertDialog dialog = Backend.await(() -> {
                AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
                return latest != null && latest.isShowing() ? latest : null;
            });
            int index = 0;
            // Finds the row whose item equals the wanted name; a name missing from the list would
            // run past the adapter's end and fail there.
            while (!name.equals(dialog.getListView().getAdapter().getItem(index))) {
                index++;
            }
            shadowOf(dialog).clickOnItem(index);
        }
        // The three picked names joined with no separator.
        assertEquals("四川省成都市武侯区", ((TextView) editor.findViewById(R.id.tv_select_address)).getText().toString());
    }

    /** The editor as the checkout's no-address prompt opens it. */
    private static AddressEditActivity newAddressFromCheckout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class);
        AddAddressActivity prompt = Backend.open(AddAddressActivity.class, intent);
        // The prompt opens with a dialog at once; its confirm button leads to the editor.
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent next = Backend.next(prompt);
        assertEquals(AddressEditActivity.class.getName(), next.getComponent().getClassName());
        // orderAdd tells the editor it was reached from checkout, so saving goes on to payment.
        assertEquals("orderAdd", next.getStringExtra("flag"));
        return Backend.open(AddressEditActivity.class, next);
    }

    /** The list as the Me tab opens it (picker == 0) or the checkout (picker == 1), once loaded. */
    private static AddressManagerActivity list(int picker) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class);
        if (picker == 1) {
            // The extra is only set for the checkout case; without it the list opens in its plain
            // managed mode.
            intent.putExtra(AppConstants.selectAddressKey, 1);
        }
        AddressManagerActivity activity = Backend.open(AddressManagerActivity.class, intent);
        RecyclerView rows = activity.findViewById(R.id.rc_address_list);
        // The backend's list has two addresses; waiting for both avoids reading rows before they
        // load.
        Backend.await(() -> rows.getAdapter().getItemCount() == 2 ? true : null);
        // Measuring and laying out the list creates its view holders, without which
        // findViewHolderForAdapterPosition returns nothing.
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 800, 2000);
        return activity;
    }

    private static View row(AddressManagerActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.rc_address_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The editor of the first address, opened from the list's edit button, once its detail is in. */
    private static AddressEditActivity editFirst() {
        AddressManagerActivity activity = list(0);
        Backend.tap(row(activity, 0).findViewById(R.id.rl_edit));
        // The edit button starts the editor with the edit flag and the address id 5 of the first
        // row.
        Intent next = Backend.next(activity);
        assertEquals("edit", next.getStringExtra("flag"));
        assertEquals("5", next.getStringExtra("id"));
        int mark = Backend.mark();
        AddressEditActivity editor = Backend.open(AddressEditActivity.class, next);
        // Opening the editor fetches that address's detail by id from the backend.
        Backend.request(mark, "app/receiving/detail/5");
        EditText name = editor.findViewById(R.id.tv_name);
        // The name fills in only after the detail answer arrives.
        Backend.await(() -> name.getText().length() > 0 ? true : null);
        return editor;
    }

    @Test
    public void addsAnAddressAtCheckout() {
        AddressEditActivity editor = newAddressFromCheckout();
        ((EditText) editor.findViewById(R.id.tv_name)).setText("王五");
        ((EditText) editor.findViewById(R.id.tv_phone)).setText("13900000000");
        pickRegion(editor);
        ((EditText) editor.findViewById(R.id.ed_detail_address)).setText("长安街2号");
        // tv_home sets the label that the add body sends as 2.
        Backend.tap(editor.findViewById(R.id.tv_home));
        int mark = Backend.mark();
        Backend.tap(editor.findViewById(R.id.rl_add_address));
        String body = Backend.request(mark, "app/receiving/add").body;
        assertTrue(body, body.contains("\"consignee\":\"王五\"") && body.contains("\"consigneephone\":\"13900000000\"")
                && body.contains("\"addressdetailed\":\"长安街2号\"") && body.contains("\"label\":\"2\"") && body.contains("\"id\":\"0\"")
                && body.contains(REGION_IDS));
        Intent pay = Backend.next(editor);
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The id 7 the backend answers for the new address is passed on to payment as
        // newAddressId.
        assertEquals("7", pay.getStringExtra("newAddressId"));
        assertTrue(editor.isFinishing());
        int payMark = Backend.mark();
        // Opening payment with that intent makes it update the order with the address id.
        Backend.open(OrderPayActivity.class, pay); // the order takes the address
        assertTrue(Backend.request(payMark, "medical/advice/order/update").body.contains("\"addressId\""));
    }

    @Test
    public void anEmptyNameOrPhoneIsRejected() {
        AddressEditActivity editor = newAddressFromCheckout();
        int mark = Backend.mark();
        ((EditText) editor.findViewById(R.id.tv_phone)).setText("13900000000");
        // With the name empty, saving stops at the name check.
        Backend.tap(editor.findViewById(R.id.rl_add_address));
        assertEquals("请填写收货人姓名", Backend.toast());
        ((EditText) editor.findViewById(R.id.tv_name)).setText("王五");
        ((EditText) editor.findViewById(R.id.tv_phone)).setText("");
        Backend.tap(editor.findViewById(R.id.rl_add_address));
        assertEquals("请填写收货人手机号", Backend.toast());
        // Runs anything still queued, so a request posted late would have shown up before the mark
        // is compared.
        ShadowLooper.idleMainLooper();
        // An unchanged mark means neither rejected save reached the backend.
        assertEquals(mark, Backend.mark());
    }

    @Test
    public void editsAnAddress() {
        AddressEditActivity editor = editFirst();
        // The edited address arrives as 北京市 / 市辖区 / 东城区, shown joined.
        assertEquals("北京市市辖区东城区", ((TextView) editor.findViewById(R.id.tv_select_address)).getText().toString());
        ((EditText) editor.findViewById(R.id.tv_name)).setText("王五");
        int mark = Backend.mark();
        Backend.tap(editor.findViewById(R.id.rl_add_address));
        String body = Backend.request(mark, "app/receiving/update").body;
        // The update keeps the loaded id 5, label, default flag and region ids, with only the name
        // changed.
        assertTrue(body, body.contains("\"consignee\":\"王五\"") && body.contains("\"id\":\"5\"") && body.contains("\"label\":\"2\"")
                && body.contains("\"defaultAddress\":\"1\"") && body.contains("\"addresslist\":[\"110000\",\"110100\",\"110101\"]"));
        Backend.await(() -> editor.isFinishing() ? true : null);
    }

    @Test
    public void deletesAnAddress() {
        AddressEditActivity editor = editFirst();
        int mark = Backend.mark();
        Backend.tap(editor.findViewById(R.id.rl_right));
        // The delete button first asks for confirmation in a dialog; only confirming sends the
        // delete request.
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Backend.request(mark, "app/receiving/delete/5");
        Backend.await(() -> editor.isFinishing() ? true : null);
        assertEquals("删除成功", Backend.toast());
    }

    @Test
    public void picksAnAddressAtCheckout() {
        Events events = new Events();
        // Registered before the picker opens and unregistered in finally, so a failing assertion
        // doesn't leave it on the default bus.
        EventBus.getDefault().register(events);
        try {
            AddressManagerActivity activity = list(1);
            Backend.tap(row(activity, 1).findViewById(R.id.ll_select_address));
            // In picker mode, choosing the second address posts its id 6 under the newAddressId
            // type and closes the list.
            assertEquals("newAddressId", events.last.type);
            assertEquals("6", events.last.tag);
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void theManagedListDoesNotPick() {
        AddressManagerActivity activity = list(0);
        Backend.tap(row(activity, 1).findViewById(R.id.ll_select_address));
        // In managed mode the same tap leaves the list open.
        assertTrue(!activity.isFinishing());
    }
}
