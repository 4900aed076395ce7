/*
 * Supplies the add-hospital model's two network calls, a hospital lookup by name and an add
 * request, each returned as a string Observable wrapped by io_main.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.addhospital;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.AddHospitalReq;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AddHospitalModel extends AddHospitalContract.IHospitalModel {
    @Override
    Observable<String> getHospitalInfo(String hospitalName) {
        Map<String, String> params = new HashMap<>();
        params.put("hospitalName", hospitalName);
        // The lookup sends the name inside an AddHospitalReq body to getPdHospitalsList.
        return io_main(RetrofitUtils.getService().getPdHospitalsList(new AddHospitalReq(hospitalName)));
    }

    @Override
    Observable<String> addHospital(String hospitalName) {
        // Unlike the lookup, the name goes to addHospital as a bare string, not wrapped in a
        // request object.
        return io_main(RetrofitUtils.getService().addHospital(hospitalName));

    }


}
