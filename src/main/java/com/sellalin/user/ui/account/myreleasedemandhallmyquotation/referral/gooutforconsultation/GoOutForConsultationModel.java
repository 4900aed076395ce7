/*
 * Gives the go-out consultation screen its two data calls. Each forwards its argument to the
 * shared Retrofit service and returns the Observable of String through the inherited io_main.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.gooutforconsultation;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.GoOutForConsultationReq;

import rx.Observable;

public class GoOutForConsultationModel extends GoOutForConsultationContract.IGoOutForConsultationModel {

    @Override
    protected Observable<String> outAdd(GoOutForConsultationReq req) {
        // The request object is sent as received, with no null or field checks here.
        return io_main(RetrofitUtils.getService().outAdd(req));
    }

    @Override
    protected Observable<String> regisPatient(String id) {
        // Identical to the door-to-door model's patient call, so a change to one likely belongs in
        // both.
        return io_main(RetrofitUtils.getService().regisPatient(id));
    }
}
