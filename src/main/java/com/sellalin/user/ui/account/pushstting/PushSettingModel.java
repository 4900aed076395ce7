/*
 * Serves the push-setting screen's two data calls, fetching the current setting and saving a
 * SetPushReq, each building the service request and returning it through io_main.
 */
package com.sellalin.user.ui.account.pushstting;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.account.pushstting.bean.SetPushReq;

import rx.Observable;

public class PushSettingModel extends PushSettingContract.IHospitalModel {
    @Override
    Observable<String> getHospitalsPushInfo() {
        return io_main(RetrofitUtils.getService().getPushSetting());
    }

    @Override
    Observable<String> setHospitalsPush(SetPushReq setPushReq) {
        return io_main(RetrofitUtils.getService().setPushSetting(setPushReq));
    }
}
