/*
 * Implements BaseLoginModel by mapping each request onto one call of ApiClient.getService1(). Each
 * resulting Observable is passed through applySchedulers, inherited from RxHelper, before it is
 * returned to the presenter. No response parsing happens here; callers receive raw text.
 */
package com.sellalin.user.ui.login;

import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginReq;
import com.sellalin.user.bean.NewLoginReq;
import com.sellalin.user.bean.RegisterReq;
import com.sellalin.user.network.ApiClient;

import okhttp3.RequestBody;

import rx.Observable;

public class LoginRepository extends LoginContract.BaseLoginModel {

    @Override
    Observable<String> login(LoginReq req) {
        req.toString();
        return applySchedulers(ApiClient.getService1().login(req));
    }

    @Override
    Observable<String> loginWithBody(RequestBody body) {
        // Goes to loginVerify, not to the login endpoint.
        return applySchedulers(ApiClient.getService1().loginVerify(body));
    }

    @Override
    Observable<String> newLogin(NewLoginReq req) {
        return applySchedulers(ApiClient.getService1().loginV4(req));
    }

    @Override
    Observable<String> logout() {
        return applySchedulers(ApiClient.getService1().logout());
    }

    @Override
    Observable<String> register(RegisterReq req) {
        return applySchedulers(ApiClient.getService1().register(req));
    }

    @Override
    Observable<String> getVerifyCode(CodeReq req) {
        return applySchedulers(ApiClient.getService1().sendCode(req));
    }

    @Override
    Observable<String> loadRegistrationStatus(String mobile) {
        // loadRegistrationStatus and checkRegistration issue the identical preRegis call; only the
        // presenter gives them different handling.
        return applySchedulers(ApiClient.getService1().preRegis(mobile));
    }


    /**
     * The argument is forwarded untouched as the preRegis path.
     */
    @Override
    Observable<String> checkRegistration(String mobile) {
        return applySchedulers(ApiClient.getService1().preRegis(mobile));
    }

    @Override
    Observable<String> uploadBody(RequestBody body) {
        // The body reaches perfectInfo unchanged; the presenter treats code 0 in the reply as
        // success.
        return applySchedulers(ApiClient.getService1().perfectInfo(body));
    }

}
