/*
 * Fetches the coupon list from the API service for a given request and applies the shared RxHelper
 * schedulers before returning the Observable.
 */
package com.sellalin.user.ui.account.coupon.fragment;

import com.sellalin.user.bean.CouponReq;
import com.sellalin.user.network.ApiClient;

import rx.Observable;

public class CouponRemoteModel extends CouponContract.CouponModel {

    @Override
    Observable<String> fetchCoupons(final CouponReq req) {
        return applySchedulers(ApiClient.getService1().getCouponList(req));
    }
}
