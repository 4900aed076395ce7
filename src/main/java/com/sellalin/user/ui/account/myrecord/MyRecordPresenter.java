/*
 * Drives the record screen. Each method takes a String observable from MyRecordModel, subscribes
 * an HttpSubscriber1 built with a Gson TypeToken for the Result-wrapped payload, and registers the
 * subscription with the inherited mRxManage. Success forwards the payload to the view; failure
 * calls super.fail() before the view's Fail callback.
 */
package com.sellalin.user.ui.account.myrecord;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.MedicalInfoBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.http.HttpSubscriber1;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;

import java.util.List;

public class MyRecordPresenter extends RxBasePresenter<MyRecordContract.IMyRecordView> {
    MyRecordModel mMyRecordModel = new MyRecordModel();
    /**
     * isLoad is forwarded to HttpSubscriber1 here, whereas getMedicalDetail uses the constructor
     * without it.
     */
    public void getDoctorList(DoctorReq doctorReq, boolean isLoad) {
        mRxManage.add(mMyRecordModel.getMyDoctorList(doctorReq)
                .subscribe(new HttpSubscriber1<List<DoctorListInfo>>(this, new TypeToken<Result<List<DoctorListInfo>>>() {
                }.getType(), isLoad) {
                    @Override
                    public void success(List<DoctorListInfo> myDoctorListBeans) {
                        mView.getMyDoctorListSuccess(myDoctorListBeans);
                    }

                    @Override
                    public void fail() {
                        // super.fail() runs before the view is notified, so base failure handling
                        // comes first.
                        super.fail();
                        mView.getMyDoctorListFail();
                    }
                })
        );
    }

    /**
     * Fetches one medical record by id. A single MedicalInfoBean is expected, as the TypeToken
     * below declares.
     */
    public void getMedicalDetail(String medicalId) {
        mRxManage.add(mMyRecordModel.getMedicalDetail(medicalId)
                .subscribe(new HttpSubscriber1<MedicalInfoBean>(this, new TypeToken<Result<MedicalInfoBean>>() {
                }.getType()) {
                    @Override
                    public void success(MedicalInfoBean medicalInfoBean) {
                        mView.getMedicalDetailSuccess(medicalInfoBean);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.getMedicalDetailFail();
                    }
                })
        );
    }
}
