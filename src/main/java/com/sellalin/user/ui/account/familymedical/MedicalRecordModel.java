package com.sellalin.user.ui.account.familymedical;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.familymedical.bean.RecordArchiveReq;

import rx.e_2;

/**
 * Each call takes the request from ApiClient.getService1() and passes it through applySchedulers.
 * Nothing is cached or retried here.
 */
public class MedicalRecordModel extends MedicalRecordFileContract.Model {
    @Override
    e_2<String> getMedicalRecord() {
        return applySchedulers(ApiClient.getService1().getMedicalRecord());
    }

    @Override
    e_2<String> getMedicalDetail(String dorId) {
        return applySchedulers(ApiClient.getService1().getMedicalDetail(dorId));
    }

    @Override
    e_2<String> archiveRecord(RecordArchiveReq req) {
        return applySchedulers(ApiClient.getService1().archiveRecord(req));
    }
}
