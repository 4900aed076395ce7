/*
 * Serves the consultation contract's two requests through ApiClient's first service, each passed
 * through RxHelper's applySchedulers before it is returned.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.gooutforconsultation;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.GoOutForConsultationReq;

import rx.Observable;

public class GoOutForConsultationModelImpl extends GoOutForConsultationContract.GoOutForConsultationModel {

    @Override
    protected Observable<String> requestGoOutForConsultation(GoOutForConsultationReq req) {
        // The submit goes to the service's wchzAdd endpoint rather than the door-to-door one.
        return applySchedulers(ApiClient.getService1().wchzAdd(req));
    }

    @Override
    protected Observable<String> requestDetail(String applyOrderId) {
        // This detail call matches the one in the door-to-door model, so both screens read details
        // the same way.
        return applySchedulers(ApiClient.getService1().getDetail(applyOrderId));
    }
}
