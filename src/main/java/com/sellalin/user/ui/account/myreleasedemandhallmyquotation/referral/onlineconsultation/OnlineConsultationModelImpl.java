/*
 * Implements the consultation model by calling service1 from ApiClient and passing each call
 * through applySchedulers, which RxHelper provides.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.OnlineReq;

public class OnlineConsultationModelImpl extends OnlineConsultationContract.OnlineConsultationModel {

    @Override
    protected rx.Observable<String> submitConsultation(OnlineReq onlineReq) {
        return applySchedulers(ApiClient.getService1().yczxAdd(onlineReq));
    }

    @Override
    protected rx.Observable<String> cancelConsultation(String applyId) {
        // applyId is passed to the service as given, with no check here for null or empty.
        return applySchedulers(ApiClient.getService1().cancelOnlineConsultation(applyId));
    }

}
