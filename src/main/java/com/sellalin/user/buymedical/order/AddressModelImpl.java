package com.sellalin.user.buymedical.order;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * Each method forwards one shared-service call through applySchedulers.
 */
public class AddressModelImpl extends AddressContract.AddressModel {


    @Override
    Observable<String> loadAddressList() {
        return applySchedulers(ApiClient.getService1().addressList());
    }

    @Override
    Observable<String> loadDefault() {
        return applySchedulers(ApiClient.getService1().apiCheck());

    }

    /**
     * requestBody must be non-null because toString is called on it first. url goes to submitGraphicConsult
     * unchanged, so the caller chooses the endpoint.
     */
    @Override
    Observable<String> saveAddress(String url, RequestBody requestBody) {
        requestBody.toString();
        return applySchedulers(ApiClient.getService1().submitGraphicConsult(url,requestBody));
    }

    @Override
    Observable<String> fetchOrder(RequestBody requestBody) {
        // requestBody must be non-null here too, since toString is called on it before the
        // request.
        requestBody.toString();
        return applySchedulers(ApiClient.getService1().submitTwCf(requestBody));
    }

    @Override
    Observable<String> createOrder(String url, GoodsReq goodsReq) {
       return applySchedulers(ApiClient.getService1().createYwOrder(url,goodsReq));
    }
}
