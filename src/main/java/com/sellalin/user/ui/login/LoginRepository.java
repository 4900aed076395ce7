package com.sellalin.user.ui.login;

import com.google.gson.JsonObject;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginReq;
import com.sellalin.user.bean.NewLoginReq;
import com.sellalin.user.bean.RegisterReq;
import com.sellalin.user.network.ApiClient;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Each method hands its request to exactly one ApiClient.getService1() call and wraps it with
 * RxHelper's applySchedulers. No validation or transformation happens here.
 */
public class LoginRepository extends LoginContract.BaseLoginModel {

    @Override
    Observable<String> login(LoginReq param) {
        param.toString();
        // The service method name is the only routing. Renaming a contract method does not change
        // which service call it makes.
        Observable<JsonObject> tObservable = ApiClient.getService1().login(param);
        return applySchedulers(tObservable);
    }

    @Override
    Observable<String> loginWithBody(RequestBody param) {
        Observable<JsonObject> tObservable = ApiClient.getService1().loginVerify(param);
        return applySchedulers(tObservable);
    }

    @Override
    Observable<String> newLogin(NewLoginReq param) {
        Observable<JsonObject> tObservable = ApiClient.getService1().loginV4(param);
        return applySchedulers(tObservable);
    }

    @Override
    Observable<String> logout() {
        Observable<JsonObject> tObservable = ApiClient.getService1().logout();
        return applySchedulers(tObservable);
    }

    @Override
    Observable<String> register(RegisterReq param) {
        Observable<JsonObject> tObservable = ApiClient.getService1().register(param);
        return applySchedulers(tObservable);
    }

    @Override
    Observable<String> getVerifyCode(CodeReq param) {
        Observable<JsonObject> tObservable = ApiClient.getService1().sendCode(param);
        return applySchedulers(tObservable);
    }

    @Override
    Observable<String> loadRegistrationStatus(String mobile) {
        Observable<JsonObject> tObservable = ApiClient.getService1().preRegis(mobile);
        return applySchedulers(tObservable);
    }


    /**
     * The argument is forwarded untouched as the preRegis path.
     */
    @Override
    Observable<String> checkRegistration(String mobile) {
        Observable<JsonObject> tObservable = ApiClient.getService1().preRegis(mobile);
        return applySchedulers(tObservable);
    }

    @Override
    Observable<String> uploadBody(RequestBody param) {
        Observable<JsonObject> tObservable = ApiClient.getService1().perfectInfo(param);
        return applySchedulers(tObservable);
    }

}
