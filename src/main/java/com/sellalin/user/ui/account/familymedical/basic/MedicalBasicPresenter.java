/*
 * Runs the create and update requests for the basic-info screen and reports back to its view. Each
 * method subscribes a ResultSubscriber that decodes the body as Result<Object> and adds the
 * subscription to the inherited subscriptions. In its callbacks it shows a toast for code 1, calls
 * the view's Start hook when the request finishes, and hands the decoded data to the view's
 * Success hook.
 */
package com.sellalin.user.ui.account.familymedical.basic;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.familymedical.bean.MedicalBasicReq;
import com.sellalin.user.util.ToastUtil;

public class MedicalBasicPresenter extends BasePresenterImpl<MedicalBasicContract.MedicalBasicView> {
    MedicalBasicModelImpl model = new MedicalBasicModelImpl();

    public void createMedicalBasic(MedicalBasicReq req) {
        subscriptions.add(model.createMedicalBasic(req)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        // Called after the request ends, not before it begins.
                        view.onAddStart();
                    }

                    @Override
                    public void onResultReceived(Result<Object> objectResult) {
                        super.onResultReceived(objectResult);
                        // Only code 1 shows the response message, and only after the base handling
                        // has run.
                        if (objectResult.code == 1) {
                            ToastUtil.showAppToast(objectResult.msg);
                        }
                    }

                    @Override
                    public void handleData(Object result) {
                        // This is the only path to onAddSuccess, where the activity parses this
                        // data into the new record's id.
                        view.onAddSuccess(result);
                    }
                }));
    }

    public void updateMedicalBasic(MedicalBasicReq req) {
        subscriptions.add(model.updateMedicalBasic(req)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onUpdateStart();
                    }

                    @Override
                    public void onResultReceived(Result<Object> objectResult) {
                        super.onResultReceived(objectResult);
                        if (objectResult.code == 1) {
                            ToastUtil.showAppToast(objectResult.msg);
                        }
                    }

                    @Override
                    public void handleData(Object result) {
                        // onUpdateSuccess ignores this data and uses the stored id instead.
                        view.onUpdateSuccess(result);
                    }
                }));
    }
}
