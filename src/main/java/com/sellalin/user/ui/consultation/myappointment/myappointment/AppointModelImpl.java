/*
 * Implements the model by calling the first service from ApiClient and passing each observable
 * through the inherited applySchedulers.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointRecordReq;

import rx.Observable;

/**
 * 预约记录数据实现
 */

public class AppointModelImpl extends AppointContract.AppointModel {

    @Override
    Observable<String> fetchSummary() {
        return applySchedulers(ApiClient.getService1().getMyAppointment());
    }
    @Override
    Observable<String> fetchRecords(AppointRecordReq req) {
        // The request object goes to the service unchanged.
        return applySchedulers(ApiClient.getService1().getAppointRecords(req));
    }
}
