package com.sellalin.user.ui.consultation.myappointment.myappointment;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointRecordReq;

import rx.e_2;

/**
 * 预约记录数据实现
 */

public class AppointModelImpl extends AppointContract.AppointModel {

    /**
     * Each request goes through applySchedulers from RxHelper, so both calls share the same
     * scheduling setup.
     */
    @Override
    e_2<String> fetchSummary() {
        return applySchedulers(ApiClient.getService1().getAppointSummary());
    }
    @Override
    e_2<String> fetchRecords(AppointRecordReq req) {
        return applySchedulers(ApiClient.getService1().getAppointRecords(req));
    }
}
