package com.sellalin.user.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.home.city.CityActivity;
import com.sellalin.user.ui.home.scan.ScanQrCodeActivity;
import com.sellalin.user.ui.home.search.SearchActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.main.HomeFragment;
import com.sellalin.user.ui.reminder.myfocus.AddMyCareActivity;
import com.sellalin.user.ui.shop.ShopActivity;
import com.sellalin.user.ui.web.WebViewActivity;
import com.sellalin.user.util.AesCrypter;
import com.sellalin.user.util.SpUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The newer home page (ui.main.HomeFragment), hosted in an activity as a tab would host it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void backend() {
        // Calls Backend.mark once before the class's tests; the returned value is not used here.
        Backend.mark();
    }

    @After
    public void close() {
        // Closes what Backend opened and empties the token; beforeTest seeds the session again
        // before the next test.
        Backend.closeAll();
        SpUtil.put("token", "");
    }

    private static FragmentActivity host() {
        FragmentActivity host = Backend.open(FragmentActivity.class, null);
        // commitNow attaches the fragment synchronously, so its views can be looked up as soon as
        // host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        return host;
    }

    private static String opened(Activity host) {
        // Returns the class name of the next activity the host started, for asserting where a tap
        // led.
        return Backend.next(host).getComponent().getClassName();
    }

    @Test
    public void showsTheBannersAndEvents() {
        // The mark is taken before the host opens, so request(mark, ...) looks at requests this
        // screen made.
        int mark = Backend.mark();
        FragmentActivity host = host();
        Banner banner = host.findViewById(R.id.banner);
        Backend.await(() -> banner.getRealCount() == 2);
        Backend.request(mark, "app/homePage/eventList");
        // the pictures come from the stand-in: the slides' (Glide's), and the tiles' (Picasso hands them over after its 200 ms batch)
        assertEquals(java.util.Set.of(Backend.SERVER.url() + "files/banner/1.png", Backend.SERVER.url() + "files/banner/2.png"),
                java.util.Set.of(banner.getAdapter().getRealData(0), banner.getAdapter().getRealData(1)));
        ImageView tile = host.findViewById(R.id.iv_zxky);
        // The step of 200 matches Picasso's batch noted above; the tile counts as loaded once it
        // holds a bitmap.
        Backend.await(200, () -> tile.getDrawable() instanceof BitmapDrawable);
        Backend.request(mark, "files/event/zxky.png");
    }

    @Test
    public void listsEachDepartmentsDoctorsOnItsPage() {
        FragmentActivity host = host();
        View tabs = host.findViewById(R.id.indicator);
        assertEquals("王医生", doctor(host, 0, 0));
        assertEquals("赵医生", doctor(host, 0, 1));
        // Tapping the 内分泌科 tab moves the pager to page 1, whose second row is 孙医生.
        Backend.tap(Backend.text(tabs, "内分泌科"));
        assertEquals(1, ((ViewPager) host.findViewById(R.id.vp)).getCurrentItem());
        assertEquals("孙医生", doctor(host, 1, 1));
    }

    private static String doctor(FragmentActivity host, int page, int position) {
        RecyclerView list = Backend.await(() -> {
            // A pager adapter tags its fragments "android:switcher:<pager id>:<position>". The
            // lambda yields null until that page's fragment and view exist, and its view is used
            // as the list.
            androidx.fragment.app.Fragment shown = host.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + page);
            return shown == null || shown.getView() == null ? null : (RecyclerView) shown.getView();
        });
        // The 2 is the row count the department page is expected to show, and position picks the
        // row within it.
        return ((TextView) Backend.row(list, 2, position).findViewById(R.id.tv_doctor_name)).getText().toString();
    }

    @Test
    public void showsTheCityOfTheLocationAndTakesThePickedOne() throws Exception {
        FragmentActivity host = host();
        TextView city = host.findViewById(R.id.tv_location_city);
        // the fix the location stand-in hands over (its Geocoder can't be given an address here)
        Field listener = HomeFragment.class.getDeclaredField("locationListener");
        // The listener field is private, so it is read by reflection from the hosted fragment. The
        // lambda stands in for the location and gives the address.
        listener.setAccessible(true);
        ((TencentLocationListener) listener.get(host.getSupportFragmentManager().getFragments().get(0)))
                .onLocationChanged(() -> "上海市黄浦区人民大道200号", TencentLocation.ERROR_OK, "OK");
        // The label keeps only the city part of the address, 上海市.
        assertEquals("上海市", city.getText().toString());

        Backend.tap(city);
        // Tapping the city label starts CityActivity; the fragment then takes sCityName from the
        // result it is handed.
        Intent pick = Backend.next(host);
        assertEquals(CityActivity.class.getName(), pick.getComponent().getClassName());
        // the picker's own rows are tested in HomeScreensTest: here its answer as it gives it
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("sCityName", "北京"));
        assertEquals("北京", city.getText().toString());
    }

    @Test
    public void searchOpensTheSearchScreen() {
        FragmentActivity host = host();
        Backend.tap(host.findViewById(R.id.ed_search));
        assertEquals(SearchActivity.class.getName(), opened(host));
    }

    @Test
    public void aScannedPatientCodeOpensTheFollowRequest() {
        // Granting the camera permission lets the scan entry start the scanner at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = host();
        Backend.tap(host.findViewById(R.id.ll_scan));
        Intent scan = Backend.next(host);
        assertEquals(ScanQrCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The scanned content is AES-encrypted JSON with patientid as the string "77"; the follow
        // screen gets it as the int extra 77.
        String code = AesCrypter.getInstance().encrypt("{\"patientid\":\"77\"}");
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
        Intent follow = Backend.next(host);
        assertEquals(AddMyCareActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals(77, follow.getIntExtra("patientId", 0));
    }

    @Test
    public void aCodeThatIsNoPersonsIsRefusedAndADoctorsNeedsASession() {
        // Logs out first, so the final doctor code shows the session check.
        SpUtil.remove("token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity host = host();
        scanned(host, "not a code of ours");
        // Text that is no encrypted code of the app gives 二维码出错2. A code that decrypts but names a
        // drug gives 二维码出错1 and starts no screen.
        assertEquals("二维码出错2", Backend.toast());
        scanned(host, AesCrypter.getInstance().encrypt("{\"drugid\":5}"));
        assertEquals("二维码出错1", Backend.toast());
        assertNull(shadowOf(host).getNextStartedActivity());
        scanned(host, AesCrypter.getInstance().encrypt("{\"doctorid\":201}"));
        // A doctor's code while logged out sends the user to log in.
        assertEquals(NewLoginActivity.class.getName(), opened(host));
    }

    /** Logged in as 1003, a scan of 张三's card (user 1001) asks to follow him by his name; a code of no person is not followed. */
    @Test
    public void aUsersCardOpensTheFollowByNameAndACodeOfNoPersonIsNotFollowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Logs in through the login screen as 13800000003. next consumes the screen it started, so
        // the host's next started screen is the scan result.
        NewLoginActivity login = Backend.open(NewLoginActivity.class, null);
        Backend.logIn(login, "13800000003");
        Backend.next(login);
        FragmentActivity host = host();
        scanned(host, AesCrypter.getInstance().encrypt("{\"patientid\":\"1001\"}"));
        // Opens the follow screen from the exact intent the scan started.
        AddMyCareActivity add = Backend.open(AddMyCareActivity.class, Backend.next(host));
        TextView name = add.findViewById(R.id.tv_name);
        // Waits for the name lookup of user 1001 to fill in 张三 before saving.
        Backend.await(() -> "张三".contentEquals(name.getText()) ? true : null);
        int mark = Backend.mark();
        Backend.tap(add.findViewById(R.id.ll_next));
        // The save request names the scanned user by id 1001.
        assertTrue(Backend.request(mark, "follow/save").body.contains("\"followedId\":1001"));
        Backend.await(() -> add.isFinishing() ? true : null);

        scanned(host, AesCrypter.getInstance().encrypt("{\"patientid\":\"77\"}"));
        AddMyCareActivity none = Backend.open(AddMyCareActivity.class, Backend.next(host));
        Backend.tap(none.findViewById(R.id.ll_next));
        Backend.request(mark, "follow/save");
        Backend.settle();
        assertFalse(none.isFinishing());
    }

    /** The scan entry tapped and the scanner's answer handed back. */
    private static void scanned(FragmentActivity host, String content) {
        Backend.tap(host.findViewById(R.id.ll_scan));
        shadowOf(host).receiveResult(Backend.next(host), Activity.RESULT_OK, new Intent().putExtra("codedContent", content));
    }

    @Test
    public void myDoctorsShowWithASessionAndHideOnLogOut() {
        SpUtil.put("token", "token-1001");
        SpUtil.put("user_id", "1001");
        FragmentActivity host = host();
        View mine = host.findViewById(R.id.ll_my_doctor);
        // Waits for three rows, two doctors and the 更多 tile; a row call with 3 asserts that size,
        // and position 1 is 李医生.
        RecyclerView doctors = Backend.rows(host.findViewById(R.id.rv_hd), 3); // my doctors, then 更多
        assertEquals(View.VISIBLE, mine.getVisibility());
        assertEquals("王医生", ((TextView) Backend.row(doctors, 0).findViewById(R.id.doctor_name)).getText().toString());
        View li = Backend.row(doctors, 3, 1);
        assertEquals("李医生", ((TextView) li.findViewById(R.id.doctor_name)).getText().toString());
        assertEquals("内分泌科 主治医师", ((TextView) li.findViewById(R.id.tv_ks)).getText().toString());
        assertEquals("第一人民医院", ((TextView) li.findViewById(R.id.tv_hospital_name)).getText().toString());
        doctors.scrollToPosition(2); // 更多, at the strip's end
        // Idling the main looper lays out the scrolled strip, so position 2 has a view holder to
        // tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Backend.tap(doctors.findViewHolderForAdapterPosition(2).itemView);
        Intent web = Backend.next(host);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The userid in the link is 32 hex characters, the user id encrypted.
        assertTrue(web.getStringExtra("WEB_URL").matches(".*personal/inquiryExpert\\?userid=[0-9a-f]{32}")); // the id, encrypted
        // Posting the "LogOut" string on the default EventBus hides the my-doctors block right
        // away.
        EventBus.getDefault().post("LogOut");
        assertEquals(View.GONE, mine.getVisibility());
    }

    @Test
    public void theShopOpensWithASession() {
        SpUtil.put("token", "token-1001");
        SpUtil.put("user_id", "1001");
        FragmentActivity host = host();
        Backend.tap(host.findViewById(R.id.ll_shop));
        // With the seeded session, the shop entry opens ShopActivity directly.
        assertEquals(ShopActivity.class.getName(), opened(host));
    }

    @Test
    public void loggedOutTheEntriesThatNeedASessionOpenTheLogIn() {
        // Without a token, both the shop and find-doctor entries open the login screen instead.
        SpUtil.remove("token");
        FragmentActivity host = host();
        Backend.tap(host.findViewById(R.id.ll_shop));
        assertEquals(NewLoginActivity.class.getName(), opened(host));
        Backend.tap(host.findViewById(R.id.ll_find_doctor));
        assertEquals(NewLoginActivity.class.getName(), opened(host));
    }
}
