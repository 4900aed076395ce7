/*
 * Performs the upload by posting the request body through the API service's feedback call. The
 * resulting Observable gets the scheduler setup inherited from RxHelper.
 */
package com.sellalin.user.ui.vip.model;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.vip.contract.UploadContract;

import org.jetbrains.annotations.Nullable;

import okhttp3.RequestBody;

public final class RemoteUploadModel extends UploadContract.UploadModel {
    @Override
    @Nullable
    public rx.Observable<String> upload(@Nullable RequestBody params) {
        return applySchedulers(ApiClient.getApiService().addFeedback(params));
    }
}
