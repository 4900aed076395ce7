/*
 * Defines how the door-to-door service screen talks to its logic. The view shows or hides loading
 * and receives the result of a submit or a detail load. The model holds two requests, each
 * returning an Observable of the raw response string.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.doortodoorservice;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DoorToDoorServiceReq;

import rx.Observable;

public interface DoorToDoorServiceContract {
    interface DoorToDoorServiceView extends BaseView {
        /**
         * Called with the parsed payload of a successful submit.
         */
        void onSubmitSuccess(Object response);
        /**
         * Called with the parsed payload of a detail request, fetched by application order id.
         */
        void onDetailLoaded(Object response);
        void showLoading();
        void hideLoading();
    }

    abstract class DoorToDoorServiceModel extends RxHelper {
        /**
         * Sends the filled-in request and returns its raw response string.
         */
        protected abstract Observable<String> requestDoorToDoorService(DoorToDoorServiceReq req);
        protected abstract Observable<String> requestDetail(String applyOrderId);
    }

    /**
     * The same calls through RetrofitUtils' service, each wrapped with BaseModel.io_main.
     */
    abstract class IDoorToDoorServiceModel extends com.sellalin.user.base.BaseModel {
        /**
         * Submits the request through the alternate base class, as the existing note describes.
         */
        protected abstract Observable<String> doorAdd(DoorToDoorServiceReq doorToDoorServiceReq);
        protected abstract Observable<String> regisPatient(String id);
    }
}
