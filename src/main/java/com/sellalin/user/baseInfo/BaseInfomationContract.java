/*
 * Pairs the view callbacks for the base-information flow (verification code, login, profile step
 * and profile submission) with the abstract model that returns each request as an Observable of
 * the raw response string.
 */
package com.sellalin.user.baseInfo;

import com.sellalin.user.base.BaseModel;
import com.sellalin.user.base.BaseView;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.bean.LoginReq;
import com.sellalin.user.bean.Result;

import okhttp3.RequestBody;

import rx.Observable;

public interface BaseInfomationContract {
    /**
     * Each request has a success and a failure callback, and the presenter decides which one fires
     * from the parsed result.
     */
    interface IBaseInfoView extends BaseView {
        void veryCodeSuccess(Result<Object> data);

        void veryCodeFail();

        void loginSuccess(LoginBean data);

        void loginNFail(Result<LoginBean> data);

        void PrefectStepSuccess(Result<Object> data);

        void PrefectStepFail();

        void PrefectInfoSuccess(Result<Object> data);

        void PrefectInfoFail();
    }

    /**
     * The request methods are package-private, so only classes in this package can implement or
     * call them.
     */
    abstract class IBaseInfoModel extends BaseModel {
        //获取验证码
        abstract Observable<String> getVeryCode(CodeReq codeReq);

        //获取完善资料的步骤
        abstract Observable<String> getPrefectStep();

        //完善资料
        abstract Observable<String> setPrefectInfo(RequestBody requestBody);

        //登录接口
        abstract Observable<String> getPatientLogin(LoginReq loginReq);
    }
}
