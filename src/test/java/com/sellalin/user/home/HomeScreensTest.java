package com.sellalin.user.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sellalin.user.R;
import com.sellalin.user.bean.greendaoentity.CityHistoryDaoUtil;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.drugorder.DrugOrderActivity;
import com.sellalin.user.ui.home.city.CityActivity;
import com.sellalin.user.ui.home.search.SearchActivity;
import com.sellalin.user.ui.reminder.videoteaching.VideoTeachingActivity;
import com.sellalin.user.ui.shop.ShopActivity;
import com.sellalin.user.ui.shop.ShopDetailActivity;
import com.sellalin.user.ui.web.WebViewActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's secondary screens: search (all, doctors, drugs), the city picker, video teaching and its web page. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @After
    public void close() {
        // Closes the screens Backend opened, so nothing from this test runs on into the next.
        Backend.closeAll();
    }

    @BeforeClass
    public static void pointTheAppAtTheStandIn() {
        // Calls Backend.mark once before any test; the returned value is not used.
        Backend.mark();
    }

    @Test
    public void searchesAllDoctorsAndDrugs() {
        int mark = Backend.mark();
        // setup runs the activity through create, start and resume, so its views can be typed into
        // at once.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.ed_search)).setText("高血压");
        Backend.tap(search.findViewById(R.id.tv_search));
        // One search sends the keyword to all three endpoints: all, doctors and drugs.
        for (String path : new String[]{"app/homePage/homePageSearch", "app/homePage/homePageDocSearch", "app/homePage/homePageDrugSearch"}) {
            assertTrue(Backend.request(mark, path).body.contains("高血压"));
        }
        // The all tab is expected to show four rows, with 王医生 at position 1.
        View doctor = Backend.row(tab(search, 0), 4, 1);
        assertEquals("王医生", text(doctor, R.id.tv_doctor_name));
        assertEquals("擅长：高血压、冠心病", text(doctor, R.id.tv_sc));
        // The grade label is visible on this doctor's row.
        assertEquals(View.VISIBLE, doctor.findViewById(R.id.tv_dj).getVisibility()); // its hospital's grade
        assertEquals("李医生", text(Backend.row(tab(search, 1), 2, 1), R.id.tv_doctor_name));
        Backend.tap(search.findViewById(R.id.tv_tab_drug));
        // The drug tab is pager page 2.
        assertEquals(2, search.getViewPager().getCurrentItem());
        assertEquals("氨氯地平片", text(Backend.row(tab(search, 2), 2, 1), R.id.tv_gg));

        // the 全部 tab answers the next keyword: its doctor, and no drug (the notice says so) but the hot ones
        Backend.tap(search.findViewById(R.id.tv_tab_all));
        ((EditText) search.findViewById(R.id.ed_search)).setText("赵医生");
        Backend.tap(search.findViewById(R.id.tv_search));
        RecyclerView all = tab(search, 0);
        // Waits for the all tab to show three rows, with the new doctor 赵医生 at row 1.
        Backend.await(() -> Backend.count(all) == 3 && "赵医生".equals(text(Backend.row(all, 1), R.id.tv_doctor_name)));
        // The last row is the footer: the no-drug notice, and the hot drugs in three rows.
        View foot = Backend.row(all, 2);
        assertEquals(View.VISIBLE, foot.findViewById(R.id.ll_no_drug).getVisibility());
        RecyclerView hot = Backend.rows(foot.findViewById(R.id.rv_shop), 3);
        assertEquals("阿司匹林肠溶片", text(Backend.row(hot, 0), R.id.tv_gg));
        assertEquals("维生素C片", text(Backend.row(hot, 2), R.id.tv_gg));
    }

    /** Turned, the screen searches in its tabs as before. */
    @Test
    public void searchesAfterTheScreenTurns() {
        // recreate tears the activity down and builds it anew, as a rotation does, before any
        // search is made.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup().recreate();
        SearchActivity search = controller.get();
        int mark = Backend.mark();
        ((EditText) search.findViewById(R.id.ed_search)).setText("高血压");
        Backend.tap(search.findViewById(R.id.tv_search));
        assertTrue(Backend.request(mark, "app/homePage/homePageDocSearch").body.contains("高血压"));
        // Runs the recreated screen through to destroy.
        controller.pause().stop().destroy();
    }

    /**
     * A searched drug's 商品详情 orders the quantity chosen from its shop: the order page opens and shows the order, the
     * order is kept with my drug orders.
     */
    @Test
    public void ordersASearchedDrugInTheQuantityChosen() {
        SearchActivity search = Backend.open(SearchActivity.class, null);
        ((EditText) search.findViewById(R.id.ed_search)).setText("阿司匹林");
        Backend.tap(search.findViewById(R.id.tv_search));
        Backend.tap(search.findViewById(R.id.tv_tab_drug));
        ViewPager pager = search.getViewPager();
        // Steps frame by frame until the pager has scrolled to the drugs' page, two widths along,
        // so the tap lands on a drug row.
        Backend.await(16, () -> { // the frames that draw the pager's move to the drugs' page
            pager.computeScroll();
            return pager.getScrollX() == 2 * pager.getWidth();
        });
        Backend.tap(Backend.row(tab(search, 2), 1, 0));
        ShopDetailActivity detail = Backend.open(ShopDetailActivity.class, Backend.next(search));
        ViewGroup picker = detail.findViewById(R.id.quantityPicker);
        // The picker's third child is tapped twice to choose 3; at 15.00 each that makes ¥45.00.
        Backend.tap(picker.getChildAt(2));
        Backend.tap(picker.getChildAt(2)); // 3 of them
        assertEquals("¥45.00", text(detail.getWindow().getDecorView(), R.id.tv_drug_price_add));
        Backend.tap(detail.findViewById(R.id.tv_next));
        Intent page = Backend.next(detail);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("WEB_URL"), page.getStringExtra("WEB_URL").contains("payOrderDetail?geohash=123&orderid=1005&id=1&shopId=1&"));
        String data = Backend.webData(page.getStringExtra("WEB_URL")); // the page shows the order: its goods, amounts and address
        assertTrue(data, data.contains("\"goods\":[{\"goodsName\":\"阿司匹林肠溶片\",\"quantity\":3.0,\"price\":\"15.00\"")
                && data.contains("\"actualmoney\":\"45.00\"") && data.contains("\"address\":\"北京市市辖区东城区东长安街1号\""));

        // The status extra 10 opens the order list where the new order is expected, as its second
        // row.
        Intent waiting = new Intent(RuntimeEnvironment.getApplication(), DrugOrderActivity.class).putExtra("status", 10);
        View order = Backend.row(Backend.open(DrugOrderActivity.class, waiting).findViewById(R.id.rc_drug_order), 2, 1);
        // The row shows the store, the drug and the quantity ×3.
        assertTrue(Backend.shown(order, "仁心大药房") != null && Backend.shown(order, "阿司匹林肠溶片") != null && Backend.shown(order, "×3") != null);
    }

    /** 药店列表 finds the stores by name; a store's row opens its page of drugs. */
    @Test
    public void searchesTheStoresByName() {
        ShopActivity shops = Backend.open(ShopActivity.class, null);
        RecyclerView list = shops.findViewById(R.id.recyclerView);
        // Two stores at first; typing 康泰 filters the list to one without tapping search.
        Backend.await(() -> Backend.count(list) == 2);
        ((EditText) shops.findViewById(R.id.ed_search)).setText("康泰");
        Backend.await(() -> Backend.count(list) == 1);
        assertEquals("康泰药店", text(Backend.row(list, 0), R.id.tv_store_name));
        Backend.tap(Backend.row(list, 0));
        String data = Backend.webData(Backend.next(shops).getStringExtra("WEB_URL")); // its page: the store's drugs and prices
        // The store's page lists its drugs 201 and 202 and carries nothing of store 1.
        assertTrue(data, data.contains("\"name\":\"康泰药店\",\"list\":[{\"id\":201,") && data.contains("\"id\":202,")
                && data.contains("\"price\":\"3.00\"") && !data.contains("\"storeId\":1"));
    }

    /** 清除 shows with the search text that it clears, not beside an empty box. */
    @Test
    public void theClearWordShowsWithTheSearchText() {
        ShopActivity shops = Backend.open(ShopActivity.class, null);
        EditText box = shops.findViewById(R.id.ed_search);
        View clear = shops.findViewById(R.id.iv_delete);
        // Finds the 清除 word beside the clear icon, in the same parent.
        TextView word = Backend.text((View) clear.getParent(), "清除");
        // Waits for layout, so the widths checked are real.
        Backend.await(100, () -> box.isLaidOut());
        // With an empty box the clear icon is hidden and the word has zero width.
        assertTrue(!clear.isShown() && word.getWidth() == 0);
        box.setText("康泰");
        Backend.await(100, () -> word.getWidth() > 0);
        Backend.tap(clear);
        assertEquals("", box.getText().toString());
        Backend.await(100, () -> word.getWidth() == 0);
    }

    private static RecyclerView tab(SearchActivity search, int position) {
        // The list is the rv_view inside the tagged tab fragment's view.
        return search.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position).getView().findViewById(R.id.rv_view);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void picksACity() {
        // The picker is started with an explicit intent for itself.
        Activity city = Robolectric.buildActivity(CityActivity.class, new Intent(RuntimeEnvironment.getApplication(), CityActivity.class)).setup().get();
        // the list: the history head, then letter B, 北京, 保定, letter S, 上海
        TextView shanghai = Backend.row(city.findViewById(R.id.recyclerView), 6, 5).findViewById(R.id.tv_content);
        assertEquals("上海", shanghai.getText().toString());
        // The tap goes to the row, the text's parent, which sets the result and saves the city.
        Backend.tap((android.view.View) shanghai.getParent());
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        assertEquals("上海", shadowOf(city).getResultIntent().getStringExtra("sCityName"));
        // The picked city is also written to city history.
        assertEquals("上海", new CityHistoryDaoUtil(city).queryCityHistory("上海").get(0).getCity_name());
    }

    /** A city search that finds nothing after one that found a city shows none of the earlier rows. */
    @Test
    public void aCitySearchWithoutResultsEmptiesTheList() {
        Activity city = Backend.open(CityActivity.class, null);
        EditText box = city.findViewById(R.id.ed_search);
        RecyclerView found = city.findViewById(R.id.recyclerViewSearch);
        box.setText("北京");
        // Waits for 北京 among the search results, so the later empty search has rows to clear.
        Backend.text(found, "北京");
        int mark = Backend.mark();
        box.setText("广州");
        Backend.request(mark, "app/homePage/cityList");
        // After the 广州 request, the earlier 北京 row must disappear.
        Backend.await(() -> Backend.shown(found, "北京") == null);
    }

    @Test
    public void opensAVideoTileInTheWebView() {
        Activity videos = Robolectric.buildActivity(VideoTeachingActivity.class).setup().get();
        Backend.tap(videos.findViewById(R.id.iv_video_one));
        // The video tile starts the web screen; its intent is then used to build that screen.
        Intent open = shadowOf(videos).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        assertEquals("视频教学", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The web screen titles itself 视频教学 and loads the video page's URL.
        assertEquals("https://apps.clinic.example/#/video?routerType=1", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
