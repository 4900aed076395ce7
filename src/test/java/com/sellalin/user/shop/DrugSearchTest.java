/*
 * Searches drugs by typing into the search field and checks the goods requests it sends, then acts
 * on a found row: marking it common, adding it to the cart, buying it now. searchFor opens the
 * search screen through Backend.open, so close() destroys it after each test, and waits for two
 * rows that the other tests then index into. The package insert screen is opened from a drug built
 * here, and the cloud pharmacy is reached from the main screen's entry.
 */
package com.sellalin.user.shop;

import static com.sellalin.user.start.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.bean.DrugListInfo;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.ui.buymedical.ui.OrderPayActivity;
import com.sellalin.user.ui.search.DrugManualActivity;
import com.sellalin.user.ui.search.DrugSearchNewActivity;
import com.sellalin.user.ui.search.DrugSearchTwoActivity;
import com.sellalin.user.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drug keyword search, common drugs, add to cart with the badge, buy now, the package insert. */
@RunWith(RobolectricTestRunner.class)
public class DrugSearchTest {

    /**
     * Taken when JUnit creates the instance for each test, so the request counts below leave out
     * earlier tests.
     */
    private final int mark = mark();

    @After
    public void close() {
        Backend.closeAll();
    }

    /**
     * Waits for exactly two result rows, so it suits only keywords the backend answers with two
     * drugs; another count makes await fail after 250 rounds.
     */
    private DrugSearchNewActivity searchFor(String keyword) {
        DrugSearchNewActivity activity = Backend.open(DrugSearchNewActivity.class, null);
        ((EditText) activity.findViewById(R.id.ed_search)).setText(keyword);
        RecyclerView list = activity.findViewById(R.id.rv_drug_search);
        await(() -> count(list) == 2);
        return activity;
    }

    @Test
    public void searchesByKeywordAndSkipsAnEmptyOne() {
        DrugSearchNewActivity activity = searchFor("阿莫");
        // The goods request must carry the typed keyword.
        assertTrue(latest(mark, "drug/shop/goods").body.contains("阿莫"));
        RecyclerView list = activity.findViewById(R.id.rv_drug_search);
        assertEquals(View.VISIBLE, list.getVisibility());

        // The number of searches so far, to show below that clearing the field sends none.
        int sent = requests(mark, "drug/shop/goods").size();
        ((EditText) activity.findViewById(R.id.ed_search)).setText("");
        // One run of the main looper, so anything the empty text would trigger has run before the
        // checks.
        await(() -> true);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(sent, requests(mark, "drug/shop/goods").size());
    }

    @Test
    public void marksADrugAsCommon() {
        DrugSearchNewActivity activity = searchFor("阿莫");
        RecyclerView list = activity.findViewById(R.id.rv_drug_search);
        // Row 0 is the drug with id 101, as the save path below shows.
        Backend.tap(row(list, 0).findViewById(R.id.tv_add_cyy));
        latest(mark, "commonly/used/drug/save/101");
        // Waits until the adapter's own item is flagged, so the row's data changes, not only a
        // toast.
        await(() -> ((DrugListInfo) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).isCommonlyUsedDrug);
        assertEquals("添加成功", toast());
    }

    @Test
    public void addsToCartAndShowsTheBadge() {
        DrugSearchNewActivity activity = searchFor("阿莫");
        RecyclerView list = activity.findViewById(R.id.rv_drug_search);
        // The number of cart-total requests before the add; the badge is read only after a newer
        // one is sent.
        int totals = requests(mark, "buyercart/total").size();
        Backend.tap(row(list, 0).findViewById(R.id.iv_add_shopping_cart));
        latest(mark, "drug/shop/add/cart/101");
        await(() -> requests(mark, "buyercart/total").size() > totals);
        TextView badge = activity.findViewById(R.id.num);
        // Polls the badge because its text arrives with the cart-total reply, after the add.
        await(() -> "6".equals(badge.getText().toString())); // five pieces in the cart, one more of it
    }

    @Test
    public void buysNowThroughCheckout() {
        DrugSearchNewActivity activity = searchFor("阿莫");
        RecyclerView list = activity.findViewById(R.id.rv_drug_search);
        // Row 1 is the drug with id 102, as the buy-now path shows.
        Backend.tap(row(list, 1).findViewById(R.id.bt_now_buy));
        assertEquals("v2", latest(mark, "drug/shop/buy/now/102").headers.get("version"));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent is read, not opened, so its orderBean is checked as the search sent
        // it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        OrderBean order = (OrderBean) next.getSerializableExtra("orderBean");
        assertEquals("阿莫西林克拉维酸钾片", order.expressList.get(0).goodsInfo.get(0).goodsName);
        assertEquals(18.0, order.marketmoney, 0); // its price, from 仁心大药房 with no delivery fee
    }

    @Test
    public void showsThePackageInsert() {
        // The drug is built here with just the id, name and code that the screen and its requests
        // use.
        DrugListInfo drug = new DrugListInfo();
        drug.id = 101;
        drug.name = "阿莫西林胶囊";
        drug.drugcode = "A01";
        Intent intent = new Intent().putExtra("drugInfo", drug).putExtra("drugName", drug.name);
        DrugManualActivity activity = Backend.open(DrugManualActivity.class, intent);
        // The package-insert request must carry the drug code.
        assertTrue(latest(mark, "drug/shop/instruction").body.contains("A01"));
        RecyclerView manual = activity.findViewById(R.id.rc_drug_manual);
        await(() -> count(manual) >= 2);
        Backend.tap(activity.findViewById(R.id.tv_add_gwc));
        // The add-to-cart path carries the drug's id, 101.
        latest(mark, "drug/shop/add/cart/101");
    }

    @Test
    public void browsesTheCloudPharmacyByCategory() {
        MainActivity main = Backend.open(MainActivity.class, null);
        // Waits because the entry view need not exist as soon as the main screen is set up.
        await(() -> main.findViewById(R.id.ll_cloud_drug) != null);
        tap(main.findViewById(R.id.ll_cloud_drug));
        // tap() runs the main looper after the click, so the start is already recorded and no wait
        // is needed.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DrugSearchTwoActivity.class.getName(), next.getComponent().getClassName());
        // Opened with Backend.open, so close() destroys it after the test.
        DrugSearchTwoActivity pharmacy = Backend.open(DrugSearchTwoActivity.class, next);
        RecyclerView types = pharmacy.findViewById(R.id.rv_drug_type);
        RecyclerView drugs = pharmacy.findViewById(R.id.rv_drug_search);
        // getData counts only the drugs, where the adapter's item count can also include header,
        // footer or empty rows.
        await(() -> count(types) == 2 && ((BaseQuickAdapter<?, ?>) drugs.getAdapter()).getData().size() == 2); // the first category's drugs
        assertTrue(latest(mark, "drug/shop/goods").body.contains("\"queryDrugTypes\":[\"1\"]"));

        Backend.tap(row(types, 1));
        // Exactly two goods requests since mark: the first category's and the one sent by the tap.
        await(() -> requests(mark, "drug/shop/goods").size() == 2);
        // The second category's request must ask for type 2 alone.
        assertTrue(latest(mark, "drug/shop/goods").body.contains("\"queryDrugTypes\":[\"2\"]"));
    }
}
