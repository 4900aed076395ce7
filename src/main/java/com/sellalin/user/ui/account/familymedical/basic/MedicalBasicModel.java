/*
 * Sends basic medical records through the shared service: save and update take the same
 * MedicalBasicReq and differ only in the service call, each wrapped by the inherited io_main.
 */
package com.sellalin.user.ui.account.familymedical.basic;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.account.familymedical.bean.MedicalBasicReq;

import rx.Observable;

public class MedicalBasicModel extends MedicalBasicContract.IMedicalBasicModel {


    @Override
    Observable<String> saveMedicalBasic(MedicalBasicReq medicalBasicReq) {
        return io_main(RetrofitUtils.getService().saveMedicalBasic(medicalBasicReq));
    }

    @Override
    Observable<String> updateMedicalBasic(MedicalBasicReq medicalBasicReq) {
        return io_main(RetrofitUtils.getService().updateMedicalBasic(medicalBasicReq));
    }
}
