/*
 * Supplies the online consultation data calls: each method passes its argument to the shared
 * Retrofit service and returns that String Observable wrapped by the inherited io_main helper.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.OnlineReq;

import rx.Observable;

public class OnlineConsultationModel extends OnlineConsultationContract.IOnlineConsultationModel {
    @Override
    protected Observable<String> getOnline(OnlineReq onlineReq) {
        return io_main(RetrofitUtils.getService().getOnline(onlineReq));
    }

    @Override
    protected Observable<String> regisPatient(String patientId) {
        // Only the patient id is sent, and the reply comes back as a raw String.
        return io_main(RetrofitUtils.getService().regisPatient(patientId));
    }
}
