/*
 * Supplies the submit Observable by calling pjAdd on ApiClient.getService1() and passing the
 * result through the inherited applySchedulers.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.accompanydiagnosis;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.SubmitAccompanyReq;

import rx.Observable;

public class AccompanyDiagnosisModel extends AccompanyDiagnosisContract.Presenter {
    @Override
    Observable<String> submitAccompany(SubmitAccompanyReq submitAccompanyReq) {
        return applySchedulers(ApiClient.getService1().pjAdd(submitAccompanyReq));
    }
}
