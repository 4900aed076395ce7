/*
 * Runs the paged doctor-list request and reports the outcome to the bound view. The model's string
 * Observable is subscribed with an HttpSubscriber1 that parses it as Result<DoctorBean>. It then
 * calls the view's success method, or its fail method after the base failure handling.
 */
package com.sellalin.user.ui.finddoctor;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.DoctorBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.http.HttpSubscriber1;

public class FindDoctorPresenter extends RxBasePresenter<FindDoctorContract.IFindDoctorView> {
    FindDoctorModel mFindDoctorModel = new FindDoctorModel();
    public void getDoctorList(int pageIndex,boolean showDia){
        // The empty anonymous TypeToken subclass keeps the generic Result<DoctorBean> type at
        // runtime despite erasure; the subscription is registered in mRxManage.
        mRxManage.add(mFindDoctorModel.getFindDoctorList(pageIndex).subscribe(new HttpSubscriber1<DoctorBean>(this, new TypeToken<Result<DoctorBean>>() {
        }.getType(),showDia) {
            @Override
            public void success(DoctorBean mDoctorInfoBean) {
                mView.getFindDoctorListSuccess(mDoctorInfoBean);

            }

            @Override
            public void fail() {
                super.fail();
                mView.getFindDoctorListFail();
            }
        }));
    }
}
