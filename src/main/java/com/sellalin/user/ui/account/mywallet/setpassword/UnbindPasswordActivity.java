/*
 * Asks for the payment password before a bank card is removed. The card id comes from the "id"
 * extra, and each finished entry sends unbindBankCard with that id and the typed password. On
 * onUnbindResult the screen posts "closeBankCard" on the default EventBus and finishes. Every
 * other contract callback has an empty body, so this screen reacts only to that result.
 */
package com.sellalin.user.ui.account.mywallet.setpassword;

import android.content.Context;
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
import com.sellalin.user.ui.account.mywallet.bean.UnbindBankCardReq;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawRecordBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnbindPasswordActivity extends BasePresenterActivity<BankCardPresenter> implements BankCardContract.BankCardView {

    @BindView(R.id.et_password)
    SplitEditTextView edPassword;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Card to remove, read once in initViews; null if the extra is absent.
     */
    private String cardId;

    @OnClick(R.id.ic_back)
    void btBack() {
        hideKeyboard(context, edPassword);
        finish();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_unbind_password);
    }

    @Override
    protected void initViews() {
        // Same fixed title text as the set-password screens.
        tvTitle.setText("设置密码");
        cardId = getIntent().getStringExtra("id");
        // Focus and the soft keyboard are requested 100 ms later, after initViews returns.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                edPassword.requestFocus();
                InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(edPassword, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);

        edPassword.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String s) {
                // The password is not checked locally; the request carries it with the card id,
                // and the context and entry view go to the presenter with it.
                presenter.unbindBankCard(new UnbindBankCardReq(cardId, s), context, edPassword);
            }
        });


    }

    @Override
    public void onUnbindResult(Object result) {
        // Screens listening for this string can close in the same step; the unbind screen then
        // finishes itself.
        EventBus.getDefault().post("closeBankCard");
        finish();
    }

    @Override
    public void onUnbindPasswordError(Result<Object> result) {

    }

    /**
     * The remaining contract callbacks are unused here and left empty.
     */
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
    public void showBindCardLoading() {

    }

    @Override
    public void onBindCardFailed(Object result) {

    }

    @Override
    public void hideQueryLoading() {

    }

    @Override
    public void onPasswordNotSet() {

    }


}
