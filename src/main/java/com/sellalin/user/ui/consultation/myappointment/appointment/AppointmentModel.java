/*
 * Implements the appointment model by forwarding each request to the service returned by
 * ApiClient.getService1. Each resulting Observable passes through applySchedulers, inherited from
 * RxHelper, before the presenter subscribes to it.
 */
package com.sellalin.user.ui.consultation.myappointment.appointment;

import com.sellalin.user.bean.AppointmentReq;
import com.sellalin.user.bean.SubmitAppointment;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.consultation.myappointment.appointbean.UpdateAppointReq;

import rx.Observable;

public class AppointmentModel extends AppointmentContract.BaseAppointmentModel {

    public AppointmentModel() {
    }

    Observable<String> getAppointment(AppointmentReq req) {
        return applySchedulers(ApiClient.getService1().getAppointmentDoctorInfo(req));
    }


    /**
     * version is passed unchanged to submitFreeAppointment alongside the appointment body.
     */
    Observable<String> submitAppointment(SubmitAppointment appointment, final String version) {
        return applySchedulers(ApiClient.getService1().submitFreeAppointment(appointment, version));
    }

    Observable<String> updateAppointment(UpdateAppointReq req) {
        return applySchedulers(ApiClient.getService1().modifyAppointment(req));

    }

}
