/*
 * Verification-code screen that shows where the code was sent, runs a 60-second resend countdown,
 * and logs in once the split input reports the code as finished. initViews reads the phone,
 * openId, login info and origin screen from the Intent, starts the countdown and connects the
 * input to presenter.newLogin. On success, onNewLoginSuccess stores the session in SpUtil, posts
 * refresh events, sets the push alias and opens MainActivity in a cleared task. For an incomplete
 * profile it then calls onLoginCompleted, which opens ImproveBasicInformationActivity. A resend
 * tap asks for a new code, and onCodeSent restarts the countdown.
 */
package com.sellalin.user.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.al.open.SplitEditTextView;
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
import org.greenrobot.eventbus.Subscribe;

/**
 * Of the LoginView callbacks, only onNewLoginSuccess, onLoginCompleted, onNewLoginFailure and
 * onCodeSent do anything.
 */
public class GainCodeActivity extends BasePresenterActivity<LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.tv_code_send)
    TextView tv_code_send;
    @BindView(R.id.et_code)
    SplitEditTextView et_code;
    @BindView(R.id.title_tv)
    TextView TvTitle;
    /**
     * initViews creates the timer, and onCodeSent replaces it after cancelling the old one, so two
     * timers never drive tvGetCode at once.
     */
    private SmsCountDownTimer countDownTimer;
    private String phone;
    /**
     * Comes from the FROM_ACTIVITY extra, which BindWeiXinLoginActivity never sets. Whether it is
     * blank decides if the refresh events are posted, and it is passed on to MainActivity.
     */
    private String fromActivity;
    private LoginBean loginInfo;
    private String openId;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_gain_code);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {

    }

    @Override
    public void onNewLoginSuccess(LoginBean resLoginInfo) {
        // Kept so onLoginCompleted can forward the latest login info.
        this.loginInfo = resLoginInfo;
        // Any exception below is printed and swallowed, and the steps after it are skipped,
        // including opening MainActivity.
        try {
            resLoginInfo.toString();
            // The session is kept before the refresh events, whose requests (the home's) carry it;
            // userid + "" stores the id as a String.
            SpUtil.put("token", resLoginInfo.token);
            SpUtil.put("user_id", resLoginInfo.userid + "");
            if (StringUtils.isBlankString(fromActivity)) {
                EventBus.getDefault().post("Refresh");
                EventBus.getDefault().post("RefreshTx");
                EventBus.getDefault().post(resLoginInfo);
            }
            // Registers the user id, as a String, as the alias under the type PATIENT_ANDROID; the
            // result callback ignores the outcome.
            MyApplication.getInstance().getPushAgent().setAlias(resLoginInfo.userid + "", "PATIENT_ANDROID", (isSuccess, message) -> {
            });
            // telClickKey counts as true when unset. Its value is copied into telDialogKey, and
            // Refresh1 is posted only when it is true and fromActivity is blank.
            if ((boolean) SpUtil.get(AppConstants.telClickKey, true)) {
                if (StringUtils.isBlankString(fromActivity)) {
                    EventBus.getDefault().post("Refresh1");
                }
                SpUtil.put(AppConstants.telDialogKey, true);
            } else {
                SpUtil.put(AppConstants.telDialogKey, false);
            }
            // Saves the phone under two keys and sets the login flag that onLoginCompleted later
            // removes.
            SpUtil.put("mobile", phone);
            SpUtil.put("MOBILE_PHONE", phone);
            SpUtil.put("login", "1");
            Intent intent = new Intent(GainCodeActivity.this, MainActivity.class);
            // A fresh main screen, as NewLoginActivity opens it: the one left below read the logged-out session.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("resLoginInfo", resLoginInfo);
            intent.putExtra("FROM_ACTIVITY", fromActivity);
            startActivity(intent);
            // 0: profile incomplete, its completion opens over the main screen.
            if (resLoginInfo.isinformation == 0) {
                onLoginCompleted();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginCompleted() {
        // Clears the login flag set in onNewLoginSuccess before opening profile completion.
        SpUtil.remove("login");
        Intent intent = new Intent(GainCodeActivity.this, ImproveBasicInformationActivity.class);
        intent.putExtra("resLoginInfo", loginInfo);
        startActivity(intent);
    }

    @Override
    public void onRegisterSuccess(LoginBean loginBean) {

    }

    @Override
    public void onRegisterFailure(Result<LoginBean> result) {

    }

    @Override
    public void onNewLoginFailure(Result<LoginBean> result) {
        // Only codes 1 and 2 show the server message; any other code fails with no feedback.
        switch (result.code) {
            case 1:
            case 2:
                showToast(result.msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginFailure(Result<LoginBean> result) {

    }

    @Override
    public void onUploadSuccess(Result<Object> result) {

    }

    @Override
    public void onLogoutSuccess(Result<Object> result) {

    }

    @Override
    public void onCodeSent(Result<Object> result) {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        //开启倒计时
        countDownTimer = new SmsCountDownTimer(tvGetCode, 60000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void onLoginWithBodySuccess(LoginBean loginEntry) {

    }

    @Override
    public void onNetworkError() {
    }
    @Override
    public void onInfoLoaded(Object body) {
    }

    @Override
    public void onRegistrationStatus(Result<Object> result) {

    }

    @Override
    public void onSendCodeFinished() {
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        TvTitle.setVisibility(View.GONE);
        loginInfo = (LoginBean) getIntent().getSerializableExtra("resLoginInfo");
        openId = getIntent().getStringExtra("openId");
        fromActivity = getIntent().getStringExtra("FROM_ACTIVITY");
        phone = getIntent().getStringExtra("telephone");
        // If the telephone extra is absent, phone is null and the text ends in the word null.
        tv_code_send.setText("验证码已发送至" + phone);
        //开启倒计时
        countDownTimer = new SmsCountDownTimer(tvGetCode, 60000L, 1000L);
        countDownTimer.start();
        // Called when the split field reports that input is finished; the code, phone and openId
        // go to newLogin together with fixed arguments.
        et_code.setOnInputListener(new com.al.open.OnInputListener() {
            @Override
            public void onInputFinished(String string) {
                presenter.newLogin(new NewLoginReq(et_code.getText().toString().trim(), phone, "1", 1,openId));
            }
        });
        // checkRegistration runs only when openId is non-null and non-empty.
        if (!TextUtils.isEmpty(openId)) {
            presenter.checkRegistration(phone);
        }

    }

    /**
     * Both subscribers see every String event; this one acts on finishActivity and the next on
     * finishGainActivity.
     */
    @Subscribe
    public void finishActivityActivity(String message) {
        if ("finishActivity".equals(message)) {
            finish();
        }
    }
    @Subscribe
    public void finishGainActivity(String message) {
        if ("finishGainActivity".equals(message)) {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops the countdown from updating tvGetCode after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_getCode)
    void btGetCode() {
        // Resends to the phone taken from the Intent; the reply restarts the countdown through
        // onCodeSent.
        presenter.getVerifyCode(new CodeReq(phone, 1));
    }

}
