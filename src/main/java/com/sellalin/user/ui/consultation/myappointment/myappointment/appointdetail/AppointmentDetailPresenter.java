/*
 * Loads one appointment for an AppointmentDetailView and sends status updates through
 * AppointmentDetailRemoteModel, keeping each subscription in the inherited subscriptions
 * collection. Loading passes the MyAppointList to showDetail; updating checks the Result code
 * itself and either reports the whole Result to the view or shows its msg as a toast.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment.appointdetail;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointList;
import com.sellalin.user.ui.consultation.myappointment.appointbean.UpdateDetailReq;

public class AppointmentDetailPresenter extends BasePresenterImpl<AppointmentDetailContract.AppointmentDetailView> {
    AppointmentDetailRemoteModel model = new AppointmentDetailRemoteModel();

    public void loadDetail(String id) {
        subscriptions.add(model.loadDetail(id).subscribe(new ResultSubscriber<MyAppointList>(
                this, new TypeToken<Result<MyAppointList>>() {
        }.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                // Runs after the base finishing work, whether or not data arrived.
                view.showDetailLoading();
            }

            @Override
            public void handleData(MyAppointList data) {
                view.showDetail(data);
            }
        }));
    }

    public void updateDetail(UpdateDetailReq req) {
        subscriptions.add(model.updateDetail(req).subscribe(new ResultSubscriber<Object>(
                this, new TypeToken<Result<Object>>() {
        }.getType()) {

            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showUpdateLoading();
            }

            @Override
            public void onResultReceived(Result<Object> resultBean) {
                if (resultBean.code == 0) {
                    view.onUpdateSuccess(resultBean);
                } else {
                    ToastUtil.showAppToast(resultBean.msg);
                }
            }

            @Override
            public void handleData(Object data) {
            }
        }));
    }
}
