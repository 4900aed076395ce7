/*
 * Drives the cart to settle while the backend server answers the order-create path with code 2003,
 * then checks that the next screen started is the add-address screen and that it gets the goods.
 * The answer is set before settle() and reset in finally, because SERVER is one static instance
 * shared by every test in the run.
 */
package com.sellalin.user.shop;

import static com.sellalin.user.start.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.AddAddressActivity;
import com.sellalin.user.ui.buymedical.ui.BuyMedicalListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settling while the user has no delivery address (code 2003) asks for one first. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRulesTest {

    /**
     * JUnit makes a new instance for each test, so this count of requests is taken before each
     * test runs and hides earlier tests' requests.
     */
    private final int mark = mark();

    @Test
    public void withoutAnAddressSettlingAsksForOne() {
        SERVER.answer("medical/advice/order/create", 2003, "未设置收货地址");
        try {
            settle();
        } finally { // the server is shared by the whole run: back to the data file
            SERVER.reset();
        }
    }

    private void settle() {
        BuyMedicalListActivity activity = Robolectric.buildActivity(BuyMedicalListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // The wait is for exactly six rows; any other count makes await fail after its 250 rounds.
        await(() -> count(list) == 6);
        Backend.tap(activity.findViewById(R.id.checkbox_all));
        Backend.tap(activity.findViewById(R.id.btn_go_to_pay));
        latest(mark, "medical/advice/order/create");
        // The start follows the create reply, so the test waits for it before
        // getNextStartedActivity consumes it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), next.getComponent().getClassName());
        // The address screen must get the settled goods under goodsBean, not an empty intent.
        assertNotNull(next.getSerializableExtra("goodsBean"));
    }
}
