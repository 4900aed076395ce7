/*
 * Loads a user's appointment records and an appointment summary for an
 * AppointContract.AppointView, both through AppointModelImpl. Each load subscribes a
 * ResultSubscriber that is told which Result shape to expect, keeps the subscription in the
 * inherited subscriptions collection, hides the view's loading state when the request finishes,
 * and passes the data to the view.
 */
package com.sellalin.user.ui.consultation.myappointment.myappointment;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.consultation.myappointment.appointbean.AppointRecordReq;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointList;
import com.sellalin.user.ui.consultation.myappointment.appointbean.MyAppointListBean;

import java.util.List;

public class AppointmentListPresenter extends BasePresenterImpl<AppointContract.AppointView> {
    /**
     * One model instance per presenter, shared by both loads.
     */
    AppointModelImpl model = new AppointModelImpl();

    public void loadAppointments(AppointRecordReq appointRecordReq,
                                 boolean showDialog) {
        // The anonymous TypeToken subclass keeps the full generic type
        // Result<List<MyAppointList>>, which erasure would otherwise lose; showDialog is handed to
        // the subscriber unchanged.
        subscriptions.add(model.fetchRecords(appointRecordReq).subscribe(new ResultSubscriber<List<MyAppointList>>(
                this, new TypeToken<Result<List<MyAppointList>>>() {
        }.getType(), showDialog) {
            @Override
            public void onRequestFinished() {
                // Base finishing work runs first, then the view's loading indicator is hidden.
                super.onRequestFinished();
                view.hideLoading();
            }

            @Override
            public void handleData(List<MyAppointList> data) {
                view.showSchedules(data);
            }
        }));
    }

    public void loadSummary(boolean showDialog) {
        subscriptions.add(model.fetchSummary().subscribe(new ResultSubscriber<MyAppointListBean>(
                this, new TypeToken<Result<MyAppointListBean>>() {
        }.getType(), showDialog) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.hideLoading();
            }

            @Override
            public void handleData(MyAppointListBean data) {
                view.showAppointments(data);
            }
        }));
    }
}
