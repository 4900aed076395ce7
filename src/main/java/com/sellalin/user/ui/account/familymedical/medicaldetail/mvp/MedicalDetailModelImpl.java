/*
 * Implements each MedicalDetailModel request by calling one method on ApiClient.getService1() and
 * passing the returned Observable through RxHelper's applySchedulers. Each request maps to exactly
 * one service method, and no request does any work of its own beyond that call.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.mvp;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.familymedical.bean.MedicalDetailReq;

import okhttp3.RequestBody;

import rx.Observable;

public class MedicalDetailModelImpl extends MedicalDetailContract.MedicalDetailModel {

    @Override
    Observable<String> requestUpdate(MedicalDetailReq requestBody) {
        // requestUpdate sends its MedicalDetailReq to saveFamilyBaseInfor. This model has no
        // separate save request for the base record.
        return applySchedulers(ApiClient.getService1().saveFamilyBaseInfor(requestBody));
    }

    @Override
    Observable<String> requestDeleteRecord(String id) {
        return applySchedulers(ApiClient.getService1().deleteMedicalRecord(id));
    }

    @Override
    Observable<String> requestDetail(String id) {
        return applySchedulers(ApiClient.getService1().getMedicalRecordDetail(id));
    }

    @Override
    Observable<String> requestSaveInspection(RequestBody body) {
        // Inspection saves and updates go to addJchy and updateJchy. Medication saves and updates
        // go to addYyjl and updateYyjl.
        return applySchedulers(ApiClient.getService1().addJchy(body));
    }

    @Override
    Observable<String> requestSaveMedication(RequestBody body) {
        return applySchedulers(ApiClient.getService1().addYyjl(body));
    }

    @Override
    Observable<String> requestUpdateIllnessState(RequestBody body) {
        // Illness state updates go to updateMainDisease, and illness state saves go to
        // saveMainDisease.
        return applySchedulers(ApiClient.getService1().updateMainDisease(body));
    }

    @Override
    Observable<String> requestUpdateInspection(RequestBody body) {
        return applySchedulers(ApiClient.getService1().updateJchy(body));
    }

    @Override
    Observable<String> requestUpdateMedication(RequestBody body) {
        return applySchedulers(ApiClient.getService1().updateYyjl(body));
    }

    @Override
    Observable<String> requestSaveIllnessState(RequestBody body) {
        return applySchedulers(ApiClient.getService1().saveMainDisease(body));
    }
}
