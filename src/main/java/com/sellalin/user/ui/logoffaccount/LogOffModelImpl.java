package com.sellalin.user.ui.logoffaccount;

import com.sellalin.user.network.ApiClient;

import rx.Observable;

/**
 * model
 */

public class LogOffModelImpl extends LogOffContract.LogOffModel {

    /**
     * applyLogoff calls killAccount, not logoff. Only submitLogoff performs the actual logoff.
     * Every request goes through applySchedulers from RxHelper.
     */
    @Override
    Observable<String> applyLogoff() {
        return applySchedulers(ApiClient.getApiService().killAccount());
    }

    @Override
    Observable<String> requestYzm() {
        return applySchedulers(ApiClient.getApiService().accountCancel());
    }

    @Override
    Observable<String> submitLogoff(String phoneCode) {
        return applySchedulers(ApiClient.getApiService().logoff(phoneCode));
    }
}
