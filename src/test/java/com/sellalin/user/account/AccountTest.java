package com.sellalin.user.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.bean.PersonBean;
import com.sellalin.user.orders.AddressTest;
import com.sellalin.user.ui.account.BasicPersonActivity;
import com.sellalin.user.ui.account.SettingActivity;
import com.sellalin.user.ui.account.TwoCodeActivity;
import com.sellalin.user.ui.account.address.AddressEditActivity;
import com.sellalin.user.ui.account.coupon.CouponListActivity;
import com.sellalin.user.ui.account.drugorder.DrugOrderActivity;
import com.sellalin.user.ui.account.familymedical.member.FamilyMemberActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myneeds.MyNeedsListActivity;
import com.sellalin.user.ui.home.scan.ScanActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.login.RegisteredActivity;
import com.sellalin.user.ui.logoffaccount.LogOffAccountActivity;
import com.sellalin.user.ui.logoffaccount.LogOffAccountSuccessActivity;
import com.sellalin.user.ui.main.MainActivity;
import com.sellalin.user.ui.search.DrugSearchNewActivity;
import com.sellalin.user.ui.vip.SuggestionsActivity;
import com.sellalin.user.util.AesCrypter;
import com.sellalin.user.util.SpUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;


import static com.sellalin.user.start.Backend.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab and its screens against the backend stand-in: QR card, profile, coupons, feedback, logout, account deletion. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /** The app reads backend.url once: the shared stand-in starts before the first screen. */
    @BeforeClass
    public static void startBackend() {
        mark();
    }

    /** Takes back the answers a test set, so each path replies from its data file again, and closes its screens. */
    @After
    public void clearAnswers() {
        SERVER.reset();
        closeAll();
    }

    @Test
    public void qrCardAsksForTheFriendCodeOfTheStoredUser() {
        SpUtil.put("user_id", "1001");
        PersonBean person = new PersonBean();
        person.name = "张三";
        person.gender = 1;
        person.age = 56;
        int mark = SERVER.requests().size();
        TwoCodeActivity activity = Robolectric.buildActivity(TwoCodeActivity.class,
                new Intent().putExtra("personInfo", person)).setup().get();
        assertTrue(request(mark, "app/friend/getPatientFriendCode").body.contains("\"userid\":\"1001\""));
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("男   56岁", ((TextView) activity.findViewById(R.id.tv_age)).getText().toString());
        // the card (Picasso hands it over after its 200 ms batch) as the app's own scanner reads it: the user's code, as a
        // scan in my care takes it
        ImageView card = activity.findViewById(R.id.iv_code_pic);
        Bitmap code = await(200, () -> card.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) card.getDrawable()).getBitmap() : null);
        assertEquals("{\"patientid\":\"1001\"}", AesCrypter.getInstance().decrypt(ScanActivity.decode(code)));
    }

    @Test
    public void profileFormIsFilledFromTheStoredRecord() {
        BasicPersonActivity activity = Robolectric.buildActivity(BasicPersonActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.ed_name);
        await(() -> name.getText().length() > 0 ? name : null);
        assertEquals("张三", name.getText().toString());
        assertEquals("13800000000", ((EditText) activity.findViewById(R.id.ed_phone)).getText().toString());
    }

    /** The avatar dialog's gallery button opens the photo picker. */
    @Test
    public void avatarGalleryOpensThePhotoPicker() {
        BasicPersonActivity activity = Robolectric.buildActivity(BasicPersonActivity.class).setup().get();
        tap(activity.findViewById(R.id.iv_head));
        tap(dialogWith(R.id.iv_galley).findViewById(R.id.iv_galley));
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", next(activity).getComponent().getClassName());
    }

    /** A gallery avatar is uploaded, then gender and marital status are changed and saved with the uploaded URL. */
    @Test
    public void profileEditUploadsTheAvatarAndSavesTheChoices() throws Exception {
        BasicPersonActivity activity = Robolectric.buildActivity(BasicPersonActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.ed_name);
        await(() -> name.getText().length() > 0 ? name : null);
        File photo = File.createTempFile("avatar", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(photo.getPath());
        LocalMedia gone = new LocalMedia(); // a photo that can't be sent (its file gone): the upload fails, and says so
        gone.setCompressPath(photo.getPath() + ".gone");
        activity.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(gone))));
        await(() -> "连接错误".equals(toast()));
        int mark = SERVER.requests().size();
        // the picker's result as PictureSelector hands it back for the screen's request
        activity.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing()); // while the upload runs
        assertTrue(request(mark, "QiNiu/Upload/uploadImgBySize").body.contains("PhotoFile.jpg"));
        await(() -> loading.isShowing() ? null : loading);
        name.setText("张三"); // the screen takes names of up to six letters
        for (int control : new int[]{R.id.ed_nv, R.id.ed_hy, R.id.tv_save}) { // woman, unmarried, save
            Backend.tap(activity.findViewById(control));
            ShadowLooper.idleMainLooper(); // ButterKnife takes one click a frame
        }
        String saved = request(mark, "patient/base/info/update").body;
        assertTrue(saved, saved.contains("\"name\":\"张三\",\"sex\":\"女\"") && saved.contains("\"marriage\":\"未婚\""));
        String avatar = saved.replaceFirst(".*\"headPic\":\"([^\"]*)\".*", "$1"); // the URL the upload answered
        try (InputStream served = new URL(avatar).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, served.readAllBytes());
        }
        await(() -> activity.isFinishing() ? activity : null);
        // the Me tab reads the saved profile back: its completeness, and the gender that the QR card shows
        Fragment me = meTab();
        assertEquals("资料完整度68%", ((TextView) me.getView().findViewById(R.id.tv_phone)).getText().toString());
        Backend.tap(me.getView().findViewById(R.id.iv_code));
        Intent toCard = next(me.getActivity());
        TwoCodeActivity qr = Robolectric.buildActivity(TwoCodeActivity.class, toCard).setup().get();
        assertEquals("女   56岁", ((TextView) qr.findViewById(R.id.tv_age)).getText().toString());
    }

    /** 单位邮编 and 户口邮编 are saved each in its own field and read back into it. */
    @Test
    public void profileKeepsBothPostcodes() {
        BasicPersonActivity activity = Robolectric.buildActivity(BasicPersonActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.ed_name);
        await(() -> name.getText().length() > 0 ? name : null);
        ((EditText) activity.findViewById(R.id.ed_gz_yb)).setText("100000");
        ((EditText) activity.findViewById(R.id.ed_hk_yb)).setText("200000");
        int mark = SERVER.requests().size();
        Backend.tap(activity.findViewById(R.id.tv_save));
        String saved = request(mark, "patient/base/info/update").body;
        assertTrue(saved, saved.contains("\"unitPostcode\":\"100000\"") && saved.contains("\"postcode\":\"200000\""));
        await(() -> activity.isFinishing() ? activity : null);
        BasicPersonActivity again = Robolectric.buildActivity(BasicPersonActivity.class).setup().get();
        EditText unit = again.findViewById(R.id.ed_gz_yb);
        await(() -> unit.getText().length() > 0 ? unit : null);
        assertEquals("100000", unit.getText().toString());
        assertEquals("200000", ((EditText) again.findViewById(R.id.ed_hk_yb)).getText().toString());
    }

    /** 我的需求's 已发布 on the Me tab counts the user's needs open for offers (1003's 102). */
    @Test
    public void meTabCountsThePublishedNeeds() {
        SpUtil.put("token", "token-1003");
        SpUtil.put("user_id", "1003");
        MainActivity main = Backend.open(MainActivity.class, null);
        Backend.tap(main.findViewById(R.id.rbt_account));
        TextView published = main.findViewById(R.id.tv_yfb_num);
        await(() -> published.isShown() && "1".contentEquals(published.getText()) ? published : null);
    }

    /** The Me tab of the main screen, as a logged-in user opens it, once its profile header is filled. */
    private static Fragment meTab() {
        SpUtil.put("token", "token-1001");
        SpUtil.put("user_id", "1001");
        return shownMeTab();
    }

    /** The Me tab of the main screen, as the user of the stored session opens it, once its profile header is filled. */
    private static Fragment shownMeTab() {
        MainActivity main = Backend.open(MainActivity.class, null);
        Backend.tap(main.findViewById(R.id.rbt_account));
        Fragment me = await(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("MyNewFragment");
            return shown != null && shown.getView() != null ? shown : null;
        });
        TextView name = me.getView().findViewById(R.id.tv_name);
        await(() -> name.length() > 0 && ((TextView) me.getView().findViewById(R.id.tv_phone)).length() > 0 ? name : null);
        return me;
    }

    @Test
    public void couponsOfTheFirstTabAreTheUnusedOnes() {
        int mark = SERVER.requests().size();
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        // the tabs' pages load side by side, so the unused tab's request need not come first
        await(() -> requests(mark, "coupon/list").stream().filter(r -> r.body.contains("\"unused\"")).findFirst().orElse(null));
        RecyclerView list = activity.findViewById(R.id.rc_coupon_list);
        await(() -> list.getAdapter().getItemCount() == 3 ? list : null); // two coupons and the footer
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse("2027-01-31")); // 新人券's days left, counted from today
        assertEquals(days > 0 && days <= 5 ? "还剩" + days + "天到期" : "有效期至2027-01-31",
                ((TextView) row(list, 0).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void feedbackNeedsTextBeforeItIsSent() {
        SuggestionsActivity activity = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        int mark = SERVER.requests().size();
        Backend.tap(activity.findViewById(R.id.tv_save));
        assertEquals("请先填写您的问题和意见", toast());
        ((EditText) activity.findViewById(R.id.et_word)).setText("The reminder rings twice");
        Backend.tap(activity.findViewById(R.id.tv_save));
        assertTrue(request(mark, "feedback/save").body.contains("The reminder rings twice"));
        await(() -> activity.isFinishing() ? activity : null);
    }

    /** The log-out ends the session: its token, still kept elsewhere, is sent to the log-in, until the user logs in again. */
    @Test
    public void logoutClearsTheSessionAndOpensTheLogin() {
        String kept = SpUtil.get("token", "");
        Backend.open(MainActivity.class, null); // the main screen lies beneath, as in the app
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int mark = SERVER.requests().size();
        Backend.tap(activity.findViewById(R.id.ll_login_out));
        assertEquals(kept, request(mark, "app/common/logout").headers.get("token"));
        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SpUtil.get("token", ""));
        SpUtil.put("token", kept);
        BasicPersonActivity stale = Robolectric.buildActivity(BasicPersonActivity.class).setup().get();
        assertEquals(NewLoginActivity.class.getName(), next(stale).getComponent().getClassName());
        Backend.logIn(Robolectric.buildActivity(NewLoginActivity.class, next).setup().get(), "13800000000");
        await(() -> kept.equals(SpUtil.get("token", "")) ? true : null);
        EditText name = Robolectric.buildActivity(BasicPersonActivity.class).setup().get().findViewById(R.id.ed_name);
        await(() -> name.getText().length() > 0 ? name : null);
    }

    /** A token the backend never issued is no session: the profile asked with it answers code 4, and the app logs out. */
    @Test
    public void anUnissuedTokenEndsAtTheLogIn() {
        SpUtil.put("token", "abc");
        BasicPersonActivity profile = Backend.open(BasicPersonActivity.class, null);
        assertEquals(NewLoginActivity.class.getName(), next(profile).getComponent().getClassName());
        assertEquals("", SpUtil.get("token", ""));
    }

    /** The Me tab as the main screen opens it for a logged-in user: profile header, counters, an entry. */
    @Test
    public void meTabShowsTheProfileWithItsCountersAndOpensItsEntries() {
        Fragment me = meTab();
        View tab = me.getView();
        TextView orders = tab.findViewById(R.id.tv_order_num);
        await(() -> orders.length() > 0 ? orders : null);
        assertEquals("张三", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("资料完整度63%", ((TextView) tab.findViewById(R.id.tv_phone)).getText().toString()); // 14 of its 22 fields
        assertEquals("1", orders.getText().toString()); // the one order waiting for payment
        await(() -> ((TextView) tab.findViewById(R.id.tv_coupon_num)).getText().toString().equals("优惠券(2)") ? tab : null);
        Backend.tap(tab.findViewById(R.id.rl_setting));
        assertEquals(SettingActivity.class.getName(), shadowOf(me.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** 我的消息 is the web side's page of the user (the userid= that the Me tab encrypts): his name and conversations. */
    @Test
    public void myMessagesIsTheWebPageOfMyConversations() {
        Fragment me = meTab();
        Backend.tap(me.getView().findViewById(R.id.rl_message));
        String data = webData(next(me.getActivity()).getStringExtra("WEB_URL"));
        assertTrue(data, data.contains("\"name\":\"张三\"") && data.contains("早饭后服用。") && data.contains("周五见。"));
    }

    /** 患者资料 is the web side's page of the user (userid=): his family archives. */
    @Test
    public void patientInfoIsTheWebPageOfMyFamilyArchives() {
        Fragment me = meTab();
        Backend.tap(me.getView().findViewById(R.id.rl_hz_zl));
        String data = webData(next(me.getActivity()).getStringExtra("WEB_URL"));
        assertTrue(data, data.contains("\"patientName\":\"陈静\"") && data.contains("\"patientName\":\"陈晨\""));
    }

    /**
     * The Me tab counts the session user's own coupons (unused), orders, needs and offers (我的报价, which a registered
     * quoter sees): a new user's none, the first user's his.
     */
    @Test
    public void meTabCountsTheSessionUsersOwnThings() {
        SERVER.answer("coupon/grant/newuser", 1, "已领取"); // the new-user coupons aside
        register("13900139003");
        View tab = shownMeTab().getView();
        await(() -> ((TextView) tab.findViewById(R.id.tv_coupon_num)).getText().toString().equals("优惠券(0)") ? tab : null);
        settle();
        assertEquals(View.GONE, tab.findViewById(R.id.tv_order_num).getVisibility()); // no order waiting for payment
        assertEquals(View.GONE, tab.findViewById(R.id.tv_ybj_num).getVisibility()); // no need quoted
        assertEquals(View.GONE, tab.findViewById(R.id.tv_blz_num).getVisibility()); // nor in process
        assertEquals(View.GONE, tab.findViewById(R.id.tv_handle_ing).getVisibility()); // no offer in process
        assertEquals(View.GONE, tab.findViewById(R.id.tv_offer_refund).getVisibility()); // nor refunded

        logIn(open(NewLoginActivity.class, null), "13800000000");
        await(() -> "token-1001".equals(SpUtil.get("token", "")));
        View his = shownMeTab().getView();
        await(() -> ((TextView) his.findViewById(R.id.tv_coupon_num)).getText().toString().equals("优惠券(2)") ? his : null);
        text(his.findViewById(R.id.tv_order_num), "1");
        assertEquals("2", ((TextView) text(his.findViewById(R.id.tv_ybj_num), "2")).getText().toString());
        TextView refunds = his.findViewById(R.id.tv_offer_refund);
        await(() -> refunds.getVisibility() == View.VISIBLE && "1".contentEquals(refunds.getText())); // 201, with a refund event
        TextView handling = his.findViewById(R.id.tv_handle_ing);
        assertTrue(handling.getVisibility() == View.VISIBLE && "1".contentEquals(handling.getText())); // 201, 办理中
    }

    /** A user's own lists: a new user's family, drug orders, needs and coupons hold none of the first user's, whose hold his. */
    @Test
    public void myListsHoldOnlyTheSessionUsersOwnThings() {
        register("13900139004");
        int mark = mark();
        RecyclerView family = open(FamilyMemberActivity.class, null).findViewById(R.id.rc_family_member);
        RecyclerView orders = open(DrugOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), DrugOrderActivity.class)
                .putExtra("status", 0)).findViewById(R.id.rc_drug_order);
        RecyclerView needs = open(MyNeedsListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyNeedsListActivity.class)
                .putExtra("name", "全部")).findViewById(R.id.rc_needs_list);
        RecyclerView coupons = open(CouponListActivity.class, null).findViewById(R.id.rc_coupon_list);
        for (String path : new String[]{"medical/record/archive/list", "medical/advice/order/list", "pd/new/information/list/0", "coupon/list"}) {
            request(mark, path);
        }
        settle();
        assertEquals(1, count(family)); // the add footer alone
        assertEquals(0, count(orders));
        assertEquals(0, count(needs));
        assertEquals(1, count(coupons)); // the footer alone
        closeAll();

        logIn(open(NewLoginActivity.class, null), "13800000000");
        await(() -> "token-1001".equals(SpUtil.get("token", "")));
        family = open(FamilyMemberActivity.class, null).findViewById(R.id.rc_family_member);
        assertEquals("陈静", ((TextView) row(family, 3, 0).findViewById(R.id.tv_name)).getText().toString());
        orders = open(DrugOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), DrugOrderActivity.class)
                .putExtra("status", 0)).findViewById(R.id.rc_drug_order);
        rows(orders, 4);
        needs = open(MyNeedsListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyNeedsListActivity.class)
                .putExtra("name", "全部")).findViewById(R.id.rc_needs_list);
        rows(needs, 5);
        rows(open(CouponListActivity.class, null).findViewById(R.id.rc_coupon_list), 3); // his two unused and the footer
    }

    /**
     * A new user, with nothing open but an unpaid order timed out (a buy-now of 1 to his address, 16 minutes on at the
     * apply): settings, the agreement, the SMS code, the deletion, then the login.
     */
    @Test
    public void accountDeletionWithTheSmsCodeEndsAtTheLogin() {
        register("13900139008");
        AddressEditActivity address = open(AddressEditActivity.class, new Intent().putExtra("flag", "add"));
        ((EditText) address.findViewById(R.id.tv_name)).setText("王五");
        ((EditText) address.findViewById(R.id.tv_phone)).setText("13900139008");
        AddressTest.pickRegion(address);
        ((EditText) address.findViewById(R.id.ed_detail_address)).setText("长安街2号");
        int bought = SERVER.requests().size();
        Backend.tap(address.findViewById(R.id.rl_add_address));
        request(bought, "app/receiving/add");
        DrugSearchNewActivity shop = open(DrugSearchNewActivity.class, null);
        ((EditText) shop.findViewById(R.id.ed_search)).setText("布洛芬");
        RecyclerView found = shop.findViewById(R.id.rv_drug_search);
        await(() -> count(found) == 1);
        Backend.tap(row(found, 0).findViewById(R.id.bt_now_buy));
        request(bought, "drug/shop/buy/now/202");
        closeAll();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the log-in's profile completion, the checkout
        Backend.open(MainActivity.class, null); // the main screen lies beneath, as in the app
        SettingActivity settings = open(SettingActivity.class, null);
        Backend.tap(settings.findViewById(R.id.rl_logoff_acccount));
        LogOffAccountActivity logoff = open(LogOffAccountActivity.class, shadowOf(settings).getNextStartedActivity());
        int mark = SERVER.requests().size();
        Backend.tap(logoff.findViewById(R.id.iv_no_agree));
        TextView phone = logoff.findViewById(R.id.tv_phone);
        later(16, () -> { // the order has timed out: it keeps the account no longer
            Backend.tap(logoff.findViewById(R.id.tv_apply_logoff));
            await(() -> phone.isShown() ? phone : null);
        });
        assertEquals("13900139008", phone.getText().toString());
        String code = Backend.sms("13900139008", () -> Backend.tap(logoff.findViewById(R.id.tv_get_yzm)));
        request(mark, "app/common/send/cancellation/cccount/smscode");
        ((EditText) logoff.findViewById(R.id.et_yzm)).setText(code);
        Backend.tap(logoff.findViewById(R.id.tv_logoff));
        request(mark, "app/common/cancellation/cccount/" + code);
        Intent done = await(() -> shadowOf(logoff).getNextStartedActivity());
        assertEquals(LogOffAccountSuccessActivity.class.getName(), done.getComponent().getClassName());
        // the deleted account's session has expired: a screen that asks with it is sent to the log-in
        BasicPersonActivity profile = Robolectric.buildActivity(BasicPersonActivity.class).setup().get();
        assertEquals(NewLoginActivity.class.getName(), next(profile).getComponent().getClassName());
        LogOffAccountSuccessActivity success = Robolectric.buildActivity(LogOffAccountSuccessActivity.class, done).setup().get();
        Backend.tap(success.findViewById(R.id.iv_back));
        Intent toLogin = shadowOf(success).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // and its phone is a new one: its log-in leads to the registration
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, toLogin).setup().get();
        Backend.logIn(login, "13900139008");
        assertEquals(RegisteredActivity.class.getName(), next(login).getComponent().getClassName());
    }

    /** The code page stays while the SMS is read in its app: back on the screen, the code goes there. */
    @Test
    public void theCodePageStaysWhileTheSmsIsRead() {
        register("13900139009");
        ActivityController<LogOffAccountActivity> controller = Robolectric.buildActivity(LogOffAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogOffAccountActivity.class).putExtra("USER_PHONE", "13900139009")).setup();
        LogOffAccountActivity logoff = controller.get();
        Backend.tap(logoff.findViewById(R.id.iv_no_agree));
        Backend.tap(logoff.findViewById(R.id.tv_apply_logoff));
        View codePage = logoff.findViewById(R.id.ll_tips_two);
        await(codePage::isShown);
        Backend.sms("13900139009", () -> Backend.tap(logoff.findViewById(R.id.tv_get_yzm)));
        controller.pause().stop().restart().start().resume(); // the SMS read in its app
        assertTrue(codePage.isShown());
        controller.pause().stop().destroy();
    }

    /** The first user, with an unpaid order (and needs in process, a balance), is refused at the apply: no code is asked. */
    @Test
    public void aRefusedDeletionTellsWhyAndAsksForNoCode() {
        SettingActivity settings = open(SettingActivity.class, null);
        Backend.tap(settings.findViewById(R.id.rl_logoff_acccount));
        LogOffAccountActivity logoff = open(LogOffAccountActivity.class, shadowOf(settings).getNextStartedActivity());
        Backend.tap(logoff.findViewById(R.id.tv_apply_logoff));
        assertEquals("请先同意患者注销协议！", toast());
        Backend.tap(logoff.findViewById(R.id.iv_no_agree));
        Backend.tap(logoff.findViewById(R.id.tv_apply_logoff));
        Dialog refusal = await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.findViewById(R.id.tv_tips) != null ? d : null;
        });
        assertEquals(logoff.getString(R.string.can_not_logoff_tips_4047), ((TextView) refusal.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals(View.GONE, logoff.findViewById(R.id.ll_tips_two).getVisibility());
    }
}
