/*
 * Supplies the address screens' network calls: each method takes the one request it needs from the
 * shared RetrofitUtils service and returns that string Observable after passing it through the
 * inherited io_main.
 */
package com.sellalin.user.ui.account.address;

import android.util.Log;

import com.sellalin.user.bean.AddAddressReq;
import com.sellalin.user.http.RetrofitUtils;

import rx.Observable;

public class AddressModel extends AddressContract.IAddressBindModel {

    @Override
    Observable<String> getAddressList() {

        return io_main(RetrofitUtils.getService()
                .getAddressList());
    }

    @Override
    Observable<String> addAddress(AddAddressReq req) {
        // Logs the request's toString before sending, then hands the same req object to the
        // service.
        Log.i("lyh123",req.toString());
        return io_main(RetrofitUtils.getService()
                .addAddress(req));
    }

    @Override
    Observable<String> getQueryAddress(String addressId) {
        return io_main(RetrofitUtils.getService()
                .getQueryAddressDetail(addressId));
    }

    @Override
    Observable<String> getEditAddress(AddAddressReq req) {
        return io_main(RetrofitUtils.getService()
                .getEditaAddress(req));
    }
}
