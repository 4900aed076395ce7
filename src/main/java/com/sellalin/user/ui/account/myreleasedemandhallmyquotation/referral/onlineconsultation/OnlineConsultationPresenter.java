/*
 * Sends submit and cancel requests for the consultation screen and passes the results to the
 * attached view. Each request subscribes to the model's observable with a ResultSubscriber, which
 * parses the response string into Result<Object> using the given type. Each subscription goes into
 * the inherited subscriptions. When a request ends, the view's loading hook runs, and data that
 * reaches handleData goes to the matching success callback.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.onlineconsultation;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.OnlineReq;
import com.sellalin.user.util.ToastUtil;

public class OnlineConsultationPresenter extends BasePresenterImpl<OnlineConsultationContract.OnlineConsultationView> {

    /**
     * One model per presenter, created when the presenter is constructed.
     */
    OnlineConsultationModelImpl model = new OnlineConsultationModelImpl();

    public void submitConsultation(OnlineReq onlineReq) {
        // The anonymous TypeToken subclass keeps the generic type Result<Object> at runtime, so
        // the parser can build it.
        subscriptions.add(model.submitConsultation(onlineReq).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                // Runs when the request ends, after the base class's own finish handling.
                view.showSubmitLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // After the base class's handling, a result with code 1 also shows its msg as a
                // toast. For example, code 1 with msg "ok" shows "ok", while code 0 shows nothing
                // here.
                if (result.code == 1){
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {
                view.onSubmitSuccess(data);
            }
        }));
    }

    public void cancelConsultation(String applyId) {
        // Unlike submit, this request does not override onResultReceived, so only the base class
        // handles the result.
        subscriptions.add(model.cancelConsultation(applyId).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showCancelLoading();
            }

            @Override
            public void handleData(Object data) {
                view.onCancelSuccess(data);
            }
        }));
    }
}
