/*
 * Defines how the go-out consultation screen talks to its logic. The view shows or hides loading
 * and receives the payload of a submit or a detail load. The model declares two requests that each
 * return an Observable of the raw response string.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.gooutforconsultation;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.GoOutForConsultationReq;

import rx.Observable;

public interface GoOutForConsultationContract {
    interface GoOutForConsultationView extends BaseView {
        /**
         * Receives the parsed data of a successful consultation submit.
         */
        void onSubmitSuccess(Object response);
        /**
         * Receives the parsed data of a detail load made by application order id.
         */
        void onDetailLoaded(Object response);
        void showLoading();
        void hideLoading();
    }

    abstract class GoOutForConsultationModel extends RxHelper {
        /**
         * Sends the consultation request and yields the raw response string.
         */
        protected abstract Observable<String> requestGoOutForConsultation(GoOutForConsultationReq req);
        protected abstract Observable<String> requestDetail(String applyOrderId);
    }

    /**
     * The same calls through RetrofitUtils' service, each wrapped with BaseModel.io_main.
     */
    abstract class IGoOutForConsultationModel extends com.sellalin.user.base.BaseModel {
        /**
         * Submits through the alternate base class, as noted above.
         */
        protected abstract Observable<String> outAdd(GoOutForConsultationReq req);
        protected abstract Observable<String> regisPatient(String id);
    }
}
