package com.sellalin.user.ui.account.address;

import com.sellalin.user.bean.AddAddressReq;
import com.sellalin.user.network.ApiClient;

import rx.e_2;

/**
 * All four requests go through getService1() and applySchedulers, so they share the same threading
 * setup.
 */
public class AddressModelImpl extends AddressContract.AddressModel {
    @Override
    e_2<String> addAddress(AddAddressReq regReq) {
        regReq.toString();
        return applySchedulers(ApiClient.getService1().addAddress(regReq));
    }

    @Override
    e_2<String> getAddressList() {
        return applySchedulers(ApiClient.getService1().getAddressList());
    }

    @Override
    e_2<String> updateAddress(AddAddressReq regReq) {
        return applySchedulers(ApiClient.getService1().updateAddress(regReq));
    }

    @Override
    e_2<String> getAddress(String id) {
        return applySchedulers(ApiClient.getService1().getAddress(id));
    }
}
