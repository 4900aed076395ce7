/*
 * Declares the contract between the wallet screens' view and model. IBankCardView has a success
 * and failure callback pair for each of fifteen backend operations. IBankCardModel declares one
 * abstract request for each of those operations, and every request returns the raw response as an
 * Observable of String. A presenter starts a model request, parses the response, and reports back
 * through the matching view callback. BankCardModel and BankCardPresenter in this package fill the
 * model and presenter roles.
 */
package com.sellalin.user.ui.account.mywallet.mvp;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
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
     * Callbacks the presenter calls on its view. A success callback takes the parsed payload, the
     * whole Result or a list, depending on the operation. A failure callback takes either nothing
     * or the Result envelope.
     */
    interface IBankCardView extends BaseView {

        void IsSetPassWordSuccess(Object o);

        void IsSetPassWordFail();

        void setPassWordSuccess(Object o);

        void setPassWordFail();

        void bindCardCodeSuccess(Object o);

        void bindCardCodeFail();

        void bindBankCardSuccess(Object result);

        void bindBankCardFail();

        void getBankCardListSuccess(List<BankCardListBean> result);

        void getBankCardListFail();

        void unbindBankCardSuccess(Object result);

        /**
         * Receives the whole Result so the view can read its code and msg; the presenter calls
         * this after it has already shown its own dialog.
         */
        void unbindBankCardFail(Result<Object> result);

        void isPassWordOkSuccess(Object result);

        /**
         * Like unbindBankCardFail, this gets the full Result after the presenter's password dialog
         * is already on screen.
         */
        void isPassWordOkFail(Result<Object> result);

        void updatePassWordSuccess(Object result);

        void updatePassWordFail();

        void forgetPassWordCodeSuccess(Object result);

        void forgetPassWordCodeFail();

        void forgetSetPassWordSuccess(Object result);

        void forgetSetPassWordFail();

        void getWithDrawRecordSuccess(WithDrawRecordBean result);

        void getWithDrawRecordFail();

        void withDrawApplySuccess(Object result);

        /**
         * Receives the Result of a failed withdrawal so the view can act on its code or message.
         */
        void withDrawApplyFail(Result<Object> result);

        void getBalanceInfoFail();

        void getBalanceInfoSuccess(Object result);

        void getBankCardTypeListSuccess(List<BankTypeBean> result);

        void getBankCardTypeListFail();

        void getIsAccountLockStatusSuccess(Object result);

        void getIsAccountLockStatusFail();
    }



    /**
     * Abstract so that BankCardModel can supply the network calls; extending BaseModel gives
     * implementations the io_main helper they wrap every request with.
     */
    abstract class IBankCardModel extends BaseModel {

        /**
         * Each request emits the unparsed response body as a String, and the subscriber parses it
         * into Result using a TypeToken.
         */
        protected abstract Observable<String> IsSetPassWord();

        protected abstract Observable<String> setPassWord(SetPassWordReq request);

        /**
         * Takes only a mobile number, with no request bean, unlike the other write operations.
         */
        protected abstract Observable<String> bindCardCode(String mobile);

        protected abstract Observable<String> bindBankCard(BindBankCardReq request);

        protected abstract Observable<String> getBankCardList();

        protected abstract Observable<String> unbindBankCard(UnbindBankCardReq request);

        /**
         * The password to check is passed as a plain String rather than a request object.
         */
        protected abstract Observable<String> isPassWordOk(String request);

        protected abstract Observable<String> updatePassWord(UpdatePassWordReq request);

        protected abstract Observable<String> forgetPassWordCode();

        protected abstract Observable<String> forgetSetPassWord(ForgetSetPassWordReq request);

        protected abstract Observable<String> getWithDrawRecord();

        protected abstract Observable<String> withDrawApply(WithDrawApplyReq request);

        protected abstract Observable<String> getBalanceInfo();

        protected abstract Observable<String> getBankCardTypeList();

        protected abstract Observable<String> getIsAccountLockStatus();

    }

}
