/*
 * Declares the login contract: LoginView lists the callbacks a screen implements to hear the
 * outcome of each login-related request, and the two abstract model classes list requests that
 * each return an Observable<String> of raw response text. A presenter holds a model, subscribes to
 * one of its Observables, parses the text and calls back into a LoginView. The LoginRepository in
 * this package implements BaseLoginModel this way. The model methods are package-private, so only
 * classes in this package can implement or call them.
 */
package com.sellalin.user.ui.login;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.bean.LoginReq;
import com.sellalin.user.bean.NewLoginReq;
import com.sellalin.user.bean.RegisterReq;
import com.sellalin.user.bean.Result;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * @describe 登录协议类
 */

public interface LoginContract {

    /**
     * Every screen implementing this must supply all of these methods; RegisteredActivity leaves
     * most bodies empty and reacts only to the callbacks its own requests produce.
     */
    interface LoginView extends BaseView {

        void showLoading();

        void hideLoading();

        void onNetworkError();

        void onInfoLoaded(Object data);

        /**
         * 登录成功
         * @param data
         */
        void onLoginSuccess(LoginBean data);

        /**
         * 验证码发送成功
         * @param data
         */
        void onCodeSent(Result<Object> data);

        /**
         * 注册成功
         * @param data
         */
        void onRegisterSuccess(LoginBean data);

        /**
         * 注册失败
         * @param data
         */
        void onRegisterFailure(Result<LoginBean> data);

        void onLoginCompleted();

        /**
         * 登录失败
         * @param data
         */
        void onLoginFailure(Result<LoginBean> data);

        void onLoginWithBodySuccess(LoginBean data);

        void onUploadSuccess(Result<Object> data);

        void onNewLoginSuccess(LoginBean data);

        void onNewLoginFailure(Result<LoginBean> data);

        void onLogoutSuccess(Result<Object> data);

        void onRegistrationStatus(Result<Object> data);

        void onSendCodeFinished();
    }

    /**
     * Each call returns an Observable<String> of raw response text. The presenter supplies the Result
     * type used to parse it.
     */
    abstract class BaseLoginModel extends RxHelper{

        abstract Observable<String> login(LoginReq req);

        abstract Observable<String> loginWithBody(RequestBody body);

        abstract Observable<String> newLogin(NewLoginReq req);

        abstract Observable<String> logout();

        abstract Observable<String> register(RegisterReq req);

        abstract Observable<String> getVerifyCode(CodeReq req);

        /**
         * LoginRepository sends this and checkRegistration to the same preRegis call with the same
         * argument.
         */
        abstract Observable<String> loadRegistrationStatus(String mobile);

        /**
         * mobile is passed through to the service as given.
         */
        abstract Observable<String> checkRegistration(String mobile);

        abstract Observable<String> uploadBody(RequestBody body);

    }

    /**
     * Like BaseLoginModel, each method yields raw response text as an Observable<String>, but this
     * class extends BaseModel instead of RxHelper.
     */
    abstract class INowBindModel extends BaseModel {

        abstract Observable<String> getVeryCode(CodeReq data);

        abstract Observable<String> getPatientRegister(RegisterReq data);

        abstract Observable<String> getPatientLogin(LoginReq data);

        abstract Observable<String> getMobile(RequestBody data);

        abstract Observable<String> LoginOneKey(RequestBody data);

        abstract Observable<String> getPrefectStep();

        abstract Observable<String> getLogin(NewLoginReq data);

        abstract Observable<String> WeChatLogin(String data);

        abstract Observable<String> isRegisterUser(String data);

    }
}
