/*
 * Declares the accompany-diagnosis contract: a model that submits a SubmitAccompanyReq and returns
 * the response as a string Observable, and a view that is told of success or failure.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.accompanydiagnosis;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.SubmitAccompanyReq;

import rx.Observable;

public interface AccompanyContract {

    abstract class IAccompanyModel extends BaseModel{
        abstract Observable<String> submitAccompany(SubmitAccompanyReq submitAccompanyReq);
    }

    interface IAccompanyView extends BaseView {
        void submitAccompanySuccess(Object data);
        void submitAccompanyFail();
    }
}
