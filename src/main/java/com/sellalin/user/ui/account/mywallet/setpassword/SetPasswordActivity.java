/*
 * First step of entering a payment password: once the split entry is filled, it starts
 * ConfirmPasswordActivity with the typed value and passes on the mode, old password and
 * verification code it received. The screen stays open underneath. It registers with the default
 * EventBus in initViews and unregisters in onDestroy, so a "closeBankCard" string posted by the
 * confirm step finishes it as well. Every presenter callback of the contract has an empty body
 * here, and no request is sent from this screen.
 */
package com.sellalin.user.ui.account.mywallet.setpassword;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.al.open.SplitEditTextView;
import com.al.open.OnInputListener;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardContract;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardPresenter;
import com.sellalin.user.ui.account.mywallet.bean.BankCardListBean;
import com.sellalin.user.ui.account.mywallet.bean.BankTypeBean;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawRecordBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SetPasswordActivity extends BasePresenterActivity<BankCardPresenter> implements BankCardContract.BankCardView {

    @BindView(R.id.et_password)
    SplitEditTextView edPassword;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * These three extras are only carried forward to the confirm step; this screen does not use
     * them otherwise.
     */
    private String flag;
    private String oldPassword;
    private String veryCode;

    @OnClick(R.id.ic_back)
    void btBack() {
        hideKeyboard(context, edPassword);
        finish();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_set_password);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("设置密码");
        // Registered here and unregistered in onDestroy, so closeBankCard can be delivered while
        // this screen is alive.
        EventBus.getDefault().register(this);
        flag = getIntent().getStringExtra("flag");
        oldPassword = getIntent().getStringExtra("oldPassword");
        veryCode = getIntent().getStringExtra("veryCode");


        // Delayed by 100 ms, so focus and the soft keyboard are requested after setup has
        // returned.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                edPassword.requestFocus();
                InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(edPassword, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);

        // Fires when the entry is complete; the typed value is not checked here.
        edPassword.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String s) {
                Intent intent = new Intent();
                // Keys must match what ConfirmPasswordActivity reads: "passWord", "flag",
                // "oldPassword" and "veryCode"; null values pass through as null.
                intent.putExtra("passWord", s);
                intent.putExtra("flag", flag);
                intent.putExtra("oldPassword", oldPassword);
                intent.putExtra("veryCode", veryCode);
                intent.setClass(context, ConfirmPasswordActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus stops holding this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus, on the posting thread; only the exact
     * "closeBankCard" text closes the screen, and other strings are ignored.
     */
    @Subscribe
    public void closeBankCard(String result) {
        if ("closeBankCard".equals(result)) {
            finish();
        }
    }

    /**
     * No presenter call is made from this screen, and each contract callback below is left empty.
     */
    @Override
    public void showBindCardLoading() {

    }

    @Override
    public void onBindCardFailed(Object result) {

    }

    @Override
    public void onUnbindResult(Object result) {

    }

    @Override
    public void onUnbindPasswordError(Result<Object> result) {

    }

    @Override
    public void onWithdrawProgress(Result<Object> result) {

    }

    @Override
    public void showBankCardLoading() {

    }

    @Override
    public void showBankCards(List<BankCardListBean> bankCards) {

    }

    @Override
    public void showAccountLockLoading() {

    }

    @Override
    public void hideVerifyLoading() {

    }

    @Override
    public void onAccountNotLocked(Object result) {

    }

    @Override
    public void onForgetPasswordSuccess(Object result) {

    }

    @Override
    public void onSendCodeSuccess(Object result) {

    }

    @Override
    public void onSetPasswordSuccess(Object result) {

    }

    @Override
    public void showSetPasswordLoading() {

    }

    @Override
    public void onVerifyPasswordError(Object result) {

    }

    @Override
    public void onVerifyPasswordResult(Result<Object> result) {

    }

    @Override
    public void showUpdatePasswordLoading() {

    }

    @Override
    public void onUpdatePasswordSuccess(Object result) {

    }

    @Override
    public void showBankTypeLoading() {

    }

    @Override
    public void showBankTypes(List<BankTypeBean> types) {

    }

    @Override
    public void showWithdrawRecordLoading() {

    }

    @Override
    public void hideForgetLoading() {

    }

    @Override
    public void showWithdrawRecord(WithDrawRecordBean bean) {

    }

    @Override
    public void hideQueryLoading() {

    }

    @Override
    public void onQueryStatusSuccess(Object result) {

    }

    @Override
    public void onWithdrawSuccess(Object result) {

    }

    @Override
    public void showBalanceLoading() {

    }

    @Override
    public void showBalance(Object result) {

    }

    @Override
    public void onPasswordQueryResult(Object result) {

    }

    @Override
    public void onPasswordNotSet() {

    }


}
