/*
 * Pairs the view callbacks of the appointment flow with the abstract model that AppointmentModel
 * implements; AppointmentPresenter calls the model and reports to the view. Each model method
 * returns an Observable of the raw response string. The view has a loading callback and a result
 * callback for each of the three operations: query, submit and update.
 */
package com.sellalin.user.ui.consultation.myappointment.appointment;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.AppointmentBean;
import com.sellalin.user.bean.AppointmentReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.SubmitAppointment;
import com.sellalin.user.ui.consultation.myappointment.appointbean.UpdateAppointReq;

import rx.Observable;

public interface AppointmentContract {

    interface AppointmentView extends BaseView {

        void showQueryLoading();

        void showAppointment(AppointmentBean bean);

        void showSubmitLoading();

        void onSubmitSuccess(Object t);

        void showUpdateLoading();

        void onUpdateSuccess(Result<Object> t);
    }

    /**
     * The abstract methods have no access modifier, so they are package-private: only classes in
     * this package can implement or call them.
     */
    abstract class BaseAppointmentModel extends RxHelper {
        abstract Observable<String> getAppointment(AppointmentReq req);

        /**
         * version is sent as the version header beside the request body.
         */
        abstract Observable<String> submitAppointment(SubmitAppointment appointment, final String version);

        abstract Observable<String> updateAppointment(UpdateAppointReq req);
    }
}
