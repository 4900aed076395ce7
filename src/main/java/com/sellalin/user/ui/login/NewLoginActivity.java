/*
 * Log-in screen that uses a phone number and an SMS code and drives LoginPresenter through the
 * LoginView callbacks. The code button and the log-in button both validate the phone first with
 * checkPhone, which also stores the trimmed number in phone for later steps. Log-in also needs the
 * agreement ticked and a code entered. onCodeSent starts a countdown on the code button,
 * onNewLoginSuccess saves the session and moves to the main screen, and onNewLoginFailure shows
 * the server message or opens registration. The remaining view callbacks do nothing here.
 */
package com.sellalin.user.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellalin.user.R;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.baseInfo.ImproveBasicInformationActivity;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.bean.NewLoginReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.ui.main.MainActivity;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.StringUtils;
import com.sellalin.user.view.SmsCountDownTimer;

import org.greenrobot.eventbus.EventBus;

/**
 * The live log-in screen: phone and SMS code, log-in v4. A reply with code 1109 (phone not
 * registered) opens RegisteredActivity. On success the session is kept as GainCodeActivity keeps
 * it, then a fresh MainActivity opens, with the profile completion over it when isinformation is 0.
 */
public class NewLoginActivity extends BasePresenterActivity<LoginPresenter> implements LoginContract.LoginView {
    private EditText edPhone;
    private EditText edCode;
    private TextView tvGetCode;
    private ImageView ivAgreeGx;
    private SmsCountDownTimer countDownTimer;
    /**
     * Starts unticked, so log-in is refused until the user taps the agreement icon.
     */
    private boolean agreed = false;
    /**
     * The opener's "FROM_ACTIVITY" extra. When it is blank, the success path posts the refresh
     * events; it is also passed on to MainActivity.
     */
    private String fromActivity;
    private String phone;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_new_login);
    }

    @Override
    protected void initViews() {
        fromActivity = getIntent().getStringExtra("FROM_ACTIVITY");
        edPhone = findViewById(R.id.et_phone);
        edCode = findViewById(R.id.ed_code);
        tvGetCode = findViewById(R.id.tv_getCode);
        ivAgreeGx = findViewById(R.id.iv_agree_gx);
        // Prefills the last number that a successful log-in saved.
        edPhone.setText((String) SpUtil.get("MOBILE_PHONE", ""));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_registered).setOnClickListener(v -> startActivity(new Intent(context, RegisteredActivity.class)));
        tvGetCode.setOnClickListener(v -> {
            if (checkPhone()) {
                presenter.getVerifyCode(new CodeReq(phone, 1));
            }
        });
        ivAgreeGx.setOnClickListener(v -> {
            agreed = !agreed;
            ivAgreeGx.setImageResource(agreed ? R.drawable.icon_agree : R.drawable.icon_no_gx);
        });
        findViewById(R.id.btn_now_login).setOnClickListener(v -> {
            if (!checkPhone()) {
                return;
            }
            // The agreement is checked before the code, so when both are missing only the
            // agreement message shows.
            if (!agreed) {
                showToast("请勾选用户注册协议及法律声明及隐私政策");
            } else if (TextUtils.isEmpty(edCode.getText().toString().trim())) {
                showToast("请输入验证码");
            } else {
                presenter.newLogin(new NewLoginReq(edCode.getText().toString().trim(), phone, "1", 1, null));
            }
        });
    }

    private boolean checkPhone() {
        phone = edPhone.getText().toString().trim();
        // Only emptiness and length are checked: any text of at least 11 characters passes, so 12
        // characters pass and 10 fail.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            showToast("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    @Override
    public void onCodeSent(Result<Object> result) {
        // Any running countdown is cancelled first, so two timers never drive the same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60000 ms in steps of 1000 ms gives sixty one-second ticks.
        countDownTimer = new SmsCountDownTimer(tvGetCode, 60000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void onNewLoginSuccess(LoginBean resLoginInfo) {
        // The session is kept before the refresh events, whose requests (the home's) carry it.
        SpUtil.put("token", resLoginInfo.token);
        // The id is turned into text by concatenation before it is stored.
        SpUtil.put("user_id", resLoginInfo.userid + "");
        if (StringUtils.isBlankString(fromActivity)) {
            EventBus.getDefault().post("Refresh");
            EventBus.getDefault().post("RefreshTx");
            EventBus.getDefault().post(resLoginInfo);
        }
        // The push alias is the user id under the "PATIENT_ANDROID" type, and the callback ignores
        // its result.
        MyApplication.getInstance().getPushAgent().setAlias(resLoginInfo.userid + "", "PATIENT_ANDROID", (isSuccess, message) -> {
        });
        // telClickKey defaults to true when it was never saved, and its value is copied into
        // telDialogKey. "Refresh1" is posted only when it is true and the screen was opened
        // without an origin.
        if ((boolean) SpUtil.get(AppConstants.telClickKey, true)) {
            if (StringUtils.isBlankString(fromActivity)) {
                EventBus.getDefault().post("Refresh1");
            }
            SpUtil.put(AppConstants.telDialogKey, true);
        } else {
            SpUtil.put(AppConstants.telDialogKey, false);
        }
        SpUtil.put("mobile", phone);
        SpUtil.put("MOBILE_PHONE", phone);
        // A fresh main screen with the log-in: the one left below read the logged-out session.
        Intent main = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops the whole back stack, this screen included, so the new
        // main screen becomes the root.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        main.putExtra("FROM_ACTIVITY", fromActivity);
        main.putExtra("resLoginInfo", resLoginInfo);
        // 1: profile complete, 0: not yet, and the profile completion opens over the main screen; the "login" flag
        // waits for the profile as in GainCodeActivity.
        if (resLoginInfo.isinformation == 0) {
            SpUtil.remove("login");
            Intent profile = new Intent(context, ImproveBasicInformationActivity.class);
            profile.putExtra("resLoginInfo", resLoginInfo);
            // startActivities places main below profile, so finishing the profile screen returns
            // to the main screen.
            startActivities(new Intent[]{main, profile});
        } else {
            SpUtil.put("login", "1");
            startActivity(main);
        }
        finish();
    }

    @Override
    public void onNewLoginFailure(Result<LoginBean> result) {
        // Also called after a success (code 0), which is left alone.
        if (result.code == 1 || result.code == 2) {
            showToast(result.msg);
        } else if (result.code == 1109) {
            // Uses a fixed message when the server sends none.
            showToast(TextUtils.isEmpty(result.msg) ? "该手机号未注册，请先注册" : result.msg);
            // This screen is not finished, so it stays below the registration screen.
            startActivity(new Intent(context, RegisteredActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so the timer stops updating tvGetCode once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void onInfoLoaded(Object data) {
    }

    @Override
    public void onLoginSuccess(LoginBean data) {
    }

    @Override
    public void onRegisterSuccess(LoginBean data) {
    }

    @Override
    public void onRegisterFailure(Result<LoginBean> data) {
    }

    @Override
    public void onLoginCompleted() {
    }

    @Override
    public void onLoginFailure(Result<LoginBean> data) {
    }

    @Override
    public void onLoginWithBodySuccess(LoginBean data) {
    }

    @Override
    public void onUploadSuccess(Result<Object> data) {
    }

    @Override
    public void onLogoutSuccess(Result<Object> data) {
    }

    @Override
    public void onRegistrationStatus(Result<Object> data) {
    }

    @Override
    public void onSendCodeFinished() {
    }
}
