/*
 * Implements AddressModel by forwarding each call to the service from ApiClient.getService1() and
 * wrapping the returned Observable with applySchedulers, which it inherits from RxHelper.
 * Arguments go to the service unchanged, and no method here transforms the response.
 */
package com.sellalin.user.buymedical.order;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;

import okhttp3.RequestBody;
import rx.Observable;

public class AddressModelImpl extends AddressContract.AddressModel {


    @Override
    Observable<String> loadAddressList() {
        return applySchedulers(ApiClient.getService1().addressList());
    }

    @Override
    Observable<String> loadOrderVersion() {
        return applySchedulers(ApiClient.getService1().apiCheck());

    }

    /**
     * requestBody must be non-null because toString is called on it first. version goes to
     * submitGraphicConsult unchanged, as the "version" header.
     */
    @Override
    Observable<String> submitOrder(String version, RequestBody requestBody) {
        requestBody.toString();
        return applySchedulers(ApiClient.getService1().submitGraphicConsult(version,requestBody));
    }

    @Override
    Observable<String> fetchOrder(RequestBody requestBody) {
        // As in submitOrder, requestBody must be non-null here because toString is called on it
        // before the request is built.
        requestBody.toString();
        return applySchedulers(ApiClient.getService1().submitTwCf(requestBody));
    }

    @Override
    Observable<String> createOrder(String version, GoodsReq goodsReq) {
       return applySchedulers(ApiClient.getService1().createYwOrder(version,goodsReq));
    }
}
