package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.addhospital;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.AddHospitalReq;

import java.util.HashMap;
import java.util.Map;

import rx.e_2;

public class AddHospitalModelImpl extends AddHospitalContract.AddHospitalModel {


    @Override
    e_2<String> addHospital(String name) {
        // The name is sent as given, with no trimming or empty check; the caller rejects empty
        // input.
        return super.transform(ApiClient.getService1().addHospital(name));
    }

    @Override
    e_2<String> searchHospitals(String hospitalName) {
        Map<String,String> map =new HashMap<>();
        map.put("hospitalName",hospitalName);

        // The search sends the name wrapped in AddHospitalReq.
        return super.transform(ApiClient.getService1().searchHospitals(new AddHospitalReq(hospitalName)));
    }
}
