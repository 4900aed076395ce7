/*
 * Pairs the appointment-detail screen's view callbacks with an abstract model that returns String
 * responses as rx Observables for loading and updating one appointment. The model's abstract
 * methods are package-private, so only classes in this package can implement or call them.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.Result;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointList;
import com.sellalin.user.ui.consultation.myappointment.appointbean.UpdateDetailReq;

public interface AppointmentDetailContract {

    interface AppointmentDetailView extends BaseView {
        void showDetail(MyAppointList data);

        void showDetailLoading();

        void showUpdateLoading();

        void onUpdateSuccess(Result<Object> myAppointList);
    }

    abstract class AppointmentDetailModel extends RxHelper {
        abstract rx.Observable<String> loadDetail(String id);

        abstract rx.Observable<String> updateDetail(UpdateDetailReq req);
    }
}
