/*
 * Implements the two model requests. Each one calls the network service from ApiClient.getService1
 * and passes the returned Observable through RxHelper's applySchedulers before giving it to the
 * presenter.
 */
package com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.buymedicine;

import com.sellalin.user.network.ApiClient;
import com.sellalin.user.ui.account.myreleasedemandhallmyquotation.referral.bean.BuyMedicineReq;

import rx.Observable;

public class BuyMedicineModelImpl extends BuyMedicineContract.BuyMedicineModel {
    //取药申请
    @Override
    protected Observable<String> requestBuyMedicine(BuyMedicineReq buyMedicineReq) {
        return applySchedulers(ApiClient.getService1().dmyAdd(buyMedicineReq));
    }
    @Override
    protected Observable<String> requestUploadedImage(String filenamePross) {
        return applySchedulers(ApiClient.getService1().uploadImage(filenamePross));
    }
}
