/*
 * Supplies the presenter's Rx model. Each request method passes the DoctorSearchReq to one call on
 * ApiClient.getService1() and returns the scheduled Observable<String> to the caller.
 */
package com.sellalin.user.ui.home.search;

import com.sellalin.user.bean.DoctorSearchReq;
import com.sellalin.user.network.ApiClient;

import rx.Observable;

/**
 * Routes requests through applySchedulers: doctors to searchHomePageDoctor, all to
 * searchHomePage, shops to searchHomePageDrug.
 */
public class SearchModelImpl extends SearchContract.SearchModel {

    @Override
    Observable<String> requestDoctors(DoctorSearchReq req) {
        return applySchedulers(ApiClient.getService1().searchHomePageDoctor(req));
    }

    @Override
    Observable<String> requestAll(DoctorSearchReq req) {
        return applySchedulers(ApiClient.getService1().searchHomePage(req));
    }

    @Override
    Observable<String> requestShops(DoctorSearchReq req) {
        return applySchedulers(ApiClient.getService1().searchHomePageDrug(req));
    }
}
