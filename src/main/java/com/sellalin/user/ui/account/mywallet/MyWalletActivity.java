/*
 * Shows the wallet screen and drives its two flows through the presenter, whose results come back
 * through the BankCardView callbacks below. The balance is queried on every resume and written
 * into tvWalletMoney by showBalance. The bank card row checks the pay password, then
 * onPasswordNotSet opens password setup or onPasswordQueryResult opens the card list or the
 * add-card screen. The withdraw row checks the account lock; onAccountNotLocked loads the cards,
 * and showBankCards opens withdrawal when cards exist or else a dialog that sets pendingAction and
 * reruns the password check so its result opens add-card. Callbacks this screen does not use are
 * left empty.
 */
package com.sellalin.user.ui.account.mywallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.Result;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.account.accountrecord.AccountRecordActivity;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardContract;
import com.sellalin.user.ui.account.mywallet.bankcard.BankCardPresenter;
import com.sellalin.user.ui.account.mywallet.bean.BankCardListBean;
import com.sellalin.user.ui.account.mywallet.bean.BankTypeBean;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawRecordBean;
import com.sellalin.user.ui.account.mywallet.bindcard.AddBankCardActivity;
import com.sellalin.user.ui.account.mywallet.bindcard.BankCardListActivity;
import com.sellalin.user.ui.account.mywallet.bindcard.WithdrawActivity;
import com.sellalin.user.ui.account.mywallet.setpassword.SetPasswordActivity;

import java.util.List;

/**
 * @desc 我的钱包
 */
public class MyWalletActivity extends BasePresenterActivity<BankCardPresenter> implements BankCardContract.BankCardView {

    /**
     * Assigned by MyWalletActivity_ViewBinding, which writes these fields directly, so they cannot
     * be private.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wallet_money)
    TextView tvWalletMoney;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_my_wallet);
    }

    /**
     * Querying here instead of in initViews reloads the balance each time the screen comes back to
     * the foreground, such as after returning from the withdraw or card screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.queryBalance(true);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("我的钱包");
    }

    @OnClick(R.id.rl_account_record)
    void btAccountRecord() {
        context.startActivity(new Intent(context,AccountRecordActivity.class));
    }

    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }

    /**
     * Opens no screen itself; the password callbacks decide where it leads, and with pendingAction
     * null onPasswordQueryResult opens the card list.
     */
    @OnClick(R.id.rl_bank_card)
    void btBankCard() {
        presenter.checkPayPassword();
    }

    @OnClick(R.id.rl_tx)
    void btTx() {
        // Starts the withdraw flow; an account that is not locked continues in onAccountNotLocked,
        // which loads the cards.
        presenter.checkAccountLock(context);
    }

    @Override
    public void showBalanceLoading() {

    }

    @Override
    public void hideQueryLoading() {

    }

    @Override
    public void onQueryStatusSuccess(Object data) {

    }

    /**
     * The balance query's result fills the wallet amount here, via toString().
     */
    @Override
    public void showBalance(Object data) {
        // data must be non-null, since toString() is called on it.
        tvWalletMoney.setText(data.toString());
    }

    @Override
    public void showSetPasswordLoading() {

    }

    @Override
    public void onSetPasswordSuccess(Object data) {

    }

    @Override
    public void showUpdatePasswordLoading() {

    }

    @Override
    public void onUpdatePasswordSuccess(Object data) {

    }

    @Override
    public void showAccountLockLoading() {

    }

    @Override
    public void hideVerifyLoading() {

    }

    @Override
    public void onSendCodeSuccess(Object data) {

    }

    @Override
    public void onForgetPasswordSuccess(Object data) {

    }

    @Override
    public void hideForgetLoading() {

    }

    @Override
    public void onVerifyPasswordResult(Result<Object> result) {

    }

    @Override
    public void onVerifyPasswordError(Object data) {

    }

    /**
     * Second step of the withdraw flow: the card list it loads is handled by showBankCards.
     */
    @Override
    public void onAccountNotLocked(Object data) {
        presenter.loadBankCards();
    }

    /**
     * Null until the empty-card dialog sets it to "addCard"; cleared once it has routed.
     */
    private String pendingAction;

    /**
     * Clearing pendingAction here drops an add-card request from the empty-card dialog when a
     * password must be set first, so the next bank card tap opens the list.
     */
    @Override
    public void onPasswordNotSet() {
        startActivity(new Intent(context,SetPasswordActivity.class));
        pendingAction = null;
    }

    @Override
    public void onPasswordQueryResult(Object data) {
        // Only the dialog's confirm button sets "addCard"; null or any other value opens the card
        // list.
        if ("addCard".equals(pendingAction)) {
            startActivity(new Intent(context, AddBankCardActivity.class));
        } else {
            startActivity(new Intent(context, BankCardListActivity.class));
        }
        // Reset after routing so a later tap on the bank card row goes to the list again.
        pendingAction = null;
    }

    @Override
    public void showBindCardLoading() {

    }

    @Override
    public void onBindCardFailed(Object data) {

    }

    @Override
    public void onUnbindPasswordError(Result<Object> result) {

    }

    @Override
    public void onUnbindResult(Object data) {

    }

    @Override
    public void showBankCardLoading() {

    }

    @Override
    public void showBankTypeLoading() {

    }

    /**
     * Result of loadBankCards in the withdraw flow: an empty list means withdrawal cannot go
     * ahead, so a dialog offers to add a card instead of opening WithdrawActivity.
     */
    @Override
    public void showBankCards(List<BankCardListBean> data) {
        if (data.size() == 0) {
            final CustomDialog dialog1 = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
            TextView tv_cancel = dialog1.findViewById(R.id.tv_cancel);
            TextView tv_confirm = dialog1.findViewById(R.id.tv_confirm);
            TextView tv_content = dialog1.findViewById(R.id.tv_content);
            tv_content.setText("使用提现功能需要添加一张支持提现的储蓄卡");
            tv_confirm.setText("添加储蓄卡");
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog1.dismiss();
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before checkPayPassword so that the password result, routed in
                    // onPasswordQueryResult, opens AddBankCardActivity.
                    pendingAction = "addCard";
                    presenter.checkPayPassword();
                    dialog1.dismiss();
                }
            });
            dialog1.show();
        } else {
            startActivity(new Intent(context, WithdrawActivity.class));

        }
    }

    @Override
    public void showBankTypes(List<BankTypeBean> data) {

    }

    @Override
    public void showWithdrawRecordLoading() {

    }

    @Override
    public void showWithdrawRecord(WithDrawRecordBean data) {

    }

    @Override
    public void onWithdrawSuccess(Object data) {

    }

    @Override
    public void onWithdrawProgress(Result<Object> result) {

    }
}
