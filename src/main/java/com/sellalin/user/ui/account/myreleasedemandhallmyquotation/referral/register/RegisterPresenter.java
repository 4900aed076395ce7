/*
 * Sends a registration request and a doctor-name lookup for the referral register screen, and
 * reports each outcome to RegisterView. Each method gets an Observable of the raw response string
 * from RegisterModel and subscribes a ResultSubscriber that parses it as Result<Object>. Each
 * subscription goes to the inherited rxManager. When a request finishes, the matching loading
 * callback on the view is called after the base handling.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.register;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.RegisterReq;
import com.sellalin.user.util.ToastUtil;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.RegisterView> {

    RegisterModel model = new RegisterModel();

    public void register(RegisterReq req) {
        rxManager.addSubscription(model.requestRegister(req).subscribe(new ResultSubscriber<Object>(
                this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                // Runs after the base class's finish handling, whatever the outcome of the
                // request.
                view.showRegisterLoading();
            }

            @Override
            public void onResultReceived(Result<Object> objectResult) {
                super.onResultReceived(objectResult);
                // Only a result whose code is 1 shows its msg as a toast; every other code gets
                // only the base class's handling.
                if (objectResult.code == 1) {
                    ToastUtil.showAppToast(objectResult.msg);
                }
            }

            @Override
            public void handleData(Object data) {
                // Receives the parsed payload and hands it to the view unchanged.
                view.showRegisterResult(data);
            }
        }));
    }

    public void fetchDoctorName(String id) {
        rx.Observable<String> o = model.requestDoctorName(id);
        rxManager.addSubscription(o.subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showDoctorNameLoading();
            }

            @Override
            public void handleData(Object result) {
                view.showDoctorName(result);
            }
        }));
    }
}
