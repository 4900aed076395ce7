/*
 * Forwards medical record requests to the shared service, one call per method, each wrapped by the
 * inherited io_main so callers get an Observable of String. Full details go up as a
 * MedicalDetailReq, the section pairs as caller-built RequestBody objects, and reads and deletes
 * send just an id string.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.mvp;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.account.familymedical.bean.MedicalDetailReq;

import okhttp3.RequestBody;

import rx.Observable;

public class MedicalDetailModel extends MedicalDetailContract.IMedicalDetailBindModel {

    @Override
    Observable<String> saveMedicalDetail(MedicalDetailReq medicalDetailReq) {
        return io_main(RetrofitUtils.getService().saveMedicalInfo(medicalDetailReq));
    }

    @Override
    Observable<String> getMedicalDetail(String medicalCaseId) {
        return io_main(RetrofitUtils.getService().getMedicalInfo(medicalCaseId));
    }

    /**
     * Each save and update pair takes the same kind of body and differs only in the service
     * endpoint it calls.
     */
    @Override
    Observable<String> saveBasicBq(RequestBody requestBody) {
        return io_main(RetrofitUtils.getService().saveBasicBq(requestBody));
    }

    @Override
    Observable<String> updateBasicBq(RequestBody requestBody) {
        return io_main(RetrofitUtils.getService().updateBasicBq(requestBody));

    }

    /**
     * Here the service methods saveJcJy and updateJcJy lack the model's trailing q.
     */
    @Override
    Observable<String> saveJcJyq(RequestBody requestBody) {
        return io_main(RetrofitUtils.getService().saveJcJy(requestBody));
    }

    @Override
    Observable<String> updateJcJyq(RequestBody requestBody) {
        return io_main(RetrofitUtils.getService().updateJcJy(requestBody));
    }

    @Override
    Observable<String> saveYyQk(RequestBody requestBody) {
        return io_main(RetrofitUtils.getService().saveYyQk(requestBody));
    }

    @Override
    Observable<String> updateYyQk(RequestBody requestBody) {
        return io_main(RetrofitUtils.getService().updateYyQk(requestBody));
    }

    @Override
    Observable<String> deleteMedical(String id) {
        return io_main(RetrofitUtils.getService().deleteMedicalInfo(id));
    }
}
