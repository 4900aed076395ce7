/*
 * Builds the hospital search request by putting the name and paging values into a map, letting
 * ApiClient add its common parameters, and wrapping the call with RxHelper's applySchedulers.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.hospital;

import com.sellalin.user.network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class HospitalModelImpl extends HospitalContract.HospitalModel {
    @Override
    Observable<String> loadHospitals(String hospitalName, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("hospitalName", hospitalName);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return applySchedulers(ApiClient.getService1().getHospitalBX(ApiClient.addCommonParams(params)));
    }
}
