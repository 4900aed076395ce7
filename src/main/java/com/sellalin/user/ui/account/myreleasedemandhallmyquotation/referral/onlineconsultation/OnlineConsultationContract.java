/*
 * Declares what the online consultation screen needs. The view gets a success callback and a
 * loading hook for both submit and cancel. OnlineConsultationModel defines the submit and cancel
 * requests as observables of raw response strings, and OnlineConsultationModelImpl implements
 * them. IOnlineConsultationModel declares a second pair of requests on BaseModel.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.OnlineReq;

public interface OnlineConsultationContract {

    interface OnlineConsultationView extends BaseView {
        void onSubmitSuccess(Object data);
        void showSubmitLoading();
        void onCancelSuccess(Object data);
        void showCancelLoading();
    }

    abstract class OnlineConsultationModel extends RxHelper {
       /**
        * The emitted String is the unparsed response body, and the presenter parses it into a
        * Result.
        */
       protected abstract rx.Observable<String> submitConsultation(OnlineReq onlineReq);
       protected abstract rx.Observable<String> cancelConsultation(String applyId);
    }

    /**
     * The same calls through RetrofitUtils' service, each wrapped with BaseModel.io_main.
     */
    abstract class IOnlineConsultationModel extends com.sellalin.user.base.BaseModel {
        protected abstract rx.Observable<String> getOnline(OnlineReq onlineReq);
        protected abstract rx.Observable<String> regisPatient(String patientId);
    }
}
