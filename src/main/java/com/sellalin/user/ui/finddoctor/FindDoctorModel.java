/*
 * Builds the paged doctor-list request: the page index goes into a map under the key pageindex, is
 * converted by RetrofitUtils.getParams, and is sent through the H5 service.
 */
package com.sellalin.user.ui.finddoctor;

import com.sellalin.user.http.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class FindDoctorModel extends FindDoctorContract.IFindBindModel {
    @Override
    Observable<String> getFindDoctorList(int pageIndex) {

        Map<String, Object> mMap = new HashMap<>();
        mMap.put("pageindex", pageIndex);
        return io_main(RetrofitUtils.getH5Service().findDoctorList(RetrofitUtils.getParams(mMap)));
    }
}
