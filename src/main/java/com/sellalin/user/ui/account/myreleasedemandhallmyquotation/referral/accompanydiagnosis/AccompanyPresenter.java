/*
 * Drives the accompany submission: submitAccompany asks AccompanyModel for the request stream and
 * subscribes an HttpSubscriber that forwards the outcome to the attached view, and shows the
 * server message as a toast when the result code is 1.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.accompanydiagnosis;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.Result;
import com.sellalin.user.http.HttpSubscriber;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.SubmitAccompanyReq;
import com.sellalin.user.utils.ToastUtil;

public class AccompanyPresenter extends RxBasePresenter<AccompanyContract.IAccompanyView> {

    AccompanyModel mAccompanyModel = new AccompanyModel();

    public void submitAccompany(SubmitAccompanyReq submitAccompanyReq) {
        // The subscription is added to mRxManage so the presenter's manager holds it, and the type
        // token gives the subscriber the Result<Object> envelope shape for the string response.
        mRxManage.add(mAccompanyModel.submitAccompany(submitAccompanyReq)
                .subscribe(new HttpSubscriber<Object>(AccompanyPresenter.this,
                        new TypeToken<Result<Object>>() {
                        }.getType()) {

                    @Override
                    public void success(Object data) {
                        mView.submitAccompanySuccess(data);
                    }

                    @Override
                    public void success(Result<Object> result) {
                        super.success(result);
                        // The base handling runs first; a code of 1 then shows result.msg as a
                        // toast, and any other code shows nothing here.
                        if (result.code == 1) {
                            ToastUtil.show(result.msg);
                        }
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.submitAccompanyFail();
                    }
                }));
    }
}
