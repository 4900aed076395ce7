package com.sellalin.user.buymedical.order;

import com.sellalin.user.network.ApiClient;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * Each call goes through applySchedulers. submitOrder passes version unchanged as the "version"
 * header, and loadOrderPrescriptions passes orderNo unchanged as the path.
 */
public class StatusModelImpl extends StatusContract.StatusModel {


    @Override
    Observable<String> loadOrderVersion() {
        return applySchedulers(ApiClient.getService1().apiCheck());
    }

    @Override
    Observable<String> submitOrder(String version, RequestBody requestBody) {
        return applySchedulers(ApiClient.getService1().submitGraphicConsult(version,requestBody));

    }

    @Override
    Observable<String> loadOrderPrescriptions(String orderNo) {
        return applySchedulers(ApiClient.getService1().getOrderPrescriptions(orderNo));

    }
}
