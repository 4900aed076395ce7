package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.register;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.RegisterReq;

public class RegisterModel extends RegisterContract.RegisterModelBase {

    @Override
    protected rx.Observable<String> requestRegister(RegisterReq req) {
        // Each request goes through the inherited applySchedulers. The presenter then adds the
        // subscription with rxManager.addSubscription.
        return applySchedulers(ApiClient.getService1().zcAdd(req));
    }

    @Override
    protected rx.Observable<String> requestDoctorName(String id) {
        return applySchedulers(ApiClient.getService1().submitTempPatient(id));
    }

}
