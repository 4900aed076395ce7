/*
 * Runs the appointment screen's two requests and sends each outcome to the view. Each method
 * subscribes to the model's string stream with an HttpSubscriber given a TypeToken for the Result
 * wrapper, so the data reaches success already typed. Each subscription is handed to mRxManage,
 * and isShowDialog goes straight to the subscriber.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.RxBasePresenter;
import com.sellalin.user.bean.Result;
import com.sellalin.user.http.HttpSubscriber;
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointRecordReq;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointList;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointListBean;

import java.util.List;

public class MyAppointPresenter extends RxBasePresenter<MyAppointContract.IMyAppointView> {

    MyAppointModel mMyAppointModel;

    public MyAppointPresenter() {
        mMyAppointModel = new MyAppointModel();
    }

    public void getMyAppointList(boolean isShowDialog) {
        mRxManage.add(mMyAppointModel.getMyAppointList().subscribe(new HttpSubscriber<MyAppointListBean>(this, new TypeToken<Result<MyAppointListBean>>() {
        }.getType(), isShowDialog) {
            @Override
            public void success(MyAppointListBean data) {
                mView.getMyAppointListSuccess(data);
            }

            @Override
            public void fail() {
                // The inherited failure handling runs before the view is told, so the view's own
                // failure reaction comes last.
                super.fail();
                mView.getMyAppointListFail();
            }

        }));
    }

    public void getAppointRecordList(AppointRecordReq appointmentReq, boolean isShowDialog) {
        // The type token names List<MyAppointList> in full because the element type is otherwise
        // lost to generic erasure.
        mRxManage.add(mMyAppointModel.getAppointRecordList(appointmentReq).subscribe(new HttpSubscriber<List<MyAppointList>>(this, new TypeToken<Result<List<MyAppointList>>>() {
        }.getType(), isShowDialog) {
            @Override
            public void success(List<MyAppointList> data) {
                mView.getAppointRecordListSuccess(data);
            }

            @Override
            public void fail() {
                super.fail();
                mView.getAppointRecordListFail();
            }

        }));
    }

}
