/*
 * Runs the doctor profile requests and forwards their results to the view. Each public method
 * subscribes to a model Observable with a ResultSubscriber that receives this presenter and the
 * Result type to parse into, then adds the subscription to the inherited subscriptions collection.
 * Parsed data goes to a show callback; when a request finishes, the base handling runs first and
 * then the matching hide-loading callback.
 */
package com.sellalin.user.ui.consultation.doctorprofile;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.CodeDoctorBean;
import com.sellalin.user.bean.DoctorProfileBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;

public class DoctorProfilePresenter extends BasePresenterImpl<DoctorProfileContract.DoctorProfileView> {

    /**
     * Created with the presenter; all three request methods share this one instance.
     */
    DoctorProfileModelImpl model = new DoctorProfileModelImpl();

    public void checkIsFriend(CodeDoctorBean bean) {
        // The TypeToken carries the full generic type Result<Object>, which the subscriber needs
        // because the response arrives as a plain string.
        subscriptions.add(model.fetchIsFriend(bean).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            @Override
            public void handleData(Object bean) {
                DoctorProfilePresenter.this.view.showIsFriend(bean);
            }

            @Override
            public void onRequestFinished() {
                // super runs before hiding the loading state, so the base finish handling always
                // precedes the view update.
                super.onRequestFinished();
                DoctorProfilePresenter.this.view.hideIsFriendLoading();
            }
        }));
    }

    public void loadProfile(String id) {
        subscriptions.add(model.fetchProfile(id).subscribe(new ResultSubscriber<DoctorProfileBean>(this, new TypeToken<Result<DoctorProfileBean>>() {
        }.getType()) {
            @Override
            public void handleData(DoctorProfileBean bean) {
                DoctorProfilePresenter.this.view.showProfile(bean);
            }

            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                DoctorProfilePresenter.this.view.hideProfileLoading();
            }
        }));
    }

    public void addDoctor(CodeDoctorBean bean) {
        subscriptions.add(model.fetchAddDoctor(bean).subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
        }.getType()) {
            // Overrides onResultReceived rather than relying on handleData: showAddResult gets the
            // whole Result, and only when code is 0; for any other code the view sees just
            // hideAddLoading.
            @Override
            public void onResultReceived(Result<Object> result) {
                super.onResultReceived(result);
                if (result.code == 0)
                    DoctorProfilePresenter.this.view.showAddResult(result);
            }

            // Left empty, so the payload by itself triggers nothing for this request.
            @Override
            public void handleData(Object bean) {
            }

            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                DoctorProfilePresenter.this.view.hideAddLoading();
            }
        }));
    }
}
