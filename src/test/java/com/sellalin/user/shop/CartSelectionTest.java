/*
 * Builds a five-row cart in a Robolectric RecyclerView backed by ShopCartAdapter, with an
 * AbstractShopCartSelector as listener. The tests drive it by clicking row checkboxes or calling
 * adapter methods. Their assertions read check state and size from the same items list the adapter
 * was given. tick lays the list out before each click so the row's view holder exists, and clicks
 * counts onItemClick calls.
 */
package com.sellalin.user.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.adapter.ShopCartAdapter;
import com.sellalin.user.shopcart.select.AbstractShopCartSelector;
import com.sellalin.user.ui.buymedical.bean.BaseShopBean;
import com.sellalin.user.ui.buymedical.bean.MedicalBean;
import com.sellalin.user.ui.buymedical.bean.ShopCarBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The cart's check rules: a pharmacy's box covers its drugs, the last drug's box its pharmacy's. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CartSelectionTest {
    /**
     * Handed to the adapter, so the removal test expects removeAt to shrink this very list.
     */
    private final List<BaseShopBean> items = new ArrayList<>();
    private RecyclerView list;
    private ShopCartAdapter adapter;
    private int clicks;

    private static BaseShopBean bean(int type) {
        // Type 1 makes a pharmacy row (ShopCarBean); any other type makes a drug row.
        BaseShopBean b = type == 1 ? new ShopCarBean() : new MedicalBean();
        b.setItemType(type);
        if (b instanceof MedicalBean) {
            ((MedicalBean) b).quantity = 1;
            ((MedicalBean) b).total = 2;
        }
        return b;
    }

    @Before
    public void setUp() {
        // Order 1,2,2,1,2 gives a pharmacy at 0 with drugs at 1 and 2, and a pharmacy at 3 with
        // its one drug at 4.
        for (int type : new int[]{1, 2, 2, 1, 2}) items.add(bean(type));
        list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        adapter = new ShopCartAdapter(list.getContext(), items);
        adapter.setListener(new AbstractShopCartSelector(list, adapter) {
            @Override
            public void onItemClick(BaseShopBean bean) {
                clicks++;
            }
        });
        list.setAdapter(adapter);
    }

    private void tick(int position) {
        // A fresh measure and layout before each click binds all five rows, 1080 wide and up to
        // 20000 tall; findViewHolderForAdapterPosition returns null for an unbound row.
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        ((CheckBox) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox)).performClick();
    }

    @Test
    public void aPharmacyChecksOnlyItsOwnDrugs() {
        tick(0);
        assertTrue(items.get(1).isChecked() && items.get(2).isChecked());
        assertFalse(items.get(3).isChecked() || items.get(4).isChecked());
        assertEquals(1, clicks);
    }

    @Test
    public void theLastDrugChecksItsPharmacyAndUncheckingOneClearsIt() {
        // Drug 1 alone leaves its pharmacy unchecked while drug 2 is still off; checking drug 2
        // completes the group, and unchecking drug 1 clears the pharmacy again.
        tick(1);
        assertFalse(items.get(0).isChecked());
        tick(2);
        assertTrue(items.get(0).isChecked());
        tick(1);
        assertFalse(items.get(0).isChecked());
    }

    @Test
    public void removingAPharmacysLastDrugRemovesThePharmacy() {
        // Position 4 is the only drug of the pharmacy at 3, so both go: 5 rows become 3.
        adapter.removeAt(4);
        assertEquals(3, items.size());
        assertEquals(1, items.get(0).getItemType());
        // Drug 2 leaves drug 1 under its pharmacy, so only that row goes: 3 rows become 2.
        adapter.removeAt(2);
        assertEquals(2, items.size());
    }

    @Test
    public void selectAllReachesEveryRow() {
        // Both pharmacy rows and all three drug rows must end up checked.
        adapter.setAllChecked(true);
        for (BaseShopBean b : items) assertTrue(b.isChecked());
    }
}
