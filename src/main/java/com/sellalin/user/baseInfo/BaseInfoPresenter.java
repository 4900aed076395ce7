/*
 * Drives the base-info requests. Each public method asks BaseInfoModel for its Observable,
 * subscribes a ResultSubscriber built with the matching Result type, and registers that
 * subscription with rxManager from BasePresenterImpl. The anonymous subscriber overrides decide
 * which View2 callback or toast each outcome turns into, so the view field must be attached before
 * any response arrives. Only sendCode forwards onRequestFinished to the view.
 */
package com.sellalin.user.baseInfo;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.CodeReq;
import com.sellalin.user.bean.LoginBean;
import com.sellalin.user.bean.LoginReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.util.ToastUtil;

import okhttp3.RequestBody;

public class BaseInfoPresenter extends BasePresenterImpl<BaseInfoContract.View2> {
    /**
     * Created with the presenter and shared by all four requests.
     */
    BaseInfoModel model = new BaseInfoModel();

    public void login(LoginReq loginReq) {
        // The anonymous TypeToken subclass keeps the generic Result<LoginBean> type at runtime,
        // which a plain class literal would lose to erasure. Both the server-message path and the
        // result-received path report failure through onLoginFailed. Only handleData, with the
        // LoginBean payload, reaches onLoginSuccess.
        rxManager.addSubscription(model.login(loginReq)
                .subscribe(new ResultSubscriber<LoginBean>(this, new TypeToken<Result<LoginBean>>() {
                }.getType()) {
                    @Override
                    public void showServerMessage(Result<LoginBean> result) {
                        view.onLoginFailed(result);
                    }

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                    }

                    @Override
                    public void onResultReceived(Result<LoginBean> result) {
                        view.onLoginFailed(result);
                    }

                    @Override
                    public void handleData(LoginBean data) {
                        view.onLoginSuccess(data);
                    }
                }));
    }



    public void checkStatus() {
        rxManager.addSubscription(model.checkStatus()
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                    }

                    @Override
                    public void handleData(Object data) {
                    }

                    // Success is decided by the payload, not the code. A data field equal to the
                    // string "ok" goes to onCheckSuccess, and anything else, null included, goes
                    // to onCheckFailed. The superclass handler runs first.
                    @Override
                    public void onDataReceived(Result<Object> result, Object data) {
                        super.onDataReceived(result, data);
                        if ("ok".equals(result.data)) {
                            view.onCheckSuccess(result);
                        } else {
                            view.onCheckFailed();
                        }
                    }
                }));
    }

    public void sendCode(CodeReq codeReq) {
        rxManager.addSubscription(model.sendCode(codeReq)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {

                    // Unlike the other requests, this one also tells the view the request ended,
                    // after the superclass handling.
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onRequestFinished();
                    }

                    // Codes 1 and 2 only show a toast with the server message, and the toast is
                    // skipped when msg is null or empty. Every other code is handed to
                    // onSendCodeFailed. For example, code 3 with msg "x" reaches the view, while
                    // code 2 with msg "" shows nothing.
                    @Override
                    public void onResultReceived(Result<Object> result) {
                        switch (result.code) {
                            case 1:
                            case 2:
                                if (!TextUtils.isEmpty(result.msg)) {
                                    Toast.makeText(MyApplication.getInstance(), result.msg, Toast.LENGTH_SHORT).show();
                                }
                                break;
                            default:
                                view.onSendCodeFailed(result);
                                break;
                        }
                    }

                    @Override
                    public void handleData(Object data) {
                    }
                }));
    }

    public void submitInfo(RequestBody requestBody) {
        rxManager.addSubscription(model.submitInfo(requestBody)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                    }

                    @Override
                    public void handleData(Object data) {
                    }

                    // Code 0 means success and goes to onSubmitSuccess; any other code shows
                    // result.msg as a toast instead.
                    @Override
                    public void onDataReceived(Result<Object> result, Object data) {
                        super.onDataReceived(result, data);
                        if (result.code == 0) {
                            view.onSubmitSuccess(result);
                        } else {
                            ToastUtil.show(result.msg);
                        }
                    }
                }));
    }
}
