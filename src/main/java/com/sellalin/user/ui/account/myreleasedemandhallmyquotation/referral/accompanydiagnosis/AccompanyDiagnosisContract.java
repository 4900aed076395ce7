/*
 * Defines the contract for submitting an accompany request. The view must accept a success result
 * and a loading callback, and the presenter layer must supply the submit Observable built on
 * RxHelper.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.accompanydiagnosis;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.SubmitAccompanyReq;

import rx.Observable;

public interface AccompanyDiagnosisContract {
    interface View2 extends BaseView {
        void onSubmitSuccess2(Object accompanySuccessBean);

        void showLoading();
    }

    abstract class Presenter extends RxHelper {
        /**
         * Package-private, so only classes in this package can implement or call it.
         */
        abstract Observable<String> submitAccompany(SubmitAccompanyReq submitAccompanyReq);
    }
}
