/*
 * Implements the "other" model by calling otherAdd on ApiClient's service1, with the thread
 * scheduling that RxHelper's applySchedulers adds.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.other;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.SubmitOtherReq;

public class OtherModelImpl extends OtherContract.OtherModel {

    @Override
    rx.Observable<String> submitOtherConsultation(SubmitOtherReq submitOtherReq) {
        // The request object goes to the service as given, and nothing is checked here.
        return applySchedulers(ApiClient.getService1().otherAdd(submitOtherReq));
    }

}
