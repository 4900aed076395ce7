package com.sellalin.user.start;

import android.content.Intent;
import android.widget.EditText;

import com.al.open.SplitEditTextView;
import com.sellalin.user.R;
import com.sellalin.user.baseInfo.ImproveBasicInformationActivity;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.ui.login.BindWeiXinLoginActivity;
import com.sellalin.user.ui.login.GainCodeActivity;
import com.sellalin.user.ui.main.MainActivity;
import com.sellalin.user.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat log-in with a phone not bound yet: bind the phone, enter the code, log in. */
@RunWith(RobolectricTestRunner.class)
public class WeChatBindTest {

    /** WeChat's log-in is reached logged out. */
    @Before
    public void loggedOut() {
        SpUtil.remove("token");
    }

    @After
    public void close() {
        Backend.closeAll();
    }

    /**
     * Every bind screen carries openId "wx-open-1", which later tests expect in the code screen's
     * intent and the log-in body.
     */
    private static BindWeiXinLoginActivity open(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindWeiXinLoginActivity.class).putExtra("openId", "wx-open-1");
        BindWeiXinLoginActivity activity = Robolectric.buildActivity(BindWeiXinLoginActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        return activity;
    }

    @Test
    public void bindsPhoneThenCodeThenLogsIn() {
        int mark = Backend.mark();
        BindWeiXinLoginActivity bind = open("13800000000");
        Backend.tap(bind.findViewById(R.id.iv_no_agree)); // the agreement ticked
        // The code is wanted only once the agreement is ticked; the returned value is the code
        // sent during the tap.
        String sent = Backend.sms("13800000000", () -> Backend.tap(bind.findViewById(R.id.tv_getCode)));
        assertTrue(Backend.request(mark, "app/common/sendAuthenticationCode").body.contains("13800000000"));
        Intent toCode = Backend.next(bind);
        assertEquals(GainCodeActivity.class.getName(), toCode.getComponent().getClassName());
        // The openId is passed on so the log-in can send it with the phone and code.
        assertEquals("wx-open-1", toCode.getStringExtra("openId"));

        GainCodeActivity code = Robolectric.buildActivity(GainCodeActivity.class, toCode).setup().get();
        Backend.request(mark, "app/common/regis/status/13800000000"); // the phone's registration check
        // A registered phone gets this toast from the code screen's check.
        Backend.await(() -> "该手机号已注册".equals(Backend.toast()) ? true : null);
        ((SplitEditTextView) code.findViewById(R.id.et_code)).setText(sent);
        // Setting the whole code on the split field submits it, with no other tap.
        Intent toMain = Backend.next(code);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // a fresh main screen in place of the one opened logged out, which read no user id
        int fresh = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps only the two flags, so other flags on the intent don't matter while both
        // must be set.
        assertEquals(fresh, toMain.getFlags() & fresh);
        String body = Backend.request(mark, "app/common/login/v4").body;
        assertTrue(body, body.contains("\"openid\":\"wx-open-1\"") && body.contains("\"phone\":\"13800000000\"") && body.contains("\"code\":\"" + sent + "\""));
        assertEquals("token-1001", SpUtil.get("token", ""));
        assertEquals("13800000000", SpUtil.get("MOBILE_PHONE", ""));
        Backend.open(MainActivity.class, toMain);
    }

    /** A log-in whose profile is incomplete (isinformation 0) opens the profile completion over the main screen. */
    @Test
    public void incompleteProfileOpensProfileCompletion() {
        // This phone belongs to user 1003, whose profile is incomplete.
        BindWeiXinLoginActivity bind = open("13800000003"); // registered, the profile not completed
        Backend.tap(bind.findViewById(R.id.iv_no_agree)); // the agreement ticked
        String sent = Backend.sms("13800000003", () -> Backend.tap(bind.findViewById(R.id.tv_getCode)));
        GainCodeActivity code = Robolectric.buildActivity(GainCodeActivity.class, Backend.next(bind)).setup().get();
        ((SplitEditTextView) code.findViewById(R.id.et_code)).setText(sent);
        Intent profile = Backend.next(code);
        assertEquals(ImproveBasicInformationActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1003, ((LoginBean) profile.getSerializableExtra("resLoginInfo")).userid);
        // The code screen also started MainActivity, which the profile screen covers.
        assertEquals(MainActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName()); // under it
    }

    /** A phone that no user has: the bind screen tells so, and the log-in with the right code makes the user, whose profile follows. */
    @Test
    public void aNewPhoneBecomesAUserWhoCompletesTheProfile() {
        BindWeiXinLoginActivity bind = open("13900139001");
        Backend.tap(bind.findViewById(R.id.iv_no_agree)); // the agreement ticked
        String sent = Backend.sms("13900139001", () -> Backend.tap(bind.findViewById(R.id.tv_getCode)));
        GainCodeActivity code = Robolectric.buildActivity(GainCodeActivity.class, Backend.next(bind)).setup().get();
        Backend.await(() -> "该手机号未注册".equals(Backend.toast()) ? true : null);
        ((SplitEditTextView) code.findViewById(R.id.et_code)).setText(sent);
        Intent profile = Backend.next(code);
        assertEquals(ImproveBasicInformationActivity.class.getName(), profile.getComponent().getClassName());
        LoginBean user = (LoginBean) profile.getSerializableExtra("resLoginInfo");
        // A new id, above the 1003 of the registered phone before.
        assertTrue(user.userid > 1003);
        assertEquals(0, user.isinformation);
        // The token follows the same pattern: a user id of 1004 gives "token-1004".
        assertEquals("token-" + user.userid, SpUtil.get("token", ""));
    }

    /** The code is asked for only with the agreement ticked. */
    @Test
    public void theCodeWaitsForTheAgreement() {
        int mark = Backend.mark();
        BindWeiXinLoginActivity bind = open("13800000000");
        // Without the agreement ticked the tap only toasts.
        Backend.tap(bind.findViewById(R.id.tv_getCode));
        ShadowLooper.idleMainLooper();
        assertEquals("请勾选用户注册协议及法律声明及隐私政策", Backend.toast());
        // An unchanged mark means no code request was sent.
        assertEquals(mark, Backend.mark());
    }

    @Test
    public void wrongPhoneIsRejected() {
        int mark = Backend.mark();
        // Ten digits, one short of a mobile number, so it is rejected before the agreement is
        // looked at.
        BindWeiXinLoginActivity bind = open("1380013800");
        Backend.tap(bind.findViewById(R.id.tv_getCode));
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确的手机号码", Backend.toast());
        assertEquals(mark, Backend.mark());
        assertNull(shadowOf(bind).getNextStartedActivity());
    }
}
