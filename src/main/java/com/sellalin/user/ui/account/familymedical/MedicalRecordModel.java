/*
 * Implements the contract's model by passing each request to ApiClient.getService1() and wrapping
 * the returned observable with the inherited applySchedulers, leaving parsing of the String
 * responses to the presenter's subscribers.
 */
package com.sellalin.user.ui.account.familymedical;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.familymedical.bean.RecordArchiveReq;

import rx.Observable;

public class MedicalRecordModel extends MedicalRecordFileContract.Model {
    @Override
    Observable<String> getMedicalRecord() {
        // The record is fetched through the service's addArchive call.
        return applySchedulers(ApiClient.getService1().addArchive());
    }

    @Override
    Observable<String> getMedicalDetail(String dorId) {
        return applySchedulers(ApiClient.getService1().getMedicalDetail(dorId));
    }

    @Override
    Observable<String> archiveRecord(RecordArchiveReq req) {
        return applySchedulers(ApiClient.getService1().updateArchive(req));
    }
}
