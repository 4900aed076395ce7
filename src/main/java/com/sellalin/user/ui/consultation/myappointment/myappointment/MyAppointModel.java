/*
 * Implements the appointment model by forwarding to the Retrofit service: the list call takes no
 * arguments, the record call sends the given request object, and both pass through io_main.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointRecordReq;

import rx.Observable;

public class MyAppointModel extends MyAppointContract.IMyAppointModel {
    @Override
     Observable<String> getMyAppointList() {
        return io_main(RetrofitUtils.getService().getAppointList());
    }

    @Override
     Observable<String> getAppointRecordList(AppointRecordReq appointmentReq) {
        return io_main(RetrofitUtils.getService().getAppointRecordList(appointmentReq));
    }


}
