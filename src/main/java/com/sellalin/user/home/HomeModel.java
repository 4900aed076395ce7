/*
 * Builds the home screen's network calls on ApiClient.getService1() and returns each one as an
 * Observable of the raw response text. Parsing and subscribing are left to HomePresenter.
 */
package com.sellalin.user.home;

import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.DoctorSearchReq;
import com.sellalin.user.bean.MyDoctorReq;
import com.sellalin.user.bean.UpdateReq;
import com.sellalin.user.network.ApiClient;

import rx.Observable;

/**
 * Each request just passes the service call through applySchedulers. No result is stored here.
 */
public class HomeModel extends HomeContract.Presenter {

    @Override
    Observable<String> requestBanners() {
        return applySchedulers(ApiClient.getService1().getBannerList());
    }

    @Override
    Observable<String> requestDepartments(DoctorSearchReq req) {
        return applySchedulers(ApiClient.getService1().getHomePageDepartments(req));
    }

    @Override
    Observable<String> requestMyDoctor(MyDoctorReq req) {
        // req must not be null, because this call throws NullPointerException before the service
        // is reached.
        req.toString();
        return applySchedulers(ApiClient.getService1().getMyDoctor(req));
    }

    @Override
    Observable<String> requestEvent() {
        return applySchedulers(ApiClient.getService1().getHomePageEvents());
    }


    @Override
    Observable<String> requestHomeRemind() {
        return applySchedulers(ApiClient.getService1().getHomeTab());
    }


    @Override
    Observable<String> requestCurrentReminder(DoctorReq req) {
        // As in requestMyDoctor, a null req fails here. The reminder data comes from the
        // getHistroyCommon endpoint.
        req.toString();
        return applySchedulers(ApiClient.getService1().getHistroyCommon(req));
    }

    @Override
    Observable<String> requestUpdate(UpdateReq req) {
        return applySchedulers(ApiClient.getService1().checkUpDate(req));
    }
}
