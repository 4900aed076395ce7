/*
 * Drives the appointment flow. Each public method subscribes to an AppointmentModel call, adds the
 * subscription to rxManager, and decodes the response string into a Result through a
 * ResultSubscriber built with a Gson TypeToken. Query and submit pass decoded data to the view
 * through handleData. Update decides success itself in onResultReceived by checking result.code.
 * Every subscriber's onRequestFinished runs the base handling and then calls the view's matching
 * loading method.
 */
package com.sellalin.user.ui.consultation.myappointment.appointment;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.AppointmentBean;
import com.sellalin.user.bean.AppointmentReq;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.SubmitAppointment;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.consultation.myappointment.appointbean.UpdateAppointReq;

public class AppointmentPresenter extends BasePresenterImpl<AppointmentContract.AppointmentView> {


    /**
     * A single model, created when the presenter is constructed, serves all three calls.
     */
    AppointmentModel model = new AppointmentModel();

    public void loadAppointment(AppointmentReq req) {
        rxManager.addSubscription(
                model.getAppointment(req)
                        .subscribe(
                                new ResultSubscriber<AppointmentBean>(this, new TypeToken<Result<AppointmentBean>>() {
                                }.getType()) {
                                    @Override
                                    public void onRequestFinished() {
                                        // The base finish handling runs first. ResultSubscriber
                                        // calls this only when the query fails.
                                        super.onRequestFinished();
                                        view.showQueryLoading();
                                    }

                                    @Override
                                    public void handleData(AppointmentBean result) {
                                        view.showAppointment(result);
                                    }
                                }
                        )

        );
    }

    /**
     * version is handed to the model unchanged.
     */
    public void submitAppointment(SubmitAppointment appointment, final String version) {
        rxManager.addSubscription(
                model.submitAppointment(appointment, version)
                        .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                        }.getType()) {
                                @Override
                                public void onRequestFinished() {
                                    super.onRequestFinished();
                                    view.showSubmitLoading();
                                }

                                @Override
                                public void onResultReceived(Result<Object> result) {
                                    // After the base handling, the msg of every Result passed here
                                    // is shown as a toast, whatever its code.
                                    super.onResultReceived(result);
                                    ToastUtil.showAppToast(result.msg);
                                }

                                @Override
                                public void handleData(Object result) {
                                    view.onSubmitSuccess(result);
                                }
                            }

                        )

        );
    }

    public void updateAppointment(UpdateAppointReq req) {
        rxManager.addSubscription(
                model.updateAppointment(req)
                        .subscribe(
                                new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                                }.getType()) {
                                    @Override
                                    public void onRequestFinished() {
                                        super.onRequestFinished();
                                        view.showUpdateLoading();
                                    }

                                    @Override
                                    public void handleData(Object result) {

                                    }

                                    // This override does not call super.onResultReceived, so it
                                    // replaces the base handling. Code 0 sends the whole Result to
                                    // onUpdateSuccess, and any other code only toasts msg; for
                                    // example, a response with code 1 reaches no view result
                                    // callback.
                                    @Override
                                    public void onResultReceived(Result<Object> result) {
                                        if (0 == result.code) {
                                            view.onUpdateSuccess(result);
                                        } else {
                                            ToastUtil.showAppToast(result.msg);
                                        }
                                    }
                                }
                        )

        );
    }

}
