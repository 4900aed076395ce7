/*
 * Groups the login screen's network calls: verification code, registration, several login forms, a
 * mobile request, a setup-step query and a registered-user check. Each method gets the shared
 * Retrofit service, passes its call through the inherited io_main and returns the string
 * observable, leaving parsing to the caller. Nothing is stored between calls, so the methods carry
 * no ordering rules of their own.
 */
package com.sellalin.user.ui.login;

import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginReq;
import com.sellalin.user.bean.NewLoginReq;
import com.sellalin.user.bean.RegisterReq;
import com.sellalin.user.http.RetrofitUtils;

import okhttp3.RequestBody;

import rx.Observable;

public class LoginModel extends LoginContract.INowBindModel {

    @Override
    Observable<String> getVeryCode(CodeReq data) {
        Observable<String> verycode = io_main(RetrofitUtils.getService().veryCode(data));
        return verycode;
    }

    @Override
    Observable<String> getPatientRegister(RegisterReq data) {
        Observable<String> register = io_main(RetrofitUtils.getService().getRegister(data));
        return register;
    }

    @Override
    Observable<String> getPatientLogin(LoginReq data) {
        Observable<String> login = io_main(RetrofitUtils.getService().getLogin(data));
        return login;
    }

    /**
     * Takes a prebuilt okhttp RequestBody rather than a bean, so the caller controls the body's
     * content and media type.
     */
    @Override
    Observable<String> getMobile(RequestBody data) {
        Observable<String> login = io_main(RetrofitUtils.getService().getMobile(data));
        return login;
    }

    @Override
    Observable<String> LoginOneKey(RequestBody data) {
        Observable<String> onekey = io_main(RetrofitUtils.getService().loginOneKey(data));
        return onekey;
    }

    @Override
    Observable<String> getPrefectStep() {
        Observable<String> singIn = io_main(RetrofitUtils.getService().getPrefectStep());
        return singIn;
    }

    @Override
    Observable<String> getLogin(NewLoginReq data) {
        Observable<String> login = io_main(RetrofitUtils.getService().newLogin(data));
        return login;
    }

    /**
     * Takes a plain string and hands it straight to the service, unlike the bean-based methods.
     */
    @Override
    Observable<String> WeChatLogin(String data) {
        Observable<String> wexi = io_main(RetrofitUtils.getService().weiXinLogin(data));
        return wexi;
    }

    @Override
    Observable<String> isRegisterUser(String data) {
        Observable<String> wexi = io_main(RetrofitUtils.getService().isRegisterUser(data));
        return wexi;
    }
}
