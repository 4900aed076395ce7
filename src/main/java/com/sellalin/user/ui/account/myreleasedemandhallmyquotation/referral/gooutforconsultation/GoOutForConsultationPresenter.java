/*
 * Drives the go-out consultation screen by subscribing to the model's requests and sending the
 * parsed results to the bound view. Each subscription is added to the inherited subscriptions
 * collection. A ResultSubscriber parses each response into Result<Object> and passes its data to
 * handleData. Both calls hide loading when the request finishes. Only the submit call shows the
 * server's message, and only when the result code is 1.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.gooutforconsultation;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.GoOutForConsultationReq;

public class GoOutForConsultationPresenter extends BasePresenterImpl<GoOutForConsultationContract.GoOutForConsultationView> {
    /**
     * The presenter builds its own model, and every request in this presenter goes through it.
     */
    GoOutForConsultationModelImpl model = new GoOutForConsultationModelImpl();
    public void submitGoOutForConsultation(GoOutForConsultationReq request){
       // The TypeToken subclass records Result<Object> as a runtime type, which lets the
       // subscriber parse the raw response string.
       subscriptions.add(model.requestGoOutForConsultation(request).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
           @Override
           public void onRequestFinished() {
               super.onRequestFinished();
               // Called after the base finish handling, so the loading indicator goes away once
               // the request ends.
               view.hideLoading();
           }

           @Override
           public void onResultReceived(Result<Object> response) {
               super.onResultReceived(response);
               // Only a result with code 1 has its msg shown as a toast; any other code gets just
               // the base handling.
               if(response.code==1){
                   ToastUtil.showAppToast(response.msg);
               }
           }

           @Override
           public void handleData(Object response) {
               view.onSubmitSuccess(response);
           }
       }));

    }

    /**
     * This path has no onResultReceived override, so a detail response shows no toast whatever its
     * code.
     */
    public void fetchDetail(String applyOrderId){
        subscriptions.add(model.requestDetail(applyOrderId).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.hideLoading();
            }

            @Override
            public void handleData(Object response) {
                view.onDetailLoaded(response);
            }
        }));
    }

}
