package com.sellalin.user.needs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.MyReleaseDemandHallMyQuotationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer.MyOfferNeedsDetailActivity;
import com.sellalin.user.ui.account.quotationregistration.QuotationGuidActivity;
import com.sellalin.user.ui.account.quotationregistration.QuotationRegisterActivity;
import com.sellalin.user.util.SpUtil;

import org.junit.Before;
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

/** The demand hall as the home's "我的需求" opens it: the quoter's registration, an offer on one of its needs; the Me tab's "已报价" list. */
@RunWith(RobolectricTestRunner.class)
public class HallTest {

    /** Logged in as the first seed user: the stand-in answers each user his own things. */
    @Before
    public void firstUsersSession() {
        SpUtil.put("token", "token-1001");
        SpUtil.put("user_id", "1001");
    }

    private static Activity hall() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyReleaseDemandHallMyQuotationActivity.class)
                .putExtra("isNeed", true).putExtra("flag", "myWyBj");
        return Robolectric.buildActivity(MyReleaseDemandHallMyQuotationActivity.class, open).setup().get();
    }

    /** The hall's "我要报价" on its first need, tapped once the user info is in. */
    private static Intent wantToOffer() {
        int mark = Backend.mark();
        Activity hall = hall();
        RecyclerView rv = Backend.rows(hall.findViewById(R.id.recyclerView), 2);
        assertEquals("在线问诊", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_class_name_type)).getText().toString());
        Backend.request(mark, "app/user/getUser");
        return Backend.await(() -> {
            Backend.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_i_want_an_offer));
            return shadowOf(hall).getNextStartedActivity();
        });
    }

    @Test
    public void anUnregisteredQuoterRegistersBeforeOffering() throws Exception {
        int mark = Backend.mark();
        Intent guide = wantToOffer();
        assertEquals(QuotationGuidActivity.class.getName(), guide.getComponent().getClassName());
        Activity intro = Robolectric.buildActivity(QuotationGuidActivity.class, guide).setup().get();
        Backend.tap(intro.findViewById(R.id.ll_fw_gs));
        QuotationRegisterActivity form = Robolectric.buildActivity(QuotationRegisterActivity.class, Backend.next(intro)).setup().get();
        ShadowDialog.getLatestDialog().dismiss(); // the notice that opens with the form
        File photo = File.createTempFile("certificate", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(photo.getPath());
        int[] slots = {R.id.rl_photo_1, R.id.rl_photo_2, R.id.rl_photo_3};
        int[] deletes = {R.id.iv_delete_1, R.id.iv_delete_2, R.id.iv_delete_3};
        for (int i = 0; i < 3; i++) {
            Backend.tap(form.findViewById(slots[i]));
            ShadowDialog.getLatestDialog().dismiss(); // the camera/gallery sheet; the picker hands its result back for request 188
            form.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
            View delete = form.findViewById(deletes[i]);
            Backend.await(() -> delete.getVisibility() == View.VISIBLE);
        }
        ((EditText) form.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) form.findViewById(R.id.ed_card_no)).setText("110101197005010011");
        ((EditText) form.findViewById(R.id.ed_company)).setText("市第一医院");
        ((EditText) form.findViewById(R.id.ed_department)).setText("内科");
        Backend.tap(form.findViewById(R.id.ll_submit));
        String body = Backend.request(mark, "pd/new/company/auth").body;
        assertTrue(body, body.contains("110101197005010011") && body.contains("files/"));
        Backend.await(() -> form.isFinishing());

        Intent offer = wantToOffer(); // the hall opened again reads the registered user
        assertEquals(MyOfferNeedsDetailActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("101", offer.getStringExtra("id"));
    }

    @Test
    public void makesAnOfferOnANeedOfTheHall() {
        int mark = Backend.mark();
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), MyOfferNeedsDetailActivity.class)
                .putExtra("id", "101").putExtra("type", 1); // as the hall's "我要报价" opens it
        Activity offer = Robolectric.buildActivity(MyOfferNeedsDetailActivity.class, detail).setup().get();
        TextView publisher = offer.findViewById(R.id.tv_doctor_name);
        Backend.await(() -> publisher.length() > 0 ? true : null);
        assertEquals("李四", publisher.getText().toString());
        ((EditText) offer.findViewById(R.id.et_money)).setText("150");
        Backend.tap(offer.findViewById(R.id.tv_release));
        assertEquals("请选择时间", Backend.toast());
        Backend.tap(offer.findViewById(R.id.ll_time));
        ArrayList<View> submit = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        Backend.tap(submit.get(0)); // the date wheels open on today
        Backend.tap(offer.findViewById(R.id.tv_release));
        Backend.tap(Backend.dialogWith(R.id.ll_nm).findViewById(R.id.tv_release));
        String body = Backend.request(mark, "pd/new/fee/add").body;
        assertTrue(body, body.contains("150") && body.contains("101") && body.contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        TextView fee = offer.findViewById(R.id.tv_fee);
        Backend.await(() -> fee.isShown() && fee.length() > 0);
        assertEquals("￥150", fee.getText().toString()); // the screen now shows the offer it keeps

        RecyclerView rv = Backend.rows(hall().findViewById(R.id.recyclerView), 2);
        assertEquals("2", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_int_fee)).getText().toString()); // 2人已报价
        View mine = quoted(2).findViewHolderForAdapterPosition(1).itemView; // the need joins my offers
        assertEquals("李四", ((TextView) mine.findViewById(R.id.tv_doc_name)).getText().toString());
    }

    /** The Me tab's "已报价": my offers on needs not yet decided, once it holds n rows. */
    private static RecyclerView quoted(int n) {
        int mark = Backend.mark();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyReleaseDemandHallMyQuotationActivity.class)
                .putExtra("isOffer", true).putExtra("flag", "myBj").putExtra("name", "已报价");
        FragmentActivity mine = Robolectric.buildActivity(MyReleaseDemandHallMyQuotationActivity.class, open).setup().get();
        Backend.request(mark, "pd/new/about/me/ow");
        View page = mine.getSupportFragmentManager().findFragmentByTag("MyOfferFragment").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView();
        return Backend.rows(page.findViewById(R.id.rc_needs_list), n);
    }

    @Test
    public void listsMyOffersAndOpensOnesDetail() {
        RecyclerView rv = quoted(1);
        assertEquals("王五", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_doc_name)).getText().toString());
        Backend.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = Robolectric.buildActivity(MyOfferNeedsDetailActivity.class, shadowOf((Activity) rv.getContext()).getNextStartedActivity()).setup().get();
        View screen = detail.getWindow().getDecorView();
        Backend.text(screen, "XQ2026121303");
        Backend.text(screen, "2026-12-25(上午)");
        TextView fee = detail.findViewById(R.id.tv_fee);
        Backend.await(() -> fee.length() > 0);
        assertEquals("￥150", fee.getText().toString());
    }
}
