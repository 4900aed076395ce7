/*
 * Fetches and saves addresses through ApiClient's service1. Each method passes the service's
 * Observable of the raw String response through RxHelper's applySchedulers before handing it to
 * AddressPresenter.
 */
package com.sellalin.user.ui.account.address;

import com.sellalin.user.bean.AddAddressReq;
import com.sellalin.user.network.ApiClient;

import rx.Observable;

public class AddressModelImpl extends AddressContract.AddressModel {
    @Override
    Observable<String> addAddress(AddAddressReq regReq) {
        regReq.toString();
        return applySchedulers(ApiClient.getService1().addAddress(regReq));
    }

    @Override
    Observable<String> getAddressList() {
        return applySchedulers(ApiClient.getService1().addressList());
    }

    @Override
    Observable<String> updateAddress(AddAddressReq regReq) {
        return applySchedulers(ApiClient.getService1().updateAddress(regReq));
    }

    @Override
    Observable<String> getAddress(String id) {
        // The id is passed to the service unchanged, as a String.
        return applySchedulers(ApiClient.getService1().getAddress(id));
    }
}
