/*
 * Runs the appointment detail requests and routes their results to the view. Each method
 * subscribes to an AppointDetailModel call with an HttpSubscriber built from the full Result type,
 * then adds the subscription to mRxManage. On failure it runs the base fail handling before
 * telling the view.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.Result;
import com.sellalin.user.http.HttpSubscriber;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointList;
import com.sellalin.user.ui.consultation.myappointment.appointbean.UpdateDetailReq;
import com.sellalin.user.utils.ToastUtil;

public class AppointDetailPresenter extends RxBasePresenter<AppointDetailContract.IAppointDetailView> {

    AppointDetailModel mAppointDetailModel = new AppointDetailModel();

    public void getAppointDetail(String id) {
        mRxManage.add(mAppointDetailModel
                .getAppointDetail(id)
                .subscribe(new HttpSubscriber<MyAppointList>(this, new TypeToken<Result<MyAppointList>>() {
                }.getType()) {
                    @Override
                    public void success(MyAppointList data) {
                        mView.getAppointDetailSuccess(data);
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.getAppointDetailFail();
                    }
                }));

    }

    public void updateDetailStatus(UpdateDetailReq req) {
        mRxManage.add(mAppointDetailModel
                .updateDetailStatus(req)
                .subscribe(new HttpSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void success(Result<Object> data) {
                        // A reply counts as success only when its code is 0. Any other code shows
                        // the server's msg as a toast, and the view gets neither callback.
                        if (data.code == 0) {
                            mView.updateDetailStatusSuccess(data);
                        } else {
                            ToastUtil.show(data.msg);
                        }
                    }

                    @Override
                    public void fail() {
                        super.fail();
                        mView.updateDetailStatusFail();
                    }

                    @Override
                    public void success(Object data) {

                    }
                }));

    }


}
