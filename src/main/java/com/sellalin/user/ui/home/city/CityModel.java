/*
 * Fetches the city list by passing the shared Retrofit service's call through the inherited
 * io_main and returning a string observable.
 */
package com.sellalin.user.ui.home.city;

import android.util.Log;

import com.sellalin.user.bean.CityReq;
import com.sellalin.user.http.RetrofitUtils;

import rx.Observable;

public class CityModel extends CityContract.ICityBindModel {

    @Override
    Observable<String> getCityList(CityReq data) {
        // Logs the request under tag lyh before the call is built.
        Log.i("lyh",data.toString());
        return io_main(RetrofitUtils.getService().getCityList(data));
    }
}
