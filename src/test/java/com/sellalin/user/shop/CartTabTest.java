/*
 * Opens the main screen, switches to its cart tab and waits for the six-row list. It then selects
 * all, unchecks one drug and settles. The test expects an order-create request and then a start of
 * OrderPayActivity.
 */
package com.sellalin.user.shop;

import static com.sellalin.user.start.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.ui.buymedical.ui.OrderPayActivity;
import com.sellalin.user.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's cart tab: the pharmacies' drugs, select all, settle into checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartTabTest {

    /**
     * JUnit builds a new instance for each test, so each test takes its own mark, which latest is
     * given below.
     */
    private final int mark = mark();

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void theCartTabSettlesTheSelectedDrugs() {
        MainActivity main = open(MainActivity.class, null);
        tap(main.findViewById(R.id.rbt_shopping_cart));
        // The recycler is looked up only after the tab switch shows it, so the test waits for it
        // first.
        await(() -> main.findViewById(R.id.recycler) != null);
        RecyclerView list = main.findViewById(R.id.recycler);
        // Six rows: two pharmacies and their four drugs.
        await(() -> count(list) == 6);

        tap(main.findViewById(R.id.checkbox_all));
        // With every drug selected the total reads 48.8.
        assertEquals(main.getString(R.string.rmb_X, 48.8), ((TextView) main.findViewById(R.id.tv_total_price)).getText().toString());
        tap(row(list, 4).findViewById(R.id.checkbox)); // 维生素C片 off: no room left this month
        tap(main.findViewById(R.id.btn_go_to_pay));
        // The settle must send the order-create request before the started activity is checked.
        latest(mark, "medical/advice/order/create");
        // peekNextStartedActivity leaves the intent in place, so the poll can read it twice until
        // it names OrderPayActivity.
        await(() -> shadowOf(main).peekNextStartedActivity() != null
                && OrderPayActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
    }
}
