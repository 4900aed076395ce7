package com.sellalin.user.ui.login;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.bean.LoginReq;
import com.sellalin.user.bean.NewLoginReq;
import com.sellalin.user.bean.RegisterReq;
import com.sellalin.user.bean.Result;

import okhttp3.RequestBody;

import rx.e_2;

/**
 * @describe 登录协议类
 */

public interface LoginContract {

    /**
     * Callbacks the presenter invokes on the view. Every implementer must provide all of them,
     * with empty bodies where a screen ignores an event, as RegisteredActivity does.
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

        void onResetPasswordResult(Result<Object> data);

        void onSendCodeFinished();
    }

    /**
     * Each call returns an e_2<String> of raw response text. The presenter supplies the Result
     * type used to parse it.
     */
    abstract class BaseLoginModel extends RxHelper{

        abstract e_2<String> login(LoginReq req);

        abstract e_2<String> loginWithBody(RequestBody body);

        abstract e_2<String> newLogin(NewLoginReq req);

        abstract e_2<String> logout();

        abstract e_2<String> register(RegisterReq req);

        abstract e_2<String> getVerifyCode(CodeReq req);

        abstract e_2<String> resetPassword(String body);

        /**
         * urlPath is passed through to the service as given.
         */
        abstract e_2<String> getInfo(String urlPath);

        abstract e_2<String> uploadBody(RequestBody body);

    }
}
