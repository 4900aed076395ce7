/*
 * Supplies the hospitalization data operations from the first API service: submit posts the
 * request through zyAdd, and cancel passes the id string to cancelRelease. Each Observable is
 * wrapped by the inherited applySchedulers before being returned.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.hospitalization;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.HospitalizationReq;

import rx.Observable;

public class HospitalizationModel extends HospitalizationContract.HospitalizationBasePresenter{
    @Override
    protected Observable<String> submitHospitalization(HospitalizationReq hospitalizationReq) {
        return applySchedulers(ApiClient.getService1().zyAdd(hospitalizationReq));
    }

    @Override
    protected Observable<String> cancelHospitalization(String hospitalizationIds) {
        return applySchedulers(ApiClient.getService1().cancelRelease(hospitalizationIds));
    }
}
