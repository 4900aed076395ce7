/*
 * Screen that verifies the user with an SMS code before handing on to SetPasswordActivity.
 * initViews sets the title, shows the phone number saved under "mobile", keeps the incoming "flag"
 * extra and registers with EventBus. A successful code send starts a countdown on the send-code
 * label. btNext forwards the flag and the typed code to SetPasswordActivity, and a posted
 * "closeBankCard" string closes the screen. The screen implements the whole BankCardView contract,
 * but only onSendCodeSuccess does anything; every other callback is empty.
 */
package com.sellalin.user.ui.account.mywallet.bindcard;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.Result;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardContract;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardPresenter;
import com.sellalin.user.ui.account.mywallet.bean.BankCardListBean;
import com.sellalin.user.ui.account.mywallet.bean.BankTypeBean;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawRecordBean;
import com.sellalin.user.ui.account.mywallet.setpassword.SetPasswordActivity;
import com.sellalin.user.view.CountBankDown;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VerifyIdentityActivity extends BasePresenterActivity<BankCardPresenter> implements BankCardContract.BankCardView {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Mode received as the "flag" extra (WithdrawActivity sends "forget"), passed on unchanged to
     * SetPasswordActivity.
     */
    private String intentFlag;
    /**
     * Stays null until a code has been sent, which is why onDestroy checks it before cancelling.
     */
    private CountBankDown countDownTimer;

    @BindView(R.id.ed_bank_phone)
    TextView edBankPhone;

    @BindView(R.id.ed_bank_code)
    EditText edBankCode;

    @BindView(R.id.tv_band_code)
    TextView tvBandCode;

    @Override
    public void showBankTypes(List<BankTypeBean> list) {

    }

    @Override
    public void showBankCards(List<BankCardListBean> list) {

    }

    @Override
    public void showWithdrawRecord(WithDrawRecordBean r) {

    }

    @Override
    public void onPasswordQueryResult(Object o) {

    }

    @Override
    public void onSetPasswordSuccess(Object o) {

    }

    @Override
    public void onVerifyPasswordResult(Result<Object> r) {

    }

    @Override
    public void onAccountNotLocked(Object o) {

    }

    @Override
    public void onForgetPasswordSuccess(Object o) {

    }

    @Override
    public void onWithdrawProgress(Result<Object> r) {

    }

    @Override
    public void onBindCardFailed(Object o) {

    }


    @Override
    public void onSendCodeSuccess(Object o) {
        // Drives the countdown on the send-code label, built from 60000L and 1000L, and is kept in
        // the field so onDestroy can cancel it.
        countDownTimer = new CountBankDown(tvBandCode, 60000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void onVerifyPasswordError(Object o) {

    }

    @Override
    public void onUpdatePasswordSuccess(Object o) {

    }

    @Override
    public void onWithdrawSuccess(Object o) {

    }

    @Override
    public void onQueryStatusSuccess(Object o) {

    }

    @Override
    public void onUnbindResult(Object o) {

    }

    @Override
    public void showBalance(Object o) {

    }

    @Override
    public void onUnbindPasswordError(Result<Object> r) {

    }

    @Override
    public void showBankCardLoading() {

    }

    @Override
    public void showBankTypeLoading() {

    }

    @Override
    public void showWithdrawRecordLoading() {

    }

    @Override
    public void hideQueryLoading() {

    }

    @Override
    public void hideVerifyLoading() {

    }

    @Override
    public void showSetPasswordLoading() {

    }

    @Override
    public void showAccountLockLoading() {

    }

    @Override
    public void showUpdatePasswordLoading() {

    }

    @Override
    public void hideForgetLoading() {

    }

    @Override
    public void onPasswordNotSet() {

    }

    @Override
    public void showBindCardLoading() {

    }

    @Override
    public void showBalanceLoading() {

    }

    @OnClick(R.id.left_text)
    void btBack() {
        finish();
    }

    @OnClick(R.id.tv_band_code)
    void btBindCode() {
        // The send-code button asks the presenter for the forgotten-password SMS code. The countdown
        // starts when onSendCodeSuccess is called back.
        presenter.sendResetPasswordCode();
    }

    /**
     * EventBus delivers every posted String here, and only the exact tag "closeBankCard" finishes
     * the screen.
     */
    @Subscribe
    public void closeBankCard(String tag) {
        if ("closeBankCard".equals(tag)) {
            finish();
        }

    }

    @OnClick(R.id.tv_next)
    void btNext() {
        // An empty code stops here with a toast; format and length are not checked, so any
        // non-empty text goes on.
        if (TextUtils.isEmpty(edBankCode.getText().toString())) {
            showToast("请输入验证码");
        } else {
            Intent intent = new Intent();
            // The flag travels under "flag" and the code under "veryCode"; the receiving screen
            // must read these same keys.
            intent.putExtra("flag", intentFlag);
            intent.putExtra("veryCode", edBankCode.getText().toString());
            intent.setClass(context, SetPasswordActivity.class);
            startActivity(intent);
        }
    }


    @Override
    protected void initViews() {
        tvTitle.setText("验证身份");
        // Registering here pairs with unregistering in onDestroy, so closeBankCard receives events
        // only in between.
        EventBus.getDefault().register(this);
        intentFlag = getIntent().getStringExtra("flag");
        // Shows the number stored under "mobile", falling back to an empty string, cast to String.
        edBankPhone.setText((String) SpUtil.get("mobile", ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_verify_identity);
    }
}
