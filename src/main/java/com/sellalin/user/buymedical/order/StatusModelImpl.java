package com.sellalin.user.buymedical.order;

import com.sellalin.user.network.ApiClient;

import okhttp3.RequestBody;
import rx.Observable;

/**
 * Each call goes through applySchedulers. updateStatus and removeItem pass url unchanged, so the
 * caller chooses the endpoint.
 */
public class StatusModelImpl extends StatusContract.StatusModel {


    @Override
    Observable<String> loadStatus() {
        return applySchedulers(ApiClient.getService1().apiCheck());
    }

    @Override
    Observable<String> updateStatus(String url, RequestBody requestBody) {
        return applySchedulers(ApiClient.getService1().submitGraphicConsult(url,requestBody));

    }

    @Override
    Observable<String> removeItem(String url) {
        return applySchedulers(ApiClient.getService1().addPrescribeToSelf(url));

    }
}
