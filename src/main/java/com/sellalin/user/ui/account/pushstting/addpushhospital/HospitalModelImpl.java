/*
 * Implements the two network calls of the hospital model through getService1 of ApiClient. Each
 * raw Observable is wrapped with the inherited applySchedulers before it is returned.
 */
package com.sellalin.user.ui.account.pushstting.addpushhospital;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.AddHospitalReq;

import rx.Observable;

public class HospitalModelImpl extends AddPushHospitalContract.HospitalModel {
    @Override
    Observable<String> requestHospitals(String hospitals) {
        // The search keyword goes into an AddHospitalReq body, which is sent through the
        // addHospital call.
        AddHospitalReq req = new AddHospitalReq(hospitals);
        Observable observable = ApiClient.getService1().addHospital(req);


        return  applySchedulers(observable);
    }


    @Override
    Observable<String> requestAddHospital(String hospitalName) {
        // The name is passed to addHospital2 as a plain string.
        Observable observable = ApiClient.getService1().addHospital2(hospitalName);
        return applySchedulers(observable);

    }
}
