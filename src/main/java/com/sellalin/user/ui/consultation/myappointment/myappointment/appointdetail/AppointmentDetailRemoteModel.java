/*
 * Implements the detail model with ApiClient's first service: fetching an appointment by id and
 * sending a status update request, each wrapped by the inherited applySchedulers before being
 * returned.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.consultation.myappointment.appointbean.UpdateDetailReq;

public class AppointmentDetailRemoteModel extends AppointmentDetailContract.AppointmentDetailModel {
    @Override
    rx.Observable<String> loadDetail(String id) {
        return applySchedulers(ApiClient.getService1().getAppointmentDetail(id));
    }

    @Override
    rx.Observable<String> updateDetail(UpdateDetailReq req) {
        req.toString();
        return applySchedulers(ApiClient.getService1().updateAppointmentStatus(req));

    }
}
