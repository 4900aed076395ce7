/*
 * Screen where the user enters a phone number to request a verification code before moving on to
 * GainCodeActivity. A text watcher shows a clear icon while the field has text. It also enables
 * and recolors the get-code button only for 11-character numbers that ClickUtils.isPhoneNumber
 * accepts. A tap on the button checks the number and the agreement toggle again, then asks the
 * presenter for a code. The presenter's onCodeSent callback opens GainCodeActivity with the phone,
 * plus the login info and openId read from the Intent in initViews. EventBus registration lasts
 * from initViews to onDestroy, and the screen closes itself on the string events finishActivity or
 * logout.
 */
package com.sellalin.user.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements LoginView, but only onCodeSent does anything; every other view callback is empty.
 */
public class BindWeiXinLoginActivity extends BasePresenterActivity<LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.et_phone)
    EditText edPhone;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.iv_no_agree)
    ImageView ivNoAgree;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_login_one_key)
    TextView tv_login_one_key;
    @BindView(R.id.title_tv)
    TextView TvTitle;
    @BindView(R.id.title_view)
    View titleView;
    /**
     * Starts false, so a code request is refused until the user taps the agreement icon; btNoAgree
     * flips it.
     */
    private boolean agreed = false;
    /**
     * Trimmed field text, refreshed by the watcher after each edit.
     */
    private String phone;
    private String nickname;
    private String unionId;
    private String openId;
    /**
     * Read from the resLoginInfo extra in initViews and passed on unchanged to GainCodeActivity in
     * onCodeSent.
     */
    private LoginBean loginInfo;
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_wei_chat_bind_login);
    }

    /**
     * 监听手机号
     */
    private void initPhoneWatcher() {
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tests the raw, untrimmed text, so a field holding only spaces still shows the
                // clear icon.
                if (TextUtils.isEmpty(s)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = edPhone.getText().toString().trim();
                // Restyles the button only while it is clickable; otherwise it keeps its last
                // background and enabled state.
                if (tvGetCode.isClickable()) {
                    // Example: 13800001111 has 11 characters and enables the button if
                    // isPhoneNumber accepts it; 1380000111 has 10 and disables it.
                    if (TextUtils.isEmpty(phone) || phone.length() != 11 || !ClickUtils.isPhoneNumber(phone)) {
                        tvGetCode.setBackgroundResource(R.drawable.shape_btn_login_dark);
                        tvGetCode.setEnabled(false);
                    } else {
                        tvGetCode.setBackgroundResource(R.drawable.shape_btn_login);
                        tvGetCode.setEnabled(true);
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        TvTitle.setText("绑定手机");
        // getSerializableExtra and getStringExtra return null when an extra is absent, and
        // onCodeSent then forwards null.
        loginInfo = (LoginBean) getIntent().getSerializableExtra("resLoginInfo");
        openId = getIntent().getStringExtra("openId");
        // Needed for the @Subscribe methods below to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initPhoneWatcher();
    }
    /**
     * Both subscribers receive every posted String, and each one reacts only to its own message.
     */
    @Subscribe
    public void finishActivityActivity(String message) {
        if ("finishActivity".equals(message)) {
            finish();
        }
    }
    @Subscribe
    public void logState(String message) {
        if ("logout".equals(message)) {
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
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

    }

    @Override
    public void onLoginCompleted() {

    }

    @Override
    public void onRegisterSuccess(LoginBean loginBean) {

    }

    @Override
    public void onRegisterFailure(Result<LoginBean> result) {

    }

    @Override
    public void onNewLoginFailure(Result<LoginBean> result) {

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
        // Reads the phone from the field at the moment the reply arrives, not from the phone
        // field.
        Intent intent = new Intent(BindWeiXinLoginActivity.this, GainCodeActivity.class);
        intent.putExtra("telephone", edPhone.getText().toString().trim());
        intent.putExtra("resLoginInfo", loginInfo);
        intent.putExtra("openId", openId);
        startActivity(intent);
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


    @OnClick(R.id.tv_login_one_key)
    void LoginOnKey() {
        finish();
    }
    @OnClick(R.id.iv_back)
    void back() {
        hideKeyboard(context, edPhone);
        finish();
    }

    @OnClick(R.id.iv_clear)
    void btClear() {
        edPhone.setText("");
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_getCode)
    void btGetCode() {
        // The field must be non-empty, at least 11 chars, and pass isPhoneNumber. The watcher
        // above is stricter and needs exactly 11. The phone is checked first, then agreement.
        if (!TextUtils.isEmpty(edPhone.getText().toString().trim()) && edPhone.getText().toString().trim().length() >= 11 && ClickUtils.isPhoneNumber(edPhone.getText().toString().trim()) ) {
            if (!agreed) {
                showToast("请勾选用户注册协议及法律声明及隐私政策");
                return;
            }
            // Only the presenter call is made here; the reply is handled in onCodeSent, which
            // opens the code screen.
            presenter.getVerifyCode(new CodeReq(edPhone.getText().toString().trim(), 1));
        } else {
            showToast("请输入正确的手机号码");
        }
    }

    /**
     * 同意
     */
    @OnClick(R.id.iv_no_agree)
    void btNoAgree() {
        // Toggles agreed and swaps the icon at the same time, so the flag and the image always
        // match.
        if (agreed == false) {
            agreed = true;
            ivNoAgree.setImageResource(R.drawable.icon_agree);
        } else {
            agreed = false;
            ivNoAgree.setImageResource(R.drawable.icon_no_gx);
        }
    }

}
