/*
 * Runs the inspection submit and cancel requests for a bound view. Each method gets an Observable
 * from InspectModel, subscribes a ResultSubscriber built with a Gson type for Result<Object>, and
 * registers the subscription with rxManager. The subscriber's hooks call the view's show methods,
 * which dereference view, so a view must be attached before either call.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.inspect;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.InspectReq;

import java.lang.reflect.Type;

public class InspectPresenter extends BasePresenterImpl<InspectContract.InspectView>{
    InspectModel model = new InspectModel();

    public void submitInspect(InspectReq inspectReq) {
        // The TypeToken captures the generic type Result<Object>, which a class literal cannot
        // express, and hands it to the subscriber.
        Type type=new TypeToken<Result<Object>>(){}.getType();
        rxManager.add(model.submitInspect(inspectReq).
                subscribe(new ResultSubscriber<Object>(this, type) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // The view's progress method is called from the finish hook, after the
                        // base class's own handling.
                        view.showSubmitting();
                    }

                    @Override
                    public void onResultReceived(Result<Object> result) {
                        super.onResultReceived(result);
                        // A result code of 1 shows the server's msg as a toast; other codes get
                        // only the base handling.
                        if(result.code==1){
                            ToastUtil.showAppToast(result.msg);
                        }
                    }

                    @Override
                    public void handleData(Object result) {
                        view.showSubmitResult(result);
                    }
                }));
    }


    public void cancelInspect(String inspectIds) {
        Type type=new TypeToken<Result<Object>>(){}.getType();
        rxManager.add(model.cancelInspect(inspectIds).
                subscribe(new ResultSubscriber<Object>(this, type) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // Cancel overrides no result hook, so only the base subscriber's handling
                        // applies to its result.
                        view.showCancelling();
                    }

                    @Override
                    public void handleData(Object result) {
                        view.showCancelResult(result);
                    }
                }));
    }
}
