package com.sellalin.user.ui.account.coupon.fragment;

import com.sellalin.user.bean.CouponReq;
import com.sellalin.user.network.ApiClient;

import rx.e_2;

public class CouponRemoteModel extends CouponContract.CouponModel {

    @Override
    e_2<String> fetchCoupons(final CouponReq req) {
        // Passes the request unchanged to the coupon list call.
        return applySchedulers(ApiClient.getService1().getCouponList(req));
    }
}
