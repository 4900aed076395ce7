/*
 * Declares both sides of the hospitalization submit and cancel flow. One side is the view
 * callbacks a screen implements for progress and results. The other is the abstract data
 * operations, each returning an Observable of the raw String response, which HospitalizationModel
 * implements.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.hospitalization;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.HospitalizationReq;

import rx.Observable;

public interface HospitalizationContract {
    interface HospitalizationView extends BaseView{
        void showSubmitResult(Object result);
        void showSubmitting();

        void showCancelResult(Object result);
        void showCancelling();
    }

    abstract class HospitalizationBasePresenter extends RxHelper{
        protected abstract Observable<String> submitHospitalization(HospitalizationReq hospitalizationReq);
        protected abstract Observable<String> cancelHospitalization(String hospitalizationIds);
    }
}
