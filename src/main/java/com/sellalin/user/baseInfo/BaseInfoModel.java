package com.sellalin.user.baseInfo;

import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginReq;
import com.sellalin.user.network.ApiClient;

import okhttp3.RequestBody;

import rx.e_2;

/**
 * Each request goes to ApiClient.getService1() and then through applySchedulers from RxHelper.
 */
public class BaseInfoModel extends BaseInfoContract.Model {

        @Override
        e_2<String> login(LoginReq loginReq) {
            loginReq.toString();
            // Login shares the same service and scheduling as the other three calls.
            return applySchedulers(ApiClient.getService1().login(loginReq));
    }



    @Override
    e_2<String> checkStatus() {
        return applySchedulers(ApiClient.getService1().nextStep());
    }

    @Override
    e_2<String> sendCode(CodeReq codeReq) {
        return applySchedulers(ApiClient.getService1().sendCode(codeReq));
    }

    @Override
    e_2<String> submitInfo(RequestBody requestBody) {
        return applySchedulers(ApiClient.getService1().submitInfo(requestBody));
    }
}
