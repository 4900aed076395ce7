/*
 * Supplies the inspection data operations from the first API service: submit posts through
 * zyCheck, and cancel uses the same cancelRelease call as hospitalization. Each Observable is
 * wrapped by the inherited applySchedulers.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.inspect;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.InspectReq;

import rx.Observable;

public class InspectModel extends InspectContract.InspectBasePresenter{
    @Override
    protected Observable<String> submitInspect(InspectReq inspectReq) {
        return applySchedulers(ApiClient.getService1().zyCheck(inspectReq));
    }

    @Override
    protected Observable<String> cancelInspect(String inspectIds) {
        return applySchedulers(ApiClient.getService1().cancelRelease(inspectIds));
    }
}
