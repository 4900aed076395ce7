/*
 * Robolectric tests of the demand hall and the quoter's offer screens against the test backend.
 * hall() opens the hall with the home entry's extras. wantToOffer() waits for the hall's two needs
 * and the user info, then taps 我要报价 until a screen starts. quoted(n) opens the Me tab's 已报价 page
 * and waits for n rows. The tests build on this shared data: registering changes where 我要报价 leads,
 * an offer on need 101 raises the hall's count and joins quoted(2), and withdrawing it brings both
 * back to one. Screens are closed after each test.
 */
package com.sellalin.user.needs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellalin.user.R;
import com.sellalin.user.bean.PatientCertificateBean;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.MyReleaseDemandHallMyQuotationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.demandhall.DemandHallFragment;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer.MyOfferNeedsDetailActivity;
import com.sellalin.user.ui.account.pushstting.PushSettingActivity;
import com.sellalin.user.ui.account.pushstting.addpushdepartment.AddPushDepartmentActivity;
import com.sellalin.user.ui.account.pushstting.addpushhospital.AddPushHospitalsActivity;
import com.sellalin.user.ui.account.quotationregistration.QuotationGuidActivity;
import com.sellalin.user.ui.account.quotationregistration.QuotationRegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The demand hall as the home's "我的需求" opens it: the quoter's registration, an offer on one of its needs, its
 * withdrawal and new price; the Me tab's "已报价" list; a new quoter's push settings.
 */
@RunWith(RobolectricTestRunner.class)
public class HallTest {

    @After
    public void closeScreens() {
        // Closing every screen after a test keeps its screens from sending further requests into
        // the backend log that the next test reads.
        Backend.closeAll();
    }

    private static Activity hall() {
        // isNeed=true with flag myWyBj opens the demand hall page; NeedsTest.hall() uses the same
        // extras.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyReleaseDemandHallMyQuotationActivity.class)
                .putExtra("isNeed", true).putExtra("flag", "myWyBj");
        return Robolectric.buildActivity(MyReleaseDemandHallMyQuotationActivity.class, open).setup().get();
    }

    /** The hall's "我要报价" on its first need, tapped once the user info is in. */
    private static Intent wantToOffer() {
        int mark = Backend.mark();
        Activity hall = hall();
        // rows(view, 2) hands back the hall's list once it holds two needs, so the first need's
        // views exist before they are read.
        RecyclerView rv = Backend.rows(hall.findViewById(R.id.recyclerView), 2);
        assertEquals("在线问诊", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_class_name_type)).getText().toString());
        // The user info request must have been sent after the mark before 我要报价 is tapped, since
        // that info decides where the tap leads.
        Backend.request(mark, "app/user/getUser");
        // The tap is repeated inside the wait, so a tap made before the user info is applied is
        // simply tried again. The wait ends with the first intent the hall starts.
        return Backend.await(() -> {
            Backend.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_i_want_an_offer));
            return shadowOf(hall).getNextStartedActivity();
        });
    }

    @Test
    public void anUnregisteredQuoterRegistersBeforeOffering() throws Exception {
        // Marked before wantToOffer, so the registration request sent much later is still found
        // after this mark.
        int mark = Backend.mark();
        Intent guide = wantToOffer();
        // For a user who is not a registered quoter, 我要报价 starts the registration guide instead of
        // the offer detail.
        assertEquals(QuotationGuidActivity.class.getName(), guide.getComponent().getClassName());
        Activity intro = Robolectric.buildActivity(QuotationGuidActivity.class, guide).setup().get();
        Backend.tap(intro.findViewById(R.id.ll_fw_gs));
        // Backend.next(intro) is the intent the guide's tap started; the registration form is
        // built from it.
        QuotationRegisterActivity form = Robolectric.buildActivity(QuotationRegisterActivity.class, Backend.next(intro)).setup().get();
        ShadowDialog.getLatestDialog().dismiss(); // the notice that opens with the form
        File photo = File.createTempFile("certificate", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(photo.getPath());
        LocalMedia gone = new LocalMedia(); // a photo that can't be sent (its file gone): the upload fails, and says so
        gone.setCompressPath(photo.getPath() + ".gone");
        Backend.tap(form.findViewById(R.id.rl_photo_1));
        ShadowDialog.getLatestDialog().dismiss();
        // The first result feeds the missing file, so its upload fails with 连接错误 before any real
        // photo is added.
        form.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(gone))));
        Backend.await(() -> "连接错误".equals(Backend.toast()));
        // slots and deletes are paired by index: a slot's delete icon turning visible is taken as
        // that slot's photo being in.
        int[] slots = {R.id.rl_photo_1, R.id.rl_photo_2, R.id.rl_photo_3};
        int[] deletes = {R.id.iv_delete_1, R.id.iv_delete_2, R.id.iv_delete_3};
        for (int i = 0; i < 3; i++) {
            Backend.tap(form.findViewById(slots[i]));
            ShadowDialog.getLatestDialog().dismiss(); // the camera/gallery sheet; the picker hands its result back for its request
            // The form receives the picker's result through onActivityResult with CHOOSE_REQUEST,
            // the code it matches on.
            form.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
            View delete = form.findViewById(deletes[i]);
            Backend.await(() -> delete.getVisibility() == View.VISIBLE);
        }
        ((EditText) form.findViewById(R.id.ed_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.ed_card_no)).setText("110101197005010011");
        ((EditText) form.findViewById(R.id.ed_company)).setText("市第一医院");
        // The first submit has name, ID number and company but no department, so it is refused.
        Backend.tap(form.findViewById(R.id.ll_submit));
        assertEquals("请输入科室", Backend.toast()); // the department is asked for too
        ((EditText) form.findViewById(R.id.ed_department)).setText("内科");
        Backend.tap(form.findViewById(R.id.ll_submit));
        // The body must hold the ID number and an uploaded file path ("files/"), which shows the
        // photos were uploaded before the form was sent.
        String body = Backend.request(mark, "pd/new/company/auth").body;
        assertTrue(body, body.contains("110101197005010011") && body.contains("files/"));
        Backend.await(() -> form.isFinishing());

        Intent offer = wantToOffer(); // the hall opened again reads the registered user
        assertEquals(MyOfferNeedsDetailActivity.class.getName(), offer.getComponent().getClassName());
        // Need 101 is the hall's first need; its id travels as a string extra.
        assertEquals("101", offer.getStringExtra("id"));
        FragmentActivity again = (FragmentActivity) hall(); // the registration the hall hands to the registration screens
        // registration() returns null until the hall's fragment has received the user's
        // registration, so the wait keeps looking.
        PatientCertificateBean kept = Backend.await(() -> registration(again.getSupportFragmentManager()));
        assertEquals("王小明", kept.getRealName());
        assertEquals("市第一医院", kept.getCompany());
        // The kept registration carries authentication state 3 for the user who has just
        // registered.
        assertEquals(3, kept.getInt_authentication_state());
    }

    /** The registration (pd/new/user/select) that the hall's list keeps, once it came. */
    private static PatientCertificateBean registration(FragmentManager fragments) {
        // Depth-first search of the fragment tree. A DemandHallFragment's private field is read by
        // reflection; for any other fragment its child fragments are searched. The first non-null
        // value is returned, and null means no hall fragment holds a registration yet.
        for (Fragment f : fragments.getFragments()) {
            PatientCertificateBean found;
            try {
                // A missing field or a failed read becomes an IllegalStateException, so the test
                // fails instead of finding nothing.
                java.lang.reflect.Field kept = DemandHallFragment.class.getDeclaredField("patientCertificate");
                kept.setAccessible(true);
                found = f instanceof DemandHallFragment ? (PatientCertificateBean) kept.get(f) : registration(f.getChildFragmentManager());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void makesAndWithdrawsAnOfferOnANeedOfTheHall() {
        int mark = Backend.mark();
        // The offer detail for need 101 is opened directly, with the extras the hall's 我要报价 would
        // pass.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), MyOfferNeedsDetailActivity.class)
                .putExtra("id", "101").putExtra("type", 1); // as the hall's "我要报价" opens it
        Activity offer = Robolectric.buildActivity(MyOfferNeedsDetailActivity.class, detail).setup().get();
        TextView publisher = offer.findViewById(R.id.tv_doctor_name);
        // A publisher name being present shows that the need's detail has loaded.
        Backend.await(() -> publisher.length() > 0 ? true : null);
        assertEquals("李四", publisher.getText().toString());
        ((EditText) offer.findViewById(R.id.et_money)).setText("150");
        Backend.tap(offer.findViewById(R.id.tv_release));
        // A price without a service time is refused.
        assertEquals("请选择时间", Backend.toast());
        Backend.tap(offer.findViewById(R.id.ll_time));
        ArrayList<View> submit = new ArrayList<>();
        // The date dialog's confirm button is found by its 确定 text in the dialog's view tree.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        Backend.tap(submit.get(0)); // the date wheels open on today
        Backend.tap(offer.findViewById(R.id.tv_release));
        // The dialog holding ll_nm is the real-name/anonymous choice; its own release button sends
        // the offer.
        Backend.tap(Backend.dialogWith(R.id.ll_nm).findViewById(R.id.tv_release));
        String body = Backend.request(mark, "pd/new/fee/add").body;
        // The body must carry the price, the need id and today's date in yyyy-MM-dd, the date the
        // wheels opened on.
        assertTrue(body, body.contains("150") && body.contains("101") && body.contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        TextView fee = offer.findViewById(R.id.tv_fee);
        Backend.await(() -> fee.isShown() && fee.length() > 0);
        assertEquals("￥150", fee.getText().toString()); // the screen now shows the offer it keeps

        // A newly opened hall must count two offers on need 101, this one included.
        RecyclerView rv = Backend.rows(hall().findViewById(R.id.recyclerView), 2);
        assertEquals("2", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_int_fee)).getText().toString()); // 2人已报价
        // quoted(2) waits for two rows; the need just offered on is at position 1.
        View mine = quoted(2).findViewHolderForAdapterPosition(1).itemView; // the need joins my offers
        assertEquals("李四", ((TextView) mine.findViewById(R.id.tv_doc_name)).getText().toString());

        Backend.tap(offer.findViewById(R.id.tv_dismiss)); // 撤销报价
        // The cancel path holds the need id 101 and 911, the offer id the backend gave the new
        // offer.
        Backend.request(mark, "pd/new/cancel/fee/101/911");
        View form = offer.findViewById(R.id.ll_bottom);
        // ll_bottom holds the offer form, which shows again once the offer is withdrawn.
        Backend.await(() -> form.isShown()); // the offer form again
        View need = Backend.rows(hall().findViewById(R.id.recyclerView), 2).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) need.findViewById(R.id.tv_int_fee)).getText().toString());
        // The hall's button reads 我要报价 again, because the user no longer has an offer on the need.
        assertEquals("我要报价", ((TextView) need.findViewById(R.id.tv_i_want_an_offer)).getText().toString());
        assertEquals(1, Backend.count(quoted(1))); // no longer among my offers
    }

    /** 重新报价 from the hall: the new price is kept as offers are, so the next 重新报价 opens on it. */
    @Test
    public void offersAgainAtANewPrice() {
        int mark = Backend.mark();
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), MyOfferNeedsDetailActivity.class)
                .putExtra("id", "203").putExtra("type", 1); // as the hall's "已报价" opens it
        // Need 203 already holds this user's offer of 150, seeded in the backend.
        Activity offer = Backend.open(MyOfferNeedsDetailActivity.class, detail);
        TextView fee = offer.findViewById(R.id.tv_fee);
        // Waits for the kept price, so 重新报价 opens with it filled in.
        Backend.await(() -> fee.isShown() && "￥150".contentEquals(fee.getText()));
        Backend.tap(offer.findViewById(R.id.tv_again));
        Dialog price = Backend.dialogWith(R.id.ed_hospital);
        EditText amount = price.findViewById(R.id.ed_hospital);
        // The price dialog opens filled with the current offer.
        assertEquals("150", amount.getText().toString());
        amount.setText("");
        Backend.tap(price.findViewById(R.id.tv_confirm));
        // An empty amount is refused before any request is sent.
        assertEquals("请输入金额", Backend.toast());
        amount.setText("199");
        Backend.tap(price.findViewById(R.id.tv_confirm));
        // The new price goes to pd/new/new/offer; the screen then shows ￥199.
        Backend.request(mark, "pd/new/new/offer");
        Backend.await(() -> "￥199".contentEquals(fee.getText()));
        Backend.tap(offer.findViewById(R.id.tv_again));
        // Opening 重新报价 again shows 199, so the new price was kept rather than only displayed.
        assertEquals("199", ((EditText) Backend.dialogWith(R.id.ed_hospital).findViewById(R.id.ed_hospital)).getText().toString());
    }

    /** The Me tab's "已报价": my offers on needs not yet decided, once it holds n rows. */
    private static RecyclerView quoted(int n) {
        int mark = Backend.mark();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyReleaseDemandHallMyQuotationActivity.class)
                .putExtra("isOffer", true).putExtra("flag", "myBj").putExtra("name", "已报价");
        FragmentActivity mine = Robolectric.buildActivity(MyReleaseDemandHallMyQuotationActivity.class, open).setup().get();
        // The rows are read only after the my-offers list request has been sent.
        Backend.request(mark, "pd/new/about/me/ow");
        // The page is found through its child fragment tag "android:switcher:<pager
        // id>:<position>"; position 1 is the 已报价 page.
        View page = mine.getSupportFragmentManager().findFragmentByTag("MyOfferFragment").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView();
        return Backend.rows(page.findViewById(R.id.rc_needs_list), n);
    }

    @Test
    public void listsMyOffersAndOpensOnesDetail() {
        RecyclerView rv = quoted(1);
        // The seed data holds one open offer, on a need published by 王五.
        assertEquals("王五", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_doc_name)).getText().toString());
        Backend.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        // The detail is built from the intent that the row tap started on the list's activity.
        Activity detail = Robolectric.buildActivity(MyOfferNeedsDetailActivity.class, shadowOf((Activity) rv.getContext()).getNextStartedActivity()).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The detail must show the need number and the service date with its half-day.
        Backend.text(screen, "XQ2026121303");
        Backend.text(screen, "2026-12-25(上午)");
        TextView fee = detail.findViewById(R.id.tv_fee);
        Backend.await(() -> fee.length() > 0);
        assertEquals("￥150", fee.getText().toString());
    }

    /** A new quoter's 推送设置 has nothing set; its business types' + 添加 saves one, and the hospitals' and departments' open. */
    @Test
    public void aNewQuoterSetsHisPushes() {
        // A newly registered number, so the user starts with no push settings.
        Backend.register("13900137003");
        int mark = Backend.mark();
        Activity settings = Backend.open(PushSettingActivity.class, null);
        Backend.request(mark, "pd/new/get/push/route");
        // settle lets the push-route reply be bound before + 添加 is tapped.
        Backend.settle();
        Backend.tap(settings.findViewById(R.id.tv_add_business));
        Dialog types = Backend.dialogWith(R.id.rc_business_list);
        // The list is used once it shows nine business types; the one at position 1 is 挂号.
        Backend.tap(Backend.row(types.findViewById(R.id.rc_business_list), 9, 1)); // 挂号
        Backend.tap(types.findViewById(R.id.tv_release));
        // Saving a business type sends the route at once, with 挂号 in the body.
        assertTrue(Backend.request(mark, "pd/new/setup/push/route").body.contains("挂号"));
        Backend.text(settings.findViewById(R.id.rc_business_view), "挂号"); // read back
        Backend.tap(settings.findViewById(R.id.tv_add_hospital));
        Activity hospitals = Backend.open(AddPushHospitalsActivity.class, Backend.next(settings));
        assertEquals("选择推送医院", ((TextView) hospitals.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView found = hospitals.findViewById(R.id.rv_hospital);
        Backend.tap(Backend.row(found, 4, 0)); // 协和医院
        Backend.tap(Backend.row(found, 4, 1)); // 人民医院
        ((EditText) hospitals.findViewById(R.id.ed_hospital)).setText("协和");
        // With the search text 协和, 协和医院 is the first row, and tapping it again removes it from the
        // choice.
        Backend.tap(Backend.row(found, 0)); // 协和医院 taken back while searching
        // A new mark, so the body below is the hospitals' save and not the business type saved
        // earlier.
        int saved = Backend.mark();
        Backend.tap(hospitals.findViewById(R.id.tv_release));
        String body = Backend.request(saved, "pd/new/setup/push/route").body;
        // Only 人民医院 is left, so a choice tapped again under a search filter must drop out of what
        // is saved.
        assertTrue(body, body.contains("人民医院") && !body.contains("协和医院"));
        Backend.tap(settings.findViewById(R.id.tv_add_department));
        // The departments' screen only has to open from the settings' start intent.
        Backend.open(AddPushDepartmentActivity.class, Backend.next(settings));
    }
}
