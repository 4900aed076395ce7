/*
 * Runs three searches that share one DoctorSearchReq type and differ only in which service
 * endpoint they hit: doctors, shops, or all results. Each passes its call through the inherited
 * io_main and returns a raw string observable.
 */
package com.sellalin.user.ui.home.search;

import com.sellalin.user.bean.DoctorSearchReq;
import com.sellalin.user.http.RetrofitUtils;

import rx.Observable;

public class SearchModel extends SearchContract.ISearchBindModel {

    @Override
    Observable<String> getSearchDoctorList(DoctorSearchReq data) {
        return io_main(RetrofitUtils.getService().getSearchDoctor(data));
    }

    @Override
    Observable<String> getSearchShopList(DoctorSearchReq data) {
        return io_main(RetrofitUtils.getService().getSearchShop(data));
    }

    @Override
    Observable<String> getSearchList(DoctorSearchReq data) {
        // Uses the combined endpoint, with the same request type as the two narrower searches.
        return io_main(RetrofitUtils.getService().getSearchAll(data));
    }
}
