/*
 * Runs the hospitalization submit and cancel requests for a bound view. Each method asks
 * HospitalizationModel for an Observable, subscribes a ResultSubscriber built with a Gson type for
 * Result<Object>, and registers the subscription with rxManager. Outcomes come back through the
 * subscriber's hooks to the view's show methods, which dereference view, so a view must be
 * attached before either call.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.hospitalization;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.HospitalizationReq;

import java.lang.reflect.Type;

public class HospitalizationPresenter extends BasePresenterImpl<HospitalizationContract.HospitalizationView>{
    HospitalizationModel model = new HospitalizationModel();

    public void submitHospitalization(HospitalizationReq hospitalizationReq) {
        // The TypeToken captures the full generic type Result<Object>, which a class literal
        // cannot express, and hands it to the subscriber.
        Type type=new TypeToken<Result<Object>>(){}.getType();
        rxManager.add(model.submitHospitalization(hospitalizationReq).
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
                        // Forwards whatever object the subscriber passes to handleData straight to
                        // the view.
                        view.showSubmitResult(result);
                    }
                }));
    }


    public void cancelHospitalization(String hospitalizationIds) {
        Type type=new TypeToken<Result<Object>>(){}.getType();
        rxManager.add(model.cancelHospitalization(hospitalizationIds).
                subscribe(new ResultSubscriber<Object>(this, type) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // Cancel overrides no result hook, so no code-based toast is shown here;
                        // only the base subscriber's handling applies.
                        view.showCancelling();
                    }

                    @Override
                    public void handleData(Object result) {
                        view.showCancelResult(result);
                    }
                }));
    }
}
