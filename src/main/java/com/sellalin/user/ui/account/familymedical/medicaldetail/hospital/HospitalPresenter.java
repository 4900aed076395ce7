/*
 * Runs a hospital search through HospitalModelImpl and hands the parsed list to the view.
 * ResultSubscriber turns the raw String into Result<List<HospitalsListInfo>> using the TypeToken,
 * and the show flag is passed on to it. The subscription is registered with rxManager.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail.hospital;

import com.google.gson.reflect.TypeToken;
import com.sellalin.user.base.BasePresenterImpl;
import com.sellalin.user.bean.Result;
import com.sellalin.user.network.ResultSubscriber;
import com.sellalin.user.ui.account.familymedical.bean.HospitalsListInfo;

import java.util.List;

public class HospitalPresenter extends BasePresenterImpl<HospitalContract.HospitalView> {
    HospitalModelImpl model = new HospitalModelImpl();

    public void loadHospitals(String hospitalName, int pageIndex, int pageSize, boolean show) {
        rxManager.add(model.loadHospitals(hospitalName, pageIndex, pageSize).subscribe(new ResultSubscriber<List<HospitalsListInfo>>(this, new TypeToken<Result<List<HospitalsListInfo>>>() {
        }.getType(), show) {
            @Override
            public void onRequestFinished() {
                // The superclass finish handling runs first, so this override adds the view
                // callback without replacing that handling.
                super.onRequestFinished();
                view.onRequestComplete();
            }

            @Override
            public void handleData(List<HospitalsListInfo> hospitalsListInfos) {
                view.showHospitals(hospitalsListInfos);
            }
        }));
    }
}
