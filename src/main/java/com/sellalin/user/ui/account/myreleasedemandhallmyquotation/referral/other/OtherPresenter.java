/*
 * Submits the "other" referral form and reports back to the attached view. The request observable
 * comes from the model, and a ResultSubscriber parses it into Result<Object> using the given type.
 * The subscription is kept in the inherited subscriptions. When the request ends,
 * showSubmitLoading2 runs, and parsed data goes to onSubmitSuccess3.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.other;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.SubmitOtherReq;
import com.sellalin.user.util.ToastUtil;

public class OtherPresenter extends BasePresenterImpl<OtherContract.OtherView> {


    OtherModelImpl model = new OtherModelImpl();
    public void submitOtherConsultation(SubmitOtherReq submitOtherReq) {
        // The TypeToken subclass keeps Result<Object>'s generic type at runtime so the response
        // can be parsed into it.
        subscriptions.add(model.submitOtherConsultation(submitOtherReq).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                // Called when the request ends, after the base class's finish handling.
                view.showSubmitLoading2();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // After the base handling, code 1 shows the server's msg as a toast. For example,
                // code 1 with msg "done" shows "done", while any other code shows nothing here.
                if (result.code == 1){
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object data) {
                view.onSubmitSuccess3(data);
            }
        }));
    }

}
