/*
 * Runs the accompany submission for the attached view. It subscribes to the model's Observable
 * with a ResultSubscriber and adds the subscription to rxManager. When the request finishes it
 * calls showLoading on the view. A result whose code is 1 has its msg shown as a toast, and the
 * handled data goes to onSubmitSuccess2.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.accompanydiagnosis;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.SubmitAccompanyReq;
import com.sellalin.user.util.ToastUtil;

public class AccompanyDiagnosisPresenter extends BasePresenterImpl<AccompanyDiagnosisContract.View2> {

    AccompanyDiagnosisModel model = new AccompanyDiagnosisModel();


    public void submitAccompany(SubmitAccompanyReq submitAccompanyReq) {
        rxManager.add(model.submitAccompany(submitAccompanyReq).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {

            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showLoading();
            }

            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                // A toast appears only for code 1. Other codes get no extra handling here beyond
                // what the superclass does.
                if (result.code == 1) {
                    ToastUtil.showAppToast(result.msg);
                }
            }

            @Override
            public void handleData(Object result) {
                view.onSubmitSuccess2(result);
            }
        }));
    }
}
