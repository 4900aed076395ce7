/*
 * Runs the three logoff network requests for a LogOffView and routes each response to it. Each
 * method subscribes to a model observable with a ResultSubscriber that parses Result<Object>, adds
 * the subscription to the inherited subscriptions list, and reacts in onResultReceived. Codes 1
 * and 2 end in a toast of msg; every other code, including refusals such as 4047, reaches the
 * view's result callback.
 */
package com.sellalin.user.ui.logoffaccount;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.app.MyApplication;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;

/**
 * presenter
 */

public class LogOffAccountPresenter extends BasePresenterImpl<LogOffContract.LogOffView> {
    /**
     * One model instance is shared by all three requests.
     */
    LogOffModelImpl model = new LogOffModelImpl();

    /**
     * Sends the apply request; the activity opens page two when the forwarded code is 0.
     */
    public void applyLogoff() {
        subscriptions.add(model.applyLogoff().subscribe(new ResultSubscriber<Object>(this,
                new TypeToken<Result<Object>>() {
                }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                // onApplyFinished runs after the request has finished. It runs again in
                // handleData.
                view.onApplyFinished();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                // Codes 1 and 2 stop here and the view callback is not called. The toast uses the
                // application context rather than the view, and it is skipped when msg is empty.
                if (result.code == 1 || result.code == 2) {
                    if (!TextUtils.isEmpty(result.msg)) {
                        Toast.makeText(MyApplication.getInstance(), result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    view.onApplyResult(result);
                }
            }

            // For apply, handleData also notifies the view; the code and submit requests leave it
            // empty.
            @Override
            public void handleData(Object data) {
                view.onApplyFinished();
            }
        }));
    }

    /**
     * Requests a verification code; for any code other than 1 or 2, the view starts its resend
     * countdown.
     */
    public void requestYzm() {
        subscriptions.add(model.requestYzm().subscribe(new ResultSubscriber<Object>(this,
                new TypeToken<Result<Object>>() {
                }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onYzmFinished();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                if (result.code == 1 || result.code == 2) {
                    if (!TextUtils.isEmpty(result.msg)) {
                        Toast.makeText(MyApplication.getInstance(), result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    view.onYzmSent(result);
                }
            }

            @Override
            public void handleData(Object data) {

            }
        }));
    }

    /**
     * Sends the entered code as phoneCode; the view decides on success from the forwarded result.
     */
    public void submitLogoff(String phoneCode) {
        subscriptions.add(model.submitLogoff(phoneCode).subscribe(new ResultSubscriber<Object>(this,
                new TypeToken<Result<Object>>() {
                }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.onLogoffFinished();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                if (result.code == 1 || result.code == 2) {
                    if (!TextUtils.isEmpty(result.msg)) {
                        Toast.makeText(MyApplication.getInstance(), result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    view.onLogoffResult(result);
                }
            }

            @Override
            public void handleData(Object data) {

            }
        }));
    }
}
