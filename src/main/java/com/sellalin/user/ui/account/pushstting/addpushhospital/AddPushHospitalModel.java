/*
 * Backs the add-hospital screen with a lookup call and an add call, both passed through io_main.
 */
package com.sellalin.user.ui.account.pushstting.addpushhospital;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.AddHospitalReq;

import rx.Observable;

public class AddPushHospitalModel extends AddPushHospitalContract.IHospitalModel {
    @Override
    Observable<String> getHospitalInfo(String HospitalsValue) {
        // The lookup wraps the text in an AddHospitalReq, while addHospital below sends the string
        // bare.
        return io_main(RetrofitUtils.getService().getPdHospitalsList(new AddHospitalReq(HospitalsValue)));
    }

    @Override
    Observable<String> addHospital(String HospitalsValue) {
        return io_main(RetrofitUtils.getService().addHospital(HospitalsValue));
    }

}
