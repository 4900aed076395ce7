/*
 * Implements the accompany model by sending the request through the shared Retrofit service's
 * accompanyAdd call and passing the resulting stream through the base model's io_main before
 * returning it.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.accompanydiagnosis;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.SubmitAccompanyReq;

import rx.Observable;

public class AccompanyModel extends AccompanyContract.IAccompanyModel {

    @Override
    Observable<String> submitAccompany(SubmitAccompanyReq submitAccompanyReq) {
        return io_main(RetrofitUtils.getService().accompanyAdd(submitAccompanyReq));
    }
}
