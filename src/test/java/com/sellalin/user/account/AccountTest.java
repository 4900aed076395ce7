package com.sellalin.user.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.user.R;
import com.sellalin.user.bean.PersonBean;
import com.sellalin.user.ui.account.BasicPersonActivity;
import com.sellalin.user.ui.account.SettingActivity;
import com.sellalin.user.ui.account.TwoCodeActivity;
import com.sellalin.user.ui.account.coupon.CouponListActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.vip.SuggestionsActivity;
import com.sellalin.user.util.SpUtil;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's screens against the backend stand-in: QR card, profile, coupons, feedback, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static BackendServer server;

    /** The app reads backend.url once: the start tests' server when those are compiled, else one of its own. */
    @BeforeClass
    public static void startBackend() throws Exception {
        try {
            java.lang.reflect.Field field = Class.forName("com.sellalin.user.start.Backend").getDeclaredField("SERVER");
            field.setAccessible(true);
            server = (BackendServer) field.get(null);
        } catch (ClassNotFoundException e) {
            server = BackendServer.start(0);
            System.setProperty("backend.url", server.url());
        }
    }

    static <T> T await(Supplier<T> check) {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            T found = check.get();
            if (found != null) {
                return found;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    static BackendServer.Request request(int mark, String path) {
        return await(() -> {
            List<BackendServer.Request> all = server.requests();
            return all.subList(mark, all.size()).stream().filter(r -> r.path.equals(path)).findFirst().orElse(null);
        });
    }

    /** The text of the latest toast, a plain one or the app's own (utils.ToastUtil). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void qrCardAsksForTheFriendCodeOfTheStoredUser() {
        SpUtil.put("user_id", "1001");
        PersonBean person = new PersonBean();
        person.name = "Zhang San";
        person.gender = 1;
        person.age = 56;
        int mark = server.requests().size();
        TwoCodeActivity activity = Robolectric.buildActivity(TwoCodeActivity.class,
                new Intent().putExtra("personInfo", person)).setup().get();
        assertTrue(request(mark, "app/friend/getPatientFriendCode").body.contains("\"userid\":\"1001\""));
        assertEquals("Zhang San", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("男   56岁", ((TextView) activity.findViewById(R.id.tv_age)).getText().toString());
    }

    @Test
    public void profileFormIsFilledFromTheStoredRecord() {
        BasicPersonActivity activity = Robolectric.buildActivity(BasicPersonActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.ed_name);
        await(() -> name.getText().length() > 0 ? name : null);
        assertEquals("Zhang San", name.getText().toString());
        assertEquals("13800000000", ((EditText) activity.findViewById(R.id.ed_phone)).getText().toString());
    }

    @Test
    public void couponsOfTheFirstTabAreTheUnusedOnes() {
        int mark = server.requests().size();
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        assertTrue(request(mark, "coupon/list").body.contains("\"unused\""));
        RecyclerView list = activity.findViewById(R.id.rc_coupon_list);
        await(() -> list.getAdapter().getItemCount() == 3 ? list : null); // two coupons and the footer
    }

    @Test
    public void feedbackNeedsTextBeforeItIsSent() {
        SuggestionsActivity activity = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        int mark = server.requests().size();
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals("请先填写您的问题和意见", toast());
        ((EditText) activity.findViewById(R.id.et_word)).setText("The reminder rings twice");
        activity.findViewById(R.id.tv_save).performClick();
        assertTrue(request(mark, "feedback/save").body.contains("The reminder rings twice"));
        await(() -> activity.isFinishing() ? activity : null);
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheLogin() {
        SpUtil.put("token", "t-1");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int mark = server.requests().size();
        activity.findViewById(R.id.ll_login_out).performClick();
        request(mark, "app/common/logout");
        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SpUtil.get("token", ""));
    }
}
