/*
 * Drives the medical record screen: each public method starts one request through
 * MedicalRecordModel and adds its subscription to the inherited subscriptions collection. Each
 * request has a ResultSubscriber built with the Gson type of Result wrapping the expected bean.
 * Its handleData receives the typed payload and forwards it to the view. Its onRequestFinished
 * runs the base handling and then the view's matching loading callback. Nothing orders the three
 * methods, so their requests may overlap.
 */
package com.sellalin.user.ui.account.familymedical;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.familymedical.bean.MedicalDetailBean;
import com.sellalin.user.ui.account.familymedical.bean.MedicalRecordBean;
import com.sellalin.user.ui.account.familymedical.bean.RecordArchiveReq;

public class MedicalRecordPresenter extends BasePresenterImpl<MedicalRecordFileContract.View2> {

    MedicalRecordModel model = new MedicalRecordModel();

    public void loadMedicalRecord() {
        // The anonymous TypeToken subclass keeps the full generic type Result<MedicalRecordBean>
        // at runtime, which Gson needs because erasure would otherwise leave only Result.
        subscriptions.add(model.getMedicalRecord().subscribe(new ResultSubscriber<MedicalRecordBean>(this,new TypeToken<Result<MedicalRecordBean>>() {
        }.getType()) {

            @Override
            public void onRequestFinished() {
                // super runs first so the base subscriber's finishing work is done before the view
                // is told.
                super.onRequestFinished();
                view.showRecordLoading();
            }

            @Override
            public void handleData(MedicalRecordBean bean) {
                view.showMedicalRecord(bean);
            }
        })) ;
    }

    public void loadMedicalDetail(String dorId) {
        // Same flow as loadMedicalRecord, but the dorId is passed through to the model and the
        // payload is read as a MedicalDetailBean.
        subscriptions.add(model.getMedicalDetail(dorId).subscribe(new ResultSubscriber<MedicalDetailBean>(this,new TypeToken<Result<MedicalDetailBean>>() {
        }.getType()) {

            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showDetailLoading();
            }

            @Override
            public void handleData(MedicalDetailBean bean) {
                view.showMedicalDetail(bean);
            }
        })) ;
    }

    public void archiveRecord(RecordArchiveReq req) {
        // Archive responses are read as Result<Object>, so the payload reaches showArchiveResult
        // untyped and the view must cast it if it needs fields.
        subscriptions.add(model.archiveRecord(req).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>() {
        }.getType()) {

            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showArchiveLoading();
            }

            @Override
            public void handleData(Object o) {
                view.showArchiveResult(o);
            }
        })) ;
    }
}
