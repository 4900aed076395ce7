/*
 * Concrete model the presenter uses: each method builds a request through ApiClient.getService1()
 * and passes the resulting Observable through the inherited applySchedulers before returning it.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.addhospital;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.AddHospitalReq;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AddHospitalModelImpl extends AddHospitalContract.AddHospitalModel {


    @Override
    Observable<String> addHospital(String name) {
        // The name goes to addHospital2 as a plain argument, while searchHospitals wraps its text
        // in an AddHospitalReq.
        return super.applySchedulers(ApiClient.getService1().addHospital2(name));
    }

    @Override
    Observable<String> searchHospitals(String hospitalName) {
        Map<String,String> map =new HashMap<>();
        map.put("hospitalName",hospitalName);

        return super.applySchedulers(ApiClient.getService1().addHospital(new AddHospitalReq(hospitalName)));
    }
}
