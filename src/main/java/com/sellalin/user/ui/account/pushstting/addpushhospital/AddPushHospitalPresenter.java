/*
 * Turns the two model calls into subscriptions whose results reach the attached view:
 * loadHospitals feeds showHospitals and then onSearchFinished, and addHospital feeds
 * onHospitalAdded and then onAddFinished. Each call builds a ResultSubscriber from a Gson
 * TypeToken that names the expected Result payload, then keeps the Subscription in the inherited
 * subscriptions collection.
 */
package com.sellalin.user.ui.account.pushstting.addpushhospital;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.HospitalsListBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;

import java.util.List;

import rx.Subscription;

public class AddPushHospitalPresenter extends BasePresenterImpl<AddPushHospitalContract.AddPushHospitalView> {
    HospitalModelImpl model = new HospitalModelImpl();


    public void addHospital(String hospitalName) {
        // The anonymous TypeToken subclass keeps the full generic type Result<Object> at runtime,
        // which a plain class literal loses to erasure.
        Subscription subscription = model.requestAddHospital(hospitalName)
                .subscribe(new ResultSubscriber<Object>(this, new TypeToken<Result<Object>>() {
                }.getType()) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onAddFinished();
                    }

                    @Override
                    public void handleData(Object response) {
                        // hospitalName is captured from the method parameter, so the view gets the
                        // name that was sent together with the response.
                        view.onHospitalAdded(response,hospitalName);
                    }


                });
        subscriptions.add(subscription);

    }

    public void loadHospitals(String hospitalName, boolean cancelable) {
        Subscription subscription = model.requestHospitals(hospitalName)
                .subscribe(new ResultSubscriber<List<HospitalsListBean>>(this, new TypeToken<Result<List<HospitalsListBean>>>() {
                }.getType(), cancelable) {
                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        view.onSearchFinished();
                    }

                    @Override
                    public void handleData(List<HospitalsListBean> response) {
                        view.showHospitals(response);
                    }


                });
        subscriptions.add(subscription);

    }

}
