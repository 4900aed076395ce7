/*
 * Implements each request of IBankCardModel by calling the endpoint of the same purpose on a
 * service from RetrofitUtils. The resulting Observable is passed through io_main, inherited from
 * BaseModel, before it is returned. The class holds no fields, and the request objects go to the
 * service exactly as the presenter built them. Turning the String body into typed results is left
 * to the presenter's subscribers.
 */
package com.sellalin.user.ui.account.mywallet.mvp;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.account.mywallet.bean.BindBankCardReq;
import com.sellalin.user.ui.account.mywallet.bean.ForgetSetPassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.SetPassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.UnbindBankCardReq;
import com.sellalin.user.ui.account.mywallet.bean.UpdatePassWordReq;
import com.sellalin.user.ui.account.mywallet.bean.WithDrawApplyReq;

import rx.Observable;

public class BankCardModel extends BankCardContract.IBankCardModel {

    /**
     * The only request that uses RetrofitUtils.getBankTypeService(); every other method here uses
     * getService().
     */
    @Override
    protected Observable<String> getBankCardTypeList() {
        return io_main(RetrofitUtils.getBankTypeService().getBankCardTypeList());
    }

    @Override
    protected Observable<String> IsSetPassWord() {
        // Answers whether a payment password already exists. The presenter's subscriber handles
        // the business code 1110 reply separately.
        return io_main(RetrofitUtils.getService().isSetPassword());
    }

    @Override
    protected Observable<String> setPassWord(SetPassWordReq request) {
        return io_main(RetrofitUtils.getService().setPassword(request));
    }

    @Override
    protected Observable<String> bindCardCode(String mobile) {
        // The mobile number goes to sendBindCode unchanged; the presenter checks the reply's code
        // and shows msg when it is 1.
        return io_main(RetrofitUtils.getService().sendBindCode(mobile));
    }

    @Override
    protected Observable<String> bindBankCard(BindBankCardReq request) {
        return io_main(RetrofitUtils.getService().bindBankCard(request));
    }

    @Override
    protected Observable<String> getBankCardList() {
        return io_main(RetrofitUtils.getService().getCardBankList());
    }

    @Override
    protected Observable<String> unbindBankCard(UnbindBankCardReq request) {
        return io_main(RetrofitUtils.getService().unbindBankCard(request));
    }

    @Override
    protected Observable<String> isPassWordOk(String request) {
        // The password string is sent as is; the presenter builds a dialog from any failure this
        // call reports.
        return io_main(RetrofitUtils.getService().isPasswordOk(request));
    }

    @Override
    protected Observable<String> updatePassWord(UpdatePassWordReq request) {
        return io_main(RetrofitUtils.getService().updatePassword(request));
    }

    @Override
    protected Observable<String> forgetPassWordCode() {
        return io_main(RetrofitUtils.getService().forgetPasswordCode());
    }

    @Override
    protected Observable<String> forgetSetPassWord(ForgetSetPassWordReq request) {
        return io_main(RetrofitUtils.getService().forgetSetPassword(request));
    }

    @Override
    protected Observable<String> getWithDrawRecord() {
        return io_main(RetrofitUtils.getService().getWithdrawRecord());
    }

    @Override
    protected Observable<String> withDrawApply(WithDrawApplyReq request) {
        // The presenter's withdrawal subscriber handles both a non-zero code on success and a
        // bfail result.
        return io_main(RetrofitUtils.getService().withdrawApply(request));
    }

    @Override
    protected Observable<String> getBalanceInfo() {
        return io_main(RetrofitUtils.getService().getBalanceInfo());
    }

    @Override
    protected Observable<String> getIsAccountLockStatus() {
        // Feeds BankCardPresenter.getIsAccountLockStatus, which can open VerifyIdentityActivity
        // depending on the reply.
        return io_main(RetrofitUtils.getService().getAccountLockStatus());
    }

}
