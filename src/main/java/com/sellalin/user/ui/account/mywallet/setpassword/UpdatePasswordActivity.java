/*
 * Shows a screen that asks for the current payment password in a split input box and passes it to
 * BankCardPresenter for checking. When the box reports a complete entry, the text is stored in
 * oldPassword and sent through verifyPayPassword. The presenter answers through the
 * BankCardContract.BankCardView callbacks, and only onVerifyPasswordError, onUnbindResult and
 * onUnbindPasswordError do anything here. onVerifyPasswordError hands flag, read from the
 * launching intent, and oldPassword on to SetPasswordActivity. From initViews until onDestroy the
 * activity is registered on the default EventBus, and it finishes itself when the "closeBankCard"
 * string event arrives.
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

public class UpdatePasswordActivity extends BasePresenterActivity<BankCardPresenter> implements BankCardContract.BankCardView {
    /**
     * Copied from the launching intent's "flag" extra in initViews and passed on to
     * SetPasswordActivity unchanged; getStringExtra gives null when the extra is absent.
     */
    private String flag;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_password)
    SplitEditTextView edPassword;
    @BindView(R.id.tv_password_title)
    TextView tvPassWordTitle;
    @BindView(R.id.tv_password_tip)
    TextView tvPassWordTip;
    /**
     * Holds the last complete entry. It is set before verification starts so that
     * onVerifyPasswordError can forward it.
     */
    private String oldPassword;
    private String tempText;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_unbind_password);
    }

    @OnClick({R.id.bt_back})
    void btBack() {
        // Hides the soft keyboard that initViews opened before the screen closes.
        hideKeyboard(context, edPassword);
        finish();
    }

    /**
     * EventBus calls this for every String posted on the default bus, on the posting thread by
     * default. Strings other than "closeBankCard" are ignored.
     */
    @Subscribe
    public void closeBankCard(String event) {
        if ("closeBankCard".equals(event)) {
            finish();
        }
    }

    @Override
    protected void initViews() {
        tvTitle.setText("设置密码");
        tvPassWordTitle.setText("修改密码");
        tvPassWordTip.setText("请输入原密码，以验证身份");
        // Registration makes closeBankCard receive events. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        flag = getIntent().getStringExtra("flag");
        // Focus and keyboard are requested 100 ms later, not straight away, because showSoftInput
        // has no effect until the view can take focus in an attached window.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                edPassword.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edPassword, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
        // Fires once the split box is full. Each completed entry stores the text and starts a new
        // verification, with the context and the box passed along to the presenter.
        edPassword.setOnInputListener(new com.al.open.OnInputListener() {
            @Override
            public void onInputFinished(String text) {
                oldPassword = text;
                presenter.verifyPayPassword(text, context, edPassword);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer holds a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void showAccountLockLoading() {

    }

    @Override
    public void showBindCardLoading() {

    }

    @Override
    public void onBindCardFailed(Object errmsg) {

    }

    @Override
    public void onAccountNotLocked(Object data) {

    }

    @Override
    public void showSetPasswordLoading() {

    }

    @Override
    public void onSetPasswordSuccess(Object data) {

    }

    @Override
    public void onUpdatePasswordSuccess(Object data) {

    }

    @Override
    public void onForgetPasswordSuccess(Object data) {

    }

    @Override
    public void onSendCodeSuccess(Object data) {

    }

    @Override
    public void hideForgetLoading() {

    }

    @Override
    public void showWithdrawRecordLoading() {

    }

    @Override
    public void showWithdrawRecord(WithDrawRecordBean withDrawRecordBean) {

    }

    @Override
    public void showBankTypes(List<BankTypeBean> banks) {

    }

    @Override
    public void showUpdatePasswordLoading() {

    }

    @Override
    public void onWithdrawProgress(Result<Object> result) {

    }

    @Override
    public void showBankCardLoading() {


    }

    /**
     * Posts "closeBankCard" so that every screen subscribed to it finishes, then finishes this
     * one. This activity is still registered at that point, so its own closeBankCard handler
     * receives the event as well.
     */
    @Override
    public void onUnbindResult(Object data) {
        EventBus.getDefault().post("closeBankCard");
        finish();
    }

    @Override
    public void onUnbindPasswordError(Result<Object> result) {
        // Shows the message text carried in the presenter's result.
        showToast(result.msg);
    }

    @Override
    public void showBalanceLoading() {

    }

    @Override
    public void showBalance(Object msg) {

    }

    @Override
    public void hideQueryLoading() {

    }

    @Override
    public void onVerifyPasswordResult(Result<Object> result) {

    }

    @Override
    public void onQueryStatusSuccess(Object data) {

    }

    @Override
    public void onPasswordQueryResult(Object data) {

    }

    @Override
    public void hideVerifyLoading() {

    }

    @Override
    public void showBankCards(List<BankCardListBean> result) {
    }

    @Override
    public void showBankTypeLoading() {

    }

    @Override
    public void onPasswordNotSet() {

    }

    /**
     * Starts SetPasswordActivity with the same flag this screen received and the password entered
     * here.
     */
    @Override
    public void onVerifyPasswordError(Object data) {
        Intent intent= new Intent();
        intent.putExtra("flag",flag);
        intent.putExtra("oldPassword",oldPassword);
        intent.setClass(context,SetPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void onWithdrawSuccess(Object data) {

    }
}
