/*
 * Implements the base-information model by forwarding each call to the Retrofit service and
 * routing it through io_main, so network work runs on IO threads and results arrive on the main
 * thread.
 */
package com.sellalin.user.baseInfo;

import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginReq;
import com.sellalin.user.http.RetrofitUtils;

import okhttp3.RequestBody;

import rx.Observable;

public class BaseInfomationModel extends BaseInfomationContract.IBaseInfoModel {
    // 获取验证码
    @Override
    Observable<String> getVeryCode(CodeReq codeReq) {
        // Nothing is sent until the presenter subscribes to the returned Observable.
        return io_main(RetrofitUtils.getService().veryCode(codeReq));
    }

    @Override
    Observable<String> getPrefectStep() {
        return io_main(RetrofitUtils.getService().getPrefectStep());
    }

    @Override
    Observable<String> setPrefectInfo(RequestBody requestBody) {
        return io_main(RetrofitUtils.getService().setPrefectInfo(requestBody));
    }

    @Override
    Observable<String> getPatientLogin(LoginReq loginReq) {
        return io_main(RetrofitUtils.getService().getLogin(loginReq));
    }

}
