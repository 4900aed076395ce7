/*
 * Implements the contract's model by forwarding each request to ApiClient.getService1() and
 * passing the resulting Observable through applySchedulers from RxHelper. Every method returns the
 * raw String stream, and the presenter's subscribers turn it into Result objects.
 */
package com.sellalin.user.baseInfo;

import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginReq;
import com.sellalin.user.network.ApiClient;

import okhttp3.RequestBody;

import rx.Observable;

public class BaseInfoModel extends BaseInfoContract.Model {

        @Override
        Observable<String> login(LoginReq loginReq) {
            loginReq.toString();
            return applySchedulers(ApiClient.getService1().login(loginReq));
    }



    @Override
    Observable<String> checkStatus() {
        return applySchedulers(ApiClient.getService1().nextStep());
    }

    @Override
    Observable<String> sendCode(CodeReq codeReq) {
        return applySchedulers(ApiClient.getService1().sendCode(codeReq));
    }

    @Override
    Observable<String> submitInfo(RequestBody requestBody) {
        return applySchedulers(ApiClient.getService1().perfectInfo(requestBody));
    }
}
