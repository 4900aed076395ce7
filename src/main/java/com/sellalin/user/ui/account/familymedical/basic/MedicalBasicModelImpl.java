/*
 * Sends basic-info requests through ApiClient's first service, using saveFamilyBaseInfor2 to
 * create and updateFamilyBaseInfor to update. Each call is wrapped by RxHelper's applySchedulers
 * before the presenter subscribes.
 */
package com.sellalin.user.ui.account.familymedical.basic;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.familymedical.bean.MedicalBasicReq;

import rx.Observable;

public class MedicalBasicModelImpl extends MedicalBasicContract.MedicalBasicModel {

    @Override
    Observable<String> createMedicalBasic(MedicalBasicReq req) {
        return applySchedulers(ApiClient.getService1().saveFamilyBaseInfor2(req));
    }

    @Override
    Observable<String> updateMedicalBasic(MedicalBasicReq req) {
        return applySchedulers(ApiClient.getService1().updateFamilyBaseInfor(req));
    }
}
