/*
 * Implements the detail model by passing each request to the Retrofit service from RetrofitUtils
 * and returning that call wrapped by the inherited io_main.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail;

import android.util.Log;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.consultation.myappointment.appointbean.UpdateDetailReq;

import rx.Observable;

public class AppointDetailModel extends AppointDetailContract.IAppointDetailModel {
    @Override
    Observable<String> getAppointDetail(String id) {
        return io_main(RetrofitUtils.getService().getDoctorAppointDetail( id));
    }

    @Override
    Observable<String> updateDetailStatus(UpdateDetailReq req) {
        // Logs the request's string form at info level before it is sent.
        Log.i("lyh", req.toString());
        return io_main(RetrofitUtils.getService().updateDetailStatus( req));
    }

}
