/*
 * Drives the phone log-in screens under Robolectric against the shared Backend helper, checking
 * which screen each step starts, the bodies sent to the log-in and register endpoints, and the
 * token and user id left in SpUtil. Each test takes a Backend.mark() before acting and reads the
 * requests recorded after it with Backend.request(mark, path), so a later mark narrows the search
 * to later calls. On failure paths, no activity may start and no token may be saved.
 */
package com.sellalin.user.start;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.sellalin.user.R;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.baseInfo.ImproveBasicInformationActivity;
import com.sellalin.user.ui.login.LoginActivity;
import com.sellalin.user.ui.login.NewLoginActivity;
import com.sellalin.user.ui.login.RegisteredActivity;
import com.sellalin.user.ui.main.MainActivity;
import com.sellalin.user.util.SpUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log-in on NewLoginActivity: phone and SMS code, log-in v4, code 1109 to registration, the profile gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void backend() {
        // Called once before any test for its effect on the backend; the mark it returns is
        // discarded.
        Backend.mark();
    }

    /** The log-in screen is reached logged out. */
    @Before
    public void loggedOut() {
        // aWrongCodeIsRefused asserts an empty token at its end, which holds only because no token
        // is present before it starts.
        SpUtil.remove("token");
    }

    private static NewLoginActivity open(String phone, String code) {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.ed_code)).setText(code);
        // The agreement toggle is tapped after the fields are set, so callers only need to tap the
        // log-in button.
        Backend.tap(activity.findViewById(R.id.iv_agree_gx));
        return activity;
    }

    @Test
    public void logsInWithPhoneAndCode() {
        int mark = Backend.mark();
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        Backend.logIn(activity, "13800000000");

        Intent next = Backend.next(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The log-in request must carry the typed phone as a JSON string field.
        assertTrue(Backend.request(mark, "app/common/login/v4").body.contains("\"phone\":\"13800000000\""));
        // The backend answers this phone with user 1001, whose token and id are saved before the
        // screen moves on.
        assertEquals("token-1001", SpUtil.get("token", ""));
        assertEquals("1001", SpUtil.get("user_id", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyPhoneIsRejectedOnTheScreen() {
        int mark = Backend.mark();
        NewLoginActivity activity = open("", "123456");
        Backend.tap(activity.findViewById(R.id.btn_now_login));
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确的手机号码", Backend.toast());
        // An unchanged mark shows that the check stopped the log-in before any request was sent.
        assertEquals(mark, Backend.mark());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A phone that no user has: the log-in sends it to the registration, whose user then logs in to the profile completion. */
    @Test
    public void aNewPhoneRegistersThenLogsInToItsProfile() {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        Backend.logIn(activity, "13900139000");
        Intent next = Backend.next(activity);
        assertEquals(RegisteredActivity.class.getName(), next.getComponent().getClassName());

        int mark = Backend.mark();
        RegisteredActivity register = Robolectric.buildActivity(RegisteredActivity.class, next).setup().get();
        Backend.tap(register.findViewById(R.id.tv_agree)); // the agreement's web page keeps its route
        String agreement = shadowOf(register).getNextStartedActivity().getStringExtra("WEB_URL");
        assertTrue(agreement.endsWith("/#/protocoldoctor"));
        assertTrue(Backend.page(agreement).contains("<section id=protocoldoctor title=注册协议 hidden>欢迎注册本应用")); // its text, shown by the route
        ((EditText) register.findViewById(R.id.ed_phone)).setText("13900139000");
        ((EditText) register.findViewById(R.id.ed_name)).setText("李四");
        ((EditText) register.findViewById(R.id.ed_age)).setText("30");
        String code = Backend.sms("13900139000", () -> Backend.tap(register.findViewById(R.id.tv_get_code)));
        ((EditText) register.findViewById(R.id.ed_code)).setText(code);
        Backend.tap(register.findViewById(R.id.tv_sex_woman));
        Backend.tap(register.findViewById(R.id.btn_now_register));
        String body = Backend.request(mark, "app/common/register/v3").body;
        // Tapping the woman option sends sex as "2"; the body is the failure message, so a
        // mismatch shows what was sent.
        assertTrue(body, body.contains("\"phone\":\"13900139000\"") && body.contains("\"sex\":\"2\""));
        // Backend.await keeps polling while the lambda returns null, so this waits until the
        // registration screen finishes.
        Backend.await(() -> register.isFinishing() ? true : null);
        assertEquals("注册成功", Backend.toast());

        ((EditText) activity.findViewById(R.id.ed_code)).setText(code);
        Backend.tap(activity.findViewById(R.id.btn_now_login));
        Intent profile = Backend.next(activity);
        assertEquals(ImproveBasicInformationActivity.class.getName(), profile.getComponent().getClassName());
        Intent main = shadowOf(activity).getNextStartedActivity(); // a fresh main screen under the profile completion
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking with the flag checks that CLEAR_TASK is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LoginBean user = (LoginBean) profile.getSerializableExtra("resLoginInfo");
        assertEquals("token-" + user.userid, SpUtil.get("token", ""));
        // The new phone got its own account, distinct from user 1001 of the known phone.
        assertTrue(user.userid != 1001);
        assertEquals("", SpUtil.get("login", ""));
    }

    /** An infant's months, in the month field that an age of 0 shows, go with the sign-up of both forms. */
    @Test
    public void anInfantsMonthsGoWithBothSignUpForms() {
        int mark = Backend.mark();
        RegisteredActivity register = Backend.open(RegisteredActivity.class, null);
        ((EditText) register.findViewById(R.id.ed_phone)).setText("13900139002");
        ((EditText) register.findViewById(R.id.ed_age)).setText("0");
        ((EditText) register.findViewById(R.id.ed_month)).setText("5");
        Backend.tap(register.findViewById(R.id.btn_now_register));
        String body = Backend.request(mark, "app/common/register/v3").body;
        // With an age of 0 the month field is sent as well: here age "0" and month "5".
        assertTrue(body, body.contains("\"age\":\"0\"") && body.contains("\"month\":\"5\""));

        LoginActivity login = Backend.open(LoginActivity.class, new Intent().putExtra("isRetrun", true));
        Backend.logIn(login, "13900139003"); // a phone of no account: the log-in's dialog registers it
        // Waits until some shown dialog holds the register button id, and takes the first such
        // dialog.
        Dialog dialog = Backend.await(() -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.btn_now_register) != null).findFirst().orElse(null));
        ((EditText) dialog.findViewById(R.id.ed_name)).setText("王小宝");
        ((EditText) dialog.findViewById(R.id.ed_age)).setText("0");
        ((EditText) dialog.findViewById(R.id.ed_month)).setText("7");
        // A fresh mark makes the next lookup skip the first form's register request, so the body
        // read is the dialog's.
        mark = Backend.mark();
        Backend.tap(dialog.findViewById(R.id.btn_now_register));
        body = Backend.request(mark, "app/common/register/v3").body;
        assertTrue(body, body.contains("\"age\":\"0\"") && body.contains("\"month\":\"7\""));
        // This class has no @After hook, so the test calls closeAll itself at its end.
        Backend.closeAll();
    }

    @Test
    public void aWrongCodeIsRefused() {
        NewLoginActivity activity = open("13800000000", "");
        // Backend.sms taps the get-code view and returns the code sent to the phone.
        String code = Backend.sms("13800000000", () -> Backend.tap(activity.findViewById(R.id.tv_getCode)));
        ((EditText) activity.findViewById(R.id.ed_code)).setText(code.equals("000000") ? "111111" : "000000");
        Backend.tap(activity.findViewById(R.id.btn_now_login));
        // Passes once the toast shown is the wrong-code message.
        Backend.await(() -> "验证码错误".equals(Backend.toast()) ? true : null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", SpUtil.get("token", ""));
    }
}
