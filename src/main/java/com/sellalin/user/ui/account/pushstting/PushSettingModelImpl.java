/*
 * Implements the push settings model. Each call is sent to ApiClient.getService1(), and the
 * returned Observable goes through the inherited applySchedulers before the caller gets it.
 */
package com.sellalin.user.ui.account.pushstting;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.pushstting.bean.SetPushReq;

import rx.Observable;

public class PushSettingModelImpl extends PushSettingContract.PushSettingModel{
    @Override
    Observable<String> loadPushSettings() {
        return applySchedulers(ApiClient.getService1().getPushRoute());
    }

    @Override
    Observable<String> savePushSettings(SetPushReq push) {
        return applySchedulers(ApiClient.getService1().setPushRoute(push));
    }
}
