/*
 * Requests one page of hospitals matching a name, wrapping the shared service call with the
 * inherited io_main.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.hospital;

import com.sellalin.user.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class HospitalModel extends HospitalContract.IHospitalModel {
    @Override
    Observable<String> getHospitalInfo(String hospitalName, int pageIndex, int pageSize) {
        // The two ints are boxed to Integer, and a null hospitalName is still stored because
        // HashMap accepts null values.
        Map<String, Object> map = new HashMap<>();
        map.put("hospitalName", hospitalName);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        return io_main(RetrofitUtils.getService().getHospitalList(RetrofitUtils.getParams(map)));
    }
}
