/*
 * Implements the record model by taking the Retrofit service from RetrofitUtils and wrapping each
 * call with the inherited io_main. getMyDoctorList maps to the service's getMyBlDoctorList.
 */
package com.sellalin.user.ui.account.myrecord;

import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.http.RetrofitUtils;

import rx.Observable;

public class MyRecordModel extends MyRecordContract.IReminderBindModel {

    @Override
    Observable<String> getMyDoctorList(DoctorReq doctorReq) {
        return io_main(RetrofitUtils.getService().getMyBlDoctorList(doctorReq));
    }

    @Override
    Observable<String> getMedicalDetail(String medicalId) {
        return io_main(RetrofitUtils.getService().getMedicalDetail(medicalId));
    }

}
