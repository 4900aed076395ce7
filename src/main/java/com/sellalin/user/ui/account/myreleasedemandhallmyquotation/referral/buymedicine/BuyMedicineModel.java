/*
 * Supplies the buy-medicine model's two network calls, bugdrugAdd with a BuyMedicineReq and
 * regisPatient with a plain string, each forwarded to the shared Retrofit service and wrapped by
 * io_main.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.buymedicine;

import com.sellalin.user.http.RetrofitUtils;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.BuyMedicineReq;

import rx.Observable;

public class BuyMedicineModel extends BuyMedicineContract.IBuyMedicineModel {

    @Override
    protected Observable<String> bugdrugAdd(BuyMedicineReq buyMedicineReq) {
        return io_main(RetrofitUtils.getService().bugdrugAdd(buyMedicineReq));
    }

    @Override
    protected Observable<String> regisPatient(String regisPatientReq) {
        return io_main(RetrofitUtils.getService().regisPatient(regisPatientReq));
    }


}
