/*
 * Drives the wallet and bank-card screens. Each public method asks BankCardModel for one request
 * observable, subscribes a ResultSubscriber built with a Gson Type for the expected Result shape,
 * and adds that subscription to the inherited subscriptions collection. The subscriber overrides
 * then map the outcome onto the view. In most methods, onRequestFinished calls a show- or
 * hide-loading callback after its base call. onResultReceived branches on result.code into either
 * a success callback or a toast of result.msg, and handleData passes the payload on. Password
 * verification and card unbinding use VerifyPasswordObserver and UnbindPasswordObserver, which
 * show dialogs and can start the account-lock check with flowType set to wj.
 */
package com.sellalin.user.ui.account.mywallet.bankcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.al.open.SplitEditTextView;
import com.google.gson.reflect.TypeToken;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.mywallet.bean.BankCardListBean;
import com.sellalin.user.ui.account.mywallet.bean.BankTypeBean;
import com.sellalin.user.ui.account.mywallet.bean.BindBankCardReq;
import com.sellalin.user.ui.account.mywallet.bean.ForgetSetPassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.SetPassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.UnbindBankCardReq;
import com.sellalin.user.ui.account.mywallet.bean.UpdatePassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawApplyReq;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawRecordBean;
import com.sellalin.user.ui.account.mywallet.bindcard.VerifyIdentityActivity;
import com.sellalin.user.util.ToastUtil;

import java.util.List;

public class BankCardPresenter extends BasePresenterImpl<BankCardContract.BankCardView> {
   /**
    * The model is created in the constructor and shared by every request method. The flowType
    * field after it is written by the Verify and Unbind forget-password listeners and is read only
    * in checkAccountLock, where the value wj adds the step of opening identity verification.
    */
   BankCardModel model;
    //entrance
     String flowType;

    public BankCardPresenter() {
       model = new BankCardModel();
    }

    /**
     * Checks whether a pay password exists. The subscriber gets the extra respCodeRule argument 1,
     * as in applyWithdraw and both password observers. A server message with code 1110
     * additionally calls onPasswordNotSet, and every received result is forwarded whole through
     * onPasswordQueryResult.
     */
    public void checkPayPassword() {
        subscriptions.add(model.queryPayPasswordStatus()
                .subscribe(new ResultSubscriber<Object>(BankCardPresenter.this, new TypeToken<Result<Object>>() {
                }.getType(),1) {

                    @Override
                    public void showServerMessage(final Result<Object> result) {
                        super.showServerMessage(result);
                        // 1110 is the only code given its own callback here; other server messages
                        // get only the base handling.
                        if (result.code==1110){
                            view.onPasswordNotSet();
                        }
                    }

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                    }

                    @Override
                    public void onResultReceived(final Result<Object> result) {
                        super.onResultReceived(result);
                        view.onPasswordQueryResult(result);
                    }

                    @Override
                    public void handleData(final Object data) {

                    }
                }));
    }

    public void bindBankCard(BindBankCardReq bindBankCardReq){
        subscriptions.add(model.bindBankCard(bindBankCardReq)
                .subscribe(new ResultSubscriber<Object>(BankCardPresenter.this, new TypeToken<Result<Object>>() {
                }.getType()) {


                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // Called from onRequestFinished after the base call, as is every loading
                        // callback in this class.
                        view.showBindCardLoading();
                    }

                    @Override
                    public void onResultReceived(final Result<Object> result) {
                        super.onResultReceived(result);
                        // Code 1 is the one outcome that only toasts msg. Every other code, 0
                        // included, reaches onBindCardFailed with the whole result, and the view
                        // decides what to show.
                        if (result.code==1){
                            ToastUtil.showAppToast(result.msg);
                        }else {
                            view.onBindCardFailed(result);
                        }
                    }

                    @Override
                    public void handleData(final Object data) {

                    }
                }));
    }

    /**
     * Requests a verification code for mobile. Code 1 is toasted, and whatever payload the base
     * subscriber hands to handleData goes to onSendCodeSuccess.
     */
    public void sendVerifyCode(String mobile){
        subscriptions.add(model.sendVerifyCode(mobile)
                .subscribe(new ResultSubscriber<Object>(BankCardPresenter.this, new TypeToken<Result<Object>>() {
                }.getType()) {


                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.hideVerifyLoading();
                    }

                    @Override
                    public void onResultReceived(final Result<Object> result) {
                        super.onResultReceived(result);
                        // Here only code 1 is toasted, whereas sendResetPasswordCode toasts every
                        // code except 0. Both methods send the payload to onSendCodeSuccess.
                        if (result.code==1){
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(final Object data) {
                        view.onSendCodeSuccess(data);
                    }
                }));
    }

    /**
     * Takes no argument, unlike sendVerifyCode, so no mobile number goes into this request.
     */
    public void sendResetPasswordCode() {
        subscriptions.add(model.sendResetPasswordCode()
                .subscribe(new ResultSubscriber<Object>(BankCardPresenter.this, new TypeToken<Result<Object>>() {
                }.getType()) {

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.hideQueryLoading();
                    }

                    @Override
                    public void onResultReceived(final Result<Object> result) {
                        super.onResultReceived(result);
                        if (result.code!=0){
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(final Object data) {
                        view.onSendCodeSuccess(data);
                    }
                }));
    }

    public void resetPayPassword(ForgetSetPassWordReq forgetSetPassWordReq) {
        subscriptions.add(model.resetPayPassword(forgetSetPassWordReq)
                .subscribe(new ResultSubscriber<Object>(BankCardPresenter.this, new TypeToken<Result<Object>>() {
                }.getType()) {

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.hideForgetLoading();
                    }

                    @Override
                    public void onResultReceived(final Result<Object> result) {
                        super.onResultReceived(result);
                        // Only code 0 counts as success and hands the whole result to
                        // onForgetPasswordSuccess. Any other code is shown as a toast of msg, and
                        // the view gets no failure callback from this override.
                        if (result.code==0){
                            view.onForgetPasswordSuccess(result);
                        }else {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(final Object data) {

                    }
                }));
    }

    /**
     * isShow goes straight to the subscriber constructor and is not read anywhere else in this
     * class. Without an onResultReceived override, the view sees only the payload through
     * showBalance and the finish through showBalanceLoading.
     */
    public void queryBalance(boolean isShow) {
        subscriptions.add(model.queryBalance()
                .subscribe(new ResultSubscriber<Object>(BankCardPresenter.this, new TypeToken<Result<Object>>() {
                }.getType(), isShow) {


                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showBalanceLoading();
                    }

                    @Override
                    public void handleData(final Object data) {
                        view.showBalance(data);
                    }
                }));
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type Result<List<BankCardListBean>>
     * at runtime, which a plain class literal would lose to erasure, so handleData can be typed as
     * a list of card beans.
     */
    public void loadBankCards() {
        subscriptions.add(model.loadBankCards()
                .subscribe(new ResultSubscriber<List<BankCardListBean>>(BankCardPresenter.this, new TypeToken<Result<List<BankCardListBean>>>() {
                }.getType()) {


                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showBankCardLoading();
                    }

                    @Override
                    public void handleData(final List<BankCardListBean> data) {
                        view.showBankCards(data);
                    }
                }));
    }

    /**
     * Same pattern as loadBankCards, with the type Result<List<BankTypeBean>>.
     */
    public void loadBankTypes() {
        subscriptions.add(model.loadBankTypes()
                .subscribe(new ResultSubscriber<List<BankTypeBean>>(BankCardPresenter.this, new TypeToken<Result<List<BankTypeBean>>>() {
                }.getType()) {

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showBankTypeLoading();
                    }

                    @Override
                    public void handleData(final List<BankTypeBean> data) {
                        view.showBankTypes(data);
                    }
                }));
    }

    /**
     * Account lock check. On code 0, the view is notified. On any other code, a one-button dialog
     * shows msg.
     */
    public void checkAccountLock(final Context context) {
        subscriptions.add(model.checkAccountLock()
                .subscribe(new ResultSubscriber<Object>(BankCardPresenter.this, new TypeToken<Result<Object>>() {
                }.getType()) {


                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showAccountLockLoading();
                    }

                    @Override
                    public void onResultReceived(final Result<Object> result) {
                        super.onResultReceived(result);
                        if (result.code==0){
                            // When flowType is wj, VerifyIdentityActivity is opened with the extra
                            // flag=forget, and onAccountNotLocked still follows. For any other
                            // flowType, including null, only onAccountNotLocked runs. Putting the
                            // constant first in equals keeps a null flowType from throwing.
                            if ("wj".equals(flowType)){
                                Intent intent = new Intent();
                                intent.putExtra("flag", "forget");
                                // The caller's context both starts this activity and, on failure,
                                // owns the dialog below.
                                intent.setClass(context, VerifyIdentityActivity.class);
                                context.startActivity(intent);
                            }
                            view.onAccountNotLocked(result);
                               }else {
                            // The failure dialog reuses dialog_ty with the cancel button hidden.
                            // Confirm only dismisses the dialog, so nothing is retried and this
                            // override sends the view nothing.
                            final CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                            TextView mCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                            TextView mConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
                            TextView mText = (TextView) dialog.findViewById(R.id.tv_content);
                            mText.setText(result.msg);
                            mCancel.setVisibility(View.GONE);
                            mConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void handleData(final Object data) {

                    }
                }));
    }

    public void loadWithdrawRecord() {
        subscriptions.add(model.loadWithdrawRecord()
                .subscribe(new ResultSubscriber<WithDrawRecordBean>(BankCardPresenter.this, new TypeToken<Result<WithDrawRecordBean>>() {
                }.getType()) {


                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showWithdrawRecordLoading();
                    }

                    @Override
                    public void onResultReceived(final Result<WithDrawRecordBean> result) {
                        super.onResultReceived(result);
                        // Non-zero codes are toasted here, while the payload reaches
                        // showWithdrawRecord from handleData; the two overrides act independently.
                        if (result.code!=0){
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(final WithDrawRecordBean data) {
                        view.showWithdrawRecord(data);
                    }
                }));
    }

    /**
     * Hands all result handling to VerifyPasswordObserver. The presenter is passed twice: once
     * typed, so the observer can reach view and flowType, and once as the base presenter its
     * superclass needs. context and passwordView serve the error dialogs.
     */
    public void verifyPayPassword(String password, final Context context, final SplitEditTextView passwordView) {
        subscriptions.add(model.verifyPayPassword(password)
                .subscribe(new VerifyPasswordObserver(BankCardPresenter.this, BankCardPresenter.this, new TypeToken<Result<Object>>() {
                }.getType(), 1, context, passwordView)));
    }

    public void setPayPassword(final SetPassWordReq setReq) {
        subscriptions.add(model.setPayPassword(setReq)
                .subscribe(new ResultSubscriber<Object>(BankCardPresenter.this, new TypeToken<Result<Object>>() {
                }.getType()) {


                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showSetPasswordLoading();
                    }

                    @Override
                    public void onResultReceived(final Result<Object> result) {
                        super.onResultReceived(result);
                        // Code 0 reports success with the whole result, and other codes toast msg.
                        // updatePayPassword follows the same rule.
                        if (result.code==0){
                            view.onSetPasswordSuccess(result);
                        }else {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(final Object data) {

                    }
                }));
    }

    /**
     * Mirrors verifyPayPassword, but uses UnbindPasswordObserver, whose view callbacks are
     * onUnbindResult and onUnbindPasswordError.
     */
    public void unbindBankCard(final UnbindBankCardReq unbindBankCardReq, final Context context, final SplitEditTextView passwordView) {
        subscriptions.add(model.unbindBankCard(unbindBankCardReq)
                .subscribe(new UnbindPasswordObserver(BankCardPresenter.this, BankCardPresenter.this, new TypeToken<Result<Object>>() {
                }.getType(), 1, context, passwordView)));
    }

    public void updatePayPassword(UpdatePassWordReq updateReq) {
        subscriptions.add(model.updatePayPassword(updateReq)
                .subscribe(new ResultSubscriber<Object>(BankCardPresenter.this, new TypeToken<Result<Object>>() {
                }.getType()) {

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.showUpdatePasswordLoading();
                    }

                    @Override
                    public void onResultReceived(final Result<Object> result) {
                        super.onResultReceived(result);
                        if (result.code==0){
                            view.onUpdatePasswordSuccess(result);
                        }else {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(final Object data) {

                    }
                }));
    }

    /**
     * Every server message is forwarded to onWithdrawProgress after base handling, whatever its
     * code. A received result with code 0 goes to onWithdrawSuccess; otherwise msg is toasted.
     */
    public void applyWithdraw(WithDrawApplyReq withDrawApplyReq) {
        subscriptions.add(model.applyWithdraw(withDrawApplyReq)
                .subscribe(new ResultSubscriber<Object>(BankCardPresenter.this, new TypeToken<Result<Object>>() {
                }.getType(),1) {


                    @Override
                    public void showServerMessage(final Result<Object> result) {
                        super.showServerMessage(result);
                        view.onWithdrawProgress(result);
                    }
                    // The finish override only calls super, so no loading callback follows a
                    // withdrawal request.
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                    }

                    @Override
                    public void onResultReceived(final Result<Object> result) {
                        super.onResultReceived(result);

                        if (result.code==0){
                            view.onWithdrawSuccess(result);
                        }else {
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(final Object data) {

                    }
                }));
    }


}
