/*
 * Registration screen: the user fills in phone, verification code, name and age, picks a gender,
 * and enters a month when the age is 0 or 1. Tapping the code button asks LoginPresenter for a
 * code, and onCodeSent starts a countdown on that button. Tapping register sends a RegisterReq
 * through the presenter; success closes the screen with a toast, and failure codes 1 and 2 show
 * the server message. The countdown timer is cancelled in onDestroy.
 */
package com.sellalin.user.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.bean.RegisterReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.ui.web.WebViewActivity;
import com.sellalin.user.view.RequiredFieldsWatcher;
import com.sellalin.user.view.SmsCountDownTimer;

/**
 * 注册
 */
public class RegisteredActivity extends BasePresenterActivity<LoginPresenter>
        implements LoginContract.LoginView {

    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_sex_man)
    TextView tvSexMan;
    @BindView(R.id.tv_sex_woman)
    TextView tvSexWoman;
    @BindView(R.id.ed_age)
    EditText edAge;
    @BindView(R.id.ed_month)
    EditText edMonth;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_now_register)
    TextView tvNowRegister;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_name)
    EditText edName;
    private SmsCountDownTimer countDownTimer;
    /**
     * Starts as "1", matching the man button; btSexMan sets "1" and btSexWoman sets "2", and
     * btRegister sends whichever was set last.
     */
    private String gender = "1";

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_registered);
    }

    @Override
    protected void initViews() {
        SpannableStringBuilder style = new SpannableStringBuilder(tvAgree.getText().toString());
        // Recolours characters from index 10 up to 35 and from 37 to the end of the agreement
        // text; setSpan throws if the text has fewer than 37 characters. SPAN_EXCLUSIVE_INCLUSIVE
        // lets text added at a span's end take its colour.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_agree)), 10, 35, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_agree)), 37, tvAgree.getText().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAgree.setText(style);

        setupAgeWatcher();
        setupRegisterButton();
    }

    /**
     * 设置年龄输入监听
     */
    private void setupAgeWatcher() {
        edAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the exact texts "0" and "1" show the month fields: typing "1" shows them,
                // then "10" hides them again. INVISIBLE keeps their space, so the layout does not
                // shift.
                if ("0".equals(s.toString()) || "1".equals(s.toString())) {
                    edMonth.setVisibility(View.VISIBLE);
                    tvMonth.setVisibility(View.VISIBLE);
                } else {
                    edMonth.setVisibility(View.INVISIBLE);
                    tvMonth.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 设置注册按钮状态
     */
    private void setupRegisterButton() {
        RequiredFieldsWatcher buttonWatcher = new RequiredFieldsWatcher(tvNowRegister);
        // edMonth is not among the watched fields.
        buttonWatcher.watchFields(edPhone, edCode, edName, edAge);

        // The listener only swaps the button's background drawable to match isValid.
        buttonWatcher.setValidationListener(isValid -> {
            if (isValid) {
                tvNowRegister.setBackgroundResource(R.drawable.shape_btn_pressed_login);
            } else {
                tvNowRegister.setBackgroundResource(R.drawable.shape_btn_normal_login);
            }
        });
    }

    @OnClick(R.id.tv_agree)
    void btAgree() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEB_TILENAME", "注册协议");
        intent.putExtra("WEB_URL", ApiEndpoints.patientHashUrl + "protocoldoctor");
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void btBack() {
        finish();
    }

    @OnClick(R.id.tv_get_code)
    void btGetCode() {
        // A phone is accepted when its trimmed text has at least 11 characters: 10 digits are
        // rejected with a toast, while 11 or more pass, and the request then carries the untrimmed
        // text.
        if(TextUtils.isEmpty(edPhone.getText().toString().trim())||edPhone.getText().toString().trim().length()<11) {
        showToast("请输入正确的手机号码");
        }else {
            presenter.getVerifyCode(new CodeReq(edPhone.getText().toString(), 2));
        }
    }

    @OnClick(R.id.btn_now_register)
    void btRegister() {
        // Same phone check as btGetCode; name, code and age are not checked here.
        if(TextUtils.isEmpty(edPhone.getText().toString().trim())||edPhone.getText().toString().trim().length()<11) {
            showToast("请输入正确的手机号码");
        }else {
            // Arguments follow RegisterReq's constructor order. Gender varies with the sex buttons,
            // and the month is edMonth's text while it shows and is filled, else "1".
            presenter.register(new RegisterReq(edAge.getText().toString(), edCode.getText().toString(),
                    edMonth.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(edMonth.getText()) ? edMonth.getText().toString() : "1",
                    edName.getText().toString(), edPhone.getText().toString(), "1", gender, "2"));
        }
    }

    @OnClick(R.id.tv_sex_man)
    void btSexMan() {
        tvSexMan.setBackground(getResources().getDrawable(R.drawable.shape_gender_press_bg));
        tvSexWoman.setBackground(getResources().getDrawable(R.drawable.shape_gender_nomarl_bg));
        tvSexMan.setTextColor(getResources().getColor(R.color.white));
        tvSexWoman.setTextColor(getResources().getColor(R.color.color_black));
        gender = "1";
    }

    @OnClick(R.id.tv_sex_woman)
    void btSexWoman() {
        tvSexMan.setBackground(getResources().getDrawable(R.drawable.shape_gender_nomarl_bg));
        tvSexWoman.setBackground(getResources().getDrawable(R.drawable.shape_gender_press_bg));
        tvSexMan.setTextColor(getResources().getColor(R.color.color_black));
        tvSexWoman.setTextColor(getResources().getColor(R.color.white));
        gender = "2";
    }

    /**
     * Empty bodies here and below only satisfy LoginView; this screen acts on onCodeSent,
     * onRegisterSuccess and onRegisterFailure.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onInfoLoaded(Object result) {
    }

    @Override
    public void onSendCodeFinished(){

    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void onLoginSuccess(LoginBean data) {

    }

    @Override
    public void onCodeSent(Result<Object> result) {
        // Counts down 60 seconds in 1-second ticks on the code button; each successful send
        // creates a new timer and overwrites the field.
        countDownTimer = new SmsCountDownTimer(tvGetCode, 60000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void onRegisterSuccess(LoginBean data) {
        showToast("注册成功");
        finish();
    }

    @Override
    public void onRegisterFailure(Result<LoginBean> res) {
        // Only codes 1 and 2 show msg; any other failure code, for example 3, passes silently.
        switch (res.code) {
            case 1:
            case 2:
                showToast(res.msg);
                break;
        }
    }



    @Override
    public void onLoginCompleted() {
    }

    @Override
    public void onLoginFailure(Result<LoginBean> res) {

    }

    @Override
    public void onLoginWithBodySuccess(LoginBean res) {
    }

    @Override
    public void onUploadSuccess(Result<Object> res) {
    }

    @Override
    public void onNewLoginSuccess(LoginBean res) {
    }

    @Override
    public void onNewLoginFailure(Result<LoginBean> res) {
    }

    @Override
    public void onLogoutSuccess(Result<Object> res) {
    }

    @Override
    public void onRegistrationStatus(Result<Object> res) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching tvGetCode after the screen is gone; the null check
        // covers a screen closed before any code was sent.
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
