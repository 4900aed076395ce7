/*
 * Bridges the activity and AddHospitalModelImpl. Each public method subscribes to a model
 * Observable with a ResultSubscriber that is given a Gson TypeToken for the expected Result
 * payload. It hands the subscription to rxManager and forwards the decoded data to the view.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.addhospital;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.HospitalsListBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;

import java.util.List;

public class AddHospitalPresenter extends BasePresenterImpl<AddHospitalContract.AddHospitalView> {

    AddHospitalModelImpl model = new AddHospitalModelImpl();

    public void addHospital(final String  hospitalName) {

        // The TypeToken is an anonymous subclass so that Gson can read the full generic type
        // Result<Object> at runtime, which erasure would otherwise drop.
        rxManager.add(model.addHospital(hospitalName).subscribe(new ResultSubscriber<Object>(this,new TypeToken<Result<Object>>(){}.getType()) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showAddLoading();
            }

            @Override
            public void handleData(Object aVoid) {

                    // hospitalName is captured from the call, so the view receives the submitted
                    // name alongside the server's reply.
                    view.onAddSuccess(aVoid,hospitalName);

            }

        }));
    }

    public void searchHospitals(final String hospitalName, final boolean show) {
        // The show flag goes into ResultSubscriber; the activity passes true only for its first
        // search and false for the searches typed afterwards.
        rxManager.add(model.searchHospitals(hospitalName).subscribe(new ResultSubscriber<List<HospitalsListBean>>(this
                , new TypeToken<Result<List<HospitalsListBean>>>() {}.getType(),show) {
            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                view.showSearchLoading();
            }

            @Override
            public void handleData(List<HospitalsListBean> hospitalsListBeen) {

                view.showHospitals(hospitalsListBeen);
            }

        }));
    }
}
