package com.sellalin.user.ui.account.myrecord;

import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.network.ApiClient;

import rx.e_2;

public class MedicalRecordModelImpl extends view.MedicalRecordModel {
    @Override
    e_2<String> fetchDetail(String id) {
        return applySchedulers(ApiClient.getService1().getMedicalInfo(id));
    }

    @Override
    e_2<String> fetchDoctors(DoctorReq req) {
        return applySchedulers(ApiClient.getService1().getDoctorList(req));
    }
}
