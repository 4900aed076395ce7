package com.sellalin.user.shop;

import static com.sellalin.user.start.Backend.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.drugorder.DrugOrderActivity;
import com.sellalin.user.ui.buymedical.bean.OrderBean;
import com.sellalin.user.ui.buymedical.ui.BuyMedicalListActivity;
import com.sellalin.user.ui.buymedical.ui.MedicalListActivity;
import com.sellalin.user.ui.buymedical.ui.OrderPayActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.search.DrugSearchNewActivity;
import com.sellalin.user.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The cart: pharmacies with their drugs, quantities, delete, select all, settle; a chat prescription into it. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private final int mark = mark();

    @After
    public void close() {
        Backend.closeAll();
    }

    /** The cart screen once its list has arrived. */
    static BuyMedicalListActivity openCart() {
        BuyMedicalListActivity activity = Robolectric.buildActivity(BuyMedicalListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        await(() -> count(list) == 6); // 2 pharmacies, 4 drugs
        return activity;
    }

    /** All four settle into no order while 维生素C片 is among them (limit 3, 3 bought this month); the other three do. */
    @Test
    public void selectsAllAndSettlesIntoCheckout() throws InterruptedException {
        BuyMedicalListActivity activity = openCart();
        Backend.tap(activity.findViewById(R.id.checkbox_all));
        assertEquals(activity.getString(R.string.rmb_X, 48.8),
                ((TextView) activity.findViewById(R.id.tv_total_price)).getText().toString());
        Button pay = activity.findViewById(R.id.btn_go_to_pay);
        assertTrue(pay.isEnabled());

        Backend.tap(pay);
        String body = latest(mark, "medical/advice/order/create").body;
        assertEquals("v2", requests(mark, "medical/advice/order/create").get(0).headers.get("version"));
        assertTrue(body, body.contains("101") && body.contains("201") && body.contains("202"));
        Thread.sleep(2000); // the cart drops a settle within 2 s of the last (by the real clock)
        Backend.tap(row(activity.findViewById(R.id.recycler), 4).findViewById(R.id.checkbox)); // 维生素C片 off
        assertEquals(activity.getString(R.string.rmb_X, 42.0),
                ((TextView) activity.findViewById(R.id.tv_total_price)).getText().toString());
        Backend.tap(pay);
        await(() -> requests(mark, "medical/advice/order/create").size() == 2);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        OrderBean order = (OrderBean) next.getSerializableExtra("orderBean");
        assertEquals("D1005", order.orderNo); // after the four orders of the list: the refused settle made none
        assertEquals("42.00", order.goodsAmount);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void changesAQuantity() {
        BuyMedicalListActivity activity = openCart();
        RecyclerView list = activity.findViewById(R.id.recycler);
        Backend.tap(row(list, 5).findViewById(R.id.tv_add)); // 布洛芬, 1 in the cart: a shop drug, as many as its shop allows
        String body = latest(mark, "buyercart/goods/update").body;
        assertTrue(body, body.contains("\"buyercartListId\":22") && body.contains("\"quantity\":2"));
    }

    @Test
    public void deletesTheCheckedDrugs() {
        BuyMedicalListActivity activity = openCart();
        Backend.tap(activity.findViewById(R.id.checkbox_all));
        tap(activity.findViewById(R.id.tv_delete));
        tap(activity.findViewById(R.id.btn_go_to_delete));
        Backend.tap(dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        String body = latest(mark, "buyercart/goods/batch/del").body;
        assertTrue(body, body.contains("[11,12,21,22]"));
    }

    @Test
    public void refusesMoreThanThePurchaseLimit() {
        BuyMedicalListActivity activity = openCart();
        RecyclerView list = activity.findViewById(R.id.recycler);
        int updates = requests(mark, "buyercart/goods/update").size();
        Backend.tap(row(list, 4).findViewById(R.id.tv_add)); // 维生素C: limit 3, 3 bought
        assertTrue(toast().contains("0"));
        await(() -> true);
        assertEquals(updates, requests(mark, "buyercart/goods/update").size());
    }

    /** The shop's 加入购物车 and 立即购买 of 维生素C片 are refused as the cart's + is (limit 3, 3 bought this month). */
    @Test
    public void theShopRefusesWhatTheMonthlyLimitLeavesNoRoomFor() throws InterruptedException {
        DrugSearchNewActivity shop = Backend.open(DrugSearchNewActivity.class, null);
        ((EditText) shop.findViewById(R.id.ed_search)).setText("维生素");
        RecyclerView found = shop.findViewById(R.id.rv_drug_search);
        await(() -> count(found) == 1);
        Backend.tap(row(found, 0).findViewById(R.id.iv_add_shopping_cart));
        request(mark, "drug/shop/add/cart/201");
        await(() -> toast() != null && toast().endsWith("您当月剩余购买件数：0"));
        int toasts = ShadowToast.shownToastCount();
        Thread.sleep(1000); // a second after the last tap (the shop's list drops quicker ones, by the real clock)
        Backend.tap(row(found, 0).findViewById(R.id.bt_now_buy));
        request(mark, "drug/shop/buy/now/201");
        await(() -> ShadowToast.shownToastCount() > toasts && toast().endsWith("您当月剩余购买件数：0"));
        assertEquals(null, shadowOf(shop).getNextStartedActivity()); // no order to pay
        BuyMedicalListActivity cart = openCart();
        assertEquals("1", ((TextView) row(cart.findViewById(R.id.recycler), 4).findViewById(R.id.tv_num)).getText().toString());
    }

    /**
     * Without the cart's row, 维生素C片 has room for 3 (its limit): three buy-nows fill it; 15 minutes on, unpaid, they
     * read 支付已超时 among 待付款 and hold no room.
     */
    @Test
    public void unpaidOrdersTimedOutGiveBackTheirRoom() throws InterruptedException {
        BuyMedicalListActivity cart = openCart();
        tap(row(cart.findViewById(R.id.recycler), 4).findViewById(R.id.checkbox)); // 维生素C片, whose row keeps the 3 bought
        tap(cart.findViewById(R.id.tv_delete));
        tap(cart.findViewById(R.id.btn_go_to_delete));
        tap(dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        request(mark, "buyercart/goods/batch/del");
        DrugSearchNewActivity shop = Backend.open(DrugSearchNewActivity.class, null);
        ((EditText) shop.findViewById(R.id.ed_search)).setText("维生素");
        RecyclerView found = shop.findViewById(R.id.rv_drug_search);
        await(() -> count(found) == 1);
        for (int i = 0; i < 3; i++) {
            Thread.sleep(1000); // a second after the last tap (the shop's list drops quicker ones, by the real clock)
            Backend.tap(row(found, 0).findViewById(R.id.bt_now_buy));
            assertEquals(OrderPayActivity.class.getName(), next(shop).getComponent().getClassName()); // an order of 1, unpaid
        }
        int toasts = ShadowToast.shownToastCount();
        Thread.sleep(1000);
        Backend.tap(row(found, 0).findViewById(R.id.bt_now_buy));
        await(() -> ShadowToast.shownToastCount() > toasts && toast().endsWith("您当月剩余购买件数：0"));
        Thread.sleep(1000);
        later(16, () -> {
            RecyclerView unpaid = open(DrugOrderActivity.class, new Intent().putExtra("status", 10)).findViewById(R.id.rc_drug_order);
            for (int i = 0; i < 4; i++) { // the three and the seed's D1001
                assertEquals("支付已超时", ((TextView) row(unpaid, 4, i).findViewById(R.id.tv_djs)).getText().toString());
            }
            Backend.tap(row(found, 0).findViewById(R.id.bt_now_buy));
            assertEquals(OrderPayActivity.class.getName(), next(shop).getComponent().getClassName());
        });
    }

    @Test
    public void addsAChatPrescriptionToTheCart() {
        Intent card = new Intent().putStringArrayListExtra("medicalIds", new ArrayList<>(Arrays.asList("11", "12"))); // as the chat's card
        MedicalListActivity activity = Robolectric.buildActivity(MedicalListActivity.class, card).setup().get();
        assertTrue(latest(mark, "medical/advice/list/ids").body.contains("[\"11\",\"12\"]"));
        RecyclerView list = activity.findViewById(R.id.rv_medical_shop);
        await(() -> count(list) == 3); // 2 advices and the footer
        tap(activity.findViewById(R.id.tv_next));
        String body = latest(mark, "buyercart/goods/save").body;
        assertTrue(body, body.contains("\"goodsId\":11,\"quantity\":2.0,\"subGoodsId\":101") && body.contains("\"goodsId\":12"));
        TextView badge = activity.findViewById(R.id.fl_shopcar).findViewById(R.id.tv_num);
        await(() -> "8".contentEquals(badge.getText())); // five pieces, and the advices' three
    }

    /** A card whose advices are gone: its list comes back empty, and 加入购物车 adds nothing. */
    @Test
    public void aPrescriptionWithNoAdvicesLeftAddsNothing() {
        Intent card = new Intent().putStringArrayListExtra("medicalIds", new ArrayList<>(Arrays.asList("99")));
        MedicalListActivity activity = Robolectric.buildActivity(MedicalListActivity.class, card).setup().get();
        request(mark, "medical/advice/list/ids");
        Backend.settle();
        tap(activity.findViewById(R.id.tv_next));
        assertTrue(requests(mark, "buyercart/goods/save").isEmpty());
    }

    /** A shop drug in the cart may hold what its shop allows (no monthly limit here), more than were added. */
    @Test
    public void aShopDrugGoesPastTheQuantityAdded() throws InterruptedException {
        addFromTheShop("阿司匹林", 1);
        BuyMedicalListActivity activity = Backend.open(BuyMedicalListActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.recycler);
        await(() -> count(list) == 7);
        Backend.tap(row(list, 3).findViewById(R.id.tv_add)); // 阿司匹林肠溶片, added once
        assertTrue(latest(mark, "buyercart/goods/update").body.contains("\"quantity\":2"));
    }

    /** A new user's shop drugs make their pharmacies' groups in his cart, as the first user's cart holds his. */
    @Test
    public void aNewUsersShopDrugsGoUnderTheirPharmacies() throws InterruptedException {
        register("13900139006");
        addFromTheShop("布洛芬", 1);
        addFromTheShop("阿司匹林", 1);
        BuyMedicalListActivity activity = Backend.open(BuyMedicalListActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.recycler);
        await(() -> count(list) == 4); // 2 pharmacies, a drug each
        assertTrue(shown(row(list, 0), "康泰药店") != null && shown(row(list, 1), "布洛芬缓释胶囊") != null);
        assertTrue(shown(row(list, 2), "仁心大药房") != null && shown(row(list, 3), "阿司匹林肠溶片") != null);
        closeAll();

        logIn(open(NewLoginActivity.class, null), "13800000000");
        await(() -> "token-1001".equals(SpUtil.get("token", "")));
        openCart(); // his 2 pharmacies and 4 drugs
    }

    /** The drug that the shop's search finds for keyword, added to the cart times times. */
    private void addFromTheShop(String keyword, int times) throws InterruptedException {
        DrugSearchNewActivity shop = Backend.open(DrugSearchNewActivity.class, null);
        ((EditText) shop.findViewById(R.id.ed_search)).setText(keyword);
        RecyclerView found = shop.findViewById(R.id.rv_drug_search);
        await(() -> count(found) == 1);
        View add = row(found, 0).findViewById(R.id.iv_add_shopping_cart);
        for (int i = 0; i < times; i++) {
            int before = requests(mark, "buyercart/total").size();
            Thread.sleep(1000); // a second after the last tap (the shop's list drops quicker ones, by the real clock)
            Backend.tap(add);
            await(() -> requests(mark, "buyercart/total").size() > before); // the badge asks once the add is answered
        }
    }
}
