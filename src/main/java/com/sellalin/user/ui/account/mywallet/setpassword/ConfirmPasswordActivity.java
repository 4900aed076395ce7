/*
 * Second step of entering a payment password: it takes the first entry and a mode from the Intent,
 * asks for the digits again, and sends one presenter request once both entries are equal. The
 * "flag" extra picks the request: "update" sends updatePayPassword with the old password, "forget"
 * sends resetPayPassword with the verification code, and any other value, null included, sends
 * setPayPassword. The request goes out as soon as a matching entry is finished, and again on each
 * tap of complete while the error tip is hidden. The set, update and forget success callbacks
 * close this screen and post "closeBankCard" on the default EventBus.
 */
package com.sellalin.user.ui.account.mywallet.setpassword;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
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
import com.sellalin.user.ui.account.mywallet.bean.ForgetSetPassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.SetPassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.UpdatePassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawRecordBean;
import com.sellalin.user.ui.account.mywallet.bindcard.AddBankCardActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfirmPasswordActivity extends BasePresenterActivity<BankCardPresenter> implements BankCardContract.BankCardView {

    @BindView(R.id.et_password)
    SplitEditTextView edPassword;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * First entry, passed in as the "passWord" extra; every finished second entry is compared with
     * it.
     */
    private String password;
    /**
     * Set only when the second entry equals password, so it stays null until the first match.
     */
    private String confirmPassword;
    private String oldPassword;
    /**
     * Mode string from the "flag" extra; only "update" and "forget" are checked, and every other
     * value is treated as a first-time set.
     */
    private String flag;
    private String veryCode;

    @OnClick(R.id.ic_back)
    void btBack() {
        hideKeyboard(context, edPassword);
        finish();
    }

    @OnClick(R.id.tv_complete)
    void btComplete() {
        // The error tip is hidden only once both entries matched
        if (tvErrorTip.getVisibility() == View.INVISIBLE) {
            // Same three-way choice as in the input listener, resending with the stored
            // confirmPassword; for example flag "forget", code "4321" and entry "123456" build
            // ForgetSetPassWordReq("123456", "123456", "4321").
            if ("update".equals(flag)) {
                presenter.updatePayPassword(new UpdatePassWordReq(oldPassword, confirmPassword, confirmPassword));

            } else if ("forget".equals(flag)) {
                presenter.resetPayPassword(new ForgetSetPassWordReq(confirmPassword, confirmPassword, veryCode));

            } else {
                presenter.setPayPassword(new SetPassWordReq(confirmPassword, confirmPassword));
            }
        } else {
            // A visible tip means the last finished entry did not match, so nothing is sent and a
            // toast is shown instead.
            showToast("两次密码输入不一致");
        }
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_confirm_password);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("设置密码");

        password = getIntent().getStringExtra("passWord");
        flag = getIntent().getStringExtra("flag");
        oldPassword = getIntent().getStringExtra("oldPassword");
        veryCode = getIntent().getStringExtra("veryCode");

        // Posted 100 ms later on this thread's Handler, so the focus and keyboard request run
        // after initViews has returned rather than during setup.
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
                // On a mismatch the tip is shown and confirmPassword keeps its old value, so a
                // later tap on complete only shows the toast until a matching entry is finished.
                if (!password.equals(s)) {
                    tvErrorTip.setVisibility(View.VISIBLE);
                    tvErrorTip.setText("两次密码输入不一致");
                } else {
                    tvErrorTip.setVisibility(View.INVISIBLE);
                    // Stored before sending so btComplete can resend the same value.
                    confirmPassword = s;
                    if ("update".equals(flag)) {
                        presenter.updatePayPassword(new UpdatePassWordReq(oldPassword, confirmPassword, confirmPassword));

                    } else if ("forget".equals(flag)) {
                        presenter.resetPayPassword(new ForgetSetPassWordReq(confirmPassword,confirmPassword, veryCode));

                    } else {
                        presenter.setPayPassword(new SetPassWordReq(confirmPassword, confirmPassword));
                    }
                }
            }
        });


    }

    /**
     * Contract callbacks this screen does not use have empty bodies; only the set, update and
     * forget success callbacks act.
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
    public void onSendCodeSuccess(Object result) {

    }

    @Override
    public void onSetPasswordSuccess(Object result) {
        // Posted before the card screen opens, so a subscriber that finishes on this string, such
        // as SetPasswordActivity, closes as well; AddBankCardActivity is then started and this
        // screen finishes.
        EventBus.getDefault().post("closeBankCard");
        startActivity(new Intent(context, AddBankCardActivity.class));
        finish();
        showToast("设置成功");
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

    /**
     * After an update the flow ends without opening another screen; the event also closes any
     * subscriber that finishes on it, such as SetPasswordActivity.
     */
    @Override
    public void onUpdatePasswordSuccess(Object result) {
        finish();
        EventBus.getDefault().post("closeBankCard");
    }

    /**
     * Same exit as an update: finish, then post the event for the entry screen.
     */
    @Override
    public void onForgetPasswordSuccess(Object result) {
        finish();
        EventBus.getDefault().post("closeBankCard");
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
