/*
 * Implements the bank-card model by forwarding each request to one endpoint method on a service
 * obtained from ApiClient, then passing the returned Observable<String> through the inherited
 * applySchedulers before returning it. No method here keeps state or inspects the response; the
 * presenter subscribes and parses. Bank types are the only request served by getBaseApiService
 * rather than getApiService.
 */
package com.sellalin.user.ui.account.mywallet.bankcard;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.mywallet.bean.BindBankCardReq;
import com.sellalin.user.ui.account.mywallet.bean.ForgetSetPassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.SetPassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.UnbindBankCardReq;
import com.sellalin.user.ui.account.mywallet.bean.UpdatePassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawApplyReq;

import rx.Observable;

public class BankCardModel extends BankCardContract.AbstractBankCardModel {


    @Override
    protected Observable<String> loadBankCards() {
        return applySchedulers(ApiClient.getApiService().getYhkLists());
    }

    @Override
    protected Observable<String> loadBankTypes() {
        // Bank types come from the base service, unlike every other request in this class, so this
        // list does not depend on the service that getApiService returns.
        return applySchedulers(ApiClient.getBaseApiService().getBanks());
    }

    @Override
    protected Observable<String> queryPayPasswordStatus() {
        // The presenter's checkPayPassword maps a server message with code 1110 from this call to
        // onPasswordNotSet.
        return applySchedulers(ApiClient.getApiService().checkWalletPassword());
    }

    @Override
    protected Observable<String> checkAccountLock() {
        // Used both by the plain account-lock check and by the forgot-password path, where a
        // code-0 result makes the presenter open identity verification.
        return applySchedulers(ApiClient.getApiService().checkMoney());
    }

    @Override
    protected Observable<String> resetPayPassword(ForgetSetPassWordReq forgetSetPassWordReq) {
        return applySchedulers(ApiClient.getApiService().forgetSetPass(forgetSetPassWordReq));
    }

    @Override
    protected Observable<String> sendResetPasswordCode() {
        return applySchedulers(ApiClient.getApiService().forgetPass());
    }

    @Override
    protected Observable<String> unbindBankCard(UnbindBankCardReq unbindBankCardReq) {
        return applySchedulers(ApiClient.getApiService().jieBindYhk(unbindBankCardReq));
    }

    @Override
    protected Observable<String> queryBalance() {
        return applySchedulers(ApiClient.getApiService().showMoney());
    }

    @Override
    protected Observable<String> applyWithdraw(WithDrawApplyReq withDrawApplyReq) {
        // The request object is sent as the caller built it. The presenter forwards every server
        // message for this call to onWithdrawProgress.
        return applySchedulers(ApiClient.getApiService().goTx(withDrawApplyReq));
    }


    @Override
    protected Observable<String> loadWithdrawRecord() {
        return applySchedulers(ApiClient.getApiService().goTxDetail());
    }

    @Override
    protected Observable<String> bindBankCard(BindBankCardReq bindBankCardReq) {
        return applySchedulers(ApiClient.getApiService().bindMoney(bindBankCardReq));
    }

    @Override
    protected Observable<String> verifyPayPassword(String password) {
        return applySchedulers(ApiClient.getApiService().verifyPayPassword(password));
    }

    @Override
    protected Observable<String> sendVerifyCode(String mobile) {
        // The mobile number is passed through unchanged to sendVerifyCode.
        return applySchedulers(ApiClient.getApiService().sendVerifyCode(mobile));
    }

    @Override
    protected Observable<String> setPayPassword(SetPassWordReq setReq) {
        return applySchedulers(ApiClient.getApiService().setMoneyPass(setReq));
    }

    @Override
    protected Observable<String> updatePayPassword(UpdatePassWordReq updateReq) {
        return applySchedulers(ApiClient.getApiService().updateMoneyPassWord(updateReq));
    }
}
