/*
 * Declares the model and view halves of the base-info screen. Model lists four requests that each
 * return an Observable of raw String bodies. View2 lists the callbacks a presenter uses to report
 * loading, login, status-check, code-sending and submit outcomes back to the screen.
 */
package com.sellalin.user.baseInfo;

import com.sellalin.user.base.BaseView;
import com.sellalin.user.base.RxHelper;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.bean.LoginReq;
import com.sellalin.user.bean.Result;

import okhttp3.RequestBody;

import rx.Observable;

public interface BaseInfoContract {
   /**
    * Extends RxHelper so implementations can wrap each service call with applySchedulers.
    */
   abstract class Model extends RxHelper {
        abstract Observable<String> login(LoginReq loginReq);


        abstract Observable<String> checkStatus();

        abstract Observable<String> sendCode(CodeReq codeReq);

        abstract Observable<String> submitInfo(RequestBody requestBody);

    }

    public interface View2 extends BaseView {

        void showLoading();

        void onRequestFinished();

        void onCheckFailed();
        void onLoginFailed(Result<LoginBean> failed);

        void onLoginSuccess(LoginBean response);
        void onCheckSuccess(Result<Object> result);

        void onSendCodeFailed(Result<Object> failed);
        void onSubmitSuccess(Result<Object> result);
    }
}
