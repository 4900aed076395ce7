/*
 * Supplies city lists from the remote service, wrapping the API call with RxHelper's
 * applySchedulers.
 */
package com.sellalin.user.ui.home.city;

import com.sellalin.user.bean.CityReq;
import com.sellalin.user.network.ApiClient;

import rx.Observable;

public class CityRemoteModel  extends CityContract.CityModel {
    @Override
    Observable<String> requestCityList(CityReq req) {
        req.toString();
        return applySchedulers(ApiClient.getService1().getCityLists(req));
    }
}
