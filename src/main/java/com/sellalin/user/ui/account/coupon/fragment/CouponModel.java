/*
 * Fulfils the coupon model contract by wrapping the service's coupon-list Observable in io_main
 * and returning it.
 */
package com.sellalin.user.ui.account.coupon.fragment;

import com.sellalin.user.bean.CouponReq;
import com.sellalin.user.http.RetrofitUtils;

import rx.Observable;

public class CouponModel extends CouponContract.ICouponBindModel {
    @Override
    Observable<String> getCouponList(CouponReq req) {
        return io_main(RetrofitUtils.getService().getCouponList(req));
    }
}
