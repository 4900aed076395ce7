/*
 * Drives the door-to-door screen by subscribing to the model's two requests and passing their
 * results to the bound view. Each subscription goes into the inherited subscriptions collection. A
 * ResultSubscriber parses each response as Result<Object> and hands the data to handleData. Both
 * paths hide loading when the request finishes. Only the submit path shows the server message when
 * the result code is 1.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.doortodoorservice;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.DoorToDoorServiceReq;

public class DoorToDoorServicePresenter extends BasePresenterImpl<DoorToDoorServiceContract.DoorToDoorServiceView> {
    /**
     * A new model is created for each presenter, and it is the only source of requests here.
     */
    DoorToDoorServiceModelImpl model = new DoorToDoorServiceModelImpl();
    public void submitDoorToDoorService(DoorToDoorServiceReq request){
       // The anonymous TypeToken subclass keeps the generic type Result<Object> at runtime, so the
       // subscriber can parse the raw string into it.
       subscriptions.add(model.requestDoorToDoorService(request).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
           @Override
           public void onRequestFinished() {
               super.onRequestFinished();
               // Runs after the base handling, so the loading indicator is hidden once the request
               // finishes.
               view.hideLoading();
           }

           @Override
           public void onResultReceived(Result<Object> response) {
               super.onResultReceived(response);
               // A result with code 1 shows its msg as a toast; other codes fall through to the
               // base handling alone.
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
     * Unlike the submit path, no onResultReceived override is made here, so a detail result never
     * shows its message as a toast.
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
