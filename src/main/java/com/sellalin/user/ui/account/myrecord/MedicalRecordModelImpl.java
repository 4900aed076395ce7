/*
 * Gives the medical-record screen its two network sources, a record detail by id and a doctor list
 * by request, each wrapping a getService1 call in the inherited applySchedulers.
 */
package com.sellalin.user.ui.account.myrecord;

import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.network.ApiClient;

import rx.Observable;

public class MedicalRecordModelImpl extends MedicalRecordContract.MedicalRecordModel {
    @Override
    Observable<String> fetchDetail(String id) {
        // The Observable emits the raw response text as a String; the presenter turns it into
        // typed objects.
        return applySchedulers(ApiClient.getService1().getMedicalInfo(id));
    }

    @Override
    Observable<String> fetchDoctors(DoctorReq req) {
        return applySchedulers(ApiClient.getService1().getIllnessDoctorList(req));
    }
}
