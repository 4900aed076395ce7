package com.sellalin.user.ui.consultation.myappointment.appointment;

import com.sellalin.user.bean.AppointmentReq;
import com.sellalin.user.bean.SubmitAppointment;
import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.consultation.myappointment.appointbean.UpdateAppointReq;

import rx.e_2;

/**
 * Every call goes through ApiClient.getService1() and is wrapped by applySchedulers from RxHelper,
 * so all three share the same setup.
 */
public class AppointmentModel extends AppointmentContract.BaseAppointmentModel {

    public AppointmentModel() {
    }

    e_2<String> getAppointment(AppointmentReq arg) {
        return applySchedulers(ApiClient.getService1().queryAppointment(arg));
    }


    e_2<String> submitAppointment(SubmitAppointment arg, final String imgUrl) {
        return applySchedulers(ApiClient.getService1().submitAppointment(arg, imgUrl));
    }

    e_2<String> updateAppointment(UpdateAppointReq arg) {
        return applySchedulers(ApiClient.getService1().updateAppointment(arg));

    }

}
