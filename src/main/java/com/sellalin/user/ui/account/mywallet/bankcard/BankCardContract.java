/*
 * Defines the two sides of the bank-card and wallet screens. The view interface lists the
 * callbacks the presenter invokes with decoded server results, payloads or loading changes. The
 * abstract model declares one request per wallet action, and every request returns the raw
 * response body as an Observable of String. BankCardModel implements the model by wrapping one API
 * service call per method. BankCardPresenter subscribes to those observables, decodes each String
 * into a Result through a ResultSubscriber, and routes code-specific outcomes to the view methods
 * declared here. The model extends RxHelper so that implementations can use its applySchedulers
 * helper.
 */
package com.sellalin.user.ui.account.mywallet.bankcard;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.Result;
import com.sellalin.user.ui.account.mywallet.bean.BankCardListBean;
import com.sellalin.user.ui.account.mywallet.bean.BankTypeBean;
import com.sellalin.user.ui.account.mywallet.bean.BindBankCardReq;
import com.sellalin.user.ui.account.mywallet.bean.ForgetSetPassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.SetPassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.UnbindBankCardReq;
import com.sellalin.user.ui.account.mywallet.bean.UpdatePassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawApplyReq;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawRecordBean;

import java.util.List;

import rx.Observable;

public interface BankCardContract {

    /**
     * Methods typed Result<Object> receive the whole decoded response, including code and msg.
     * Methods typed Object receive either a Result or a bare payload, depending on the presenter
     * call site. List-typed methods get the payload already typed by the subscriber's generic
     * parameter.
     */
    interface BankCardView extends BaseView {

        void onWithdrawSuccess(Object results);

        void showWithdrawRecordLoading();

        void showWithdrawRecord(WithDrawRecordBean withDrawRecordBean);

        void onForgetPasswordSuccess(Object object);

        void showBankCards(List<BankCardListBean> cardBeans);

        void onVerifyPasswordResult(Result<Object> object);

        void showBankTypes(List<BankTypeBean> typeBeans);

        void showBankCardLoading();

        void showBankTypeLoading();

        void onPasswordQueryResult(Object object);

        void onAccountNotLocked(Object object);

        void onSetPasswordSuccess(Object object);

        void showBalance(Object object);

        void onWithdrawProgress(Result<Object> object);

        void showBindCardLoading();

        void onQueryStatusSuccess(Object result);

        void onPasswordNotSet();

        void onBindCardFailed(Object object);

        void onUnbindResult(Object object);

        void onUpdatePasswordSuccess(Object object);

        void onSendCodeSuccess(Object object);

        void hideVerifyLoading();

        void hideForgetLoading();

        void hideQueryLoading();

        void onVerifyPasswordError(Object object);

        void onUnbindPasswordError(Result<Object> object);

        void showSetPasswordLoading();

        void showBalanceLoading();

        void showAccountLockLoading();

        void showUpdatePasswordLoading();
    }

    /**
     * String is the element type of every request, so parsing is left to the subscriber, which is
     * handed a Gson Type for the expected Result shape.
     */
    abstract class AbstractBankCardModel extends RxHelper {
        protected abstract Observable<String> loadBankCards();

        protected abstract Observable<String> loadBankTypes();

        protected abstract Observable<String> queryPayPasswordStatus();

        protected abstract Observable<String> checkAccountLock();

        protected abstract Observable<String> resetPayPassword(ForgetSetPassWordReq forgetSetPassWordReq);

        protected abstract Observable<String> sendResetPasswordCode();

        protected abstract Observable<String> unbindBankCard(UnbindBankCardReq unbindBankCardReq);

        protected abstract Observable<String> queryBalance();

        protected abstract Observable<String> applyWithdraw(WithDrawApplyReq withDrawApplyReq);

        protected abstract Observable<String> loadWithdrawRecord();

        protected abstract Observable<String> bindBankCard(BindBankCardReq bindBankCardReq);

        protected abstract Observable<String> verifyPayPassword(String password);

        protected abstract Observable<String> sendVerifyCode(String mobile);

        protected abstract Observable<String> setPayPassword(SetPassWordReq setReq);

        protected abstract Observable<String> updatePayPassword(UpdatePassWordReq updateReq);
    }

}
