package com.sellalin.user.needs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.MyReleaseDemandHallMyQuotationActivity;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.myoffer.MyOfferNeedsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The demand hall as the Me tab's "我要报价" opens it, and a first offer on one of its needs; the Me tab's "已报价" list. */
@RunWith(RobolectricTestRunner.class)
public class HallTest {

    @Test
    public void listsTheDemandHallAndMakesAnOffer() {
        int mark = Backend.mark();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyReleaseDemandHallMyQuotationActivity.class)
                .putExtra("isNeed", true).putExtra("flag", "myWyBj");
        Activity hall = Robolectric.buildActivity(MyReleaseDemandHallMyQuotationActivity.class, open).setup().get();
        RecyclerView rv = Backend.rows(hall.findViewById(R.id.recyclerView), 2);
        assertEquals("在线问诊", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_class_name_type)).getText().toString());
        Backend.request(mark, "app/user/getUser");
        Intent detail = Backend.await(() -> {
            Backend.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_i_want_an_offer));
            return shadowOf(hall).getNextStartedActivity();
        });
        assertEquals(MyOfferNeedsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("id"));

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
    }

    @Test
    public void listsMyOffers() {
        int mark = Backend.mark();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyReleaseDemandHallMyQuotationActivity.class)
                .putExtra("isOffer", true).putExtra("flag", "myBj").putExtra("name", "已报价");
        FragmentActivity mine = Robolectric.buildActivity(MyReleaseDemandHallMyQuotationActivity.class, open).setup().get();
        Backend.request(mark, "pd/new/about/me/ow");
        View page = mine.getSupportFragmentManager().findFragmentByTag("MyOfferFragment").getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":1").getView();
        RecyclerView rv = Backend.rows(page.findViewById(R.id.rc_needs_list), 2);
        assertEquals("张三", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_doc_name)).getText().toString());
    }
}
