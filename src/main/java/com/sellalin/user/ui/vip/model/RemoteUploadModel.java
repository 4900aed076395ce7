package com.sellalin.user.ui.vip.model;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.vip.contract.UploadContract;

import g.b.a.e_2;

import okhttp3.RequestBody;

public final class RemoteUploadModel extends UploadContract.UploadModel {
    @Override
    @e_2
    public rx.e_2<String> upload(@e_2 RequestBody params) {
        rx.e_2<String> observable = ApiClient.getApiService().uploadVipData(params);
        return applySchedulers(observable);
    }
}
