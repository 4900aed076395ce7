/*
 * Turns login, registration, verification-code, logout and upload requests into LoginView
 * callbacks. Each public method builds a Gson TypeToken for the Result type it expects, subscribes
 * a ResultSubscriber to the matching LoginRepository Observable, and registers the subscription
 * with rxManager. The subscriber overrides decide which view method, if any, sees the outcome.
 * Some route on res.code inside onDataReceived. Others split between handleData for the payload
 * and onResultReceived or showServerMessage for a failed Result.
 */
package com.sellalin.user.ui.login;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.bean.LoginReq;
import com.sellalin.user.bean.NewLoginReq;
import com.sellalin.user.bean.RegisterReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.util.ToastUtil;

import java.lang.reflect.Type;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenterImpl<LoginContract.LoginView> {
    /**
     * One repository per presenter; every request below goes through it.
     */
    LoginRepository model = new LoginRepository();


    public void login(LoginReq req) {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, which
        // Result<LoginBean>.class cannot express because of erasure; ResultSubscriber is given
        // this Type to parse the raw string.
        Type type = new TypeToken<Result<LoginBean>>() {
        }.getType();
        // The subscription is handed to rxManager rather than kept locally, so every request of
        // this presenter is held in one place.
        rxManager.addSubscription(model.login(req).subscribe(new ResultSubscriber<LoginBean>(this, type) {
            @Override
            public void showServerMessage(Result<LoginBean> res) {
                view.onLoginFailure(res);
            }

            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
            }

            // Both this override and showServerMessage report to onLoginFailure, so the view
            // cannot tell which path produced the Result.
            @Override
            public void onResultReceived(Result<LoginBean> res) {
                    view.onLoginFailure(res);
            }

            @Override
            public void handleData(LoginBean data) {
                view.onLoginSuccess(data);
            }
        }));
    }

    public void uploadBody(RequestBody body) {
        Type type = new TypeToken<Result<Object>>() {
        }.getType();
        rxManager.addSubscription(model.uploadBody(body).subscribe(new ResultSubscriber<Object>(this, type) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
            }

            @Override
            public void onDataReceived(Result<Object> res, Object data) {
                super.onDataReceived(res,data);

                // Code 0 is the only value treated as success; any other code shows the server's
                // msg as a toast and the view hears nothing.
                if(res.code == 0){
                    view.onUploadSuccess(res);
                }else{
                    ToastUtil.showAppToast(res.msg);
                }
            }

            // Left empty because onDataReceived already routes the response.
            @Override
            public void handleData(Object data) {

            }

        }));
    }

    public void newLogin(NewLoginReq body) {
        Type type = new TypeToken<Result<LoginBean>>() {
        }.getType();
        rxManager.addSubscription(model.newLogin(body).subscribe(new ResultSubscriber<LoginBean>(this, type) {
            @Override
            public void showServerMessage(Result<LoginBean> res) {
                view.onNewLoginFailure(res);
            }

            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
            }

            @Override
            public void onResultReceived(Result<LoginBean> res) {
                view.onNewLoginFailure(res);
            }

            @Override
            public void handleData(LoginBean data) {
                view.onNewLoginSuccess(data);
            }
        }));
    }

    public void logout() {
        Type type = new TypeToken<Result<Object>>() {
        }.getType();
        // The only request in this presenter that passes a third constructor argument, false, to
        // ResultSubscriber.
        rxManager.addSubscription(model.logout().subscribe(new ResultSubscriber<Object>(this, type,false) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
            }

            @Override
            public void onDataReceived(Result<Object> res, Object data) {
                super.onDataReceived(res,data);

                if(res.code == 0){
                    view.onLogoutSuccess(res);
                }else{
                    ToastUtil.showAppToast(res.msg);
                }
            }

            @Override
            public void handleData(Object data) {

            }

        }));
    }

    public void register(RegisterReq body) {
        Type type = new TypeToken<Result<LoginBean>>() {
        }.getType();
        // Unlike login and newLogin, there is no showServerMessage override here, so that path
        // keeps ResultSubscriber's own behaviour and does not reach onRegisterFailure.
        rxManager.addSubscription(model.register(body).subscribe(new ResultSubscriber<LoginBean>(this, type) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
            }

            @Override
            public void onResultReceived(Result<LoginBean> res) {
                view.onRegisterFailure(res);
            }

            @Override
            public void handleData(LoginBean data) {
                view.onRegisterSuccess(data);
            }
        }));
    }

    public void getVerifyCode(CodeReq req) {
        Type type = new TypeToken<Result<Object>>(){}.getType();
        rxManager.addSubscription(model.getVerifyCode(req).subscribe(new ResultSubscriber<Object>(this,type) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                // hideLoading runs after the base finishing step whenever onRequestFinished is
                // called for this request.
                view.hideLoading();
            }

            @Override
            public void onResultReceived(Result<Object> res) {
                // Codes 1 and 2 only toast the message, and an empty msg shows nothing; every
                // other code, for example 0, goes to onCodeSent, where RegisteredActivity starts
                // its resend countdown.
                switch (res.code){
                    case 1:
                    case 2:
                        if(!TextUtils.isEmpty(res.msg)){
                            // Uses the application context so the toast does not hold the
                            // activity.
                            Toast.makeText(MyApplication.getInstance(), res.msg,Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        view.onCodeSent(res);
                }
            }

            @Override
            public void handleData(Object data) {
            }
        }));
    }

    public void checkRegistration(String mobile) {
        Type type = new TypeToken<Result<Object>>() {
        }.getType();
        rxManager.addSubscription(model.checkRegistration(mobile).subscribe(new ResultSubscriber<Object>(this, type) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
            }

            // Empty override without super, so the base class's handling of this callback does not
            // run for this request.
            @Override
            public void onResultReceived(Result<Object> res) {

            }

            @Override
            public void onDataReceived(Result<Object> res, Object data) {
                super.onDataReceived(res,data);

                // On code 0 the payload itself, turned to text with toString, is shown as a toast;
                // other codes show nothing here.
                if(res.code == 0){
                    ToastUtil.showAppToast(res.data.toString());
                }
            }

            @Override
            public void handleData(Object data) {

            }
        }));
    }

    public void loginWithBody(RequestBody body) {
        Type type = new TypeToken<Result<LoginBean>>() {
        }.getType();
        rxManager.addSubscription(model.loginWithBody(body).subscribe(new ResultSubscriber<LoginBean>(this, type) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
            }

            // Only delegates to super, so unlike login no failure callback on the view is reached
            // from here.
            @Override
            public void onResultReceived(Result<LoginBean> res) {
                super.onResultReceived(res);
            }

            @Override
            public void handleData(LoginBean data) {
                view.onLoginWithBodySuccess(data);
            }
        }));
    }

    public void loadRegistrationStatus(String mobile) {
        Type type = new TypeToken<Result<Object>>() {
        }.getType();
        rxManager.addSubscription(model.loadRegistrationStatus(mobile).subscribe(new ResultSubscriber<Object>(this, type) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
            }

            @Override
            public void onResultReceived(Result<Object> res) {
                // Only code 1 toasts its msg; other codes stay silent here.
                if(res.code == 1){
                    ToastUtil.showAppToast(res.msg);
                }
            }

            @Override
            public void onDataReceived(Result<Object> res, Object data) {
                // The view gets the Result whatever its code, after the base step runs.
                super.onDataReceived(res,data);
                    view.onRegistrationStatus(res);
            }

            @Override
            public void handleData(Object data) {

            }
        }));
    }
}
